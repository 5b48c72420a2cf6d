/*
 * Pager adapter that serves fragments from a list assigned after construction; the type given to
 * the constructor only changes state saving, since both branches of getItem and getCount read the
 * same list.
 */
package com.belsavo.hezuoshang.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public final class FragmentTabAdapter extends FragmentStatePagerAdapter {

    public final int type;

    /**
     * Must be assigned before the pager first asks for the count, since getCount and getItem read
     * it without a null check.
     */
    public ArrayList fragments;

    public FragmentTabAdapter(FragmentManager childFragmentManager, int type) {
        super(childFragmentManager);
        this.type = type;
    }

    @Override
    public final Fragment getItem(int position) {
        switch (this.type) {
            case 0:
                return (Fragment) this.fragments.get(position);
            default:
                return (Fragment) this.fragments.get(position);
        }
    }

    @Override
    public final int getCount() {
        switch (this.type) {
            case 0:
                return this.fragments.size();
            default:
                return this.fragments.size();
        }
    }

    @Override
    public Parcelable saveState() {
        // Type 0 returns null so no page state is saved; every other type keeps the superclass
        // behaviour.
        switch (this.type) {
            case 0:
                return null;
            default:
                return super.saveState();
        }
    }
}
