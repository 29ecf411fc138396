package com.base.app.weiget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.app.R;

/**
 * Shows the ice load of the vertical pier. setValue is called right after show(), before the view
 * exists, so the text is kept and shown once the view is created.
 */
public class ResultDlalog extends DialogFragment
{
    private String mText1 = "";
    private String mText2 = null;

    public void setValue(String value)
    {
        setText("冰荷载力 " + value + " kN", null);
    }

    /** A null second text hides its line. */
    protected void setText(String text1, String text2)
    {
        mText1 = text1;
        mText2 = text2;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_result, container, false);
        ((TextView) view.findViewById(R.id.text_result)).setText(mText1);
        TextView text2 = view.findViewById(R.id.text_result2);
        text2.setText(mText2);
        text2.setVisibility(mText2 == null ? View.GONE : View.VISIBLE);
        return view;
    }
}
