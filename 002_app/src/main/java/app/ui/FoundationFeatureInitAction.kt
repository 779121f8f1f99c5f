/*
 * Submits a task built from FoundationFeature's default config. Nothing is submitted when either
 * the feature or its default config is null.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.feature.foundation.FoundationFeature
import kotlin.jvm.internal.AwS524S0100000_21_I1

class FoundationFeatureInitAction : Function1<ActionDispatcher, Unit> {
    override fun invoke(dispatcher: ActionDispatcher) {
        FoundationFeature.Companion.get()?.getDefaultConfig()?.let {
            dispatcher.submit(AwS524S0100000_21_I1(it, 114))
        }
    }
}
