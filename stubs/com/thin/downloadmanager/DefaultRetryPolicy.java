/*
 * Stand-in for the thin download manager's retry policy (see ThinDownloadManager.java): one retry after
 * a failed connection, each try waiting longer than the one before.
 */
package com.thin.downloadmanager;

public class DefaultRetryPolicy {
    private static final int INITIAL_TIMEOUT_MS = 5000;
    private static final int MAX_RETRIES = 1;
    private static final float BACKOFF_MULTIPLIER = 1f;

    private int currentTimeoutMs = INITIAL_TIMEOUT_MS;
    private int currentRetryCount;

    public int getCurrentTimeout() {
        return currentTimeoutMs;
    }

    /** Counts a retry; false once the retries are used up. */
    public boolean retry() {
        currentRetryCount++;
        currentTimeoutMs += (int) (currentTimeoutMs * BACKOFF_MULTIPLIER);
        return currentRetryCount <= MAX_RETRIES;
    }
}
