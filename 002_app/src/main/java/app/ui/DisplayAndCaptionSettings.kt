/*
 * Builds a display and caption settings screen from composable functions: one column holds the
 * language and subtitle rows, and a list section holds a header and five caption rows; an action
 * sheet and a clickable card are defined here too. Every function opens a restart group, folds its
 * arguments' change state into a dirty bitmask, skips its body when nothing changed and the
 * composer allows skipping, and finally registers an update block so it can rerun with the same
 * arguments. Rows that depend on the view model collect its DisplayAndCaptionState and emit only
 * when the matching show flag is true. The three caption rows each keep a remembered
 * MutableState<Boolean> seeded from CaptionSettings and share it between their click handler and
 * trailing content.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.trill.setting.compose.DisplayAndCaptionVM
import com.tiktok.ef.i18n.service.manager.I18nServiceApi
import kotlin.jvm.internal.AwS135S0201000_18_I1
import kotlin.jvm.internal.AwS153S0101000_18_I1
import kotlin.jvm.internal.AwS383S0200000_18_I1
import kotlin.jvm.internal.AwS445S0200000_18_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.jvm.internal.AwS583S0100000_18_I1
import kotlin.jvm.internal.AwS94S1000000_18_I1
import layout.BoxPolicies
import node.ComposeUi

/**
 * Shows a settings row whose trailing content is the current language name; only context is
 * tracked, so the change and skip logic uses just the low bits of i3.
 */
fun LanguageItem(context: Context, composer: Composer, i3: Int) {
    val impl = composer.startRestartGroup(1023290170)
    // Mask 6 is the caller's change state for context; when it is 0 the state is unknown, so
    // impl.changed decides, giving 4 for changed and 2 for unchanged. Example: i3 = 0 with an
    // unchanged context gives dirty = 2.
    val dirty = if ((i3 and 6) == 0) (if (impl.changed(context)) 4 else 2) or i3 else i3
    // dirty and 3 == 2 means bit 0 is clear and context is marked unchanged; dirty = 2 passes this
    // test and can skip, while dirty = 4 masks to 0 and the body runs.
    if ((dirty and 3) == 2 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        val api: I18nServiceApi? = pluggableSpi(I18nServiceApi::class.java)
        // A null from the service lookup or from getManagerService falls through to an empty
        // string rather than throwing.
        val textRange = api?.getManagerService()?.getCurrentLanguageName(context) ?: ""
        val title = context.getString(2131849327)
        val subtitle = context.getString(2131826931)
        impl.startReplaceGroup(5004770)
        val changed = impl.changed(context)
        var obj = impl.rememberedValue()
        // The handler is rebuilt when context changed or nothing is remembered yet (the
        // ComposerEmpty.empty sentinel), so it never keeps an old context; otherwise the same
        // instance is reused.
        if (changed || obj === ComposerEmpty.empty) {
            obj = AwS521S0100000_18_I1(context, 860)
            impl.updateRememberedValue(obj)
        }
        val onClick = obj as Function0<Unit>
        impl.endGroup(false)
        ComposeHelper2.settingsItem(null, title, 0, subtitle, false, false, null, false, null, false, null, false, false, null, null,
            null, null, null, onClick, null, null, null, null, false,
            ComposableLambdaFactory.rememberLambda(-152026885, AwS94S1000000_18_I1(textRange, 8), impl), impl, 0, 432, 24576, 16508917)
    }
    // Re-invokes this item when its scope is recomposed
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // Captures the original i3, not dirty, so the rerun works out the change bits again from
        // scratch.
        scope.updateBlock = AwS153S0101000_18_I1(context, i3, 75)
    }
}

/**
 * Tracks two arguments: context through the mask 6 slot (4 changed, 2 same) and viewModel through
 * the mask 0x30 slot (32 changed, 16 same).
 */
fun CaptionItem(context: Context, viewModel: DisplayAndCaptionVM, composer: Composer, i3: Int) {
    val impl = composer.startRestartGroup(1598391120)
    var dirty = if ((i3 and 6) == 0) (if (impl.changed(context)) 4 else 2) or i3 else i3
    if ((i3 and 0x30) == 0) {
        // Example: i3 = 0 with both arguments unchanged gives 2 or 16 = 0x12.
        dirty = dirty or (if (impl.changed(viewModel)) 32 else 16)
    }
    // Skip when neither argument changed
    if ((dirty and 0x13) == 0x12 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        // dirty shr 3 and 0xe moves viewModel's change bits into the first argument slot passed to
        // collectState; with dirty = 0x12 it yields 2. The cast requires the view model's state to
        // be a DisplayAndCaptionState.
        val state = ViewModelStates.collectState(viewModel, null, impl, dirty shr 3 and 0xe, 7).value as DisplayAndCaptionState
        impl.startReplaceGroup(1849434622)
        var obj = impl.rememberedValue()
        val empty = ComposerEmpty.empty
        // Created only when nothing is remembered, with no key, so later recompositions keep the
        // existing state and do not read CaptionSettings again.
        if (obj === empty) {
            obj = FlowKt.mutableStateOf(CaptionSettings.getInstance().captionEnabled())
            impl.updateRememberedValue(obj)
        }
        val enabled = obj as MutableState<Boolean>
        impl.endGroup(false)
        // The remembered state is set up before this check, so it stays in the slot table while
        // the row is hidden and keeps its value when showCaptionItem becomes true again.
        if (state.showCaptionItem) {
            val title = context.getString(2131839976)
            impl.startReplaceGroup(5004770)
            var clickObj = impl.rememberedValue()
            // Only the empty sentinel triggers creation; enabled is the same remembered object on
            // every pass, so no change check is needed here.
            if (clickObj === empty) {
                clickObj = AwS521S0100000_18_I1(enabled, 857)
                impl.updateRememberedValue(clickObj)
            }
            val onClick = clickObj as Function0<Unit>
            impl.endGroup(false)
            // enabled goes to both the click handler and the trailing lambda, so both act on one
            // state object.
            ComposeHelper2.settingsItem(null, title, 0, null, false, false, null, false, null, false, null, false, false, null, null,
                null, null, null, onClick, null, null, null, null, false,
                ComposableLambdaFactory.rememberLambda(1828103852, AwS583S0100000_18_I1(enabled, 196), impl), impl, 0, 100663728, 24576,
                16508925)
        }
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = AwS135S0201000_18_I1(context, viewModel, i3, 58)
    }
}

/**
 * Same shape as CaptionItem, but gated first by ExperimentFlags2 and seeded from
 * experimentCaptionEnabled.
 */
fun ExperimentCaptionItem(context: Context, viewModel: DisplayAndCaptionVM, composer: Composer, i3: Int) {
    val impl = composer.startRestartGroup(-1611408444)
    var dirty = if ((i3 and 6) == 0) (if (impl.changed(context)) 4 else 2) or i3 else i3
    if ((i3 and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(viewModel)) 32 else 16)
    }
    if ((dirty and 0x13) == 0x12 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        // With the flag off, the restart group is closed and the update block is set right here,
        // because the early return skips the closing code at the end; nothing is emitted and the
        // view model state is not collected.
        if (!ExperimentFlags2.isEnabled()) {
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = AwS135S0201000_18_I1(context, viewModel, i3, 59)
            }
            return
        }
        val state = ViewModelStates.collectState(viewModel, null, impl, dirty shr 3 and 0xe, 7).value as DisplayAndCaptionState
        impl.startReplaceGroup(1849434622)
        var obj = impl.rememberedValue()
        val empty = ComposerEmpty.empty
        if (obj === empty) {
            obj = FlowKt.mutableStateOf(CaptionSettings.getInstance().experimentCaptionEnabled())
            impl.updateRememberedValue(obj)
        }
        val enabled = obj as MutableState<Boolean>
        impl.endGroup(false)
        // The row needs both the experiment flag and showExperimentCaptionItem; either one false
        // leaves it out.
        if (state.showExperimentCaptionItem) {
            val title = context.getString(2131831325)
            val subtitle = context.getString(2131831341)
            impl.startReplaceGroup(5004770)
            var clickObj = impl.rememberedValue()
            if (clickObj === empty) {
                clickObj = AwS521S0100000_18_I1(enabled, 858)
                impl.updateRememberedValue(clickObj)
            }
            val onClick = clickObj as Function0<Unit>
            impl.endGroup(false)
            ComposeHelper2.settingsItem(null, title, 0, subtitle, false, false, null, false, null, false, null, false, false, null,
                null, null, null, null, onClick, null, null, null, null, false,
                ComposableLambdaFactory.rememberLambda(-680896431, AwS583S0100000_18_I1(enabled, 197), impl), impl, 0, 100663728, 24576,
                16508917)
        }
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = AwS135S0201000_18_I1(context, viewModel, i3, 60)
    }
}

/**
 * Same shape as CaptionItem, seeded from autoCaptionEnabled and shown when showAutoCaptionItem is
 * true.
 */
fun AutoCaptionItem(context: Context, viewModel: DisplayAndCaptionVM, composer: Composer, i3: Int) {
    val impl = composer.startRestartGroup(-1707047763)
    var dirty = if ((i3 and 6) == 0) (if (impl.changed(context)) 4 else 2) or i3 else i3
    if ((i3 and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(viewModel)) 32 else 16)
    }
    if ((dirty and 0x13) == 0x12 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        val state = ViewModelStates.collectState(viewModel, null, impl, dirty shr 3 and 0xe, 7).value as DisplayAndCaptionState
        impl.startReplaceGroup(1849434622)
        var obj = impl.rememberedValue()
        val empty = ComposerEmpty.empty
        if (obj === empty) {
            obj = FlowKt.mutableStateOf(CaptionSettings.getInstance().autoCaptionEnabled())
            impl.updateRememberedValue(obj)
        }
        val enabled = obj as MutableState<Boolean>
        impl.endGroup(false)
        if (state.showAutoCaptionItem) {
            val title = context.getString(2131829154)
            val subtitle = context.getString(2131839977)
            impl.startReplaceGroup(5004770)
            var clickObj = impl.rememberedValue()
            if (clickObj === empty) {
                clickObj = AwS521S0100000_18_I1(enabled, 859)
                impl.updateRememberedValue(clickObj)
            }
            val onClick = clickObj as Function0<Unit>
            impl.endGroup(false)
            ComposeHelper2.settingsItem(null, title, 0, subtitle, false, false, null, false, null, false, null, false, false, null,
                null, null, null, null, onClick, null, null, null, null, false,
                ComposableLambdaFactory.rememberLambda(-540705071, AwS583S0100000_18_I1(enabled, 198), impl), impl, 0, 100663728, 24576,
                16508917)
        }
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = AwS135S0201000_18_I1(context, viewModel, i3, 61)
    }
}

/**
 * Emits a padded box holding a card-styled column with the language row followed by the subtitle
 * row.
 */
fun DisplayAndCaptionColumn(context: Context, viewModel: DisplayAndCaptionVM, composer: Composer, i3: Int) {
    val impl = composer.startRestartGroup(-16341666)
    var dirty = if ((i3 and 6) == 0) (if (impl.changed(context)) 4 else 2) or i3 else i3
    if ((i3 and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(viewModel)) 32 else 16)
    }
    if ((dirty and 0x13) == 0x12 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        val base = UiModifier.base
        val f = 8f
        // Padding of 8 on start and end and none on top and bottom, around the whole box.
        val padded = PaddingHelper.padding(base, f, 0.0f, f, 0.0f, 10)
        val boxPolicy = BoxPolicies.boxMeasurePolicy(ContentAlignment.topStart, false)
        val keyHash = ComposeKeyHelper.currentKeyHash(impl)
        val localMap = impl.currentLocalMap()
        val boxModifier = BoxLayout.materializeModifier(impl, padded)
        val nodeFactory = ComposeUi.ComposeNodeFactories.nodeFactory
        // Checked before each startNode; any applier that is not an ApplierMarker leads to
        // ComposeKeyHelper.invalidApplier.
        if (impl.applier !is ApplierMarker) {
            ComposeKeyHelper.invalidApplier()
        }
        // Outer box node
        impl.startNode()
        // inserting is true the first time this position is composed, when a node is built from
        // nodeFactory; later passes reuse the existing node.
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        val measurePolicyUpdater = ComposeUi.ComposeNodeFactories.measurePolicyUpdater
        NodeUpdater.set(impl, boxPolicy, measurePolicyUpdater)
        val localsUpdater = ComposeUi.ComposeNodeFactories.localsUpdater
        NodeUpdater.set(impl, localMap, localsUpdater)
        val keyHashUpdater = ComposeUi.ComposeNodeFactories.keyHashUpdater
        // The key hash goes to the node only when inserting or when it differs from the remembered
        // value, so an unchanged hash costs no node update.
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            impl.updateRememberedValue(keyHash)
            impl.applyUpdate(keyHash, keyHashUpdater)
        }
        val modifierUpdater = ComposeUi.ComposeNodeFactories.modifierUpdater
        NodeUpdater.set(impl, boxModifier, modifierUpdater)
        val vertical = 6f
        // The background (theme color N2, rounded shape of 8) comes before the padding of 6 on top
        // and bottom, so the colored area includes that padding.
        val cardModifier = PaddingHelper.padding(
            ContentColorModifier.background(base, AppTheme.colors(impl).N2, DpValue.roundedShape(f)),
            0.0f, vertical, 0.0f, vertical, 5
        )
        val columnPolicy = ColumnLayout.measurePolicy(ContentColor.top, ContentAlignment.start, impl, 0)
        val keyHash2 = ComposeKeyHelper.currentKeyHash(impl)
        val localMap2 = impl.currentLocalMap()
        val columnModifier = BoxLayout.materializeModifier(impl, cardModifier)
        if (impl.applier !is ApplierMarker) {
            ComposeKeyHelper.invalidApplier()
        }
        // Inner column node
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, columnPolicy, measurePolicyUpdater)
        NodeUpdater.set(impl, localMap2, localsUpdater)
        if (impl.inserting || impl.rememberedValue() != keyHash2) {
            impl.updateRememberedValue(keyHash2)
            impl.applyUpdate(keyHash2, keyHashUpdater)
        }
        NodeUpdater.set(impl, columnModifier, modifierUpdater)
        // LanguageItem takes no view model, so only the context slot (dirty and 0xe) is forwarded;
        // SubtitleItem also gets the viewModel slot through 0x70. Example: dirty = 0x12 forwards 2
        // and 0x12.
        val contextFlags = dirty and 0xe
        LanguageItem(context, impl, contextFlags)
        SubtitleItem(context, viewModel, impl, dirty and 0x70 or contextFlags)
        // Closes the column node, then the box node, the reverse of the startNode order; each
        // endGroup(true) must pair with one startNode.
        impl.endGroup(true)
        impl.endGroup(true)
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = AwS135S0201000_18_I1(context, viewModel, i3, 62)
    }
}

/**
 * Shows a sheet through SheetHelper.show with a remembered item handler that captures both context
 * and viewModel.
 */
fun ActionSheet(context: Context, viewModel: DisplayAndCaptionVM, composer: Composer, i3: Int) {
    val impl = composer.startRestartGroup(1067539434)
    var dirty = if ((i3 and 6) == 0) (if (impl.changed(context)) 4 else 2) or i3 else i3
    if ((i3 and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(viewModel)) 32 else 16)
    }
    if ((dirty and 0x13) == 0x12 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        impl.startReplaceGroup(-1633490746)
        // Both arguments are checked because the handler captures both; a change in either
        // rebuilds it.
        val changed = impl.changed(context) or impl.changed(viewModel)
        var obj = impl.rememberedValue()
        if (changed || obj === ComposerEmpty.empty) {
            obj = AwS383S0200000_18_I1(context, viewModel, 105)
            impl.updateRememberedValue(obj)
        }
        val onItem = obj as Function1<Any?, Unit>
        impl.endGroup(false)
        // Only the item handler is supplied; the other arguments are null or false.
        SheetHelper.show(null, null, null, false, null, null, null, false, null, onItem, impl, 0, 511)
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = AwS135S0201000_18_I1(context, viewModel, i3, 63)
    }
}

/**
 * name is a Context despite its name; both name and onClick feed the change bits, and the card
 * takes theme color M2.
 */
fun ClickableCard(name: Context, onClick: Function0<Unit>, composer: Composer, i3: Int) {
    val impl = composer.startRestartGroup(1768298476)
    var dirty = if ((i3 and 6) == 0) (if (impl.changed(name)) 4 else 2) or i3 else i3
    if ((i3 and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(onClick)) 32 else 16)
    }
    if ((dirty and 0x13) == 0x12 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        // The first lambda captures name and onClick, the second only name; rememberLambda keeps
        // each one under its own key across recompositions.
        SurfaceComposable.card(
            null,
            false,
            0L,
            AppTheme.colors(impl).M2,
            null,
            ComposableLambdaFactory.rememberLambda(2027154307, AwS445S0200000_18_I1(name, onClick, 52), impl),
            ComposableLambdaFactory.rememberLambda(370148066, AwS583S0100000_18_I1(name, 199), impl),
            null,
            impl,
            1769472,
            151
        )
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // Captures i3, name and onClick so the rerun receives the same arguments.
        scope.updateBlock = AwS135S0201000_18_I1(i3, name, onClick, 64)
    }
}

/**
 * Shows an error dialog row when the state says so; its click handler comes from the state.
 */
fun ErrorDialogItem(context: Context, viewModel: DisplayAndCaptionVM, composer: Composer, i3: Int) {
    val impl = composer.startRestartGroup(-864328577)
    var dirty = if ((i3 and 6) == 0) (if (impl.changed(context)) 4 else 2) or i3 else i3
    if ((i3 and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(viewModel)) 32 else 16)
    }
    if ((dirty and 0x13) == 0x12 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        val state = ViewModelStates.collectState(viewModel, null, impl, dirty shr 3 and 0xe, 7).value as DisplayAndCaptionState
        if (state.showErrorDialogItem) {
            // state.onErrorDialogItemClick is passed as is, not remembered, so each new state
            // brings its own current handler.
            ComposeHelper2.settingsItem(null, context.getString(2131829170), 0, context.getString(2131829130), false, false, null,
                false, null, false, null, false, false, null, null, null, null, null, state.onErrorDialogItemClick, null, null,
                null, null, false, ComposableLambdaFactory.rememberLambda(-281032285, AwS583S0100000_18_I1(state, 200), impl), impl, 0, 432,
                24576, 16508917)
        }
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = AwS135S0201000_18_I1(context, viewModel, i3, 65)
    }
}

/**
 * Same shape as ErrorDialogItem, driven by showSubtitleItem and onSubtitleItemClick.
 */
fun SubtitleItem(context: Context, viewModel: DisplayAndCaptionVM, composer: Composer, i3: Int) {
    val impl = composer.startRestartGroup(-73147597)
    var dirty = if ((i3 and 6) == 0) (if (impl.changed(context)) 4 else 2) or i3 else i3
    if ((i3 and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(viewModel)) 32 else 16)
    }
    if ((dirty and 0x13) == 0x12 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        val state = ViewModelStates.collectState(viewModel, null, impl, dirty shr 3 and 0xe, 7).value as DisplayAndCaptionState
        if (state.showSubtitleItem) {
            // The whole state is captured by the trailing lambda, which is kept under a fixed key
            // by rememberLambda.
            ComposeHelper2.settingsItem(null, context.getString(2131837439), 0, context.getString(2131837440), false, false, null,
                false, null, false, null, false, false, null, null, null, null, null, state.onSubtitleItemClick, null, null,
                null, null, false, ComposableLambdaFactory.rememberLambda(-1381429673, AwS583S0100000_18_I1(state, 201), impl), impl, 0,
                432, 24576, 16508917)
        }
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = AwS135S0201000_18_I1(context, viewModel, i3, 66)
    }
}

/**
 * Shows the closed caption row when showClosedCaptionItem is true; the subtitle resource is chosen
 * per composition from global flags.
 */
fun ClosedCaptionItem(context: Context, viewModel: DisplayAndCaptionVM, composer: Composer, i3: Int) {
    val impl = composer.startRestartGroup(-586335962)
    var dirty = if ((i3 and 6) == 0) (if (impl.changed(context)) 4 else 2) or i3 else i3
    if ((i3 and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(viewModel)) 32 else 16)
    }
    if ((dirty and 0x13) == 0x12 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        val state = ViewModelStates.collectState(viewModel, null, impl, dirty shr 3 and 0xe, 7).value as DisplayAndCaptionState
        if (state.showClosedCaptionItem) {
            // Subtitle text depends on feature flags and region
            val subtitleRes = if (!FeatureFlagHelper.isEnabled() && !AppFlags.isFlagOn()) {
                if (RegionConfig.type == 2) 2131837443 else 2131848821
            } else {
                if (DeviceFlags.isEnabled()) 2131829153 else 2131829152
            }
            ComposeHelper2.settingsItem(null, context.getString(2131829125), 0,
                context.getString(subtitleRes), false, false, null, false, null, false, null, false,
                false, null, null, null, null, null, state.onClosedCaptionItemClick, null, null, null, null, false,
                ComposableLambdaFactory.rememberLambda(-1816951166, AwS583S0100000_18_I1(state, 202), impl), impl, 0, 432, 24576, 16508917)
        }
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = AwS135S0201000_18_I1(context, viewModel, i3, 67)
    }
}

/**
 * Emits the caption section: a box holding a column with an optional header and a card column that
 * contains the caption rows.
 */
fun DisplayAndCaptionList(context: Context, viewModel: DisplayAndCaptionVM, composer: Composer, i3: Int) {
    val impl = composer.startRestartGroup(-1284898696)
    var dirty = if ((i3 and 6) == 0) (if (impl.changed(context)) 4 else 2) or i3 else i3
    if ((i3 and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(viewModel)) 32 else 16)
    }
    if ((dirty and 0x13) == 0x12 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        val state = ViewModelStates.collectState(viewModel, null, impl, dirty shr 3 and 0xe, 7).value as DisplayAndCaptionState
        // When showCaptionSection is false, no nodes are emitted and none of the five rows is
        // composed, so their own show flags are not read.
        if (state.showCaptionSection) {
            val base = UiModifier.base
            val f = 8f
            val padded = PaddingHelper.padding(base, f, 0.0f, f, 0.0f, 10)
            val boxPolicy = BoxPolicies.boxMeasurePolicy(ContentAlignment.topStart, false)
            val keyHash = ComposeKeyHelper.currentKeyHash(impl)
            val localMap = impl.currentLocalMap()
            val boxModifier = BoxLayout.materializeModifier(impl, padded)
            val nodeFactory = ComposeUi.ComposeNodeFactories.nodeFactory
            if (impl.applier !is ApplierMarker) {
                ComposeKeyHelper.invalidApplier()
            }
            // Outer box node
            impl.startNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            val measurePolicyUpdater = ComposeUi.ComposeNodeFactories.measurePolicyUpdater
            NodeUpdater.set(impl, boxPolicy, measurePolicyUpdater)
            val localsUpdater = ComposeUi.ComposeNodeFactories.localsUpdater
            NodeUpdater.set(impl, localMap, localsUpdater)
            val keyHashUpdater = ComposeUi.ComposeNodeFactories.keyHashUpdater
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                impl.updateRememberedValue(keyHash)
                impl.applyUpdate(keyHash, keyHashUpdater)
            }
            val modifierUpdater = ComposeUi.ComposeNodeFactories.modifierUpdater
            NodeUpdater.set(impl, boxModifier, modifierUpdater)
            val top = ContentColor.top
            val start = ContentAlignment.start
            val columnPolicy = ColumnLayout.measurePolicy(top, start, impl, 0)
            val keyHash2 = ComposeKeyHelper.currentKeyHash(impl)
            val localMap2 = impl.currentLocalMap()
            // Unlike the card below, this column gets the plain base modifier with no padding or
            // background.
            val columnModifier = BoxLayout.materializeModifier(impl, base)
            if (impl.applier !is ApplierMarker) {
                ComposeKeyHelper.invalidApplier()
            }
            // Column holding the header and the card
            impl.startNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(impl, columnPolicy, measurePolicyUpdater)
            NodeUpdater.set(impl, localMap2, localsUpdater)
            if (impl.inserting || impl.rememberedValue() != keyHash2) {
                impl.updateRememberedValue(keyHash2)
                impl.applyUpdate(keyHash2, keyHashUpdater)
            }
            NodeUpdater.set(impl, columnModifier, modifierUpdater)
            // The replace group wraps the optional header, so the groups after it line up the same
            // way whether or not the header is shown.
            impl.startReplaceGroup(-2142201787)
            if (state.showCaptionHeader) {
                TextItem2.sectionHeader(context.getString(2131837442), true, false, false, null, impl, 48, 28)
            }
            impl.endGroup(false)
            // Same card styling as DisplayAndCaptionColumn: an N2 background with rounded corners
            // of 8, then padding of 6 on top and bottom.
            val background = ContentColorModifier.background(base, AppTheme.colors(impl).N2, DpValue.roundedShape(f))
            val vertical = 6f
            val cardModifier = PaddingHelper.padding(background, 0.0f, vertical, 0.0f, vertical, 5)
            val cardPolicy = ColumnLayout.measurePolicy(top, start, impl, 0)
            val keyHash3 = ComposeKeyHelper.currentKeyHash(impl)
            val localMap3 = impl.currentLocalMap()
            val cardMaterialized = BoxLayout.materializeModifier(impl, cardModifier)
            if (impl.applier !is ApplierMarker) {
                ComposeKeyHelper.invalidApplier()
            }
            // Card column holding the caption items
            impl.startNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(impl, cardPolicy, measurePolicyUpdater)
            NodeUpdater.set(impl, localMap3, localsUpdater)
            if (impl.inserting || impl.rememberedValue() != keyHash3) {
                impl.updateRememberedValue(keyHash3)
                impl.applyUpdate(keyHash3, keyHashUpdater)
            }
            NodeUpdater.set(impl, cardMaterialized, modifierUpdater)
            // Keeps both argument slots and hands the same bits to all five rows. Example: dirty =
            // 0x14 (context changed) forwards 0x14, and each row then masks to 0x10 and
            // recomposes.
            val changed = (dirty and 0xe) or (dirty and 0x70)
            // Rows are emitted into the card column in call order, and each row decides on its own
            // whether it shows.
            AutoCaptionItem(context, viewModel, impl, changed)
            CaptionItem(context, viewModel, impl, changed)
            ExperimentCaptionItem(context, viewModel, impl, changed)
            ClosedCaptionItem(context, viewModel, impl, changed)
            ErrorDialogItem(context, viewModel, impl, changed)
            // Three endGroup(true) calls close the card column, the outer column and the box,
            // matching the three startNode calls above.
            impl.endGroup(true)
            impl.endGroup(true)
            impl.endGroup(true)
        }
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = AwS135S0201000_18_I1(context, viewModel, i3, 68)
    }
}
