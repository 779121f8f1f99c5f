/*
 * Content provider that, on creation, stores its context and registers the providers listed under
 * ProviderConstants.EXPORTED_SHELL with the proxy base class. It returns true from onCreate
 * without checking whether that registration worked. The insert, delete, update and query methods
 * each first pass the URI and the operation's name to ParamChecker.check, then delegate to
 * ProxyContentProvider, which routes the call. If the check throws, the base operation is never
 * reached.
 */
package com.ss.android.ugc.aweme.crash.cp;

import app.ui.ParamChecker;
import app.ui.ProviderConstants;
import app.ui.ProxyContentProvider;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class ExportedShellProvider extends ProxyContentProvider {
    @Override // app.ui.ProxyContentProvider, android.content.ContentProvider
    public final boolean onCreate() {
        this.appContext = getContext();
        registerProviders(buildProviderInfos(ProviderConstants.EXPORTED_SHELL));
        return true;
    }

    @Override // app.ui.ProxyContentProvider, android.content.ContentProvider
    public final Uri insert(Uri uri, ContentValues contentValues) {
        ParamChecker.check(uri, "insert");
        return super.insert(uri, contentValues);
    }

    @Override // app.ui.ProxyContentProvider, android.content.ContentProvider
    public final int delete(Uri uri, String str, String[] strArr) {
        ParamChecker.check(uri, "delete");
        return super.delete(uri, str, strArr);
    }

    @Override // app.ui.ProxyContentProvider, android.content.ContentProvider
    public final int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        ParamChecker.check(uri, "update");
        return super.update(uri, contentValues, str, strArr);
    }

    @Override // app.ui.ProxyContentProvider, android.content.ContentProvider
    public final Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        ParamChecker.check(uri, "query");
        return super.query(uri, strArr, str, strArr2, str2);
    }
}
