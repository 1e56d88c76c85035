package com.android.download.untils;

import android.widget.Toast;

import app.core.AdManager;

import me.drakeet.support.toast.ToastCompat;

public class ToastUtils {
    public static void showLongToast(String text){
        try {
            ToastCompat.makeText(AdManager.getInstance(),text,Toast.LENGTH_LONG).show();

        }catch (Throwable ignored){

        }
    }
    public static void showLongToastRes(int text){
        try {
            ToastCompat.makeText(AdManager.getInstance(), AdManager.getInstance().getResources().getString(text),Toast.LENGTH_LONG).show();

        }catch (Throwable ignored){

        }
    }
    public static void showShortToastRes(int text){
        try {
            ToastCompat.makeText(AdManager.getInstance(), AdManager.getInstance().getResources().getString(text),Toast.LENGTH_SHORT).show();

        }catch (Throwable ignored){

        }
    }
    public static void showShortToast(String text){
        try {
            ToastCompat.makeText(AdManager.getInstance(),text,Toast.LENGTH_SHORT).show();

        }catch (Throwable ignored){

        }
    }

}
