package app.ui

/** A chain of modifier elements, each wrapping the one before it; Companion is the empty chain. */
interface Modifier2 {
    companion object : Modifier2
}

class PaddingModifier(
    @JvmField val outer: Modifier2,
    @JvmField val start: Float,
    @JvmField val top: Float,
    @JvmField val end: Float,
    @JvmField val bottom: Float,
) : Modifier2

object PaddingHelper {
    /** Bits 0 to 3 of defaults leave start, top, end and bottom at 0. */
    @JvmStatic
    fun padding(modifier: Modifier2, start: Float, top: Float, end: Float, bottom: Float, defaults: Int) = PaddingModifier(
        modifier,
        if (defaults and 1 != 0) 0f else start,
        if (defaults and 2 != 0) 0f else top,
        if (defaults and 4 != 0) 0f else end,
        if (defaults and 8 != 0) 0f else bottom,
    )
}

/** Where the presses on a clickable are reported. */
open class InteractionSource {
    @JvmField
    val presses = ArrayList<String?>()
}

class ClickInteractionSource : InteractionSource()

/** Makes the modified element clickable: a click, when enabled, reports the press and runs onClick. */
class ClickableModifier(
    @JvmField val outer: Modifier2,
    @JvmField val interactionSource: InteractionSource,
    @JvmField val enabled: Boolean,
    @JvmField val label: String?,
    @JvmField val onClick: Function0<*>,
) : Modifier2 {
    fun click(): Boolean {
        if (!enabled) return false
        interactionSource.presses.add(label)
        onClick()
        return true
    }

    companion object {
        @JvmStatic
        fun create(
            modifier: Modifier2,
            interactionSource: InteractionSource,
            indication: Any?,
            enabled: Boolean,
            label: String?,
            role: Any?,
            onClick: Function0<*>,
        ) = ClickableModifier(modifier, interactionSource, enabled, label, onClick)
    }
}

interface TriFunction<P1, P2, P3, R> : Function3<P1, P2, P3, R>
