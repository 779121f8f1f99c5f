/*
 * Applies the inset published on LandscapeDefinitionToolbarInsetChannel as a margin on the gift
 * icon's constraint. Otherwise it restores the icon's default anchoring and zero margins through
 * GiftIconElementSpec.layoutGiftIconWithMargins.
 */
package app.ui

import com.bytedance.android.livesdk.dataChannel.DefinitionDialogVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.LandscapeDefinitionToolbarInsetChannel
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver
import com.bytedance.ies.sdk.widgets.LayeredElementContext

class DefinitionInsetObserver(val giftToolbar: GiftIconElementSpec) :
    DataChannelSceneObserver<Int, LandscapeDefinitionToolbarInsetChannel>(true) {

    override fun getType(): Class<LandscapeDefinitionToolbarInsetChannel> {
        return LandscapeDefinitionToolbarInsetChannel::class.java
    }

    override fun onEvent(context: LayeredElementContext, constraint: ConstraintProperty, event: Int) {
        val intValue = event
        val landscapeStatus = context.getDataChannel().get(LandscapeStatusChannel::class.java) as Boolean?
        // Only reacts when the status flag is present and false
        if (landscapeStatus != null && !landscapeStatus) {
            val dialogVisible = context.getDataChannel().get(DefinitionDialogVisibilityChannel::class.java)
            // The inset is applied only while the definition dialog flag is true and the inset is
            // positive. Zero, a negative value, or a false or missing dialog flag resets the
            // layout instead. For example, inset 24 with the dialog open sets margin 24 on side 1
            // when the host is mirrored, otherwise on side 2.
            if (dialogVisible == true && intValue >= 0 && intValue != 0) {
                constraint.margin(if (giftToolbar.host.isMirrored) 1 else 2, intValue)
                constraint.apply()
            } else {
                giftToolbar.layoutGiftIconWithMargins(constraint)
            }
        }
    }
}
