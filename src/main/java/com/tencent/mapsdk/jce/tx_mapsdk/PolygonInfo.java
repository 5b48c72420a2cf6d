/*
 * Holds the settings of one filled polygon: fill and border colours, border width, outline points,
 * ids, display level, priority, scale range, dash pattern, texture, holes and collision ids.
 * writeTo hands each field to a DismissClickListener with a fixed number from 0 to 15. readFrom
 * asks a PrinterSession for the same numbers in the same order, so both methods must keep matching
 * numbers and types when a field is added or renumbered. List fields are read with the static
 * cache lists, filled once in the static block, as the first argument. display and displaySimple
 * walk the same fields in the same order, while equals, clone and the accessors work on the public
 * fields directly.
 */
package com.tencent.mapsdk.jce.tx_mapsdk;

import display.BankListCallback;

import jce.ActionCallback2;
import jce.DismissClickListener;
import jce.JceEquals;
import jce.PrinterSession;

import java.util.ArrayList;

/**
 * 面绘制数据
 */
public final class PolygonInfo extends ActionCallback2 implements Cloneable {
	/**
	 * 反序列化列表字段时使用的元素类型模板
	 */
	static ArrayList<Point> cache_points = new ArrayList<>();
	/**
	 * Like cache_points, these four lists are static and shared by every instance; each one gets a
	 * single sample element in the static block below.
	 */
	static ArrayList<Integer> cache_pattern;
	static ArrayList<HoleInfo> cache_holes;
	static ArrayList<Integer> cache_collisions;
	static ArrayList<Integer> cache_holeBorderIds;
	/**
	 * 面颜色
	 */
	public int color;
	/**
	 * 描边颜色
	 */
	public int borderColor;
	/**
	 * 描边宽度
	 */
	public float borderWidth;
	/**
	 * 面坐标点
	 */
	public ArrayList<Point> points;
	/**
	 * 面ID
	 */
	public int polygonId;
	/**
	 * 描边线ID
	 */
	public int borderLineId;
	/**
	 * 面层级
	 */
	public int displayLevel;
	/**
	 * 面优先级
	 */
	public int priority;
	/**
	 * 面最小可见级别
	 */
	public int minScaleLevel;
	/**
	 * 面最大可见级别
	 */
	public int maxScaleLevel;
	/**
	 * 虚线描边模式
	 */
	public ArrayList<Integer> pattern;
	/**
	 * 纹理名称
	 */
	public String textureName;
	/**
	 * 纹理间距
	 */
	public int textureSpacing;
	/**
	 * 镂空区域
	 */
	public ArrayList<HoleInfo> holes;
	/**
	 * 碰撞检测列表ID
	 */
	public ArrayList<Integer> collisions;
	/**
	 * 镂空描边IDs
	 */
	public ArrayList<Integer> holeBorderIds;

	static {
		// Runs once when the class loads, so every cache list already holds its one element (a
		// default Point, a default HoleInfo or the integer 0) before any readFrom passes it on.
		cache_points.add(new Point());
		cache_pattern = new ArrayList<>();
		cache_pattern.add(0);
		cache_holes = new ArrayList<>();
		cache_holes.add(new HoleInfo());
		cache_collisions = new ArrayList<>();
		cache_collisions.add(0);
		cache_holeBorderIds = new ArrayList<>();
		cache_holeBorderIds.add(0);
	}

	/**
	 * Defaults: ints are 0 except displayLevel 2 and maxScaleLevel 30, width is 0.0f, and every
	 * list is null, so writeTo leaves out numbers 3, 10, 13, 14 and 15 until lists are set;
	 * textureName is not null, so number 11 is still written.
	 */
	public PolygonInfo() {
		this.color = 0;
		this.borderColor = 0;
		this.borderWidth = 0.0f;
		this.points = null;
		this.polygonId = 0;
		this.borderLineId = 0;
		this.displayLevel = 2;
		this.priority = 0;
		this.minScaleLevel = 0;
		this.maxScaleLevel = 30;
		this.pattern = null;
		this.textureName = "";
		this.textureSpacing = 0;
		this.holes = null;
		this.collisions = null;
		this.holeBorderIds = null;
	}

	/**
	 * Stores every argument as given: the lists are kept by reference, not copied, so later
	 * changes through the caller's list show up here and in what writeTo passes on. A null
	 * textureName makes writeTo skip number 11.
	 */
	public PolygonInfo(int color, int borderColor, float borderWidth, ArrayList<Point> points, int polygonId, int borderLineId,
			int displayLevel, int priority, int minScaleLevel, int maxScaleLevel, ArrayList<Integer> pattern, String textureName,
			int textureSpacing, ArrayList<HoleInfo> holes, ArrayList<Integer> collisions, ArrayList<Integer> holeBorderIds) {
		this.color = color;
		this.borderColor = borderColor;
		this.borderWidth = borderWidth;
		this.points = points;
		this.polygonId = polygonId;
		this.borderLineId = borderLineId;
		this.displayLevel = displayLevel;
		this.priority = priority;
		this.minScaleLevel = minScaleLevel;
		this.maxScaleLevel = maxScaleLevel;
		this.pattern = pattern;
		this.textureName = textureName;
		this.textureSpacing = textureSpacing;
		this.holes = holes;
		this.collisions = collisions;
		this.holeBorderIds = holeBorderIds;
	}

	@Override
	public void writeTo(DismissClickListener output) {
		// Primitive fields are passed every time; the second argument is the field's number, and
		// readFrom must use the same number for the same field.
		output.e(this.color, 0);
		output.e(this.borderColor, 1);
		output.d(this.borderWidth, 2);
		ArrayList<Point> points = this.points;
		// A null reference field is skipped, so its number is absent from the output; an empty
		// list is not null and is still passed.
		if (points != null) {
			output.k(points, 3);
		}
		output.e(this.polygonId, 4);
		output.e(this.borderLineId, 5);
		output.e(this.displayLevel, 6);
		output.e(this.priority, 7);
		output.e(this.minScaleLevel, 8);
		output.e(this.maxScaleLevel, 9);
		ArrayList<Integer> pattern = this.pattern;
		if (pattern != null) {
			output.k(pattern, 10);
		}
		String textureName = this.textureName;
		if (textureName != null) {
			// Here the number comes first and the value second, the reverse of the other calls in
			// this method.
			output.h(11, textureName);
		}
		output.e(this.textureSpacing, 12);
		ArrayList<HoleInfo> holes = this.holes;
		if (holes != null) {
			output.k(holes, 13);
		}
		ArrayList<Integer> collisions = this.collisions;
		if (collisions != null) {
			output.k(collisions, 14);
		}
		ArrayList<Integer> holeBorderIds = this.holeBorderIds;
		if (holeBorderIds != null) {
			output.k(holeBorderIds, 15);
		}
	}

	@Override
	public void readFrom(PrinterSession input) {
		// Each read passes the field's current value, its number and false, with numbers 0 to 15
		// in the same order writeTo uses.
		this.color = input.e(this.color, 0, false);
		this.borderColor = input.e(this.borderColor, 1, false);
		this.borderWidth = input.d(this.borderWidth, 2, false);
		// List reads pass the static cache list for that number and cast the returned Object to
		// the field's list type; the cast is unchecked, so the cache's element type must match
		// what was written under that number.
		this.points = (ArrayList<Point>) input.h(cache_points, 3,
			false);
		this.polygonId = input.e(this.polygonId, 4, false);
		this.borderLineId = input.e(this.borderLineId, 5, false);
		this.displayLevel = input.e(this.displayLevel, 6, false);
		this.priority = input.e(this.priority, 7, false);
		this.minScaleLevel = input.e(this.minScaleLevel, 8, false);
		this.maxScaleLevel = input.e(this.maxScaleLevel, 9, false);
		this.pattern = (ArrayList<Integer>) input.h(cache_pattern,
			10, false);
		// Unlike the other reads, textureName is requested by number and false only, with no
		// current value passed.
		this.textureName = input.n(11, false);
		this.textureSpacing = input.e(this.textureSpacing, 12, false);
		this.holes = (ArrayList<HoleInfo>) input.h(cache_holes, 13,
			false);
		this.collisions = (ArrayList<Integer>) input.h(
			cache_collisions, 14, false);
		this.holeBorderIds = (ArrayList<Integer>) input.h(
			cache_holeBorderIds, 15, false);
	}

	@Override
	public void display(StringBuilder builder, int level) {
		// Each call pairs a value with its field name, in the same order as writeTo.
		BankListCallback displayer = new BankListCallback(level, builder);
		displayer.l(this.color, "color");
		displayer.l(this.borderColor, "borderColor");
		displayer.k(this.borderWidth, "borderWidth");
		displayer.t(this.points, "points");
		displayer.l(this.polygonId, "polygonId");
		displayer.l(this.borderLineId, "borderLineId");
		displayer.l(this.displayLevel, "displayLevel");
		displayer.l(this.priority, "priority");
		displayer.l(this.minScaleLevel, "minScaleLevel");
		displayer.l(this.maxScaleLevel, "maxScaleLevel");
		displayer.t(this.pattern, "pattern");
		displayer.p(this.textureName, "textureName");
		displayer.l(this.textureSpacing, "textureSpacing");
		displayer.t(this.holes, "holes");
		displayer.t(this.collisions, "collisions");
		displayer.t(this.holeBorderIds, "holeBorderIds");
	}

	@Override
	public void displaySimple(StringBuilder builder, int level) {
		// Same fields and order as display but without names; every call passes true except the
		// last one, for holeBorderIds, which passes false.
		BankListCallback displayer = new BankListCallback(level, builder);
		displayer.y(this.color, true);
		displayer.y(this.borderColor, true);
		displayer.x(this.borderWidth, true);
		displayer.D(this.points, true);
		displayer.y(this.polygonId, true);
		displayer.y(this.borderLineId, true);
		displayer.y(this.displayLevel, true);
		displayer.y(this.priority, true);
		displayer.y(this.minScaleLevel, true);
		displayer.y(this.maxScaleLevel, true);
		displayer.D(this.pattern, true);
		displayer.C(this.textureName, true);
		displayer.y(this.textureSpacing, true);
		displayer.D(this.holes, true);
		displayer.D(this.collisions, true);
		displayer.D(this.holeBorderIds, false);
	}

	/**
	 * Object.clone makes a shallow copy: primitives are copied, but the clone shares the points,
	 * pattern, holes, collisions and holeBorderIds lists with the original. null is returned only
	 * if the super call throws CloneNotSupportedException.
	 */
	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException unused) {
			return null;
		}
	}

	/**
	 * The getters and setters below read and write the public fields with no checks and no copies,
	 * so a returned list is this object's own list.
	 */
	public int getColor() {
		return this.color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public int getBorderColor() {
		return this.borderColor;
	}

	public void setBorderColor(int borderColor) {
		this.borderColor = borderColor;
	}

	public float getBorderWidth() {
		return this.borderWidth;
	}

	public void setBorderWidth(float borderWidth) {
		this.borderWidth = borderWidth;
	}

	public ArrayList<Point> getPoints() {
		return this.points;
	}

	public void setPoints(ArrayList<Point> points) {
		this.points = points;
	}

	public int getPolygonId() {
		return this.polygonId;
	}

	public void setPolygonId(int polygonId) {
		this.polygonId = polygonId;
	}

	public int getBorderLineId() {
		return this.borderLineId;
	}

	public void setBorderLineId(int borderLineId) {
		this.borderLineId = borderLineId;
	}

	public int getDisplayLevel() {
		return this.displayLevel;
	}

	public void setDisplayLevel(int displayLevel) {
		this.displayLevel = displayLevel;
	}

	public int getPriority() {
		return this.priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public int getMinScaleLevel() {
		return this.minScaleLevel;
	}

	public void setMinScaleLevel(int minScaleLevel) {
		this.minScaleLevel = minScaleLevel;
	}

	public int getMaxScaleLevel() {
		return this.maxScaleLevel;
	}

	public void setMaxScaleLevel(int maxScaleLevel) {
		this.maxScaleLevel = maxScaleLevel;
	}

	public ArrayList<Integer> getPattern() {
		return this.pattern;
	}

	public void setPattern(ArrayList<Integer> pattern) {
		this.pattern = pattern;
	}

	public String getTextureName() {
		return this.textureName;
	}

	public void setTextureName(String textureName) {
		this.textureName = textureName;
	}

	public int getTextureSpacing() {
		return this.textureSpacing;
	}

	public void setTextureSpacing(int textureSpacing) {
		this.textureSpacing = textureSpacing;
	}

	public ArrayList<HoleInfo> getHoles() {
		return this.holes;
	}

	public void setHoles(ArrayList<HoleInfo> holes) {
		this.holes = holes;
	}

	public ArrayList<Integer> getCollisions() {
		return this.collisions;
	}

	public void setCollisions(ArrayList<Integer> collisions) {
		this.collisions = collisions;
	}

	public ArrayList<Integer> getHoleBorderIds() {
		return this.holeBorderIds;
	}

	public void setHoleBorderIds(ArrayList<Integer> holeBorderIds) {
		this.holeBorderIds = holeBorderIds;
	}

	@Override
	public boolean equals(Object o) {
		// A null argument gives false; any other argument is cast straight to PolygonInfo, and the
		// sixteen fields are compared in declaration order, stopping at the first pair that
		// differs.
		if (o == null) {
			return false;
		}
		PolygonInfo other = (PolygonInfo) o;
		return JceEquals.c(this.color, other.color)
			&& JceEquals.c(this.borderColor, other.borderColor)
			&& JceEquals.b(this.borderWidth, other.borderWidth)
			&& JceEquals.e(this.points, other.points)
			&& JceEquals.c(this.polygonId, other.polygonId)
			&& JceEquals.c(this.borderLineId, other.borderLineId)
			&& JceEquals.c(this.displayLevel, other.displayLevel)
			&& JceEquals.c(this.priority, other.priority)
			&& JceEquals.c(this.minScaleLevel, other.minScaleLevel)
			&& JceEquals.c(this.maxScaleLevel, other.maxScaleLevel)
			&& JceEquals.e(this.pattern, other.pattern)
			&& JceEquals.e(this.textureName, other.textureName)
			&& JceEquals.c(this.textureSpacing, other.textureSpacing)
			&& JceEquals.e(this.holes, other.holes)
			&& JceEquals.e(this.collisions, other.collisions)
			&& JceEquals.e(this.holeBorderIds, other.holeBorderIds);
	}

	@Override
	public int hashCode() {
		// Always builds and catches an exception, prints its stack trace and returns 0, so every
		// PolygonInfo has the same hash code whatever its fields hold.
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	@Override
	public String className() {
		// Returns the short name with only the last package segment; fullClassName below returns
		// the fully qualified name.
		return "tx_mapsdk.PolygonInfo";
	}

	public String fullClassName() {
		return "com.tencent.mapsdk.jce.tx_mapsdk.PolygonInfo";
	}
}
