/*
 * Builds the pieces of the accessibility settings page: a header, a compliance entry, an action
 * button, intro, description and footer cards, a linked description text and a touch exploration
 * hint. Most pieces hand a title and a content lambda to SettingCard, which lays out an optional
 * title above a rounded background column and runs the content inside it. Each piece opens a
 * restart group and decides from its flag bits, plus a hasChanged check on any parameter, whether
 * it may skip. It then registers an update block that reruns it with the same arguments.
 */
package app.ui

import android.content.Context
import android.view.accessibility.AccessibilityManager
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import kotlin.jvm.internal.AwS153S0101000_18_I1
import kotlin.jvm.internal.AwS171S1100000_18_I1
import kotlin.jvm.internal.AwS36S1101000_18_I1
import kotlin.jvm.internal.AwS583S0100000_18_I1
import kotlin.jvm.internal.AwS59S0001000_18_I1
import uinode.ComposeUi

object A11ySettingsItems {

    /**
     * The header has no parameters to compare, so it skips only when flags are 0 and the composer
     * allows. Otherwise it renders a card with headerStyle as its content.
     */
    @JvmStatic
    fun ShowHeader(modifier: UiComposer, flags: Int) {
        val composer = modifier.beginRestartGroup(-1797823026)
        if (flags == 0 && composer.canSkip()) {
            composer.skipGroup()
        } else {
            val name = StringResources2.getString(2131847368, composer)
            // Passing 0x30 stops SettingCard from checking its content lambda for changes and
            // makes it treat that lambda as unchanged.
            SettingCard(name, A11yButtonStyles.headerStyle, composer, 0x30)
        }
        composer.finishRestartGroup()?.updateBlock = AwS59S0001000_18_I1(flags, 30)
    }

    /**
     * Shows the compliance card only when complianceLevel is above 0. At 0 or below, it registers
     * a restart block tagged 31 and returns without rendering.
     */
    @JvmStatic
    fun ShowComplianceItem(modifier: UiComposer, flags: Int) {
        val composer = modifier.beginRestartGroup(-2108807353)
        if (flags == 0 && composer.canSkip()) {
            composer.skipGroup()
        } else {
            val service = ComplianceServiceProvider.instance()
            if (service.complianceLevel() <= 0) {
                composer.finishRestartGroup()?.updateBlock = AwS59S0001000_18_I1(flags, 31)
                return
            } else {
                val name = StringResources2.getString(2131841046, composer)
                SettingCard(name, A11yButtonStyles.complianceStyle, composer, 0x30)
            }
        }
        composer.finishRestartGroup()?.updateBlock = AwS59S0001000_18_I1(flags, 32)
    }

    /**
     * Renders a surface in actionSurfaceColor. Its remembered content lambda captures the label
     * and the modifier lambda, and primaryStyle is passed as a further lambda argument.
     */
    @JvmStatic
    fun ShowActionButton(modifier: () -> Unit, composer: UiComposer, flags: Int) {
        val comp = composer.beginRestartGroup(-1226825406)
        var varIndex = flags
        if (flags and 6 == 0) {
            varIndex = flags or if (comp.hasChanged(modifier)) 4 else 2
        }
        // Flags 0 with the same modifier gives 2, and 2 and 3 is 2, so the body is skipped when
        // allowed. A new modifier gives 4, and 4 and 3 is 0, so the body renders.
        if (varIndex and 3 != 2 || !comp.canSkip()) {
            val label = StringResources2.getString(2131823486, comp)
            val colors = AppTheme.colors(comp).actionSurfaceColor
            SurfaceComposable.render(
                null,
                false,
                0L,
                colors,
                null,
                ComposableLambdaFactory.rememberLambda(-781936693, AwS171S1100000_18_I1(label, modifier, 12), comp),
                A11yButtonStyles.primaryStyle,
                null,
                comp,
                0x1B0000,
                0x97
            )
        } else {
            comp.skipGroup()
        }
        // The restart block captures flags and modifier, so a rerun passes the same arguments.
        comp.finishRestartGroup()?.updateBlock = AwS153S0101000_18_I1(flags, modifier, 137)
    }

    /**
     * Uses the same skip rule as ShowActionButton, keyed on the context; the card's content is a
     * remembered lambda that holds the context.
     */
    @JvmStatic
    fun ShowIntro(context: Context, composer: UiComposer, flags: Int) {
        val comp = composer.beginRestartGroup(-1234124338)
        var varIndex = flags
        if (flags and 6 == 0) {
            varIndex = flags or if (comp.hasChanged(context)) 4 else 2
        }
        if (varIndex and 3 != 2 || !comp.canSkip()) {
            val name = StringResources2.getString(2131847361, comp)
            SettingCard(name, ComposableLambdaFactory.rememberLambda(1336781519, AwS583S0100000_18_I1(context, 280), comp), comp, 0x30)
        } else {
            comp.skipGroup()
        }
        comp.finishRestartGroup()?.updateBlock = AwS153S0101000_18_I1(context, flags, 138)
    }

    /**
     * Renders part1 and part2, joined by one space, as body text. It then marks the part2 range
     * with the link color and a link annotation whose action is an AccessibilityFeedToolAction for
     * the context.
     */
    @JvmStatic
    fun ShowDescriptionWithLink(context: Context, composer: UiComposer, flags: Int) {
        val comp = composer.beginRestartGroup(-1357199704)
        var varIndex = flags
        if (flags and 6 == 0) {
            varIndex = flags or if (comp.hasChanged(context)) 4 else 2
        }
        if (varIndex and 3 != 2 || !comp.canSkip()) {
            val part1 = StringResources2.getString(2131847374, comp)
            val part2 = StringResources2.getString(2131847373, comp)
            val fullText = StringBuilderUtils.toStringAndRelease(
                StringBuilderUtils.acquire().append(part1).append(' ').append(part2)
            )
            comp.beginReplaceGroup(1401155913)
            val builder = AnnotatedStringBuilder()
            val pushedIdx = builder.pushSpanStyle(
                SpanStyleConfig(
                    AppTheme.colors(comp).bodyTextColor,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    65534
                )
            )
            // popStyle runs in finally, so the pushed body style is closed even if appending
            // throws, keeping push and pop balanced.
            try {
                builder.appendText(fullText)
            } finally {
                builder.popStyle(pushedIdx)
            }
            // 第二段文字带链接样式和点击动作
            val linkStart = fullText.indexOf(part2)
            // Example: part1 and part2 of length 4 each give a text of length 9, with linkStart 5
            // and linkEnd 9. If part2 also occurs inside part1, indexOf finds that earlier spot
            // instead.
            val linkEnd = fullText.indexOf(part2) + part2.length
            builder.addSpanStyle(
                SpanStyleConfig(
                    AppTheme.colors(comp).linkTextColor,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    65534
                ),
                linkStart,
                linkEnd
            )
            comp.beginReplaceGroup(-1633490746)
            val linkAction = comp.hasChanged(context)
            var action = comp.nextSlot()
            // There is one action per context: a new AccessibilityFeedToolAction is made only when
            // the context changed or the slot is empty.
            if (linkAction || action === ComposerEmpty.EMPTY) {
                action = AccessibilityFeedToolAction(context)
                comp.storeSlot(action)
            }
            val listener = action as LinkAction
            comp.closeGroup(false)
            // The link annotation covers exactly the range that got the link color span.
            builder.addLinkAnnotation(LinkSpan(part2, null, listener), linkStart, linkEnd)
            val richText = builder.build()
            // This closes the group opened with 1401155913; the inner handler group was already
            // closed above.
            comp.closeGroup(false)
            // The text is padded by 28 horizontally and 16 vertically.
            AppText.render(
                richText,
                PaddingHelper.padding(Modifier2.NONE, 28f, 16f, 28f, 16f),
                0L,
                AppTheme.typography(comp).bodyStyle,
                0L,
                0,
                0,
                false,
                0,
                null,
                null,
                comp,
                0,
                0,
                2036
            )
        } else {
            comp.skipGroup()
        }
        comp.finishRestartGroup()?.updateBlock = AwS153S0101000_18_I1(context, flags, 139)
    }

    /**
     * Follows the same pattern as ShowIntro, with a different title and a content lambda tagged
     * 281.
     */
    @JvmStatic
    fun ShowDescription(context: Context, composer: UiComposer, flags: Int) {
        val comp = composer.beginRestartGroup(-1773618016)
        var varIndex = flags
        if (flags and 6 == 0) {
            varIndex = flags or if (comp.hasChanged(context)) 4 else 2
        }
        if (varIndex and 3 != 2 || !comp.canSkip()) {
            val name = StringResources2.getString(2131847363, comp)
            SettingCard(name, ComposableLambdaFactory.rememberLambda(-1902359007, AwS583S0100000_18_I1(context, 281), comp), comp, 0x30)
        } else {
            comp.skipGroup()
        }
        comp.finishRestartGroup()?.updateBlock = AwS153S0101000_18_I1(context, flags, 140)
    }

    /**
     * The footer has no title: SettingCard receives null and flags 0x36, whose set 6 bits stop it
     * from comparing the title.
     */
    @JvmStatic
    fun ShowFooter(context: Context, composer: UiComposer, flags: Int) {
        val comp = composer.beginRestartGroup(472679419)
        var varIndex = flags
        if (flags and 6 == 0) {
            varIndex = flags or if (comp.hasChanged(context)) 4 else 2
        }
        if (varIndex and 3 != 2 || !comp.canSkip()) {
            SettingCard(null, ComposableLambdaFactory.rememberLambda(1306638652, AwS583S0100000_18_I1(context, 282), comp), comp, 0x36)
        } else {
            comp.skipGroup()
        }
        comp.finishRestartGroup()?.updateBlock = AwS153S0101000_18_I1(context, flags, 141)
    }

    /**
     * Shows the hint card only while the system AccessibilityManager reports touch exploration
     * enabled. Otherwise it registers a restart block tagged 142 and returns without drawing
     * anything.
     */
    @JvmStatic
    fun ShowTouchExplorationHint(context: Context, composer: UiComposer, flags: Int) {
        val comp = composer.beginRestartGroup(-474375431)
        var varIndex = flags
        if (flags and 6 == 0) {
            varIndex = flags or if (comp.hasChanged(context)) 4 else 2
        }
        if (varIndex and 3 != 2 || !comp.canSkip()) {
            val manager = ViewUtils.systemService(context, "accessibility") as AccessibilityManager
            if (!manager.isTouchExplorationEnabled) {
                comp.finishRestartGroup()?.updateBlock = AwS153S0101000_18_I1(context, flags, 142)
                return
            } else {
                val name = StringResources2.getString(2131847377, comp)
                SettingCard(name, A11yButtonStyles.touchExplorationStyle, comp, 0x30)
            }
        } else {
            comp.skipGroup()
        }
        comp.finishRestartGroup()?.updateBlock = AwS153S0101000_18_I1(context, flags, 143)
    }

    /**
     * Lays out two nested column nodes. The outer column has 12 horizontal padding and holds the
     * optional title, here named modifier. The inner column has a rounded 8 card background and 8
     * vertical padding, and it runs the content lambda, here named flags.
     */
    @JvmStatic
    fun SettingCard(modifier: String?, flags: Function2<UiComposer, Int, Unit>, scope: UiComposer, varIndex: Int) {
        val comp = scope.beginRestartGroup(1486041449)
        var intValue = varIndex
        if (varIndex and 6 == 0) {
            // hasChangedRef compares the nullable title; bit 4 means changed and bit 2 unchanged.
            intValue = varIndex or if (comp.hasChangedRef(modifier)) 4 else 2
        }
        // The calls in this object pass 0x30 or 0x36, which already hold bit 0x10, so this content
        // check does not run for them; bit 32 would mean changed and 16 unchanged.
        if (varIndex and 0x30 == 0) {
            intValue = intValue or if (comp.hasChanged(flags)) 32 else 16
        }
        // 参数未变化且可跳过时跳过重组
        if (intValue and 0x13 != 18 || !comp.canSkip()) {
            // Worked case: 0x30 with an unchanged title gives 0x32, and 0x32 and 0x13 is 18, so
            // the card may skip. A changed title gives 0x34, which masks to 0x10, so this branch
            // runs.
            val containerModifier = PaddingHelper.paddingWithDefaults(Modifier2.NONE, 12f, 0f, 12f, 0f, 10)
            val columnLayout1 = ColumnLayout.measurePolicy(ArrangementSpec.defaultVertical, AlignmentSpec.defaultHorizontal, comp, 0)
            val hash1: Int = ComposeKeyHelper.currentKeyHash(comp)
            val ctx1 = comp.currentLocals()
            val materialized1 = BoxLayout.materialize(comp, containerModifier)
            val factory1 = ComposeUi.ComposeNodeFactories.nodeConstructor
            // The applier must be an ApplierMarker; otherwise invalidApplier is called and a
            // NullPointerException is thrown before any node is begun.
            if (comp.nodeApplier !is ApplierMarker) {
                ComposeKeyHelper.invalidApplier()
                throw NullPointerException()
            }
            comp.beginNode()
            // A node is created only while inserting new content; on recomposition the existing
            // node is reused and only updated.
            if (comp.isInserting) {
                comp.createNode(factory1)
            } else {
                comp.reuseNode()
            }
            ComposeSetter.update(comp, columnLayout1, ComposeUi.ComposeNodeFactories.setMeasurePolicy)
            ComposeSetter.update(comp, ctx1, ComposeUi.ComposeNodeFactories.setLocals)
            val block1 = ComposeUi.ComposeNodeFactories.setKeyHash
            // The key hash is stored and applied to the node only on insertion or when it differs
            // from the stored value.
            if (comp.isInserting || comp.nextSlot() != hash1) {
                comp.storeSlot(hash1)
                comp.applyToNode(hash1, block1)
            }
            ComposeSetter.update(comp, materialized1, ComposeUi.ComposeNodeFactories.setModifier)
            comp.beginReplaceGroup(-1894444607)
            // A null title, as from ShowFooter, omits the title row. Otherwise the row receives
            // the title's change bits (intValue and 0xE) combined with 0x30.
            if (modifier != null) {
                TextItem2.render(modifier, true, false, false, null, comp, intValue and 0xE or 0x30, 28)
            }
            comp.closeGroup(false)
            val innerModifier = PaddingHelper.paddingWithDefaults(
                BackgroundModifier.background(Modifier2.NONE, AppTheme.colors(comp).cardBackgroundColor, CornerShapes.rounded(8f)),
                0f,
                8f,
                0f,
                8f,
                5
            )
            val columnLayout2 = ColumnLayout.measurePolicy(ArrangementSpec.defaultVertical, AlignmentSpec.defaultHorizontal, comp, 0)
            val hash2: Int = ComposeKeyHelper.currentKeyHash(comp)
            val ctx2 = comp.currentLocals()
            val materialized2 = BoxLayout.materialize(comp, innerModifier)
            if (comp.nodeApplier !is ApplierMarker) {
                ComposeKeyHelper.invalidApplier()
                throw NullPointerException()
            }
            comp.beginNode()
            if (comp.isInserting) {
                // The inner column reuses the outer column's node constructor.
                comp.createNode(factory1)
            } else {
                comp.reuseNode()
            }
            ComposeSetter.update(comp, columnLayout2, ComposeUi.ComposeNodeFactories.setMeasurePolicy)
            ComposeSetter.update(comp, ctx2, ComposeUi.ComposeNodeFactories.setLocals)
            if (comp.isInserting || comp.nextSlot() != hash2) {
                comp.storeSlot(hash2)
                comp.applyToNode(hash2, block1)
            }
            ComposeSetter.update(comp, materialized2, ComposeUi.ComposeNodeFactories.setModifier)
            // The content receives its lambda's change bits shifted down: for 0x32, shr 3 gives 6,
            // and 6 and 0xE stays 6.
            flags.invoke(comp, intValue shr 3 and 0xE)
            // These two closeGroup(true) calls end the inner node and then the outer one, matching
            // the two beginNode calls.
            comp.closeGroup(true)
            comp.closeGroup(true)
        } else {
            comp.skipGroup()
        }
        // The restart block keeps the caller's varIndex, not the computed intValue.
        comp.finishRestartGroup()?.updateBlock = AwS36S1101000_18_I1(modifier, varIndex, flags, 9)
    }
}
