/*
 * Hosts a navigation graph in nav_host_fragment and ties both the action bar and the bottom
 * navigation bar to one NavController, built in onCreate. The activity registers itself for
 * destination changes and logs each new destination's label. onCreate ends by calling initCommom,
 * an empty hook that subclasses override to adjust the screen once navigation is wired.
 */
package com.base.app.activity.tab;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.base.app.R;
import com.base.app.log.LogUtil;

public class MainActivity extends AppCompatActivity implements NavController.OnDestinationChangedListener
{
    public NavController navController;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView navView = findViewById(R.id.nav_view);

        // The four tab destinations are treated as top-level, so the action bar shows no Up arrow
        // on any of them.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder( R.id.navigation_a,
                R.id.navigation_b, R.id.navigation_c, R.id.navigation_d).build();


        // Stored in a field, so the controller stays reachable after onCreate.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navView, navController);

        navController.addOnDestinationChangedListener( this );

        // Called last, so an override sees the action bar and the navigation already set up.
        initCommom();
    }

    public void setCustomActionBar()
    {
    }

    public void initCommom()
    {
    }

    public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments)
    {
        LogUtil.d( "MainActivity", destination.getLabel().toString() );
    }


}
