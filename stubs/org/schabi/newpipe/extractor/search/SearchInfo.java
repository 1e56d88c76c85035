/* Stand-in for the NewPipe extractor's SearchInfo (see NewPipe.java): {"items": [{"name", "url"}]}. */
package org.schabi.newpipe.extractor.search;

import org.json.JSONObject;
import org.schabi.newpipe.extractor.ListInfo;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.linkhandler.SearchQueryHandler;

public class SearchInfo extends ListInfo {
    public SearchInfo(int serviceId, JSONObject page) {
        super(serviceId, page);
    }

    public static SearchInfo getInfo(StreamingService service, SearchQueryHandler query) throws Exception {
        return new SearchInfo(service.getServiceId(), fetchJson(query.getUrl()));
    }
}
