/*
 * Stand-in for uCrop's crop screen (com.yalantis:ucrop is not served on Maven Central). It crops
 * without asking: the centred largest region of the asked aspect ratio, scaled down to the maximum
 * size, written in the asked format and quality to the destination file and returned as the
 * result. A source that can't be read or written leaves the result cancelled.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        setTitle(request.getStringExtra(UCrop.EXTRA_TOOLBAR_TITLE));
        Uri output = request.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);

        try (InputStream in = getContentResolver().openInputStream(request.<Uri>getParcelableExtra(UCrop.EXTRA_INPUT_URI))) {
            Bitmap source = BitmapFactory.decodeStream(in);
            if (source != null) {
                Bitmap cropped = crop(source, request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0),
                        request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0),
                        request.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0), request.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
                String format = request.getStringExtra(UCrop.EXTRA_COMPRESSION_FORMAT);
                try (OutputStream out = new FileOutputStream(output.getPath())) {
                    cropped.compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format),
                            request.getIntExtra(UCrop.EXTRA_COMPRESSION_QUALITY, 90), out);
                }
                setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        finish();
    }

    /** Aspect x:y of 0 keeps the source's; a maximum of 0 sets no limit. */
    private static Bitmap crop(Bitmap source, float aspectX, float aspectY, int maxWidth, int maxHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            width = Math.min(width, Math.round(source.getHeight() * aspectX / aspectY));
            height = Math.min(height, Math.round(width * aspectY / aspectX));
        }
        float scale = 1f;
        if (maxWidth > 0 && maxHeight > 0) {
            scale = Math.min(1f, Math.min((float) maxWidth / width, (float) maxHeight / height));
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        return Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2,
                width, height, matrix, true);
    }
}
