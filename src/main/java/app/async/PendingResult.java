/*
 * Wraps a ListenableFuture under its own type; every call, including get, cancel and addListener,
 * forwards unchanged to the wrapped future.
 */
package app.async;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

/** A result that comes later. */
public class PendingResult<S> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<S> {
    public PendingResult(ListenableFuture<S> result) {
        super(result);
    }
}
