/*
 * Exercises the add-text and sticker screens as the editor launches them: startFor clicks an
 * editor button, checks the request code and builds the started activity from its intent. After
 * each screen finishes, the test calls the editor's onActivityResult by hand with the same request
 * code and checks that a sticker view is added on top of frame_layout. Moving, scaling and
 * deleting a sticker are checked by sending gestures to the frame and reading pixels rendered from
 * the sticker view.
 */
package com.fennodex.kitefestival;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.fennodex.kitefestival.widget.BitmapStickerView;
import com.fennodex.kitefestival.widget.DrawableStickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Text and stickers, started from the edit screen's buttons and handed back to it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextAndStickerTest {

    /**
     * Assumes the click started an activity for result; otherwise getNextStartedActivityForResult
     * gives null and reading requestCode throws. The returned activity has been created, started
     * and resumed by setup.
     */
    private static <T extends Activity> T startFor(Activity from, int buttonId, int requestCode, Class<T> screen) {
        from.findViewById(buttonId).performClick();
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return Robolectric.buildActivity(screen, started.intent).setup().get();
    }

    /**
     * ORs the styles of every StyleSpan over the whole text, starting from NORMAL (0); a BOLD (1)
     * and an ITALIC (2) span give BOLD_ITALIC (3). Plain, unspanned text gives NORMAL.
     */
    private static int styleOf(TextView label) {
        int style = Typeface.NORMAL;
        if (label.getText() instanceof Spanned) {
            Spanned text = (Spanned) label.getText();
            for (StyleSpan span : text.getSpans(0, text.length(), StyleSpan.class)) {
                style |= span.getStyle();
            }
        }
        return style;
    }

    /**
     * The most recently added child, drawn last and so on top; on an empty group getChildAt(-1)
     * returns null.
     */
    private static View lastChild(ViewGroup group) {
        return group.getChildAt(group.getChildCount() - 1);
    }

    @Test
    public void typedTextIsStyledAndReturnedAsATextSticker() throws Exception {
        ImageEditActivity editor = Flow.editorOnGreyPhoto();
        // Request code 11 for text; the sticker test below uses 12.
        AddTextActivity addText = startFor(editor, R.id.tv_add_text, 11, AddTextActivity.class);
        EditText field = addText.findViewById(R.id.et_text);
        TextView label = addText.findViewById(R.id.tv_text);

        addText.findViewById(R.id.tvBold).performClick();
        // Pressing bold before any text is typed only toasts.
        assertEquals("Type text first", ShadowToast.getTextOfLatestToast());
        field.setText("Kites");
        // The preview label follows the field as text is typed.
        assertEquals("Kites", label.getText().toString());
        addText.findViewById(R.id.tvBold).performClick();
        // Each button toggles its own style: bold then italic gives 1 | 2 = BOLD_ITALIC, bold
        // again leaves ITALIC, italic again leaves NORMAL.
        assertEquals(Typeface.BOLD, styleOf(label));
        addText.findViewById(R.id.tvItalic).performClick();
        assertEquals(Typeface.BOLD_ITALIC, styleOf(label));
        addText.findViewById(R.id.tvBold).performClick();
        assertEquals(Typeface.ITALIC, styleOf(label));
        addText.findViewById(R.id.tvItalic).performClick();
        assertEquals(Typeface.NORMAL, styleOf(label));

        addText.findViewById(R.id.tvColor).performClick();
        // The colour picker is a framework AlertDialog, unlike the AppCompat dialogs elsewhere;
        // its positive button must close it once the looper has run.
        android.app.AlertDialog picker = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        picker.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(picker.isShowing());

        addText.findViewById(R.id.tvFont).performClick();
        GridView fonts = addText.findViewById(R.id.gv_text);
        // Font mode hides the field and shows three fonts; picking position 1 must change the
        // label's typeface, and the text button brings the field back.
        assertEquals(View.GONE, field.getVisibility());
        assertEquals(3, fonts.getAdapter().getCount());
        Typeface before = label.getTypeface();
        fonts.performItemClick(null, 1, 1);
        assertNotEquals(before, label.getTypeface());
        addText.findViewById(R.id.tvText).performClick();
        assertEquals(View.VISIBLE, field.getVisibility());

        ((Toolbar) addText.findViewById(R.id.my_toolbar)).getMenu().performIdentifierAction(R.id.action_done, 0);
        assertTrue(addText.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(addText).getResultCode());
        // The rendered text is left in the static AddTextActivity.textBitmap, which must not be
        // empty.
        assertTrue(AddTextActivity.textBitmap.getWidth() > 0);

        // The result carries no intent, so the text sticker the editor adds cannot come from
        // intent extras.
        editor.onActivityResult(11, Activity.RESULT_OK, null);
        assertTrue(lastChild((ViewGroup) editor.findViewById(R.id.frame_layout)) instanceof BitmapStickerView);
    }

    @Test
    public void doneWithoutTextAsksForText() throws Exception {
        AddTextActivity addText = Robolectric.setupActivity(AddTextActivity.class);
        ((Toolbar) addText.findViewById(R.id.my_toolbar)).getMenu().performIdentifierAction(R.id.action_done, 0);
        // With an empty field, Done sets this error and does not finish.
        assertEquals("Enter text", ((EditText) addText.findViewById(R.id.et_text)).getError().toString());
        assertFalse(addText.isFinishing());
    }

    @Test
    public void pickedStickerIsAddedAndCanBeMovedScaledAndDeleted() throws Exception {
        ImageEditActivity editor = Flow.editorOnGreyPhoto();
        StickerActivity stickers = startFor(editor, R.id.tv_add_sticker, 12, StickerActivity.class);
        GridView grid = stickers.findViewById(R.id.gv_sticker);
        assertEquals(3, grid.getAdapter().getCount());
        grid.performItemClick(null, 2, 2);
        // Tapping sticker 2 sets RESULT_OK; its result intent is handed to the editor by hand.
        assertEquals(Activity.RESULT_OK, shadowOf(stickers).getResultCode());
        editor.onActivityResult(12, Activity.RESULT_OK, shadowOf(stickers).getResultIntent());

        ViewGroup frame = editor.findViewById(R.id.frame_layout);
        // Lets the new sticker view lay out before its pixels are read.
        ShadowLooper.idleMainLooper();
        DrawableStickerView sticker = (DrawableStickerView) lastChild(frame);
        float cx = frame.getWidth() / 2f;
        float cy = frame.getHeight() / 2f;
        int teal = 0xFF00897B;
        // The picked sticker starts centred, so the frame's centre pixel is this colour.
        assertEquals(teal, pixel(sticker, cx, cy));

        // Dragging from the centre by (30, 20) moves the sticker: the colour appears at the new
        // centre, and the point 20 px above and left of the old centre, 50 by 40 px from the new
        // one, is no longer covered.
        Touch.gesture(frame, cx, cy, cx + 15, cy + 10, cx + 30, cy + 20);
        assertEquals(teal, pixel(sticker, cx + 30, cy + 20));
        assertNotEquals(teal, pixel(sticker, cx - 20, cy - 20));
        cx += 30;
        cy += 20;

        // A drag that starts 48 px right of and below the centre and ends 96 px out grows the
        // sticker, so a point 70 px right of the centre is now covered.
        Touch.gesture(frame, cx + 48, cy + 48, cx + 96, cy + 96);
        assertEquals(teal, pixel(sticker, cx + 70, cy));

        // A tap at (2, 2), away from the sticker, comes first; the point 96 px up and left of the
        // sticker's centre is then not red.
        Touch.gesture(frame, 2, 2, 2, 2);
        assertNotEquals(Color.RED, pixel(sticker, cx - 96, cy - 96));
        // The first tap at that point keeps the sticker but draws red there; a second tap at the
        // same point removes the sticker from the frame.
        Touch.gesture(frame, cx - 96, cy - 96, cx - 96, cy - 96);
        assertTrue(frame.indexOfChild(sticker) >= 0);
        assertEquals(Color.RED, pixel(sticker, cx - 96, cy - 96));
        Touch.gesture(frame, cx - 96, cy - 96, cx - 96, cy - 96);
        assertEquals(-1, frame.indexOfChild(sticker));
    }

    /**
     * Renders the view into a new bitmap of its own size and reads one pixel; x and y are
     * truncated to ints and are in the view's own coordinates, and a point outside the bitmap
     * makes getPixel throw.
     */
    private static int pixel(View view, float x, float y) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel((int) x, (int) y);
    }
}
