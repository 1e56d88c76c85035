/* Stand-in for the NewPipe extractor's StreamingService (see NewPipe.java). */
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.linkhandler.SearchQueryHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class StreamingService {
    private final int serviceId;
    private final String searchUrl;

    public StreamingService(int serviceId, String searchUrl) {
        this.serviceId = serviceId;
        this.searchUrl = searchUrl;
    }

    /** The service id. */
    public int 镐藻() {
        return serviceId;
    }

    /** The search query handler factory. */
    public StreamingService 祴嚚橺谋肬鬧舘() {
        return this;
    }

    /** Builds the search query handler for a query. */
    public SearchQueryHandler 瞙餃莴埲(String query, List<String> contentFilters, String sortFilter)
            throws UnsupportedEncodingException {
        return new SearchQueryHandler(searchUrl + URLEncoder.encode(query, "UTF-8"));
    }
}
