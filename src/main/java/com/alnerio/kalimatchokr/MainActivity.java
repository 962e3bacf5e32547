/*
 * Shows the group-selection layout and sends each button to its grid activity, chosen by view id.
 * When the launching intent carries the url extra, it also hands that url to whichever app can
 * view it, and this screen stays underneath.
 */
package com.alnerio.kalimatchokr;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

/**
 * The main screen: one button a group, each opening that group's grid. Started from a
 * notification with a "url" extra, it also opens that url.
 */
public class MainActivity extends Activity {

    static final String EXTRA_URL = "url";

    public static Intent newIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    public static Intent newIntent(Context context, String url) {
        return newIntent(context).putExtra(EXTRA_URL, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // A normal launch has no such extra, so only intents built with the two-argument newIntent
        // open a url.
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            try {
                // If no app can handle the url, the exception is caught and the main screen simply
                // stays.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {

            }
        }
    }

    public void OnClickGroup(View v) {
        if (v.getId() == R.id.button_group1) {
            startActivity(new Intent(this, group1.class));
        }

        if (v.getId() == R.id.button_group2) {
            startActivity(new Intent(this, group2.class));
        }

        if (v.getId() == R.id.button_group3) {
            startActivity(new Intent(this, group3.class));
        }
    }
}
