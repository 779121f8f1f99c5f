/*
 * A content provider shell that forwards getType, insert, openFile, call, delete, update and query
 * to a real provider created by reflection once DelegateLoader reports its module loaded. The real
 * provider is built once under a lock, stored in a volatile field, and attached with this
 * provider's own ProviderInfo. Until it exists, each operation returns a fallback instead: an
 * empty type, null, zero rows, or the given extras. call and query first pass their arguments
 * through a hook dispatcher that may answer directly or replace arguments.
 */
package com.ss.android.ugc.aweme.livewallpaper;

import app.ui.AppLogger;
import app.ui.DelegateLoader;
import app.ui.EncodedText;
import app.ui.HookCallBuilder;
import app.ui.HookConfig;
import app.ui.HookResult;
import app.ui.ParamChecker;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.bytedance.mt.protector.impl.UriProtector;

import java.io.FileNotFoundException;

public class WallPaperDataProvider extends ContentProvider {

    /**
     * Public URIs on a single authority, one per path segment, for the fall-back video path, the
     * set-wallpaper result and the wallpaper JSON.
     */
    public static final Uri fallBackVideoPathUri = UriProtector.parse("content://" + "tiktok.wallpapercaller.example" + "/" + "fall_back_video_path");

    public static final Uri setWpResultUri = UriProtector.parse("content://" + "tiktok.wallpapercaller.example" + "/" + "set_wp_result");

    public static final Uri wallpaperJsonUri = UriProtector.parse("content://" + "tiktok.wallpapercaller.example" + "/" + "wallpaper_json");

    public final Object providerLock = new Object();
    /**
     * Volatile so the unlocked read at the top of getRealProvider sees only a provider that has
     * already been attached.
     */
    public volatile ContentProvider realProvider;

    static {
        UriProtector.parse("content://" + "tiktok.wallpapercaller.example" + "/" + "ab_info");
        UriProtector.parse("content://" + "tiktok.wallpapercaller.example" + "/" + "source");
        UriProtector.parse("content://" + "tiktok.wallpapercaller.example" + "/" + "volume");
        UriProtector.parse("content://" + "tiktok.wallpapercaller.example" + "/" + "need_tighten");

        UriProtector.parse("content://" + "tiktok.wallpapercaller.example" + "/" + "video_path");
        UriProtector.parse("content://" + "tiktok.wallpapercaller.example" + "/" + "video_width");
        UriProtector.parse("content://" + "tiktok.wallpapercaller.example" + "/" + "video_height");
    }

    public final ContentProvider getRealProvider() {
        ContentProvider provider = realProvider;
        if (provider != null) {
            return provider;
        }
        DelegateLoader loader = DelegateLoader.INSTANCE;
        // The loaded check runs before taking the lock; when the module is missing, loading is
        // requested and callers get null and use their fallback.
        if (!DelegateLoader.isLoaded()) {
            loader.requestLoad();
            return null;
        }
        synchronized (providerLock) {
            if (realProvider != null) {
                return realProvider;
            }
            try {
                // Before the provider is attached there is no context; null is returned without
                // caching, so a later request retries.
                if (getContext() == null) {
                    return null;
                }
                Object obj = Class.forName("fpg.b").newInstance();
                // Any object that is not a ContentProvider is discarded and null returned.
                if (!(obj instanceof ContentProvider)) {
                    return null;
                }
                ContentProvider delegate = (ContentProvider) obj;
                // The delegate gets this provider's own ProviderInfo, so it is attached with the
                // same authority and permissions; attachInfo also runs the delegate's onCreate.
                ProviderInfo info = getContext().getPackageManager()
                        .getProviderInfo(new ComponentName(getContext(), WallPaperDataProvider.class), 0);
                delegate.attachInfo(getContext(), info);
                // Published only after attachInfo has completed.
                realProvider = delegate;
                return delegate;
            } catch (Throwable ignored) {
                return null;
            }
        }
    }

    @Override
    public final boolean onCreate() {
        // Only records begin and end markers; loading the real provider is deferred to the first
        // request.
        AppLogger.getInstance().beginProvider("WallPaperDataProvider", false);
        AppLogger.getInstance().endProvider("WallPaperDataProvider");
        return true;
    }

    @Override
    public final String getType(Uri uri) {
        ContentProvider provider = getRealProvider();
        if (provider == null) {
            // Callers always get a non-null type: empty when there is no delegate or when it
            // returns null.
            return "";
        }
        String value = provider.getType(uri);
        return value != null ? value : "";
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        ParamChecker.checkUri(uri, "insert");
        ContentProvider provider = getRealProvider();
        if (provider == null) {
            return null;
        }
        return provider.insert(uri, values);
    }

    @Override
    public final ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ContentProvider provider = getRealProvider();
        if (provider == null) {
            // With no delegate this returns null rather than throwing FileNotFoundException.
            return null;
        }
        return provider.openFile(uri, mode);
    }

    @Override
    public final Bundle call(String method, String arg, Bundle extras) {
        // The dispatcher receives an id, the class path, the method name, the arguments and the
        // return type with its descriptor; if it intercepts, its result is returned and the real
        // provider is never touched.
        HookCallBuilder _hookBuilder = new HookCallBuilder();
        HookResult _hookResult = _hookBuilder
            .dispatch(11067,
                "com/ss/android/ugc/aweme/livewallpaper/WallPaperDataProvider", "call",
                this,
                new Object[]{method, arg, extras},
                "android.os.Bundle",
                new HookConfig(false, "(Ljava/lang/String;Ljava/lang/String;Landroid/os/Bundle;)Landroid/os/Bundle;", new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOahdZrZ3T78Y8KqlKrYPaJBGLHnLwyA+EkLrcZ1gSDwzOvrxFf5JUjVyPOIdAcL+vC9N5/DDgNaEjkgeESkhbztqkI1Q7u7pfZ9ANjJe1bqljoZLq84z3lMyYAcAzE56ZvDQspg3sd4T2FIDraTAjkIK4RO0A==", null)));
        if (_hookResult.intercepted) {
            return (Bundle) _hookResult.result;
        }
        // Only non-null entries replace arguments; for example, if args[1] is null while args[0]
        // is set, method is replaced but the caller's arg is kept.
        if (_hookResult.args != null) {
            if (_hookResult.args[0] != null) method = (String) _hookResult.args[0];
            if (_hookResult.args[1] != null) arg = (String) _hookResult.args[1];
            if (_hookResult.args[2] != null) extras = (Bundle) _hookResult.args[2];
        }
        ContentProvider provider = getRealProvider();
        if (provider == null) {
            // With no delegate the (possibly replaced) extras are echoed back as the result.
            return extras;
        }
        return provider.call(method, arg, extras);
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        ParamChecker.checkUri(uri, "delete");
        ContentProvider provider = getRealProvider();
        if (provider == null) {
            // With no delegate, zero rows are reported as affected.
            return 0;
        }
        return provider.delete(uri, selection, selectionArgs);
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ParamChecker.checkUri(uri, "update");
        ContentProvider provider = getRealProvider();
        if (provider == null) {
            return 0;
        }
        return provider.update(uri, values, selection, selectionArgs);
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        HookCallBuilder _hookBuilder = new HookCallBuilder();
        // Same interception as in call; an intercepting hook supplies the cursor itself.
        HookResult _hookResult = _hookBuilder
            .dispatch(11068,
                "com/ss/android/ugc/aweme/livewallpaper/WallPaperDataProvider", "query",
                this,
                new Object[]{uri, projection, selection, selectionArgs, sortOrder},
                "android.database.Cursor",
                new HookConfig(false, "(Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;", new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOahdZrZ3T78Y8KqlKrYPaJBGLHnLwyA+EkLrcZ1gSDwzOvrxEXtLOROtOKNp468iU915qmiW9mGdVKj4sT16O2yM0w/HTgDrvx4Gj1uMsbG163/vgBZ4jm8KnTKq21bynbRCJr7zbuSWkJHNQiMJRX0vlNoenmKRxeeuPhulNWNOD9vcnosK1ofPInJQUh5JzzwrATDqlhr8I5Irk4B05w=", null)));
        if (_hookResult.intercepted) {
            return (Cursor) _hookResult.result;
        }
        if (_hookResult.args != null) {
            if (_hookResult.args[0] != null) uri = (Uri) _hookResult.args[0];
            if (_hookResult.args[1] != null) projection = (String[]) _hookResult.args[1];
            if (_hookResult.args[2] != null) selection = (String) _hookResult.args[2];
            if (_hookResult.args[3] != null) selectionArgs = (String[]) _hookResult.args[3];
            if (_hookResult.args[4] != null) sortOrder = (String) _hookResult.args[4];
        }
        // Unlike insert, delete and update, the URI check runs after the hook, so it checks any
        // replacement URI.
        ParamChecker.checkUri(uri, "query");
        ContentProvider provider = getRealProvider();
        if (provider == null) {
            // With no delegate, callers receive a null cursor.
            return null;
        }
        return provider.query(uri, projection, selection, selectionArgs, sortOrder);
    }

}
