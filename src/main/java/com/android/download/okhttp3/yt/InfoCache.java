/*
 * Holds recently fetched extractor Info objects in a 60-entry LRU map keyed by service id, url and
 * info type, and each entry carries its own expiry time. put sets that expiry from
 * ServiceHelper.getCacheDuration, and get treats an expired entry as absent and evicts it. The
 * public methods lock on the static map, which is shared across threads together with the single
 * instance.
 */
package com.android.download.okhttp3.yt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LruCache;

import org.schabi.newpipe.extractor.Info;
import org.schabi.newpipe.extractor.InfoItem;

final public class InfoCache {
    private static final LruCache<String, CacheData> cache;
    private static final InfoCache instance = new InfoCache();
    private final String tag = InfoCache.class.getSimpleName();

    static {
        cache = new LruCache<>(60);
    }

    private InfoCache() {
    }

    @Nullable
    private static Info getInfo(@NonNull String key) {
        CacheData data = cache.get(key);
        if (data == null) {
            return null;
        } else if (data.isExpired()) {
            cache.remove(key);
            return null;
        }
        return data.info;
    }

    public static InfoCache getInstance() {
        return instance;
    }

    @NonNull
    private static String createKey(int serviceId, @NonNull String url,
                                    @NonNull InfoItem.InfoType infoType) {
        // Example: service 0, url u and type STREAM give the key "0" + u + "STREAM".
        return serviceId + url + infoType.toString();
    }

    public void remove(int serviceId, @NonNull String url,
                       @NonNull InfoItem.InfoType infoType) {
        synchronized (cache) {
            cache.remove(createKey(serviceId, url, infoType));
        }
    }

    public void put(int serviceId, @NonNull String url,
                    @NonNull Info info,
                    @NonNull InfoItem.InfoType infoType) {
        // The duration comes from the Info's own service id, not from the serviceId argument used
        // in the key.
        long cacheMillis = ServiceHelper.getCacheDuration(info.getServiceId());
        synchronized (cache) {
            CacheData newData = new CacheData(info, cacheMillis);
            cache.put(createKey(serviceId, url, infoType), newData);
        }
    }

    @Nullable
    public Info get(int serviceId, @NonNull String url,
                    @NonNull InfoItem.InfoType infoType) {
        synchronized (cache) {
            return getInfo(createKey(serviceId, url, infoType));
        }
    }

    private final static class CacheData {
        private final long expiryTime;
        private final Info info;

        private boolean isExpired() {
            // Only a time strictly after expiryTime counts as expired, so an entry is still served
            // at exactly that millisecond.
            return System.currentTimeMillis() > expiryTime;
        }

        private CacheData(@NonNull Info info, long cacheMillis) {
            this.expiryTime = System.currentTimeMillis() + cacheMillis;
            this.info = info;
        }
    }
}
