/*
 * Keeps MainActivity's navigation setup but hides the action bar and restyles the status bar. The
 * base onCreate calls the overridden initCommom, which hides the bar and then calls the empty
 * setCustomActionBar hook. onResume applies the status bar color and translucency again each time
 * the activity comes back to the foreground.
 */
package com.base.app.activity.tab;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.base.app.R;
import com.base.app.log.LogUtil;
import com.base.tools.StatusBarUtil;

public class MainCulvertWaterActivity extends MainActivity
{

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    protected void onResume()
    {
        super.onResume();
        StatusBarUtil.setStatusBarColor(this, R.color.black_overlay);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void initCommom()
    {
        super.initCommom();
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the guard keeps
        // hide from being called on null.
        if (actionBar != null)
        {
            actionBar.hide();
        }

        setCustomActionBar();
    }

    public void setCustomActionBar()
    {
    }

    public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments)
    {
        // Adds the navigator name after the label, which the base class log leaves out.
        LogUtil.d( "MainCulvertWaterActivity", destination.getLabel().toString() + "  " + destination.getNavigatorName() );
    }


}
