/*
 * Carries the outcome of an update: a success flag and an error message, both null until set.
 */
package vip.tuoyang.softupdate.dto;

public class UpdateResultDTO {

    /**
     * 是否更新成功
     */
    private Boolean isSuccess;

    /**
     * 更新错误信息
     */
    private String errorMsg;

    /**
     * An unset flag reads as null, and unboxing that null throws.
     */
    public Boolean getIsSuccess() {
        return isSuccess;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setIsSuccess(Boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
