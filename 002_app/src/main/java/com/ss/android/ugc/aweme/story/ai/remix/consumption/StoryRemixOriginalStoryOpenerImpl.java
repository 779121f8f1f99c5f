/*
 * Opens the original story behind a remix, taking one of three paths. A whitelisted id only shows
 * a toast. A cached item is checked for visibility and then either navigated to or rejected with
 * the same toast. Otherwise the story is fetched behind a cancelable loading dialog, running on
 * the io scheduler and observed on IoScheduler.main(), with success and error actions that receive
 * this instance. loadingDialog, request and canceled are shared with those actions and with the
 * dialog listeners.
 */
package com.ss.android.ugc.aweme.story.ai.remix.consumption;

import app.ui.AwemeCache4;
import app.ui.CancelListener3;
import app.ui.DialogStateListener;
import app.ui.DialogUtils3;
import app.ui.Disposable3;
import app.EventBus4;
import app.ui.EventPayload2;
import app.ui.ExperimentManager;
import app.HostActivity;
import app.ui.IoScheduler;
import app.ui.LoadingDialog3;
import app.ui.RemixIdWhitelist;
import app.ui.RemixNavigator;
import app.ui.RequestErrorAction;
import app.ui.RequestSuccessAction;
import app.SchedulerProvider;
import app.StringBuilderUtils;
import app.ToastBuilder;
import app.ViewUtils;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

import online.lihon.tiktok.R;

public final class StoryRemixOriginalStoryOpenerImpl implements IStoryRemixOriginalStoryOpener {
	public LoadingDialog3 loadingDialog;
	public Disposable3 request;
	/**
	 * Reset to false each time a new fetch starts.
	 */
	public boolean canceled;

	@Override
	public final void open(HostActivity activity, Aweme aweme, String targetStoryId,
	                 boolean clearLastPage, View windowAnchor) {
		if (RemixIdWhitelist.ids.contains(targetStoryId)) {
			showToast(windowAnchor, activity);
			return;
		}

		Aweme cached = AwemeCache4.get(targetStoryId);
		if (cached != null) {
			if (AwemeExtKt.isSharedStoryVisible(cached) && !AwemeExtKt.isCommentPostInvisible(cached)) {
				ExperimentManager.service.cacheAweme(cached, targetStoryId);
				RemixNavigator.INSTANCE.launch(activity, aweme, targetStoryId, clearLastPage);
			} else {
				showToast(windowAnchor, activity);
			}
			return;
		}

		// Only one fetch runs at a time. While an earlier request is still live, the call is
		// ignored and no dialog appears.
		if (request != null && !request.isDisposed()) return;
		// Any leftover dialog is dismissed first, so loadingDialog tracks a single dialog.
		dismissLoading();
		canceled = false;
		LoadingDialog3 dialog = new LoadingDialog3(activity);
		dialog.setIndeterminate(true);
		dialog.setMessage(R.string.v4f);
		dialog.stateListener = new DialogStateListener(this);
		dialog.setOnCancelListener(new CancelListener3(this));
		loadingDialog = dialog;
		ViewUtils.showDialog(dialog);
		// Pairs with the post in dismissLoading, which sends false as the first flag.
		EventBus4.post(new EventPayload2(true, true, 4));
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);

		// Wraps the id in brackets as the item list for the fetch; for example, 123 becomes [123].
		String itemIds = StringBuilderUtils.build(StringBuilderUtils.create().append('[' + targetStoryId + ']'));
		request = (Disposable3) ExperimentManager.service.fetchStory(itemIds)
				.subscribeOn(SchedulerProvider.io())
				.observeOn(IoScheduler.main())
				.subscribe(new RequestSuccessAction<>(this, targetStoryId, activity, aweme, clearLastPage, windowAnchor), new RequestErrorAction<>(this, targetStoryId, activity, windowAnchor));
	}

	public static ToastBuilder createToast(View anchor, HostActivity activity) {

		// The anchor is used only while it is attached and has a window token. Otherwise the toast
		// is built on the activity with a y offset of 56.
		if (anchor != null && anchor.isAttachedToWindow() && anchor.getWindowToken() != null) {
			return new ToastBuilder(anchor);
		}
		ToastBuilder toastBuilder = new ToastBuilder(activity);
		toastBuilder.setYOffset(56);
		return toastBuilder;
	}

	public static void showToast(View anchor, HostActivity activity) {
		ToastBuilder builder = createToast(anchor, activity);

		builder.setText(R.string.v5v);
		builder.show();
	}

	public final void dismissLoading() {
		LoadingDialog3 dialog = loadingDialog;
		if (dialog == null) return;
		DialogUtils3.dismiss(dialog);
		loadingDialog = null;
		EventBus4.post(new EventPayload2(false, true, 4));
	}
}
