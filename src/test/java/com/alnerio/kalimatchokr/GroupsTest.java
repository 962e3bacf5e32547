/*
 * Robolectric tests of navigation. The launcher intent must resolve to MainActivity, and its three
 * buttons must start the three grids. In each grid, a tap must start the group's full view with
 * the tapped position, and that view must show the matching picture by drawable id and by file
 * name. A full view opened without extras must fall back to its group's first picture.
 */
package com.alnerio.kalimatchokr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GroupsTest {

    @Test
    public void launcherOpensMainScreenWhoseButtonsOpenTheThreeGrids() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.alnerio.kalimatchokr");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        // Buttons and grids are paired by index, and getNextStartedActivity consumes each started
        // intent, so the loop checks them in click order.
        int[] buttons = {R.id.button_group1, R.id.button_group2, R.id.button_group3};
        Class<?>[] grids = {group1.class, group2.class, group3.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(grids[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void group1TapOpensItsPicture() {
        display_img_group1 shown = tap(group1.class, display_img_group1.class, 5, R.drawable.picture5);
        // img_value is the picture's resource name plus .webp, and img_value_int is its drawable
        // id; both are read straight from the activity's fields.
        assertEquals("picture5.webp", shown.img_value);
        assertEquals(R.drawable.picture5, shown.img_value_int);
    }

    @Test
    public void group2TapOpensItsPicture() {
        display_img_group2 shown = tap(group2.class, display_img_group2.class, 0, R.drawable.picture8);
        assertEquals("picture8.webp", shown.img_value);
        assertEquals(R.drawable.picture8, shown.img_value_int);
    }

    @Test
    public void group3TapOpensItsPicture() {
        display_img_group3 shown = tap(group3.class, display_img_group3.class, 7, R.drawable.picture23);
        assertEquals("picture23.webp", shown.img_value);
        assertEquals(R.drawable.picture23, shown.img_value_int);
    }

    @Test
    public void fullViewWithoutExtrasShowsTheGroupsFirstPicture() {
        // Built without an intent, the activity gets no position extra and must default to index
        // 0, which is picture16.
        display_img_group3 shown = Robolectric.buildActivity(display_img_group3.class).setup().get();
        assertEquals("picture16.webp", shown.img_value);
        assertEquals(R.drawable.picture16, shown.img_value_int);
        assertEquals(R.drawable.picture16, drawableOf(shown.findViewById(R.id.image)));
    }

    /**
     * Taps position in the grid, checks the grid cell and the intent it starts, and opens that
     * intent's full view, which must show picture.
     */
    private static <T extends Activity> T tap(Class<? extends group1> grid, Class<T> display,
            int position, int picture) {
        group1 activity = Robolectric.buildActivity(grid).setup().get();
        GridView gridView = activity.findViewById(R.id.gridview_android_example);
        // Every group holds exactly eight pictures, so all three grids must report eight cells.
        assertEquals(8, gridView.getAdapter().getCount());
        assertEquals(picture, drawableOf(gridView.getAdapter().getView(position, null, gridView)));

        // A null view and id 0 are enough here, because only the position is checked in the
        // started intent.
        gridView.performItemClick(null, position, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(display.getName(), intent.getComponent().getClassName());
        assertEquals(position, intent.getIntExtra("position", -1));

        // Passing the captured intent back in opens the full view just as the tap would have.
        T shown = Robolectric.buildActivity(display, intent).setup().get();
        assertEquals(picture, drawableOf(shown.findViewById(R.id.image)));
        return shown;
    }

    private static int drawableOf(Object imageView) {
        // getCreatedFromResId returns the resource id the drawable was loaded from, so pictures
        // are compared by id and not by pixels.
        return shadowOf(((ImageView) imageView).getDrawable()).getCreatedFromResId();
    }
}
