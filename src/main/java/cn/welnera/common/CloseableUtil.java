/*
 * Closes any AutoCloseable without throwing, so callers can use it in a finally block without a
 * try/catch of their own.
 */
package cn.welnera.common;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CloseableUtil {

    private static final Logger logger = LoggerFactory.getLogger(CloseableUtil.class);

    /**
     * 关闭资源，为空时忽略，关闭失败只记录日志
     *
     * @param closeable 资源
     */
    public static void close(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            // Close failures are logged with their stack trace and swallowed, so they never
            // propagate to the caller.
            logger.error("关闭失败：" + e.getMessage(), e);
        }
    }

}
