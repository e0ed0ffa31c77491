/*
 * Starts new threads for tasks whose bodies may throw checked exceptions, and pauses the calling
 * thread. ThreadRunnable adapts run0 to Runnable by catching and logging any Exception, so each
 * start overload hands it straight to a Thread constructor.
 */
package cn.welnera.common;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ThreadUtil {

    private static final Logger logger = LoggerFactory.getLogger(ThreadUtil.class);

    /**
     * 启动线程
     *
     * @param runnable
     */
    public static void start(ThreadRunnable runnable) {
        new Thread(runnable).start();
    }

    public static void start(ThreadRunnable target, String name) {
        new Thread(target, name).start();
    }

    public static void start(ThreadGroup group, ThreadRunnable target) {
        new Thread(group, target).start();
    }

    public static void start(ThreadGroup group, ThreadRunnable target, String name) {
        new Thread(group, target, name).start();
    }

    public static void start(ThreadGroup group, ThreadRunnable target, String name, long stackSize) {
        new Thread(group, target, name, stackSize).start();
    }

    /**
     * 毫秒休眠
     *
     * @param time
     */
    public static void sleepMillis(long time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            // An interrupt ends the sleep early; it is logged here and the method returns
            // normally.
            logger.error("休眠失败：" + e.getMessage(), e);
        }
    }

    /**
     * 秒休眠
     *
     * @param time
     */
    public static void sleepSecond(long time) {
        // Seconds become milliseconds, so 3 sleeps for 3000 ms.
        sleepMillis(time * 1000);
    }

    /**
     * 线程执行函数，允许抛异常
     */
    public interface ThreadRunnable extends Runnable {

        void run0() throws Exception;

        @Override
        default void run() {
            try {
                run0();
            } catch (Exception e) {
                // Exceptions from run0 stop here and are logged; Errors are not caught.
                logger.error(e.getMessage(), e);
            }
        }

    }

}
