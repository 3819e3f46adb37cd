/*
 * Lets the user type text, preview it in a label, style it bold, italic, coloured or in a font
 * read from the assets folder, and return the styled label as a bitmap. Each style handler first
 * checks that the input is not blank, then changes only the label. The input field is never
 * changed by them. Two flags record which markup the label shows; onBold and onItalic rebuild the
 * label from them, and every edit of the input clears both. The done action in the toolbar
 * captures the label into a static bitmap and finishes with RESULT_OK. onCreate must run first,
 * since every handler reads views through binding and the font grid reads fontNames.
 */
package com.fennodex.kitefestival;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.fennodex.kitefestival.adapter.FontAdapter;
import com.fennodex.kitefestival.databinding.TextEditBinding;
import com.fennodex.kitefestival.util.FontLoader;

import java.util.ArrayList;

import yuku.ambilwarna.AmbilWarnaDialog;

public class AddTextActivity extends BaseActivity {

    /**
     * These flags mirror the markup currently on the label, so a toggle can rebuild the other
     * style without reading it back from the label.
     */
    private boolean boldEnabled = false;
    private boolean italicEnabled = false;
    /**
     * Static, so the snapshot from the done action can still be reached after this activity
     * finishes; it holds only the latest capture.
     */
    public static Bitmap textBitmap;
    private TextEditBinding binding;
    /**
     * Filled in onCreate from FontLoader; a tapped grid position indexes this list, so its order
     * must match the list the grid's adapter is given.
     */
    private ArrayList<String> fontNames;
    private FontAdapter fontAdapter;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        animateSlideFromLeft();
    }

    /**
     * Toggles bold and rebuilds the label from the input text rather than from the label, keeping
     * the current italic state. Example: italic on, then bold gives "<i><b>text</b></i>". Blank or
     * whitespace-only input only shows a toast.
     */
    public void onBold(View view) {

        if (!TextUtils.isEmpty(binding.editText.getText().toString().trim())) {

            hideSoftKeyboard(binding.editText);

            if (!boldEnabled) {

                boldEnabled = true;

                if (italicEnabled) {
                    // The typed text is escaped, so markup characters in it show as typed.
                    binding.textLabel.setText(Html.fromHtml("<i><b>" + TextUtils.htmlEncode(binding.editText.getText().toString()) + "</b></i>"));
                } else {
                    binding.textLabel.setText(Html.fromHtml("<b>" + TextUtils.htmlEncode(binding.editText.getText().toString()) + "</b>"));
                }
            } else {

                // Turning bold off keeps italic if it is set, so the label falls back to italic or
                // plain text.
                boldEnabled = false;

                if (!italicEnabled) {
                    binding.textLabel.setText(Html.fromHtml(TextUtils.htmlEncode(binding.editText.getText().toString())));
                } else {
                    binding.textLabel.setText(Html.fromHtml("<i>" + TextUtils.htmlEncode(binding.editText.getText().toString()) + "</i>"));
                }

            }
        } else {
            Toast.makeText(this, getString(R.string.type_text_first), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The picker opens at the primary colour. The chosen colour goes to the label only, and later
     * edits keep it, since the text watcher resets only the text and the flags.
     */
    public void onColor(View view) {

        if (!TextUtils.isEmpty(binding.editText.getText().toString().trim())) {

            hideSoftKeyboard(binding.editText);

            AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, ContextCompat.getColor(this, R.color.colorPrimary), new AmbilWarnaDialog.OnAmbilWarnaListener() {

                @Override
                public void onCancel(AmbilWarnaDialog dialog) {
                    // cancel was selected by the user
                }

                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    binding.textLabel.setTextColor(color);
                    dialog.getDialog().dismiss();
                }

            });
            dialog.show();
        } else {
            Toast.makeText(this, getString(R.string.type_text_first), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Mirrors onBold with the roles swapped; bold then italic nests as "<b><i>text</i></b>", which
     * renders the same as the other order.
     */
    public void onItalic(View view) {

        if (!TextUtils.isEmpty(binding.editText.getText().toString().trim())) {

            hideSoftKeyboard(binding.editText);

            if (!italicEnabled) {

                italicEnabled = true;

                if (boldEnabled) {
                    binding.textLabel.setText(Html.fromHtml("<b><i>" + TextUtils.htmlEncode(binding.editText.getText().toString()) + "</i></b>"));
                } else {
                    binding.textLabel.setText(Html.fromHtml("<i>" + TextUtils.htmlEncode(binding.editText.getText().toString()) + "</i>"));
                }
            } else {

                italicEnabled = false;

                if (!boldEnabled) {
                    binding.textLabel.setText(Html.fromHtml(TextUtils.htmlEncode(binding.editText.getText().toString())));
                } else {
                    binding.textLabel.setText(Html.fromHtml("<b>" + TextUtils.htmlEncode(binding.editText.getText().toString()) + "</b>"));
                }

            }
        } else {
            Toast.makeText(this, getString(R.string.type_text_first), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * onText and onFont swap which panel is visible: the input field or the font grid.
     */
    public void onText(View view) {
        binding.editText.setVisibility(View.VISIBLE);
        binding.gridView.setVisibility(View.GONE);
    }

    public void onFont(View view) {
        if (!TextUtils.isEmpty(binding.editText.getText().toString().trim())) {
            hideSoftKeyboard(binding.editText);
            binding.editText.setVisibility(View.GONE);
            binding.gridView.setVisibility(View.VISIBLE);

            // A fresh adapter is built on every call over the same fontNames list.
            fontAdapter = new FontAdapter(this, fontNames);
            binding.gridView.setAdapter(fontAdapter);

        } else {
            Toast.makeText(this, getString(R.string.type_text_first), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding must be set before any handler can run, because all of them reach the views
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_text);
        setupActionBar();

        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setupToolbar(toolbar, getString(R.string.add_text));
        toolbar.inflateMenu(R.menu.menu_done);

        setFont(binding.textLabel);
        setFont(binding.colorLabel);
        setFont(binding.fontLabel);
        setFont(binding.boldLabel);
        setFont(binding.italicLabel);

        loadBannerAd();

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Handle the menu item
                switch (item.getItemId()) {
                    // Hides the keyboard. With non-blank input it snapshots the label as shown
                    // (markup, colour and typeface) and returns RESULT_OK. Otherwise it puts an
                    // error on the input and focuses it, and the activity stays open.
                    case R.id.action_done:

                        hideSoftKeyboard(binding.editText);

                        if (!TextUtils.isEmpty(binding.editText.getText().toString().trim())) {

                            // The drawing cache is switched on before getDrawingCache so that call
                            // returns a rendering of the label; it is switched off once the bitmap
                            // has been made.
                            binding.textLabel.setDrawingCacheEnabled(true);
                            binding.textLabel.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                            Bitmap bitmap = Bitmap.createBitmap(binding.textLabel.getDrawingCache());
                            binding.textLabel.setDrawingCacheEnabled(false);
                            textBitmap = bitmap;
                            setResult(RESULT_OK);
                            finish();
                            animateSlideFromLeft();

                        } else {

                            binding.editText.setError(getString(R.string.enter_text));
                            binding.editText.requestFocus();
                        }

                        break;
                }
                // Returns true for every item, so any menu click is reported as handled.
                return true;
            }
        });

        binding.textLabel.setDrawingCacheEnabled(true);

        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit resets the label to plain text, replacing any bold or italic markup,
                // and clears both flags to match.
                binding.textLabel.setText(s.toString());
                boldEnabled = false;
                italicEnabled = false;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        // Loaded before onCreate returns, so the list is ready before any tap reaches onFont or
        // the grid listener.
        FontLoader loader = new FontLoader();
        fontNames = loader.getFontList(this);

        binding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, final View v, final int position, long id) {

                // The typeface is read at tap time from "fonts/" plus the name at the tapped
                // position; for example, position 2 loads fontNames.get(2). Only the typeface
                // changes: the text, flags and colour stay.
                binding.textLabel.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + fontNames.get(position)));

            }
        });

    }
}
