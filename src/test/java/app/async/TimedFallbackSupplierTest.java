/*
 * Checks TimedFallbackSupplier. A delegate's payload passes through when it arrives in time, while
 * a failure or a delay past the limit yields the fallback's null. A limit of zero waits as long as
 * the payload takes. Delegates complete on one scheduler thread, which each supplier also receives
 * and which is stopped after each test.
 */
package app.async;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

public class TimedFallbackSupplierTest {
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private final Payload payload = new Payload() {};

    // A delegate whose payload comes after the given delay.
    private AsyncSupplier<Payload> arrivingAfter(long delayMillis) {
        // Each call makes a new future, so calling the supplier twice schedules two separate
        // completions.
        return () -> {
            SettableFuture<Payload> result = SettableFuture.create();
            scheduler.schedule(() -> result.set(payload), delayMillis, TimeUnit.MILLISECONDS);
            return new PendingResult<>(result);
        };
    }

    @After
    public void stopScheduler() {
        // shutdownNow drops completions still pending, such as the 2000 ms one, so no scheduled
        // task outlives its test.
        scheduler.shutdownNow();
    }

    @Test
    public void aResultInTimeIsTheDelegates() throws Exception {
        assertSame(payload, new TimedFallbackSupplier<>(arrivingAfter(0), 5000, scheduler).callWithTimeout().get(5, TimeUnit.SECONDS));
    }

    @Test
    public void aFailingDelegateGivesTheFallbacksResult() throws Exception {
        AsyncSupplier<Payload> failing = () -> new PendingResult<>(Futures.immediateFailedFuture(new IllegalStateException("down")));
        assertNull(new TimedFallbackSupplier<>(failing, 5000, scheduler).callWithTimeout().get(5, TimeUnit.SECONDS));
    }

    @Test
    public void aDelegateSlowerThanTheLimitGivesTheFallbacksResult() throws Exception {
        // The payload is due at 2000 ms and the limit is 50 ms, so the limit is reached first,
        // well inside the 5 s bound on get.
        assertNull(new TimedFallbackSupplier<>(arrivingAfter(2000), 50, scheduler).callWithTimeout().get(5, TimeUnit.SECONDS));
    }

    @Test
    public void aTimeoutOfZeroSetsNoLimit() throws Exception {
        // With zero the 200 ms payload still arrives and is the same object, not the fallback's
        // null.
        assertSame(payload, new TimedFallbackSupplier<>(arrivingAfter(200), 0, scheduler).callWithTimeout().get(5, TimeUnit.SECONDS));
    }
}
