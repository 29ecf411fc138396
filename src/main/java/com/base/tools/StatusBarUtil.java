/*
 * Two static helpers change an activity's window: one paints the status bar from a colour
 * resource, the other makes the status bar translucent.
 */
package com.base.tools;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil
{
    /** Paints the status bar with the colour resource. */
    public static void setStatusBarColor(Activity activity, int colorResId)
    {
        Window window = activity.getWindow();
        // Android applies setStatusBarColor only while the window draws the system bar
        // backgrounds, so this flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorResId));
    }

    public static void setTranslucentStatus(Activity activity)
    {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
