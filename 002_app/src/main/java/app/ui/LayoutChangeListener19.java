/*
 * Watches a container's global layouts and, when its size changes, passes the new geometry to the
 * current link session's player if that player implements AdjustablePlayer. A guard flag chooses
 * whether the player gets a Rect in parent coordinates or the container view itself. The last seen
 * width and height are kept between calls so unchanged layouts do nothing.
 */
package app.ui;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

public final class LayoutChangeListener19 implements ViewTreeObserver.OnGlobalLayoutListener {

	/**
	 * Weak so this listener does not keep the container alive; once it is collected, every
	 * callback returns immediately.
	 */
	public final WeakReference<ViewGroup> containerRef;
	/**
	 * Start at 0, so the first layout with a non-zero size always counts as a change.
	 */
	public int lastWidth;
	public int lastHeight;

	public LayoutChangeListener19(WeakReference<ViewGroup> containerRef) {
		this.containerRef = containerRef;
	}

	@Override
	public void onGlobalLayout() {
		ViewGroup container = this.containerRef.get();
		if (container == null) {
			return;
		}
		// Either dimension differing triggers the update; for example, 1080x1920 after 1080x1800
		// differs in height only and still proceeds.
		if (container.getWidth() != this.lastWidth || container.getHeight() != this.lastHeight) {
			StringBuilder sb = StringBuilderUtils.create();
			sb.append("onGlobalLayout height=").append(container.getHeight())
					.append(", conH=")
					.append(this.lastHeight);
			ChainBuilder.log("MultiGuestLayoutRenderV2", StringBuilderUtils.build(sb));
			// Only FrameLayout containers are passed to the player; other containers just have
			// their size recorded.
			if (container instanceof FrameLayout) {
				if (BattleInviteGuard.isEnabled()) {
					// Edges come from getLeft/getTop/getRight/getBottom, so the Rect is in the
					// parent's coordinate space, not the screen's.
					Rect rect = new Rect(container.getLeft(), container.getTop(), container.getRight(),
							container.getBottom());
					StringBuilder sb2 = StringBuilderUtils.create();
					sb2.append("onGlobalLayout updateParentContainerView1, ").append(rect);
					ChainBuilder.log("MultiGuestLayoutRenderV2", StringBuilderUtils.build(sb2));
					LinkSession linkSession = ServiceLocator18.getInstance().currentLinkSession();
					LinkMicController controller = linkSession != null ? linkSession.getController() : null;
					// Without a current session, or with a controller that is not an
					// AdjustablePlayer, the update is skipped but the size below is still
					// recorded.
					if (controller instanceof AdjustablePlayer) {
						AdjustablePlayer player = (AdjustablePlayer) controller;
						if (player != null) {
							// The PreviewLog tags the call with its source and the current time in
							// milliseconds.
							player.updateContainerRect(rect,
									new PreviewLog("onGlobalLayout", String.valueOf(System.currentTimeMillis())));
						}
					}
				} else {
					StringBuilder sb3 = StringBuilderUtils.create();
					sb3.append("onGlobalLayout updateParentContainerView2, w:")
							.append(container.getWidth())
							.append(", h:").append(container.getHeight());
					ChainBuilder.log("MultiGuestLayoutRenderV2", StringBuilderUtils.build(sb3));
					LinkSession linkSession2 = ServiceLocator18.getInstance().currentLinkSession();
					LinkMicController controller2 = linkSession2 != null ? linkSession2.getController() : null;
					if (controller2 instanceof AdjustablePlayer) {
						AdjustablePlayer player2 = (AdjustablePlayer) controller2;
						if (player2 != null) {
							// This branch hands over the whole view, so the player reads the
							// geometry itself instead of getting a precomputed Rect.
							player2.updateContainerView(container,
									new PreviewLog("onGlobalLayout", String.valueOf(System.currentTimeMillis())));
						}
					}
				}
			}
			// Recorded after any player update, including when no player was found, so the same
			// size is not handled again.
			this.lastWidth = container.getWidth();
			this.lastHeight = container.getHeight();
		}
	}
}
