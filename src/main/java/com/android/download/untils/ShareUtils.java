package com.android.download.untils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.android.download.StringFog;
import com.safedk.android.utils.Logger;

/**
 * A class to help sharing stuff.
 */

public class ShareUtils {



    /**
     * Open a link with any app available
     */
    public static void openLink(Context context, String link) {
        Intent openLink = new Intent();
        openLink.setAction(StringFog.decrypt(new byte[]{}, new byte[]{}));
        openLink.setData(Uri.parse(link));
        if(openLink.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, Intent.createChooser(openLink, StringFog.decrypt(new byte[]{}, new byte[]{})));
        }
    }



    public static void openUrlInPackage(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Intent e = new Intent(StringFog.decrypt(new byte[]{}, new byte[]{}));
            e.setPackage(StringFog.decrypt(new byte[]{}, new byte[]{}));
            e.setData(Uri.parse(StringFog.decrypt(new byte[]{}, new byte[]{}) + url));
            e.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivitySafely(context, e);
        } catch (ActivityNotFoundException notFound) {
            // the target app is missing: fall back to a generic intent
            try {
                Intent e1 = new Intent(StringFog.decrypt(new byte[]{}, new byte[]{}), Uri.parse(StringFog.decrypt(new byte[]{}, new byte[]{}) + url));
                startActivitySafely(context, e1);
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
    }

    /**
     * Share some text
     */
    public static void shareText(Context context, String text) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(StringFog.decrypt(new byte[]{}, new byte[]{}));
        shareIntent.putExtra(StringFog.decrypt(new byte[]{}, new byte[]{}), text);
        shareIntent.setType(StringFog.decrypt(new byte[]{}, new byte[]{}));
        startActivitySafely(context, Intent.createChooser(shareIntent, StringFog.decrypt(new byte[]{}, new byte[]{})));
    }


    public static void startActivitySafely(Context context, Intent shareIntent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (shareIntent == null) {
            return;
        }
        context.startActivity(shareIntent);
    }
}
