/*
 * Hands a fixed group of layouts to LayoutInflaterUtils.preInflate under a theme resolved from the
 * given context, then records when it ran. One layout is chosen by a remote config value, and the
 * rest depend on whether the scene is a live photo scene.
 */
package app.ui;

import android.content.Context;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;

import online.lihon.tiktok.R;

public final class LayoutPreloader2 {
    public static long lastInflateTime;
    public static final int DEFAULT_VALUE = 0;

    public static void inflateLayouts(Context context, String scene, boolean withExtraLayout) {
        ContextThemeWrapper contextThemeWrapper;
        int layoutRes;
        // A null context gives a null theme wrapper, which is still passed to every preInflate
        // call.
        if (context != null) {
            contextThemeWrapper = new ContextThemeWrapper(context, ThemeUtils.resolveThemeRes(context));
        } else {
            contextThemeWrapper = null;
        }
        LayoutInflaterUtils.preInflate(contextThemeWrapper, R.layout.egl);
        // Config values 1 and 2 choose the alternative layouts; any other value, including 0,
        // falls back to the default one.
        switch (((Number) LazyRemoteConfigK.lazyRemoteConfigK.getValue()).intValue()) {
            case 1:
                layoutRes = R.layout.eh0;
                break;
            case 2:
                layoutRes = R.layout.eh1;
                break;
            default:
                layoutRes = R.layout.egz;
                break;
        }
        LayoutInflaterUtils.preInflate(contextThemeWrapper, layoutRes);
        if (LivePhotoDegradeHelper.isLivePhotoScene(scene)) {
            LayoutInflaterUtils.preInflate(contextThemeWrapper, R.layout.eh_);
            LayoutInflaterUtils.preInflate(contextThemeWrapper, R.layout.ehf);
            LayoutInflaterUtils.preInflate(contextThemeWrapper, R.layout.ehi);
            LayoutInflaterUtils.preInflate(contextThemeWrapper, R.layout.egj);
            // withExtraLayout adds one more layout in either scene branch, a different one for
            // each.
            if (withExtraLayout) {
                LayoutInflaterUtils.preInflate(contextThemeWrapper, R.layout.egd);
            }
        } else {
            LayoutInflaterUtils.preInflate(contextThemeWrapper, R.layout.ehh);
            LayoutInflaterUtils.preInflate(contextThemeWrapper, R.layout.ehe);
            LayoutInflaterUtils.preInflate(contextThemeWrapper, R.layout.egi);
            if (withExtraLayout) {
                LayoutInflaterUtils.preInflate(contextThemeWrapper, R.layout.egc);
            }
        }
        // elapsedRealtime counts monotonically from boot, so this timestamp is not affected by
        // wall-clock changes.
        lastInflateTime = SystemClock.elapsedRealtime();
    }
}
