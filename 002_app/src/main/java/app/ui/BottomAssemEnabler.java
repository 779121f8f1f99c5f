/*
 * Enables or disables the assem's action button from a list and two flags. This happens each time
 * invoke receives the combined inputs, and nothing changes while the assem has no button.
 */
package app.ui;

import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCourseBottomAssem;

import java.util.List;

import kotlin.Unit;

public final class BottomAssemEnabler extends LambdaBase implements Combiner3 {
	public final PcsCourseBottomAssem assem;

	@Override
	public final Object invoke(final Object obj, final Object obj2, final Object obj3, final Object obj4) {
		final ValueHolder it = (ValueHolder) obj2;
		final boolean boolValue = ((Boolean) obj3).booleanValue();
		final boolean boolValue2 = ((Boolean) obj4).booleanValue();
		final List list = (List) it.value;
		final PcsCourseBottomAssem assem = this.assem;
		final ButtonView actionButton = assem.actionButton;
		if (actionButton != null) {
			// Enabled only for a non-empty list, a false first flag and a true second flag; e.g.
			// one item, false, true enables it.
			actionButton.setEnabled(!list.isEmpty() && !boolValue && boolValue2);
		}
		return Unit.INSTANCE;
	}

	public BottomAssemEnabler(final PcsCourseBottomAssem assem) {
		super(4);
		this.assem = assem;
	}
}
