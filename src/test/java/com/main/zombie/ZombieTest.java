/*
 * Robolectric tests that start the zombie activity and check its effects against the stubbed ad,
 * games and analytics libraries. The tests cover startup wiring, the daily reminder alarm,
 * leaderboard sign-in, back-key handling of a shown interstitial, ad reloads across pause and
 * resume, and quitting. Most checks read side effects rather than return values: the view tree,
 * the latest dialog, the next scheduled alarm, started activities, and log lines counted under a
 * tag. Work that the stubs post only runs when the main looper is idled, so each assertion on a
 * callback comes after an idle call. The controller field is shared between launch() and end(), so
 * the last activity a test starts is torn down after the test.
 */
package com.main.zombie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;

import com.game.ads.SplashDialog;
import com.game.ads2.AdSdk;
import com.game.zombiehunter.devilcrush.R;

import org.cocos2dx.game.AlarmReceiver;
import org.cocos2dx.game.SdkListener;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ZombieTest {
    /**
     * Robolectric's application for this test. The preferences, alarms and notifications read
     * through it are app-wide, so they are the same ones any activity of this app sees.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the activity from the latest launch() so that end() can destroy it. Each launch()
     * overwrites it.
     */
    private ActivityController<zombie> controller;

    /**
     * setup() runs create, start, postCreate, resume and visible. The idle then runs anything
     * posted to the main looper during startup, such as the stubs' load callbacks, so the caller's
     * assertions see their effects.
     */
    private zombie launch() {
        controller = Robolectric.buildActivity(zombie.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @After
    public void end() {
        // Null when a test never launches the activity, as in the reminder test.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Editor for the online-parameter preference file. Callers put JSON strings under keys such as
     * "policy", "ad" and "id". commit() writes synchronously, so the values are stored before the
     * launch() that follows.
     */
    private SharedPreferences.Editor params() {
        return app.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).edit();
    }

    /**
     * Counts the lines logged under a tag whose message starts with the prefix. An empty prefix
     * counts every line for the tag. Counts build up over the whole test unless ShadowLog.clear()
     * is called first.
     */
    private static long logged(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith(start)).count();
    }

    /**
     * The earliest alarm still scheduled on the shadow alarm manager, or null when none is set.
     */
    private ScheduledAlarm nextAlarm() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
    }

    /**
     * Passes when the alarm fires within one minute of 24 hours after from. For example, from = 0
     * accepts trigger times strictly between 86,340,000 and 86,460,000 ms. The slack covers the
     * gap between taking from and the code reading its own clock.
     */
    private static void assertAboutADayOn(long from, ScheduledAlarm alarm) {
        assertTrue(Math.abs(alarm.triggerAtTime - from - 24L * 3600 * 1000) < 60000);
    }

    @Test
    public void startSetsUpTheSdkShowsThePromoAndSendsFirstRunEventsOnce() throws Exception {
        // Mounts external storage and writes a 2000-byte file named after the same package that
        // the policy JSON lists. This is the state in which the test expects the SplashDialog
        // after launch.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File cache = new File(Environment.getExternalStorageDirectory(), "Android/data/sys");
        cache.mkdirs();
        Files.write(new File(cache, "com.example.promo.png").toPath(), new byte[2000]);
        params().putString("policy", "{\"policy\":[{\"packagename\":\"com.example.promo\",\"allocation\":\"1\"}]}").commit();
        // Taken just before launch, so the one-day check measures from the moment startup begins.
        long now = System.currentTimeMillis();
        zombie game = launch();
        assertTrue(((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertTrue(AdSdk.getInstance().getConfig() instanceof SdkListener);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SplashDialog);
        assertAboutADayOn(now, nextAlarm());
        // Destroying and launching a second time checks the first-run events. After two starts,
        // each of the two analytics messages must appear exactly once, so the second start must
        // not send them again.
        controller.pause().stop().destroy();
        launch();
        assertEquals(1, logged("MobclickAgent", "installgp: false"));
        assertEquals(1, logged("MobclickAgent", "lan: en"));
    }

    @Test
    public void reminderPostsItsNotificationAndSchedulesTheNextOne() {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // An intent with no data is expected to post nothing and schedule nothing. Only the call
        // whose data is the "Start" URI posts one notification and schedules the next reminder.
        new AlarmReceiver().onReceive(app, new Intent());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertNull(nextAlarm());
        // Taken right before the second onReceive, so the one-day check measures from that call.
        long now = System.currentTimeMillis();
        new AlarmReceiver().onReceive(app, new Intent().setData(Uri.parse("Start")));
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertAboutADayOn(now, nextAlarm());
        assertEquals(1, logged("MobclickAgent", "openappbynotify"));
    }

    @Test
    public void leaderboardSignsInFirstAndOpensOnceConnected() {
        // The first submitScore and showLeaderboard run with no store app installed. The stub
        // client's connect therefore fails on idle, and the player stays signed out.
        zombie game = launch();
        game.submitScore(10);
        game.showLeaderboard();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(game.isSignedIn());
        // Installing a package under the store app's name makes the stub client's next connect
        // succeed.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(store);
        game.showLeaderboard();
        // Nothing has started yet because the stub connects inside a posted runnable. The
        // leaderboard intent appears only after idling, once onConnected has run.
        assertNull(shadowOf(game).getNextStartedActivityForResult());
        shadowOf(Looper.getMainLooper()).idle();
        Intent board = shadowOf(game).getNextStartedActivityForResult().intent;
        assertEquals(game.getString(R.string.leaderboard_mission_top), board.getStringExtra("leaderboardId"));
        // The first submitScore ran while disconnected, so the stub logged nothing. Once
        // connected, one submit gives exactly one "Games" line.
        assertEquals(0, logged("Games", ""));
        game.submitScore(10);
        assertEquals(1, logged("Games", ""));
    }

    @Test
    public void backKeyClosesAShownChartboostAdBeforeTheGame() {
        // Sets Chartboost interstitials to 1 and supplies a non-empty app id and signature, which
        // the stub's cacheInterstitial needs to succeed.
        params().putString("ad", "{\"interstitialChartboost\":1}")
                .putString("id", "{\"chartboostAppId\":\"a\",\"chartboostSignature\":\"s\",\"chartboostLocation\":\"L\"}")
                .commit();
        zombie game = launch();
        AdSdk.getInstance().showInterstitialAd(null);
        shadowOf(Looper.getMainLooper()).idle();
        // The first back press is taken by the shown ad, since the stub's onBackPressed returns
        // true, so the activity keeps running. The second press, with no ad shown, finishes it.
        game.onBackPressed();
        assertFalse(game.isFinishing());
        game.onBackPressed();
        assertTrue(game.isFinishing());
    }

    @Test
    public void pauseDropsQueuedReloadsAndResumeQueuesThemAgain() {
        launch();
        // Clearing the log after pause leaves only lines written later. A minute of idle time
        // while paused must log no "admobInterstitialViewState" line; a minute after resume must
        // log at least one.
        controller.pause();
        ShadowLog.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(0, logged("AdSdk", "admobInterstitialViewState"));
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(logged("AdSdk", "admobInterstitialViewState") > 0);
    }

    @Test
    public void quitEndsTheGame() {
        zombie game = launch();
        // Although the call is static and takes no activity, it is expected to finish the running
        // game.
        zombie.shutdownSdk();
        assertTrue(game.isFinishing());
    }
}
