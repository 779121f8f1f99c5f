/*
 * Fetches a FoundationFeature config, passing the same attribute resource as both arguments, and
 * submits a task built from it. A null feature or config submits nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.feature.foundation.FoundationFeature
import kotlin.jvm.internal.AwS524S0100000_21_I1
import online.lihon.tiktok.R

class FoundationFeatureLabelAction : Function1<ActionDispatcher, Unit> {
    override fun invoke(dispatcher: ActionDispatcher) {
        FoundationFeature.Companion.get()?.getConfig(R.attr.a04, R.attr.a04)?.let {
            dispatcher.submit(AwS524S0100000_21_I1(it, 683))
        }
    }
}
