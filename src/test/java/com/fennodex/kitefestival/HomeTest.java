/*
 * Checks Home's toolbar title, then lays the menu list out in a 1080 by 1920 area. It reads the
 * title and icon of each tile through its view holder's binding, in adapter order.
 */
package com.fennodex.kitefestival;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennodex.kitefestival.adapter.MenuAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the launcher, as the app starts, and reads what Home shows. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsTitleAndFourTiles() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TextView title = activity.findViewById(R.id.tv_toolbar_title);
        assertEquals("Kite Festival", title.getText().toString());

        RecyclerView menu = activity.findViewById(R.id.rv_menu);
        // Measuring and laying out the list here makes it create its rows, so
        // findViewHolderForAdapterPosition can return a holder for each position.
        menu.measure(1080, 1920);
        menu.layout(0, 0, 1080, 1920);
        // Order matters: the row at position i must show titles[i].
        String[] titles = {"Gallery", "My Creation", "Rate", "Share"};
        assertEquals(titles.length, menu.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            MenuAdapter.MenuViewHolder row = (MenuAdapter.MenuViewHolder) menu.findViewHolderForAdapterPosition(i);
            assertEquals(titles[i], row.binding.tvTitle.getText().toString());
            assertNotNull(row.binding.ivIcon.getDrawable());
        }
    }
}
