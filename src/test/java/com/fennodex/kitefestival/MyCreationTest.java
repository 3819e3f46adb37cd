/*
 * Drives the My Creation grid and the Preview screen under Robolectric against the "Kite Festival"
 * folder on external storage, which save fills with image files before the activities are set up.
 * The first test checks that no adapter is attached when the folder is missing or is a plain file.
 * It also checks that the grid lists only the non-text files in reverse listing order, and that a
 * tap and Back start Preview and a cleared home task. The second opens Preview on one saved file
 * and checks the wallpaper it sets and the send intent its share button builds, first with no app
 * installed and then with an image-sending app installed.
 */
package com.fennodex.kitefestival;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** My Creation over a folder of saved images, and the Preview it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCreationTest {
    /**
     * Path only, rebuilt before each test; each test makes the directory, or a plain file in its
     * place, itself.
     */
    private File folder;

    @Before
    public void startPicasso() {
        Flow.startPicasso();
        folder = new File(Environment.getExternalStorageDirectory(), "Kite Festival");
    }

    /**
     * Copies the file Flow.writeJpeg produced into the folder under name, whatever its extension;
     * Files.copy throws if that name already exists there, so each name can be saved once per
     * test.
     */
    private File save(String name) throws Exception {
        File file = new File(folder, name);
        Files.copy(Flow.writeJpeg(Flow.halves(60, 40, Color.RED, Color.BLUE), name).toPath(), file.toPath());
        return file;
    }

    @Test
    public void gridListsTheSavedImagesNewestFirstAndOpensPreview() throws Exception {
        MyCreationActivity empty = Robolectric.setupActivity(MyCreationActivity.class);
        // With no folder at all the screen attaches no adapter rather than an empty one.
        assertNull(((RecyclerView) empty.findViewById(R.id.rv_my_creation)).getAdapter());
        folder.createNewFile(); // a file where the folder should be
        MyCreationActivity blocked = Robolectric.setupActivity(MyCreationActivity.class);
        assertNull(((RecyclerView) blocked.findViewById(R.id.rv_my_creation)).getAdapter());
        // Removes the blocking file so that mkdirs below can make the real directory.
        folder.delete();

        folder.mkdirs();
        save("IMG-1.jpg");
        save("IMG-2.png");
        Files.write(new File(folder, "notes.txt").toPath(), new byte[]{1});
        // Builds the expected order the same way: the folder listing minus the text file, then
        // reversed, so images.get(0) is the last listed image and must be what the first grid cell
        // opens.
        ArrayList<String> images = new ArrayList<>();
        for (File file : folder.listFiles()) {
            if (!file.getName().endsWith(".txt")) {
                images.add(file.getAbsolutePath());
            }
        }
        Collections.reverse(images);

        MyCreationActivity creations = Robolectric.setupActivity(MyCreationActivity.class);
        RecyclerView grid = creations.findViewById(R.id.rv_my_creation);
        // Two, not three: notes.txt is left out of the grid.
        assertEquals(2, grid.getAdapter().getItemCount());
        Touch.tapChild(grid, 0);
        Intent preview = shadowOf(creations).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(images.get(0), preview.getStringExtra("path"));

        creations.onBackPressed();
        Intent home = shadowOf(creations).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Exactly these two flags and no others, so Back starts MainActivity in a new task after
        // clearing the old one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }

    @Test
    public void previewSetsTheWallpaperAndSharesTheImage() throws Exception {
        folder.mkdirs();
        String path = save("IMG-1.jpg").getAbsolutePath();
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, new Intent().putExtra("path", path)).setup().get();

        preview.findViewById(R.id.tv_set_wallpaper).performClick();
        // Reads what Robolectric's WallpaperManager shadow recorded for the system wallpaper; a
        // width of 60 matches the saved 60 by 40 image.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(preview)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(60, wallpaper.getWidth());
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());

        preview.findViewById(R.id.tv_share).performClick();
        assertEquals("No app installed to do this", ShadowToast.getTextOfLatestToast());
        IntentFilter images = new IntentFilter(Intent.ACTION_SEND);
        images.addDataType("image/*");
        Flow.installAppFor(images);
        preview.findViewById(R.id.tv_share).performClick();
        // The started intent is a chooser; the real send intent is the one it carries in
        // EXTRA_INTENT.
        Intent send = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image goes out as a content URI with a read grant, and reading it through the
        // resolver must return the saved file byte for byte.
        assertEquals("content", stream.getScheme());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = preview.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(new File(path).toPath()), in.readAllBytes());
        }
        // The text is the app_share_message string followed directly by the package name.
        assertEquals(preview.getString(R.string.app_share_message) + "com.fennodex.kitefestival", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
