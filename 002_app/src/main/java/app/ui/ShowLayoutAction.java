/*
 * A no-argument action that sets the presenter's entranceLayout to visibility 0 (View.VISIBLE)
 * when it exists, and sets the captured icon to 0 or 8 (View.GONE) according to showIcon.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowLayoutAction extends Lambda implements Function0 {
	public final boolean showIcon;
	public final ImageView icon;
	public final FansEntrancePresenter presenter;

	public ShowLayoutAction(FansEntrancePresenter presenter, ImageView imageView, boolean z) {
		super(0);
		this.presenter = presenter;
		this.icon = imageView;
		this.showIcon = z;
	}

	@Override
	public Object invoke() {
		LinearLayout layout = this.presenter.entranceLayout;
		if (layout != null) {
			ViewUtils.setGroupVisibility(0, layout);
		}
		ViewUtils.setVisibility(this.showIcon ? 0 : 8, this.icon);
		return Unit.INSTANCE;
	}
}
