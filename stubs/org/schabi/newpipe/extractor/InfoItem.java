/* Stand-in for the NewPipe extractor's InfoItem (see NewPipe.java). */
package org.schabi.newpipe.extractor;

import java.io.Serializable;

public class InfoItem implements Serializable {
    public enum InfoType {
        /** A stream. */
        鞈鵚主瀭孩濣痠閕讠陲檓敐,
        /** A playlist. */
        灞酞輀攼嵞漁綬迹
    }

    private final String url;
    private final String name;

    public InfoItem(String url, String name) {
        this.url = url;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
