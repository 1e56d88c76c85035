/*
 * Checks the MediaStore library code against a ContentProvider registered under the media
 * authority. Scanning turns the provider's one-row audio cursor into a SongBean, and copying a
 * file into the store is expected to fail at the open step after one insert. Before the provider
 * is registered, the scan gets no cursor and returns an empty list.
 */
package com.android.download.worker.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.android.download.untils.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.List;

import bean.SongBean;

/** The device's MediaStore is the host's part: a provider under the media authority stands in for it. */
@RunWith(RobolectricTestRunner.class)
public class MediaStoreTest {

    @Test
    public void scanBuildsSongsFromTheAudioCursorAndNoCursorGivesNone() {
        // No provider is registered yet, so the audio query yields no cursor and the list is
        // empty.
        assertTrue(ScanSDMusic.getMusicList(RuntimeEnvironment.getApplication()).isEmpty());

        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        List<SongBean> songs = ScanSDMusic.getMusicList(RuntimeEnvironment.getApplication());

        assertEquals(1, songs.size());
        SongBean song = songs.get(0);
        assertEquals("7", song.id);
        assertEquals("Local song", song.title);
        assertEquals("Singer", song.artist);
        // The listen URL is the external audio content URI with the row's _id appended.
        // display_name is 0 in the row, and the file name matches the last segment of the data
        // path.
        assertEquals("content://media/external/audio/media/7", song.getListenUrl());
        assertEquals("local.mp3", song.fileName);
        assertTrue(song.isLocal);
    }

    @Test
    public void copyToMediaStoreGivesNullAndKeepsTheFileWhenTheStoreCannotOpenTheEntry() throws Exception {
        // setupContentProvider returns the provider instance, so its insert count can be checked
        // afterwards.
        FakeMediaStore store = Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        File song = File.createTempFile("song", ".mp3");
        Files.write(song.toPath(), new byte[]{1, 2, 3});

        // the open mode is a hidden string, which the store refuses
        assertNull(FileUtil.copyToMediaStoreDefault(song, "song.mp3"));
        // The entry was inserted once before the open failed, and the source file is left in
        // place.
        assertEquals(1, store.inserts);
        assertTrue(song.exists());
    }

    public static class FakeMediaStore extends ContentProvider {
        /**
         * Counts insert calls and doubles as the id appended to each returned URI, so the first
         * insert yields a URI ending in /1.
         */
        int inserts;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // the columns in the order ScanSDMusic reads them
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "title", "artist", "album", "duration",
                    "size", "display_name", "album_id", "data", "file_size"});
            // The row gives duration 185000 ms, size 3000, display_name 0, album_id 3, a data path
            // ending in local.mp3 and file_size 3000.
            cursor.addRow(new Object[]{7L, "Local song", "Singer", "Album", 185_000, 3_000, 0, 3L,
                    "/storage/emulated/0/Music/local.mp3", 3_000L});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            inserts++;
            return ContentUris.withAppendedId(uri, inserts);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens a file in the cache directory named by the URI's last segment.
            // ParcelFileDescriptor.parseMode throws IllegalArgumentException for a mode string it
            // doesn't recognize.
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()),
                    ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
