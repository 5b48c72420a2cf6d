/*
 * Holds a bold flag under tag 0 and a font size under tag 1, and moves them to and from a
 * tag-numbered stream. TextBitmapInfo nests one of these under its own tag 4.
 */
package com.tencent.mapsdk.jce.tx_mapsdk;

import display.BankListCallback;

import jce.ActionCallback2;
import jce.DismissClickListener;
import jce.JceEquals;
import jce.PrinterSession;

public final class TextInfo extends ActionCallback2 implements Cloneable
{

    /**
     * bold defaults to true, not false, while fontSize starts at zero.
     */
    public TextInfo()
    {
        bold = true;
        fontSize = 0;
    }

    public TextInfo(boolean bold, int fontSize)
    {
        this.bold = bold;
        this.fontSize = fontSize;
    }

    @Override
    public final String className()
    {
        return "tx_mapsdk.TextInfo";
    }

    @Override
    public final Object clone()
    {
        Object obj = null;
        try {
            obj = super.clone();
        } catch(CloneNotSupportedException cloneNotSupportedException) {}
        return obj;
    }

    @Override
    public final void display(StringBuilder stringbuilder, int level)
    {
        BankListCallback displayer = new BankListCallback(level, stringbuilder);
        displayer.appendBool("bold", bold);
        displayer.appendInt(fontSize, "fontSize");
    }

    /**
     * Writes straight to the builder without BankListCallback and ignores level. For example, bold
     * true with fontSize 12 appends "T|12".
     */
    @Override
    public final void displaySimple(StringBuilder stringbuilder, int level)
    {
        stringbuilder.append(bold ? 'T' : 'F');
        stringbuilder.append("|");
        stringbuilder.append(fontSize);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(obj == null)
        {
            return false;
        } else
        {
            TextInfo textinfo = (TextInfo)obj;
            return JceEquals.boolEquals(bold, textinfo.bold) && JceEquals.intEquals(fontSize, textinfo.fontSize);
        }
    }

    public final String fullClassName()
    {
        return "com.tencent.mapsdk.jce.tx_mapsdk.TextInfo";
    }

    public final boolean getBold()
    {
        return bold;
    }

    public final int getFontSize()
    {
        return fontSize;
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

    @Override
    public final void readFrom(PrinterSession input)
    {
        // readBool takes only the tag and the flag, with no current value, unlike readInt on the
        // next line.
        bold = input.readBool(0, false);
        fontSize = input.readInt(fontSize, 1, false);
    }

    public final void setBold(boolean bold)
    {
        this.bold = bold;
    }

    public final void setFontSize(int fontSize)
    {
        this.fontSize = fontSize;
    }

    @Override
    public final void writeTo(DismissClickListener output)
    {
        // bold is written as a byte, 1 for true and 0 for false, while readFrom reads tag 0 back
        // with readBool, so the two must stay compatible if either side changes.
        output.writeByte((byte)(bold ? 1 : 0), 0);
        output.writeInt(fontSize, 1);
    }

    public boolean bold;
    public int fontSize;
}
