package app.ui

import com.ss.android.ugc.aweme.shortvideo.component.privacy.v2.PrivacySwitchComponent
import kotlin.jvm.internal.AwS401S0200000_36_I1

/**
 * Forwards item list updates to the privacy switch component.
 */
class PrivacySwitchListener2(val component: PrivacySwitchComponent) :
    PrivacyOptionsListener {
    override fun onItemsChanged(list: List<PublishItem>) {
        val component = component
        // The action captures both the new list and this component.
        component.runAction(AwS401S0200000_36_I1(list, component, 18))
    }
}
