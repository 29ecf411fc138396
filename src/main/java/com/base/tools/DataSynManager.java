/*
 * A process-wide singleton keeps a list of listeners, and notifyDataSyn calls each one in
 * registration order with a calc type number.
 */
package com.base.tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a calc type to every registered listener.
 */
public class DataSynManager
{
    public interface IDataSynListener
    {
        void onDataSyn(int nCalcType);
    }

    private static final DataSynManager mInstance = new DataSynManager();

    private final List<IDataSynListener> mListeners = new ArrayList<>();

    public static DataSynManager getInstance()
    {
        return mInstance;
    }

    public void registerDataSynListener(IDataSynListener listener)
    {
        // Registering the same listener twice keeps one entry, so it is notified only once.
        if (!mListeners.contains(listener))
        {
            mListeners.add(listener);
        }
    }

    public void unRegisterDataSynListener(IDataSynListener listener)
    {
        mListeners.remove(listener);
    }

    public void notifyDataSyn(int nCalcType)
    {
        // The loop runs over a copy, so a listener may register or unregister during the call
        // without a ConcurrentModificationException.
        for (IDataSynListener listener : new ArrayList<>(mListeners))
        {
            listener.onDataSyn(nCalcType);
        }
    }
}
