/*
 * Starts the zombie activity under Robolectric and lets queued main-thread work and a background
 * read settle. It then prints the activity's content views, the latest showing dialog and the next
 * scheduled alarm. Output goes to stdout only; nothing is asserted.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;

import com.main.zombie.zombie;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

/**
 * The start: launches the game activity under Robolectric and prints what came up.
 * Run with: mvn -q test -Dtest=GameStart
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    @Test
    public void start() throws Exception {
        zombie game = Robolectric.buildActivity(zombie.class).setup().get();
        // Runs the tasks that setup posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // Online params pushed from umeng.config.url arrive from a background read.
        Thread.sleep(500);
        // Idles again so that results posted from the background thread during the sleep are run.
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup content = game.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            System.out.println("content view: " + content.getChildAt(i));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Prints "none" when no dialog was created or when the latest one is no longer showing.
        System.out.println("dialog: " + (dialog != null && dialog.isShowing() ? dialog : "none"));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(
                (AlarmManager) game.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // triggerAtTime is in epoch milliseconds, so Date prints it as wall-clock time.
        System.out.println("reminder alarm: " + (alarm == null ? "none" : new Date(alarm.triggerAtTime)));
    }
}
