/*
 * Sets up bottom navigation the same way as MainActivity, but on a layout that also holds a
 * DrawerLayout with a NavigationView. onCreate wires the NavController to the action bar and the
 * bottom bar and registers for destination changes. It then runs initDraw to hook up the drawer
 * menu, and finally calls the empty setCustomActionBar hook. Drawer menu items do not navigate:
 * each of the two handled ids only shows a toast.
 */
package com.base.app.activity.tab;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.base.app.R;
import com.base.app.log.LogUtil;
import com.base.tools.UITools;

public class MainActivityDrawer extends AppCompatActivity implements NavController.OnDestinationChangedListener
{
    private ImageView image_menu_more;

    private DrawerLayout mDrawerLayout;

    private NavigationView navigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_drawer);
        BottomNavigationView navView = findViewById(R.id.nav_view);

        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder( R.id.navigation_a,
                R.id.navigation_b, R.id.navigation_c, R.id.navigation_d).build();
        // Local only; unlike MainActivity, the controller is not kept in a field, so nothing can
        // reach it after onCreate.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navView, navController);

        navController.addOnDestinationChangedListener( this);

        // Must come after setContentView, because initDraw looks up the drawer views in the
        // inflated layout.
        initDraw();

        setCustomActionBar();
    }

    private void initDraw()
    {
        mDrawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigation_view);
        // Passing null removes the default tint, so the menu icons keep their own colors.
        navigationView.setItemIconTintList(null);

        //设置NavigationView菜单项点击监听
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener()
        {
            @Override
            public boolean onNavigationItemSelected( @NonNull MenuItem menuItem)
            {
                switch (menuItem.getItemId())
                {
                    case R.id.navigation_drawer_a:
                        UITools.showToast("右侧抽屉 navigation_drawer_a" );
                        break;
                    case R.id.navigation_drawer_b:
                        UITools.showToast("右侧抽屉 navigation_drawer_b" );
                        break;
                }


                // Returning true makes the tapped item show as selected for every id, including
                // ids the switch does not handle.
                return true;
            }
        });

    }

    public void setCustomActionBar()
    {
    }

    public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments)
    {
        // Logs under the same tag as MainActivity, so entries from both activities read alike in
        // the log.
        LogUtil.d( "MainActivity", destination.getLabel().toString() );
    }


}
