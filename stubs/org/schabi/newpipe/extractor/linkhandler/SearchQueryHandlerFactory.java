/* Stand-in for the NewPipe extractor's SearchQueryHandlerFactory (see NewPipe.java): a search url per query. */
package org.schabi.newpipe.extractor.linkhandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class SearchQueryHandlerFactory {
    private final String searchUrl;

    public SearchQueryHandlerFactory(String searchUrl) {
        this.searchUrl = searchUrl;
    }

    public SearchQueryHandler fromQuery(String query, List<String> contentFilters, String sortFilter)
            throws UnsupportedEncodingException {
        // Both filters are ignored, unlike NewPipe.
        return new SearchQueryHandler(searchUrl + URLEncoder.encode(query, "UTF-8"));
    }
}
