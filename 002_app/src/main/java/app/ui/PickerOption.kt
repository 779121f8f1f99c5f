package app.ui

import kotlin.jvm.internal.AFwS182S0000000_18_I1

@Suppress("UNCHECKED_CAST")
fun PickerOption(
    visible: Boolean,
    selectable: Boolean,
    onClick: (() -> Unit)?,
    trailingText: String?,
    icon: TextIconSource?,
    title: String?,
    onIconClick: (() -> Unit)?,
    subtitle: String?,
    onSubtitleClick: (() -> Unit)?,
    trailingContent: (UiComposer, Int) -> Unit,
    composerArg: UiComposer,
    changed: Int,
    defaults: Int
) {
    var trailingTextValue = trailingText
    var subtitleValue = subtitle
    var iconClickAction = onIconClick
    var iconValue = icon
    var titleValue = title
    var clickAction = onClick
    var selectableValue = selectable
    val composer = composerArg.startRestartGroup(1860104108)
    var dirty: Int = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composer.changedBoolean(visible)) 4 else 2) or changed
    } else {
        changed
    }
    val selectableDefault = defaults and 2
    if (selectableDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedBoolean(selectable)) 32 else 16)
    }
    val clickDefault = defaults and 4
    if (clickDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
    }
    val trailingTextDefault = defaults and 8
    if (trailingTextDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(trailingText)) 2048 else 1024)
    }
    val iconDefault = defaults and 0x10
    if (iconDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        val iconChanged = if ((changed and 0x8000) == 0) composer.changed(icon) else composer.changedInstance(icon)
        dirty = dirty or (if (iconChanged) 16384 else 8192)
    }
    val titleDefault = defaults and 0x20
    if (titleDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changed(title)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if ((defaults and 0x40) == 0 && composer.changedInstance(onIconClick)) 1048576 else 524288)
    }
    val subtitleDefault = defaults and 0x80
    if (subtitleDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changed(subtitle)) 8388608 else 4194304)
    }
    val subtitleClickDefault = defaults and 0x100
    if (subtitleClickDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSubtitleClick)) 67108864 else 33554432)
    }
    if ((defaults and 0x200) != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.changedInstance(trailingContent)) 536870912 else 268435456)
    }
    var subtitleClickAction: (() -> Unit)?
    if ((dirty and 0x12492493) == 306783378 && composer.isSkipping()) {
        composer.skipToGroupEnd()
        subtitleClickAction = onSubtitleClick
    } else {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd()
            if ((defaults and 0x40) != 0) {
                dirty = dirty and 0x380000.inv()
            }
            subtitleClickAction = onSubtitleClick
        } else {
            if (selectableDefault != 0) {
                selectableValue = false
            }
            subtitleClickAction = null
            if (clickDefault != 0) {
                clickAction = null
            }
            if (trailingTextDefault != 0) {
                trailingTextValue = null
            }
            if (iconDefault != 0) {
                iconValue = null
            }
            if (titleDefault != 0) {
                titleValue = null
            }
            // The icon click falls back to the option's click
            if ((defaults and 0x40) != 0) {
                dirty = dirty and 0x380000.inv()
                iconClickAction = clickAction
            }
            if (subtitleDefault != 0) {
                subtitleValue = null
            }
            if (subtitleClickDefault == 0) {
                subtitleClickAction = onSubtitleClick
            }
        }
        composer.endDefaults()
        composer.startReplaceGroup(1849434622)
        var enterOffset = composer.rememberedValue()
        val empty = ComposerCompanion.EMPTY
        if (enterOffset === empty) {
            enterOffset = AFwS182S0000000_18_I1.`get$arr$`(304)
            composer.updateRememberedValue(enterOffset)
        }
        composer.end(false)
        val enter = Transitions.enterTransition(enterOffset as Function1<Any?, Any?>)
        composer.startReplaceGroup(1849434622)
        var exitOffset = composer.rememberedValue()
        if (exitOffset === empty) {
            exitOffset = AFwS182S0000000_18_I1.`get$arr$`(305)
            composer.updateRememberedValue(exitOffset)
        }
        composer.end(false)
        VisibilityAnimations.animatedVisibility(visible, null, enter,
            Transitions.exitTransition(exitOffset as Function1<Any?, Any?>), null,
            ComposableLambdas.rememberLambda(856370644,
                PickerOptionContent(selectableValue, clickAction, iconValue, iconClickAction, titleValue, subtitleValue,
                    subtitleClickAction, trailingTextValue, trailingContent),
                composer),
            composer, (dirty and 0xe) or 0x30d80, 18)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.onRecompose = PickerOptionRestart(visible, selectableValue, clickAction, trailingTextValue, iconValue,
            titleValue, iconClickAction, subtitleValue, subtitleClickAction, trailingContent, changed, defaults)
    }
}
