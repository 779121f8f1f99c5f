/*
 * Supplies a content tab data source that always shows a status view with an icon and a
 * description but no title. Loading and submission go to the shared SearchController. It keeps no
 * visibility flag, so createView never returns null.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import online.lihon.tiktok.R;

public final class EmptyStateItem2 extends ContentTabDataSource {
    public final SearchController state;

    public EmptyStateItem2(SearchController state, ProtocolConfig config) {
        super(config);
        this.state = state;
    }

    @Override
    public final View createView() {
        Context context = this.state.contextHolder.context;
        StatusView view = new StatusView(context, null, 6);
        view.setTopMargin(DpConverter.dp(195));
        StatusModel status = new StatusModel();
        DrawableBuilder builder = new DrawableBuilder();
        builder.resId = R.drawable.nn;
        Drawable icon = builder.build(context);
        status.style = 2;
        status.icon = icon;
        // Only a description is set; titleRes keeps StatusModel's default.
        status.descRes = 2131841428;
        int iconWidth = DimenUtils.toPixels(DpConverter.dp(130));
        int iconHeight = DimenUtils.toPixels(DpConverter.dp(96));
        status.iconWidth = iconWidth;
        status.iconHeight = iconHeight;
        view.setStatus(status);
        return view;
    }

    @Override
    public final Object fetchData(Continuation<? super SearchOutcome> continuation) {
        // Both data calls pass the continuation straight through, so the controller's result or
        // suspension marker is returned unchanged.
        return this.state.loadData(continuation);
    }

    @Override
    public final Object submitData(Object data, Continuation<? super SearchOutcome> continuation) {
        return this.state.submitData(data, continuation);
    }
}
