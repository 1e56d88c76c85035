/* Stand-in for the NewPipe extractor's SearchQueryHandler (see NewPipe.java): a search's url. */
package org.schabi.newpipe.extractor.linkhandler;

public class SearchQueryHandler {
    private final String url;

    public SearchQueryHandler(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
