/*
 * Zero-argument Kotlin function that returns the business type of ResponseChecker's current
 * layout.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BusinessTypeSupplier extends Lambda implements Function0 {
	public BusinessTypeSupplier() {
		super(0);
	}

	@Override
	public final Object invoke() {
		String businessType = "";
		Layout currentLayout = ResponseChecker.currentLayout();
		// With no current layout, or a null businessType, the result stays the empty string, so
		// callers never get null.
		if (currentLayout != null) {
			if (currentLayout.businessType != null) {
				businessType = currentLayout.businessType;
			}
		}

		return businessType;
	}
}
