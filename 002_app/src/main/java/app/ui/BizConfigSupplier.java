/*
 * Zero-argument Kotlin function that builds a new BizConfig from the captured config's bizPrimary
 * and bizSecondary fields.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.BizConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BizConfigSupplier extends Lambda implements Function0 {
	public final LinkCoreConfig config;

	public BizConfigSupplier(LinkCoreConfig linkCoreConfig) {
		super(0);
		this.config = linkCoreConfig;
	}

	@Override
	public final Object invoke() {
		// The two fields are read on each call, not copied at construction.
		return new BizConfig(this.config.bizPrimary, this.config.bizSecondary);
	}
}
