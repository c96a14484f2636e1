/*
 * Loads a video disc and pushes DVD update 24 with 4, so start shows the video page without seek
 * bar. It then sets App.mConf_PlatForm to 5 and pushes main update 68 with the app's video
 * channel. The camera must stay closed until the page's mCameraTexture gets surfaceCreated. After
 * that, MyCamera holds camera 0, opened and previewing onto that same holder.
 */
package com.valdetra.dvd;

import static com.valdetra.dvd.Disc.push;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;

import com.valdetra.AppCase;
import com.valdetra.app.App;
import com.valdetra.dvd.data.FinalDvdCtrl;
import com.valdetra.dvd.page.Page_Video;
import com.valdetra.util.MyCamera;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;

/** On platform 5 the video channel's camera previews on the video page shown (here page 5) once its surface exists. */
public class VideoCameraTest extends AppCase {
	@Test
	public void videoChannelStartsPreviewOnSurface() throws Exception {
		Disc.load(dvd(), 3, "movie.avi");
		push(dvd(), 24, 4);
		start();
		assertEquals("module 4 shows the page without seek bar", FinalDvdCtrl.Page_Video_NoSeekBar, act.mPageCurrent.getId());
		App.mConf_PlatForm = 5;
		Page_Video page = (Page_Video) act.mPageCurrent.getNotify();
		push(main(), 68, App.mVideoChannel, 1);
		// The 200 ms idle lets posted work run, so a closed camera here shows that nothing opens
		// before the surface exists.
		idleFor(200);
		assertFalse("no preview before the surface", MyCamera.getInstance().isCameraOpen());
		page.mCameraTexture.surfaceCreated(page.mCameraTexture.getHolder());
		idleFor(50);
		assertTrue(MyCamera.getInstance().isCameraOpen());
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());
		// The private mCamera field is read by reflection so that its Robolectric shadow can
		// report whether it previews and on which display.
		Field field = MyCamera.class.getDeclaredField("mCamera");
		field.setAccessible(true);
		Camera camera = (Camera) field.get(MyCamera.getInstance());
		assertTrue(Shadows.shadowOf(camera).isPreviewing());
		assertSame(page.mCameraTexture.getHolder(), Shadows.shadowOf(camera).getPreviewDisplay());
	}
}
