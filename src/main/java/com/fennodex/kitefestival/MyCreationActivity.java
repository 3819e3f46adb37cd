/*
 * Lists the image files saved in the app's folder on external storage in a three-column grid, with
 * the order returned by listFiles reversed. A tap opens PreviewActivity for that file with a
 * shared-element transition and then shows an interstitial ad. Back returns to MainActivity as a
 * fresh task.
 */
package com.fennodex.kitefestival;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fennodex.kitefestival.adapter.MyCreationAdapter;
import com.fennodex.kitefestival.databinding.MyCreationBinding;
import com.fennodex.kitefestival.util.ItemTouchListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MyCreationActivity extends BaseActivity {

    private MyCreationBinding binding;
    /**
     * Stays null when the folder is missing or empty; no adapter is set in that case, so the grid
     * shows no items and the click handler never indexes into it.
     */
    private ArrayList<String> imagePaths;
    private MyCreationAdapter adapter;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        // Clearing the task leaves the new MainActivity as the only activity in the task after
        // this screen goes back.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        animateSlideFromLeft();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_creation);

        setupActionBar();
        setupToolbar(findViewById(R.id.my_toolbar), getString(R.string.my_creation));

        //loading banner ads
        loadBannerAd();

        // Three images per row; setHasFixedSize tells the RecyclerView that adapter changes do not
        // alter its own size.
        binding.creationRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.creationRecycler.setHasFixedSize(true);
        binding.creationRecycler.addOnItemTouchListener(new ItemTouchListener(this, binding.creationRecycler, new ItemTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MyCreationActivity.this, PreviewActivity.class);
                // PreviewActivity reads this "path" extra to load the image and to share or set it
                // as wallpaper.
                intent.putExtra("path", imagePaths.get(position));
                // The transition name "image" pairs this row's thumbnail with the view of the same
                // transition name in the started screen.
                ActivityOptionsCompat options =  ActivityOptionsCompat.makeSceneTransitionAnimation(MyCreationActivity.this,
                        (view.findViewById(R.id.iv_my_creation)),
                        "image");
                ContextCompat.startActivity(MyCreationActivity.this, intent, options.toBundle());

                //shows intertitial ad in every item click
                showInterstitialAd();

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        // The folder is <external storage>/<app_name>/, for example /storage/emulated/0/Kite
        // Festival/ if the app name were "Kite Festival".
        File folder = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) + "/");
        boolean success;

        // success ends true when the path is a directory, and also when a plain file exists at
        // that path; when nothing exists, listing is skipped entirely.
        if (!folder.isDirectory()){
            success = folder.exists();
        }else {
            success = true;
        }

        if (success){

            // listFiles returns null where the path is a plain file or cannot be read.
            File[] files = folder.listFiles();
            int fileSize = files != null ? files.length : 0;
            if (fileSize>0){
                imagePaths = new ArrayList<>();
                for (int i=0; i< fileSize; i++){
                    String path = files[i].getAbsolutePath();
                    // The extension is the text after the last dot: "/x/kite.v2.png" splits into
                    // "/x/kite", "v2" and "png", giving "png". The contains checks then keep jpeg,
                    // jpg and png files.
                    String[] s = path.split("\\.");
                    String extension = s[s.length - 1];
                    if (extension.contains("jpeg") || (extension.contains("jpg")) || (extension.contains("png"))){
                        imagePaths.add(path);
                    }
                }

                // Reverses the order that listFiles returned, and the adapter receives this same
                // list that onItemClick indexes, so positions stay aligned.
                Collections.reverse(imagePaths);
                adapter = new MyCreationAdapter(this, imagePaths);
                binding.creationRecycler.setAdapter(adapter);
            }
        }

    }



}
