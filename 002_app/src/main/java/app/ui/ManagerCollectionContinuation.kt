/*
 * Mirrors the repository's manager-collection flow into cart state, applying each emitted value
 * via withManagerContext; run never returns normally, ending only through cancellation or an
 * exception.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.cart.CartViewModel

internal class ManagerCollectionContinuation(
    private val viewModel: CartViewModel,
) {
    suspend fun run(): Nothing {
        MethodTrace.begin("CartViewModel@8113.startManagerCollectionIfNeeded\$1\$1")
        viewModel.repository.observeManagerCollection()
            .collect { mc ->
                viewModel.applyStateChange { s ->
                    s.withManagerContext(mc)
                }
            }
    }
}
