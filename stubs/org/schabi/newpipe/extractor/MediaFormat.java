/* Stand-in for the NewPipe extractor's MediaFormat (see NewPipe.java): a format by its name. */
package org.schabi.newpipe.extractor;

import java.io.Serializable;

public class MediaFormat implements Serializable {
    private final String name;

    public MediaFormat(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
