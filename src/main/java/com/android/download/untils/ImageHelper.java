package com.android.download.untils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.download.music.mp3.downloader.free.lagu.song.app.R;

public class ImageHelper {


    public static void loadImage(ImageView imageView, String url, Context context, int width,int height) {
        try {
            if(width>0 && height>0) {
                Glide.with(imageView.getContext())
                        .load(url)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ic_music)
                                .error(R.drawable.ic_music).override(Utils.dpToPx(context, width), Utils.dpToPx(context, height)))
                        .into(imageView);
            }else {
                Glide.with(imageView.getContext())
                        .load(url)
                        .apply(  new RequestOptions()
                                .placeholder(R.drawable.ic_music)
                                .error(R.drawable.ic_music))
                        .into(imageView);
            }

        }catch (Throwable e){
            imageView.setImageResource(R.drawable.ic_music);

        }
    }
}
