/*
 * Robolectric tests of FragmentA, the calculator that the launcher MainCulvertWaterActivity opens
 * on. Before each test a fresh activity is built and the fragment taken from the nav host. Helpers
 * fill the vertical or inclined pier's fields by id, click a view and idle the main looper, and
 * read texts, visibility and the result dialog. The tests cover both formulas and the BlastResult
 * each saves, panel switching and clearing, the calc type handed through DataSynManager, and the
 * toast for each refused input.
 */
package com.base.app.activity.tab.ui.fragment_a;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.app.R;
import com.base.app.activity.tab.MainCulvertWaterActivity;
import com.base.bean.BlastResult;
import com.base.tools.DataSynManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.base.app.activity.tab.TabActivitiesTest.shownFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** FragmentA as the launcher activity shows it. */
@RunWith(RobolectricTestRunner.class)
public class FragmentATest
{
    /**
     * The vertical pier takes five inputs and the inclined pier four; the position in each array
     * is the order in which fill assigns values.
     */
    private static final int[] VERTICAL_FIELDS =
            {R.id.edit_params_1_1, R.id.edit_params_1_2, R.id.edit_params_1_3, R.id.edit_params_1_4, R.id.edit_params_1_5};
    private static final int[] INCLINED_FIELDS =
            {R.id.edit_params_2_1, R.id.edit_params_2_2, R.id.edit_params_2_3, R.id.edit_params_2_4};

    private ActivityController<MainCulvertWaterActivity> controller;
    private FragmentA fragment;

    @Before
    public void setUp()
    {
        controller = Robolectric.buildActivity(MainCulvertWaterActivity.class).setup();
        // The controller is kept so that a test can pause, stop and resume the same activity.
        fragment = (FragmentA) shownFragment(controller.get());
    }

    private void fill(int[] ids, String... values)
    {
        // Only the first values.length fields are written, so a shorter list leaves the later
        // fields as they were; the refusal test relies on this to keep the last field empty.
        for (int i = 0; i < values.length; i++)
        {
            ((EditText) fragment.getView().findViewById(ids[i])).setText(values[i]);
        }
    }

    private void click(int id)
    {
        fragment.getView().findViewById(id).performClick();
        // Idling runs posted work, so the dialog, toast or saved record is in place before the
        // test looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String shown(int id)
    {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private int visibility(int id)
    {
        return fragment.getView().findViewById(id).getVisibility();
    }

    /** The text of the result dialog's line, or null where the line is hidden. */
    private String dialogLine(int id)
    {
        // The result dialog is found by the tag it is shown with.
        DialogFragment dialog = (DialogFragment) fragment.getFragmentManager().findFragmentByTag("");
        TextView line = dialog.getView().findViewById(id);
        return line.getVisibility() == View.VISIBLE ? line.getText().toString() : null;
    }

    private static List<BlastResult> saved()
    {
        // listAll returns every saved BlastResult; the tests save at most one, so get(0) is the
        // record of the click just made.
        return BlastResult.listAll(BlastResult.class);
    }

    @Test
    public void verticalPierShowsProductToTwoDecimalsAndSavesIt()
    {
        fill(VERTICAL_FIELDS, "1", "2", "3", "0.5", "1");
        click(R.id.btn_clac);

        // The load is the product of the five inputs, 1 × 2 × 3 × 0.5 × 1 = 3, written with two
        // decimals as 3.00.
        assertEquals("冰荷载力 3.00 kN", dialogLine(R.id.text_result));
        // The vertical result passes no second text, so ResultDlalog hides that line and
        // dialogLine returns null.
        assertNull(dialogLine(R.id.text_result2));
        BlastResult result = saved().get(0);
        assertEquals("竖直桥墩", result.strCalcType);
        // The input is stored as typed, "0.5", and the result as formatted, "3.00".
        assertEquals("0.5", result.strD);
        assertEquals("3.00", result.strResult);
    }

    @Test
    public void inclinedPierShowsBothLoadsToOneDecimalAndSavesThem()
    {
        // The inclined panel is chosen first; without it the click would compute the vertical
        // formula.
        click(R.id.layout_chanage_type_2);
        fill(INCLINED_FIELDS, "1", "2", "3", "60");
        click(R.id.btn_clac);

        // vertical = 1 x 3 x 2^2 = 12; horizontal = 12 x tan 60° = 20.78
        assertEquals("水平冰荷载力 20.8 kN", dialogLine(R.id.text_result));
        // The vertical load of 12 is written to one decimal as 12.0, and the horizontal line comes
        // first in the dialog.
        assertEquals("竖直冰荷载力 12.0 kN", dialogLine(R.id.text_result2));
        BlastResult result = saved().get(0);
        assertEquals("倾斜桥墩", result.strCalcType);
        // The angle is stored as typed, in degrees.
        assertEquals("60", result.strD);
        assertEquals("20.8", result.strE);
        assertEquals("12.0", result.strResult);
    }

    @Test
    public void tabsSwitchPanelsAndHighlightsAndClearEmptiesBothPanels()
    {
        click(R.id.layout_chanage_type_2);
        // Each type tab has a selected and a normal label, and one of each pair shows at a time.
        assertEquals(View.GONE, visibility(R.id.layout_root_one));
        assertEquals(View.VISIBLE, visibility(R.id.layout_root_two));
        assertEquals(View.VISIBLE, visibility(R.id.text_2_sel));
        assertEquals(View.GONE, visibility(R.id.text_2_normal));
        assertEquals(View.GONE, visibility(R.id.text_1_sel));
        assertEquals(View.VISIBLE, visibility(R.id.text_1_normal));

        click(R.id.layout_chanage_type_1);
        assertEquals(View.VISIBLE, visibility(R.id.layout_root_one));
        assertEquals(View.GONE, visibility(R.id.layout_root_two));
        assertEquals(View.VISIBLE, visibility(R.id.text_1_sel));
        assertEquals(View.GONE, visibility(R.id.text_2_sel));

        fill(VERTICAL_FIELDS, "1", "2", "3", "4", "5");
        fill(INCLINED_FIELDS, "1", "2", "3", "4");
        // Clear empties the fields of both panels, including the hidden one.
        click(R.id.btn_clear);
        for (int[] ids : new int[][] {VERTICAL_FIELDS, INCLINED_FIELDS})
        {
            for (int id : ids)
            {
                assertEquals("", shown(id));
            }
        }
    }

    @Test
    public void dataSynHandsTheCalcTypeOnlyWhileRegistered()
    {
        fill(INCLINED_FIELDS, "1", "2", "3", "60");
        // Calc type 1 switches the fragment to the inclined pier, although no type tab is tapped
        // in this test.
        DataSynManager.getInstance().notifyDataSyn(1);
        // Once stopped, the fragment is no longer registered, so this type does not reach it.
        controller.pause().stop();
        DataSynManager.getInstance().notifyDataSyn(0);
        // Resuming lets the fragment receive types again but does not replay the missed 0, so type
        // 1 still holds.
        controller.restart().resume();

        click(R.id.btn_clac);
        // The saved inclined type shows that the 0 sent while stopped had no effect.
        assertEquals("倾斜桥墩", saved().get(0).strCalcType);
    }

    @Test
    public void refusedInputsGiveTheirToastAndSaveNothing()
    {
        fill(VERTICAL_FIELDS, "1", "2", "3", "0.5");
        // With the fifth field empty, the missing compressive strength is reported.
        click(R.id.btn_clac);
        assertEquals("请输入冰的抗压强度", ShadowToast.getTextOfLatestToast());

        fill(VERTICAL_FIELDS, "1", "2", "3", "0", "1");
        // A zero fourth field is refused as an ice thickness that must be above zero.
        click(R.id.btn_clac);
        assertEquals("冰厚度必须大于0", ShadowToast.getTextOfLatestToast());

        // A lone decimal point is not a number
        fill(VERTICAL_FIELDS, "1", "2", ".", "0.5", "1");
        click(R.id.btn_clac);
        assertEquals("请输入有效的数字", ShadowToast.getTextOfLatestToast());

        click(R.id.layout_chanage_type_2);
        fill(INCLINED_FIELDS, "1", "2", "3");
        click(R.id.btn_clac);
        // On the inclined panel an empty angle field gets its own prompt.
        assertEquals("请输入桥墩破冰棱与水平线的倾角", ShadowToast.getTextOfLatestToast());

        // tan 100° is negative
        fill(INCLINED_FIELDS, "1", "2", "3", "100");
        click(R.id.btn_clac);
        assertEquals("桥墩破冰棱与水平线的倾角错误", ShadowToast.getTextOfLatestToast());

        fill(INCLINED_FIELDS, "1", "2", "3", ".");
        // A lone point in the angle field is refused as in the vertical panel.
        click(R.id.btn_clac);
        assertEquals("请输入有效的数字", ShadowToast.getTextOfLatestToast());

        // None of the refused inputs wrote a record.
        assertEquals(0, saved().size());
    }
}
