/*
 * Renders ForegroundLinearLayout into a 200 by 100 bitmap over a blue child and checks where its
 * foreground lands. One case reads the foreground and its gravity from XML attributes. The other
 * sets a solid colour with 10 px padding, once with foregroundInsidePadding at its default and
 * once set to false.
 */
package com.google.android.material.internal;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.fennodex.kitefestival.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The foreground is drawn over the children, placed by its gravity, with or without the padding. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ForegroundLinearLayoutTest {
    /**
     * Themed with the app's AppTheme so that the layout's attributes and drawable resources
     * resolve.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /**
     * Adds a MATCH_PARENT (-1) blue child, measures exactly 200 by 100, lays out at the origin and
     * draws; each call adds another child, so call it once per layout.
     */
    private static Bitmap draw(ForegroundLinearLayout layout) {
        View child = new View(layout.getContext());
        child.setBackgroundColor(Color.BLUE);
        layout.addView(child, new ForegroundLinearLayout.LayoutParams(-1, -1));
        layout.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 200, 100);
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void foregroundFromTheLayoutIsCentredOverTheChild() {
        ForegroundLinearLayout layout = new ForegroundLinearLayout(context, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.foreground, "@drawable/ic_gallery")
                .addAttribute(android.R.attr.foregroundGravity, "center")
                .build());
        Bitmap drawn = draw(layout);
        assertEquals(0xFF212121, drawn.getPixel(100, 50)); // the 48 px icon's middle
        // At x 10 only the blue child shows, so the centred icon covers the middle and not the
        // whole view.
        assertEquals(Color.BLUE, drawn.getPixel(10, 50));
    }

    @Test
    public void filledForegroundCoversTheViewOrOnlyTheInsideOfThePadding() {
        ForegroundLinearLayout layout = new ForegroundLinearLayout(context);
        layout.setPadding(10, 10, 10, 10);
        layout.setForeground(new ColorDrawable(Color.RED));
        // By default the red fill reaches (2, 2), inside the 10 px padding band that the child
        // does not reach.
        assertEquals(Color.RED, draw(layout).getPixel(2, 2));

        ForegroundLinearLayout padded = new ForegroundLinearLayout(context);
        padded.setPadding(10, 10, 10, 10);
        padded.foregroundInsidePadding = false;
        padded.setForeground(new ColorDrawable(Color.RED));
        Bitmap drawn = draw(padded);
        // With foregroundInsidePadding false, (2, 2) stays fully transparent (0) because nothing
        // draws in the padding, while (12, 12), just inside it, is red over the child.
        assertEquals(0, drawn.getPixel(2, 2));
        assertEquals(Color.RED, drawn.getPixel(12, 12));
    }
}
