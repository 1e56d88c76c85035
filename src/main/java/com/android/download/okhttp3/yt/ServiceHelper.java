/*
 * Picks how long cached Info stays valid: 5 minutes (300,000 ms) for the YouTube service and 1
 * hour (3,600,000 ms) for any other service id.
 */
package com.android.download.okhttp3.yt;

import java.util.concurrent.TimeUnit;

import org.schabi.newpipe.extractor.ServiceList;

public class ServiceHelper {
    public static long getCacheDuration(int serviceId) {
        if (serviceId == ServiceList.YouTube.getServiceId()) {
            return TimeUnit.MILLISECONDS.convert(5L, TimeUnit.MINUTES);
        }

        return TimeUnit.MILLISECONDS.convert(1L, TimeUnit.HOURS);
    }
}
