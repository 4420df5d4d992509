/*
 * Holds a process-wide singleton that loads promotion entries from the Umeng online config
 * parameter named by s_paramsName, filters out entries already installed, and picks one by
 * weighted random choice for a splash dialog. The constructor, and later refresh, set the shared
 * static state in order: application context, both lists, the cache directory, a four-thread pool,
 * the parsed policy list and finally DownloadService. The static helpers read s_context and
 * s_policyList, so getOrCreate must have run before them and again after reset. downloadImages
 * queues ImageDownloader tasks, and imageUrls, which those tasks also update, stops one URL from
 * being queued twice while its download is in flight.
 */
package com.game.ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;

import com.umeng.analytics.game.UMGameAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdManager {

	/**
	 * Assigned both in the constructor and in getOrCreate; getInstance returns null until
	 * getOrCreate has run once.
	 */
	private static AdManager s_instance = null;
	private static Context s_context = null;
	/**
	 * The working list: filtered after loading and shrunk again by removeExpiredPolicy before
	 * every pick.
	 */
	private static List s_policyList = null;
	/**
	 * Receives every parsed entry before any filtering, so it keeps items that s_policyList later
	 * drops.
	 */
	private static List s_policyFilterList = null;
	private static ExecutorService s_pool = null;
	/**
	 * Replaced by initCacheDir on construction and refresh; this default holds only before then.
	 */
	public static String cachePath = "/mnt/sdcard/Android/data/sys/";
	/**
	 * Synchronized because pool threads remove URLs while downloadImages adds them on the caller's
	 * thread.
	 */
	public static List imageUrls = Collections.synchronizedList(new ArrayList());
	/**
	 * Used both as the online config key and as the key of the JSON array inside its value.
	 */
	private static String s_paramsName = "policy";
	private static String s_pkgName = "droid.ven";
	
	
	private AdManager(Context context) {
		new NoopHandler(this);
		s_instance = this;
		s_context = context.getApplicationContext();
		s_policyList = new ArrayList();
		s_policyFilterList = new ArrayList();
		initCacheDir();
		s_pool = Executors.newFixedThreadPool(4);
		// The lists must already exist here, because loadPolicyList clears and fills them.
		loadPolicyList(context, s_policyList);
		startDownloadService();
	}
	
	public static AdManager getInstance() {
		return s_instance;
	}
	
	/**
	 * The context is used only when no instance exists yet; later calls ignore it and return the
	 * existing instance.
	 */
	public static AdManager getOrCreate(Context context) {
		if (s_instance == null) {
			s_instance = new AdManager(context);
		}
		return s_instance;
	}
	
	/**
	 * Expects a value like
	 * {"policy":[{"packagename":..,"allocation":"3","splashimgurl":..,"version":..}]}, where only
	 * packagename is required. A missing packagename or a non-numeric allocation throws, which
	 * ends parsing but keeps the entries added so far. The second pass then drops entries that
	 * report themselves installed or that match a package from PromoItem.loadInstallList.
	 */
	private void loadPolicyList(Context context, List list) {
		try {
			String rsps = fetchPolicy(context);
			JSONObject rspsJsonObj = new JSONObject(rsps);
			JSONArray policyArray = rspsJsonObj.getJSONArray(s_paramsName);
			list.clear();
			s_policyFilterList.clear();
			for (int i = 0; i < policyArray.length(); i++) {
				JSONObject jobj = (JSONObject) policyArray.opt(i);
				PromoItem obj = new PromoItem();
				obj.setPackageName(jobj.getString("packagename"));
				if (jobj.has("allocation"))
					obj.setPriority(Integer.valueOf(jobj.getString("allocation")));
				if (jobj.has("splashimgurl"))
					obj.splashImageUrl = jobj.getString("splashimgurl");
				if (jobj.has("version"))
					obj.version = jobj.getString("version");
				list.add(obj);
				s_policyFilterList.add(obj);
			}
			if (rspsJsonObj.has("tableadtime")) {
				Integer.valueOf(rspsJsonObj.getString("tableadtime")).intValue();
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// Reads s_policyList while removing from list; both callers pass s_policyList itself, so
		// they are the same list.
		List installPackages = PromoItem.loadInstallList();
		try {
			for (int i = 0; i < list.size() && list.size() > 0; i++) {
				PromoItem ad = (PromoItem) s_policyList.get(i);
				if (!ad.isInstalled()) {
					for (int j = 0; j < installPackages.size()
							&& installPackages.size() > 0; j++) {
						if (((String) installPackages.get(j)).equals(ad.getPackageName())) {
							// Stepping i back makes the next element, now shifted into slot i, get
							// checked. The match is also removed from installPackages, so with
							// installs [a] and policies [a, a] only the first a is dropped.
							list.remove(i);
							i--;
							installPackages.remove(j);
							break;
						}
					}
				} else {
					list.remove(i);
					i--;
				}
			}
		} catch (Exception e) {
			Log.e("ParseData", "exeFilter e = " + e.toString());
		}
	}
	
	/**
	 * Returns true only when the package manager finds the package; a lookup failure such as an
	 * unknown name gives false. Needs s_context, so it fails after reset.
	 */
	public static boolean isPackageInstalled(String targetPackage) {
		try {
			PackageManager pm = s_context.getPackageManager();
			ApplicationInfo info = pm.getApplicationInfo(targetPackage, 0);
			if (info == null) {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}
	
	/**
	 * Weighted random pick over the remaining entries. Example: priorities 2 and 5 give a total of
	 * 7 and res in 0..6. Res 0 to 1 picks the first entry, 2 to 6 the second. Returns null when
	 * the list is empty or the priorities sum to zero.
	 */
	public static PromoItem pickRandomPolicy() {
		List mergeList = new ArrayList();
		// Drops newly installed entries from the live list first, so they get no weight.
		removeExpiredPolicy();
		int totalValue = 0;
		{
			for (int i = 0; i < s_policyList.size(); ++i) {
				PromoItem c = (PromoItem) s_policyList.get(i);
				totalValue += c.getPriority();
				mergeList.add(c);
			}	
		}
		
		if (totalValue > 0) {
			Random r = new Random();
			int res = r.nextInt(totalValue);
			int p = 0;
			for (int i = 0; i < mergeList.size(); ++i) {
				PromoItem c = (PromoItem) mergeList.get(i);
				if (p <= res && res < p + c.getPriority()) {
					return c;
				}
				p += c.getPriority();
			}
		}
		
		return null;
	}
	
	/**
	 * A zero-length file is deleted here, so the next downloadImages call sees no splash file and
	 * downloads it again. Any exception gives false.
	 */
	public static boolean isCachedFileValid(String file) {
		try {
			File f = new File(file);
			if (f.exists()) {
				if (f.length() != 0) {
					return true;
				} else {
					f.delete();
				}
			}
		} catch (Exception e) {
		}
		
		return false;
	}
	
	// return 0 : isWifi
	// return 1 : not Wifi
	public static int getNetworkType(Context context) {
		// Stays -1 when there is no connectivity service or no available active network.
		int ret = -1;
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getApplicationContext().getSystemService(
						Context.CONNECTIVITY_SERVICE);

		if (connectivity == null) {
			ret = -1;
		} else {
			NetworkInfo info = connectivity.getActiveNetworkInfo();

			if (info != null && info.isAvailable()) {
				if (info.getType() == ConnectivityManager.TYPE_WIFI) {
					ret = 0;
				} else {
					ret = 1;
				}
			} else {
				ret = -1;
			}
		}

		Log.i("ParseData", "getInvalidNet->ret = " + ret);
		return ret;
	}
	
	/**
	 * On Wi-Fi, only entries with a splash image and an APK file count at first. If their
	 * priorities sum to zero, or the device is not on Wi-Fi, entries with a splash image alone are
	 * added. Example: on Wi-Fi, A has both files and priority 0, and B has a splash only and
	 * priority 3. The first pass totals 0, so the fallback makes mergeList [A, A, B] with a total
	 * of 3. Res is 0 to 2 and always lands on B, because a zero-priority entry spans an empty
	 * range.
	 */
	public static PromoItem pickRandomAvailablePolicy() {
		List mergeList = new ArrayList();
		removeExpiredPolicy();
		int totalValue = 0;
		int type = getNetworkType(s_context);
		// only prepare wifi env
		if (type == 0) {
			for (int i = 0; i < s_policyList.size(); ++i) {
				PromoItem c = (PromoItem) s_policyList.get(i);
				if (c.hasSplashFile() || c.hasSplashImage(s_context)) {
					if (c.hasApkFile()) {
						totalValue += c.getPriority();
						mergeList.add(c);
					}
				}
			}	
		}
		
		if (totalValue <= 0) {
			for (int i = 0; i < s_policyList.size(); ++i) {
				PromoItem c = (PromoItem) s_policyList.get(i);
				if (c.hasSplashFile() || c.hasSplashImage(s_context)) {
					totalValue += c.getPriority();
					mergeList.add(c);
				}
			}
		}

		if (totalValue > 0) {
			Random r = new Random();
			int res = r.nextInt(totalValue);
			int p = 0;
			for (int i = 0; i < mergeList.size(); ++i) {
				PromoItem c = (PromoItem) mergeList.get(i);
				if (p <= res && res < p + c.getPriority()) {
					return c;
				}
				p += c.getPriority();
			}
		}
		
		return null;
	}
	
	/**
	 * Only entries without a splash file are considered.
	 */
	public static void downloadImages() {
		getNetworkType(s_context);
		for (int i = 0; i < s_policyList.size(); ++i) {
			PromoItem p = (PromoItem) s_policyList.get(i);
			Log.i("ParseData", "plus downloadRefFile i = " + i);
			if (p.hasSplashFile()) {
				continue;
			} else {
				Log.i("ParseData", "plus obj.splashimgurl = " + p.splashImageUrl);
				String filePath = p.getSplashPath();
				String adURL = p.splashImageUrl;
				
				// download splash
				if (isNetworkAvailable(s_context) && adURL != null && adURL.length() > 5
						&& filePath != null && !imageUrls.contains(adURL)) {
					// Added before submit; ImageDownloader removes it when it finishes or fails,
					// so a later call can queue the URL again.
					imageUrls.add(adURL);
					Log.i("ParseData", "newurl = " + adURL);
					if (s_pool != null) {
						s_pool.submit(new ImageDownloader(filePath, adURL, null));
					}
				}
			}
		}
	}
	
	/**
	 * True for Wi-Fi and for any other available network type.
	 */
	public static boolean isNetworkAvailable(Context context) {
		int type = getNetworkType(context);
		return type != -1;
	}
	
	/**
	 * Clears the singleton so the next getOrCreate rebuilds it. Until then, static methods that
	 * read s_context or s_policyList throw. The thread pool is shut down; queued downloads still run.
	 */
	public static void reset() {
		if (s_pool != null) {
			s_pool.shutdown();
			s_pool = null;
		}
		s_context = null;
		s_instance = null;
		s_policyList = null;
		s_policyFilterList = null;
	}
	
	/**
	 * Builds the package name from a prefix, s_pkgName and a suffix, and returns true only when
	 * the package manager finds it. Uses the given context and static fields only, so it works
	 * without an instance.
	 */
	public static boolean isHostAppInstalled(Context context) {
		try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo info = pm.getApplicationInfo(
					"com.an" + s_pkgName + "ding", 0);
			if (info == null) {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * Synchronized on the class. The returned string is parsed by loadPolicyList; a null or
	 * non-JSON value throws there and is caught.
	 */
	private static synchronized String fetchPolicy(Context context) {
		return UMGameAgent
				.getConfigParams(context, s_paramsName);
	}
	
	/**
	 * Same step-back-after-remove walk as loadPolicyList. An exception is logged and leaves the
	 * rest of the list unchecked.
	 */
	private static void removeExpiredPolicy() {
		try {
			int i = 0;
			do {
				if (i >= s_policyList.size() || s_policyList.size() <= 0) {
					break;
				}
				PromoItem ad = (PromoItem) s_policyList.get(i);
				if (ad.isInstalled()) {
					s_policyList.remove(i);
					i--;
				}
				i++;
			} while (true);
			
		} catch (Exception e) {
			Log.e("ParseData", "exeFilter e = " + e.toString());
		}
	}
	
	/**
	 * Uses external storage when mounted, otherwise the download cache directory, then appends the
	 * same subpath. The directory is created if absent, and regular files under 1000 bytes are
	 * treated as broken downloads and deleted.
	 */
	private static String initCacheDir() {
		File file;
		String status = Environment.getExternalStorageState();
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			cachePath = Environment.getExternalStorageDirectory().getPath()
					+ "/Android/data/sys/";
		} else {
			cachePath = Environment.getDownloadCacheDirectory().getPath()
					+ "/Android/data/sys/";
		}
		file = new File(cachePath);
		if (!file.exists()) {
			file.mkdirs();
		}
		
		try {
			File[] cachedFiles = file.listFiles();
			if (cachedFiles != null) {
				for (File c : cachedFiles) {
					// delete invalid cached files
					if (c.isFile() && c.length() < 1000) {
						c.delete();
					}
				}	
			}
		} catch (Exception e) {
			Log.e("ParseData", "initImgPath e = " + e.toString());
		}
		
		return cachePath;
	}
	
	/**
	 * Uses the application context; when the service is already running, another start request is
	 * delivered to it.
	 */
	private static void startDownloadService() {
		Log.i("ParseData", "plus startCustomService");
		Intent intent = new Intent(s_context, DownloadService.class);
		s_context.startService(intent);
	}
	
	/**
	 * Assigns new lists instead of clearing the old ones, so code holding the previous list keeps
	 * its contents. The thread pool is kept as is.
	 */
	public final void refresh(Context context) {
		s_context = context.getApplicationContext();
		s_policyList = new ArrayList();
		s_policyFilterList = new ArrayList();
		initCacheDir();
		loadPolicyList(context, s_policyList);
		startDownloadService();
	}
	
}
