package com.fennodex.kitefestival.util;

import android.content.Context;

import com.fennodex.kitefestival.R;
import com.fennodex.kitefestival.model.FrameItem;
import com.fennodex.kitefestival.model.StickerItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the app's frames, its stickers and the font files under assets/fonts. Positions in these
 * lists are what the screens hand each other.
 */
public class FontLoader {

    public ArrayList<FrameItem> getFrames(Context context) {
        ArrayList<FrameItem> frames = new ArrayList<>();
        frames.add(new FrameItem(R.drawable.f1, "Red border", "Kite Festival placeholder art"));
        frames.add(new FrameItem(R.drawable.f2, "Green border", "Kite Festival placeholder art"));
        frames.add(new FrameItem(R.drawable.f3, "Blue border", "Kite Festival placeholder art"));
        return frames;
    }

    public ArrayList<StickerItem> getStickers(Context context) {
        ArrayList<StickerItem> stickers = new ArrayList<>();
        stickers.add(new StickerItem(R.drawable.s1));
        stickers.add(new StickerItem(R.drawable.s2));
        stickers.add(new StickerItem(R.drawable.s3));
        return stickers;
    }

    /** File names under assets/fonts; none when the folder can't be read. */
    public ArrayList<String> getFontList(Context context) {
        try {
            return new ArrayList<>(Arrays.asList(context.getAssets().list("fonts")));
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }
}
