/*
 * Content provider that, on creation, tries to install the providers listed under
 * ProviderConstants.SHELL into the running process by calling the hidden
 * ActivityThread.installContentProviders through reflection. If any step throws, it registers the
 * same list with the proxy base class instead, and providersInstalled records which path
 * succeeded. The insert, delete, update and query methods check the URI with ParamChecker before
 * delegating to ProxyContentProvider.
 */
package com.ss.android.ugc.aweme.crash.cp;

import app.ui.ParamChecker;
import app.ui.ProviderConstants;
import app.ui.ProxyContentProvider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import com.ss.android.legoimpl.FlippedTask;

import java.lang.reflect.Method;
import java.util.List;

public class ShellProvider extends ProxyContentProvider {
    /**
     * Volatile so other threads see the outcome written in onCreate. True means the system install
     * worked and local registration was skipped.
     */
    public volatile boolean providersInstalled;

    @Override // app.ui.ProxyContentProvider, android.content.ContentProvider
    public final boolean onCreate() {
        this.appContext = getContext();
        List<ProviderInfo> buildProviderInfos = buildProviderInfos(ProviderConstants.SHELL);
        Context context = getContext();
        boolean z = false;
        // Install the providers through ActivityThread; fall back to local registration on failure
        try {
            // FlippedTask.run sits inside the try block, so an exception from it also triggers the
            // local-registration fallback.
            FlippedTask.run();
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method method = cls.getMethod("currentActivityThread", new Class[0]);
            method.setAccessible(true);
            Object invoke = method.invoke(null, new Object[0]);
            Method declaredMethod = cls.getDeclaredMethod("installContentProviders", Context.class, List.class);
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(invoke, context, buildProviderInfos);
            // Reached only after installContentProviders returns without throwing.
            z = true;
        } catch (Throwable unused) {
        }
        this.providersInstalled = z;
        // Registration here runs only on the fallback path, so the providers are never registered
        // twice.
        if (!this.providersInstalled) {
            registerProviders(buildProviderInfos);
        }
        return true;
    }

    @Override // app.ui.ProxyContentProvider
    public final ContentProvider findProvider(Uri uri) {
        return super.findProvider(uri);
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
