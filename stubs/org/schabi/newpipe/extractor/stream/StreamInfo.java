/*
 * Stand-in for the NewPipe extractor's StreamInfo (see NewPipe.java):
 * {"audioStreams": [{"url", "bitrate", "format"}]}.
 */
package org.schabi.newpipe.extractor.stream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.schabi.newpipe.extractor.Info;
import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.StreamingService;

import java.util.ArrayList;
import java.util.List;

public class StreamInfo extends Info {
    private final List<AudioStream> audioStreams = new ArrayList<>();

    public StreamInfo(int serviceId, JSONObject page) {
        super(serviceId);
        JSONArray streams = page.optJSONArray("audioStreams");
        for (int i = 0; streams != null && i < streams.length(); i++) {
            JSONObject stream = streams.optJSONObject(i);
            audioStreams.add(new AudioStream(stream.optString("url"), stream.optInt("bitrate"),
                    new MediaFormat(stream.optString("format"))));
        }
    }

    public static StreamInfo getInfo(StreamingService service, String url) throws Exception {
        return new StreamInfo(service.getServiceId(), fetchJson(url));
    }

    public List<AudioStream> getAudioStreams() {
        return audioStreams;
    }
}
