/*
 * Holds two int style codes for a search share panel, read from JSON keys sharePanelStyle and
 * DMCardStyle, both 0 by default.
 */
package com.ss.android.ugc.aweme.web.share.model;

import X.JsonKey;

import java.io.Serializable;

public final class SearchShareUIConfig implements Serializable {
    @JsonKey("sharePanelStyle")
    public final int sharePanelStyle;
    @JsonKey("DMCardStyle")
    public final int dmCardStyle;

    public SearchShareUIConfig() {
        this(0, 0);
    }

    public SearchShareUIConfig(int sharePanelStyle, int dmCardStyle) {
        this.sharePanelStyle = sharePanelStyle;
        this.dmCardStyle = dmCardStyle;
    }
}
