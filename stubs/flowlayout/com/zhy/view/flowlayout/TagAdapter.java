// Stand-in for the zhy flow layout (com.hyman:flowlayout-lib): TagAdapter.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies one view per tag to a TagFlowLayout. Subclasses may fill tagDatas and selectedSet
 * directly; notifyDataChanged() rebuilds the layout's tags.
 */
public abstract class TagAdapter<T> {

    /** The tags shown, in order. */
    protected List<T> tagDatas;
    /** Positions shown as selected. */
    protected Set<Integer> selectedSet = new HashSet<>();

    private TagFlowLayout attachedLayout;

    public TagAdapter() {
        this.tagDatas = new ArrayList<>();
    }

    public TagAdapter(List<T> datas) {
        this.tagDatas = datas;
    }

    public TagAdapter(T[] datas) {
        this.tagDatas = new ArrayList<>(Arrays.asList(datas));
    }

    /** Builds the view that shows one tag. */
    public abstract View getView(T t);

    public int getCount() {
        return tagDatas == null ? 0 : tagDatas.size();
    }

    public T getItem(int position) {
        return tagDatas.get(position);
    }

    public Set<Integer> getPreCheckedList() {
        return selectedSet;
    }

    public void setSelectedList(Set<Integer> set) {
        selectedSet.clear();
        if (set != null) {
            selectedSet.addAll(set);
        }
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (attachedLayout != null) {
            attachedLayout.changeAdapter();
        }
    }

    void attach(TagFlowLayout layout) {
        this.attachedLayout = layout;
    }
}
