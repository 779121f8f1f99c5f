package app.ui

import com.ss.android.ugc.aweme.shortvideo.component.privacy.v2.PrivacyRadioGroupComponent
import kotlin.jvm.internal.AwS570S0100000_36_I1

/**
 * Forwards item list updates to the privacy radio group component.
 */
class PrivacyRadioGroupListener(val component: PrivacyRadioGroupComponent) :
    PrivacyOptionsListener {
    /**
     * The whole new list goes to the component as a single action. Nothing is filtered here.
     */
    override fun onItemsChanged(list: List<PublishItem>) {
        component.runAction(AwS570S0100000_36_I1(list, 228))
    }
}
