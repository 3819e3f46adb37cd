package com.fennodex.kitefestival;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.fennodex.kitefestival.databinding.PreviewBinding;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;

/**
 * Shows one saved image and lets the user set it as the wallpaper or share it.
 */
public class PreviewActivity extends BaseActivity {

    private PreviewBinding binding;
    private String imagePath;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        animateSlideFromLeft();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview);

        setupActionBar();
        setupToolbar(findViewById(R.id.my_toolbar), getString(R.string.photo));

        //loading banner ads
        loadBannerAd();

        if (getIntent() != null){
            // "path" is the key MyCreationActivity writes. The image loads from the file, not from
            // a content URI.
            imagePath = getIntent().getStringExtra("path");
            Picasso.get()
                    .load(new File(imagePath))
                    .into(binding.previewImage);
        }

        // setting custom font tto views
        setFont(binding.setWallpaperText);
        setFont(binding.shareText);

    }

    // to set Image as Wallpaper
    public void onSetWallpaper(View view){
        WallpaperManager manager = WallpaperManager.getInstance(getApplicationContext());
        try {
            // The whole file is decoded into one bitmap before it is handed to the wallpaper
            // manager. Only the IOException from setBitmap is caught, and the user sees a toast
            // either way.
            manager.setBitmap(BitmapFactory.decodeFile(imagePath));
            Toast.makeText(this, getString(R.string.wallpaper_seted), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    // to share the image to other social media apps
    public void onShare(View view){

        // share message followed by the package name
        String appShare = getString(R.string.app_share_message) + getPackageName();

        // intent specifing ACTION_SEND
        Intent share = new Intent(Intent.ACTION_SEND);
        // specifing content of the data
        share.setType("image/*");
        // The text is the share message with the package name appended directly, e.g. message +
        // "com.fennodex.kitefestival".
        share.putExtra(Intent.EXTRA_TEXT, appShare);
        // A content URI from the app's FileProvider, readable by the app that takes the share.
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(imagePath)));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Get the PackageManager instance to interact with the applications
        // To confiirm if any applications are installed to handle the intent
        if (share.resolveActivity(getPackageManager()) != null){
            // The resolveActivity check comes first because startActivity throws
            // ActivityNotFoundException when no app accepts ACTION_SEND with this type.
            startActivity(Intent.createChooser(share, getString(R.string.share_via)));
        }else {
            Toast.makeText(this, getString(R.string.no_app_installed), Toast.LENGTH_LONG).show();
        }
    }
}
