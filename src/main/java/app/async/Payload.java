package app.async;

/** What an asynchronous result carries. */
public interface Payload {
}
