/*
 * Lists frame layouts: unknown, three YUV forms, four 32-bit RGB byte orders and two texture
 * kinds.
 */
package app.ui;

public enum PixelFormat {
    PIXEL_FORMAT_UNKNOWN,
    PIXEL_FORMAT_I420,
    PIXEL_FORMAT_NV12,
    PIXEL_FORMAT_NV21,
    PIXEL_FORMAT_BGRA32,
    PIXEL_FORMAT_RGBA32,
    PIXEL_FORMAT_ARGB32,
    PIXEL_FORMAT_ABGR32,
    TEXTURE_2D,
    TEXTURE_OES
}
