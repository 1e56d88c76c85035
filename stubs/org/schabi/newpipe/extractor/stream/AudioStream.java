/* Stand-in for the NewPipe extractor's AudioStream (see NewPipe.java). */
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.MediaFormat;

import java.io.Serializable;

public class AudioStream implements Serializable {
    private final String url;
    private final int averageBitrate;
    private final MediaFormat format;

    public AudioStream(String url, int averageBitrate, MediaFormat format) {
        this.url = url;
        this.averageBitrate = averageBitrate;
        this.format = format;
    }

    public String getUrl() {
        return url;
    }

    /** The average bitrate in kbit/s, or 0 when unknown. */
    public int getAverageBitrate() {
        return averageBitrate;
    }

    public MediaFormat getFormat() {
        return format;
    }
}
