/*
 * Drives AdSdk on a Robolectric activity. start seeds the online-config preferences with ad
 * weights, network ids and a promo policy before init runs. The main looper is run by hand, a
 * main-thread Handler records the what code of each message it gets, and analytics events are read
 * back from the MobclickAgent log tag. tearDown destroys the singleton so that each test gets its
 * own SDK.
 */
package com.game.ads2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.game.ads.ExitDialog;
import com.game.ads.SplashDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
    /**
     * One promo, com.x.promo, with weight 5. Tests pass an empty string instead when they want no
     * policies.
     */
    static final String POLICY = "{\"policy\":[{\"packagename\":\"com.x.promo\",\"allocation\":\"5\"}]}";
    Activity activity;
    /**
     * Holds the what codes that recorder receives and, in the dialog test, the objects passed to
     * the click callbacks.
     */
    final List<Object> got = new ArrayList<>();
    final Handler recorder = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message m) {
            got.add(m.what);
        }
    };

    /**
     * Builds a fresh activity and commits the "ad", "id" and "policy" JSON under
     * umeng_online_config, so that AdSdk.init finds them.
     */
    AdSdk start(String ad, String policy) {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        String ids = "{\"admobBannerId\":\"a\",\"admobInterstitialId\":\"a\",\"inmobiAppId\":\"i\","
                + "\"inmobiInterstitialId\":\"i\",\"qqAppId\":\"q\",\"qqBannerPosId\":\"q\",\"qqInterstitialPosId\":\"q\","
                + "\"chartboostAppId\":\"c\",\"chartboostSignature\":\"c\",\"chartboostLocation\":\"c\"}";
        activity.getSharedPreferences("umeng_online_config", 0).edit()
                .putString("ad", ad).putString("id", ids).putString("policy", policy).commit();
        return AdSdk.init(activity, new AdSettings(), "l", "TViNWY2NjhlMGY1NWFkZmY4MDAzZjJ", "N", "google");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives the latest MobclickAgent log message, which trackEvent("e") writes as "e: e".
     */
    static String lastEvent() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MobclickAgent");
        return logs.get(logs.size() - 1).msg;
    }

    /**
     * Offers count as available only while this store package is installed.
     */
    void installMarket() {
        PackageInfo market = new PackageInfo();
        market.packageName = "com.android.vending";
        shadowOf(activity.getPackageManager()).installPackage(market);
    }

    @After
    public void tearDown() {
        if (AdSdk.getInstance() != null) {
            AdSdk.getInstance().destroy();
        }
    }

    /**
     * Inmobi and qq each have weight 1, but blanking the admob and qq ids lets only inmobi load.
     * Inmobi becomes the child, and admob is left needing a reload with 10001 queued.
     */
    @Test
    public void bannerShowsLoadedNetworkSwapsOnPollRetriesAndHides() {
        AdSdk sdk = start("{\"bannerInmobi\":1,\"bannerQq\":1}", "");
        sdk.getConfig().setAdmobBannerId("");
        sdk.getConfig().setQqBannerPosId("");
        sdk.showBanner(0, null);
        idle();
        BannerView banner = sdk.banner;
        assertSame(banner.inmobiBanner, banner.getChildAt(0));
        assertTrue(banner.admobState.needsReload() && banner.handler.hasMessages(10001));

        // Restoring the qq id and reparsing with bannerQq alone lets the six-minute clock jump
        // load qq. Message 10005 then swaps to the qq banner as the only child.
        sdk.getConfig().setQqBannerPosId("q");
        com.game.ads.AdConfig.getInstance().parseConfig("{\"bannerQq\":1}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        assertTrue(banner.qqState.isLoaded());
        banner.handler.sendEmptyMessage(10005);
        idle();
        assertSame(banner.qqBanner, banner.getChildAt(0));
        assertEquals(1, banner.getChildCount());

        // setBannerShown hides the banner with INVISIBLE, so it keeps its layout space.
        sdk.setBannerShown(false);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        sdk.setBannerShown(true);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    /**
     * showInterstitialAd returns false before onStart. After onStart and a show, the recorder
     * holds 10014 three times and then 10013, in that order.
     */
    @Test
    public void interstitialTellsCachedThenShowsPickedNetwork() {
        AdSdk sdk = start("{\"interstitialAdmob\":1}", "");
        assertFalse(sdk.showInterstitialAd(recorder));
        sdk.onStart();
        idle();
        sdk.showInterstitialAd(recorder);
        idle();
        assertEquals(List.of(10014, 10014, 10014, 10013), got);
    }

    /**
     * With a policy and a store app, openAppMarket opens the promo's market URL, sends
     * <package>.REWARD and logs openAppDescription.
     */
    @Test
    public void offersOpenPromoStorePageAndTellHandler() {
        AdSdk sdk = start("{}", POLICY);
        installMarket();
        assertTrue(sdk.isOfferReady());
        AdManager.getInstance().openAppMarket();
        idle();
        assertEquals("market://details?id=com.x.promo", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(activity.getPackageName() + ".REWARD",
                shadowOf(activity.getApplication()).getBroadcastIntents().get(0).getAction());
        assertEquals("openAppDescription: openAppDescription", lastEvent());

        // showOffer sets recorder as the offers' handler and opens the store, and showOfferWall
        // reuses that handler. Each opening adds 10031 and then 10032.
        sdk.showOffer(recorder);
        sdk.showOfferWall();
        idle();
        assertEquals(List.of(10031, 10032, 10031, 10032), got);
        // After clearOfferHandler the wall still starts an activity, but the recorder stays at 4
        // entries.
        sdk.clearOfferHandler(recorder);
        sdk.showOfferWall();
        idle();
        assertEquals(4, got.size());
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * With no image cached, showClickDialog falls back to a quit AlertDialog whose positive button
     * passes its own view to the callback. The promo dialog's negative button only dismisses.
     */
    @Test
    public void clickDialogShowsExitDialogOrFallsBackToPromoDialog() throws Exception {
        AdSdk sdk = start("{}", POLICY);
        sdk.showClickDialog(got::add);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to quit the game?", shadowOf(dialog).getMessage());
        View exit = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        exit.performClick();
        idle();
        assertEquals(List.of(exit), got);

        sdk.showPromoDialog(got::add);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, got.size());

        // Nine bytes in com.x.promo.png are enough for showClickDialog to show an ExitDialog,
        // whose exit_button calls the callback and closes the dialog.
        Files.write(new File(com.game.ads.AdManager.cachePath + "com.x.promo.png").toPath(), new byte[9]);
        sdk.showClickDialog(got::add);
        ExitDialog exitDialog = (ExitDialog) ShadowDialog.getLatestDialog();
        exitDialog.findViewById(activity.getResources().getIdentifier("exit_button", "id", activity.getPackageName())).performClick();
        assertFalse(exitDialog.isShowing());
        assertEquals(2, got.size());
    }

    /**
     * showFullscreenAd shows nothing until the promo's image is cached. Once a 4 by 4 PNG is
     * written there, it shows a SplashDialog.
     */
    @Test
    public void fullscreenAdShowsSplashOfPromoWithImage() throws Exception {
        AdSdk sdk = start("{}", POLICY);
        sdk.showFullscreenAd();
        assertNull(ShadowDialog.getLatestDialog());
        try (FileOutputStream out = new FileOutputStream(com.game.ads.AdManager.cachePath + "com.x.promo.png")) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        sdk.showFullscreenAd();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SplashDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * With tip at 0, isAdAvailable is false, and reparsing with tip at 100 makes it true. A second
     * toast cancels the first, and finishActivity finishes the activity.
     */
    @Test
    public void smallCalls() {
        start("{\"tip\":0}", "");
        AdSdk.showToast("a");
        Toast first = AdSdk.toast;
        AdSdk.showToast("b");
        assertTrue(shadowOf(first).isCancelled());
        assertEquals("b", ShadowToast.getTextOfLatestToast());
        AdSdk.trackEvent("e");
        assertEquals("e: e", lastEvent());
        assertFalse(AdSdk.isAdAvailable());
        com.game.ads.AdConfig.getInstance().parseConfig("{\"tip\":100}");
        assertTrue(AdSdk.isAdAvailable());
        assertTrue(AdSdk.isSupported());
        AdSdk.finishActivity();
        assertTrue(activity.isFinishing());
    }

    /**
     * An empty policy leaves offers unavailable. onDataReceived then applies the bannerQq weight,
     * the qqAppId and the policy from one payload.
     */
    @Test
    public void onlineParamsApplyWeightsIdsAndPolicies() throws Exception {
        AdSdk sdk = start("{}", "");
        installMarket();
        assertFalse(AdManager.isAvailable());
        activity.getSharedPreferences("umeng_online_config", 0).edit().putString("policy", POLICY).commit();
        new OnlineConfigListener(activity).onDataReceived(new JSONObject()
                .put("ad", "{\"bannerQq\":7}").put("id", "{\"qqAppId\":\"z\"}").put("policy", POLICY));
        assertEquals(7, com.game.ads.AdConfig.getInstance().getBannerQq());
        assertEquals("z", sdk.getConfig().getQqAppId());
        assertTrue(AdManager.isAvailable());
    }

    /**
     * A new AdState is at state 0 and, like LOADING, is neither loaded nor due for a reload.
     * LOADED is loaded only, and FAILED needs a reload only.
     */
    @Test
    public void adStateRules() {
        AdState state = new AdState();
        assertEquals(0, state.getState());
        assertFalse(state.isLoaded() || state.needsReload());
        state.setState(AdState.LOADING);
        assertFalse(state.isLoaded() || state.needsReload());
        state.setState(AdState.LOADED);
        assertTrue(state.isLoaded() && !state.needsReload());
        state.setState(AdState.FAILED);
        assertTrue(!state.isLoaded() && state.needsReload());
    }

    /**
     * A network with no weight is never chosen. Ten updateView calls keep inmobi current, and an
     * interstitial weighted only to qq sends just 10011.
     */
    @Test
    public void weightOfZeroLeavesNetworkOut() {
        AdSdk sdk = start("{\"bannerInmobi\":1,\"interstitialQq\":1}", "");
        sdk.showBanner(0, null);
        idle();
        for (int i = 0; i < 10; i++) {
            sdk.banner.updateView();
            assertSame(sdk.banner.inmobiBanner, sdk.banner.currentView);
        }
        sdk.showInterstitialAd(recorder);
        idle();
        assertEquals(List.of(10011), got);
    }

    /**
     * Offers need all three of the policy, an installed store app and an active network, and
     * removing the network turns them off.
     */
    @Test
    public void offersAvailableNeedPolicyMarketAndNetwork() {
        start("{}", POLICY);
        assertFalse(AdManager.isAvailable());
        installMarket();
        assertTrue(AdManager.isAvailable());
        shadowOf(activity.getApplicationContext().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(AdManager.isAvailable());
    }

    /**
     * showBanner runs first so that sdk.interstitial and sdk.banner exist. An interstitial onFail
     * of 399 queues no 10003, but 400 does.
     */
    @Test
    public void qqRetryCodes() {
        AdSdk sdk = start("{}", "");
        sdk.showBanner(0, null);
        idle();
        Handler retries = sdk.interstitial.uiHandler;
        QqInterstitialListener interstitial = new QqInterstitialListener(sdk.interstitial);
        interstitial.onFail(399);
        assertFalse(retries.hasMessages(10003));
        interstitial.onFail(400);
        assertTrue(retries.hasMessages(10003));

        // After onNoAd(400), a 10003 is still pending once the clock has moved 29 retry delays.
        // onNoAd(1) plus one more delay leaves none pending and qq loaded.
        BannerView banner = sdk.banner;
        new QqBannerListener(banner).onNoAd(400);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdConfig.RETRY_DELAY_MS * 29));
        assertTrue(banner.handler.hasMessages(10003));
        new QqBannerListener(banner).onNoAd(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdConfig.RETRY_DELAY_MS));
        assertFalse(banner.handler.hasMessages(10003));
        assertTrue(banner.qqState.isLoaded());
    }
}
