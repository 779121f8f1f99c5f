/*
 * Music track settings: a long id and duration, a loop flag, a float volume and a preview URL
 * string.
 */
package alrelin.api.anchor;

import X._02u2;

public final class Music {

    @_02u2("duration")
    public long duration;

    @_02u2("loop")
    public boolean loop;

    @_02u2("music_id")
    public long musicId;

    @_02u2("preview_url")
    public String previewUrl = "";

    @_02u2("volume")
    public float volume;
}
