/*
 * Feeds a RecyclerView with one row per FrameItem, each row an image view that Picasso fills from
 * the item's image. onCreateViewHolder inflates row_frame through data binding and wraps the
 * binding in a FrameViewHolder. onBindViewHolder then reuses that binding's ivFrame for whichever
 * position the holder is bound to.
 */
package com.fennodex.kitefestival.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fennodex.kitefestival.R;
import com.fennodex.kitefestival.databinding.FrameRowBinding;
import com.fennodex.kitefestival.model.FrameItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {
    private ArrayList<FrameItem> frames;

    public FrameAdapter(Context context, ArrayList<FrameItem> frames) {
        this.frames = frames;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to index it.
        return frames == null ? 0 : frames.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FrameViewHolder holder, int position) {
        // Picasso's into replaces any earlier request aimed at the same view, so a recycled holder
        // ends up showing this position's frame rather than its previous one.
        Picasso.get().load(frames.get(position).getImage()).into(holder.binding.ivFrame);
    }

    @NonNull
    @Override
    public FrameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout params be resolved against it.
        FrameRowBinding binding = DataBindingUtil.inflate
                (LayoutInflater.from(parent.getContext()),
                        R.layout.row_frame, parent, false);
        return new FrameViewHolder(binding);
    }

    public class FrameViewHolder extends RecyclerView.ViewHolder {
        public FrameRowBinding binding;

        public FrameViewHolder(@NonNull FrameRowBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
