/*
 * Full-screen dialog that shows a promotion item's splash image. Its style, layout and view ids
 * are looked up by name in the host app's resources at runtime. A touch on the image goes to
 * SplashTouchListener, the close button to CloseClickListener, and show starts a DismissTimer
 * thread that dismisses it after 20 seconds. The package-private closed flag is shared by all
 * three.
 */
package com.game.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public final class SplashDialog extends Dialog {
	
	private Context context;
	boolean closed;
	
	/**
	 * Left empty so the back key does not dismiss the dialog.
	 */
	@Override
	public final void onBackPressed() {
	}
	
	@Override
	public final void show() {
		super.show();
		showThread = new Thread(new DismissTimer(this));
		// The timer starts only if closed is false. Show then clears closed, so right after a user
		// close the next show runs without a timer, and the show after that gets one again.
		if (!closed) {
			showThread.start();
		}
		closed = false;
	}
	
	private Thread showThread;
	
	public SplashDialog(Context context, PromoItem promoItem) {
		// getIdentifier returns 0 for a missing name, and a theme id of 0 falls back to the
		// default dialog theme.
		super(
				context,
				context.getResources().getIdentifier("Dialog_Fullscreen",
						"style", context.getPackageName()));
		closed = false;
		this.context = context;
		setContentView(context.getResources().getIdentifier("dialog_layout",
				"layout", context.getPackageName()));
		ImageView image = findViewById(context.getResources()
				.getIdentifier("imagesp", "id", context.getPackageName()));

		BitmapDrawable drawable = null;
		// Prefers the downloaded file at getSplashPath and otherwise uses loadSplashBitmap.
		if (promoItem.hasSplashFile()) {
			drawable = new BitmapDrawable(context.getResources(),
					promoItem.getSplashPath());
		} else {
			drawable = new BitmapDrawable(promoItem.loadSplashBitmap(context));
		}
		// setBackground exists only from API 16; older devices use the earlier method.
		if (android.os.Build.VERSION.SDK_INT < 16) {
			image.setBackgroundDrawable(drawable);
		} else {
			image.setBackground(drawable);
		}

		image.setOnTouchListener(new SplashTouchListener(this, context,
				promoItem));
		
		ImageView closeView = findViewById(context.getResources()
				.getIdentifier("closebutton", "id", context.getPackageName()));
		closeView.setOnClickListener(new CloseClickListener(this));
	}
	
}
