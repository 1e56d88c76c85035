/*
 * Starts file downloads for SongBean items through a single ThinDownloadManager and tracks them in
 * a process-wide singleton. beanList is the saved history, loaded from Constants at construction
 * and written back after changes. taskMap links each download id returned by ThinDownloadManager
 * to its bean, and the shared StatusListener uses that id to update progress and downloadStats (1
 * running, 2 finished, 3 failed). Every change is announced as a DownloadEvent on EventBus (status
 * 0 start, 1 progress, 2 done, 3 failed). On Android Q and later, a finished file is copied to
 * MediaStore on a worker thread before the result is handled on the main thread.
 */
package app.download.manager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.download.StringFog;
import com.android.download.log.FlurryUtils;
import com.android.download.okhttp3.ApiConstants;
import com.android.download.untils.Constants;
import com.android.download.untils.FileUtil;
import com.android.download.untils.ToastUtils;
import com.android.download.untils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.download.music.mp3.downloader.free.lagu.song.app.R;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import app.core.AdManager;

import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;

import bean.BeanListEvent;
import bean.DownloadEvent;
import bean.SongBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DownloadManager {
    /**
     * Subfolder name used by getDownloadPath; it is also what getDownloadPath(false) returns.
     */
    public static String folderName = StringFog.decrypt(new byte[]{}, new byte[]{});
    /**
     * Snapshot of taskMap values, rebuilt after each start, finish or failure and used to move
     * those beans to the end of beanList.
     */
    private List<SongBean> currentList = new ArrayList<>();
    /**
     * Its onUpdate is called once per bean just before the request is queued.
     */
    private final DownloadListener downloadListener = new BeanDownloadListener();
    private final ThinDownloadManager downloadManager = new ThinDownloadManager();
    /**
     * Brings the result of the MediaStore copy back from the worker thread to the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built object.
     */
    private volatile static DownloadManager instance = null;

    /**
     * Beans are appended at the end, so the list runs oldest to newest; getReversedBeans relies on
     * this order.
     */
    private List<SongBean> beanList = new ArrayList<>();
    /**
     * Entries leave only through startDownload restarting an equal bean or through removeDownload;
     * finished and failed tasks stay here, so currentList snapshots include them.
     */
    private volatile Map<Integer, SongBean> taskMap = new HashMap<>();

    public interface DownloadListener {
        void onUpdate(SongBean bean);
    }

    /**
     * Holds cached cover images; the directory is created on demand, and the result of mkdirs is
     * not checked.
     */
    public String getStorageDir() {
        String storageDir = StringFog.decrypt(new byte[]{}, new byte[]{});
        File externalStoragePublicDirectory = new File(Environment.getExternalStorageDirectory(), storageDir);
        if (!externalStoragePublicDirectory.exists()) {
            externalStoragePublicDirectory.mkdirs();
        }
        return externalStoragePublicDirectory.getAbsolutePath();
    }

    private DownloadManager() {
        // A null saved list leaves beanList empty rather than null.
        if (Constants.getDownloadList() != null) {
            this.beanList.addAll(Constants.getDownloadList());
        }
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Uses cacheDir/folderName when AdManager supplies a cache dir, falling back to cacheDir
     * itself if that subfolder cannot be created; otherwise it uses folderName under external
     * storage. With absolute false the result is always folderName, even after the fallback to
     * cacheDir.
     */
    public String getDownloadPath(boolean absolute) {
        File file = new File(Environment.getExternalStorageDirectory(), folderName);
        File cacheDir = AdManager.getInstance().getCacheDir();
        if (cacheDir != null) {
            file = new File(cacheDir, folderName);
            if (!file.exists() && !file.mkdirs()) {
                file = cacheDir;
            }
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        if (absolute) {
            return file.getAbsolutePath();
        }
        return folderName;
    }

    public String getDefaultDownloadPath() {
        return getDownloadPath(true);
    }

    public void startDownload(SongBean bean, Activity activity) {
        // Checks run in order: missing bean or URL, then permission, then the actual download.
        if (bean == null || TextUtils.isEmpty(bean.downloadUrl)) {
            ToastUtils.showShortToastRes(R.string.no_url);
        } else if (!XXPermissions.isGranted(activity, StringFog.decrypt(new byte[]{}, new byte[]{}))) {
            ToastUtils.showShortToastRes(R.string.no_permission);
            // The permission callbacks are empty, so granting does not resume this download; the
            // caller has to start it again. Errors raised by the request are swallowed.
            try {
                XXPermissions.with(activity)
                        .permission(StringFog.decrypt(new byte[]{}, new byte[]{}))
                        .permission(StringFog.decrypt(new byte[]{}, new byte[]{}))
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> list, boolean b) {

                            }

                            @Override
                            public void onDenied(@NonNull List<String> list, boolean b) {

                            }
                        });
            } catch (Throwable ignored) {
            }
        } else {
            // Lookup uses SongBean.equals. A bean already at status 2 stops here; otherwise its
            // old entry and any task for an equal bean are cancelled, so only one task per bean
            // remains.
            int existIndex = beanList.indexOf(bean);
            if (existIndex >= 0) {
                if (beanList.get(existIndex).downloadStats == 2) {
                    ToastUtils.showShortToastRes(R.string.have_downloaded);
                    return;
                }
                beanList.remove(existIndex);
                Iterator<Map.Entry<Integer, SongBean>> iterator = taskMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, SongBean> entry = iterator.next();
                    int index = entry.getKey();
                    SongBean value = entry.getValue();
                    if (value.equals(bean)) {
                        downloadManager.cancel(index);
                        iterator.remove();
                        break;
                    }
                }
            }
            Uri destinationUri = Uri.parse(getDefaultDownloadPath() + File.separator + bean.getValidFileName());
            if (destinationUri == null) {
                ToastUtils.showShortToastRes(R.string.sdcard_nomounted);
                return;
            }
            // Any file already at the destination is deleted before the new download, and a failed
            // delete is ignored.
            String path = destinationUri.getPath();
            try {
                if (new File(path).exists()) {
                    new File(path).delete();
                }
            } catch (Throwable ignored) {
            }
            this.downloadListener.onUpdate(bean);
            ToastUtils.showShortToastRes(R.string.downloading);
            // Every request shares statusListener, which tells tasks apart by download id.
            DownloadRequest downloadRequest =
                    new DownloadRequest(Uri.parse(bean.downloadUrl)).setRetryPolicy(new DefaultRetryPolicy()).
                            setDestinationURI(destinationUri).setPriority(DownloadRequest.Priority.HIGH).setDownloadContext(AdManager.getInstance()).
                            addCustomHeader(StringFog.decrypt(new byte[]{}, new byte[]{}),
                                    StringFog.decrypt(new byte[]{}, new byte[]{})).setStatusListener(statusListener);
            // Cover caching runs independently and does not affect the download result.
            cacheCover(bean);
            int downloadId = downloadManager.add(downloadRequest);
            // onDownloadComplete rebuilds the file path from location and fileName.
            bean.location = getDefaultDownloadPath();
            bean.fileName = destinationUri.getLastPathSegment();
            bean.progress = 0;
            bean.downloadStats = 1;
            taskMap.put(downloadId, bean);
            // removeAll followed by addAll moves in-flight beans to the end without duplicates;
            // for example beanList [A,B,C] with task values [A] becomes [B,C,A].
            this.currentList = new ArrayList<>(taskMap.values());
            beanList.removeAll(this.currentList);
            beanList.addAll(this.currentList);
            DownloadEvent event = new DownloadEvent();
            event.status = 0;
            event.progress = 0;
            event.bean = bean;
            EventBus.getDefault().post(event);
        }
    }


    /**
     * Nothing happens if the cover file already exists or the bean has no image; otherwise Glide
     * loads a 60dp square bitmap and saves it asynchronously once it is ready.
     */
    private void cacheCover(SongBean bean) {
        File file = new File(getStorageDir(), bean.getValidCoverName());
        if (!file.exists()) {
            if (bean.image != null) {
                Glide.with(AdManager.getInstance())
                        .asBitmap().load(bean.image)
                        .into(new SimpleTarget<Bitmap>(
                                Utils.dpToPx(AdManager.getInstance(), 60.0F),
                                Utils.dpToPx(AdManager.getInstance(), 60.0F)) {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                saveBitmap(resource, file);
                            }
                        });
            }
        }
    }

    private void saveBitmap(Bitmap bmp, File file) {
        // The stream is closed by try-with-resources, and the broadcast is sent only if compress
        // finishes without an exception.
        try (OutputStream fOut = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            broadcastFile(file);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Sends an intent carrying the file's URI through the AdManager context.
     */
    private void broadcastFile(File file) {
        Intent fileIntent = new Intent(
                StringFog.decrypt(new byte[]{}, new byte[]{}));
        fileIntent.setData(Uri.fromFile(file));
        AdManager.getInstance().sendBroadcast(fileIntent);
    }


    /**
     * Returns a reversed copy, newest first, so callers can change it without touching beanList.
     */
    public ArrayList<SongBean> getReversedBeans() {
        if (beanList == null) {
            return new ArrayList<>();
        }
        ArrayList<SongBean> newList = new ArrayList<>();
        newList.addAll(beanList);
        Collections.reverse(newList);
        return newList;
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers affect the manager.
     */
    public List<SongBean> getBeanList() {
        return beanList != null ? beanList : new ArrayList<>();
    }


    /**
     * Replaces equal beans with the given ones at the end of the list, saves the list and posts
     * BeanListEvent(2); a null or empty input does nothing.
     */
    public void updateBeans(List<SongBean> beans) {
        if (beans == null || beans.isEmpty()) {
            return;
        }
        beanList.removeAll(beans);
        beanList.addAll(beans);
        Constants.saveDownloadList(beanList);

        BeanListEvent event = new BeanListEvent(2);
        EventBus.getDefault().post(event);
    }


    /**
     * Removes the bean and cancels the first task matching it. The saved list is not written here.
     */
    public void removeDownload(SongBean bean) {
        if (beanList != null) {
            beanList.remove(bean);
        }
        Iterator<Map.Entry<Integer, SongBean>> it = taskMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, SongBean> next = it.next();
            int id = next.getKey();
            SongBean value = next.getValue();
            if (value.equals(bean)) {
                downloadManager.cancel(id);
                it.remove();
                return;
            }
        }
    }


    DownloadStatusListenerV1 statusListener = new StatusListener();

    private class StatusListener implements DownloadStatusListenerV1 {

        @Override
        public void onProgress(DownloadRequest downloadRequest, long totalBytes, long soFar, int progress) {
            // Ignores ids with no entry and progress that does not increase. soBytes is the count
            // since the last event; with soFarBytes 1000 and soFar 5000 it is 4000.
            SongBean current = taskMap.get(downloadRequest.getDownloadId());
            if (current == null) {
                return;
            }

            if (progress <= current.progress) {

                return;
            }
            current.downloadStats = 1;
            current.progress = progress;
            DownloadEvent event = new DownloadEvent();
            event.status = 1;
            event.progress = progress;
            event.soBytes = (int) (soFar - current.soFarBytes);
            event.bean = current;
            current.soFarBytes = (int) soFar;
            EventBus.getDefault().post(event);
        }

        @Override
        public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
            SongBean bean = taskMap.get(downloadRequest.getDownloadId());
            if (bean == null) {

                return;
            }
            handleFailed(bean, downloadRequest);
        }


        @Override
        public void onDownloadComplete(DownloadRequest downloadRequest) {
            SongBean bean = taskMap.get(downloadRequest.getDownloadId());
            if (bean == null) {

                return;
            }
            // On Q and later the MediaStore copy decides success. If the file is not found,
            // neither markFinished nor handleFailed runs and the bean keeps status 1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String filePath = bean.location + StringFog.decrypt(new byte[]{}, new byte[]{}) + bean.fileName;
                File originalFile = new File(filePath);
                if (originalFile.exists()) {
                    new Thread(() -> onFileSaved(originalFile, bean, downloadRequest)).start();
                }
            } else {
                markFinished(bean);
            }
        }

        /**
         * Runs on the worker thread. A successful copy replaces location with the content URI
         * string, and both outcomes are posted to the main thread so list and EventBus updates
         * happen there.
         */
        private void onFileSaved(File originalFile, SongBean bean, DownloadRequest downloadRequest) {
            Uri uri = FileUtil.copyToMediaStoreDefault(originalFile, originalFile.getName());
            if (uri != null) {
                bean.location = uri.toString();
                mainHandler.post(() -> markFinished(bean));
            } else {
                mainHandler.post(() -> handleFailed(bean, downloadRequest));
            }
        }

        private void markFinished(SongBean bean) {
            // Marks the bean finished, reorders beanList as in startDownload and saves it. A
            // channel other than 1 decrements ApiConstants.downloadCount and clears downloadFlag.
            bean.downloadStats = 2;
            currentList = new ArrayList<>(taskMap.values());
            try {
                beanList.removeAll(currentList);
            } catch (Exception e) {
                e.printStackTrace();
            }
            beanList.addAll(currentList);
            Constants.saveDownloadList(beanList);
            int channel = bean.channel;
            if (channel != 1) {
                ApiConstants.downloadCount--;
                ApiConstants.downloadFlag = false;
            }
            FlurryUtils.logDownloadSuccess(channel);
            DownloadEvent event = new DownloadEvent();
            event.status = 2;
            event.progress = 100;
            event.bean = bean;
            EventBus.getDefault().post(event);
            // Set after the event is posted, for code elsewhere to read.
            Constants.hasNewDownload = true;
        }

        private void handleFailed(SongBean bean, DownloadRequest downloadRequest) {
            // Saves status 3 with the same reordering; event.bean is read back from taskMap by id,
            // which is this bean while its entry remains.
            bean.downloadStats = 3;
            currentList = new ArrayList<>(taskMap.values());
            beanList.removeAll(currentList);
            beanList.addAll(currentList);
            Constants.saveDownloadList(beanList);

            int channel = bean.channel;
            FlurryUtils.logDownloadFailed(channel);
            DownloadEvent event = new DownloadEvent();
            event.status = 3;
            event.progress = 0;
            event.bean = taskMap.get(downloadRequest.getDownloadId());
            EventBus.getDefault().post(event);
        }
    }

}
