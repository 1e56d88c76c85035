/*
 * Stand-in for the thin download manager library (not served by any registry): each request is
 * fetched with HttpURLConnection on a worker thread into its destination file, with its custom
 * headers, retried per its DefaultRetryPolicy after a failed connection, and can be cancelled. The
 * listener is called on the main thread.
 */
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ThinDownloadManager {
    /** The error code of a transfer that failed without an HTTP status. */
    public static final int ERROR_CONNECTION = -1;

    private final AtomicInteger lastId = new AtomicInteger();
    private final Map<Integer, DownloadRequest> requests = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Each request gets a pooled thread at once, with no priority order, unlike the library's
     * fixed number of dispatcher threads.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ThinDownloadManager");
        thread.setDaemon(true);
        return thread;
    });

    /** Starts the request and returns its id. */
    public int add(DownloadRequest request) {
        int id = lastId.incrementAndGet();
        request.setDownloadId(id);
        requests.put(id, request);
        executor.execute(() -> run(request));
        return id;
    }

    /** Cancels the request with this id; 1 when there was one, else 0. */
    public int cancel(int id) {
        DownloadRequest request = requests.remove(id);
        if (request == null) {
            return 0;
        }
        request.cancel();
        return 1;
    }

    private void run(DownloadRequest request) {
        DefaultRetryPolicy retryPolicy = request.getRetryPolicy();
        while (true) {
            try {
                int status = transfer(request, retryPolicy.getCurrentTimeout());
                if (status / 100 == 2) {
                    finish(request, () -> request.getStatusListener().onDownloadComplete(request));
                } else {
                    fail(request, status, "HTTP " + status);
                }
                return;
            } catch (IOException e) {
                if (request.isCancelled()) {
                    return;
                }
                if (!retryPolicy.retry()) {
                    fail(request, ERROR_CONNECTION, String.valueOf(e));
                    return;
                }
            }
        }
    }

    /** Copies the response into the destination file; returns the HTTP status. */
    private int transfer(DownloadRequest request, int timeoutMs) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
        try {
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            for (Map.Entry<String, String> header : request.getCustomHeaders().entrySet()) {
                connection.addRequestProperty(header.getKey(), header.getValue());
            }
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                return status;
            }
            long totalBytes = connection.getContentLengthLong();
            File destination = new File(request.getDestinationUri().getPath());
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(destination)) {
                byte[] buffer = new byte[8192];
                long soFar = 0;
                int lastProgress = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (request.isCancelled()) {
                        throw new IOException("cancelled");
                    }
                    out.write(buffer, 0, read);
                    soFar += read;
                    int progress = totalBytes > 0 ? (int) (soFar * 100 / totalBytes) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        long bytes = soFar;
                        deliver(request, () -> request.getStatusListener()
                                .onProgress(request, totalBytes, bytes, progress));
                    }
                }
            }
            return status;
        } finally {
            connection.disconnect();
        }
    }

    private void fail(DownloadRequest request, int errorCode, String message) {
        finish(request, () -> request.getStatusListener().onDownloadFailed(request, errorCode, message));
    }

    private void finish(DownloadRequest request, Runnable call) {
        requests.remove(request.getDownloadId());
        deliver(request, call);
    }

    private void deliver(DownloadRequest request, Runnable call) {
        mainHandler.post(() -> {
            if (!request.isCancelled() && request.getStatusListener() != null) {
                call.run();
            }
        });
    }
}
