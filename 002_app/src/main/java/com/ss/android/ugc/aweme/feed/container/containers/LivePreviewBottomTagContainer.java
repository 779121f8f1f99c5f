/*
 * A live preview container that inflates the bottom tag layout and binds three tag components into
 * it: the toggle info tag, the ad tag and the general bottom tag. Lifecycle events go straight to
 * the parent, and unloading releases nothing.
 */
package com.ss.android.ugc.aweme.feed.container.containers;

import common.ComponentType;
import common.WidgetBinder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.feed.container.LiveWatchPreviewContainerWidget;

import online.lihon.tiktok.R;

public final class LivePreviewBottomTagContainer extends LiveWatchPreviewContainerWidget {
	@Override
	public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
		super.onStateChanged(lifecycleOwner, event);
	}

	@Override
	public final int getLayoutId() {
		return R.layout.live_preview_bottom_tag_container;
	}

	@Override
	public final void setupWidgets() {
		WidgetBinder.bind(this, ComponentType.PREVIEW_BC_TOGGLE_INFO_TAG_COMPONENT);
		WidgetBinder.bind(this, ComponentType.PREVIEW_AD_TAG_COMPONENT);
		WidgetBinder.bind(this, ComponentType.PREVIEW_BOTTOM_TAG_COMPONENT);
	}

	/**
	 * No state is held here, so unloading has nothing to undo.
	 */
	@Override
	public final void onUnload() {
	}

	@Override
	public final String getContainerName() {
		return "bottom_tag_container";
	}
}
