/*
 * Lists the two kinds of package an update request may carry.
 */
package vip.tuoyang.softupdate.dto;

public enum AppTypeEnum {

    /**
     * 可执行程序
     */
    EXECUTABLE,

    /**
     * 压缩包
     */
    ZIP
}
