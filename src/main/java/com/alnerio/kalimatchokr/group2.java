/*
 * Reuses group1's grid and changes only which pictures it holds and which full-view activity a tap
 * opens.
 */
package com.alnerio.kalimatchokr;

/**
 * Grid of the second group's eight pictures, picture8 to picture15. Tapping one opens
 * display_img_group2 with the same index.
 */
public class group2 extends group1 {

    {
        // An instance initializer runs while the object is constructed, so these fields are set
        // before onCreate runs.
        displayActivity = display_img_group2.class;
        imageIDs = new Integer[] {
                R.drawable.picture8,
                R.drawable.picture9,
                R.drawable.picture10,
                R.drawable.picture11,
                R.drawable.picture12,
                R.drawable.picture13,
                R.drawable.picture14,
                R.drawable.picture15
        };
    }

}
