package cn.welnera.common.timer;

/**
 * Like Runnable, but run may throw checked exceptions, which callers must handle.
 */
@FunctionalInterface
public interface ExecutorRunnable {

    /**
     * 执行任务，允许抛出受检异常
     *
     * @throws Exception 任务执行失败
     */
    void run() throws Exception;
}
