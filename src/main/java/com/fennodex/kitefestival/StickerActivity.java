/*
 * Shows the stickers from FontLoader in a grid and, when one is tapped, returns its position to
 * the calling activity as a RESULT_OK result, then closes with a left slide. Back without a choice
 * goes through BaseActivity's default handling, so no RESULT_OK is set.
 */
package com.fennodex.kitefestival;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.fennodex.kitefestival.adapter.StickerAdapter;
import com.fennodex.kitefestival.databinding.StickerBinding;
import com.fennodex.kitefestival.model.StickerItem;
import com.fennodex.kitefestival.util.FontLoader;

import java.util.ArrayList;

public class StickerActivity extends BaseActivity {

    private StickerBinding binding;
    private StickerAdapter stickerAdapter;
    /**
     * The adapter receives this same list, so a grid position is also an index into it.
     */
    private ArrayList<StickerItem> stickers;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        animateSlideFromLeft();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sticker);

        setupActionBar();
        setupToolbar(findViewById(R.id.my_toolbar), getString(R.string.select_sticker));

        //loading banner ads
        loadBannerAd();

        stickers = new FontLoader().getStickers(this);
        stickerAdapter = new StickerAdapter(this, stickers);
        binding.stickerGrid.setAdapter(stickerAdapter);

        binding.stickerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent();
                // "sticker" carries the grid position, which is the index into the list from
                // getStickers. The caller must read the same key and rely on the same ordering.
                i.putExtra("sticker", position);
                // The result has to be set before finish so that the caller receives RESULT_OK
                // together with the "sticker" extra.
                setResult(RESULT_OK, i);
                finish();

                // Called after finish so the closing transition uses the left-slide animations.
                animateSlideFromLeft();

            }
        });

    }


}
