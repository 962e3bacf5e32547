/*
 * Resolves the launch intent through the package manager and loads its class by name, so whichever
 * activity the manifest marks as launcher is the one built and shown. It then walks the content
 * view depth-first and prints one line per view.
 */
package com.alnerio.kalimatchokr;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app here as Android would, with Robolectric as its host, and prints the screen that
 * its launcher activity shows. Not a test: run it with mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws ClassNotFoundException {
        // Android creates this provider before Application.onCreate; Robolectric creates none
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "com.alnerio.kalimatchokr.lifecycle-process");
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        System.out.println(app.getString(R.string.app_name) + ": " + activity.getClass().getSimpleName());
        print(activity.findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        // Only TextViews, Buttons included, show their text in quotes; other views print just
        // their class name.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        // Each level of recursion adds two spaces, so content prints at two spaces, its children
        // at four and theirs at six.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
