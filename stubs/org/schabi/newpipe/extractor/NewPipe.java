/*
 * Stand-in for the NewPipe extractor (not served by any registry): only the members this app calls.
 * Requests go through the Downloader the app registers with init.
 */
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.localization.ContentCountry;
import org.schabi.newpipe.extractor.localization.Localization;

public final class NewPipe {
    private static Downloader downloader;
    private static Localization localization;
    private static ContentCountry contentCountry;

    private NewPipe() {
    }

    public static void init(Downloader d, Localization l, ContentCountry c) {
        downloader = d;
        localization = l;
        contentCountry = c;
    }

    public static Downloader getDownloader() {
        return downloader;
    }

    public static StreamingService getService(int serviceId) throws ExtractionException {
        // Only YouTube here; NewPipe also lists SoundCloud and other services.
        if (ServiceList.YouTube.getServiceId() == serviceId) {
            return ServiceList.YouTube;
        }
        throw new ExtractionException("No service with id " + serviceId);
    }
}
