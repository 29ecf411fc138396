/*
 * Sugar ORM record holding one article's title, content and date as text.
 */
package com.base.bean;

import com.orm.SugarRecord;

public class News extends SugarRecord
{
    public String title;
    public String content;
    public String date;

    public News()
    {
    }
}
