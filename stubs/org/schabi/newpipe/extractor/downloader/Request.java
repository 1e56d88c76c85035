/* Stand-in for the NewPipe extractor's Request (see NewPipe.java). */
package org.schabi.newpipe.extractor.downloader;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Request {
    private final String httpMethod;
    private final String url;
    private final byte[] dataToSend;

    public Request(String httpMethod, String url, byte[] dataToSend) {
        this.httpMethod = httpMethod;
        this.url = url;
        this.dataToSend = dataToSend;
    }

    public String httpMethod() {
        return httpMethod;
    }

    public String url() {
        return url;
    }

    /**
     * Always empty here, while the extractor's Request carries the headers it was built with.
     */
    public Map<String, List<String>> headers() {
        return Collections.emptyMap();
    }

    /** The body to send, or null. */
    public byte[] dataToSend() {
        return dataToSend;
    }
}
