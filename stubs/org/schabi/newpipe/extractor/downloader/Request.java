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

    /** The HTTP method. */
    public String 鞈鵚主瀭孩濣痠閕讠陲檓敐() {
        return httpMethod;
    }

    /** The url. */
    public String 垡玖() {
        return url;
    }

    /** The request headers. */
    public Map<String, List<String>> 葋申湋骶映鍮秄憁鎓羭() {
        return Collections.emptyMap();
    }

    /** The body to send, or null. */
    public byte[] 肌緭() {
        return dataToSend;
    }
}
