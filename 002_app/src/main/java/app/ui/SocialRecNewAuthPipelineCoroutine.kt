/*
 * Drives the social-recommendation authorization flow and, after each emission, stores the
 * handler's current auth scope in the view model.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.viewmodel.SocialRecRequestViewModel
import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.socialRecNewAuthPipeline(
    host: HostActivity,
    authHandler: AuthHandler,
    viewModel: SocialRecRequestViewModel
) {
    // The emitted success flag is unused, and setAuthialized gets whatever provideAuthScope()
    // returns at the moment of each emission.
    FlowFactory.create(host, SocialRecExtension(this, authHandler, viewModel))!!
        .provide()!!
        .collect { success ->
            viewModel.setAuthialized(authHandler.provideAuthScope())
        }
}
