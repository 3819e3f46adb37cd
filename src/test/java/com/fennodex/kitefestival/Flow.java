package com.fennodex.kitefestival;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;

import com.squareup.picasso.PicassoProvider;
import com.yalantis.ucrop.UCropActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Test helper: makes pictures and walks the app's photo flow from Home to the edit screen. */
final class Flow {
    private Flow() {
    }

    /** A picture whose left half is left and right half is right. */
    static Bitmap halves(int width, int height, int left, int right) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(right);
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(0, 0, width / 2, height);
        canvas.drawColor(left);
        return bitmap;
    }

    static File writeJpeg(Bitmap bitmap, String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /**
     * Hands the picked file to Home as the picker does, runs the crop screen that Home starts, hands
     * its result back and returns the intent with which Home opens the edit screen.
     */
    static Intent pickAndCrop(File picked) {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.onActivityResult(429, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
        if (crop.requestCode != 69) {
            throw new AssertionError("crop started with request " + crop.requestCode);
        }
        ShadowActivity cropper = shadowOf(Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get());
        home.onActivityResult(69, cropper.getResultCode(), cropper.getResultIntent());
        return shadowOf(home).getNextStartedActivity();
    }

    /** Installs an app whose activity takes the intents that the filter matches. */
    static void installAppFor(IntentFilter filter) {
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName app = new ComponentName("org.example.app" + filter.getAction(0).hashCode(), "Main");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(app);
        packages.addIntentFilterForActivity(app, filter);
    }

    /** Creates Picasso's provider, as the system does at the app's start; Robolectric leaves it out. */
    static void startPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Starts the edit screen on a device with OpenGL ES 2, which its GPUImageView asks for. */
    static ImageEditActivity startEditor(Intent intent) {
        startPicasso();
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        return Robolectric.buildActivity(ImageEditActivity.class, intent).setup().get();
    }

    /** The edit screen on a picked grey picture, reached through the crop. */
    static ImageEditActivity editorOnGreyPhoto() throws IOException {
        return startEditor(pickAndCrop(writeJpeg(halves(400, 400, Color.GRAY, Color.GRAY), "grey.jpg")));
    }
}
