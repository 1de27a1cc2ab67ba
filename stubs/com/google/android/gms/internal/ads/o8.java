/*
 * Stand-in for ad SDK internals that no registry serves: only the two calls that
 * app.async.TimedFallbackSupplier makes, handed on to Guava.
 */
package com.google.android.gms.internal.ads;

import app.async.PendingResult;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class o8 {
    /** Fails the result with a TimeoutException when it has not come within the timeout. */
    public static <V> PendingResult<V> k(PendingResult<V> result, long timeout, TimeUnit unit, ScheduledExecutorService scheduler) {
        return new PendingResult<>(Futures.withTimeout(result, timeout, unit, scheduler));
    }

    /** Replaces a failure of the given type with the fallback's result. */
    @SuppressWarnings("unchecked")
    public static <V, X extends Throwable> PendingResult<V> j(PendingResult<V> result, Class<X> type, AsyncFunction<? super X, ?> fallback, Executor executor) {
        return new PendingResult<>(Futures.catchingAsync(result, type, (AsyncFunction<? super X, ? extends V>) fallback, executor));
    }
}
