/*
 * Reads the locale and country choices from the app's default shared preferences and turns them
 * into NewPipe extractor Localization and ContentCountry objects; the Context is only used to
 * reach those preferences.
 */
package com.android.download.okhttp3.yt;

import android.content.Context;
import android.preference.PreferenceManager;

import com.android.download.StringFog;

import org.schabi.newpipe.extractor.localization.ContentCountry;
import org.schabi.newpipe.extractor.localization.Localization;

public class Constants {

    public static Localization getLocalization(Context context) {
        String localization = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(StringFog.decrypt(new byte[]{}, new byte[]{}),
                        StringFog.decrypt(new byte[]{}, new byte[]{}));
        // The stored code, or the StringFog.decrypt default when no preference is set, is parsed
        // by Localization.fromLocalizationCode.
        return Localization.fromLocalizationCode(localization);
    }

    public static ContentCountry getContentCountry(Context context) {
        String countryCode = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(StringFog.decrypt(new byte[]{}, new byte[]{}),
                        StringFog.decrypt(new byte[]{}, new byte[]{}));
        return new ContentCountry(countryCode);
    }
}
