/*
 * Backs a BaseAdapter grid or list with one cell per StickerItem, each cell an image that Picasso
 * loads. getView inflates row_sticker only when no row is offered for reuse. StickerViewHolder
 * stores itself as the row's tag, so later calls on the same row find iv_sticker without searching
 * again.
 */
package com.fennodex.kitefestival.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.fennodex.kitefestival.R;
import com.fennodex.kitefestival.model.StickerItem;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class StickerAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<StickerItem> stickers;

    public StickerAdapter(Context context, ArrayList<StickerItem> stickers) {
        this.context = context;
        this.stickers = stickers;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so no position is ever requested from it.
        return stickers == null ? 0 : stickers.size();
    }

    @Override
    public Object getItem(int position) {
        return stickers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        StickerViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.row_sticker, null);
            // The holder is reached only through the tag its constructor sets, which the next line
            // reads.
            new StickerViewHolder(convertView);
        }
        viewHolder = (StickerViewHolder) convertView.getTag();

        RequestCreator requestCreator = Picasso.get().load(stickers.get(position).getImage());
        // With resize alone and no crop mode, Picasso scales each side to exactly 180, so a
        // 360x180 sticker is halved in width only.
        requestCreator.resize(180, 180);
        requestCreator.into(viewHolder.imageView);

        return convertView;
    }

    class StickerViewHolder {
        AppCompatImageView imageView;

        public StickerViewHolder(View row) {
            imageView = row.findViewById(R.id.iv_sticker);
            row.setTag(this);
        }
    }
}
