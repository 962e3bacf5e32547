/*
 * Shows a portrait grid of eight thumbnails, one per entry of imageIDs, through an inner adapter
 * that reads that array. Tapping a cell starts displayActivity with the tapped index as the
 * "position" extra. That activity maps the index back to a picture, so the two orderings must
 * agree.
 */
package com.alnerio.kalimatchokr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

public class group1 extends Activity {

    GridView androidGridView;
    /** The full view that a tapped position opens; group2 and group3 set their own. */
    Class<?> displayActivity = display_img_group1.class;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.place_grid);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        androidGridView = findViewById(R.id.gridview_android_example);
        // The adapter takes its count and images from imageIDs, so changing the array changes the
        // grid.
        androidGridView.setAdapter(new ImageAdapterGridView(this));

        androidGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id)
            {
                // The eight branches are identical; a tap at index 5 sends position 5, which
                // display_img_group1 shows as picture5. A cell past index 7, should imageIDs grow,
                // starts nothing.
                if (position == 0) {
                    Intent i = new Intent(group1.this, displayActivity);
                    i.putExtra("position", position);
                    startActivity(i);
                }

                if (position == 1) {
                    Intent i = new Intent(group1.this, displayActivity);
                    i.putExtra("position", position);
                    startActivity(i);
                }

                if (position == 2) {
                    Intent i = new Intent(group1.this, displayActivity);
                    i.putExtra("position", position);
                    startActivity(i);
                }

                if (position == 3) {
                    Intent i = new Intent(group1.this, displayActivity);
                    i.putExtra("position", position);
                    startActivity(i);
                }

                if (position == 4) {
                    Intent i = new Intent(group1.this, displayActivity);
                    i.putExtra("position", position);
                    startActivity(i);
                }

                if (position == 5) {
                    Intent i = new Intent(group1.this, displayActivity);
                    i.putExtra("position", position);
                    startActivity(i);
                }

                if (position == 6) {
                    Intent i = new Intent(group1.this, displayActivity);
                    i.putExtra("position", position);
                    startActivity(i);
                }

                if (position == 7) {
                    Intent i = new Intent(group1.this, displayActivity);
                    i.putExtra("position", position);
                    startActivity(i);
                }

            }
        });

    }

    /**
     * Order matters: entry i here must be the picture that the display activity shows for position
     * i.
     */
    Integer[] imageIDs = {
            R.drawable.picture0,
            R.drawable.picture1,
            R.drawable.picture2,
            R.drawable.picture3,
            R.drawable.picture4,
            R.drawable.picture5,
            R.drawable.picture6,
            R.drawable.picture7
    };

    /**
     * Declared as an inner class so it can read imageIDs directly; it recycles cells and gives
     * them all one size.
     */
    public class ImageAdapterGridView extends BaseAdapter {
        private Context mContext;

        public ImageAdapterGridView(Context c) {
            mContext = c;
        }

        public int getCount() {
            return imageIDs.length;
        }

        /**
         * No item object or stable id is provided; the click listener works from position alone.
         */
        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            // A new cell is built only when no recycled view is offered; a recycled one just gets
            // the new picture.
            if (convertView == null) {
                imageView = new ImageView(mContext);
                // Width fills the column and height is fixed at 430 pixels; FIT_XY stretches each
                // picture to that box without keeping its aspect ratio.
                imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, 430));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setPadding(3, 3, 3, 3);
            } else {
                imageView = (ImageView) convertView;
            }
            imageView.setImageResource(imageIDs[position]);
            return imageView;
        }
    }

    /**
     * Re-applies the portrait lock on a configuration change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

}
