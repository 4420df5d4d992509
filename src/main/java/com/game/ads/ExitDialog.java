package com.game.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Exit dialog with a promo's splash image. The style, layout and ids are looked up by name in the
 * host package. A tap on the image opens the promo's store page; exit calls the listener given to
 * setOnExitClickListener; cancel only closes it.
 */
public final class ExitDialog extends Dialog {
	
	private View.OnClickListener exitListener;
	
	public ExitDialog(Activity activity, PromoItem promoItem) {
		super(activity, id(activity, "Dialog_Fullscreen", "style"));
		setContentView(id(activity, "exit_dialog_layout", "layout"));
		ImageView image = findViewById(id(activity, "exit_image", "id"));
		if (promoItem.hasSplashFile()) {
			image.setImageDrawable(new BitmapDrawable(activity.getResources(),
					promoItem.getSplashPath()));
		} else {
			image.setImageBitmap(promoItem.loadSplashBitmap(activity));
		}
		image.setOnClickListener(new StoreClickListener(this, activity, promoItem));
		findViewById(id(activity, "exit_button", "id")).setOnClickListener(new View.OnClickListener() {
			public final void onClick(View v) {
				dismiss();
				exitListener.onClick(v);
			}
		});
		findViewById(id(activity, "cancel_button", "id")).setOnClickListener(new View.OnClickListener() {
			public final void onClick(View v) {
				dismiss();
			}
		});
	}
	
	public final void setOnExitClickListener(View.OnClickListener listener) {
		exitListener = listener;
	}
	
	private static int id(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
	
}
