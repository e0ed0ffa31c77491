/*
 * Checks that ThreadUtil.start runs a task on a new thread. A task that throws a checked exception
 * must still let its named thread end. The exception must not reach the thread group's uncaught
 * handler, so start has to catch the exception itself.
 */
package cn.welnera.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class ThreadUtilTest {

    @Test
    public void runsRun0AndLogsItsError() throws Exception {
        CountDownLatch ran = new CountDownLatch(1);
        ThreadUtil.start(() -> ran.countDown());
        assertTrue(ran.await(5, TimeUnit.SECONDS));

        // 异常未被捕获时，线程组会收到它
        AtomicReference<Throwable> uncaught = new AtomicReference<>();
        // Records whatever the group would receive as uncaught; the value stays null when
        // ThreadUtil handles the exception.
        ThreadGroup group = new ThreadGroup("test") {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                uncaught.set(e);
            }
        };
        // Captures the worker thread so that the test can join it and check its name after it has
        // finished.
        AtomicReference<Thread> thread = new AtomicReference<>();
        CountDownLatch started = new CountDownLatch(1);
        ThreadUtil.start(group, () -> {
            thread.set(Thread.currentThread());
            started.countDown();
            throw new Exception("失败");
        }, "thrower");
        assertTrue(started.await(5, TimeUnit.SECONDS));
        // Joining before the asserts makes sure the throw has already happened, so a null uncaught
        // value means the error was caught, not that it had not arrived yet.
        thread.get().join(5000);
        assertEquals("thrower", thread.get().getName());
        assertFalse(thread.get().isAlive());
        assertNull(uncaught.get());
    }
}
