/*
 * Holds one polyline's settings: id, type, colour, width, point count, origin point, point list,
 * display level, priority, visibility and collision ids. writeTo passes the eleven fields with
 * numbers 0 to 10, and readFrom reads them back with the same numbers in the same order. For the
 * object and list fields, readFrom passes cache_origin and the cache lists as the first argument.
 * display, displaySimple and equals walk the same fields in that order, so a new field must be
 * added to each of them.
 */
package com.tencent.mapsdk.jce.tx_mapsdk;

import display.BankListCallback;

import jce.ActionCallback2;
import jce.DismissClickListener;
import jce.JceEquals;
import jce.PrinterSession;

import java.util.ArrayList;

/**
 * Polyline数据
 */
public final class PolylineInfo extends ActionCallback2 implements Cloneable {
	/**
	 * 反序列化字段时使用的类型模板
	 */
	static Point cache_origin = new Point();
	/**
	 * Both lists are static and shared by all instances; the static block gives each one a single
	 * default element, while cache_origin is a single default Point.
	 */
	static ArrayList<Point> cache_points = new ArrayList<>();
	static ArrayList<Integer> cache_collisions;
	/**
	 * Polyline ID
	 */
	public int primitiveID;
	/**
	 * 类型
	 */
	public int type;
	/**
	 * 颜色
	 */
	public int color;
	/**
	 * 线宽
	 */
	public float lineWidth;
	/**
	 * 点个数
	 */
	public int pointsCount;
	/**
	 * 起点原始位置
	 */
	public Point origin;
	/**
	 * 主数据点
	 */
	public ArrayList<Point> points;
	/**
	 * 显示级别
	 */
	public int displayLevel;
	/**
	 * 优先级
	 */
	public int priority;
	/**
	 * polyline是否可见
	 */
	public boolean isVisible;
	/**
	 * 碰撞检测列表
	 */
	public ArrayList<Integer> collisions;

	static {
		cache_points.add(new Point());
		cache_collisions = new ArrayList<>();
		cache_collisions.add(0);
	}

	/**
	 * Defaults: primitiveID is -1, isVisible is true, the other numbers are 0, and origin, points
	 * and collisions are null, so writeTo skips numbers 5, 6 and 10 until they are set.
	 */
	public PolylineInfo() {
		this.primitiveID = -1;
		this.type = 0;
		this.color = 0;
		this.lineWidth = 0.0f;
		this.pointsCount = 0;
		this.origin = null;
		this.points = null;
		this.displayLevel = 0;
		this.priority = 0;
		this.isVisible = true;
		this.collisions = null;
	}

	/**
	 * pointsCount is stored as given and never checked against the size of points; origin and the
	 * lists are kept by reference.
	 */
	public PolylineInfo(int primitiveID, int type, int color, float lineWidth, int pointsCount, Point origin,
			ArrayList<Point> points, int displayLevel, int priority, boolean isVisible, ArrayList<Integer> collisions) {
		this.primitiveID = primitiveID;
		this.type = type;
		this.color = color;
		this.lineWidth = lineWidth;
		this.pointsCount = pointsCount;
		this.origin = origin;
		this.points = points;
		this.displayLevel = displayLevel;
		this.priority = priority;
		this.isVisible = isVisible;
		this.collisions = collisions;
	}

	@Override
	public void writeTo(DismissClickListener output) {
		output.e(this.primitiveID, 0);
		output.e(this.type, 1);
		output.e(this.color, 2);
		output.d(this.lineWidth, 3);
		output.e(this.pointsCount, 4);
		Point origin = this.origin;
		if (origin != null) {
			// origin goes through a different call from the lists because it is a single Point; a
			// null origin leaves number 5 out.
			output.j(origin, 5);
		}
		ArrayList<Point> points = this.points;
		if (points != null) {
			output.k(points, 6);
		}
		output.e(this.displayLevel, 7);
		output.e(this.priority, 8);
		// The boolean is sent as a byte under number 9: true becomes 1 and false becomes 0.
		output.b((byte) (this.isVisible ? 1 : 0), 9);
		ArrayList<Integer> collisions = this.collisions;
		if (collisions != null) {
			output.k(collisions, 10);
		}
	}

	@Override
	public void readFrom(PrinterSession input) {
		this.primitiveID = input.e(this.primitiveID, 0, false);
		this.type = input.e(this.type, 1, false);
		this.color = input.e(this.color, 2, false);
		this.lineWidth = input.d(this.lineWidth, 3, false);
		this.pointsCount = input.e(this.pointsCount, 4, false);
		// origin is read with the single Point cache_origin and cast to Point, while the list
		// fields use the list caches.
		this.origin = (Point) input.g(cache_origin, 5, false);
		this.points = (ArrayList<Point>) input.h(cache_points, 6,
			false);
		this.displayLevel = input.e(this.displayLevel, 7, false);
		this.priority = input.e(this.priority, 8, false);
		// isVisible is requested by number and false only, with no current value passed, unlike
		// the int and float reads.
		this.isVisible = input.j(9, false);
		this.collisions = (ArrayList<Integer>) input.h(
			cache_collisions, 10, false);
	}

	@Override
	public void display(StringBuilder builder, int level) {
		BankListCallback displayer = new BankListCallback(level, builder);
		displayer.l(this.primitiveID, "primitiveID");
		displayer.l(this.type, "type");
		displayer.l(this.color, "color");
		displayer.k(this.lineWidth, "lineWidth");
		displayer.l(this.pointsCount, "pointsCount");
		displayer.n(this.origin, "origin");
		displayer.t(this.points, "points");
		displayer.l(this.displayLevel, "displayLevel");
		displayer.l(this.priority, "priority");
		// For isVisible the name comes first and the value second, the reverse of the other calls
		// here.
		displayer.q("isVisible", this.isVisible);
		displayer.t(this.collisions, "collisions");
	}

	@Override
	public void displaySimple(StringBuilder builder, int level) {
		BankListCallback displayer = new BankListCallback(level, builder);
		displayer.y(this.primitiveID, true);
		displayer.y(this.type, true);
		displayer.y(this.color, true);
		displayer.x(this.lineWidth, true);
		displayer.y(this.pointsCount, true);
		displayer.A(this.origin, true);
		displayer.D(this.points, true);
		displayer.y(this.displayLevel, true);
		displayer.y(this.priority, true);
		displayer.G(this.isVisible, true);
		// Only this last call passes false; every earlier call passes true.
		displayer.D(this.collisions, false);
	}

	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException unused) {
			return null;
		}
	}

	public int getPrimitiveID() {
		return this.primitiveID;
	}

	public void setPrimitiveID(int primitiveID) {
		this.primitiveID = primitiveID;
	}

	public int getType() {
		return this.type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getColor() {
		return this.color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public float getLineWidth() {
		return this.lineWidth;
	}

	public void setLineWidth(float lineWidth) {
		this.lineWidth = lineWidth;
	}

	public int getPointsCount() {
		return this.pointsCount;
	}

	public void setPointsCount(int pointsCount) {
		this.pointsCount = pointsCount;
	}

	public Point getOrigin() {
		return this.origin;
	}

	public void setOrigin(Point origin) {
		this.origin = origin;
	}

	public ArrayList<Point> getPoints() {
		return this.points;
	}

	public void setPoints(ArrayList<Point> points) {
		this.points = points;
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

	public boolean getIsVisible() {
		return this.isVisible;
	}

	public void setIsVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}

	public ArrayList<Integer> getCollisions() {
		return this.collisions;
	}

	public void setCollisions(ArrayList<Integer> collisions) {
		this.collisions = collisions;
	}

	@Override
	public boolean equals(Object o) {
		// null gives false; any other object is cast to PolylineInfo and the eleven fields are
		// compared in order until one differs.
		if (o == null) {
			return false;
		}
		PolylineInfo other = (PolylineInfo) o;
		return JceEquals.c(this.primitiveID, other.primitiveID)
			&& JceEquals.c(this.type, other.type)
			&& JceEquals.c(this.color, other.color)
			&& JceEquals.b(this.lineWidth, other.lineWidth)
			&& JceEquals.c(this.pointsCount, other.pointsCount)
			&& JceEquals.e(this.origin, other.origin)
			&& JceEquals.e(this.points, other.points)
			&& JceEquals.c(this.displayLevel, other.displayLevel)
			&& JceEquals.c(this.priority, other.priority)
			&& JceEquals.f(this.isVisible, other.isVisible)
			&& JceEquals.e(this.collisions, other.collisions);
	}

	@Override
	public int hashCode() {
		// Always prints a stack trace and returns 0, so every PolylineInfo has the same hash code.
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	@Override
	public String className() {
		// Short name with only the last package segment; fullClassName below returns the fully
		// qualified name.
		return "tx_mapsdk.PolylineInfo";
	}

	public String fullClassName() {
		return "com.tencent.mapsdk.jce.tx_mapsdk.PolylineInfo";
	}
}
