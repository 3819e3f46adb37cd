/*
 * Follows one photo from the picker result through ImageEditActivity to the JPEG saved in the
 * "Kite Festival" folder, using Flow to write test JPEGs and start the editor and Touch to tap
 * list items. Assertions read back the bitmaps the editor's image views show and the files it
 * writes or deletes. Colours are compared with near because JPEG round trips shift them. Other
 * tests cover EXIF rotation, frame choice and its credit dialog, the brightness bar, saving, an
 * undecodable path and a save that fails because a plain file blocks the folder.
 */
package com.fennodex.kitefestival;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The photo flow from the Gallery tile's result to the saved JPEG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoFlowTest {

    /**
     * The folder the editor crops into and saves under; the tests look for temp.JPEG and IMG-
     * files here.
     */
    private static File appFolder() {
        return new File(Environment.getExternalStorageDirectory(), "Kite Festival");
    }

    /**
     * Throws ClassCastException if the view holds anything but a BitmapDrawable, so it only suits
     * views showing a decoded bitmap.
     */
    private static Bitmap shown(ImageEditActivity editor, int viewId) {
        return ((BitmapDrawable) ((android.widget.ImageView) editor.findViewById(viewId)).getDrawable()).getBitmap();
    }

    /**
     * True when every colour channel differs by less than 24; alpha is not compared. For example,
     * Color.RED (255, 0, 0) against (240, 10, 20) passes with gaps of 15, 10 and 20, while a red
     * of 225 would fail at 30.
     */
    private static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 24 && Math.abs(Color.green(expected) - Color.green(actual)) < 24
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 24;
    }

    @Test
    public void pickedPictureIsCroppedSquareAndOpensTheEditScreen() throws Exception {
        // The picker result goes in and the intent that would open the edit screen comes out,
        // naming ImageEditActivity and the temp file as ImagePath.
        Intent edit = Flow.pickAndCrop(Flow.writeJpeg(Flow.halves(2000, 1000, Color.RED, Color.BLUE), "wide.jpg"));
        File temp = new File(appFolder(), "temp.JPEG");
        assertEquals(new ComponentName("com.fennodex.kitefestival", ImageEditActivity.class.getName()), edit.getComponent());
        assertEquals(temp.getAbsolutePath(), edit.getStringExtra("ImagePath"));
        Bitmap cropped = BitmapFactory.decodeFile(temp.getPath());
        // A 2000 by 1000 source must end as a 720 by 720 square, and the pixels at x 100 and x 620
        // on the middle row must keep the first and second source colours.
        assertEquals(720, cropped.getWidth());
        assertEquals(720, cropped.getHeight());
        assertTrue(near(Color.RED, cropped.getPixel(100, 360)));
        assertTrue(near(Color.BLUE, cropped.getPixel(620, 360)));

        ImageEditActivity editor = Flow.startEditor(edit);
        // The editor shows the 720 square at 900 wide and deletes temp.JPEG once it has opened.
        assertEquals(900, shown(editor, R.id.iv_image).getWidth());
        assertFalse(temp.exists());
        // Pixel (2, 2) of the frame view must be near this colour before any frame is tapped.
        assertTrue(near(0xFFE53935, shown(editor, R.id.iv_frame).getPixel(2, 2)));
        assertEquals("Made with Kite Festival\nhttps://play.google.com/store/apps/details?id=com.fennodex.kitefestival",
                ((TextView) editor.findViewById(R.id.tvMadeBy)).getText().toString());
    }

    @Test
    public void exifOrientationTurnsThePhoto() throws Exception {
        // Writes an EXIF orientation of rotate 90 into a 400 by 200 JPEG so that the editor must
        // turn it.
        File photo = Flow.writeJpeg(Flow.halves(400, 200, Color.RED, Color.BLUE), "turned.jpg");
        ExifInterface exif = new ExifInterface(photo.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        ImageEditActivity editor = Flow.startEditor(new Intent().putExtra("ImagePath", photo.getPath()));
        Bitmap image = shown(editor, R.id.iv_image);
        // Turned, 400 by 200 becomes 200 by 400, then it is scaled to a height of 900: 200 × 900 /
        // 400 = 450 wide. After the turn the first colour is near the top and the second near the
        // bottom.
        assertEquals(450, image.getWidth());
        assertEquals(900, image.getHeight());
        assertTrue(near(Color.RED, image.getPixel(225, 100)));
        assertTrue(near(Color.BLUE, image.getPixel(225, 800)));
    }

    @Test
    public void tappedFrameIsLaidOverThePhotoAndItsAttributionShown() throws Exception {
        ImageEditActivity editor = Flow.editorOnGreyPhoto();
        RecyclerView frames = editor.findViewById(R.id.rv_frame);
        // Three frames; tapping position 1 must change the frame view's corner colour.
        assertEquals(3, frames.getAdapter().getItemCount());
        Touch.tapChild(frames, 1);
        assertTrue(near(0xFF43A047, shown(editor, R.id.iv_frame).getPixel(2, 2)));

        ((Toolbar) editor.findViewById(R.id.my_toolbar)).getMenu().performIdentifierAction(R.id.action_designed_by, 0);
        // The AppCompat dialog that the designed-by item opens shows the chosen frame's credit,
        // and tvOk dismisses it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Green border", ((TextView) dialog.findViewById(R.id.tvPhotoBy)).getText().toString());
        assertEquals("Kite Festival placeholder art", ((TextView) dialog.findViewById(R.id.tvSiteName)).getText().toString());
        dialog.findViewById(R.id.tvOk).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void brightnessBarScalesEachChannelOfTheUnchangedPhoto() throws Exception {
        ImageEditActivity editor = Flow.editorOnGreyPhoto();
        // The centre of the 900 square, read before the bar is touched.
        int before = shown(editor, R.id.iv_image).getPixel(450, 450);
        editor.findViewById(R.id.tv_brightness).performClick();
        SeekBar bar = editor.findViewById(R.id.skbBrightness);
        assertEquals(View.GONE, editor.findViewById(R.id.rv_frame).getVisibility());
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Max 200 with progress 100 puts the neutral point in the middle; 150 and 50 are the ×1.5
        // and ×0.5 settings tested below.
        assertEquals(200, bar.getMax());
        assertEquals(100, bar.getProgress());

        bar.setProgress(150);
        // Each setting scales the unchanged photo, not the last result. With a red of 128,
        // progress 150 expects 128 × 3 / 2 + 1 = 193 (capped at 255); then progress 50 expects a
        // green of 128 / 2 + 1 = 65, each within 1.
        assertEquals(Math.min(255, Color.red(before) * 3 / 2 + 1), Color.red(shown(editor, R.id.iv_image).getPixel(450, 450)), 1);
        bar.setProgress(50);
        assertEquals(Color.green(before) / 2 + 1, Color.green(shown(editor, R.id.iv_image).getPixel(450, 450)), 1);

        // The frame button hides the bar and brings back the frame list.
        editor.findViewById(R.id.tv_frame).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.rv_frame).getVisibility());
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void saveWritesTheFramedPhotoAndOpensMyCreation() throws Exception {
        ImageEditActivity editor = Flow.editorOnGreyPhoto();
        View frameLayout = editor.findViewById(R.id.frame_layout);
        ((Toolbar) editor.findViewById(R.id.my_toolbar)).getMenu().performIdentifierAction(R.id.action_save, 0);

        // IMG- plus 14 digits and .jpg; exactly one such file must exist after one save.
        File[] saved = appFolder().listFiles((dir, name) -> name.matches("IMG-\\d{14}\\.jpg"));
        assertEquals(1, saved.length);
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
        // The JPEG's width and height must equal frame_layout's, read here after the save.
        assertEquals(frameLayout.getWidth(), jpeg.getWidth());
        assertEquals(frameLayout.getHeight(), jpeg.getHeight());
        assertEquals("Image saved successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(MyCreationActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void undecodablePhotoOpensTheEditScreenWithoutOne() {
        // A path with no file behind it still opens the editor, and the add-text button then only
        // toasts.
        ImageEditActivity editor = Flow.startEditor(new Intent().putExtra("ImagePath", "/missing/photo.jpg"));
        editor.findViewById(R.id.tv_add_text).performClick();
        assertEquals("Select an image first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedSaveToastsAndStays() throws Exception {
        File photo = Flow.writeJpeg(Flow.halves(100, 100, Color.GRAY, Color.GRAY), "photo.jpg");
        ImageEditActivity editor = Flow.startEditor(new Intent().putExtra("ImagePath", photo.getPath()));
        assertTrue(appFolder().createNewFile()); // a file where the folder should be
        ((Toolbar) editor.findViewById(R.id.my_toolbar)).getMenu().performIdentifierAction(R.id.action_save, 0);
        // Runs whatever is queued on the main looper before the toast is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Failed to save image", ShadowToast.getTextOfLatestToast());
        // No next activity: a failed save must not open My Creation.
        assertEquals(null, shadowOf(editor).getNextStartedActivity());
    }
}
