/*
 * The start: runs the DVD screen under Robolectric, which stands in for the head unit's Android.
 * HostApp hands the head unit's stand-ins to the app's bind Intents; this loads a sample audio
 * disc into the main one, shows ActDvd, prints the page shown and saves the screen to target/screen.png.
 * Run: mvn -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.valdetra.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.valdetra.dvd.act.ActDvd;
import com.valdetra.dvd.ipcself.Dvd_Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi", application = HostApp.class)
public class Launcher {
	private static final String[] FOLDERS = { "Album One", "Album Two" };
	private static final String[][] FILES = {
			{ "01 Opening.mp3", "02 Highway.mp3", "03 Night Drive.mp3" },
			{ "01 Coastline.mp3", "02 Return.mp3" } };

	/** A disc in the drive holding two folders of audio files, the first file playing. */
	private static void loadSampleDisc(HeadUnit.Module dvd) {
		dvd.set(6, 0, new int[] { 1 });
		int file = 0;
		for (int f = 0; f < FOLDERS.length; f++) {
			for (String name : FILES[f]) {
				dvd.set(0, file++, null, name);
			}
			dvd.set(3, f, new int[] { file }, FOLDERS[f]);
		}
		dvd.push(29, new int[] { 1 }, null, null);
		dvd.push(20, new int[] { 0 }, null, null);
		dvd.push(17, new int[] { 1 }, null, null);
		dvd.push(18, new int[] { 1 }, null, null);
		dvd.push(6, new int[] { FOLDERS.length }, null, null);
		dvd.push(7, new int[] { 0 }, null, null);
		dvd.push(8, new int[] { 0 }, null, null);
		dvd.push(3, new int[] { file }, null, null);
		dvd.push(4, new int[] { 0 }, null, null);
		dvd.push(5, new int[] { 0 }, null, null);
		dvd.push(13, new int[] { 245 }, null, null);
		dvd.push(12, new int[] { 61 }, null, null);
		dvd.push(31, new int[] { 1 }, null, null);
		dvd.push(0, null, null, new String[] { "Opening" });
		dvd.push(1, null, null, new String[] { "Sample Artist" });
		dvd.push(2, null, null, new String[] { "Album One" });
		dvd.push(16, null, null, new String[] { FILES[0][0] });
	}

	@Test
	public void run() throws Exception {
		ShadowLooper.idleMainLooper();
		loadSampleDisc(HostApp.sHeadUnit.getRemoteModule(3));
		ActDvd act = Robolectric.buildActivity(ActDvd.class).setup().get();
		int files = 0;
		for (String[] folder : FILES) {
			files += folder.length;
		}
		// The file and folder lists load on threads of their own, which post to the UI.
		for (int i = 0; i < 100 && (Dvd_Data.sAudioFileCnt < files || Dvd_Data.sAudioFolderCnt < FOLDERS.length); i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		ShadowLooper.idleMainLooper();
		System.out.println("Page shown: " + act.mPageCurrent.getId());

		View decor = act.getWindow().getDecorView();
		Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bmp));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved: target/screen.png");
	}
}
