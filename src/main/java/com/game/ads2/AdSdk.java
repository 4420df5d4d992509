/*
 * Acts as the central entry point that the host activity drives through its lifecycle. init builds
 * the single instance once. It loads settings, starts analytics and the remote ad and id
 * configuration, may show a promo splash, starts Chartboost, and creates the interstitial, offer
 * and store-link managers. Show requests post small Runnable tasks to the activity's UI thread,
 * and lifecycle calls are forwarded to each network and manager. The static activity and instance
 * are read across the package, so init must come before any other call, and destroy clears both.
 */
package com.game.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.game.ads.PromoItem;
import com.game.ads.ReminderScheduler;
import com.game.ads.SplashDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.update.UmengUpdateAgent;

public final class AdSdk {
    private static  AdSdk instance = null;
    static Activity activity;
    static Toast toast = null;
    OfferManager offers;
    private AdSettings config;
    BannerView banner = null;
    InterstitialManager interstitial = null;
    private ChartboostDelegate chartboostDelegate = null;


    public static AdSdk getInstance() {
        return instance;
    }

    /**
     * Every call rebinds the static activity, but the setup below runs only while no instance
     * exists. On a repeat call, the settings, key parts and channel passed in are ignored.
     */
    public static AdSdk init(Activity activity, AdSettings adSetting, String keyPart1, String keyPart2, String keyPart3, String channel) {
        AdSdk.activity = activity;
        if (instance == null) {
            // instance and config are set first because BannerView and the interstitial loaders
            // read AdSdk.getInstance().getConfig() while they are being built.
            instance = new AdSdk();
            instance.config = adSetting;
           AdConfig.init(instance.config);
            // Analytics starts before the online parameters "ad" and "id" are read. Their values
            // seed the weight and id configuration, which OnlineConfigListener updates when fresh
            // data arrives.
            initAnalytics(activity);
            String adConfig = UMGameAgent.getConfigParams(activity, "ad");
            new com.game.ads.AdConfig(activity, adConfig);
            String adIdConfig = UMGameAgent.getConfigParams(activity, "id");
            new com.game.ads.AdIdConfig(activity, adIdConfig);
            // The policy store must exist before a promo is picked. The splash appears only if the
            // picked promo has a splash file or image.
            com.game.ads.AdManager.getOrCreate(activity);
            PromoItem promo = com.game.ads.AdManager.pickRandomAvailablePolicy();
            if (promo != null && (promo.hasSplashFile() || promo.hasSplashImage(activity))) {
                new SplashDialog(activity, promo).show();
            }
           Chartboost.startWithAppId(activity, instance.config.getChartboostAppId(), instance.config.getChartboostSignature());
           Chartboost.setLoggingLevel(CBLogging.Level.ALL);
           instance.chartboostDelegate = new ChartboostListener(instance);
           Chartboost.setDelegate(instance.chartboostDelegate);
           Chartboost.onCreate(activity);
            // The interstitial manager starts its AdMob, InMobi and QQ loads on creation, so it is
            // built after the config and Chartboost setup.
            instance.interstitial = InterstitialManager.getInstance(activity);
            instance.offers = OfferManager.init(activity);
            AdManager.init(activity);
            // The update app key is passed in as three Base64 pieces, joined in reverse order
            UmengUpdateAgent.setAppkey(new String(Base64.decode(keyPart3 + keyPart2 + keyPart1, Base64.DEFAULT)));
            UmengUpdateAgent.setChannel(channel);
            activity.runOnUiThread(new SdkInitTask(instance));
            // The install and language events are logged once. The "first" flag is written only
            // after both events are sent, and only when a network is available, so an offline
            // first launch sends them on a later init.
            if (com.game.ads.AdManager.isNetworkAvailable(activity)) {
                SharedPreferences preferences = activity.getSharedPreferences("um", Context.MODE_PRIVATE);
                if (!preferences.getBoolean("first", false)) {
                    boolean installedStatus = com.game.ads.AdManager.isHostAppInstalled(activity);
                    MobclickAgent.onEvent(activity, "installgp", installedStatus ? "true" : "false");
                    MobclickAgent.onEvent(activity, "lan", ReminderScheduler.getLanguage(activity));
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.putBoolean("first", true);
                    edit.commit();
                }
            }
            ReminderScheduler.createInstance(activity);
        }
        return instance;
    }

    public static void initAnalytics(Context context) {
        UMGameAgent.init(context);
        UMGameAgent.updateOnlineConfig(context);
        UMGameAgent.setOnlineConfigureListener(new OnlineConfigListener(context));
    }

    public static void showToast(String msg) {
        activity.runOnUiThread(new ToastTask(msg));
    }

    /**
     * The argument is not used. The interstitial manager's handler becomes null, so its notify
     * methods send nothing until showInterstitial passes a new handler.
     */
    public final void clearInterstitialHandler(Handler listener) {
        this.interstitial.setHandler(null);
    }

    /**
     * Returns false for a null or empty name, and for any exception from the lookup, such as the
     * NameNotFoundException raised when the package is absent.
     */
    private static boolean isPackageInstalled(Context context, String packageName) {

        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public final void showClickDialog(View.OnClickListener listener) {
        activity.runOnUiThread(new ClickActionTask(this, listener));
    }

    public final void setBannerShown(boolean shown) {
        activity.runOnUiThread(new BannerVisibilityTask(this, shown));
    }

    public static Activity getActivity() {
        return activity;
    }

    public static void trackEvent(String id) {
        MobclickAgent.onEvent(activity, id, id);
    }


    /**
     * position and listener are ignored. The banner goes at the bottom center, and no listener is
     * passed.
     */
    public final boolean showBanner(int position, Handler listener) {
        // The first call builds the banner, which starts its three network loads. Later calls only
        // re-attach it. The method always returns false.
        if (this.banner == null) {
            instance.banner = new BannerView(activity);
        }
        this.banner.attach(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, null);
        return false;
    }

     public final void showPromoDialog(View.OnClickListener listener) {
        activity.runOnUiThread(new ActionDialogTask(this, listener));
    }

    public final boolean showInterstitialAd(Handler listener) {
        // Returns false immediately because the show happens later inside InterstitialShowTask, so
        // the result says nothing about whether an ad appeared.
        activity.runOnUiThread(new InterstitialShowTask(this, listener));
        return false;
    }

    public final void clearOfferHandler(Handler listener) {
        this.offers.setHandler(null);
    }

    public final void showOffer(Handler listener) {
        activity.runOnUiThread(new OfferShowTask(this, listener));
    }

    public final boolean isOfferReady() {
        return this.offers.isReady();
    }

    /**
     * banner stays null until showBanner runs. interstitial and offers are created by init, so
     * pausing before init completes would fail.
     */
    public final void onPause() {
        if (this.banner != null) {
            this.banner.pause();
        }
        // Drops pending reload messages so no interstitial reload fires while paused. onResume
        // schedules them again.
        this.interstitial.cancelLoads();
        this.offers.onPause();
        UMGameAgent.onPause(activity);
        Chartboost.onPause(activity);
    }

    public static boolean isMarketInstalled(Context context) {
        return isPackageInstalled(context, "com.android.vending");
    }

    public static boolean isSupported() {
        return true;
    }

    public static void onStopSdk() {
        Chartboost.onStop(activity);
    }

    public static void finishActivity() {
        activity.finish();
    }


    public static boolean isAdAvailable() {
        // Delegates to rollTip on the remote ad configuration, which init creates.
        return com.game.ads.AdConfig.getInstance().rollTip();
    }


    public final void onStart() {
        Chartboost.onStart(activity);
        InterstitialManager.preloadChartboost();
        OfferManager.onStart();
    }

    public final void onResume() {
        if (this.banner != null) {
            this.banner.resume();
        }
        this.interstitial.onResume();
        this.offers.onResume();
        UMGameAgent.onResume(activity);
        Chartboost.onResume(activity);
    }

    /**
     * Tears down the download receiver, banner, interstitial, offers, Chartboost and the policy
     * store in turn. Clearing activity and instance last makes getInstance return null, so the
     * next init rebuilds everything. No static helper that uses activity may run before that.
     */
    public final void destroy() {
        if (com.game.ads.DownloadService.getInstance()!= null) {
            com.game.ads.DownloadService.getInstance().registerConnectivityReceiver();
        }
        if (this.banner != null) {
            this.banner.destroy();
        }
        this.interstitial.destroy();
        OfferManager.destroy();
        Chartboost.onDestroy(activity);
        com.game.ads.AdManager.reset();
        activity = null;
        instance = null;
        toast = null;
    }
    public final void showFullscreenAd() {
        activity.runOnUiThread(new FullscreenAdTask(this));
    }

    public final void showOfferWall() {
        activity.runOnUiThread(new OfferWallTask(this));
    }

    public final AdSettings getConfig() {
        return this.config;
    }
}
