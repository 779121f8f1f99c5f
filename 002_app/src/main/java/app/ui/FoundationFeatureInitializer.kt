/*
 * Dispatches a provider-wrapping action only when FoundationFeature has an instance and that
 * instance returns a non-null provider; otherwise it does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.feature.foundation.FoundationFeature
import kotlin.jvm.internal.AwS524S0100000_21_I1

class FoundationFeatureInitializer : LambdaBase(1), (ActionDispatcher) -> Unit {
    override fun invoke(actionDispatcher: ActionDispatcher) {
        FoundationFeature.getInstance()?.run { getProvider() }
            ?.let { actionDispatcher.dispatch(AwS524S0100000_21_I1(it, 165)) }
    }
}
