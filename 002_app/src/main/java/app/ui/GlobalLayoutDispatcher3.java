/*
 * Routes a ViewTreeObserver global-layout callback to one of fourteen static handlers chosen by
 * taskType, and each handler casts the shared target to the type it expects. Several handlers
 * detach this watcher from the observer on their first run and then measure a view once. They then
 * publish a padded width to a DataChannel, rescale video surfaces or set an icon margin. Others
 * leave the registration alone and react on every pass they receive, tracking size changes,
 * keyboard visibility or readiness. If target and taskType are paired wrongly, the handler's first
 * cast throws a ClassCastException.
 */
package app.ui;

import app.runnables.DispatchRunnable;

import android.graphics.Rect;
import android.text.Layout;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.liveinteract.multihost.biz.link.MultiCoHostWidget;
import com.bytedance.android.livesdk.broadcast.LiveCenterCueEvent;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.aweme.tako.otherpage.waiting.TakoWaitingListActivity;

import kotlin.jvm.functions.Function2;

/**
 * The same instance that handlers remove from, or pass back to, an observer must be the one that
 * was registered, or the removal does nothing.
 */
public class GlobalLayoutDispatcher3 implements ViewTreeObserver.OnGlobalLayoutListener {
	/**
	 * Selects the handler, and any value outside 0 to 13 makes onGlobalLayout do nothing.
	 */
	public final int taskType;
	/**
	 * Its concrete type must match the handler for taskType, for example a MultiCoHostWidget for 0
	 * or a TakoWaitingListActivity for 13.
	 */
	public Object target;

	@Override
	public final void onGlobalLayout() {
		// The handlers are static and receive this watcher, so each can both cast target and
		// remove or pass on this exact listener.
		switch (taskType) {
			case 0:
				handleLayout0(this);
				break;
			case 1:
				handleLayout1(this);
				break;
			case 2:
				handleLayout2(this);
				break;
			case 3:
				handleLayout3(this);
				break;
			case 4:
				handleLayout4(this);
				break;
			case 5:
				handleLayout5(this);
				break;
			case 6:
				handleLayout6(this);
				break;
			case 7:
				handleLayout7(this);
				break;
			case 8:
				handleLayout8(this);
				break;
			case 9:
				handleLayout9(this);
				break;
			case 10:
				handleLayout10(this);
				break;
			case 11:
				handleLayout11(this);
				break;
			case 12:
				handleLayout12(this);
				break;
			case 13:
				handleLayout13(this);
				break;

		}
	}

	public GlobalLayoutDispatcher3(Object target, int taskType) {
		this.taskType = taskType;
		this.target = target;
	}

	/**
	 * Acts only when the container's size differs from the last recorded one. It logs the new size
	 * and pauses the link controller when both a session and a controller exist. It then records
	 * width and height, so a later pass with the same size returns early.
	 */
	public static final void handleLayout0(GlobalLayoutDispatcher3 watcher) {
		MultiCoHostWidget widget = (MultiCoHostWidget) watcher.target;

		View view = widget.getContainerView();

		if (view == null) {
			return;
		}
		// Both dimensions must match for the pass to be skipped, so a change in either one, such
		// as 1080x600 after 1080x540, goes on.
		if (view.getWidth() == widget.lastWidth) {
			if (view.getHeight() == widget.lastHeight) {
				return;
			}
		}
		Logger13.log("MultiCoHostWidget", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("ViewTree LayoutChange, it.width = ").append(view.getWidth()).append(", it.height = ").append(ResourceUtils.formatPx(view.getHeight()))));
		LinkSession linkSession = ServiceLocator18.getInstance().getLinkSession();
		if (linkSession != null) {
			LinkMicController linkController = linkSession.getLinkController();
			if (linkController != null) {
				linkController.pauseLink();
			}
		}
		// The size is stored only after pausing, so the pause happens once per distinct size
		// rather than on every layout pass.
		widget.lastWidth = view.getWidth();
		widget.lastHeight = view.getHeight();

	}

	/**
	 * When DensityUtils3.isEnabled accepts the view and swapPadding is set, exchanges the
	 * horizontal insets and applies them with top and bottom, each truncated to int. In either
	 * branch the view's observer and this watcher are then passed to ViewUtils.addListener.
	 */
	public static final void handleLayout1(GlobalLayoutDispatcher3 watcher) {
		if (DensityUtils3.isEnabled((InsetTextView) watcher.target)) {
			InsetTextView insetView = (InsetTextView) watcher.target;
			if (insetView.swapPadding) {
				// Swap the horizontal insets before applying them as padding.
				float previousLeft = insetView.leftInset;
				// The insets are exchanged in place, so each pass that reaches this branch flips
				// them again: 8 and 16 become 16 and 8, then 8 and 16.
				insetView.leftInset = insetView.rightInset;
				insetView.rightInset = previousLeft;

				insetView.setPadding((int) insetView.leftInset, (int) insetView.top, (int) insetView.rightInset, (int) insetView.bottom);
			}
		}
		ViewTreeObserver observer = ((InsetTextView) watcher.target).getViewTreeObserver();
		ViewUtils.addListener(observer, watcher);
	}

	/**
	 * Runs once, because it first detaches from the content text's observer. If the text has a
	 * laid-out first line, it sets the icon's end margin from where that line ends and then makes
	 * the icon visible.
	 */
	public static final void handleLayout10(GlobalLayoutDispatcher3 watcher) {
		View textView = ((AbstractPlaybookViewHolder) watcher.target).contentText;
		ViewTreeObserver observer;
		if (textView != null) {
			observer = textView.getViewTreeObserver();
		} else {
			observer = null;
		}
		if (observer != null) {
			// Removed both directly and through ListenerHelper.unregister, which also receives the
			// listener interface class.
			observer.removeOnGlobalLayoutListener(watcher);
			ListenerHelper.unregister(observer, watcher, android.view.ViewTreeObserver.OnGlobalLayoutListener.class);
		}
		TextView textViewNonNull = ((AbstractPlaybookViewHolder) watcher.target).contentText;
		ViewGroup.MarginLayoutParams margins = null;
		if (textViewNonNull != null) {
			Layout layout = textViewNonNull.getLayout();
			// Without a layout, or with zero lines, there is no line edge to measure, so the icon
			// is left as it is.
			if (layout != null && layout.getLineCount() > 0) {
				LiveIconView iconView = ((AbstractPlaybookViewHolder) watcher.target).iconView;
				ViewGroup.LayoutParams layoutParams;
				if (iconView != null) {
					layoutParams = iconView.getLayoutParams();
				} else {
					layoutParams = null;
				}
				if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
					margins = (ViewGroup.MarginLayoutParams) layoutParams;
				}
				if (margins != null) {
					int endMargin;
					// In RTL the first line's width (right minus left) takes the place of its
					// right edge. LTR example: screen 1080, line right 600 and dp(145) giving 435
					// yield 1080 - 600 - 435 = 45.
					if (ResourceUtils.isRtl()) {
						float lineRight = layout.getLineRight(0);
						endMargin = (ResourceUtils.getScreenWidth() - (int) (lineRight - layout.getLineLeft(0))) - (int) ResourceUtils.dp(145.0F);
					} else {
						endMargin = (ResourceUtils.getScreenWidth() - (int) layout.getLineRight(0)) - (int) ResourceUtils.dp(145.0F);
					}
					margins.setMarginEnd(endMargin);
				}
				// margins is still null here when the icon's params are not MarginLayoutParams,
				// and it is passed on as is.
				LiveIconView visibleIconView = ((AbstractPlaybookViewHolder) watcher.target).iconView;
				if (visibleIconView != null) {
					ViewUtils.applyLayoutParams(visibleIconView, margins);
				}
				LiveIconView displayIconView = ((AbstractPlaybookViewHolder) watcher.target).iconView;
				if (displayIconView != null) {
					ScreenUtils2.setVisibility(0, displayIconView);
				}
			}
		}
	}

	/**
	 * Passes the frame's observer and this watcher to ViewUtils.addListener. It then sets the
	 * frame height to the larger of dp(388) and half of ScreenUtils5.getScreenRatio(), truncated
	 * to int; for example, 1164 against 900 gives 1164.
	 */
	public static final void handleLayout11(GlobalLayoutDispatcher3 watcher) {
		ViewTreeObserver viewTreeObserver = ((FrameLayout) watcher.target).getViewTreeObserver();

		ViewUtils.addListener(viewTreeObserver, watcher);
		int height = (int) Math.max(DimensionUtils.dp(Integer.valueOf(388)), ScreenUtils5.getScreenRatio() * 0.5F);

		ViewGroup.LayoutParams params = ((FrameLayout) watcher.target).getLayoutParams();
		// getLayoutParams is used without a null check, so the frame must already have layout
		// params.
		params.height = height;
		ViewUtils.setLayoutParams((FrameLayout) watcher.target, params);
	}

	/**
	 * Runs once, detaching from the video container's observer. It then scales the video texture
	 * and the cover from the player surface size to the container's current size. Finally it posts
	 * DispatchRunnable(holder, 297) on the texture view when that view exists.
	 */
	public static final void handleLayout12(GlobalLayoutDispatcher3 watcher) {
		View videoContainer = ((VideoHolder) watcher.target).getVideoContainer();

		ViewTreeObserver observer;
		if (videoContainer != null) {
			observer = videoContainer.getViewTreeObserver();
		} else {
			observer = null;
		}
		if (observer != null) {
			observer.removeOnGlobalLayoutListener(watcher);
			ListenerHelper.unregister(observer, watcher, android.view.ViewTreeObserver.OnGlobalLayoutListener.class);
		}
		View containerNonNull = ((VideoHolder) watcher.target).getVideoContainer();
		if (containerNonNull != null) {
			int width = containerNonNull.getWidth();
			View containerAgain = ((VideoHolder) watcher.target).getVideoContainer();
			if (containerAgain != null) {
				int height = containerAgain.getHeight();
				// Both scale calls receive the same source and target sizes.
				VideoSize2 sourceSize = new VideoSize2(((VideoHolder) watcher.target).getPlayerChannel().surface.getWidth(), ((VideoHolder) watcher.target).getPlayerChannel().surface.getHeight());
				VideoSize2 targetSize = new VideoSize2(width, height);
				TextureScaler.scale(((VideoHolder) watcher.target).getVideoTexture(), sourceSize, targetSize);
				TextureScaler.scale(((VideoHolder) watcher.target).getCover(), sourceSize, targetSize);
				TextureView videoTexture = ((VideoHolder) watcher.target).getVideoTexture();
				if (videoTexture != null) {
					HandlerHook.viewPost(videoTexture, new DispatchRunnable((VideoHolder) watcher.target, 297));
				}
			}
		}
	}

	/**
	 * Compares the window's visible frame with the root view height on every pass. With the
	 * keyboard up the cursor is shown; otherwise the search input loses focus and hides its
	 * cursor.
	 */
	public static final void handleLayout13(GlobalLayoutDispatcher3 watcher) {
		Rect rect = new Rect();

		((TakoWaitingListActivity) watcher.target).getSearchInput().getWindowVisibleDisplayFrame(rect);

		// Example: root 2000 and visible bottom 1200 leave 800 hidden, above the 300 threshold, so
		// the cursor shows. A bottom of 1900 leaves only 100, so focus is cleared.
		int rootHeight = ((TakoWaitingListActivity) watcher.target).getSearchInput().getRootView().getHeight();
		// The keyboard counts as shown when it covers more than 15% of the root view.
		if (rootHeight - rect.bottom > (rootHeight * 0.15)) {
			((TakoWaitingListActivity) watcher.target).getSearchInput().setCursorVisible(true);
		} else {
			((TakoWaitingListActivity) watcher.target).getSearchInput().clearFocus();
			((TakoWaitingListActivity) watcher.target).getSearchInput().setCursorVisible(false);
		}
	}

	/**
	 * Waits until both the data source view and its list view have a positive width. The first
	 * pass that sees both marks it ready and passes this watcher to ViewUtils.addListener. It then
	 * lays out items before refreshing.
	 */
	public static final void handleLayout2(GlobalLayoutDispatcher3 watcher) {
		// A zero width on either view, as before the list is measured, returns without any change
		// so a later pass can try again.
		if (((TrendingDataSource) watcher.target).getWidth() <= 0 || ((TrendingDataSource) watcher.target).listView.getWidth() <= 0) {
			return;
		}

		TrendingDataSource dataSource = (TrendingDataSource) watcher.target;

		dataSource.ready = true;

		ViewTreeObserver observer = ((TrendingDataSource) watcher.target).getViewTreeObserver();

		ViewUtils.addListener(observer, watcher);

		((TrendingDataSource) watcher.target).layoutItems();

		((TrendingDataSource) watcher.target).refresh();
	}

	/**
	 * Runs once, detaching from the root container's observer. It publishes the container's
	 * measured width plus dp(4) truncated to int under LiveCenterCueEvent, or 0 when the container
	 * is missing or unmeasured. Example: width 300 with dp(4) giving 12 publishes 312.
	 */
	public static final void handleLayout3(GlobalLayoutDispatcher3 watcher) {
		View container = ((CueMeasurerV) watcher.target).rootContainer;
		ViewTreeObserver observer;

		if (container != null) {
			observer = container.getViewTreeObserver();
		} else {
			observer = null;
		}
		if (observer != null) {
			observer.removeOnGlobalLayoutListener(watcher);
			ListenerHelper.unregister(observer, watcher, android.view.ViewTreeObserver.OnGlobalLayoutListener.class);
		}

		View measured = ((CueMeasurerV) watcher.target).rootContainer;
		float widthWithPadding = 0.0F;
		if (measured != null) {
			float measuredWidth = measured.getMeasuredWidth();
			// A zero width means no measure pass has run yet, and the channel still receives 0
			// rather than being skipped.
			if (measuredWidth > 0.0F) {
				widthWithPadding = measuredWidth + ((int) ResourceUtils.dp(4.0F));
			}
		}

		DataChannel channel1 = ((CueMeasurerV) watcher.target).getDataChannel();
		if (channel1 != null) {
			channel1.put(LiveCenterCueEvent.class, widthWithPadding);
		}
	}

	/**
	 * Same detach, measure and publish sequence as handleLayout3, for a CueMeasurerU's
	 * rootContainer.
	 */
	public static final void handleLayout4(GlobalLayoutDispatcher3 watcher) {
		View container = ((CueMeasurerU) watcher.target).rootContainer;
		ViewTreeObserver observer;

		if (container != null) {
			observer = container.getViewTreeObserver();
		} else {
			observer = null;
		}
		if (observer != null) {
			observer.removeOnGlobalLayoutListener(watcher);
			ListenerHelper.unregister(observer, watcher, android.view.ViewTreeObserver.OnGlobalLayoutListener.class);
		}

		View measured = ((CueMeasurerU) watcher.target).rootContainer;
		float widthWithPadding = 0.0F;
		if (measured != null) {
			float measuredWidth = measured.getMeasuredWidth();
			if (measuredWidth > 0.0F) {
				widthWithPadding = measuredWidth + ((int) ResourceUtils.dp(4.0F));
			}
		}

		DataChannel channel1 = ((CueMeasurerU) watcher.target).getDataChannel();
		if (channel1 != null) {
			channel1.put(LiveCenterCueEvent.class, widthWithPadding);
		}
	}

	/**
	 * Same sequence as handleLayout3, measuring anchorView instead of a root container.
	 */
	public static final void handleLayout5(GlobalLayoutDispatcher3 watcher) {
		View container = ((CueMeasurer9) watcher.target).anchorView;
		ViewTreeObserver observer;

		if (container != null) {
			observer = container.getViewTreeObserver();
		} else {
			observer = null;
		}
		if (observer != null) {
			observer.removeOnGlobalLayoutListener(watcher);
			ListenerHelper.unregister(observer, watcher, android.view.ViewTreeObserver.OnGlobalLayoutListener.class);
		}

		View measured = ((CueMeasurer9) watcher.target).anchorView;
		float widthWithPadding = 0.0F;
		if (measured != null) {
			float measuredWidth = measured.getMeasuredWidth();
			if (measuredWidth > 0.0F) {
				widthWithPadding = measuredWidth + ((int) ResourceUtils.dp(4.0F));
			}
		}

		DataChannel channel1 = ((CueMeasurer9) watcher.target).getDataChannel();
		if (channel1 != null) {
			channel1.put(LiveCenterCueEvent.class, widthWithPadding);
		}
	}

	/**
	 * Detaches from the banner container's observer, so later layout passes no longer reach this
	 * handler.
	 */
	public static final void handleLayout6(GlobalLayoutDispatcher3 watcher) {
		View container = ((DiamondsBanner) watcher.target).container;
		ViewTreeObserver observer;

		if (container != null) {
			observer = container.getViewTreeObserver();
		} else {
			observer = null;
		}
		if (observer != null) {
			observer.removeOnGlobalLayoutListener(watcher);
			ListenerHelper.unregister(observer, watcher, android.view.ViewTreeObserver.OnGlobalLayoutListener.class);
		}

		View measured = ((DiamondsBanner) watcher.target).container;
		if (measured != null && measured.getMeasuredWidth() > 0.0F) {
			ResourceUtils.dp(4.0F);
		}
	}

	/**
	 * Same detach, measure and publish sequence as handleLayout3, for the preview banner's
	 * container.
	 */
	public static final void handleLayout7(GlobalLayoutDispatcher3 watcher) {
		View container = ((WhiteBoxPreviewBanner) watcher.target).container;
		ViewTreeObserver observer;

		if (container != null) {
			observer = container.getViewTreeObserver();
		} else {
			observer = null;
		}
		if (observer != null) {
			observer.removeOnGlobalLayoutListener(watcher);
			ListenerHelper.unregister(observer, watcher, android.view.ViewTreeObserver.OnGlobalLayoutListener.class);
		}

		View measured = ((WhiteBoxPreviewBanner) watcher.target).container;
		float widthWithPadding = 0.0F;
		if (measured != null) {
			float measuredWidth = measured.getMeasuredWidth();
			if (measuredWidth > 0.0F) {
				widthWithPadding = measuredWidth + ((int) ResourceUtils.dp(4.0F));
			}
		}

		DataChannel channel = ((WhiteBoxPreviewBanner) watcher.target).getDataChannel();
		if (channel != null) {
			channel.put(LiveCenterCueEvent.class, widthWithPadding);
		}
	}

	/**
	 * Detaches through the banner's own removeLayoutListener rather than the observer. It then
	 * publishes the container width plus dp(4), or 0, as handleLayout3 does.
	 */
	public static final void handleLayout8(GlobalLayoutDispatcher3 watcher) {
		((DegradeNotifyBanner) watcher.target).removeLayoutListener();

		View measured = ((DegradeNotifyBanner) watcher.target).container;
		float widthWithPadding = 0.0F;
		if (measured != null) {
			float measuredWidth = measured.getMeasuredWidth();
			if (measuredWidth > 0.0F) {
				widthWithPadding = measuredWidth + ((int) ResourceUtils.dp(4.0F));
			}
		}

		DataChannel channel1 = ((DegradeNotifyBanner) watcher.target).getDataChannel();
		if (channel1 != null) {
			channel1.put(LiveCenterCueEvent.class, widthWithPadding);
		}
	}

	/**
	 * Computes heightDiff from the status bar height and the visible frame bottom of the root
	 * view. It notifies the callback only when the status bar height is positive and the value
	 * differs from the last one seen.
	 */
	public static final void handleLayout9(GlobalLayoutDispatcher3 watcher) {
		KeyboardWatcherState state = (KeyboardWatcherState) watcher.target;

		View decorView = state.rootView;
		if (decorView == null) {
			return;
		}

		decorView.getWindowVisibleDisplayFrame(state.visibleFrame);
		int statusBar = ScreenUtils2.getStatusBarHeight(decorView.getContext());
		int heightDiff = statusBar - state.visibleFrame.bottom;
		// This check stops repeat notifications: two passes that both give 350 call back once.
		if (statusBar <= 0 || heightDiff == state.lastHeightDiff) {
			return;
		}
		state.lastHeightDiff = heightDiff;
		// A hidden area taller than 200px is treated as an open keyboard.
		if (heightDiff > 200) {
			Function2 callback = state.callback;
			if (callback != null) {
				callback.invoke(Boolean.TRUE, heightDiff);
			}
		} else {
			Function2 callback = state.callback;
			if (callback != null) {
				// The closed case reports the absolute value, so a diff of -1420 is passed as
				// 1420.
				callback.invoke(Boolean.FALSE, Math.abs(heightDiff));
			}
		}
	}
}
