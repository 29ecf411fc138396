/*
 * Offers two ways to read every stored BlastResult record: getHistoryRecord queries once on its
 * first call and caches the result in a LiveData, while getResult runs a fresh query on each call
 * and returns the list directly.
 */
package com.base.app.activity.tab.ui.fragment_c;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.base.bean.BlastResult;

import java.util.List;

public class FragmentCViewModel extends ViewModel {

    private MutableLiveData<List<BlastResult>> mList;

    public LiveData<List<BlastResult>> getHistoryRecord()
    {
        if (mList == null) {
            mList = new MutableLiveData<>();
            loadHistory();
        }
        return mList;
    }

    private void loadHistory()
    {
        List<BlastResult> list = BlastResult.listAll(BlastResult.class);
        mList.postValue(list);
    }

    public List<BlastResult> getResult()
    {
        return BlastResult.listAll(BlastResult.class);
    }
}
