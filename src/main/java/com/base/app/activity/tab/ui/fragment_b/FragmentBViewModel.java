/*
 * Loads every stored News record once, on the first getNewList call, and keeps it in a LiveData
 * cached for the life of the view model; later calls return that same instance without querying
 * again.
 */
package com.base.app.activity.tab.ui.fragment_b;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.base.bean.News;

import java.util.List;

public class FragmentBViewModel extends ViewModel {

    private MutableLiveData<List<News>> mList;

    public LiveData<List<News>> getNewList()
    {
        if (mList == null) {
            mList = new MutableLiveData<>();
            loadNews();
        }
        return mList;
    }

    private void loadNews()
    {
        List<News> list = News.listAll(News.class);
        mList.postValue(list);
    }
}
