/*
 * Wraps NewPipe extractor lookups for streams, playlists and searches in RxJava Singles, and sends
 * stream and playlist results through the shared InfoCache; searches are not cached. loadInfo
 * builds a network Single that stores its result in the cache on success. Unless a refresh is
 * forced, it tries the cache through a deferred Maybe first and uses the network only when the
 * cache is empty. Nothing runs until the Single is subscribed, except the service-id check and the
 * cache removal on a forced refresh, which both happen at call time.
 */
package com.android.download.okhttp3.yt;

import com.android.download.StringFog;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Single;

import java.util.List;

import org.schabi.newpipe.extractor.Info;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.playlist.PlaylistInfo;
import org.schabi.newpipe.extractor.search.SearchInfo;
import org.schabi.newpipe.extractor.stream.StreamInfo;

final public class ExtractorHelper {
    private static final InfoCache cache = InfoCache.getInstance();

    private static StreamInfo fetchStreamInfo(int serviceId, String url) throws Exception {
        return StreamInfo.getInfo(NewPipe.getService(serviceId), url);
    }

    private static <I extends Info> Single<I> loadInfo(boolean forceRefresh, int serviceId,
                                                       String url,
                                                       InfoItem.InfoType infoType,
                                                       Single<I> loadFromNetwork) {
        checkServiceId(serviceId);
        Single<I> load = loadFromNetwork
                .doOnSuccess(info -> cacheInfo(serviceId, url, infoType, info));
        // A forced refresh drops the cached entry right away and returns the network Single alone,
        // so a successful result overwrites the entry.
        if (forceRefresh) {
            cache.remove(serviceId, url, infoType);
        } else {
            // Maybe.concat subscribes to the network source only after the cache Maybe completes
            // empty, so a cache hit skips the network; firstElement and toSingle turn the result
            // back into a Single.
            load = Maybe
                    .concat(loadFromCache(serviceId, url, infoType), load.toMaybe())
                    .firstElement()
                    .toSingle();
        }

        return load;
    }

    private static void checkServiceId(int serviceId) {
        // -1 is rejected before any Single is built, so callers get the IllegalArgumentException
        // thrown synchronously rather than as an error signal.
        if (serviceId == -1) {
            throw new IllegalArgumentException(StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static Single<SearchInfo> getSearchInfo(final int serviceId,
                                                   final String searchString,
                                                   final List<String> contentFilters,
                                                   final String sortFilter) {
        checkServiceId(serviceId);
        return Single.fromCallable(
                () -> fetchSearchInfo(serviceId, searchString, contentFilters, sortFilter));
    }


    /**
     * Returning a raw MaybeSource lets Maybe.defer accept it. The lookup runs at subscription
     * time, so each subscriber sees the cache as it is at that moment, and an expired entry yields
     * empty.
     */
    private static MaybeSource getCachedInfo(int serviceId, String url,
                                             InfoItem.InfoType infoType) throws Exception {
        final Info info = cache.get(serviceId, url, infoType);
        if (info != null) {
            return Maybe.just(info);
        } else {
            return Maybe.empty();
        }
    }

    private static void cacheInfo(int serviceId, String url, InfoItem.InfoType infoType, Info info) throws Exception {
        cache.put(serviceId, url, info, infoType);
    }

    public static Single<PlaylistInfo> getPlaylistInfo(int serviceId, String url, boolean forceLoad) {
        checkServiceId(serviceId);
        return loadInfo(forceLoad, serviceId, url, InfoItem.InfoType.PLAYLIST,
                Single.fromCallable(() -> fetchPlaylistInfo(serviceId, url)));
    }

    public static <I extends Info> Maybe<I> loadFromCache(int serviceId, String url, InfoItem.InfoType infoType) {
        checkServiceId(serviceId);
        return Maybe.defer(() -> getCachedInfo(serviceId, url, infoType));
    }

    private static SearchInfo fetchSearchInfo(final int serviceId,
                                              final String query,
                                              final List<String> contentFilter,
                                              final String sortFilter) throws Exception {
        return SearchInfo.getInfo(
                NewPipe.getService(serviceId), NewPipe.getService(serviceId)
                        .getSearchQHFactory().fromQuery(query, contentFilter, sortFilter));
    }

    private static PlaylistInfo fetchPlaylistInfo(final int serviceId,
                                                  final String url) throws Exception {
        return PlaylistInfo.getInfo(NewPipe.getService(serviceId), url);
    }

    public static Single<StreamInfo> getStreamInfo(final int serviceId, final String url, final boolean forceLoad) {
        checkServiceId(serviceId);
        return loadInfo(forceLoad, serviceId, url, InfoItem.InfoType.STREAM,
                Single.fromCallable(() -> fetchStreamInfo(serviceId, url)));
    }
}
