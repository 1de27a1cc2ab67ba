/*
 * One call starts asynchronous work and returns a PendingResult for its payload.
 */
package app.async;

/** Starts an asynchronous call and hands back its result, which comes later. */
public interface AsyncSupplier<S extends Payload> {
    PendingResult<S> callWithTimeout();
}
