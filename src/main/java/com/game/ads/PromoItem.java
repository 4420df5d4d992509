package com.game.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One promo policy. splashImageUrl is the URL of its splash image. The splash and apk are cached
 * under AdManager.cachePath as package name + ".png" / ".apk"; a shipped splash is the asset of
 * the same name.
 */
public class PromoItem {
	public String splashImageUrl;
	public String version;
	private String packageName;
	private int priority;
	
	public String getPackageName() {
		return packageName;
	}
	
	public void setPackageName(String name) {
		packageName = name;
	}
	
	public int getPriority() {
		return priority;
	}
	
	public void setPriority(int value) {
		priority = value;
	}
	
	public boolean isInstalled() {
		return AdManager.isPackageInstalled(packageName);
	}
	
	public String getSplashPath() {
		return AdManager.cachePath + packageName + ".png";
	}
	
	public boolean hasSplashFile() {
		return AdManager.isCachedFileValid(getSplashPath());
	}
	
	public boolean hasApkFile() {
		return AdManager.isCachedFileValid(AdManager.cachePath + packageName + ".apk");
	}
	
	public boolean hasSplashImage(Context context) {
		try {
			context.getAssets().open(packageName + ".png").close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * Returns null when the asset is missing.
	 */
	public Bitmap loadSplashBitmap(Context context) {
		try {
			InputStream is = context.getAssets().open(packageName + ".png");
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			is.close();
			return bitmap;
		} catch (IOException e) {
			return null;
		}
	}
	
	/**
	 * Package names listed one a line in "install.list" in the folder above cachePath, where
	 * initCacheDir does not delete small files. Empty when the file is absent.
	 */
	public static List loadInstallList() {
		List list = new ArrayList();
		File file = new File(new File(AdManager.cachePath).getParentFile(), "install.list");
		try {
			BufferedReader reader = new BufferedReader(new FileReader(file));
			String line;
			while ((line = reader.readLine()) != null) {
				list.add(line);
			}
			reader.close();
		} catch (IOException e) {
		}
		return list;
	}
	
}
