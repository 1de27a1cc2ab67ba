package app.async;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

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
    @SuppressWarnings("unchecked") // the fallback's result carries no payload, so it suits any S
    public final PendingResult<S> callWithTimeout() {
        ListenableFuture<S> result = delegate.callWithTimeout();
        // A non-positive timeout means the delegate's result is used without a time limit.
        if (timeoutMillis > 0) result = Futures.withTimeout(result, timeoutMillis, TimeUnit.MILLISECONDS, scheduler);
        // Runs last, on the result of the optional withTimeout step; Throwable.class is the root
        // type, so no error or exception type is excluded.
        return new PendingResult<>(Futures.catchingAsync(result, Throwable.class, (AsyncFunction<Throwable, S>) FallbackHandler.fallback, ExecutorHolder.executor));
    }
}
