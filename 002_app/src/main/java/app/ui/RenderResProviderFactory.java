package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/*
 * Factory for MultiGuestRenderResProvider instances
 * Implements Kotlin's Function0 to create provider on demand
 */
public final class RenderResProviderFactory extends Lambda implements Function0 {

	public RenderResProviderFactory() {
		super(0);
	}

	/**
	 * Called once by the lazy in MultiGuestRenderResProvider. Direct calls produce separate
	 * instances that are not shared.
	 */
	@Override
	public final Object invoke() {
		return new MultiGuestRenderResProvider();
	}
}
