/*
 * Drives the app as a launcher would under Robolectric. start asks the package manager for the
 * launch intent, and open builds and sets up that activity and prints its view tree. The main
 * looper's clock then moves ahead 3 s so the splash's delayed start fires, and the started intent
 * is taken from the splash's shadow and opened the same way. print walks the views depth first and
 * lists each visible view that has an id.
 */
package com.bridator.cheatsfortalkingtom;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: opens the launcher activity, lets the splash's 3 s pass, opens what it
 * starts, and prints what each screen shows. Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = open(intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // getNextStartedActivity gives null if the splash started nothing within those 3 s, and
        // open would then fail on intent.getComponent().
        open(shadowOf(splash).getNextStartedActivity());
    }

    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> activityClass =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        System.out.println("== " + activityClass.getSimpleName());
        print(activity.findViewById(android.R.id.content));
        return activity;
    }

    private static void print(View view) {
        // The check only controls printing, because the ViewGroup walk below runs either way; a
        // hidden or id-less group is not listed, but its visible children with ids still are.
        if (view.getId() != View.NO_ID && view.getVisibility() == View.VISIBLE) {
            String text = view instanceof TextView ? ": " + ((TextView) view).getText() : "";
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + " ("
                    + view.getClass().getSimpleName() + ")" + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
