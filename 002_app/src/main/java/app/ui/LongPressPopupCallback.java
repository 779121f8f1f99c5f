/*
 * Wraps a long-press listener and mirrors popup visibility into a SheetLauncher3: showing sets it
 * SHOWN, and choosing an action sets it HIDDEN and clears its anchor before forwarding. After
 * forwarding, any pending action and callback stored on the launcher are consumed.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.adapter.MessageListLongPressAssem$setupLongPressListener$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LongPressPopupCallback implements LongPressCallback {

	public final LongPressCallback delegate;
	public final SheetLauncher3 host;
	public final LongPressCallback callback;

	public LongPressPopupCallback(MessageListLongPressAssem$setupLongPressListener$1 callback, SheetLauncher3 overlayHost) {
		this.delegate = callback;
		this.host = overlayHost;
		this.callback = callback;
	}

	@Override
	public final void onDismiss() {
		callback.onDismiss();
	}

	@Override
	public final PopupSession getPopupState() {
		return callback.getPopupState();
	}

	@Override
	public final void onAction(GameActionType action) {
		host.visibilityState.setValue(PopupVisibility.HIDDEN);
		host.anchor = null;
		delegate.onAction(action);
		SheetLauncher3 launcher = host;
		GameActionType freshAction = launcher.pendingAction;
		if (freshAction != null) {
			Function0<Unit> freshCallback = launcher.pendingCallback;
			if (freshCallback != null) {
				launcher.pendingAction = null;
				launcher.pendingCallback = null;
				// Both pending fields are cleared whether or not the action matches, so for
				// example a pending DELETE callback is discarded unrun when COPY is chosen.
				if (freshAction == action) {
					freshCallback.invoke();
				}
			}
		}
	}

	@Override
	public final void onShow(boolean animate) {
		host.visibilityState.setValue(PopupVisibility.SHOWN);
		delegate.onShow(false);
	}
}
