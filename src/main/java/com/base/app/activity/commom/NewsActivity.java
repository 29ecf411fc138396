/*
 * Fills the news_item layout's title, content and date views from a News object that it reads out
 * of the application's global data, not out of the launching intent.
 */
package com.base.app.activity.commom;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.base.app.BaseApplicatiom;
import com.base.app.R;
import com.base.bean.News;

/**
 * Shows the article that FragmentB saved under "NEWS" in the application's global data.
 */
public class NewsActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_item);

        // A News must already be stored under "NEWS" before this activity is created, because the
        // value is cast and used without a check.
        News news = (News) BaseApplicatiom.mPetsApplication.getGloabData("NEWS");
        ((TextView) findViewById(R.id.text_title)).setText(news.title);
        ((TextView) findViewById(R.id.text_content)).setText(news.content);
        ((TextView) findViewById(R.id.text_date)).setText(news.date);
    }
}
