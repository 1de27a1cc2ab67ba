/*
 * Shares one direct executor, so callbacks run on whichever thread triggers them, with no thread
 * switch.
 */
package app.async;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

/** Where the fallback runs. */
public final class ExecutorHolder {
    public static final Executor executor = MoreExecutors.directExecutor();
}
