/*
 * Tests SplashDialog on a Robolectric activity for a promo with package p.x, finding its views by
 * resource name.
 */
package com.game.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashDialogTest {
	Activity act = Robolectric.buildActivity(Activity.class).setup().get();
	PromoItem promo = new PromoItem();

	SplashDialog show() {
		promo.setPackageName("p.x");
		SplashDialog d = new SplashDialog(act, promo);
		d.show();
		return d;
	}

	View view(SplashDialog d, String name) {
		return d.findViewById(act.getResources().getIdentifier(name, "id", act.getPackageName()));
	}

	@Test
	public void touchOpensStorePageAndCloseButtonCloses() {
		SplashDialog d = show();
		view(d, "imagesp").dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertFalse(d.isShowing());
		assertTrue(d.closed);
		assertEquals("market://details?id=p.x", shadowOf(act).getNextStartedActivity().getDataString());
		assertEquals(act.getPackageName() + ".REWARD",
				shadowOf(act.getApplication()).getBroadcastIntents().get(0).getAction());
		d = show();
		view(d, "closebutton").performClick();
		assertFalse(d.isShowing());
		assertTrue(d.closed);
	}

	/**
	 * Runs DismissTimer on its own thread twice, first for a dialog not marked closed and then for
	 * one marked closed. Only the dialog that is not marked gets dismissed.
	 */
	@Test
	public void timerDismissesUnlessClosed() throws Exception {
		for (boolean closed : new boolean[] {false, true}) {
			SplashDialog d = show();
			d.closed = closed;
			DismissTimer timer = new DismissTimer(d);
			Thread t = new Thread(timer);
			t.start();
			// Calling notifyAll on the timer's monitor between 10 ms joins, until the thread ends,
			// cuts short any wait the timer makes on itself.
			while (t.isAlive()) {
				synchronized (timer) {
					timer.notifyAll();
				}
				t.join(10);
			}
			// Running the main looper's queue lets a posted dismissal take effect before the
			// check.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(closed, d.isShowing());
		}
	}
}
