/*
 * Supplies a search data source whose only content is a status view shown after a non-blank query.
 * search records whether the query has text, logs a clear event when it does, and hands the lookup
 * to the shared SearchController. createView builds the status view only while that flag is set,
 * and resetItems clears it. The flag is the only state, so the view follows the most recent search
 * or reset.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import online.lihon.tiktok.R;

public final class ConditionalStatusItem extends BaseSearchDataSourceProtocol {
    /**
     * Written by search and resetItems, read by createView.
     */
    public boolean visible;
    public final SearchController state;

    public ConditionalStatusItem(SearchController state, ProtocolConfig config) {
        super(state, config);
        this.state = state;
    }

    @Override
    public final View createView() {
        if (!this.visible) {
            // Null means this source shows no view until a non-blank search.
            return null;
        }
        Context context = this.state.contextHolder.context;
        StatusView view = new StatusView(context, null, 6);
        view.setTopMargin(DpConverter.dp(195));
        StatusModel status = new StatusModel();
        DrawableBuilder builder = new DrawableBuilder();
        builder.resId = R.drawable.na;
        Drawable icon = builder.build(context);
        status.style = 2;
        status.icon = icon;
        status.titleRes = 2131841432;
        status.descRes = 2131841431;
        // The icon is 130 by 96 dp, converted to pixels before it is stored.
        int iconWidth = DimenUtils.toPixels(DpConverter.dp(130));
        int iconHeight = DimenUtils.toPixels(DpConverter.dp(96));
        status.iconWidth = iconWidth;
        status.iconHeight = iconHeight;
        view.setStatus(status);
        return view;
    }

    @Override
    public final SearchResult2 getDefaultState() {
        return new SearchResult2(CollectionsKt.emptyList(), false, null);
    }

    @Override
    public final List<ContactModel> resetItems() {
        this.visible = false;
        return CollectionsKt.emptyList();
    }

    @Override
    public final Object search(String query, Continuation<? super SearchOutcome> continuation) {
        // Whitespace-only queries count as empty and hide the view.
        boolean hasQuery = !StringsKt.isBlank(query);
        this.visible = hasQuery;
        if (hasQuery) {
            this.state.tracker.track("clear");
        }

        return this.state.search(query, continuation);
    }
}
