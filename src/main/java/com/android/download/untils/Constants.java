/*
 * Stores the download list as one Java-serialized file in the app's private files directory, which
 * is found through the AdManager singleton. It also holds two global counters. Reads and writes
 * synchronize on the class, so a save and a load never interleave. A missing or unreadable file
 * reads as null, and getDownloadCount turns that null into 0.
 */
package com.android.download.untils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.core.AdManager;
import bean.SongBean;

public class Constants {
    private static final String DOWNLOAD_LIST_FILE = "download_list";

    public static int adShowCount;
    public static boolean hasNewDownload;

    /**
     * Needs AdManager.onCreate to have run first; until then getInstance is null and this throws
     * NullPointerException.
     */
    private static File downloadListFile() {
        return new File(AdManager.getInstance().getFilesDir(), DOWNLOAD_LIST_FILE);
    }

    @SuppressWarnings("unchecked")
    public static synchronized List<SongBean> getDownloadList() {
        File file = downloadListFile();
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (List<SongBean>) in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static synchronized void saveDownloadList(List<SongBean> list) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(downloadListFile()))) {
            // Copying into an ArrayList means the stored object is always an ArrayList, whatever
            // list type the caller passes.
            out.writeObject(new ArrayList<>(list));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static long getDownloadCount() {
        List<SongBean> list = getDownloadList();
        return list == null ? 0 : list.size();
    }
}
