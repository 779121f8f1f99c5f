/*
 * Holds fourteen two-argument functions in one Function2 class, with the int $t choosing which
 * body invoke runs. Cases 0 and 8 compare video sizes or client keys taken from schema strings,
 * cases 9 and 13 compare the "url" query parameters of two strings, and cases 5 to 7 and 10 read
 * parts of a Uri or an image. Cases 1 to 4 open a native library through JNA, each finding the
 * file a different way. Cases 11 and 12 clear a static registry instance. get$arr$ caches one
 * instance per case in arr$, so callers share it.
 */
package kotlin.jvm.internal;

import helpers.AudioModuleRegistry;
import helpers.FixedLibDirs;
import app.ui.ImageSourceKeys;
import helpers.LambdaBase;
import app.ui.ListUtils3;
import app.ui.LoadSoTracer;
import helpers.LogConfig;
import helpers.Result2;
import helpers.ResultFailure;
import helpers.StringBuilderUtils;
import helpers.TEBundleRegistry;

import android.net.Uri;
import android.os.SystemClock;

import com.bytedance.librarian.Librarian;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput;
import com.ss.lyrax.video.LyraxVideoSourceWantedData;
import com.sun.jna.JnaLibrarianLancetHelper;
import com.sun.jna.Native;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.v;

public class AFwS234S0000000_19_I1 extends LambdaBase implements Function2 {
    /**
     * Selects the branch in invoke; get$arr$ only creates values 0 to 13.
     */
    public final int $t;
    /**
     * Has one slot per case of invoke, 14 in all, filled lazily by get$arr$.
     */
    public static final AtomicReferenceArray arr$ = new AtomicReferenceArray<>(14);

    /**
     * Wraps the library load with tracing: start, load, record and report the elapsed time from
     * the uptime taken before loading, then end. If loadLibrary throws, the timing and end calls
     * are skipped.
     */
    public static void INVOKESTATIC_com_sun_jna_JnaLibrarianLancetHelper$loadLibraryRetries$3_com_ss_android_ugc_aweme_lancet_LoadSoLancet_loadLibrary$0(String str) {
        LoadSoTracer.onLoadStart(str);
        long uptimeMillis = SystemClock.uptimeMillis();
        Librarian.loadLibrary(str);
        LoadSoTracer.recordLoadTime(uptimeMillis, str);
        LoadSoTracer.reportLoadTime(uptimeMillis, str);
        LoadSoTracer.onLoadEnd(str);
    }

    public static final Object invoke$0(AFwS234S0000000_19_I1 self, Object first, Object second) {
        // Two values match only when height, width and frameRate are all equal; any other fields
        // are ignored.
        return Boolean.valueOf(((LyraxVideoSourceWantedData) first).height == ((LyraxVideoSourceWantedData) second).height && ((LyraxVideoSourceWantedData) first).width == ((LyraxVideoSourceWantedData) second).width && ((LyraxVideoSourceWantedData) first).frameRate == ((LyraxVideoSourceWantedData) second).frameRate);
    }

    public static Object invoke$1(AFwS234S0000000_19_I1 self, Object first, Object second) {
        // Passes the name through unchanged, so Native.open must resolve it.
        return Native.open((String) first, ((Number) second).intValue());
    }

    public static final Object invoke$10(AFwS234S0000000_19_I1 self, Object first, Object second) {
        ((Number) first).intValue();
        return ImageSourceKeys.keyOf((AiCanvasInput.Image) second);
    }

    public static final Object invoke$11(AFwS234S0000000_19_I1 self, Object first, Object second) {
        // The second argument is ignored; the registry is cleared only when the first argument is
        // null, and a non-null first argument does nothing.
        if (first == null) {
            AudioModuleRegistry.instance = null;
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$12(AFwS234S0000000_19_I1 self, Object first, Object second) {
        // Same rule as case 11, for the other registry.
        if (first == null) {
            TEBundleRegistry.instance = null;
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$13(AFwS234S0000000_19_I1 self, Object first, Object second) {
        String str = (String) first;
        String str2 = (String) second;
        Object result;
        // Any Throwable from parsing or lookup is wrapped as a ResultFailure, so a bad first
        // string still lets the second one be read.
        try {
            result = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(str), "url");
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            Result2.constructor_impl(result);
        }
        // A failure becomes null here, so v.LJIJJLI gets null rather than an exception.
        String url = (String) (Result2.isFailure_impl(result) ? null : result);
        Object result2;
        try {
            result2 = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(str2), "url");
            Result2.constructor_impl(result2);
        } catch (Throwable e) {
            result2 = new ResultFailure(e);
            Result2.constructor_impl(result2);
        }
        // Passes both url values, possibly null, with false to v.LJIJJLI and returns whatever it
        // yields.
        return v.LJIJJLI(url, (String) (Result2.isFailure_impl(result2) ? null : result2), false);
    }

    public static Object invoke$2(AFwS234S0000000_19_I1 self, Object first, Object second) {
        String str = (String) first;
        int intValue = ((Number) second).intValue();
        // Only a BaseDexClassLoader offers findLibrary, so the helper's own class loader must be
        // one of those.
        ClassLoader classLoader = JnaLibrarianLancetHelper.INSTANCE.getClass().getClassLoader();
        BaseDexClassLoader baseDexClassLoader = classLoader instanceof BaseDexClassLoader ? (BaseDexClassLoader) classLoader : null;
        if (baseDexClassLoader != null) {
            String findLibrary = baseDexClassLoader.findLibrary(str);
            // A null from findLibrary means the loader has no library by that name, which is
            // reported as an IllegalStateException rather than passed to Native.open.
            if (findLibrary != null) {
                return Native.open(findLibrary, intValue);
            }
            StringBuilder builder = StringBuilderUtils.obtain();
            builder.append("Unable to find ");
            builder.append(str);
            builder.append(" from classloader");
            throw new IllegalStateException(StringBuilderUtils.build(builder));
        }
        throw new IllegalStateException("Classloader is not BaseDexClassLoader");
    }

    public static Object invoke$3(AFwS234S0000000_19_I1 self, Object first, Object second) {
        String str = (String) first;
        int intValue = ((Number) second).intValue();
        // The library is loaded through the traced wrapper first, then opened by the same name
        // with the given flags.
        INVOKESTATIC_com_sun_jna_JnaLibrarianLancetHelper$loadLibraryRetries$3_com_ss_android_ugc_aweme_lancet_LoadSoLancet_loadLibrary$0(str);
        return Native.open(str, intValue);
    }

    public static Object invoke$4(AFwS234S0000000_19_I1 self, Object first, Object second) {
        String str = (String) first;
        int intValue = ((Number) second).intValue();
        File[] listFiles = ((File) FixedLibDirs.libDir.getValue()).listFiles();
        // listFiles returns null when the directory is missing or unreadable; an empty array makes
        // the loop skip and the method throw.
        if (listFiles == null) {
            listFiles = new File[0];
        }
        int length = listFiles.length;
        int i = 0;
        while (i < length) {
            File file = listFiles[i];
            i++;
            // A file matches on its exact name or on the lib-prefixed .so form, so "foo" finds
            // either "foo" or "libfoo.so"; the first match in listing order is opened by absolute
            // path.
            if (Intrinsics.areEqual(file.getName(), str) || Intrinsics.areEqual(file.getName(), StringBuilderUtils.build(StringBuilderUtils.obtain().append("lib").append(str).append(".so")))) {
                return Native.open(file.getAbsolutePath(), intValue);
            }
        }
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("Unable to find ");
        builder.append(str);
        builder.append(" from path-fixed directory");
        throw new IllegalStateException(StringBuilderUtils.build(builder));
    }

    public static final Object invoke$5(AFwS234S0000000_19_I1 self, Object first, Object second) {
        // Returns the segment list as is, with no null check.
        return ((Uri) first).getPathSegments();
    }

    public static final Object invoke$6(AFwS234S0000000_19_I1 self, Object first, Object second) {
        List<String> pathSegments = ((Uri) first).getPathSegments();
        // A null segment list gives null instead of reaching ListUtils3.
        if (pathSegments == null) {
            return null;
        }
        return ListUtils3.firstItem(pathSegments);
    }

    public static final Object invoke$7(AFwS234S0000000_19_I1 self, Object first, Object second) {
        List<String> pathSegments = ((Uri) first).getPathSegments();
        if (pathSegments == null) {
            return null;
        }
        return ListUtils3.lastItem(pathSegments);
    }

    public static final Object invoke$8(AFwS234S0000000_19_I1 self, Object first, Object second) {
        String str = (String) first;
        String str2 = (String) second;
        Uri uri = UriProtector.parse(str);
        String queryParameter = null;
        if (uri != null) {
            queryParameter = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "minis_client_key");
        }
        if (queryParameter == null || queryParameter.length() == 0) {
            queryParameter = str;
        }
        Uri uri2 = UriProtector.parse(str2);
        String queryParameter2 = null;
        if (uri2 != null) {
            queryParameter2 = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri2, "minis_client_key");
        }
        if (queryParameter2 == null || queryParameter2.length() == 0) {
            queryParameter2 = str2;
        }
        // The null check keeps equals off a null key; a null first key gives false.
        boolean equals = queryParameter != null && queryParameter.equals(queryParameter2);
        int level = LogConfig.level;
        // The message is built but not written anywhere
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("registerPreloadInfo, isMatchView:");
        builder.append(equals);
        builder.append(", schema1:");
        builder.append(str);
        builder.append(", schema2:");
        builder.append(str2);
        builder.append("，schema1ClientKey:");
        builder.append(queryParameter);
        builder.append(", schema2ClientKey:");
        builder.append(queryParameter2);
        StringBuilderUtils.build(builder);
        return Boolean.valueOf(equals);
    }

    public static final Object invoke$9(AFwS234S0000000_19_I1 self, Object first, Object second) {
        String str = (String) first;
        String str2 = (String) second;
        Object result;
        // Runs the same steps as case 13: read "url" from each string, turn a failure into null,
        // then compare with v.LJIJJLI.
        try {
            result = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(str), "url");
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            Result2.constructor_impl(result);
        }
        String url = (String) (Result2.isFailure_impl(result) ? null : result);
        Object result2;
        try {
            result2 = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(str2), "url");
            Result2.constructor_impl(result2);
        } catch (Throwable e) {
            result2 = new ResultFailure(e);
            Result2.constructor_impl(result2);
        }
        return v.LJIJJLI(url, (String) (Result2.isFailure_impl(result2) ? null : result2), false);
    }

    public AFwS234S0000000_19_I1(int i) {
        // The 2 matches the two arguments that invoke takes.
        super(2);
        this.$t = i;
    }

    // One shared instance per lambda index, created on first use
    public static AFwS234S0000000_19_I1 get$arr$(int kind) {
        // A kind outside 0 to 13 throws IndexOutOfBoundsException from the array.
        AFwS234S0000000_19_I1 result = (AFwS234S0000000_19_I1) arr$.get(kind);
        if (result == null) {
            // compareAndSet keeps only the first instance stored; a thread that loses the race
            // reads back the winner, so every caller gets the same object.
            arr$.compareAndSet(kind, null, new AFwS234S0000000_19_I1(kind));
            return (AFwS234S0000000_19_I1) arr$.get(kind);
        }
        return result;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Each case forwards to its static body with this instance. A $t set outside 0 to 13
        // through the constructor returns null.
        switch (this.$t) {
            case 0:
                return invoke$0(this, first, second);
            case 1:
                return invoke$1(this, first, second);
            case 2:
                return invoke$2(this, first, second);
            case 3:
                return invoke$3(this, first, second);
            case 4:
                return invoke$4(this, first, second);
            case 5:
                return invoke$5(this, first, second);
            case 6:
                return invoke$6(this, first, second);
            case 7:
                return invoke$7(this, first, second);
            case 8:
                return invoke$8(this, first, second);
            case 9:
                return invoke$9(this, first, second);
            case 10:
                return invoke$10(this, first, second);
            case 11:
                return invoke$11(this, first, second);
            case 12:
                return invoke$12(this, first, second);
            case 13:
                return invoke$13(this, first, second);
            default:
                return null;
        }
    }
}
