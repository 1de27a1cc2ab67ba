package app.async;

import com.google.android.gms.internal.ads.o8;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Wraps delegate; timeout, scheduler and delegate are fixed at construction.
 */
public final class TimedFallbackSupplier<S extends Payload> implements AsyncSupplier<S> {
    public final AsyncSupplier<S> delegate;
    public final long timeoutMillis;
    public final ScheduledExecutorService scheduler;

    public TimedFallbackSupplier(AsyncSupplier<S> delegate, long timeoutMillis, ScheduledExecutorService scheduler) {
        this.delegate = delegate;
        this.timeoutMillis = timeoutMillis;
        this.scheduler = scheduler;
    }

    @Override
    public final PendingResult<S> callWithTimeout() {
        PendingResult<S> result = delegate.callWithTimeout();
        // A non-positive timeout means the delegate's result is used without a time limit.
        if (timeoutMillis > 0) result = o8.k(result, timeoutMillis, TimeUnit.MILLISECONDS, scheduler);
        // Runs last, on the result of the optional o8.k step; Throwable.class is the root type, so
        // no error or exception type is excluded.
        return o8.j(result, Throwable.class, FallbackHandler.fallback, ExecutorHolder.executor);
    }
}
