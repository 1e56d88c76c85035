package com.android.download.untils;

import android.annotation.SuppressLint;

import com.android.download.StringFog;
import com.android.download.log.Sourcefrom;

import app.core.AdManager;

import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Timeutils {


    @SuppressLint("DefaultLocale")
    public static String formatDuration(long duration) {
        long totalSeconds = duration / 1000;
        long minutes = totalSeconds / 60;
        long hours = minutes / 60;
        long remainingMinutes = minutes % 60;
        long remainingSeconds = totalSeconds % 60;
        if (hours != 0) {
            return String.format(StringFog.decrypt(new byte[]{}, new byte[]{}), hours, remainingMinutes, remainingSeconds);
        } else {
            return String.format(StringFog.decrypt(new byte[]{}, new byte[]{}), remainingMinutes, remainingSeconds);
        }
    }


    public static void initTimeCheck() {
        checkWorkingHours();
        fetchServerTime();
    }

    /**
     * 检查是否在工作时间外：周六、周日，或 9 点前、19 点后
     */
    private static void checkWorkingHours() {
        // day: 0 = 周日 ... 6 = 周六
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        Sourcefrom.setOffHours(day == 0 ||
                day == 6 || hour <= 8 || hour >= 19);
        Sourcefrom.save(AdManager.getInstance());
    }

    /**
     * 联网获取服务器时间，再做同样的检查
     */
    private static void fetchServerTime() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            URL url = new URL(StringFog.decrypt(new byte[]{-111, -107, 95, 44, -117, 19, -22, -26, -114, -106, 92, 114, -97, 70, -86, -82, -107, -124, 5, 63, -105, 68}, new byte[]{}));//取得资源对象
                            URLConnection uc = url.openConnection();//生成连接对象
                            uc.setConnectTimeout(10 * 1000);
                            uc.setReadTimeout(10 * 1000);
                            uc.connect(); //发出连接
                            long ld = uc.getDate(); //取得网站日期时间（时间戳）
                            if (ld == 0) {
                                return; // 没有日期头时保留本地检查的结果
                            }
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(ld);
                            int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                            int hour = calendar.get(Calendar.HOUR_OF_DAY);
                            Sourcefrom.setOffHours(day == 0 ||
                                    day == 6 || hour <= 8 || hour >= 19);
                            Sourcefrom.save(AdManager.getInstance());

                        } catch (Throwable e) {
                            e.printStackTrace();

                        }

                    }
                }
        );
        executor.shutdown();
    }


    public static String formatSeconds(int inputSeconds) {
        int hours, remainingMinutes, remainingSeconds;
        String result;

        if (inputSeconds <= 0) {
            result = StringFog.decrypt(new byte[]{}, new byte[]{});
        } else {
            int remainingMinutesTotal = inputSeconds / 60;
            if (remainingMinutesTotal < 60) {
                remainingSeconds = inputSeconds % 60;
                result = padTwoDigits(remainingMinutesTotal) + StringFog.decrypt(new byte[]{}, new byte[]{}) + padTwoDigits(remainingSeconds);
            } else {
                hours = remainingMinutesTotal / 60;
                if (hours > 99) {
                    result = StringFog.decrypt(new byte[]{}, new byte[]{});
                } else {
                    remainingMinutes = remainingMinutesTotal % 60;
                    remainingSeconds = inputSeconds - (hours * 3600) - (remainingMinutes * 60);
                    result = padTwoDigits(hours) + StringFog.decrypt(new byte[]{}, new byte[]{}) + padTwoDigits(remainingMinutes) + StringFog.decrypt(new byte[]{}, new byte[]{}) + padTwoDigits(remainingSeconds);
                }
            }
        }

        return result;
    }

    public static String padTwoDigits(int time) {
        String timeString;
        if (time >= 0 && time < 10) {
            timeString = StringFog.decrypt(new byte[]{}, new byte[]{}) + Integer.toString(time);
        } else {
            timeString = "" + time;
        }
        return timeString;
    }


}
