package cn.welnera.exception;

/**
 * Exceptions implementing this supply ExceptionUtil.getCode with their own code.
 */
public interface APIExceptionInter {
    /**
     * 返回错误码
     *
     * @return 错误码({@link java.lang.String})
     */
    public String getCode();

    /**
     * 返回错误消息
     */
    public String getMessage();
}
