/*
 * On page selection, finds the first news-type anchor of the selected Aweme and passes it to the
 * news handler's updateStatus, together with data built from it. Each step returns quietly when a
 * piece is missing: no Aweme, no anchor list, no news anchor or an empty id, no anchor data, no
 * service, or no handler. Bind and unbind do nothing, so all work happens per selection.
 */
package com.ss.android.ugc.feed.platform.cell.component.news;

import app.ui.AnchorType;
import app.ui.FragmentHolder;
import helpers.NewsAnchorDataFactory;
import helpers.NewsAnchorData;
import helpers.NewsHandler;
import helpers.NewsService;
import helpers.NewsServiceLocator;
import helpers.NewsServiceProvider;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.feed.platform.cell.BaseCellLogicComponent;

import java.util.List;

public final class NewsAnchorStatusComponent extends BaseCellLogicComponent {
    @Override
    public final void onBind(Object obj) {
    }

    @Override
    public final void onPageSelected(int position, Aweme aweme) {
        if (aweme == null) {
            return;
        }
        List<AnchorCommonStruct> anchors = aweme.getAnchors();
        if (anchors == null) {
            return;
        }
        // First anchor of the news type, if any.
        AnchorCommonStruct newsAnchor = null;
        for (AnchorCommonStruct anchor : anchors) {
            if (anchor.getType() == AnchorType.NEWS.getTYPE()) {
                newsAnchor = anchor;
                break;
            }
        }
        // A news anchor whose id has length zero is skipped as if none were found; getId() must
        // not return null here.
        if (newsAnchor == null || newsAnchor.getId().length() == 0) {
            return;
        }
        NewsAnchorData anchorData = NewsAnchorDataFactory.create(newsAnchor);
        if (anchorData == null) {
            return;
        }
        NewsService service = NewsServiceLocator.get();
        if (service == null) {
            return;
        }
        // The service is cast to NewsServiceProvider to reach its handler, so a service of another
        // type would throw here.
        NewsHandler handler = ((NewsServiceProvider) service).getHandler();
        if (handler == null) {
            return;
        }
        // A null fragment holder does not skip the call; updateStatus then receives a null view.
        FragmentHolder holder = getHierarchyData().fragmentHolder;
        handler.updateStatus(aweme, newsAnchor, anchorData, holder != null ? holder.view : null);
    }

    @Override
    public final void onUnbind() {
    }
}
