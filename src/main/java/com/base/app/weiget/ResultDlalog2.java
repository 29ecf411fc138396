package com.base.app.weiget;

/**
 * Shows the horizontal and the vertical ice loads of the inclined pier.
 */
public class ResultDlalog2 extends ResultDlalog
{
    public void setValue(String value1, String value2)
    {
        setText("水平冰荷载力 " + value1 + " kN", "竖直冰荷载力 " + value2 + " kN");
    }
}
