/*
 * Submits a dispatcher task built from the FoundationFeature instance. When
 * FoundationFeature.Companion.get() returns null, nothing is submitted.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.feature.foundation.FoundationFeature
import kotlin.jvm.internal.AwS524S0100000_21_I1

class FoundationFeatureEnableAction : Function1<ActionDispatcher, Unit> {
    override fun invoke(dispatcher: ActionDispatcher) {
        FoundationFeature.Companion.get()?.let {
            dispatcher.submit(AwS524S0100000_21_I1(it, 456))
        }
    }
}
