/*
 * Fetches a stream's info through ExtractorHelper with the cache bypassed. On an io thread, it
 * then asks DownloaderImpl for the size of each audio stream and builds YTAudioBean entries, which
 * reach the listener on the Android main thread. Only one request chain is tracked at a time,
 * because getAudios disposes the previous one before starting. The loading flag is cleared when
 * the info arrives or fails, before any sizes are fetched.
 */
package com.android.download.okhttp3.yt;

import androidx.annotation.NonNull;

import com.android.download.StringFog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.schabi.newpipe.extractor.stream.AudioStream;
import org.schabi.newpipe.extractor.stream.StreamInfo;

public class YTGetAudios {
    private YTManager.onAudiosListener listener;
    private Disposable disposable;
    public AtomicBoolean loading = new AtomicBoolean();

    private void notifyError(Throwable e) {
        if (this.listener != null) {
            listener.onError();
        }
    }

    private void notifyAudios(@NonNull List<YTAudioBean> list) {
        if (this.listener != null) {
            listener.onAudios(list);
        }
    }

    /**
     * Thresholds are powers of 1024: 1536 bytes falls in the second range and goes to the format
     * as 1.5, and zero or negative sizes take the first branch.
     */
    public static String formatSize(long size) {

        if (size <= 0) {
            return StringFog.decrypt(new byte[]{}, new byte[]{});
        } else if (size < 1024) {
            return String.format(StringFog.decrypt(new byte[]{}, new byte[]{}), size);
        } else if (size < 1024 * 1024) {
            return String.format(StringFog.decrypt(new byte[]{},
                    new byte[]{}), (double) size / 1024);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format(StringFog.decrypt(new byte[]{}, new byte[]{}),
                    (double) size / 1024 / 1024);
        } else {
            return String.format(StringFog.decrypt(new byte[]{}, new byte[]{}),
                    (double) size / 1024 / 1024 / 1024);
        }
    }

    /**
     * A second Single is needed because the size lookups block on network HEAD requests; it
     * replaces the disposable held for the info request.
     */
    private void handleStreamInfo(StreamInfo streamInfo) throws Exception {
        loading.set(false);
        List<AudioStream> list = streamInfo.getAudioStreams();

        Single<List<YTAudioBean>> single = Single.fromCallable(() -> loadAudioBeans(list));
        this.disposable = single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::notifyAudios, this::notifyError);
    }

    private void handleError(Throwable throwable) throws Exception {
        loading.set(false);
        notifyError(throwable);
    }

    private static List<YTAudioBean> loadAudioBeans(List<AudioStream> list) throws Exception {
        List<YTAudioBean> audioBeans = new ArrayList<>();
        try {

            for (AudioStream audioStream : list) {
                // Each stream costs one HEAD request, and DownloaderImpl.create must already have
                // run because getInstance is used directly.
                long size = DownloaderImpl.getInstance().getContentLength(audioStream.getUrl());
                YTAudioBean audioBean = new YTAudioBean();
                audioBean.url = audioStream.getUrl();
                // A positive average bitrate gives the bitrate plus a StringFog.decrypt suffix;
                // otherwise the format name also serves as the quality.
                audioBean.quality = audioStream.getAverageBitrate() > 0 ?
                        audioStream.getAverageBitrate() + StringFog.decrypt(new byte[]{}, new byte[]{}) :
                        audioStream.getFormat().getName();
                audioBean.size = formatSize(size);
                audioBean.format = audioStream.getFormat().getName();
                audioBeans.add(audioBean);
            }

        } catch (Throwable e) {
            // a failure ends the loop; the beans gathered so far are returned
        }
        return audioBeans;
    }

    public void getAudios(int serviceId, String url, YTManager.onAudiosListener listener) {
        this.listener = listener;
        if (this.disposable != null) {
            this.disposable.dispose();
        }

        // forceLoad is true, so any cached StreamInfo is dropped and every call goes to the
        // network.
        this.disposable = ExtractorHelper.getStreamInfo(serviceId, url, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleStreamInfo, this::handleError);
    }

}
