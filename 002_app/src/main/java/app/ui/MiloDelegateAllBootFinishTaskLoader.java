/*
 * Reads the int "milo_delegate_all_boot_finish_task_exp" and turns it into a Boolean that is true
 * only when the value equals 1.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MiloDelegateAllBootFinishTaskLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		boolean enabled;
		try {
			int value = SettingsManager2.getInstance().getIntWithMode(31744, 0, 2, "milo_delegate_all_boot_finish_task_exp", true);
			// Example: a read of 1 keeps true, while 0 or 2 reset it to false below.
			enabled = true;
			if (value != 1) {
				enabled = false;
			}
		} catch (Throwable e) {
			// A throwable from the read also yields false, so invoke never throws from the
			// settings call.
			enabled = false;
		}
		return enabled;
	}

	public MiloDelegateAllBootFinishTaskLoader() {
		super(0);
	}
}
