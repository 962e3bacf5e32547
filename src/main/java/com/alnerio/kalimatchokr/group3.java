/*
 * Reuses group1's grid and changes only which pictures it holds and which full-view activity a tap
 * opens.
 */
package com.alnerio.kalimatchokr;

/**
 * Grid of the third group's eight pictures, picture16 to picture23. Tapping one opens
 * display_img_group3 with the same index.
 */
public class group3 extends group1 {

    {
        displayActivity = display_img_group3.class;
        // A list index is a grid position, so position 7, the last cell, is picture23.
        imageIDs = new Integer[] {
                R.drawable.picture16,
                R.drawable.picture17,
                R.drawable.picture18,
                R.drawable.picture19,
                R.drawable.picture20,
                R.drawable.picture21,
                R.drawable.picture22,
                R.drawable.picture23
        };
    }

}
