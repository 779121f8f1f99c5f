/*
 * Enables or disables the V2 assem's bottom view from a list and two flags. This happens each time
 * invoke receives the combined inputs, and nothing changes while bottomView is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.PcsCourseBottomAssemV2;

import java.util.List;

import kotlin.Unit;

public final class BottomAssemV2Enabler extends LambdaBase implements Combiner3 {
	public final PcsCourseBottomAssemV2 assem;

	@Override
	public final Object invoke(final Object obj, final Object obj2, final Object obj3, final Object obj4) {
		final ValueHolder it = (ValueHolder) obj2;
		final boolean boolValue = ((Boolean) obj3).booleanValue();
		final boolean boolValue2 = ((Boolean) obj4).booleanValue();
		final List list = (List) it.value;
		final PcsCourseBottomAssemV2 assem = this.assem;
		final ButtonView bottomView = assem.bottomView;
		if (bottomView != null) {
			// Enabled only for a non-empty list, a false first flag and a true second flag; e.g.
			// an empty list disables it whatever the flags.
			bottomView.setEnabled(!list.isEmpty() && !boolValue && boolValue2);
		}
		return Unit.INSTANCE;
	}

	public BottomAssemV2Enabler(final PcsCourseBottomAssemV2 assem) {
		super(4);
		this.assem = assem;
	}
}
