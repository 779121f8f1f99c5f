/*
 * A live preview container for the expansion card that inflates its own layout and binds seven
 * information components. They cover ad product info, commerce single and double line info,
 * service info, programmed info, game rewards and the enter-room decision bar. It sets the preload
 * limit to 1 and otherwise leaves lifecycle handling to the parent.
 */
package com.ss.android.ugc.aweme.feed.container.containers;

import common.ComponentType;
import common.WidgetBinder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.feed.container.LiveWatchPreviewContainerWidget;

import online.lihon.tiktok.R;

public final class LivePreviewExpansionInformationContainer extends LiveWatchPreviewContainerWidget {
	/**
	 * Returns 1 in place of the parent's value; how the limit is applied is decided by the parent
	 * class.
	 */
	@Override
	public final int getPreloadLimit() {
		return 1;
	}

	@Override
	public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
		super.onStateChanged(lifecycleOwner, event);
	}

	@Override
	public final int getLayoutId() {
		return R.layout.live_preview_expansion_information_container;
	}

	@Override
	public final void setupWidgets() {
		WidgetBinder.bind(this, ComponentType.LIVE_AD_PRODUCT_INFO);
		WidgetBinder.bind(this, ComponentType.EC_PREVIEW_DOUBLE_LINE_INFO);
		WidgetBinder.bind(this, ComponentType.LIVE_PREVIEW_SERVICE_BOTTOM_INFO);
		WidgetBinder.bind(this, ComponentType.LIVE_PROGRAMMED_INFO);
		WidgetBinder.bind(this, ComponentType.LIVE_EC_SINGLE_LINE_INFO);
		WidgetBinder.bind(this, ComponentType.LIVE_GAME_REWARDS_INFO);
		WidgetBinder.bind(this, ComponentType.LIVE_ENTER_ROOM_DECISION_BAR);
	}

	@Override
	public final void onUnload() {
	}

	@Override
	public final String getContainerName() {
		return "content_expansion_card_container";
	}
}
