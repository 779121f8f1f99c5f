/*
 * A live preview container for basic room information that binds the name, collab tag, label, SCM
 * label, title and warning components. Its own work is the bottom margin, which updateBottomMargin
 * recomputes on bind and again on refresh. The margin is zero when the feature config hides it and
 * the dimension resource otherwise. A flag decides whether it is applied through a helper or by
 * editing the view's layout params directly.
 */
package com.ss.android.ugc.aweme.feed.container.containers;

import app.ui.BottomMarginConfig;
import common.ComponentType;
import app.ui.FeatureConfig;
import common.FlagHolder;
import common.ViewUtils;
import app.ui.ViewVisibility;
import common.WidgetBinder;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.feed.container.LiveWatchPreviewContainerWidget;

import online.lihon.tiktok.R;

public final class LivePreviewInformationContainer extends LiveWatchPreviewContainerWidget {
	@Override
	public final void onInit(
			final Object[] objArr) {
		super.onInit(objArr);
	}

	@Override
	public final void onLoad(
			final Object[] objArr) {
		super.onLoad(objArr);
	}

	@Override
	public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
		super.onStateChanged(lifecycleOwner, event);
	}

	@Override
	public final void onBind() {
		super.onBind();
		updateBottomMargin();
	}

	@Override
	public final void onRefresh() {
		updateBottomMargin();
	}

	@Override
	public final int getLayoutId() {
		return R.layout.live_preview_information_container;
	}

	@Override
	public final void setupWidgets() {
		WidgetBinder.bind(this, ComponentType.NAME_WIDGET_COMPONENT);
		WidgetBinder.bind(this, ComponentType.COLLAB_TAG_WIDGET_COMPONENT);
		WidgetBinder.bind(this, ComponentType.LABEL_CONTAINER_WIDGET_COMPONENT);
		WidgetBinder.bind(this, ComponentType.SCM_LABEL_WIDGET_COMPONENT);
		WidgetBinder.bind(this, ComponentType.LIVE_TITLE_WIDGET_COMPONENT);
		WidgetBinder.bind(this, ComponentType.WARNING_INFO_WIDGET_COMPONENT);
	}

	@Override
	public final void onUnload() {
	}

	@Override
	public final String getContainerName() {
		return "basic_information_container";
	}

	public final void updateBottomMargin() {
		boolean enabled = BottomMarginConfig.enabled;
		int i;
		// Example: with hideBottomMargin set the margin is 0 px; otherwise it is the
		// live_preview_information_bottom_margin dimension rounded to whole pixels.
		if (FeatureConfig.INSTANCE.hideBottomMargin) {
			i = 0;
		} else {
			i = context.getResources().getDimensionPixelSize(R.dimen.live_preview_information_bottom_margin);
		}
		// When the flag is on, the helper sets the margin and the manual layout-params path below
		// is skipped.
		if ((Boolean) FlagHolder.flag.getValue()) {
			ViewVisibility.setBottomMargin(getView(), i);
			return;
		}
		View view = getView();
		ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) (view == null
				? null
				: view.getLayoutParams());
		// The view's own layout params object is changed in place and then passed back through the
		// helper.
		marginLayoutParams.bottomMargin = i;
		View view2 = getView();
		if (view2 != null) {
			ViewUtils.setLayoutParams(view2, marginLayoutParams);
		}
	}
}
