/*
 * Chooses a preload strategy for a PdpViewModel from the header preload config, returning a
 * ModelCallback when any preload trigger is enabled and a NoPreloadStrategy otherwise.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel;

public final class PreloadStrategyFactory {

	public static final PreloadStrategyFactory INSTANCE = new PreloadStrategyFactory();

	public static PreloadStrategy2 createStrategy(PdpViewModel model) {
		// A flag counts as enabled only when it is exactly 1; scroll-end 0, SKU touch 1 and
		// data-ready 0 selects ModelCallback, while all three at 0 or at 2 select
		// NoPreloadStrategy.
		if (PdpHeaderPreloadConfigProvider.getPreloadConfig().enablePreloadWhenScrollEnd == 1 || PdpHeaderPreloadConfigProvider.getPreloadConfig().enablePreloadWhenSkuTouch == 1 || PdpHeaderPreloadConfigProvider.getPreloadConfig().enablePreloadWhenDataReady == 1) {
			return new ModelCallback(model);
		}

		return new NoPreloadStrategy();
	}
}
