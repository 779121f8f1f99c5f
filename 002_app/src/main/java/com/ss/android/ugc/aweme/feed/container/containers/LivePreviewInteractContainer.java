/*
 * A live preview container that keeps the parent's layout id and binds the bottom tips, survey,
 * report and share components. Lifecycle events are passed to the parent unchanged, and unloading
 * releases nothing.
 */
package com.ss.android.ugc.aweme.feed.container.containers;

import common.ComponentType;
import common.WidgetBinder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.feed.container.LiveWatchPreviewContainerWidget;

public final class LivePreviewInteractContainer extends LiveWatchPreviewContainerWidget {
	@Override
	public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
		super.onStateChanged(lifecycleOwner, event);
	}

	@Override
	public final void setupWidgets() {
		WidgetBinder.bind(this, ComponentType.BOTTOM_TIPS_WIDGET_COMPONENT);
		WidgetBinder.bind(this, ComponentType.LIVE_SURVEY_WIDGET_V2_COMPONENT);
		WidgetBinder.bind(this, ComponentType.REPORT_WIDGET_COMPONENT);
		WidgetBinder.bind(this, ComponentType.SHARE_WIDGET_COMPONENT);
	}

	/**
	 * No state is kept here, so there is nothing to undo.
	 */
	@Override
	public final void onUnload() {
	}

	@Override
	public final String getContainerName() {
		return "preview_interact_container";
	}
}
