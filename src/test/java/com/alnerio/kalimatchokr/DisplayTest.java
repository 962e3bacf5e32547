/*
 * Robolectric tests of the full-view activities. Sharing must write the shown picture to app
 * storage and offer it through a chooser as a content uri. Opening a full view must attach a
 * loading adaptive banner while no interstitial is ready.
 */
package com.alnerio.kalimatchokr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy mode writes every format as PNG
public class DisplayTest {

    @Test
    public void shareWritesTheShownPictureAndOffersItsUri() throws IOException {
        display_img_group2 activity = Robolectric.buildActivity(display_img_group2.class,
                new Intent().putExtra("position", 2)).setup().get();
        activity.findViewById(R.id.share).performClick();

        // Position 2 in group2's list is picture10, and the share is expected to save it under
        // that name in getFilesDir().
        File file = new File(activity.getFilesDir(), "picture10.webp");
        // A WebP file begins with "RIFF", a four-byte size and "WEBP", so these twelve bytes prove
        // the written bytes are WebP and not another format saved under that name.
        String head = new String(Files.readAllBytes(file.toPath()), 0, 12, StandardCharsets.US_ASCII);
        assertTrue(head, head.startsWith("RIFF") && head.endsWith("WEBP"));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/webp", send.getType());
        // The expected uri uses the package name as its authority plus a files path, so receiving
        // apps read the picture through a provider and not through a file path.
        assertEquals(Uri.parse("content://com.alnerio.kalimatchokr/files/picture10.webp"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void fullViewLoadsABannerAndOpensWithoutAnInterstitial() {
        // The test relies on the interstitial not being ready, so the full view must open without
        // showing one.
        assertNull(AdManager1.getAd());
        display_img_group1 activity = Robolectric.buildActivity(display_img_group1.class).setup().get();

        LinearLayout adlayout = activity.findViewById(R.id.adlayout);
        AdView adView = (AdView) adlayout.getChildAt(0);
        assertEquals("ca-app-pub-0000000000000000/0000000000", adView.getAdUnitId());
        // Once loading, the SDK reports SMART_BANNER resolved to the screen: "_as", where BANNER gives "_mb"
        assertTrue(adView.getAdSize().toString().endsWith("_as"));
        assertTrue(adView.isLoading());
    }
}
