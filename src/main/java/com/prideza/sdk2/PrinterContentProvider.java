/*
 * Keeps a static application Context, captured when the platform creates this provider, so other
 * code can reach it without its own Context; every data operation does nothing and returns 0 or
 * null.
 */
package com.prideza.sdk2;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class PrinterContentProvider extends ContentProvider {
    /**
     * Null until onCreate runs, then holds the application context rather than any shorter-lived
     * one.
     */
    public static Context appContext;

    @Override
    public final boolean onCreate() {
        appContext = getContext().getApplicationContext();
        return false;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection,
                              String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection,
                            String[] selectionArgs) {
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }
}
