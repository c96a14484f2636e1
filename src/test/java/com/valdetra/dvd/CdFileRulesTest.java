/*
 * Exercises the static file rules of CdFileManager_8700: the extension filters, which list scan
 * puts a file in when it matches two of them, the comparator used on paths, and one step of the
 * scan state. The lists and the filter array are shared statics, so the test puts the video filter
 * back right after its scan.
 */
package com.valdetra.dvd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valdetra.AppCase;
import com.valdetra.util.CdFileManager_8700;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Rules: CD file filters, audio before video, and the sort by file name across folders. */
public class CdFileRulesTest extends AppCase {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void filtersMatchTheExtensionOnly() {
		// Matching goes by the final extension with case ignored: "mp3" with no dot fails, and so
		// does a ".mp3" folder segment; ".jpeg" is not among the photo extensions.
		assertTrue(CdFileManager_8700.isAudio("/cd/Song.MP3"));
		assertTrue(CdFileManager_8700.isVideo("/cd/a.vob"));
		assertFalse(CdFileManager_8700.isVideo("/cd/a.mp3"));
		assertFalse(CdFileManager_8700.isAudio("/cd/mp3"));
		assertFalse(CdFileManager_8700.isAudio("/cd/album.mp3/track"));
		assertTrue(CdFileManager_8700.isPhoto("/cd/A.PNG"));
		assertTrue(CdFileManager_8700.isPhoto("/cd/a.gif"));
		assertFalse(CdFileManager_8700.isPhoto("/cd/a.jpeg"));
	}

	@Test
	public void audioWinsOverVideoAndSortIsByFileName() throws Exception {
		File root = tmp.getRoot();
		new File(root, "clip.mp3").createNewFile();
		String video = CdFileManager_8700.strFilterVideo[0];
		// Making ".mp3" a video extension for one scan shows that a file matching both filters
		// lands only in AudioList.
		CdFileManager_8700.strFilterVideo[0] = ".mp3";
		CdFileManager_8700.clearList();
		CdFileManager_8700.scan(root.getPath(), root.list());
		CdFileManager_8700.strFilterVideo[0] = video;
		assertEquals(1, CdFileManager_8700.AudioList.size());
		assertEquals(0, CdFileManager_8700.VideoList.size());

		List<String> files = new ArrayList<>(Arrays.asList("/cd/B/a.mp3", "/cd/A/c.mp3", "/cd/b.mp3"));
		Collections.sort(files, CdFileManager_8700.comparator);
		// Order goes by the last path segment alone (a.mp3, b.mp3, c.mp3), whatever folder holds
		// each file.
		assertEquals(Arrays.asList("/cd/B/a.mp3", "/cd/b.mp3", "/cd/A/c.mp3"), files);

		// Only one step is pinned here: with the state at 2, a call to scanFile leaves it at 1.
		CdFileManager_8700.bStateFileScan = 2;
		CdFileManager_8700.scanFile();
		assertEquals(1, CdFileManager_8700.bStateFileScan);
	}
}
