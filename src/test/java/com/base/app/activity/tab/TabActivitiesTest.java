/*
 * Robolectric tests drive three tab activities: the launcher MainCulvertWaterActivity,
 * MainActivity and MainActivityDrawer. Each test builds its activity through setup(), then checks
 * which fragment the nav host shows, the action bar, the status bar, the labels logged per tab or
 * the drawer toasts. The public static helpers shownFragment and tapTab are also imported by the
 * other tab tests.
 */
package com.base.app.activity.tab;

import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.base.app.R;
import com.base.app.activity.tab.ui.fragment_a.FragmentA;
import com.base.app.activity.tab.ui.fragment_b.FragmentB;
import com.base.app.activity.tab.ui.fragment_c.FragmentC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TabActivitiesTest
{
    /** The fragment that the nav host shows now. */
    public static Fragment shownFragment(AppCompatActivity activity)
    {
        // NavHostFragment gives its own view the host's id and NavController puts each destination
        // into that id through the child manager, so the same id is looked up twice: once for the
        // host, once for the shown fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /** Taps a bottom tab as a person would. */
    public static void tapTab(AppCompatActivity activity, int tabId)
    {
        BottomNavigationView navView = activity.findViewById(R.id.nav_view);
        // The click goes through the BottomNavigationView's selection listener, which NavigationUI
        // turns into NavController.navigate.
        navView.findViewById(tabId).performClick();
        // Idling the main looper runs anything the click posted, so the assertions see the settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag)
    {
        List<String> messages = new ArrayList<>();
        // Robolectric's ShadowLog keeps every message written under the tag, in the order written.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
        {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void launcherOpensOnCalculatorWithHiddenBarStyledStatusBarAndLogs()
    {
        MainCulvertWaterActivity activity = Robolectric.buildActivity(MainCulvertWaterActivity.class).setup().get();

        // The launcher shows FragmentA first, so the graph's start destination resolves to it.
        assertTrue(shownFragment(activity) instanceof FragmentA);
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals(ContextCompat.getColor(activity, R.color.black_overlay), activity.getWindow().getStatusBarColor());
        // The flag is tested by masking the window's flag bits, because other window flags may be
        // set as well.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0);

        tapTab(activity, R.id.navigation_b);
        assertTrue(shownFragment(activity) instanceof FragmentB);
        // Two lines are expected, one for the start destination and one for the tapped tab, so the
        // activity logs on every destination change, the first included.
        assertEquals(List.of("计算  fragment", "文章  fragment"), logs("MainCulvertWaterActivity"));
    }

    @Test
    public void mainActivityTitlesFollowTabsWithoutUpArrowAndRecreatesFragments()
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActionBar actionBar = activity.getSupportActionBar();
        // The title comes from the start destination's label, set by NavigationUI's destination
        // listener.
        assertEquals("计算", actionBar.getTitle());
        Fragment first = shownFragment(activity);

        tapTab(activity, R.id.navigation_c);
        BottomNavigationView navView = activity.findViewById(R.id.nav_view);
        assertTrue(shownFragment(activity) instanceof FragmentC);
        // NavigationUI's second listener checks the menu item whose id matches the shown
        // destination, so the tab follows the navigation.
        assertEquals(R.id.navigation_c, navView.getSelectedItemId());
        assertEquals("历史", actionBar.getTitle());
        // A zero mask means no Up arrow, which is what a top-level destination gets.
        assertEquals(0, actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);

        tapTab(activity, R.id.navigation_a);
        assertTrue(shownFragment(activity) instanceof FragmentA);
        // NavController.navigate instantiates a new fragment on every call and keeps no back
        // stack, so returning to tab A gives a different instance from the first.
        assertNotSame(first, shownFragment(activity));
        // MainActivity logs the label of each shown destination: the start, tab C, then tab A
        // again.
        assertEquals(List.of("计算", "历史", "计算"), logs("MainActivity"));
    }

    @Test
    public void drawerItemsShowTheirToasts()
    {
        MainActivityDrawer activity = Robolectric.buildActivity(MainActivityDrawer.class).setup().get();
        assertTrue(shownFragment(activity) instanceof FragmentA);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opening without animation leaves the drawer open at once, with no looper idling needed.
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView navigationView = activity.findViewById(R.id.navigation_view);

        // performIdentifierAction fires the item's selection as a tap would; flags 0 asks for no
        // extra behaviour.
        navigationView.getMenu().performIdentifierAction(R.id.navigation_drawer_a, 0);
        // Each drawer item toasts the same prefix followed by its own id name.
        assertEquals("右侧抽屉 navigation_drawer_a", ShadowToast.getTextOfLatestToast());
        navigationView.getMenu().performIdentifierAction(R.id.navigation_drawer_b, 0);
        assertEquals("右侧抽屉 navigation_drawer_b", ShadowToast.getTextOfLatestToast());
    }
}
