/*
 * Hosts a native order list inside a Lynx page and connects it to page events. createView builds
 * the OrderListView, subscribes a PageVisibilityListener to "pageVisibilityChanged", and sends
 * "buyDirectTabHasCreated" with an empty JSON object. destroy removes that subscription.
 * onLayoutFinish copies the size of mView onto the list's layout params.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.buydirect;

import app.ui.EventCenter3;
import app.ui.OrderListView;
import common.PageVisibilityListener;
import common.StringBuilderUtils;
import common.ViewUtils2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lynx.tasm.behavior.ui.LynxBaseUI;
import com.lynx.tasm.behavior.ui.LynxUI;

import xb7.s;

public final class BuyDirectOrdersLynxUI extends LynxUI {
    public OrderListView contentView;
    public PageVisibilityListener subscriber;

    public BuyDirectOrdersLynxUI(s lynxContext) {
        super(lynxContext);
    }

    @Override
    public final View createView(Context context) {
        this.contentView = new OrderListView(context);
        // The listener is kept in a field so that destroy can unsubscribe the same instance.
        this.subscriber = new PageVisibilityListener(this);
        EventCenter3.getInstance().subscribe("pageVisibilityChanged", this.subscriber);
        EventCenter3.getInstance().sendEvent("buyDirectTabHasCreated", "{}");
        return this.contentView;
    }

    @Override
    public final void destroy() {
        StringBuilderUtils.toText(StringBuilderUtils.create().append("destroy: subscriber=").append(this.subscriber == null ? "null" : "active"));
        // The null check and the reset mean that a second destroy, or a destroy before createView,
        // skips the unsubscribe.
        if (this.subscriber != null) {
            EventCenter3.getInstance().unsubscribe("pageVisibilityChanged", this.subscriber);
            this.subscriber = null;
        }
        super.destroy();
    }

    @Override
    public final void onLayoutFinish(long layoutId, LynxBaseUI baseUi) {
        super.onLayoutFinish(layoutId, baseUi);
        // Resizing needs mView, the list and existing layout params. If any of them is missing,
        // the list keeps its current size.
        if (this.mView == null) {
            return;
        }
        if (this.contentView == null) {
            return;
        }
        ViewGroup.LayoutParams params = this.contentView.getLayoutParams();
        if (params == null) {
            return;
        }
        params.width = this.mView.getWidth();
        params.height = this.mView.getHeight();
        ViewUtils2.invalidateView(this.contentView);
        this.contentView.setLayoutParams(params);
        StringBuilderUtils.toText(StringBuilderUtils.create().append("onLayoutFinish: width=").append(this.mView.getWidth()).append(" height=").append(this.mView.getHeight()));
    }
}
