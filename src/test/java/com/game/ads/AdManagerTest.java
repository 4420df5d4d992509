/*
 * Tests AdManager's promo policies, its splash download and its cache rules under Robolectric.
 * tearDown resets the singleton so that each test builds its own.
 */
package com.game.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
	Context ctx = RuntimeEnvironment.getApplication();

	/**
	 * Mounts shadow external storage, writes an install list naming p.listed under Android/data
	 * and stores the policy array in umeng_online_config before creating the manager.
	 */
	void start(String policies) throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File dir = new File(Environment.getExternalStorageDirectory(), "Android/data");
		dir.mkdirs();
		Files.writeString(new File(dir, "install.list").toPath(), "p.listed\n");
		ctx.getSharedPreferences("umeng_online_config", 0).edit()
				.putString("policy", "{\"policy\":[" + policies + "]}").commit();
		AdManager.getOrCreate(ctx);
	}

	@After
	public void tearDown() {
		AdManager.reset();
	}

	/**
	 * p.inst is installed and p.listed is on the install list, so neither is picked despite weight
	 * 9. p.zero has weight 0, which leaves p.two and p.five at 2 to 5, so p.two should win about
	 * 2000 of 7000 picks.
	 */
	@Test
	public void policiesDropInstalledAndListedThenPickByWeight() throws Exception {
		PackageInfo pi = new PackageInfo();
		pi.packageName = "p.inst";
		shadowOf(ctx.getPackageManager()).installPackage(pi);
		start("{packagename:'p.inst',allocation:'9'},{packagename:'p.listed',allocation:'9'},"
				+ "{packagename:'p.zero',allocation:'0'},{packagename:'p.two',allocation:'2'},"
				+ "{packagename:'p.five',allocation:'5'}");
		int two = 0;
		for (int i = 0; i < 7000; i++) {
			String name = AdManager.pickRandomPolicy().getPackageName();
			assertTrue(name, name.equals("p.two") || name.equals("p.five"));
			if (name.equals("p.two")) two++;
		}
		assertTrue("" + two, two > 1700 && two < 2300);
	}

	/**
	 * The splash URL is a file: URI for 5000 bytes. The service copies it into cachePath as
	 * p.img.png, polled up to 500 times at 10 ms, and after that p.img is available.
	 */
	@Test
	public void serviceDownloadsSplashIntoCache() throws Exception {
		File src = File.createTempFile("splash", ".png");
		Files.write(src.toPath(), new byte[5000]);
		start("{packagename:'p.img',allocation:'1',splashimgurl:'" + src.toURI() + "'}");
		ServiceController<DownloadService> sc = Robolectric.buildService(DownloadService.class).create().startCommand(0, 1);
		File dest = new File(AdManager.cachePath + "p.img.png");
		for (int i = 0; i < 500 && !AdManager.isCachedFileValid(dest.getPath()); i++) Thread.sleep(10);
		assertEquals(5000, dest.length());
		assertEquals("p.img", AdManager.pickRandomAvailablePolicy().getPackageName());
		sc.destroy();
		assertNull(DownloadService.getInstance());
	}

	/**
	 * With cachePath at dir/sys/, install.list is read from dir. A missing file is not valid, an
	 * empty file is not valid and the check deletes it, and a one-byte file is valid.
	 */
	@Test
	public void cachedFileAndInstallListRules() throws Exception {
		File dir = Files.createTempDirectory("c").toFile();
		AdManager.cachePath = dir + "/sys/";
		File f = new File(dir, "f");
		assertFalse(AdManager.isCachedFileValid(f.getPath()));
		assertTrue(PromoItem.loadInstallList().isEmpty());
		f.createNewFile();
		assertFalse(AdManager.isCachedFileValid(f.getPath()));
		assertFalse(f.exists());
		Files.writeString(new File(dir, "install.list").toPath(), "a\nb\n");
		assertEquals(java.util.List.of("a", "b"), PromoItem.loadInstallList());
		Files.writeString(f.toPath(), "x");
		assertTrue(AdManager.isCachedFileValid(f.getPath()));
	}
}
