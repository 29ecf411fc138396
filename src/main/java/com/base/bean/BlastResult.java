package com.base.bean;

import com.orm.SugarRecord;

/**
 * One saved calculation. strA to strE hold the input text; for the inclined pier strE holds the
 * horizontal load and strResult the vertical one.
 */
public class BlastResult extends SugarRecord
{
    public String strCalcType;
    public String strA;
    public String strB;
    public String strC;
    public String strD;
    public String strE;
    public String strResult;

    public BlastResult()
    {
    }

    public BlastResult(String strCalcType, String strA, String strB, String strC, String strD, String strE,
                       String strResult)
    {
        this.strCalcType = strCalcType;
        this.strA = strA;
        this.strB = strB;
        this.strC = strC;
        this.strD = strD;
        this.strE = strE;
        this.strResult = strResult;
    }
}
