package com.valledex.pdfreader.ui.component.main;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * Test stand-in for the system media provider ("media"): answers the files query of the storage scan
 * with the PDFs that are on external storage, as the media store would list them.
 */
public class StorageMediaProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection
                : new String[]{MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns._ID};
        MatrixCursor cursor = new MatrixCursor(columns);
        addPdfs(Environment.getExternalStorageDirectory(), columns, cursor, new long[]{1});
        return cursor;
    }

    private static void addPdfs(File dir, String[] columns, MatrixCursor cursor, long[] nextId) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                addPdfs(child, columns, cursor, nextId);
            } else if (child.getName().toLowerCase().endsWith(".pdf")) {
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    row[i] = MediaStore.Files.FileColumns._ID.equals(columns[i]) ? (Object) nextId[0] : child.getAbsolutePath();
                }
                nextId[0]++;
                cursor.addRow(row);
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
