/*
 * Resolves a layout resource id and its inflated root view to the generated binding class for that
 * layout, checking the view's tag on the way. A SparseIntArray first turns R.layout ids into local
 * indices 1 to 12, then a switch on that index compares the tag with the expected
 * "layout/<name>_0" string and constructs the matching binding. Unregistered layouts yield null,
 * and a missing or wrong tag throws. collectDependencies returns a single extra mapper from the
 * data binding base adapters library.
 */
package com.fennodex.kitefestival;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennodex.kitefestival.databinding.FontRowBinding;
import com.fennodex.kitefestival.databinding.FrameEditBindingImpl;
import com.fennodex.kitefestival.databinding.FrameRowBindingImpl;
import com.fennodex.kitefestival.databinding.MenuBindingImpl;
import com.fennodex.kitefestival.databinding.MenuRowBindingImpl;
import com.fennodex.kitefestival.databinding.MyCreationBindingImpl;
import com.fennodex.kitefestival.databinding.MyCreationRowBindingImpl;
import com.fennodex.kitefestival.databinding.PreviewBindingImpl;
import com.fennodex.kitefestival.databinding.StickerBindingImpl;
import com.fennodex.kitefestival.databinding.StickerRowBinding;
import com.fennodex.kitefestival.databinding.TextEditBindingImpl;
import com.fennodex.kitefestival.databinding.AppItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps each R.layout id to a local index from 1 to 12. SparseIntArray.get returns 0 for a
     * missing key, so 0 is kept free to mean "not a layout of this module".
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(12);

    static {
        layoutIds.put(R.layout.activity_add_text, 1);
        layoutIds.put(R.layout.activity_image_edit, 2);
        layoutIds.put(R.layout.activity_main, 3);
        layoutIds.put(R.layout.activity_my_creation, 4);
        layoutIds.put(R.layout.activity_preview, 5);
        layoutIds.put(R.layout.activity_splash, 6);
        layoutIds.put(R.layout.activity_sticker, 7);
        layoutIds.put(R.layout.row_font, 8);
        layoutIds.put(R.layout.row_frame, 9);
        layoutIds.put(R.layout.row_menu, 10);
        layoutIds.put(R.layout.row_my_creation, 11);
        layoutIds.put(R.layout.row_sticker, 12);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.activity_main gives 3, whose case requires the tag
        // "layout/activity_main_0" and returns a MenuBindingImpl; an unknown layout id gives 0 and
        // falls through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A registered layout whose root view has no tag cannot be matched, so this throws
            // rather than returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Each case accepts exactly one tag string; any other value throws
                    // IllegalArgumentException with the received tag in the message.
                    if ("layout/activity_add_text_0".equals(tag)) {
                        return new TextEditBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_text is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_image_edit_0".equals(tag)) {
                        return new FrameEditBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_edit is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MenuBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/activity_my_creation_0".equals(tag)) {
                        return new MyCreationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_creation is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/activity_preview_0".equals(tag)) {
                        return new PreviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new AppItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/activity_sticker_0".equals(tag)) {
                        return new StickerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sticker is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/row_font_0".equals(tag)) {
                        // Unlike most other cases, this one and the row_sticker case construct
                        // FontRowBinding and StickerRowBinding directly rather than an Impl class.
                        return new FontRowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_font is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/row_frame_0".equals(tag)) {
                        return new FrameRowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_frame is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/row_menu_0".equals(tag)) {
                        return new MenuRowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_menu is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/row_my_creation_0".equals(tag)) {
                        return new MyCreationRowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_my_creation is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/row_sticker_0".equals(tag)) {
                        return new StickerRowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_sticker is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has no cases, so a registered layout whose first view has a tag still
            // returns null here; only a missing tag throws.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency mapper added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
