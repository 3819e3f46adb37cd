/*
 * Lets the user finish a photo: it loads the image path passed in the launching intent, rights it
 * from its EXIF orientation, scales it so its longer side is 900 pixels and shows it under a
 * choice of frames. Brightness changes, text stickers and drawable stickers are layered on top
 * inside binding.frameLayout; the text and sticker screens return through onActivityResult with
 * request codes 11 and 12. activeSticker and activeDrawableSticker track which sticker of each
 * kind is in edit mode, and every path that takes one of them out of edit mode checks it for null
 * first. Saving draws the whole frameLayout into a JPEG in a folder named after the app, then
 * opens MyCreationActivity.
 */
package com.fennodex.kitefestival;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennodex.kitefestival.adapter.FrameAdapter;
import com.fennodex.kitefestival.databinding.FrameEditBinding;
import com.fennodex.kitefestival.model.StickerItem;
import com.fennodex.kitefestival.util.FontLoader;
import com.fennodex.kitefestival.util.ImageTouchListener;
import com.fennodex.kitefestival.util.ItemTouchListener;
import com.fennodex.kitefestival.util.OnEditStateListener;
import com.fennodex.kitefestival.widget.BitmapStickerView;
import com.fennodex.kitefestival.widget.DrawableStickerView;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ImageEditActivity extends BaseActivity implements BaseActivity.RewardEventListener {
    /**
     * Index into fontLoader.getFrames(context); set on each frame click and read by
     * showAttributionDialog, so the attribution always matches the frame last picked (0 until
     * then).
     */
    private int selectedFrame = 0;
    /**
     * Given to the photo's ImageTouchListener; when called it takes both the active text sticker
     * and the active drawable sticker out of edit mode.
     */
    OnEditStateListener editStateListener = new OnEditStateListener() {
        @Override
        public void onEditStateChanged() {
            if (null != activeSticker) {
                activeSticker.setInEdit(false);
            }
            if (null != activeDrawableSticker) {
                activeDrawableSticker.setInEdit(false);
            }
        }
    };
    /**
     * Holds both sticker kinds in the order they were added; the delete listeners remove from it
     * and the bring-to-front listeners move entries to its end.
     */
    ArrayList<View> stickerViews;
    private ProgressDialog progressDialog;
    private Context context;
    private FontLoader fontLoader;
    private FrameEditBinding binding;
    /**
     * Working copy after rotation and scaling; it stays null when no image could be decoded, and
     * every tool button tests it before acting.
     */
    private Bitmap editedBitmap;
    private Bitmap originalBitmap;
    private String imagePath;
    private ArrayList<StickerItem> stickers;
    private DrawableStickerView activeDrawableSticker;
    private BitmapStickerView activeSticker;
    /**
     * Counts frame clicks for onEditAction; it is never reset, so the count carries on for the
     * life of the activity.
     */
    private int clickCount = 0;

    // ==============================================
    //                  BRIGHTNESS
    // ==============================================

    /**
     * Change brightness of Bitmap
     *
     * @param bmp        source bitmap object
     * @param brightness scale applied to each color channel
     * @param ratio      offset added to each color channel
     * @return changed Bitmap object
     */
    private Bitmap applyBrightness(Bitmap bmp, float brightness, float ratio) {

        // Each of R, G and B becomes brightness × channel + ratio, and alpha is passed through;
        // for example, brightness 1.5 and ratio 1 turn a red value of 100 into 151.
        ColorMatrix cm = new ColorMatrix(new float[]
                {
                        brightness, 0, 0, 0, ratio,
                        0, brightness, 0, 0, ratio,
                        0, 0, brightness, 0, ratio,
                        0, 0, 0, 1, 0
                });

        // A new bitmap is returned and bmp is left untouched, which lets callers keep reapplying
        // the filter to the same source.
        Bitmap ret = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());

        Canvas canvas = new Canvas(ret);

        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        canvas.drawBitmap(bmp, 0, 0, paint);

        return ret;
    }

    /**
     * Set On Edit Sticker
     *
     * @param sticker sticker to mark as being edited
     */
    private void setActiveSticker(BitmapStickerView sticker) {
        if (null != activeSticker) {
            activeSticker.setInEdit(false);
        }
        activeSticker = sticker;
        activeSticker.setInEdit(true);
    }

    /**
     * Same hand-over as setActiveSticker, but for drawable stickers; the two kinds are tracked
     * apart, so one of each can be in edit mode after this call.
     */
    private void setActiveDrawableSticker(DrawableStickerView sticker) {
        if (null != activeDrawableSticker) {
            activeDrawableSticker.setInEdit(false);
        }

        activeDrawableSticker = sticker;
        activeDrawableSticker.setInEdit(true);
    }

    /**
     * Saving image with or without app watermark
     *
     * @param flag whether the app watermark is shown
     */
    private void saveImage(boolean flag) {

        // Enable app watermark...
        if (flag) {
            // The watermark view lives inside frameLayout, so its visibility at this point decides
            // whether it appears in the captured bitmap; the menu always calls this with false.
            binding.madeByText.setVisibility(View.VISIBLE);
        } else {
            // Disable app watermark...
            binding.madeByText.setVisibility(View.GONE);
        }

        // Initialize the progressbar
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(getString(R.string.saving));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);

        // Show progressbar while the all image items are saving
        progressDialog.show();

        // Stickers are taken out of edit mode before the frame is drawn, so the saved image shows
        // them without their edit state.
        if (null != activeSticker) {
            activeSticker.setInEdit(false);
        }
        if (null != activeDrawableSticker) {
            activeDrawableSticker.setInEdit(false);
        }

        File file;
        FileOutputStream fileOutputStream = null;

        // The name has one-second resolution. If a file with that name already exists, nothing is
        // drawn or written and the failure toast is shown.
        String timeStamp = new SimpleDateFormat("ddMMyyyyHHmmss").format(new Date());
        final String imageName = "IMG-" + timeStamp + ".jpg";

        // The folder is created only when missing; the mkdirs result is not checked, so a folder
        // that cannot be made shows up later as the failure toast from the write.
        File dir = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) + "/");
        if (!dir.isDirectory() && !dir.exists()) {
            dir.mkdirs();
        }
        file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + getString(R.string.app_name) + "/" + imageName);

        // The bitmap takes frameLayout's current on-screen size, so the output resolution follows
        // the view and not the 900-pixel working image.
        if (!file.exists()) {

            // Create bitmap with specified frame size
            Bitmap bitmap = Bitmap.createBitmap(binding.frameLayout.getWidth(), binding.frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            binding.frameLayout.draw(canvas);

            try {
                fileOutputStream = new FileOutputStream(file);
                // JPEG at quality 99; the result of compress is not checked, so only an exception
                // sends control to the failure path.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 99, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();

                // Dismiss progressbar from the screen
                progressDialog.dismiss();

                // Asking the media scanner to index the new file lets other apps' galleries list
                // it.
                String[] paths = new String[]{new File(Environment.getExternalStorageDirectory().getPath() + "/" + getString(R.string.app_name) + "/" + imageName).getPath()};
                MediaScannerConnection.scanFile(context, paths, new String[]{"*/*"}, null);
                Toast.makeText(context, getString(R.string.image_saved_successfully), Toast.LENGTH_SHORT).show();

                // Navigate me to my creation activity after successfully saving the image with custom animation
                startActivity(new Intent(this, MyCreationActivity.class));
                animateSlideFromRight();
                showInterstitialAd();

            } catch (Exception e) {
                // Any failure while writing closes the file, dismisses the dialog, shows a toast
                // and keeps the user on this screen.
                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
                progressDialog.dismiss();
                e.printStackTrace();
                Toast.makeText(context, getString(R.string.failed_to_save_image), Toast.LENGTH_SHORT).show();
            }
        } else {
            progressDialog.dismiss();
            Toast.makeText(context, getString(R.string.failed_to_save_image), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Show the attribution of the selected frame
     */
    private void showAttributionDialog() {

        //______________ Creating Alert Dialog

        View view = getLayoutInflater().inflate(R.layout.dialog_attribution, null);
        // A cancelable dialog whose content comes wholly from dialog_attribution; title and
        // message are cleared so only the inflated view shows.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        builder.setTitle(null);
        builder.setMessage(null);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();

        AppCompatTextView photoByTextView = view.findViewById(R.id.tvPhotoBy);
        AppCompatTextView siteNameTextView = view.findViewById(R.id.tvSiteName);
        AppCompatTextView okTextView = view.findViewById(R.id.tvOk);

        // Both texts come from the frame at selectedFrame, the one the user last tapped in the
        // frame list.
        photoByTextView.setText(fontLoader.getFrames(context).get(selectedFrame).getTitle());
        siteNameTextView.setText(fontLoader.getFrames(context).get(selectedFrame).getSiteName());

        okTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    /**
     * Navigate to sticker activity for adding a sticker to result image
     *
     * @param v clicked view
     */
    public void onAddSticker(View v) {
        if (editedBitmap != null) {
            // Request code 12 is matched in onActivityResult, which adds the chosen drawable
            // sticker.
            startActivityForResult(new Intent(this, StickerActivity.class), 12);
            animateSlideFromRight();
            showInterstitialAd();
        } else {
            Toast.makeText(this, getString(R.string.select_image_first), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Navigate to add text activity for adding custom text to result image
     *
     * @param v clicked view
     */
    public void onAddText(View v) {
        if (editedBitmap != null) {
            // Request code 11 is matched in onActivityResult, which wraps
            // AddTextActivity.textBitmap in a text sticker.
            startActivityForResult(new Intent(this, AddTextActivity.class), 11);
            animateSlideFromRight();
            showInterstitialAd();
        } else {
            Toast.makeText(this, getString(R.string.select_image_first), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Adds the slide-in-from-left animation to the normal back handling.
        super.onBackPressed();
        animateSlideFromLeft();
    }

    /**
     * Swaps the frame list for the brightness slider and installs a fresh listener on each call.
     */
    public void onBrightness(View view) {
        if (editedBitmap != null) {
            binding.frameRecycler.setVisibility(View.GONE);
            binding.brightnessSeekBar.setVisibility(View.VISIBLE);

            // The range 0–200 with the midpoint 100 maps to a scale of 0.0–2.0, where 100 gives
            // 1.0; setMax runs first so that 100 falls within the range.
            binding.brightnessSeekBar.setMax(200);
            binding.brightnessSeekBar.setProgress(100);

            binding.brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                // The filter is always applied to editedBitmap and only the shown bitmap is
                // replaced, so moves do not build on one another; for example, progress 150 gives
                // scale 1.5 with offset 1 on each channel.
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                    // You can have your own calculation for progress
                    binding.image.setImageBitmap(applyBrightness(editedBitmap, (float) progress / 100, 1));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        } else {
            Toast.makeText(this, getString(R.string.select_image_first), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding, context and the frame list must be set up before the intent is read, because
        // later steps use binding and context.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_edit);
        context = this;

        setupActionBar();
        loadToolbar();
        loadBannerAd();

        loadFrames();

        binding.madeByText.setText(getString(R.string.made_with) + getString(R.string.space) + getString(R.string.app_name) + "\n" + getString(R.string.app_url) + getPackageName());
        setFont(binding.madeByText);
        // The first frame drawable is shown by default, which matches selectedFrame starting at 0.
        binding.frameImage.setImageResource(R.drawable.f1);

        if (getIntent() != null) {

            // Get selected image path...
            imagePath = getIntent().getStringExtra("ImagePath");

            // Get bitmap from the given image path...
            originalBitmap = BitmapFactory.decodeFile(imagePath);
            // The touch listener goes on even when decoding fails, so touching the photo still
            // clears sticker edit state.
            binding.image.setOnTouchListener(new ImageTouchListener(editStateListener));

            ExifInterface exif;
            try {
                exif = new ExifInterface(imagePath);
            } catch (IOException e) {
                e.printStackTrace();
                exif = null;
            }

            // A missing or unreadable EXIF block is treated as ORIENTATION_UNDEFINED, which leaves
            // the image unrotated.
            int orientation = exif != null ? exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED) : ExifInterface.ORIENTATION_UNDEFINED;
            editedBitmap = originalBitmap;

            // An undecodable path leaves editedBitmap null, which the tool buttons check.
            if (editedBitmap != null) {
                // Only the three pure rotations are handled; any other orientation value, such as
                // the mirrored ones, keeps the decoded bitmap as it is.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        editedBitmap = rotateBitmap(originalBitmap, 90);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        editedBitmap = rotateBitmap(originalBitmap, 180);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        editedBitmap = rotateBitmap(originalBitmap, 270);
                        break;
                    case ExifInterface.ORIENTATION_NORMAL:
                        break;
                }


                // Width and height are read after rotation, so a 90° or 270° turn has already
                // swapped them.
                int width = editedBitmap.getWidth();
                int height = editedBitmap.getHeight();

                int newWidth = 0;
                int newHeight = 0;

                // Fit the longer side to 900 pixels, keeping the aspect ratio
                if (width > height) {
                    // Integer division truncates: 1200×800 gives 900×600, 800×1200 gives 600×900,
                    // and a square 720×720 crop is scaled up to 900×900.
                    newHeight = height * 900 / width;
                    newWidth = 900;
                } else {
                    newWidth = width * 900 / height;
                    newHeight = 900;
                }

                // Filtering is off (false), so pixels are sampled without smoothing when the size
                // changes.
                editedBitmap = Bitmap.createScaledBitmap(editedBitmap, newWidth, newHeight, false);
            }

            // A null editedBitmap is passed straight through when decoding failed.
            binding.image.setImageBitmap(editedBitmap);

            try {
                // The source file is removed once it has been decoded, so the image exists only in
                // memory from here on; any failure is logged and ignored.
                File fdelete = new File(imagePath);
                if (fdelete.exists()) {
                    fdelete.delete();
                }
            } catch (Exception e) {
                logMessage("Exception: " + e.getMessage());
            }
        }
    }

    private void loadToolbar() {
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setupToolbar(toolbar, getString(R.string.edit_photo));
        // The save item always saves without the watermark; the designed-by item shows the current
        // frame's attribution.
        toolbar.inflateMenu(R.menu.menu_main);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Handle the menu item
                int id = item.getItemId();
                switch (id) {
                    case R.id.action_save:
                        saveImage(false);
                        break;

                    case R.id.action_designed_by:
                        showAttributionDialog();
                        break;
                }
                // Returning true marks every menu click as handled, even for ids not listed here.
                return true;
            }
        });
    }

    /**
     * Load frames
     */
    private void loadFrames() {
        // The sticker list is loaded here and later indexed by the position that StickerActivity
        // returns for request 12.
        stickerViews = new ArrayList<>();
        fontLoader = new FontLoader();
        stickers = fontLoader.getStickers(this);


        binding.frameRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.frameRecycler.setHasFixedSize(true);
        // The adapter and the click handler both read fontLoader.getFrames(context), so the
        // position of a click indexes the same list the adapter shows.
        FrameAdapter adapter = new FrameAdapter(context, fontLoader.getFrames(context));
        binding.frameRecycler.setAdapter(adapter);

        binding.frameRecycler.addOnItemTouchListener(new ItemTouchListener(context, binding.frameRecycler, new ItemTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The frame index is stored before the ad counter runs, so the attribution dialog
                // follows the new frame even when an ad appears.
                selectedFrame = position;
                onEditAction();

                // Change frame on every click...
                binding.frameImage.setImageResource(fontLoader.getFrames(context).get(position).getImageResId());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Show the frame list on frame button click
     *
     * @param view clicked view
     */
    public void onFrame(View view) {
        // The reverse of onBrightness: the frame list shows and the slider hides.
        binding.frameRecycler.setVisibility(View.VISIBLE);
        binding.brightnessSeekBar.setVisibility(View.GONE);
    }

    /**
     * Rotate Bitmap
     *
     * @param source Bitmap source
     * @param angle  angle of rotation
     * @return rotate Bitmap
     */
    public Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // With filtering on, the full source is redrawn through the rotation; a turn of 90° or
        // 270° gives a bitmap whose width and height are swapped.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadInterstitialAd();
    }

    /**
     * Getting click for showing Ads after every 8 clicks
     */
    public void onEditAction() {
        // showInterstitialAd runs on the 8th, 16th, 24th and later multiples of eight clicks.
        clickCount++;
        if (clickCount % 8 == 0) {
            showInterstitialAd();
        }
    }

    @Override
    public void onRewardEvent(RewardedVideoAd reward, String event) {
        logMessage("IMAGE_EDIT: " + event);
        switch (event) {

            case "AdClosed":

                break;

            case "VideoCompleted":

                break;

            case "AdLoaded":

                break;

            case "onRewarded":

                break;

            default:

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 11) {

                final BitmapStickerView addTextSticker = new BitmapStickerView(this);
                // The text bitmap is read from a static field on AddTextActivity rather than from
                // the result intent.
                addTextSticker.setBitmap(AddTextActivity.textBitmap);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);

                // The sticker fills frameLayout and is added after the photo and frame, so it
                // draws above them.
                binding.frameLayout.addView(addTextSticker, params);
                stickerViews.add(addTextSticker);

                // setActiveSticker then takes the previous text sticker out of edit mode, leaving
                // only the new one marked.
                addTextSticker.setInEdit(true);
                setActiveSticker(addTextSticker);
                addTextSticker.setOperationListener(new BitmapStickerView.OnOperationListener() {
                    @Override
                    public void onDelete() {
                        // Removes the sticker from both the tracking list and the layout, so it is
                        // left out of later saves.
                        stickerViews.remove(addTextSticker);
                        binding.frameLayout.removeView(addTextSticker);
                    }

                    @Override
                    public void onSelect(BitmapStickerView sticker) {
                        // Switches edit mode to the tapped text sticker and takes any drawable
                        // sticker out of edit mode, so only one sticker of either kind is marked.
                        activeSticker.setInEdit(false);
                        activeSticker = sticker;
                        activeSticker.setInEdit(true);

                        if (null != activeDrawableSticker) {
                            activeDrawableSticker.setInEdit(false);
                        }
                    }

                    @Override
                    public void onBringToFront(BitmapStickerView sticker) {
                        int nextIndex;
                        int currentIndex;
                        currentIndex = stickerViews.indexOf(sticker);
                        if (currentIndex == stickerViews.size() - 1) {
                            return;
                        }
                        BitmapStickerView currentSticker = (BitmapStickerView) stickerViews.remove(currentIndex);
                        nextIndex = stickerViews.size();
                        stickerViews.add(nextIndex, currentSticker);
                    }
                });
            }

            if (requestCode == 12) {
                // The position defaults to -1 when the extra is absent, and it indexes the
                // stickers list loaded in loadFrames.
                int position = data.getIntExtra("sticker", -1);
                final DrawableStickerView stickerView = new DrawableStickerView(this);
                stickerView.setImageResource(stickers.get(position).getResId());
                stickerView.setOperationListener(new DrawableStickerView.OnDrawableOperationListener() {
                    @Override
                    public void onDelete() {
                        stickerViews.remove(stickerView);
                        binding.frameLayout.removeView(stickerView);
                    }

                    @Override
                    public void onSelect(DrawableStickerView sticker) {
                        // The drawable counterpart of the text sticker's onSelect: the tapped
                        // sticker gains edit mode and any active text sticker loses it.
                        activeDrawableSticker.setInEdit(false);
                        activeDrawableSticker = sticker;
                        activeDrawableSticker.setInEdit(true);

                        if (null != activeSticker) {
                            activeSticker.setInEdit(false);
                        }
                    }

                    @Override
                    public void onBringToFront(DrawableStickerView sticker) {
                        int nextIndex;
                        int currentIndex;
                        currentIndex = stickerViews.indexOf(sticker);
                        if (currentIndex == stickerViews.size() - 1) {
                            return;
                        }
                        DrawableStickerView currentSticker = (DrawableStickerView) stickerViews.remove(currentIndex);
                        nextIndex = stickerViews.size();
                        stickerViews.add(nextIndex, currentSticker);
                    }
                });

                // Unlike text stickers, no gravity is set; the sticker still fills frameLayout,
                // and setActiveDrawableSticker marks it for editing after it is added.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                binding.frameLayout.addView(stickerView, params);
                stickerViews.add(stickerView);
                setActiveDrawableSticker(stickerView);
            }
        }
    }
}
