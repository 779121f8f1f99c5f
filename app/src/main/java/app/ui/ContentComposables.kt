package app.ui

/*
 * The composables the content lambdas call. With no screen behind the composer, what they show is
 * emitted to it as nodes (texts, icons, values) and their slot content is composed in order. Each
 * skips when the composer may skip and bit 0 of changed does not force it.
 */

/** A text style: the colour text is drawn in. */
class ComposableSlot(@JvmField val color: Long) {
    companion object {
        /** base with the colour replaced, unless bit 0 of defaults keeps base's. */
        @JvmStatic
        fun copy(
            changed: Int, changed1: Int, defaults: Int, color: Long, fontSize: Long, letterSpacing: Long, lineHeight: Long,
            fontWeight: Any?, base: ComposableSlot, fontStyle: Any?, fontFamily: Any?, decoration: Any?, align: Any?, shadow: Any?,
        ) = ComposableSlot(if (defaults and 1 != 0) base.color else color)
    }
}

object ThemeFlags {
    @JvmField
    var darkTheme = false
}

object ThemeLookup {
    /** Whether the current theme is the dark one. */
    @JvmStatic
    fun current(composer: Composer) = ThemeFlags.darkTheme
}

object Colors {
    const val TRANSPARENT = 0L
}

object ColorResources {
    @JvmStatic
    fun fromArgb(argb: Int) = argb.toLong() and 0xFFFFFFFFL
}

object TextColors {
    @JvmStatic
    fun defaultColor() = ColorResources.fromArgb(0xFF161823.toInt())
}

object TextStyles {
    @JvmStatic
    fun body(composer: Composer) = ComposableSlot(TextColors.defaultColor())
}

object TextComposables {
    @JvmStatic
    fun text(
        text: String, modifier: Modifier2, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, decoration: Any?, align: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, onTextLayout: Any?, style: ComposableSlot, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        if (composer.skips(changed)) return
        composer.emit(text)
    }
}

/** Slot content that shows the tag, or nothing when there is none. */
class TagContent(@JvmField val tag: String?) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (tag != null) {
            composer.emit(tag)
        }
    }
}

object CellComposables {
    /** A cell of header, title, subtitle, tag and trailing slots; a null slot is left out. */
    @JvmStatic
    fun slotCell(
        modifier: Modifier2?, spacing: Int,
        header: Function2<Composer, Int, Unit>?, title: Function2<Composer, Int, Unit>?, subtitle: Function2<Composer, Int, Unit>?,
        tag: Function2<Composer, Int, Unit>?, trailing: Function2<Composer, Int, Unit>?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        if (composer.skips(changed)) return
        listOfNotNull(header, title, subtitle, tag, trailing).forEach { it(composer, 0) }
    }

    /** A row of leading content, title, subtitle, tag and trailing content; shows nothing unless visible. */
    @JvmStatic
    fun textCell(
        modifier: Any?, title: String?, subtitle: String?, tag: String?, enabled: Boolean, selected: Boolean, checked: Boolean,
        pressed: Boolean, expanded: Boolean, visible: Boolean,
        leading: Function2<Composer, Int, Unit>?, trailing: Function2<Composer, Int, Unit>?, onClick: Function0<Unit>?,
        composer: Composer, changed: Int, defaults: Int, extra: Int,
    ) {
        if (composer.skips(changed) || !visible) return
        leading?.invoke(composer, 0)
        listOfNotNull(title, subtitle, tag).forEach(composer::emit)
        trailing?.invoke(composer, 0)
    }
}

object ComposableContentDraw {
    @JvmStatic
    fun draw(icon: Any?, composer: Composer, changed: Int) {
        if (composer.skips(changed)) return
        composer.emit(icon)
    }

    @JvmStatic
    fun drawContent(value: Any?, composer: UiComposer, changed: Int) = draw(value, composer, changed)

    /** A dialog of title, body and buttons, shown only while visible. */
    @JvmStatic
    fun drawDialog(
        modifier: Modifier2, title: Function2<UiComposer, Int, Unit>, body: Function2<UiComposer, Int, Unit>,
        buttons: Function2<UiComposer, Int, Unit>, cancelable: Boolean, visible: Boolean, interactionSource: ClickInteractionSource?,
        onDismiss: Function0<Unit>, composer: UiComposer, changed: Int, defaults: Int,
    ) {
        if (composer.skips(changed) || !visible) return
        title(composer, 0)
        body(composer, 0)
        buttons(composer, 0)
    }
}

/** A panel with a label over its content. */
object PanelRenderer {
    @JvmStatic
    fun render(enabled: Boolean, label: String?, selected: Boolean, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        if (composer.skips(changed)) return
        composer.emit(label)
        content(composer, 0)
    }
}

class ContentRenderer {
    fun render(enabled: Boolean, label: String?, selected: Boolean, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) =
        PanelRenderer.render(enabled, label, selected, content, composer, changed)
}

/** A title that runs onClick when clicked. */
class TitleRenderer {
    fun render(changed: Int, composer: Composer, label: String?, onClick: Function0<Unit>, enabled: Boolean) {
        if (composer.skips(changed)) return
        composer.emit(ClickableModifier.create(Modifier2, InteractionSource(), null, enabled, label, null, onClick))
    }
}

class ItemRenderer {
    fun render(
        icon: Any?, title: String?, subtitle: String?, enabled: Boolean, tag: String?, selected: Boolean, checked: Boolean,
        focused: Boolean, clipped: Boolean, expanded: Boolean,
        leading: Function2<Composer, Int, Unit>?, trailing: Function2<Composer, Int, Unit>?, onDismiss: Function0<Unit>?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        if (composer.skips(changed)) return
        leading?.invoke(composer, 0)
        listOfNotNull(icon, title, subtitle, tag).forEach(composer::emit)
        trailing?.invoke(composer, 0)
    }
}

class PromptText

class AnchorSpec

class AlignmentSpec

class LayoutSpec

/** A card of title and subtitle over its content and trailing content. */
object CardRenderer {
    @JvmStatic
    fun render(
        prompt: PromptText?, onStateChange: Function1<PromptText, Unit>?, onVisibilityChange: Function1<Boolean, Unit>?, mode: Int,
        anchor: AnchorSpec?, alignment: AlignmentSpec?, layoutSpec: LayoutSpec?, title: String?, subtitle: String?,
        enabled: Boolean, selected: Boolean, expanded: Boolean, onDismiss: Function0<Unit>?,
        content: Function2<Composer, Int, Unit>?, trailing: Function2<Composer, Int, Unit>?, clipped: Boolean, elevation: Int,
        shape: InteractionSource?, modifier: Modifier2?, composer: Composer, changed: Int, defaults: Int,
    ) {
        if (composer.skips(changed)) return
        listOfNotNull(title, subtitle).forEach(composer::emit)
        content?.invoke(composer, 0)
        trailing?.invoke(composer, 0)
    }
}

/** Where rectangles are filled; it keeps their colours in order. */
class DrawScope {
    @JvmField
    val filled = ArrayList<Long>()
}

object AnimationUtil {
    @JvmStatic
    fun drawRect(
        scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, style: Any?, colorFilter: Any?, blendMode: Int, defaults: Int,
    ) {
        scope.filled.add(color)
    }
}
