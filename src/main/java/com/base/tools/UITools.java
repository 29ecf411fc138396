package com.base.tools;

import android.widget.Toast;

import com.base.app.BaseApplicatiom;

public class UITools
{
    /** Shows a short toast on the application context, so that any screen or helper can call it. */
    public static void showToast(String text)
    {
        Toast.makeText(BaseApplicatiom.mPetsApplication, text, Toast.LENGTH_SHORT).show();
    }
}
