/*
 * Shows the home grid with four actions (gallery, my creations, rate, share) and drives the route
 * from picking a photo to editing it. Picking from the gallery (request 429) starts a square UCrop
 * crop into a fixed temp.JPEG file in the app folder; the crop result then opens ImageEditActivity
 * with that file's path. Gallery and my creations first need the write-storage permission:
 * pendingAction remembers which one was tapped, so checkPermissionAndProceed can resume it after
 * the request with code 989 comes back.
 */
package com.fennodex.kitefestival;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fennodex.kitefestival.adapter.MenuAdapter;
import com.fennodex.kitefestival.databinding.MenuBinding;
import com.fennodex.kitefestival.model.MainMenuItem;
import com.fennodex.kitefestival.util.ItemTouchListener;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

public class MainActivity extends BaseActivity {

    private MenuBinding binding;
    /**
     * 1 means open the gallery and 3 means open MyCreationActivity; -1 until a tile that needs the
     * permission is tapped, and it is never cleared afterwards.
     */
    private int pendingAction = -1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The gallery pick leads on to a crop; any other result code, or a missing intent, is
        // ignored.
        if (requestCode == 429 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Creating special dir for temp images
                File dir = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) + "/");
                if (!dir.isDirectory() && !dir.exists()) {
                    dir.mkdirs();
                }

                // Destination file of the cropped image
                File file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + getString(R.string.app_name) + "/temp.JPEG");

                // Get uri of selected image
                final Uri sourceUri = data.getData();

                // Starting Ucrop with options
                logMessage("Selected File : " + new File(sourceUri.toString()).toString());
                UCrop uCrop = UCrop.of(sourceUri, Uri.fromFile(file));
                // The crop is fixed to 1:1 and capped at 720×720, so the editor always receives a
                // square image of at most 720 pixels per side.
                uCrop.withAspectRatio(1f, 1f);
                uCrop.withOptions(createUcropOptions());
                uCrop.withMaxResultSize(720, 720);
                uCrop.start(MainActivity.this);
            }

        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Get ucrop uri
                Uri mUri = UCrop.getOutput(data);
                logMessage("Ucrop Uri : " + mUri.toString());
                File file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + getString(R.string.app_name) + "/temp.JPEG");

                // Navigate user to ImageEditActivity for adding frame and other effects
                Intent intent = new Intent(MainActivity.this, ImageEditActivity.class);
                intent.putExtra("ImagePath", file.getAbsolutePath());
                startActivity(intent);
                animateSlideFromRight();

            }
        }
    }

    @Override
    public void onBackPressed() {

        //______________ Creating Alert Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Back asks for confirmation; "no" just closes the dialog and "yes" finishes the activity.
        builder.setMessage(getString(R.string.are_you_sure_you_want_to_exit));

        builder.setNegativeButton(getString(R.string.no), null);

        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        setupActionBar();
        loadToolbar();
        loadBannerAd();

        binding.menuRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        binding.menuRecycler.setHasFixedSize(true);
        MenuAdapter adapter;

        ArrayList<MainMenuItem> items = new ArrayList<>();
        // Tile order matters: onItemClick matches on positions 0–3, so reordering this list
        // changes which action each tile runs.
        items.add(new MainMenuItem(getString(R.string.gallery), R.drawable.ic_gallery, getString(R.color.darkGreen), getString(R.color.lightGray)));
        items.add(new MainMenuItem(getString(R.string.my_creation), R.drawable.ic_my_creation, getString(R.color.darkViolet), getString(R.color.lightViolet)));
        items.add(new MainMenuItem(getString(R.string.rate), R.drawable.ic_rate, getString(R.color.darkRed), getString(R.color.lightRed)));
        items.add(new MainMenuItem(getString(R.string.share), R.drawable.ic_share, getString(R.color.darkPink), getString(R.color.lightPink)));

        adapter = new MenuAdapter(this, items);
        binding.menuRecycler.setAdapter(adapter);

        binding.menuRecycler.addOnItemTouchListener(new ItemTouchListener(this, binding.menuRecycler, new ItemTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                switch (position) {
                    case 0:
                        // Gallery and my creations both need the storage permission, so they set
                        // pendingAction and go through the permission check instead of acting at
                        // once.
                        pendingAction = 1;
                        checkPermissionAndProceed();
                        break;

                    case 1:
                        pendingAction = 3;
                        checkPermissionAndProceed();
                        break;

                    case 2:
                        try {
                            // Opens the store app's listing for this package, falling back to the
                            // web store page when no app handles the market scheme.
                            Uri uri = Uri.parse("market://details?id=" + getPackageName());
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(goToMarket);
                            animateSlideFromRight();
                        } catch (ActivityNotFoundException e) {
                            Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(goToMarket);
                            animateSlideFromRight();
                        }
                        break;

                    case 3:
                        try {
                            String shareMessage = getString(R.string.app_share_message) + getPackageName();
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                            shareIntent.setType("text/plain");
                            // The chooser opens only when some app can take plain text; otherwise
                            // a toast says none is installed.
                            if (shareIntent.resolveActivity(getPackageManager()) != null) {
                                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_via)));
                            } else {
                                Toast.makeText(MainActivity.this, getString(R.string.no_app_installed), Toast.LENGTH_LONG).show();
                            }
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    private void loadToolbar() {

        Toolbar toolbar = findViewById(R.id.my_toolbar);
        // The toolbar uses the close icon and the app title on this screen.
        setToolbarIcon(toolbar, R.drawable.ic_close_white);
        setupToolbar(toolbar, getString(R.string.kite_festival));
    }

    /**
     * Open gallery for choosing image
     */
    private void openGallery() {
        Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 429 is matched in onActivityResult to start the crop.
        startActivityForResult(gallery, 429);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 989) {

            // When a rationale can still be shown, or the permission is now granted, the check
            // runs again, which either proceeds or asks once more; otherwise the user declined
            // with "don't ask again" and is offered the app's settings page.
            if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                checkPermissionAndProceed();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle(null);
                builder.setMessage(getString(R.string.permission_required));

                builder.setNegativeButton(getString(R.string.no), null);

                builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Go to app permission settings for manually approve required permissions
                        startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName())));
                    }
                });
                builder.show();
            }
        }
    }

    /**
     * Create and set color theme and cropping options here to customize user ui with this library
     */
    private UCrop.Options createUcropOptions() {

        // JPEG at quality 90 sets the crop output format; the colors match the app's primary
        // theme.
        UCrop.Options ucropOptions = new UCrop.Options();
        ucropOptions.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        ucropOptions.setCompressionQuality(90);
        ucropOptions.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        ucropOptions.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        ucropOptions.setToolbarTitle(getString(R.string.crop_image));
        ucropOptions.setActiveControlsWidgetColor(ContextCompat.getColor(this, R.color.colorPrimary));
        ucropOptions.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.colorPrimary));

        return ucropOptions;
    }

    /**
     * Check app permission and serve its value on request
     */
    private void checkPermissionAndProceed() {
        // When granted, the action saved in pendingAction runs; when not, permission is requested
        // with code 989, and onRequestPermissionsResult resumes from there.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (pendingAction == 1) {
                openGallery();

            } else if (pendingAction == 3) {

                // Navigate to my creation activity with custom animation
                startActivity(new Intent(MainActivity.this, MyCreationActivity.class));
                animateSlideFromRight();
                showInterstitialAd();
            }

        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 989);
        }
    }
}
