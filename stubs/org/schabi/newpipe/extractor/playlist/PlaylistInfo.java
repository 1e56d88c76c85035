/* Stand-in for the NewPipe extractor's PlaylistInfo (see NewPipe.java): {"items": [{"name", "url"}]}. */
package org.schabi.newpipe.extractor.playlist;

import org.json.JSONObject;
import org.schabi.newpipe.extractor.ListInfo;
import org.schabi.newpipe.extractor.StreamingService;

public class PlaylistInfo extends ListInfo {
    public PlaylistInfo(int serviceId, JSONObject page) {
        super(serviceId, page);
    }

    public static PlaylistInfo getInfo(StreamingService service, String url) throws Exception {
        return new PlaylistInfo(service.getServiceId(), fetchJson(url));
    }
}
