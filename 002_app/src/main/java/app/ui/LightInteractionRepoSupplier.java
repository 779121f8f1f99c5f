/*
 * Supplies the shared Keva repo named light_interaction_storage_manager as a Function0, so it is
 * opened only when invoked.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class LightInteractionRepoSupplier extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		return Keva.getRepo("light_interaction_storage_manager");
	}

	public LightInteractionRepoSupplier() {
		super(0);
	}
}
