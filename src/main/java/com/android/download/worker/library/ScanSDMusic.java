/*
 * Scans the external audio media store and turns each matching row into a SongBean list.
 * getMusicList runs queryMusic, which adds a fixed sort order before queryMusicCursor runs the
 * query. The resulting cursor goes to parseMusicList, which reads columns by position, looks up
 * each album cover through getAlbumArtPath, and closes the cursor.
 */
package com.android.download.worker.library;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.android.download.StringFog;
import com.android.download.untils.Timeutils;

import bean.SongBean;

import java.io.File;
import java.util.ArrayList;

public class ScanSDMusic {


    /**
     * Null selection and args leave only the base selection to filter rows.
     */
    public static ArrayList<SongBean> getMusicList(Context context) {
        return parseMusicList(context, queryMusic(context, null, null));
    }

    private static Cursor queryMusicCursor(Context context, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor;
        try {
            String baseSelection = StringFog.decrypt(new byte[]{}, new byte[]{});
            // 附加调用方的额外条件
            String selectionStatement = !TextUtils.isEmpty(selection)
                    ? baseSelection + StringFog.decrypt(new byte[]{}, new byte[]{}) + selection
                    : baseSelection;
            // Returns null if the query throws; parseMusicList then returns an empty list.
            cursor = context.getContentResolver().query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{}, selectionStatement,
                    selectionArgs, sortOrder);

        } catch (Throwable e) {
            cursor = null;
        }
        return cursor;
    }

    /**
     * Synchronized, so cover lookups run one at a time. Returns null when no cursor comes back,
     * the first row's first column when present, and an empty string on any exception.
     */
    private static synchronized String getAlbumArtPath(Context context, String albumId) {
        try {
            // 查询专辑封面
            String[] projection = new String[]{};
            Uri uri = Uri.parse(StringFog.decrypt(new byte[]{}, new byte[]{})
                    + MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI.getPath()
                    + StringFog.decrypt(new byte[]{}, new byte[]{}) + albumId);
            Cursor cur = context.getContentResolver().query(uri, projection, null, null, null);
            if (cur == null) {
                return null;
            }
            String coverPath = null;
            if (cur.getCount() > 0 && cur.getColumnCount() > 0) {
                cur.moveToNext();
                coverPath = cur.getString(0);
            }
            cur.close();
            // 返回专辑封面路径
            return coverPath;
        } catch (Throwable e) {
            return "";
        }
    }

    public static ArrayList<SongBean> parseMusicList(Context context, Cursor cursor) {


        ArrayList<SongBean> list = new ArrayList<>();
        if ((null != cursor) && cursor.moveToFirst()) {
            do {
                // v advances after each read, so each value comes from the next column; inserting
                // a column shifts every later read.
                int v = 0;

                //获取归档ID
                long id = cursor.getLong(v++);

                //获取音乐标题
                String title = cursor.getString(v++);

                //获取艺术家
                String artist = cursor.getString(v++);

                //获取专辑名称
                String album = cursor.getString(v++);

                //获取时长
                int duration = cursor.getInt(v++);

                int size = cursor.getInt(v++);

                int displayName = cursor.getInt(v++);

                //获取专辑ID
                long albumId = cursor.getLong(v++);

                String path = cursor.getString(v++);

                //获取文件大小
                long fileSize = cursor.getLong(v++);

                try {
                    String data;
                    // From Android 10 on, the song is addressed by a content URI with its id
                    // appended, e.g. id 42 ends in /42; earlier versions use the file path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Uri contentUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                        //获取音频的内容地址
                        data = contentUri.toString();
                    } else {
                        data = path;
                    }
                    //获取专辑封面
                    String artwork = ScanSDMusic.getAlbumArtPath(context, String.valueOf(albumId));
                    // Duration is divided by 1000 to whole seconds before formatting, e.g. 185500
                    // gives 185; the name is the last segment of path.
                    list.add(new SongBean(String.valueOf(id), title, artwork, artist,
                            Timeutils.formatSeconds(duration / 1000),
                            data, new File(path).getName(), true));
                } catch (Throwable e) {
                    // A failing row is logged and skipped, and the loop goes on with the next row.
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
        }
        // The cursor is closed here, so callers must not reuse it.
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    public static Cursor queryMusic(Context context, String selection, String[] selectionArgs) {
        return ScanSDMusic.queryMusicCursor(context, selection, selectionArgs,
                StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

}
