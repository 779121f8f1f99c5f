/*
 * Function applied to each VisibilityState4. While the notify widget is showing and the state is
 * visible, it hides the widget's view by setting alpha to 0 and remembers the previous alpha.
 * Otherwise it restores that alpha.
 */
package app.ui;

import com.bytedance.android.livesdk.function.LiveRoomNotifyWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotifyVisibilityAction implements Function1 {
	public final LiveRoomNotifyWidget widget;

	public NotifyVisibilityAction(LiveRoomNotifyWidget widget) {
		this.widget = widget;
	}

	@Override
	public final Object invoke(Object o) {
		LiveRoomNotifyWidget notifyWidget = widget;
		VisibilityState4 state = (VisibilityState4) o;
		if (notifyWidget.isShowing() && state.visible) {
			// Remember the original alpha once before hiding the view.
			if (!notifyWidget.alphaSaved) {
				notifyWidget.alphaSaved = true;
				notifyWidget.savedAlpha = notifyWidget.getView().getAlpha();
			}
			ViewUtils.setAlpha(notifyWidget.getView(), 0.0F);
		} else if (notifyWidget.savedAlpha >= 0.0F && notifyWidget.getView().getAlpha() != notifyWidget.savedAlpha) {
			ViewUtils.setAlpha(notifyWidget.getView(), notifyWidget.savedAlpha);
			notifyWidget.alphaSaved = false;
			notifyWidget.savedAlpha = -1.0F;
		}
		return Unit.INSTANCE;
	}
}
