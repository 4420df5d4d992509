/*
 * Downloads one URL into a temporary file named filePath plus "tmp", then renames it to filePath,
 * so a partial download never sits at filePath. Every path out of run, success or failure, removes
 * url from AdManager.imageUrls so the URL can be queued again. When a handler is given, it is sent
 * a message with what 4 carrying the downloaded and total sizes in megabytes and the file path.
 */
package com.game.ads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

final class ImageDownloader implements Runnable {
	private final String filePath;
	private final String url;
	private final Handler handler;
	
	
	ImageDownloader(String file, String loc, Handler h) {
		filePath = file;
		url = loc;
		handler = h;
	}
	
	public final void run() {
		try {
			String tmpFilePath = filePath + "tmp";
			URL targetURL = null;
			long downloadSize = 0;
			File fNewFile = null;
			InputStream is = null;
			Log.i("ParseData", "file = " + filePath);
			try {
				fNewFile = new File(tmpFilePath);
				// A leftover temp file is renamed to a timestamped name and deleted before a fresh
				// one is created.
				if (fNewFile != null && fNewFile.exists()) {
					File nextFileName = new File(fNewFile.getAbsolutePath()
							+ System.currentTimeMillis());
					fNewFile.renameTo(nextFileName);
					nextFileName.delete();
				}
				fNewFile.createNewFile();
			} catch (IOException e2) {
				e2.printStackTrace();
				AdManager.imageUrls.remove(url);
				return;
			}
			targetURL = new URL(url);
			URLConnection conn = targetURL.openConnection();
			// Only the connect timeout is set; reads use the connection's default.
			conn.setConnectTimeout(30 * 1000);
			conn.connect();
			is = conn.getInputStream();
			// Is -1 when the server sends no length, which makes totalSize negative. Example:
			// 2,097,152 bytes gives 2.0.
			long total = conn.getContentLength();
			byte[] data = new byte[1024 * 20];
			int numread = 0;
			if (is != null) {
				// Both streams are closed even when a read throws; the exception then reaches the
				// outer catch, leaving the temp file in place.
				try (InputStream in = is; FileOutputStream fos = new FileOutputStream(tmpFilePath)) {
					while ((numread = in.read(data)) != -1) {
						fos.write(data, 0, numread);
						downloadSize += numread;
						Log.i("ParseData", "numread = " + numread + ", conn = "
								+ conn.getURL());
					}
				}
				File nextFileName = new File(filePath);
				// The target is deleted first, so the rename replaces any older file.
				if (nextFileName != null && nextFileName.exists()) {
					nextFileName.delete();
				}
				boolean result = fNewFile.renameTo(new File(filePath));
				Log.i("ParseData", "file = " + filePath + ", rename ret = " + result);
				if (handler != null) {
					// Looper.loop below blocks this pool thread until its looper quits, so the
					// imageUrls removal after it waits until then.
					Looper.prepare();
					Message msg = handler.obtainMessage();
					Bundle b = new Bundle();
					b.putFloat("downloadSize", (float) downloadSize / 1024
							/ 1024);
					b.putFloat("totalSize", (float) total / 1024 / 1024);
					b.putString("file", filePath);
					msg.setData(b);
					msg.what = 4;
					handler.sendMessage(msg);
					Looper.loop(); // Start the message loop.
				}
			} else {
				is.close();
			}
			AdManager.imageUrls.remove(url);
		} catch (Exception e) {
			e.printStackTrace();
			AdManager.imageUrls.remove(url);
		}
	}
	
}
