/*
 * Holds the five settings of one update request as a plain mutable object, written through setters
 * and read through getters. Nothing is checked or defaulted, so each field stays null until its
 * setter is called.
 */
package vip.tuoyang.softupdate.dto;

/**
 * 更新软件
 */
public class UpdateDTO {

    /**
     * 应用类型
     */
    private AppTypeEnum appType;

    /**
     * 下载地址
     */
    private String downloadUrl;

    /**
     * 应用版本
     */
    private String version;

    /**
     * 进程文件路径
     */
    private String pidFilePath;

    /**
     * 应用名称
     */
    private String appName;

    /**
     * Reads each field through its getter, so an unset field prints as null rather than throwing.
     */
    @Override
    public String toString() {
        return "UpdateDTO(" +
                "appType=" + this.getAppType() +
                ", downloadUrl=" + this.getDownloadUrl() +
                ", version=" + this.getVersion() +
                ", pidFilePath=" + this.getPidFilePath() +
                ", appName=" + this.getAppName() +
                ")";
    }

    public AppTypeEnum getAppType() {
        return appType;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getVersion() {
        return version;
    }

    public String getPidFilePath() {
        return pidFilePath;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * Stores the value as given, null included, with no check against the other fields.
     */
    public void setAppType(AppTypeEnum appType) {
        this.appType = appType;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setPidFilePath(String pidFilePath) {
        this.pidFilePath = pidFilePath;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
