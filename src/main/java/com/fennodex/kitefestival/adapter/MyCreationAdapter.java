/*
 * Feeds a RecyclerView with thumbnails of image files given as path strings. Each row is inflated
 * from row_my_creation through data binding. Each bind logs the path and has Picasso load that
 * file, scaled and cropped to 350 by 300, into ivCreation.
 */
package com.fennodex.kitefestival.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fennodex.kitefestival.R;
import com.fennodex.kitefestival.databinding.MyCreationRowBinding;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;

public class MyCreationAdapter extends RecyclerView.Adapter<MyCreationAdapter.MyCreationViewHolder> {
    private ArrayList<String> paths;

    public MyCreationAdapter(Context context, ArrayList<String> paths) {
        this.paths=paths;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as no rows.
        return paths==null?0:paths.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyCreationViewHolder holder, int position) {
        // Logged at error level under the tag "Path : " on every bind, so scrolling writes one
        // entry per row shown.
        Log.e("Path : ", ""+paths.get(position));

        // Each RequestCreator call below changes this same request and returns it, so splitting
        // them over separate statements still builds one request, which into sends.
        RequestCreator requestCreator = Picasso.get().load(new File (paths.get(position)));
        requestCreator .resize(350, 300);
        // centerCrop depends on the resize above, since Picasso rejects a center crop with no
        // target size. A 1000x600 photo is scaled by max(350/1000, 300/600) = 0.5 to 500x300, then
        // 75 pixels are cut from each side to leave 350x300.
        requestCreator .centerCrop();
        requestCreator .into(holder.binding.ivCreation);
    }

    @NonNull
    @Override
    public MyCreationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        MyCreationRowBinding binding = DataBindingUtil.inflate
                (LayoutInflater.from(parent.getContext()),
                        R.layout.row_my_creation, parent, false);
        return new MyCreationViewHolder(binding);
    }

    public class MyCreationViewHolder extends RecyclerView.ViewHolder {
        public MyCreationRowBinding binding;

        public MyCreationViewHolder(@NonNull MyCreationRowBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
