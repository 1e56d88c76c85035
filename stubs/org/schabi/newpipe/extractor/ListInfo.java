/* Stand-in for the NewPipe extractor's ListInfo (see NewPipe.java): an info with a list of items. */
package org.schabi.newpipe.extractor;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public abstract class ListInfo extends Info {
    private final List<InfoItem> relatedItems = new ArrayList<>();

    protected ListInfo(int serviceId, JSONObject page) {
        super(serviceId);
        JSONArray items = page.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            relatedItems.add(new InfoItem(item.optString("url"), item.optString("name")));
        }
    }

    public List<InfoItem> getRelatedItems() {
        return relatedItems;
    }
}
