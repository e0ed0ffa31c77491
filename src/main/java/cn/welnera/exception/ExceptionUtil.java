/*
 * Derives an error code and message from any exception, including null, using the code an
 * APIExceptionInter supplies or else the class's simple name.
 */
package cn.welnera.exception;

public class ExceptionUtil {
    public static final String getCode(Exception e) {
        // A null exception fails this check and both null checks, so it gets the fixed placeholder
        // code.
        if (e instanceof APIExceptionInter) {
            return ((APIExceptionInter) e).getCode();
        }
        if (e != null) {
            return e.getClass().getSimpleName();
        }
        return "UNKOWN";
    }

    public static final String getMessage(Exception e) {
        if (e != null) {
            return e.getMessage();
        }
        return "未知错误";
    }
}
