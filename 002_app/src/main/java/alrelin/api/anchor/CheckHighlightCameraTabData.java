/*
 * Says whether to show the tab, along with a cover URL and a creation time.
 */
package alrelin.api.anchor;

import X._02u2;

public final class CheckHighlightCameraTabData {
    @_02u2("show_tab")
    public boolean showTab;

    @_02u2("cover_url")
    public String coverUrl = "";

    @_02u2("create_time")
    public long createTime;
}
