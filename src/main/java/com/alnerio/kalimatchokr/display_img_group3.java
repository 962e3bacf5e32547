/*
 * Shows one of eight pictures, picture16 to picture23, full screen, picked by the "position"
 * extra. It adds a banner ad in the adlayout container and an interstitial when AdManager1 returns
 * one. onCreate sets img_value and img_value_int together for positions 0 to 7. OnClickShare uses
 * that pair to write the picture to a file and open a share chooser. Portrait orientation is
 * enforced.
 */
package com.alnerio.kalimatchokr;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class display_img_group3 extends Activity {

    ImageView img;
    /**
     * Name of the file written for sharing; onCreate overwrites it for positions 0 to 7 with the
     * matching picture16 to picture23 name.
     */
    String img_value = "picture0.webp";
    /**
     * Drawable that OnClickShare decodes; the default is picture16, the position 0 picture.
     */
    int img_value_int = R.drawable.picture16;
    LinearLayout idForSaveView;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The banner view is made in code, placed in the adlayout container, and loaded with a
        // default request.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(AdSize.SMART_BANNER);
        LinearLayout layout = findViewById(R.id.adlayout);
        layout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // If AdManager1.getAd returns null, the interstitial step is skipped.
        InterstitialAd interstitialAd = AdManager1.getAd();
        if (interstitialAd!= null) {
            interstitialAd.show();
        }

        img = findViewById(R.id.image);
        idForSaveView = findViewById(R.id.idForSaveView);
        // Without extras or a "position" key, position is 0, which selects picture16.
        int position = 0;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            position = extras.getInt("position");
        }

        // Each branch updates the view, file name and resource as a set; for example, position 3
        // selects picture19 and "picture19.webp". Any other position matches no branch and leaves
        // both fields at their defaults.
        if (position == 0){
            img.setImageResource(R.drawable.picture16);
            img_value = "picture16.webp";
            img_value_int = R.drawable.picture16;
        }

        if (position == 1){
            img.setImageResource(R.drawable.picture17);
            img_value = "picture17.webp";
            img_value_int = R.drawable.picture17;
        }

        if (position == 2){
            img.setImageResource(R.drawable.picture18);
            img_value = "picture18.webp";
            img_value_int = R.drawable.picture18;
        }

        if (position == 3){
            img.setImageResource(R.drawable.picture19);
            img_value = "picture19.webp";
            img_value_int = R.drawable.picture19;
        }

        if (position == 4){
            img.setImageResource(R.drawable.picture20);
            img_value = "picture20.webp";
            img_value_int = R.drawable.picture20;
        }

        if (position == 5){
            img.setImageResource(R.drawable.picture21);
            img_value = "picture21.webp";
            img_value_int = R.drawable.picture21;
        }

        if (position == 6){
            img.setImageResource(R.drawable.picture22);
            img_value = "picture22.webp";
            img_value_int = R.drawable.picture22;
        }

        if (position == 7){
            img.setImageResource(R.drawable.picture23);
            img_value = "picture23.webp";
            img_value_int = R.drawable.picture23;
        }

    }

    /**
     * Decodes the current resource and writes it to the app files dir under img_value, overwriting
     * an earlier copy of the same picture. It then offers that file to other apps, unless the write
     * failed.
     */
    public void OnClickShare(View v) {

        // Decoding from resources yields the picture at full size rather than as the ImageView
        // draws it.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), img_value_int);
        File imageFile = new File(getApplicationContext().getFilesDir(), img_value);
        // The stream is always closed; if writing throws, the error is logged and the method stops
        // before sharing.
        try (OutputStream stream = new FileOutputStream(imageFile)) {
            bitmap.compress(Bitmap.CompressFormat.WEBP , 100, stream);
            stream.flush();
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Error writing bitmap", e);
            return;
        }
        try {
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            // Allows whichever app receives the share to read the content uri.
            sharingIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority must belong to a FileProvider declared for this app whose paths reach
            // the files dir.
            sharingIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                    this,
                    "com.alnerio.kalimatchokr",
                    imageFile));
            sharingIntent.setType("image/webp");
            // The chooser title is Arabic for "share the picture via"; if nothing can handle the
            // intent, the exception is ignored and nothing is shown.
            startActivity(Intent.createChooser(sharingIntent,"مشاركة الصورة عبر"));
        } catch (ActivityNotFoundException e) {

        }
    }

    /**
     * Paints the view into a new ARGB_8888 bitmap matching its size: the background first, white
     * when there is none, then the view's content. Zero width or height, as with a view not yet
     * laid out, causes createBitmap to throw.
     */
    private Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable =view.getBackground();
        if (bgDrawable!=null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        }   else{
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        }
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }

    /**
     * Each configuration change delivered here restores the portrait lock.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

}
