/*
 * Attach callback that anchors the element's top to the bottom of R.id.hud with a zero margin, but
 * only when LiveShortTouchBigCardOptSetting is enabled; otherwise it leaves the property
 * unchanged.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.shorttouch.LiveShortTouchBigCardOptSetting;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class ShortTouchBigCardConstraint extends Lambda implements Function1 {

	public ShortTouchBigCardConstraint() {
		super(1);
	}

	@Override
	public final Object invoke(Object o) {
		ConstraintProperty property = (ConstraintProperty) o;
		// The setting is read on every attach, so its value at attach time decides whether the
		// anchor is applied.
		if (LiveShortTouchBigCardOptSetting.INSTANCE.enable()) {
			// top side (3) of this element to the bottom side (4) of R.id.hud
			property.connect(3, R.id.hud, 4, 0);
			property.apply();
		}

		// Both branches return Unit, and only the enabled branch calls apply().
		return Unit.INSTANCE;
	}
}
