/*
 * Holds one record of thirteen values (a type code, x and y integers, and names, ids and codes for
 * an item, a point and a building) and moves it to and from a tag-numbered stream. readFrom pulls
 * each field from a PrinterSession under tags 0 to 12, and writeTo pushes them to a
 * DismissClickListener under the same tags in the same order, so the two methods must be changed
 * together whenever a field is added or renumbered. display and displaySimple render the same
 * fields in tag order through BankListCallback, one with labels and one compact. equals compares
 * all thirteen fields.
 */
package com.tencent.mapsdk.jce.tx_mapsdk;

import display.BankListCallback;

import jce.ActionCallback2;
import jce.DismissClickListener;
import jce.JceEquals;
import jce.PrinterSession;

public final class TappedElement extends ActionCallback2 implements Cloneable
{

    /**
     * Strings start as "" rather than null, so writeTo on a fresh instance emits every string tag
     * (3, 7, 10, 11, 12). Numbers start at zero.
     */
    public TappedElement()
    {
        type = 0;
        x = 0;
        y = 0;
        name = "";
        drawPriority = 0;
        itemId = 0L;
        itemType = 0;
        poiId = "";
        poiType = 0;
        poiClassCode = 0;
        buildingId = "";
        buildingName = "";
        floorName = "";
    }

    /**
     * Parameters come in tag order 0 to 12. Strings are stored as given, and a null one makes
     * writeTo leave out that tag.
     */
    public TappedElement(int type, int x, int y, String name, int drawPriority, long itemId, int itemType, String poiId, 
            int poiType, int poiClassCode, String buildingId, String buildingName, String floorName)
    {
        this.type = type;
        this.x = x;
        this.y = y;
        this.name = name;
        this.drawPriority = drawPriority;
        this.itemId = itemId;
        this.itemType = itemType;
        this.poiId = poiId;
        this.poiType = poiType;
        this.poiClassCode = poiClassCode;
        this.buildingId = buildingId;
        this.buildingName = buildingName;
        this.floorName = floorName;
    }

    /**
     * Returns a short name with only the last package segment, unlike fullClassName, which returns
     * the full Java package path.
     */
    @Override
    public final String className()
    {
        return "tx_mapsdk.TappedElement";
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

    /**
     * Appends each field with its name as a label, in the same order as the tags, with itemId
     * going through appendLong and the strings through appendString.
     */
    @Override
    public final void display(StringBuilder stringbuilder, int level)
    {
        BankListCallback displayer = new BankListCallback(level, stringbuilder);
        displayer.appendInt(type, "type");
        displayer.appendInt(x, "x");
        displayer.appendInt(y, "y");
        displayer.appendString(name, "name");
        displayer.appendInt(drawPriority, "drawPriority");
        displayer.appendLong(itemId, "itemId");
        displayer.appendInt(itemType, "itemType");
        displayer.appendString(poiId, "poiId");
        displayer.appendInt(poiType, "poiType");
        displayer.appendInt(poiClassCode, "poiClassCode");
        displayer.appendString(buildingId, "buildingId");
        displayer.appendString(buildingName, "buildingName");
        displayer.appendString(floorName, "floorName");
    }

    /**
     * Appends values without labels, in tag order. The boolean is true on every call except the
     * last one, floorName, which passes false.
     */
    @Override
    public final void displaySimple(StringBuilder stringbuilder, int level)
    {
        BankListCallback displayer = new BankListCallback(level, stringbuilder);
        displayer.appendIntSimple(type, true);
        displayer.appendIntSimple(x, true);
        displayer.appendIntSimple(y, true);
        displayer.appendStringSimple(name, true);
        displayer.appendIntSimple(drawPriority, true);
        displayer.appendLongSimple(itemId, true);
        displayer.appendIntSimple(itemType, true);
        displayer.appendStringSimple(poiId, true);
        displayer.appendIntSimple(poiType, true);
        displayer.appendIntSimple(poiClassCode, true);
        displayer.appendStringSimple(buildingId, true);
        displayer.appendStringSimple(buildingName, true);
        displayer.appendStringSimple(floorName, false);
    }

    /**
     * Compares field by field with the JceEquals helpers: intEquals for the ints, longEquals for
     * itemId and objectEquals for the five strings. The && chain stops at the first field that
     * differs.
     */
    @Override
    public final boolean equals(Object obj)
    {
        if(obj == null)
        {
            return false;
        } else
        {
            TappedElement tappedelement = (TappedElement)obj;
            return JceEquals.intEquals(type, tappedelement.type) && JceEquals.intEquals(x, tappedelement.x) && JceEquals.intEquals(y, tappedelement.y) && JceEquals.objectEquals(name, tappedelement.name) && JceEquals.intEquals(drawPriority, tappedelement.drawPriority) && JceEquals.longEquals(itemId, tappedelement.itemId) && JceEquals.intEquals(itemType, tappedelement.itemType) && JceEquals.objectEquals(poiId, tappedelement.poiId) && JceEquals.intEquals(poiType, tappedelement.poiType) && JceEquals.intEquals(poiClassCode, tappedelement.poiClassCode) && JceEquals.objectEquals(buildingId, tappedelement.buildingId) && JceEquals.objectEquals(buildingName, tappedelement.buildingName) && JceEquals.objectEquals(floorName, tappedelement.floorName);
        }
    }

    public final String fullClassName()
    {
        return "com.tencent.mapsdk.jce.tx_mapsdk.TappedElement";
    }

    public final String getBuildingId()
    {
        return buildingId;
    }

    public final String getBuildingName()
    {
        return buildingName;
    }

    public final int getDrawPriority()
    {
        return drawPriority;
    }

    public final String getFloorName()
    {
        return floorName;
    }

    public final long getItemId()
    {
        return itemId;
    }

    public final int getItemType()
    {
        return itemType;
    }

    public final String getName()
    {
        return name;
    }

    public final int getPoiClassCode()
    {
        return poiClassCode;
    }

    public final String getPoiId()
    {
        return poiId;
    }

    public final int getPoiType()
    {
        return poiType;
    }

    public final int getType()
    {
        return type;
    }

    public final int getX()
    {
        return x;
    }

    public final int getY()
    {
        return y;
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
     * Each int or long read passes the field's current value and its tag, while strings pass only
     * the tag. The third argument is true for tags 0, 1, 2, 5 and 6 (type, x, y, itemId, itemType)
     * and false for the rest. Tags here must match the ones used in writeTo.
     */
    @Override
    public final void readFrom(PrinterSession input)
    {
        type = input.readInt(type, 0, true);
        x = input.readInt(x, 1, true);
        y = input.readInt(y, 2, true);
        name = input.readString(3, false);
        drawPriority = input.readInt(drawPriority, 4, false);
        // Reads itemId with readLong, matching the writeLong used for tag 5 in writeTo.
        itemId = input.readLong(itemId, 5, true);
        itemType = input.readInt(itemType, 6, true);
        poiId = input.readString(7, false);
        poiType = input.readInt(poiType, 8, false);
        poiClassCode = input.readInt(poiClassCode, 9, false);
        buildingId = input.readString(10, false);
        buildingName = input.readString(11, false);
        floorName = input.readString(12, false);
    }

    /**
     * Setters store values as given, with no checks. A null string set here is then skipped by
     * writeTo.
     */
    public final void setBuildingId(String buildingId)
    {
        this.buildingId = buildingId;
    }

    public final void setBuildingName(String buildingName)
    {
        this.buildingName = buildingName;
    }

    public final void setDrawPriority(int drawPriority)
    {
        this.drawPriority = drawPriority;
    }

    public final void setFloorName(String floorName)
    {
        this.floorName = floorName;
    }

    public final void setItemId(long itemId)
    {
        this.itemId = itemId;
    }

    public final void setItemType(int itemType)
    {
        this.itemType = itemType;
    }

    public final void setName(String name)
    {
        this.name = name;
    }

    public final void setPoiClassCode(int poiClassCode)
    {
        this.poiClassCode = poiClassCode;
    }

    public final void setPoiId(String poiId)
    {
        this.poiId = poiId;
    }

    public final void setPoiType(int poiType)
    {
        this.poiType = poiType;
    }

    public final void setType(int type)
    {
        this.type = type;
    }

    public final void setX(int x)
    {
        this.x = x;
    }

    public final void setY(int y)
    {
        this.y = y;
    }

    /**
     * Numbers are written every time, but each string only when non-null. For example, with name
     * == null the output has no tag 3, and a later readFrom sees it only as absent.
     */
    @Override
    public final void writeTo(DismissClickListener output)
    {
        output.writeInt(type, 0);
        output.writeInt(x, 1);
        output.writeInt(y, 2);
        if(name != null)
        {
            output.writeString(3, name);
        }
        output.writeInt(drawPriority, 4);
        // Unlike writeInt, which takes the value first, writeLong and writeString take the tag
        // first, so argument order matters when copying these lines.
        output.writeLong(5, itemId);
        output.writeInt(itemType, 6);
        if(poiId != null)
        {
            output.writeString(7, poiId);
        }
        output.writeInt(poiType, 8);
        output.writeInt(poiClassCode, 9);
        if(buildingId != null)
        {
            output.writeString(10, buildingId);
        }
        if(buildingName != null)
        {
            output.writeString(11, buildingName);
        }
        if(floorName != null)
        {
            output.writeString(12, floorName);
        }
    }

    /**
     * The fields are public and can be changed directly, bypassing the setters. Their order here
     * follows the tag numbering used by readFrom and writeTo.
     */
    public int type;
    public int x;
    public int y;
    public String name;
    public int drawPriority;
    public long itemId;
    public int itemType;
    public String poiId;
    public int poiType;
    public int poiClassCode;
    public String buildingId;
    public String buildingName;
    public String floorName;
}
