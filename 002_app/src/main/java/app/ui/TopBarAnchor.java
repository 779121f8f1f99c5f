/*
 * Contract for a top bar anchor: it exposes an Aweme, title, subtitle, icon, action link,
 * priority, anchor struct and tracking data, decides through shouldShow whether to appear, and
 * supports copying and listener registration.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface TopBarAnchor {
    void addListener(EventParams3 eventParams3);

    TopBarAnchor copy();

    AnchorCommonStruct getAnchorStruct();

    String getActionUrl();

    Aweme getAweme();

    UrlModel getIconUrl();

    int getPriority();

    String getSubtitle();

    String getTitle();

    AnchorLogParams getTrackInfo();

    void removeListener(EventParams3 eventParams3);

    boolean shouldShow(int i2, AnchorCommonStruct anchorCommonStruct, Aweme aweme, String str);
}
