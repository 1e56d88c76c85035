/* Stand-in for the NewPipe extractor's InfoItem (see NewPipe.java). */
package org.schabi.newpipe.extractor;

import java.io.Serializable;

public class InfoItem implements Serializable {
    public enum InfoType {
        STREAM,
        PLAYLIST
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
