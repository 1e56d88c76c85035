package com.android.download.googleads;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/** Shown while an ad is about to appear. */
public class AdLoadingDialog extends Dialog {
    public AdLoadingDialog(Activity activity) {
        super(activity);
        // Back presses and outside taps don't close it, so whoever shows it must dismiss it.
        setCancelable(false);
        setContentView(new ProgressBar(activity));
    }
}
