/*
 * Supplies a BaseAdapter-backed list or grid with one row per font file name, each row showing the
 * sample text ABC in that font. getView inflates row_font only when no row is offered for reuse.
 * FontViewHolder then stores itself as the row's tag, so recycled rows skip the view lookup.
 */
package com.fennodex.kitefestival.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.fennodex.kitefestival.R;

import java.util.ArrayList;

public class FontAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> fonts;

    public FontAdapter(Context context, ArrayList<String> fonts) {
        this.context = context;
        this.fonts = fonts;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the AdapterView never asks getItem or getView for a
        // position in it.
        return fonts == null ? 0 : fonts.size();
    }

    @Override
    public Object getItem(int position) {
        return fonts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an entry's id changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FontViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.row_font, null);
            // The holder is not kept in a variable because its constructor stores itself in the
            // row's tag, which the next line reads back for new and reused rows alike.
            new FontViewHolder(convertView);
        }
        viewHolder = (FontViewHolder) convertView.getTag();
        viewHolder.textView.setText("ABC");
        // A Typeface is built from assets/fonts/<name> on every call, reused rows included; a name
        // with no such asset makes createFromAsset throw.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fonts.get(position));
        viewHolder.textView.setTypeface(typeface);
        return convertView;
    }

    class FontViewHolder {
        AppCompatTextView textView;

        public FontViewHolder(View row) {
            textView = row.findViewById(R.id.tv_font);
            row.setTag(this);
        }
    }
}
