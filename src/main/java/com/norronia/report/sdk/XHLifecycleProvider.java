/*
 * A content provider used only for its onCreate, which Android runs while starting the app
 * process, before Application.onCreate, to pass the Application to SdkCore.initContext. Every data
 * method does nothing and returns null or 0.
 */
package com.norronia.report.sdk;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class XHLifecycleProvider extends ContentProvider
{
    @Override
    public final boolean onCreate() {
        Context context = getContext();
        // If the context is not an Application, SdkCore is not initialised from here.
        if (context instanceof Application) {
            SdkCore.initContext((Application) context);
        }
        // Returns false, reporting the provider as not loaded; it serves no data in any case.
        return false;
    }

    @Override
    public final Cursor query(Uri paramUri, String[] paramArrayOfString1, String paramString1, String[] paramArrayOfString2, String paramString2) {
        return null;
    }

    @Override
    public final String getType(Uri paramUri) {
        return null;
    }

    @Override
    public final Uri insert(Uri paramUri, ContentValues paramContentValues) {
        return null;
    }

    @Override
    public final int update(Uri paramUri, ContentValues paramContentValues, String paramString, String[] paramArrayOfString) {
        return 0;
    }

    @Override
    public final int delete(Uri paramUri, String paramString, String[] paramArrayOfString) {
        return 0;
    }
}
