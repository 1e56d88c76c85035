/* Stand-in for the NewPipe extractor's StreamingService (see NewPipe.java). */
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.linkhandler.SearchQueryHandlerFactory;

public class StreamingService {
    private final int serviceId;
    private final SearchQueryHandlerFactory searchQHFactory;

    public StreamingService(int serviceId, String searchUrl) {
        this.serviceId = serviceId;
        this.searchQHFactory = new SearchQueryHandlerFactory(searchUrl);
    }

    public int getServiceId() {
        return serviceId;
    }

    public SearchQueryHandlerFactory getSearchQHFactory() {
        return searchQHFactory;
    }
}
