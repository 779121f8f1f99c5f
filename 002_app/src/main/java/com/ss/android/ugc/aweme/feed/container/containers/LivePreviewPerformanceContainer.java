/*
 * A live preview container that keeps the parent's layout id and binds five performance
 * components: the counter, preview performance, check-alive, enter-room boost and performance
 * degrade components. Lifecycle events go to the parent unchanged, and unload does nothing.
 */
package com.ss.android.ugc.aweme.feed.container.containers;

import common.ComponentType;
import common.WidgetBinder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.feed.container.LiveWatchPreviewContainerWidget;

public final class LivePreviewPerformanceContainer extends LiveWatchPreviewContainerWidget {
	@Override
	public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
		super.onStateChanged(lifecycleOwner, event);
	}

	@Override
	public final void setupWidgets() {
		WidgetBinder.bind(this, ComponentType.LIVE_COUNTER_COMPONENT);
		WidgetBinder.bind(this, ComponentType.LIVE_PREVIEW_PERFORMANCE);
		WidgetBinder.bind(this, ComponentType.LIVE_CHECK_ALIVE_COMPONENT);
		WidgetBinder.bind(this, ComponentType.LIVE_PREVIEW_ENTER_ROOM_BOOST_V2_COMPONENT);
		WidgetBinder.bind(this, ComponentType.LIVE_PREVIEW_PERF_DEGRADE_COMPONENT);
	}

	/**
	 * Unloading is empty because the container holds no state of its own.
	 */
	@Override
	public final void onUnload() {
	}

	@Override
	public final String getContainerName() {
		return "performance_container";
	}
}
