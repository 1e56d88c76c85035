/* Stand-in for the NewPipe extractor's service list (see NewPipe.java): the one service the app uses. */
package org.schabi.newpipe.extractor;

public final class ServiceList {
    public static final StreamingService YouTube =
            new StreamingService(0, "https://www.youtube.com/results?search_query=");

    private ServiceList() {
    }
}
