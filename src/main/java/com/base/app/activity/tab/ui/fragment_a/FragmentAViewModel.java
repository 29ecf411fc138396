/*
 * Holds one LiveData string, set to fixed text in the constructor and exposed through getText.
 */
package com.base.app.activity.tab.ui.fragment_a;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class FragmentAViewModel extends ViewModel
{

    private MutableLiveData<String> mText;

    public FragmentAViewModel()
    {
        mText = new MutableLiveData<>();
        mText.setValue("This is FragmentA");
    }

    /**
     * Returned as LiveData, so callers can observe the value but not set it.
     */
    public LiveData<String> getText()
    {
        return mText;
    }
}
