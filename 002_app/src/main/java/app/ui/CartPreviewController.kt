/*
 * Turns a supplied footer status into footer results for a cart preview. Every read of isEnabled
 * and every call to currentState, refresh or retry runs stateSupplier again. The default supplier
 * builds an offline policy from a content cache, an auth service and module governance, all for
 * one fixed store id. currentState is the shared path: refresh and retry fall back to it and add
 * only a toast effect.
 */
package app.ui

class CartPreviewController(
    val stateSupplier: () -> FooterStatus = {
        val storeId = "cart-footer-preview"
        val cache = ShopFooterCacheProvider.shopFooterContentCache(storeId)
        ShopFooterCacheCoordinator.shopFooterOfflinePolicy(
            authService = ShopFooterAuthService.sharedShopFooterAuthService(
                AppContextHolder.app.applicationContext
            ),
            governance = UcpModuleRegistry.moduleGovernanceFor(storeId),
            deleteSemantic = ShopFooterContentCompat.SANITIZED_CART_CACHE_SEMANTIC,
            storeId = storeId,
            readSnapshot = cache::readContentSnapshot
        )
    },
    val statusMapper: FooterStatusMapper = FooterStatusMapper
) : FooterController {
    // Runs the supplier on every read, so enabled means any status other than DEFAULT at that
    // moment.
    override val isEnabled: Boolean
        get() = stateSupplier() != FooterStatus.DEFAULT

    override fun refresh(request: LoadRequest): FooterResult {
        // A caller's snapshot that already has content wins over the supplied status and is
        // returned as loaded.
        return if (request.snapshot.hasContent()) {
            FooterResult(
                state = FooterState.LoadedState,
                snapshot = request.snapshot,
                effect = ShopEffect.ShowToastEffect("Cart refresh preview")
            )
        } else {
            currentState()
        }
    }

    override fun currentState(): FooterResult {
        return when (val status = stateSupplier()) {
            FooterStatus.DEFAULT,
            FooterStatus.LOADING -> FooterResult(FooterState.LoadingState)
            FooterStatus.EMPTY -> FooterResult(FooterState.EmptyState)
            FooterStatus.ERROR -> FooterResult(FooterState.ErrorState(null))
            // This status still shows mapped content when there is any, but it always carries a
            // load-failed effect.
            FooterStatus.CONTENT_OFFLINE_WRITE_REJECTED -> {
                val snapshot = statusMapper.mapStatus(status)
                FooterResult(
                    if (snapshot.hasContent()) FooterState.LoadedState else FooterState.EmptyState,
                    snapshot,
                    ShopEffect.ShowLoadFailedEffect
                )
            }
            else -> {
                val snapshot = statusMapper.mapStatus(status)
                if (snapshot.hasContent()) {
                    FooterResult(FooterState.LoadedState, snapshot)
                } else {
                    FooterResult(FooterState.EmptyState)
                }
            }
        }
    }

    override fun retry(): FooterResult {
        // The toast replaces whatever effect currentState produced, so a load-failed effect is
        // dropped on retry.
        val result = currentState()
        return FooterResult(
            state = result.state,
            snapshot = result.snapshot,
            effect = ShopEffect.ShowToastEffect("Cart retry preview")
        )
    }
}
