/*
 * A calculator screen with two input forms, one for a vertical bridge pier and one for an inclined
 * pier. onClick drives it: the two type tabs swap the visible form and set nCalcType, the
 * calculate button dispatches through startCalc, and clear empties every field of both forms. Each
 * calculation reads its EditTexts and rejects empty or non-numeric input with a toast. It then
 * computes the result, saves a BlastResult record holding the raw inputs and the formatted result,
 * and shows the result in a dialog. While registered with DataSynManager, the fragment can also
 * have nCalcType overwritten by its callback.
 */
package com.base.app.activity.tab.ui.fragment_a;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.base.app.R;
import com.base.app.weiget.ResultDlalog;
import com.base.app.weiget.ResultDlalog2;
import com.base.bean.BlastResult;
import com.base.tools.DataSynManager;
import com.base.tools.UITools;

import java.text.DecimalFormat;

public class FragmentA extends Fragment implements DataSynManager.IDataSynListener, View.OnClickListener
{
    private FragmentAViewModel calcViewModel;

    /**
     * Ids of the five vertical-pier inputs, in the order startCalcOne reads them: region
     * coefficient, composite coefficient, pier width at ice-flow water level, ice thickness, ice
     * compressive strength.
     */
    private int clac_one_id[] =
                    {R.id.edit_params_1_1, R.id.edit_params_1_2, R.id.edit_params_1_3, R.id.edit_params_1_4, R.id.edit_params_1_5};

    /**
     * Ids of the four inclined-pier inputs: region coefficient, ice thickness, ice flexural
     * strength, and the angle of the pier's ice-breaking edge to the horizontal, entered in
     * degrees.
     */
    private int clac_two_id[] =
                    {R.id.edit_params_2_1, R.id.edit_params_2_2, R.id.edit_params_2_3, R.id.edit_params_2_4};

    private View layout_chanage_type_1;
    private View layout_chanage_type_2;

    private ImageView btn_clear;
    private ImageView btn_calc;

    /**
     * Root of the inflated layout; every later findViewById goes through it, so the calculations
     * and clear depend on onCreateView having run first.
     */
    private View view;

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        calcViewModel = ViewModelProviders.of(this).get(FragmentAViewModel.class);
        view = inflater.inflate(R.layout.fragment_a, container, false);

        layout_chanage_type_1 = view.findViewById(R.id.layout_chanage_type_1);
        layout_chanage_type_2 = view.findViewById(R.id.layout_chanage_type_2);

        layout_chanage_type_1.setOnClickListener(this);
        layout_chanage_type_2.setOnClickListener(this);

        btn_clear = view.findViewById(R.id.btn_clear);
        btn_calc = view.findViewById(R.id.btn_clac);

        btn_clear.setOnClickListener(this);
        btn_calc.setOnClickListener(this);


        // The two form containers that the type tabs show and hide in turn.
        mViewOne = view.findViewById(R.id.layout_root_one);
        mViewTwo = view.findViewById(R.id.layout_root_two);

        return view;
    }

    private void startCalcOne()
    {
        EditText editText_1 = view.findViewById(clac_one_id[0]);
        EditText editText_2 = view.findViewById(clac_one_id[1]);
        EditText editText_3 = view.findViewById(clac_one_id[2]);
        EditText editText_4 = view.findViewById(clac_one_id[3]);
        EditText editText_5 = view.findViewById(clac_one_id[4]);

        if (editText_1 == null || editText_2 == null || editText_3 == null || editText_4 == null || editText_5 == null)
        {
            UITools.showToast("程序异常，请重启应用");
            return;
        }

        String str1 = editText_1.getText().toString();
        String str2 = editText_2.getText().toString();
        String str3 = editText_3.getText().toString();
        String str4 = editText_4.getText().toString();
        String str5 = editText_5.getText().toString();

        // Checks run in field order, so only the first empty field is reported.
        if (TextUtils.isEmpty(str1) )
        {
            UITools.showToast("请输入地区系数");
            return;
        }

        if (TextUtils.isEmpty(str2) )
        {
            UITools.showToast("请输入综合系数");
            return;
        }

        if (TextUtils.isEmpty(str3) )
        {
            UITools.showToast("请输入流冰水位的桥墩宽度");
            return;
        }

        if (TextUtils.isEmpty(str4) )
        {
            UITools.showToast("请输入冰厚度");
            return;
        }

        if (TextUtils.isEmpty(str5) )
        {
            UITools.showToast("请输入冰的抗压强度");
            return;
        }

        float s1, s2, s3, s4, s5;
        try
        {
            s1 = Float.parseFloat(str1);
            s2 = Float.parseFloat(str2);
            s3 = Float.parseFloat(str3);
            s4 = Float.parseFloat(str4);
            s5 = Float.parseFloat(str5);
        }
        catch (NumberFormatException e)
        {
            UITools.showToast("请输入有效的数字");
            return;
        }

        // All five factors must be strictly positive; zero and negative values are rejected one at
        // a time, in field order.
        if (s1 <= 0)
        {
            UITools.showToast("地区系数必须大于0");
            return;
        }

        if (s2 <= 0)
        {
            UITools.showToast("综合系数必须大于0");
            return;
        }

        if (s3 <= 0)
        {
            UITools.showToast("流冰水位的桥墩宽度必须大于0");
            return;
        }

        if (s4 <= 0)
        {
            UITools.showToast("冰厚度必须大于0");
            return;
        }

        if (s5 <= 0)
        {
            UITools.showToast("冰的抗压强度必须大于0");
            return;
        }

        // The product is computed in float and then widened to double; e.g. 1, 2, 1.5, 0.4 and 500
        // give 600.0, shown as "600.00".
        double value = s1 * s2 * s3 * s4 * s5;

        // "#0.00" keeps at least one integer digit and exactly two decimals, e.g. 0.5 becomes
        // "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        String result = decimalFormat.format(value);

        // The record stores the input strings as typed, not the parsed floats, together with the
        // type label and the formatted result.
        BlastResult blastResult = new BlastResult(getCalcType(),
                                                    str1, str2, str3, str4, str5, result);
        blastResult.save();

        ResultDlalog resultDlalog = new ResultDlalog();
        resultDlalog.show(getFragmentManager(), "");
        resultDlalog.setValue(result);
    }

    private void startCalcTwo()
    {
        EditText editText_1 = view.findViewById(clac_two_id[0]);
        EditText editText_2 = view.findViewById(clac_two_id[1]);
        EditText editText_3 = view.findViewById(clac_two_id[2]);
        EditText editText_4 = view.findViewById(clac_two_id[3]);

        if (editText_1 == null || editText_2 == null || editText_3 == null || editText_4 == null )
        {
            UITools.showToast("程序异常，请重启应用");
            return;
        }

        String str1 = editText_1.getText().toString();
        String str2 = editText_2.getText().toString();
        String str3 = editText_3.getText().toString();
        String str4 = editText_4.getText().toString();

        if (TextUtils.isEmpty(str1) )
        {
            UITools.showToast("请输入地区系数");
            return;
        }

        if (TextUtils.isEmpty(str2) )
        {
            UITools.showToast("请输入冰厚度");
            return;
        }

        if (TextUtils.isEmpty(str3) )
        {
            UITools.showToast("请输入冰的抗弯强度");
            return;
        }

        if (TextUtils.isEmpty(str4) )
        {
            UITools.showToast("请输入桥墩破冰棱与水平线的倾角");
            return;
        }

        float s1, s2, s3, s4;
        try
        {
            s1 = Float.parseFloat(str1);
            s2 = Float.parseFloat(str2);
            s3 = Float.parseFloat(str3);
            // The angle is converted from degrees to radians for Math.tan, e.g. 45 becomes about
            // 0.785.
            s4 = (float) (Float.parseFloat(str4) * Math.PI / 180);
        }
        catch (NumberFormatException e)
        {
            UITools.showToast("请输入有效的数字");
            return;
        }


        // A negative tangent is rejected, e.g. 120 degrees gives about -1.73; 0 degrees gives 0
        // and passes.
        float tanIndex = (float) Math.tan(s4);
        if (tanIndex < 0)
        {
            UITools.showToast("桥墩破冰棱与水平线的倾角错误");
            return;
        }

        // value1 is thickness squared × region coefficient × flexural strength × tan(angle), and
        // value2 is the same product without the tangent; e.g. 1, 0.5, 700 and 45 degrees give
        // about 175.0 for both.
        double value1 = Math.pow(s2, 2) * (s1 * s3) * tanIndex;
        double value2 = s1 * s3 * Math.pow(s2, 2);

        // One decimal here, unlike the two decimals of the vertical-pier result.
        DecimalFormat decimalFormat = new DecimalFormat("#0.0");
        String result1 = decimalFormat.format(value1);
        String result2 = decimalFormat.format(value2);

        // The angle is saved in degrees as typed, and the two results fill the last two slots of
        // the record.
        BlastResult blastResult = new BlastResult(getCalcType(),
                str1, str2, str3, str4, result1, result2);
        blastResult.save();

        ResultDlalog2 resultDlalog = new ResultDlalog2();
        resultDlalog.show(getFragmentManager(), "");
        resultDlalog.setValue(result1, result2);
    }


    /**
     * nCalcType 0 runs the vertical form; any other value, not only 1, runs the inclined form.
     */
    private void startCalc()
    {
        if (nCalcType == 0)
        {
            startCalcOne();
        }
        else
        {
            startCalcTwo();
        }

    }

    /**
     * Gives the label saved with each result: 0 is vertical pier, 1 is inclined pier, and any
     * other value yields "".
     */
    private String getCalcType()
    {
        String str = "";
        switch (nCalcType)
        {
            case 0:
                str = "竖直桥墩";
                break;

            case 1:
                str = "倾斜桥墩";
                break;
        }
        return str;
    }


    private View mViewOne;
    private View mViewTwo;

    /**
     * Set by the type tabs in onClick and by onDataSyn; read by startCalc and getCalcType.
     */
    private int nCalcType = 0;
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Tab 1 shows form one and swaps both tabs' selected and normal labels to match; tab 2
            // mirrors this.
            case R.id.layout_chanage_type_1:
                mViewOne.setVisibility(View.VISIBLE);
                mViewTwo.setVisibility(View.GONE);

                view.findViewById(R.id.text_1_sel).setVisibility(View.VISIBLE);
                view.findViewById(R.id.text_1_normal).setVisibility(View.GONE);

                view.findViewById(R.id.text_2_sel).setVisibility(View.GONE);
                view.findViewById(R.id.text_2_normal).setVisibility(View.VISIBLE);

                nCalcType = 0;
                break;

            case R.id.layout_chanage_type_2:
                mViewOne.setVisibility(View.GONE);
                mViewTwo.setVisibility(View.VISIBLE);

                view.findViewById(R.id.text_1_sel).setVisibility(View.GONE);
                view.findViewById(R.id.text_1_normal).setVisibility(View.VISIBLE);

                view.findViewById(R.id.text_2_sel).setVisibility(View.VISIBLE);
                view.findViewById(R.id.text_2_normal).setVisibility(View.GONE);

                nCalcType = 1;
                break;

            case R.id.btn_clac:
                startCalc();
                break;

            case R.id.btn_clear:
                // Clears both forms no matter which one is visible; the instanceof check skips any
                // id that does not resolve to an EditText.
                for (int index = 0; index < clac_one_id.length; index++)
                {
                    View v1 = view.findViewById(clac_one_id[index]);
                    if (v1 != null && v1 instanceof EditText)
                    {
                        ((EditText) v1).setText("");
                    }
                }

                for (int index = 0; index < clac_two_id.length; index++)
                {
                    View v1 = view.findViewById(clac_two_id[index]);
                    if (v1 != null && v1 instanceof EditText)
                    {
                        ((EditText) v1).setText("");
                    }
                }
                break;
        }
    }

    public void onResume()
    {
        super.onResume();
        // The fragment registers in onResume and unregisters in onStop, so it stays registered
        // while paused but still started.
        DataSynManager.getInstance().registerDataSynListener( this );
    }

    public void onStop()
    {
        super.onStop();
        DataSynManager.getInstance().unRegisterDataSynListener(this);
    }

    @Override
    public void onDataSyn(int nCalcType)
    {
        // Only the type field changes here; the visible form and the tab labels are left as they
        // are.
        this.nCalcType = nCalcType;
    }
}
