/*
 * Shares one AsyncFunction that ignores the failure it receives and yields an already finished
 * future holding null.
 */
package app.async;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;

/** Turns any failure into a finished result with no payload. */
public final class FallbackHandler {
    public static final AsyncFunction<Throwable, Payload> fallback = failure -> Futures.immediateFuture(null);
}
