/*
 * Wraps a task so the thread running it drops to background priority first.
 */
package app.threading;

import android.os.Process;

public final class BackgroundPriorityRunnable implements Runnable {

	public BackgroundPriorityRunnable(final Runnable delegate) {
		this.delegate = delegate;
	}

	public final Runnable delegate;

	@Override
	public final void run() {
		// Nothing restores the thread's priority after the delegate returns.
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		delegate.run();
	}

}
