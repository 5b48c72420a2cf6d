/*
 * Holds a display density, three integer sizes (width, height, pitch) and an optional nested
 * TextInfo, and moves them to and from a tag-numbered stream under tags 0 to 4. readFrom and
 * writeTo must use the same tags. The nested TextInfo is read through readStruct, which is handed
 * the shared static cache_textInfo, and is written with writeStruct only when it is non-null.
 * display, displaySimple and equals each cover all five fields in tag order.
 */
package com.tencent.mapsdk.jce.tx_mapsdk;

import display.BankListCallback;

import jce.ActionCallback2;
import jce.DismissClickListener;
import jce.JceEquals;
import jce.PrinterSession;

public final class TextBitmapInfo extends ActionCallback2 implements Cloneable
{

    /**
     * textInfo starts as null, so writeTo on a fresh instance writes tags 0 to 3 and leaves out
     * tag 4.
     */
    public TextBitmapInfo()
    {
        density = 0.0F;
        width = 0;
        height = 0;
        pitch = 0;
        textInfo = null;
    }

    public TextBitmapInfo(float density, int width, int height, int pitch, TextInfo textInfo)
    {
        this.density = density;
        this.width = width;
        this.height = height;
        this.pitch = pitch;
        this.textInfo = textInfo;
    }

    @Override
    public final String className()
    {
        return "tx_mapsdk.TextBitmapInfo";
    }

    @Override
    public final Object clone()
    {
        Object obj = null;
        try {
            obj = super.clone();
        } catch(CloneNotSupportedException exception) {}
        return obj;
    }

    @Override
    public final void display(StringBuilder stringbuilder, int level)
    {
        BankListCallback displayer = new BankListCallback(level, stringbuilder);
        displayer.appendFloat(density, "density");
        displayer.appendInt(width, "width");
        displayer.appendInt(height, "height");
        displayer.appendInt(pitch, "pitch");
        displayer.appendObject(textInfo, "textInfo");
    }

    @Override
    public final void displaySimple(StringBuilder stringbuilder, int level)
    {
        BankListCallback displayer = new BankListCallback(level, stringbuilder);
        displayer.appendFloatSimple(density, true);
        displayer.appendIntSimple(width, true);
        displayer.appendIntSimple(height, true);
        displayer.appendIntSimple(pitch, true);
        // textInfo is the last value, so it alone passes false as the flag.
        displayer.appendObjectSimple(textInfo, false);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(obj == null)
        {
            return false;
        } else
        {
            TextBitmapInfo textbitmapinfo = (TextBitmapInfo)obj;
            // density uses floatEquals, the three sizes use intEquals, and the nested textInfo
            // uses objectEquals.
            return JceEquals.floatEquals(density, textbitmapinfo.density) && JceEquals.intEquals(width, textbitmapinfo.width) && JceEquals.intEquals(height, textbitmapinfo.height) && JceEquals.intEquals(pitch, textbitmapinfo.pitch) && JceEquals.objectEquals(textInfo, textbitmapinfo.textInfo);
        }
    }

    public final String fullClassName()
    {
        return "com.tencent.mapsdk.jce.tx_mapsdk.TextBitmapInfo";
    }

    public final float getDensity()
    {
        return density;
    }

    public final int getHeight()
    {
        return height;
    }

    public final int getPitch()
    {
        return pitch;
    }

    public final TextInfo getTextInfo()
    {
        return textInfo;
    }

    public final int getWidth()
    {
        return width;
    }

    @Override
    public final int hashCode()
    {
        int ret = 0;
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return ret;
    }

    /**
     * Every read here passes false as its third argument. The number reads pass the current field
     * value as well as the tag.
     */
    @Override
    public final void readFrom(PrinterSession input)
    {
        density = input.readFloat(density, 0, false);
        width = input.readInt(width, 1, false);
        height = input.readInt(height, 2, false);
        pitch = input.readInt(pitch, 3, false);
        // readStruct is handed the single static cache_textInfo shared by every TextBitmapInfo
        // read, and its result is cast back to TextInfo.
        textInfo = (TextInfo)input.readStruct(cache_textInfo, 4, false);
    }

    public final void setDensity(float density)
    {
        this.density = density;
    }

    public final void setHeight(int height)
    {
        this.height = height;
    }

    public final void setPitch(int pitch)
    {
        this.pitch = pitch;
    }

    /**
     * Stores the given reference, not a copy, so later changes to that TextInfo also show through
     * this object.
     */
    public final void setTextInfo(TextInfo textInfo)
    {
        this.textInfo = textInfo;
    }

    public final void setWidth(int width)
    {
        this.width = width;
    }

    /**
     * The four numbers are written every time. The nested struct goes under tag 4 only when
     * textInfo is non-null.
     */
    @Override
    public final void writeTo(DismissClickListener output)
    {
        output.writeFloat(density, 0);
        output.writeInt(width, 1);
        output.writeInt(height, 2);
        output.writeInt(pitch, 3);
        if(textInfo != null)
        {
            output.writeStruct(textInfo, 4);
        }
    }

    /**
     * A package-private static, created once in the static block below and passed to every
     * readStruct call in readFrom.
     */
    static TextInfo cache_textInfo;
    public float density;
    public int width;
    public int height;
    public int pitch;
    public TextInfo textInfo;

    /**
     * Runs when the class loads, so cache_textInfo is set before any readFrom can use it.
     */
    static 
    {
        cache_textInfo = new TextInfo();
    }
}
