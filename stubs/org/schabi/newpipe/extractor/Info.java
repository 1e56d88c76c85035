/*
 * Stand-in for the NewPipe extractor's Info (see NewPipe.java). A page is read as plain JSON, fetched
 * with the registered Downloader.
 */
package org.schabi.newpipe.extractor;

import org.json.JSONException;
import org.json.JSONObject;
import org.schabi.newpipe.extractor.downloader.Request;
import org.schabi.newpipe.extractor.downloader.Response;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;

import java.io.IOException;
import java.io.Serializable;

public abstract class Info implements Serializable {
    private final int serviceId;

    public Info(int serviceId) {
        this.serviceId = serviceId;
    }

    public int getServiceId() {
        return serviceId;
    }

    /**
     * The extractor's real Info types parse each service's own pages; in this stub a page must be
     * JSON.
     */
    protected static JSONObject fetchJson(String url) throws IOException, ExtractionException {
        Response response = NewPipe.getDownloader().execute(new Request("GET", url, null));
        if (response.responseCode() / 100 != 2) {
            throw new ExtractionException("HTTP " + response.responseCode() + " for " + url);
        }
        try {
            return new JSONObject(response.responseBody());
        } catch (JSONException | NullPointerException e) {
            throw new ExtractionException("Unreadable page " + url, e);
        }
    }
}
