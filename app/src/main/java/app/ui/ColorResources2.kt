package app.ui

import android.content.res.Resources

/** A value the app's composition supplies by default (colours, state holders). */
interface AvatarView

/** A colour given by a resource id for the light theme and one for the dark theme. */
class ColorDefinitions(@JvmField val resources: Resources, @JvmField val lightColorId: Int, @JvmField val darkColorId: Int) : AvatarView {
    companion object {
        @JvmStatic
        fun of(resources: Resources, lightColorId: Int, darkColorId: Int) = ColorDefinitions(resources, lightColorId, darkColorId)
    }
}

/** The app's colours; resources are the app's, once it has started. */
object ColorResources2 {
    @JvmField
    val resources: Resources = AppContextHolder2.get().resources

    @JvmField
    val primaryColors = ColorDefinitions.of(resources, android.R.color.primary_text_light, android.R.color.primary_text_dark)

    @JvmField
    val secondaryColors = ColorDefinitions.of(resources, android.R.color.secondary_text_light, android.R.color.secondary_text_dark)
}

class StateHolder5(@JvmField var expanded: Boolean, @JvmField var visible: Boolean) : AvatarView
