/*
 * Updates a panel's views when a panel event arrives. Each known event type sets which of the
 * retry, progress and empty views are visible, and an unknown type throws. The action button's
 * enabled state is then recomputed from the session state.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StickerStateBinder extends LambdaBase implements Function2<PanelEvent, Boolean, Unit> {
	public final PanelViewHolder holder;
	public final EditPanel controller;

	public StickerStateBinder(EditPanel panel, PanelViewHolder viewHolder) {
		super(2);
		this.holder = viewHolder;
		this.controller = panel;
	}

	@Override
	public Object invoke(Object event, Object flag) {
		PanelEvent eventType = (PanelEvent) event;
		boolean applyEnabled = true;
		PanelViewHolder viewHolder = this.holder;
		// For a preset source, the retry view is shown and the hint and footer are hidden only
		// when the session has no prompt. Otherwise the visibility of those three views is left as
		// it was.
		if (eventType instanceof PresetSourceType) {
			ViewUtils.setVisibility(8, viewHolder.progressView);
			ViewUtils.setVisibility(8, viewHolder.emptyView);
			String promptText = ((PanelState) ((BaseEditFragment) controller).session().state).prompt;
			if (promptText == null || promptText.length() == 0) {
				ViewUtils.setVisibility(0, viewHolder.retryView);
				ViewUtils.setViewVisibility(viewHolder.hintView, 8);
				ViewUtils.applyVisibility(viewHolder.footerView, 8);
			}
		} else if (eventType instanceof ProgressEvent) {
			ViewUtils.setVisibility(8, viewHolder.retryView);
			ViewUtils.setVisibility(8, viewHolder.emptyView);
			ViewUtils.setVisibility(0, viewHolder.progressView);
			ProgressEvent progressEvent = (ProgressEvent) eventType;
			viewHolder.progressBar.setProgress(progressEvent.progress, false);
			TextView textView = viewHolder.percentText;
			int progress = progressEvent.progress;
			// getLayoutDirectionFromLocale returns 1 for right-to-left locales. For progress 42,
			// the text reads "42%" in a left-to-right locale.
			boolean is_rtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
			// RTL locales get an Arabic letter mark before the percentage
			textView.setText(StringBuilderUtils.build(StringBuilderUtils.create().append(is_rtl ? "\u061c" : "").append(progress).append("").append('%')));
		} else if (eventType instanceof ErrorEvent) {
			// An error hides all three state views and shows nothing in their place.
			ViewUtils.setVisibility(8, viewHolder.retryView);
			ViewUtils.setVisibility(8, viewHolder.progressView);
			ViewUtils.setVisibility(8, viewHolder.emptyView);
		} else if (eventType instanceof ReadyEvent) {
			ViewUtils.setVisibility(8, viewHolder.retryView);
			ViewUtils.setVisibility(8, viewHolder.progressView);
			ViewUtils.setVisibility(0, viewHolder.emptyView);
			// The content wrapper is visible only when the feature flag reads true. Otherwise it
			// is set to 8, which means it is gone.
			ViewUtils.setViewVisibility(viewHolder.contentWrapper, ((Boolean) FeatureFlags.enabled.getValue()).booleanValue() ? 0 : 8);
			View anchorView = viewHolder.anchorView;
			// If the anchor already has a settled layout, its measured width is copied now.
			// Otherwise a listener waits for the next layout to copy the width.
			if (anchorView.isLaidOut() && !anchorView.isLayoutRequested()) {
				ViewGroup.LayoutParams params = viewHolder.contentWrapper.getLayoutParams();
				// The params are reapplied only when the width actually differs, which avoids an
				// extra layout request.
				if (params.width != anchorView.getMeasuredWidth()) {
					params.width = anchorView.getMeasuredWidth();
					ViewUtils.setLayoutParams(viewHolder.contentWrapper, params);
				}
			} else {
				anchorView.addOnLayoutChangeListener(new LayoutWidthSyncListener(viewHolder));
			}
		} else {
			throw new UnmatchedBranchException();
		}
		EditPanel editPanel = controller;
		// The button is disabled when the state forbids applying, or when its last event is still
		// a ProgressEvent, even if canApply is true.
		if (!((PanelState) ((BaseEditFragment) editPanel).session().state).canApply
				|| ((PanelState) ((BaseEditFragment) editPanel).session().state).lastEvent instanceof ProgressEvent) {
			applyEnabled = false;
		}
		PanelViewHolder panelViewHolder = editPanel.viewHolder;
		// If either the view holder or its button is missing, the enabled state is computed but
		// not applied.
		if (panelViewHolder != null) {
			ButtonView button = panelViewHolder.actionButton;
			if (button != null) {
				button.setEnabled(applyEnabled);
			}
		}
		return Unit.INSTANCE;
	}
}
