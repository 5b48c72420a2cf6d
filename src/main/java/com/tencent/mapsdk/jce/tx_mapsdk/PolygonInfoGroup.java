/*
 * Wraps one list of PolygonInfo objects under the single number 0: writeTo passes the list only
 * when it is not null, and readFrom reads it back using cache_polygonInfos, whose one default
 * PolygonInfo is added when the class loads.
 */
package com.tencent.mapsdk.jce.tx_mapsdk;

import display.BankListCallback;

import jce.ActionCallback2;
import jce.DismissClickListener;
import jce.JceEquals;
import jce.PrinterSession;

import java.util.ArrayList;

/**
 * Polygon数据包
 */
public final class PolygonInfoGroup extends ActionCallback2 implements Cloneable {
	/**
	 * 反序列化列表字段时使用的元素类型模板
	 */
	static ArrayList<PolygonInfo> cache_polygonInfos = new ArrayList<>();
	/**
	 * Null by default; the constructor and setter store the caller's list by reference, without
	 * copying.
	 */
	public ArrayList<PolygonInfo> polygonInfos;

	static {
		cache_polygonInfos.add(new PolygonInfo());
	}

	public PolygonInfoGroup() {
		this.polygonInfos = null;
	}

	public PolygonInfoGroup(ArrayList<PolygonInfo> polygonInfos) {
		this.polygonInfos = polygonInfos;
	}

	@Override
	public void writeTo(DismissClickListener output) {
		ArrayList<PolygonInfo> polygonInfo = this.polygonInfos;
		// A null list writes nothing, so number 0 is absent from the output.
		if (polygonInfo != null) {
			output.k(polygonInfo, 0);
		}
	}

	@Override
	public void readFrom(PrinterSession input) {
		this.polygonInfos = (ArrayList<PolygonInfo>) input.h(
			cache_polygonInfos, 0, false);
	}

	@Override
	public void display(StringBuilder builder, int level) {
		new BankListCallback(level, builder).t(this.polygonInfos, "polygonInfos");
	}

	@Override
	public void displaySimple(StringBuilder builder, int level) {
		new BankListCallback(level, builder).D(this.polygonInfos, false);
	}

	/**
	 * Shallow copy: the clone shares the same polygonInfos list, and so the same PolygonInfo
	 * objects, with the original.
	 */
	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException unused) {
			return null;
		}
	}

	public ArrayList<PolygonInfo> getPolygonInfos() {
		return this.polygonInfos;
	}

	public void setPolygonInfos(ArrayList<PolygonInfo> polygonInfos) {
		this.polygonInfos = polygonInfos;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		PolygonInfoGroup other = (PolygonInfoGroup) o;
		return JceEquals.e(this.polygonInfos, other.polygonInfos);
	}

	@Override
	public int hashCode() {
		// As in PolygonInfo, always prints a stack trace and returns 0 for every instance.
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	@Override
	public String className() {
		return "tx_mapsdk.PolygonInfoGroup";
	}

	public String fullClassName() {
		return "com.tencent.mapsdk.jce.tx_mapsdk.PolygonInfoGroup";
	}
}
