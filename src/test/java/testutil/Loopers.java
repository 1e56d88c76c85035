package testutil;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper (and its clock) until a condition holds, for work done on other threads. */
public final class Loopers {
    private Loopers() {
    }

    public static void idleUntil(BooleanSupplier condition) {
        // A 20-second wall-clock cap, so a condition that never holds fails instead of hanging.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            // Advances looper time in 10 ms steps, running posted results and delayed tasks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                // Gives background threads time to post their results.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Keeps the interrupt status for the caller.
                Thread.currentThread().interrupt();
            }
        }
    }
}
