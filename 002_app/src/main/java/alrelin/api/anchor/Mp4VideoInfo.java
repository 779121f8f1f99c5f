/*
 * Describes one MP4 video: a URL string, a float duration, and long size, width and height values
 * that default to zero.
 */
package alrelin.api.anchor;

import X._02u2;

public final class Mp4VideoInfo {

    @_02u2("duration")
    public float duration;

    @_02u2("height")
    public long height;

    @_02u2("size")
    public long size;

    @_02u2("url")
    public String url = "";

    @_02u2("width")
    public long width;
}
