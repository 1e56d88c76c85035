package eyy;

import com.applovin.sdk.AppLovinSdk;

public class EYY {
    /**
     * These defaults hold until something replaces config, and canShowAd reads ad from it.
     */
    public static Config config = new Config();
    /**
     * Set in AdManager.onCreate and null before that.
     */
    public static AppLovinSdk appLovinSdk;
    private static final EYY instance = new EYY();

    public static class Config {
        public boolean ad = true;
        // show the download interstitial on every dl_pop-th download; 0 or 1 shows it on each one
        public int dl_pop;
        public String pipeua = "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:128.0) Gecko/20100101 Firefox/128.0";
    }

    public static EYY getInstance() {
        return instance;
    }

    public boolean canShowAd() {
        return config.ad;
    }
}
