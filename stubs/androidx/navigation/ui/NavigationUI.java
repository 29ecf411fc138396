// Stand-in for Navigation's androidx.navigation.ui.NavigationUI, which the registries here do not
// serve: it ties the action bar and the bottom tabs to a NavController.
package androidx.navigation.ui;

import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import androidx.navigation.NavController;

public final class NavigationUI
{
    private NavigationUI()
    {
    }

    /** The action bar's title follows the label; the Up arrow shows off the top-level set only. */
    public static void setupActionBarWithNavController(final AppCompatActivity activity, NavController navController,
                                                       final AppBarConfiguration configuration)
    {
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            ActionBar actionBar = activity.getSupportActionBar();
            actionBar.setTitle(destination.getLabel());
            actionBar.setDisplayHomeAsUpEnabled(!configuration.topLevelDestinations.contains(destination.getId()));
        });
    }

    /** A tab tap shows its destination, and the tab of the shown destination is checked. */
    public static void setupWithNavController(final BottomNavigationView view, final NavController navController)
    {
        view.setOnNavigationItemSelectedListener(item -> {
            navController.navigate(item.getItemId());
            return true;
        });
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            MenuItem item = view.getMenu().findItem(destination.getId());
            if (item != null)
            {
                item.setChecked(true);
            }
        });
    }
}
