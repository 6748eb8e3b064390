/*
 * Checks that BackgroundPriorityRunnable runs its delegate at background priority and leaves the
 * thread at that priority after run returns. A fresh thread keeps the runner's own thread
 * unchanged, and the two-slot array lets the lambdas record both readings.
 */
package app.threading;

import static org.junit.Assert.assertEquals;

import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackgroundPriorityRunnableTest {

    @Test
    public void delegateRunsAtBackgroundPriorityWhichStaysAfterwards() throws Exception {
        int[] priority = {0, 0};
        Thread thread = new Thread(() -> {
            new BackgroundPriorityRunnable(() -> priority[0] = Process.getThreadPriority(Process.myTid())).run();
            priority[1] = Process.getThreadPriority(Process.myTid());
        });
        thread.start();
        // join makes both slots written before the asserts read them.
        thread.join();
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, priority[0]);
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, priority[1]);
    }
}
