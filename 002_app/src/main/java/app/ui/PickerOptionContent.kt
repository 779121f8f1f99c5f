package app.ui

import androidx.compose.foundation.layout.c
import box.BoxPolicies
import kotlin.jvm.internal.AFwS139S0000000_18_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1
import node.UiNode

class PickerOptionContent(
    val selectable: Boolean,
    val onClick: (() -> Unit)?, val icon: TextIconSource?, val onIconClick: (() -> Unit)?,
    val title: String?, val subtitle: String?,
    val onSubtitleClick: (() -> Unit)?, val trailingText: String?,
    val trailingContent: (UiComposer, Int) -> Unit) : ArityLambda(3), TriFunction {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as UiComposer
        // Back press runs onClick while the option is selectable
        val enabled = selectable && onClick != null
        composer.startReplaceGroup(5004770)
        val onClickChanged = composer.changed(onClick)
        var backAction = composer.rememberedValue()
        if (onClickChanged || backAction === ComposerCompanion.EMPTY) {
            backAction = AwS521S0100000_18_I1(onClick, 997)
            composer.updateRememberedValue(backAction)
        }
        composer.endReplaceGroup()
        BackHandlers.backHandler(0, 0, composer, backAction as () -> Unit, enabled)

        val root = UiModifier.EMPTY
        val shellBackground = Backgrounds.background(
            c.LJ(root), AppTheme.colors(composer).containerColor, RectangleShapeHolder.SHAPE)
        composer.startReplaceGroup(1849434622)
        var noOpClick = composer.rememberedValue()
        val empty = ComposerCompanion.EMPTY
        if (noOpClick === empty) {
            noOpClick = AFwS139S0000000_18_I1.`get$arr$`(279)
            composer.updateRememberedValue(noOpClick)
        }
        composer.endReplaceGroup()
        val shellModifier = Clickables.clickable(shellBackground, false, null, null, noOpClick as () -> Unit, 7)

        // Row node holding the leading box and the filling trailing box
        val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, Alignments.TOP, composer, 0)
        val rowKeyHash = ComposablesSupport.currentCompositeKeyHash(composer)
        val rowLocals = composer.currentCompositionLocalMap()
        val rowModifier = ModifierMaterializer.materializeModifier(composer, shellModifier)
        val factory = UiNode.Ops.CONSTRUCTOR
        if (composer.currentApplier() !is NodeApplier) {
            ComposablesSupport.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.isInserting()) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = UiNode.Ops.SET_MEASURE_POLICY
        NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
        val setLocals = UiNode.Ops.SET_LOCALS
        NodeUpdater.set(composer, rowLocals, setLocals)
        val setKeyHash = UiNode.Ops.SET_KEY_HASH
        if (composer.isInserting() || composer.rememberedValue() != rowKeyHash) {
            composer.updateRememberedValue(rowKeyHash)
            composer.applyValue(rowKeyHash, setKeyHash)
        }
        val setModifier = UiNode.Ops.SET_MODIFIER
        NodeUpdater.set(composer, rowModifier, setModifier)
        val rowScope = RowScopeImpl.INSTANCE

        // Leading box with icon and texts
        val leadingModifier = Paddings.paddingSymmetric(c.LJII(c.LJI(root), 44.0f), 6.0f, 0.0f, 2)
        val topStart = Alignments.TOP_START
        val leadingPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
        val leadingKeyHash = ComposablesSupport.currentCompositeKeyHash(composer)
        val leadingLocals = composer.currentCompositionLocalMap()
        val leadingNodeModifier = ModifierMaterializer.materializeModifier(composer, leadingModifier)
        if (composer.currentApplier() !is NodeApplier) {
            ComposablesSupport.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.isInserting()) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, leadingPolicy, setMeasurePolicy)
        NodeUpdater.set(composer, leadingLocals, setLocals)
        if (composer.isInserting() || composer.rememberedValue() != leadingKeyHash) {
            composer.updateRememberedValue(leadingKeyHash)
            composer.applyValue(leadingKeyHash, setKeyHash)
        }
        NodeUpdater.set(composer, leadingNodeModifier, setModifier)
        val boxScope = BoxScopeImpl.INSTANCE

        composer.startReplaceGroup(-1951099240)
        if (icon != null) {
            val iconModifier = c.LJIILLIIL(root, 44.0f, 44.0f)
            val iconClickable = onIconClick != null
            composer.startReplaceGroup(5004770)
            val iconClickChanged = composer.changed(onIconClick)
            var iconAction = composer.rememberedValue()
            if (iconClickChanged || iconAction === empty) {
                iconAction = AwS521S0100000_18_I1(onIconClick, 998)
                composer.updateRememberedValue(iconAction)
            }
            composer.endReplaceGroup()
            AppIcons.icon(icon, "",
                boxScope.align(Clickables.clickable(iconModifier, iconClickable, null, null, iconAction as () -> Unit, 6),
                    Alignments.CENTER_START),
                AppTheme.colors(composer).contentColor, 24.0f, 24.0f, false, composer, 221232, 64)
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1951078140)
        if (title != null) {
            val titleBase = c.LIZJ(root, 1.0f)
            val titleClickable = onIconClick != null
            composer.startReplaceGroup(5004770)
            val titleClickChanged = composer.changed(onIconClick)
            var titleAction = composer.rememberedValue()
            if (titleClickChanged || titleAction === empty) {
                titleAction = AwS521S0100000_18_I1(onIconClick, 999)
                composer.updateRememberedValue(titleAction)
            }
            composer.endReplaceGroup()
            val titleModifier = boxScope.align(
                Paddings.paddingSymmetric(
                    c.LJIL(Clickables.clickable(titleBase, titleClickable, null, null, titleAction as () -> Unit, 6),
                        Alignments.START, 2),
                    8.0f, 0.0f, 2),
                Alignments.CENTER_START)
            val titleStyle = AppTheme.typography(composer).bodyStyle
            AppTexts.text(title, titleModifier, AppTheme.colors(composer).contentColor, titleStyle,
                0L, 0, 0, false, 0, null, composer, 0, 1008)
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1951054682)
        if (subtitle != null) {
            val subtitleBase = c.LIZJ(root, 1.0f)
            val subtitleClickable = onSubtitleClick != null
            composer.startReplaceGroup(5004770)
            val subtitleClickChanged = composer.changed(onSubtitleClick)
            var subtitleAction = composer.rememberedValue()
            if (subtitleClickChanged || subtitleAction === empty) {
                subtitleAction = AwS521S0100000_18_I1(onSubtitleClick, 1000)
                composer.updateRememberedValue(subtitleAction)
            }
            composer.endReplaceGroup()
            val subtitleModifier = boxScope.align(
                Paddings.paddingSymmetric(
                    c.LJIL(Clickables.clickable(subtitleBase, subtitleClickable, null, null, subtitleAction as () -> Unit, 6),
                        Alignments.START, 2),
                    8.0f, 0.0f, 2),
                Alignments.CENTER)
            val subtitleStyle = AppTheme.typography(composer).bodyStyle
            AppTexts.text(subtitle, subtitleModifier, AppTheme.colors(composer).contentColor, subtitleStyle,
                0L, 0, 0, false, 0, null, composer, 0, 1008)
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1951031537)
        if (trailingText != null) {
            val trailingModifier = boxScope.align(root, Alignments.CENTER_END)
            val trailingStyle = AppTheme.typography(composer).captionStyle
            AppTexts.text(trailingText, trailingModifier, AppTheme.colors(composer).contentColor, trailingStyle,
                0L, 0, 0, false, 0, null, composer, 0, 1008)
        }
        composer.endReplaceGroup()
        composer.endNode()

        // Box filling the remaining row width for the trailing content
        val fillModifier = c.LJI(rowScope.weight(root, 1.0f, true))
        val fillPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
        val fillKeyHash = ComposablesSupport.currentCompositeKeyHash(composer)
        val fillLocals = composer.currentCompositionLocalMap()
        val fillNodeModifier = ModifierMaterializer.materializeModifier(composer, fillModifier)
        if (composer.currentApplier() !is NodeApplier) {
            ComposablesSupport.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.isInserting()) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, fillPolicy, setMeasurePolicy)
        NodeUpdater.set(composer, fillLocals, setLocals)
        if (composer.isInserting() || composer.rememberedValue() != fillKeyHash) {
            composer.updateRememberedValue(fillKeyHash)
            composer.applyValue(fillKeyHash, setKeyHash)
        }
        NodeUpdater.set(composer, fillNodeModifier, setModifier)
        trailingContent.invoke(composer, 0)
        composer.endNode()
        composer.endNode()
        return Unit
    }
}
