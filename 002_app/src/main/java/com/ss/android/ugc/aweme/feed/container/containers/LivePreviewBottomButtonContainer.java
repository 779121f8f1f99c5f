/*
 * A live preview container that inflates the bottom button layout and binds only the follow guide
 * button component into it. The lifecycle override just passes events to the parent, unloading
 * does nothing, and the returned string is the name reported for this container.
 */
package com.ss.android.ugc.aweme.feed.container.containers;

import common.ComponentType;
import common.WidgetBinder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.feed.container.LiveWatchPreviewContainerWidget;

import online.lihon.tiktok.R;

public final class LivePreviewBottomButtonContainer extends LiveWatchPreviewContainerWidget {
	@Override
	public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
		super.onStateChanged(lifecycleOwner, event);
	}

	@Override
	public final int getLayoutId() {
		return R.layout.live_preview_bottom_button_container;
	}

	@Override
	public final void setupWidgets() {
		WidgetBinder.bind(this, ComponentType.PREVIEW_FOLLOW_GUIDE_BUTTON);
	}

	@Override
	public final void onUnload() {
	}

	@Override
	public final String getContainerName() {
		return "bottom_button_container";
	}
}
