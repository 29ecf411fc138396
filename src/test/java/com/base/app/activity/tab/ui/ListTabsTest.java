/*
 * Robolectric tests of MainActivity's articles tab (FragmentB) and history tab (FragmentC). Each
 * test first saves records through Sugar ORM, then builds the activity, taps the bottom tab with
 * TabActivitiesTest.tapTab and reads the RecyclerView rows by view id. The articles test follows a
 * row tap through the started intent into NewsActivity; the history test checks how each calc type
 * labels its inputs and results.
 */
package com.base.app.activity.tab.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.base.app.R;
import com.base.app.activity.commom.NewsActivity;
import com.base.app.activity.tab.MainActivity;
import com.base.bean.BlastResult;
import com.base.bean.News;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.base.app.activity.tab.TabActivitiesTest.tapTab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The articles and history tabs, reached through the bottom tabs. */
@RunWith(RobolectricTestRunner.class)
public class ListTabsTest
{
    private static String text(View view, int id)
    {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void saveNews(String title, String content, String date)
    {
        News news = new News();
        news.title = title;
        news.content = content;
        news.date = date;
        // Records are saved before the activity is built, so the list already holds them when the
        // tab loads.
        news.save();
    }

    @Test
    public void articlesListEveryNewsAndATapOpensIt()
    {
        saveNews("冰凌", "流冰期", "2026-01-05");
        saveNews("桥墩", "破冰棱", "2026-02-10");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapTab(activity, R.id.navigation_b);

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Two saved articles give two rows, kept in the order they were saved.
        assertEquals(2, list.getAdapter().getItemCount());
        View second = list.getChildAt(1);
        assertEquals("破冰棱", text(second, R.id.text_content));
        // The tap stores the row's News in global data and starts NewsActivity; the started intent
        // is taken from the activity's shadow and replayed below.
        second.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        // NewsActivity reads its article from global data, so the activity built here shows the
        // tapped row's News.
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
        assertEquals("桥墩", text(news.getWindow().getDecorView(), R.id.text_title));
        assertEquals("破冰棱", text(news.getWindow().getDecorView(), R.id.text_content));
        assertEquals("2026-02-10", text(news.getWindow().getDecorView(), R.id.text_date));
    }

    @Test
    public void historyListsResultsNewestFirstLabelledByCalcType()
    {
        // The vertical result is saved first and the inclined one second, so the inclined row
        // should come first.
        new BlastResult("竖直桥墩", "1", "2", "3", "0.5", "1", "3.00").save();
        new BlastResult("倾斜桥墩", "1", "2", "3", "60", "20.8", "12.0").save();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapTab(activity, R.id.navigation_c);

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        View newest = list.getChildAt(0);
        // An inclined row labels the fourth input as the angle β and hides the fifth line, since
        // its strE holds the horizontal load and not an input.
        assertEquals("β = 60°", text(newest, R.id.text_4));
        assertEquals(View.GONE, newest.findViewById(R.id.text_5).getVisibility());
        // The inclined row shows strE as the horizontal load and strResult as the vertical one,
        // each as a label, a line break, then the value with kN.
        assertEquals("水平冰荷载力\n20.8kN", text(newest, R.id.text_result));
        assertEquals("竖直冰荷载力\n12.0kN", text(newest, R.id.text_result2));

        View oldest = list.getChildAt(1);
        // A vertical row labels strE as σc in kpa, here "1" becoming "σc = 1kpa".
        assertEquals("σc = 1kpa", text(oldest, R.id.text_5));
        assertEquals("冰荷载力\n3.00kN", text(oldest, R.id.text_result));
        // The vertical type has a single load, so the second result line is hidden.
        assertEquals(View.GONE, oldest.findViewById(R.id.text_result2).getVisibility());
    }
}
