/*
 * Positions a constrained element. It sets margin side 1 from a data channel flag, then moves the
 * anchors of sides 3 and 4 onto two other views.
 */
package app.ui

import com.bytedance.ies.sdk.widgets.ConstraintProperty
import online.lihon.tiktok.R

class MarginConstraintAction(val layerContext: DataChannelHost) : (ConstraintProperty) -> Unit {
    override fun invoke(property: ConstraintProperty) {
        // Only a stored true selects 4; a missing or false value gives a 0 margin.
        if (layerContext.getDataChannel().get(ChannelKey::class.java) == true) {
            property.margin(1, ResourceUtils.getPx(4.0f).toInt())
            property.apply()
        } else {
            property.margin(1, ResourceUtils.getPx(0.0f).toInt())
            property.apply()
        }
        // Old anchors on sides 3 and 4 are cleared before the new ones are added.
        property.removeConstraints(3)
        property.removeConstraints(4)
        property.connect(3, R.id.ze_, 3, 0)
        property.connect(4, R.id.zd9, 4, 0)
        property.apply()
    }
}
