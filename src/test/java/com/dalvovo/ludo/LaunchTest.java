/*
 * Finds the launcher activity through the package manager, as a home screen would, and starts it.
 * It then starts the activity that the launcher asked for and asserts that this is the main menu.
 * Robolectric only records a started intent, so the second screen is built by hand from that
 * intent.
 */
package com.dalvovo.ludo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a launcher does, and prints the screen that it reaches. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensMainMenu() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        // setup runs create, start and resume, so the launcher's onCreate has already issued its
        // start by the next line.
        Activity first = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();

        Intent next = shadowOf(first).getNextStartedActivity();
        // The launcher must finish so that it leaves no screen behind.
        assertTrue(first.isFinishing());
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        assertEquals(FIOhjo_MainActivity.class, screen.getClass());
        System.out.println("Screen reached: " + screen.getClass().getName());
    }
}
