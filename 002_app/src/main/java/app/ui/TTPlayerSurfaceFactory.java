/*
 * Creates and releases TTPlayerSurface wrappers around an arbitrary object, recording its native
 * handle when it is a NativeHandleOwner.
 */
package app.ui;

import android.os.Build;

import com.ss.ttm.player.TTPlayerSurface;

public final class TTPlayerSurfaceFactory {
    /**
     * Returns null below API 29. Otherwise LIZIZ holds obj and LIZJ its native handle, or 0 when
     * obj is not a NativeHandleOwner. The creation log is at priority 3, which SurfaceLogger
     * drops.
     */
    public static TTPlayerSurface createSurface(Object obj) {
        boolean simulate = obj instanceof NativeHandleOwner;
        long nativeHandle = simulate ? ((NativeHandleOwner) obj).getNativeHandle() : 0L;
        TTPlayerSurface surface = null;
        if (Build.VERSION.SDK_INT >= 29) {
            surface = new TTPlayerSurface();
            surface.LIZIZ = obj;
            if (simulate) {
                surface.LIZJ = ((NativeHandleOwner) obj).getNativeHandle();
            } else {
                surface.LIZJ = 0L;
            }
        }
        SurfaceLogger.log(3, "mgr", nativeHandle, StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("create a new generated surface:").append(surface)));
        return surface;
    }

    public static void releaseSurface(TTPlayerSurface surface) {
        long nativeHandle;
        Object obj = surface != null ? surface.LIZIZ : null;
        if (obj instanceof NativeHandleOwner) {
            nativeHandle = ((NativeHandleOwner) obj).getNativeHandle();
        } else {
            nativeHandle = 0;
        }
        // The recycle result code is ignored; the stored object and handle are then cleared and
        // LIZ() is called.
        SurfaceReparenter.recycleSurface(nativeHandle, surface);
        surface.LIZIZ = null;
        surface.LIZJ = 0L;
        surface.LIZ();
    }

    public static void setParameter(int i, int i2) {
        SurfaceLogger.log(3, "mgr", 0L, StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("setParameter: ").append(i).append(", ").append(i2)));
    }
}
