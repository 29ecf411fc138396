package com.base.app;

import com.orm.SugarApp;

import java.util.HashMap;
import java.util.Map;

/**
 * The application: a SugarApp, so that Sugar ORM starts with it, and a store of global data that
 * screens hand over to each other.
 */
public class BaseApplicatiom extends SugarApp
{
    public static BaseApplicatiom mPetsApplication;

    private Map<String, Object> mGloabData = new HashMap<>();

    @Override
    public void onCreate()
    {
        super.onCreate();
        mPetsApplication = this;
    }

    public void saveGloabData(String key, Object value)
    {
        mGloabData.put(key, value);
    }

    public Object getGloabData(String key)
    {
        return mGloabData.get(key);
    }
}
