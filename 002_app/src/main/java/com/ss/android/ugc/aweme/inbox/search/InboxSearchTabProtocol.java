/*
 * Base class for one inbox search tab. Subclasses give the tab name, cell classes, provider config
 * and tab data, and load pages through loadTab with a page number, keyword, cursor and extra
 * string. Tabs default to enabled and visible, with version 0, duration 0 and empty show and hide
 * hooks.
 */
package com.ss.android.ugc.aweme.inbox.search;

import X._03X3;

import app.ui.ChunkConfig;
import app.ui.ChunkResult;
import app.ui.ProtocolCallback;
import app.ui.SearchDataSource;
import app.ui.TabConfig;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.im.protocal.IMMessageProtocol;

import java.util.List;

public abstract class InboxSearchTabProtocol implements ProtocolCallback {
    public TabConfig config;
    public SearchDataSource dataSource;
    public final boolean enabled;
    public final boolean visible;

    public InboxSearchTabProtocol() {
        this.enabled = true;
        this.visible = true;
    }

    public abstract List<Class<? extends PowerCell<?>>> getCellClasses();

    public long getDuration() {
        return 0L;
    }

    public boolean getVisible() {
        return this.visible;
    }

    public boolean isImMessageTab() {
        // Decided by type rather than a flag: true only for subclasses of IMMessageProtocol.
        return this instanceof IMMessageProtocol;
    }

    public abstract ChunkConfig getProvider();

    public abstract Object loadTab(int page, String keyword, String cursor, String extra, _03X3 continuation);

    public int getVersion() {
        return 0;
    }

    public abstract String getTabName();

    public abstract ChunkResult getTabData();

    public boolean getEnabled() {
        return this.enabled;
    }

    public void onTabShow() {
    }

    public void onTabHide() {
    }
}
