package com.android.download.untils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.android.download.StringFog;

import app.core.AdManager;

import app.download.manager.DownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.Date;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class FileUtil {

    public static Uri copyToMediaStore(File file,String musicName, String directory){
        try {
            if(TextUtils.isEmpty(directory)){
                directory = DownloadManager.folderName;
            }
            ContentResolver resolver = AdManager.getInstance().getContentResolver();
            Uri uri = MediaStore.Audio.Media.getContentUri(StringFog.decrypt(new byte[]{}, new byte[]{}));
            ContentValues values = new ContentValues();
            values.put(StringFog.decrypt(new byte[]{}, new byte[]{}), musicName);
            StringBuilder relativePathBuild = new StringBuilder();
            relativePathBuild.append(StringFog.decrypt(new byte[]{}, new byte[]{}));
            relativePathBuild.append(directory);
            values.put(StringFog.decrypt(new byte[]{}, new byte[]{}), relativePathBuild.toString());
            Uri mediaUri = resolver.insert(uri,values);
            if(mediaUri==null){// 插入失败时，用带日期前缀的名字重试
                values.clear();
                values.put(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + (new Date().toString() + musicName));
                values.put(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + directory);
                mediaUri = resolver.insert(uri,values);
            }
            try (Source from = Okio.buffer(Okio.source(file));
                 ParcelFileDescriptor descriptor = resolver.openFileDescriptor(mediaUri, StringFog.decrypt(new byte[]{}, new byte[]{}));
                 BufferedSink sink = Okio.buffer(Okio.sink(new FileOutputStream(descriptor.getFileDescriptor())))) {
                sink.writeAll(from);
            }
            file.delete();
            return mediaUri;
        }catch (Throwable e){
        }
        return null;

    }

    public static Uri copyToMediaStoreDefault(File file,String musicName){
        return copyToMediaStore(file,musicName,null);
    }


    public static String formatFileSize(long fileS) {//转换文件大小
        StringBuffer sb = new StringBuffer();
        DecimalFormat df = new DecimalFormat(StringFog.decrypt(new byte[]{}, new byte[]{}));

        if (fileS >= 1024 * 1024 * 1024) {
            sb.append(df.format(fileS * 1.0 / (1024 * 1024 * 1024)));
            sb.append(StringFog.decrypt(new byte[]{}, new byte[]{}));
        } else if (fileS >= 1024 * 1024) {
            sb.append(df.format(fileS * 1.0 / (1024 * 1024)));
            sb.append(StringFog.decrypt(new byte[]{}, new byte[]{}));
        } else if (fileS >= 1024) {
            sb.append(df.format(fileS * 1.0 / (1024)));
            sb.append(StringFog.decrypt(new byte[]{}, new byte[]{}));
        } else if (fileS < 1024) {
            if (fileS <= 0) {
                sb.append(StringFog.decrypt(new byte[]{}, new byte[]{}));
            } else {
                sb.append((int) fileS);
                sb.append(StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }
}
