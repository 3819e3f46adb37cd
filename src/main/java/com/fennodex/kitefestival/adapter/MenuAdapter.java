/*
 * Feeds a RecyclerView of menu entries, each row showing a title in a fixed asset font, an icon
 * resource and circleView's two-layer background tinted from the item's color strings.
 * onCreateViewHolder inflates rows from row_menu through data binding, and MenuViewHolder keeps
 * them as MenuRowBinding. onBindViewHolder sets every one of these values again, so a recycled row
 * carries nothing over from its previous position.
 */
package com.fennodex.kitefestival.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fennodex.kitefestival.R;
import com.fennodex.kitefestival.databinding.MenuRowBinding;
import com.fennodex.kitefestival.model.MainMenuItem;

import java.util.ArrayList;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
    private Context context;
    private ArrayList<MainMenuItem> menuItems;

    public MenuAdapter(Context context, ArrayList<MainMenuItem> menuItems) {
        this.context = context;
        this.menuItems = menuItems;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as no rows, which keeps onBindViewHolder from indexing it.
        return menuItems != null ? menuItems.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        holder.binding.tvTitle.setText(menuItems.get(position).getTitle());
        // The font asset is loaded again on every bind; if fonts/avenir_lt_std_roman.ttf is absent
        // from assets, createFromAsset throws.
        Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/avenir_lt_std_roman.ttf");
        holder.binding.tvTitle.setTypeface(custom_font);

        holder.binding.ivIcon.setImageResource(menuItems.get(position).getIcon());

        // Color the outer and inner layers of the background
        LayerDrawable ld = (LayerDrawable) holder.binding.circleView.getBackground();
        // The cast and both lookups assume circleView's background is a LayerDrawable whose layers
        // with ids outer and inner are GradientDrawables. Any other background throws
        // ClassCastException, and a missing layer id returns null, which then fails at setColor.
        GradientDrawable gdOuter = (GradientDrawable) ld.findDrawableByLayerId(R.id.outer);
        GradientDrawable gdInner = (GradientDrawable) ld.findDrawableByLayerId(R.id.inner);

        // Color.parseColor takes strings such as "#FF0000" (opaque red, 0xFFFF0000) or "#80FF0000"
        // with alpha, and throws IllegalArgumentException on text it cannot parse.
        gdOuter.setColor(Color.parseColor(menuItems.get(position).getOuterColor()));
        gdInner.setColor(Color.parseColor(menuItems.get(position).getInnerColor()));
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        MenuRowBinding binding = DataBindingUtil.inflate
                (LayoutInflater.from(viewGroup.getContext()),
                        R.layout.row_menu, viewGroup, false);
        return new MenuViewHolder(binding);
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public MenuRowBinding binding;

        public MenuViewHolder(@NonNull MenuRowBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
