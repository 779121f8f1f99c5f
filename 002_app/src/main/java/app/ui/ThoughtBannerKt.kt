@file:Suppress("UNCHECKED_CAST")

package app.ui

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.c
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtAggregatedModel
import kotlin.jvm.internal.AFwS139S0000000_18_I1
import kotlin.jvm.internal.AFwS182S0000000_18_I1
import kotlin.jvm.internal.AwS0S2302000_18_I1
import kotlin.jvm.internal.AwS153S0101000_18_I1
import kotlin.jvm.internal.AwS42S1000000_18_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1
import kotlin.jvm.internal.AwS583S0100000_18_I1
import kotlin.jvm.internal.AwS9S1102000_18_I1
import layout.BoxLayouts
import node.UiNode

// Left plus right shadow outset of the large bottom-left shadow preset.
@JvmField
val shadowOutsetSumDp: Float = run {
    val c = ShadowPreset.LEFT_BOTTOM_LARGE
    c.shadowOutsetLeftDp + c.shadowOutsetRightDp
}

fun ThoughtActionButton(
    onClick: () -> Unit,
    composer: UiComposer,
    changed: Int,
) {
    val impl = composer.startRestartGroup(65345407)
    // Bit flags recording which arguments changed since the last composition.
    val dirty = if ((changed and 6) == 0) (if (impl.changedInstance(onClick)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        val empty = UiModifier.EMPTY
        val boxModifier = c.LJ(empty)
        val measurePolicy = BoxLayouts.boxMeasurePolicy(Alignments.CENTER, false)
        val keyHash = CompositionUtils.currentKeyHash(impl)
        val locals = impl.currentCompositionLocalMap()
        val materialized = ModifierMaterializer.materialize(impl, boxModifier)
        val constructor = UiNode.Setters.CONSTRUCTOR
        if (impl.applier !is UiApplier) {
            CompositionUtils.invalidApplier()
            throw NullPointerException()
        }
        // Emits the layout node, reusing the existing one when recomposing.
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        Updater.set(impl, measurePolicy, UiNode.Setters.SET_MEASURE_POLICY)
        Updater.set(impl, locals, UiNode.Setters.SET_LOCALS)
        val setKeyHash = UiNode.Setters.SET_KEY_HASH
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            impl.updateRememberedValue(keyHash)
            impl.applyChange(keyHash, setKeyHash)
        }
        Updater.set(impl, materialized, UiNode.Setters.SET_MODIFIER)
        val text = StringResources.string(2131851898, impl)
        val textStyle = ThemeTokens.typography(impl).bodyStyle
        val textColor = ThemeTokens.colors(impl).secondaryText
        AppText.text(
            text, Paddings.paddingAll(Clickables.clickable(empty, false, null, null, onClick, 7), 16f), textColor,
            textStyle, 0L, 0, 0, false, 0, null, impl, 0, 1008,
        )
        impl.endGroup(true)
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = AwS153S0101000_18_I1(changed, onClick, 53)
    }
}

fun ThoughtTextAction(
    changed: Int,
    defaults: Int,
    composer: UiComposer,
    modifier: UiModifier,
    text: String,
) {
    var resolvedModifier = modifier
    val impl = composer.startRestartGroup(1575436307)
    var dirty: Int
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (impl.changed(text)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val modifierDefault = defaults and 2
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            resolvedModifier = UiModifier.EMPTY
        }
        val widthModifier = c.LJI(resolvedModifier)
        impl.startReplaceGroup(5004770)
        val textChanged = (dirty and 0xe) == 4
        var factory = impl.rememberedValue()
        // The view factory is rebuilt only when the text changes.
        if (textChanged || factory == ComposerConstants.EMPTY) {
            factory = AwS42S1000000_18_I1(text, 30)
            impl.updateRememberedValue(factory)
        }
        val factoryFn = factory as Function1<Any?, Any?>
        impl.endGroup(false)
        impl.startReplaceGroup(1849434622)
        var update = impl.rememberedValue()
        if (update == ComposerConstants.EMPTY) {
            update = AFwS182S0000000_18_I1.`get$arr$`(324)
            impl.updateRememberedValue(update)
        }
        val updateFn = update as Function1<Any?, Unit>
        impl.endGroup(false)
        EmbeddedView.show(384, 0, impl, widthModifier, factoryFn, updateFn)
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = AwS9S1102000_18_I1(changed, defaults, resolvedModifier, text, 5)
    }
}

fun ThoughtBanner(
    message: String,
    buttonText: String,
    onCardClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: UiModifier,
    composer: UiComposer,
    changed: Int,
    defaults: Int,
) {
    var resolvedModifier = modifier
    val impl = composer.startRestartGroup(-1186896965)
    var dirty: Int
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (impl.changed(message)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(buttonText)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changedInstance(onCardClick)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changedInstance(onCloseClick)) 2048 else 1024)
    }
    val modifierDefault = defaults and 0x10
    if (modifierDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.changed(modifier)) 16384 else 8192)
    }
    if ((dirty and 0x2493) == 9362 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            resolvedModifier = UiModifier.EMPTY
        }
        val latestOnCloseClick = States.rememberUpdated(onCloseClick, impl)
        val widthModifier = c.LJI(resolvedModifier)
        val effectiveWidth = 20.0f - shadowOutsetSumDp
        val rowModifier = Paddings.paddingSelected(
            widthModifier, 20.0f, 8f, if (effectiveWidth < 0.0f) 0.0f else effectiveWidth, 24,
        )
        val verticalAlignment = Alignments.CENTER_VERTICALLY
        val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.HORIZONTAL_START, verticalAlignment, impl, 54)
        val keyHash = CompositionUtils.currentKeyHash(impl)
        val locals = impl.currentCompositionLocalMap()
        val materialized = ModifierMaterializer.materialize(impl, rowModifier)
        val constructor = UiNode.Setters.CONSTRUCTOR
        if (impl.applier !is UiApplier) {
            CompositionUtils.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        Updater.set(impl, measurePolicy, UiNode.Setters.SET_MEASURE_POLICY)
        Updater.set(impl, locals, UiNode.Setters.SET_LOCALS)
        val setKeyHash = UiNode.Setters.SET_KEY_HASH
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            impl.updateRememberedValue(keyHash)
            impl.applyChange(keyHash, setKeyHash)
        }
        Updater.set(impl, materialized, UiNode.Setters.SET_MODIFIER)
        val rowScope = RowScopeImpl.INSTANCE
        val messageText = TextValue(message)
        val textStyle = BannerTextStyle.PRIMARY
        val emptyModifier = UiModifier.EMPTY
        val messageModifier = c.LJIILL(emptyModifier, 56f)
        impl.startReplaceGroup(1849434622)
        var source = impl.rememberedValue()
        val emptySlot = ComposerConstants.EMPTY
        if (source == emptySlot) {
            source = InteractionSourceImpl()
            impl.updateRememberedValue(source)
        }
        val interactionSource = source as InteractionSource
        impl.endGroup(false)
        StyledText.draw(
            messageText, null,
            Clickables.clickableWithSource(messageModifier, interactionSource, null, true, null, null, onCardClick),
            textStyle, null, false, null, impl, 48, 112,
        )
        val buttonModifier = Paddings.paddingEach(rowScope.weight(emptyModifier, 1.0f, true), 4f, 0.0f, 0.0f, 0.0f, 14)
        impl.startReplaceGroup(5004770)
        val closeChanged = impl.changed(latestOnCloseClick)
        var handler = impl.rememberedValue()
        if (closeChanged || handler == emptySlot) {
            handler = BannerTapHandler(latestOnCloseClick)
            impl.updateRememberedValue(handler)
        }
        val tapHandler = handler as PointerInputEventHandler
        impl.endGroup(false)
        val tappableModifier = PointerInputs.pointerInput(buttonModifier, Unit, tapHandler)
        impl.startReplaceGroup(5004770)
        val closeChangedForSemantics = impl.changed(latestOnCloseClick)
        var semanticsBlock = impl.rememberedValue()
        if (closeChangedForSemantics || semanticsBlock == emptySlot) {
            semanticsBlock = AwS552S0100000_18_I1(latestOnCloseClick, 559)
            impl.updateRememberedValue(semanticsBlock)
        }
        val semanticsFn = semanticsBlock as Function1<Any?, Unit>
        impl.endGroup(false)
        ThoughtTextAction(
            (dirty shr 3) and 0xe, 0, impl, Semantics.semantics(tappableModifier, false, semanticsFn), buttonText,
        )
        impl.endGroup(true)
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = AwS0S2302000_18_I1(message, buttonText, onCardClick, onCloseClick, resolvedModifier, changed, defaults, 0)
    }
}

fun ThoughtList(
    window: ImmutableItems<ThoughtAggregatedModel>,
    loading: Boolean,
    onVisible: () -> Unit,
    onThoughtClick: (ThoughtAggregatedModel) -> Unit,
    onAuthorClick: (ThoughtAggregatedModel) -> Unit,
    onLikeClick: (ThoughtAggregatedModel) -> Unit,
    onCommentClick: (ThoughtAggregatedModel) -> Unit,
    onLikeAnchor: (LikeAnchor) -> Unit,
    onThoughtShown: (ThoughtAggregatedModel) -> Unit,
    onVisibleItemsChange: (List<ThoughtAggregatedModel>) -> Unit,
    bottomPadding: Float,
    onScrollStateChange: (Boolean) -> Unit,
    onItemEvent: ((ThoughtAggregatedModel, ItemEvent) -> Unit)?,
    currentIdProvider: () -> String,
    composer: UiComposer,
    changed: Int,
    changed1: Int,
) {
    val impl = composer.startRestartGroup(-456726901)
    var dirty = if ((changed and 6) == 0) {
        (if (impl.changedInstance(window)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changedBoolean(loading)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changedInstance(onVisible)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changedInstance(onThoughtClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.changedInstance(onAuthorClick)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (impl.changedInstance(onLikeClick)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (impl.changedInstance(onCommentClick)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (impl.changedInstance(onLikeAnchor)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (impl.changedInstance(onThoughtShown)) 67108864 else 33554432)
    }
    if ((0x30000000 and changed) == 0) {
        dirty = dirty or (if (impl.changedInstance(onVisibleItemsChange)) 536870912 else 268435456)
    }
    var dirty1 = if ((changed1 and 6) == 0) {
        changed1 or (if (impl.changedFloat(bottomPadding)) 4 else 2)
    } else {
        changed1
    }
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (impl.changedInstance(onScrollStateChange)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (impl.changedInstance(onItemEvent)) 256 else 128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (impl.changedInstance(currentIdProvider)) 2048 else 1024)
    }
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x493) == 1170 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        val listState = ListStates.rememberListState(0, 0, impl, 0, 3)
        val latestOnVisible = States.rememberUpdated(onVisible, impl)
        val latestOnScrollStateChange = States.rememberUpdated(onScrollStateChange, impl)
        val latestOnVisibleItemsChange = States.rememberUpdated(onVisibleItemsChange, impl)
        impl.startReplaceGroup(1849434622)
        var flagValue = impl.rememberedValue()
        val emptySlot = ComposerConstants.EMPTY
        if (flagValue == emptySlot) {
            flagValue = States.derived(AwS521S0100000_18_I1(listState, 685))
            impl.updateRememberedValue(flagValue)
        }
        val listFlag = flagValue as StateValue<Any?>
        impl.endGroup(false)
        val listFlagNow = listFlag.value as Boolean
        impl.startReplaceGroup(-1633490746)
        val onVisibleChanged = impl.changed(latestOnVisible)
        var flagEffect = impl.rememberedValue()
        if (onVisibleChanged || flagEffect == emptySlot) {
            flagEffect = ListFlagEffect(listFlag, latestOnVisible, null)
            impl.updateRememberedValue(flagEffect)
        }
        val flagEffectFn = flagEffect as Function2<Any?, Any?, Any?>
        impl.endGroup(false)
        Effects.launchedEffect(listFlagNow, flagEffectFn, impl)
        impl.startReplaceGroup(-1633490746)
        val scrollKeysChanged = impl.changed(listState) or impl.changed(latestOnScrollStateChange)
        var scrollEffect = impl.rememberedValue()
        if (scrollKeysChanged || scrollEffect == emptySlot) {
            scrollEffect = ScrollStateEffect(listState, latestOnScrollStateChange, null)
            impl.updateRememberedValue(scrollEffect)
        }
        val scrollEffectFn = scrollEffect as Function2<Any?, Any?, Any?>
        impl.endGroup(false)
        Effects.launchedEffect(listState, scrollEffectFn, impl)
        impl.startReplaceGroup(-1746271574)
        val visibleKeysChanged = impl.changed(listState) or impl.changedInstance(window) or
            impl.changed(latestOnVisibleItemsChange)
        var visibleEffect = impl.rememberedValue()
        if (visibleKeysChanged || visibleEffect == emptySlot) {
            visibleEffect = VisibleItemsEffect(listState, window, latestOnVisibleItemsChange, null)
            impl.updateRememberedValue(visibleEffect)
        }
        val visibleEffectFn = visibleEffect as Function2<Any?, Any?, Any?>
        impl.endGroup(false)
        Effects.launchedEffectForKeys(listState, window, visibleEffectFn, impl)
        val listModifier = c.LJ(UiModifier.EMPTY)
        val contentPadding = Paddings.paddingValues(0.0f, 0f, 0.0f, bottomPadding, 5)
        impl.startReplaceGroup(-1224400529)
        // The item content is rebuilt when any of the arguments it captures changed.
        val contentChanged = ((dirty and 0xe000000) == 67108864) or
            (impl.changedInstance(window) or ((dirty and 0x70) == 32) or ((dirty and 0x1c00) == 2048) or
                ((0xe000 and dirty) == 16384) or ((0x70000 and dirty) == 131072) or
                ((0x380000 and dirty) == 1048576) or ((0x1c00000 and dirty) == 8388608)) or
            ((dirty1 and 0x380) == 256) or ((dirty1 and 0x1c00) == 2048)
        var content = impl.rememberedValue()
        if (contentChanged || content == emptySlot) {
            content = ThoughtListContent(
                window, loading, onThoughtClick, onAuthorClick, onLikeClick, onCommentClick, onLikeAnchor,
                onThoughtShown, onItemEvent, currentIdProvider,
            )
            impl.updateRememberedValue(content)
        }
        val contentFn = content as Function1<Any?, Unit>
        impl.endGroup(false)
        LazyLists.column(listModifier, listState, contentPadding, false, null, null, null, false, null, contentFn, impl, 6, 504)
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = ThoughtListRestart(
            window, loading, onVisible, onThoughtClick, onAuthorClick, onLikeClick, onCommentClick, onLikeAnchor,
            onThoughtShown, onVisibleItemsChange, bottomPadding, onScrollStateChange, onItemEvent, currentIdProvider,
            changed, changed1,
        )
    }
}

fun ThoughtPanel(
    thoughtUiState: ThoughtUiState,
    commentText: String,
    replyingToSecUid: String,
    isPublishing: Boolean,
    onDismiss: () -> Unit,
    onCommentTextChange: () -> Unit,
    onPublish: () -> Unit,
    onVisible: () -> Unit,
    onThoughtClick: (ThoughtAggregatedModel) -> Unit,
    onAuthorClick: (ThoughtAggregatedModel) -> Unit,
    onLikeClick: (ThoughtAggregatedModel) -> Unit,
    onCommentClick: (ThoughtAggregatedModel) -> Unit,
    onThoughtShown: (ThoughtAggregatedModel) -> Unit,
    onVisibleItemsChange: (List<ThoughtAggregatedModel>) -> Unit,
    onBannerClose: () -> Unit,
    onBannerClick: () -> Unit,
    onPanelShown: () -> Unit,
    onScrollStateChange: (Boolean) -> Unit,
    onItemEvent: ((ThoughtAggregatedModel, ItemEvent) -> Unit)?,
    currentIdProvider: () -> String,
    composer: UiComposer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    var resolvedScrollStateChange = onScrollStateChange
    var resolvedItemEvent = onItemEvent
    var resolvedIdProvider = currentIdProvider
    val impl = composer.startRestartGroup(2025411822)
    var dirty: Int
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (impl.changedInstance(thoughtUiState)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(commentText)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(replyingToSecUid)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changedBoolean(isPublishing)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.changedInstance(onDismiss)) 16384 else 8192)
    }
    if ((defaults and 0x20) != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (impl.changedInstance(onCommentTextChange)) 131072 else 65536)
    }
    if ((defaults and 0x40) != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (impl.changedInstance(onPublish)) 1048576 else 524288)
    }
    if ((defaults and 0x80) != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (impl.changedInstance(onVisible)) 8388608 else 4194304)
    }
    if ((defaults and 0x100) != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (impl.changedInstance(onThoughtClick)) 67108864 else 33554432)
    }
    if ((defaults and 0x200) != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (impl.changedInstance(onAuthorClick)) 536870912 else 268435456)
    }
    var dirty1: Int
    if ((defaults and 0x400) != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (impl.changedInstance(onLikeClick)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    if ((defaults and 0x800) != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (impl.changedInstance(onCommentClick)) 32 else 16)
    }
    if ((defaults and 0x1000) != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (!impl.changedInstance(onThoughtShown)) 128 else 256)
    }
    if ((defaults and 0x2000) != 0) {
        dirty1 = dirty1 or 0xc00
    } else if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (!impl.changedInstance(onVisibleItemsChange)) 1024 else 2048)
    }
    if ((defaults and 0x4000) != 0) {
        dirty1 = dirty1 or 0x6000
    } else if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (!impl.changedInstance(onBannerClose)) 8192 else 16384)
    }
    if ((0x8000 and defaults) != 0) {
        dirty1 = dirty1 or 0x30000
    } else if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if (impl.changedInstance(onBannerClick)) 131072 else 65536)
    }
    if ((defaults and 0x10000) != 0) {
        dirty1 = dirty1 or 0x180000
    } else if ((changed1 and 0x180000) == 0) {
        dirty1 = dirty1 or (if (impl.changedInstance(onPanelShown)) 1048576 else 524288)
    }
    val scrollStateDefault = defaults and 0x20000
    if (scrollStateDefault != 0) {
        dirty1 = dirty1 or 0xc00000
    } else if ((changed1 and 0xc00000) == 0) {
        dirty1 = dirty1 or (if (impl.changedInstance(onScrollStateChange)) 8388608 else 4194304)
    }
    val itemEventDefault = defaults and 0x40000
    if (itemEventDefault != 0) {
        dirty1 = dirty1 or 0x6000000
    } else if ((changed1 and 0x6000000) == 0) {
        dirty1 = dirty1 or (if (impl.changedInstance(onItemEvent)) 67108864 else 33554432)
    }
    val idProviderDefault = defaults and 0x80000
    if (idProviderDefault != 0) {
        dirty1 = dirty1 or 0x30000000
    } else if ((changed1 and 0x30000000) == 0) {
        dirty1 = dirty1 or (if (impl.changedInstance(currentIdProvider)) 536870912 else 268435456)
    }
    if ((dirty and 0x12492493) == 306783378 && (0x12492493 and dirty1) == 306783378 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        if (scrollStateDefault != 0) {
            impl.startReplaceGroup(1849434622)
            var defaultScrollCallback = impl.rememberedValue()
            if (defaultScrollCallback == ComposerConstants.EMPTY) {
                defaultScrollCallback = AFwS182S0000000_18_I1.`get$arr$`(180)
                impl.updateRememberedValue(defaultScrollCallback)
            }
            resolvedScrollStateChange = defaultScrollCallback as (Boolean) -> Unit
            impl.endGroup(false)
        }
        if (itemEventDefault != 0) {
            resolvedItemEvent = null
        }
        if (idProviderDefault != 0) {
            impl.startReplaceGroup(1849434622)
            var defaultIdProvider = impl.rememberedValue()
            if (defaultIdProvider == ComposerConstants.EMPTY) {
                defaultIdProvider = AFwS139S0000000_18_I1.`get$arr$`(180)
                impl.updateRememberedValue(defaultIdProvider)
            }
            resolvedIdProvider = defaultIdProvider as () -> String
            impl.endGroup(false)
        }
        val background = ThemeTokens.colors(impl).backgroundColor
        val transparentBackground = ColorValue.withAlpha(background, 0.0f)
        val likeAnimation = LikeAnimations.rememberComposition(AnimationAsset.LIKE_HAND, impl)
        impl.startReplaceGroup(1849434622)
        var anchorValue = impl.rememberedValue()
        val emptySlot = ComposerConstants.EMPTY
        if (anchorValue == emptySlot) {
            anchorValue = States.mutable(null)
            impl.updateRememberedValue(anchorValue)
        }
        val likeAnchorState = anchorValue as MutableValue<Any?>
        impl.endGroup(false)
        impl.startReplaceGroup(1849434622)
        var boundsValue = impl.rememberedValue()
        if (boundsValue == emptySlot) {
            boundsValue = States.mutable(null)
            impl.updateRememberedValue(boundsValue)
        }
        val overlayBoundsState = boundsValue as MutableValue<Any?>
        impl.endGroup(false)
        impl.startReplaceGroup(1849434622)
        var startTimeValue = impl.rememberedValue()
        if (startTimeValue == emptySlot) {
            startTimeValue = States.mutable(0L)
            impl.updateRememberedValue(startTimeValue)
        }
        val likeStartTimeState = startTimeValue as MutableValue<Any?>
        impl.endGroup(false)
        impl.startReplaceGroup(1849434622)
        var heightValue = impl.rememberedValue()
        if (heightValue == emptySlot) {
            heightValue = IntStates.mutableInt(0)
            impl.updateRememberedValue(heightValue)
        }
        val bannerHeightState = heightValue as MutableIntValue
        impl.endGroup(false)
        val bannerHeightDp = (impl.consume(Locals.DENSITY) as ScreenDensity).toDp(bannerHeightState.intValue())
        val fadeHeight = 24f
        val overlap = DpValue(bannerHeightDp - fadeHeight)
        val zero = DpValue(0f)
        // Banner height minus the fade, never below zero.
        val fadeOffset = (if (overlap.compareTo(zero) < 0) zero else overlap).value
        val shiftedFlags = dirty1 shr 18
        val latestOnPanelShown = States.rememberUpdated(onPanelShown, impl)
        val emptyModifier = UiModifier.EMPTY
        val rootModifier = Backgrounds.background(c.LJ(emptyModifier), background, Shapes.RECTANGLE)
        val topAlignment = Alignments.TOP
        val rootPolicy = BoxLayouts.boxMeasurePolicy(topAlignment, false)
        val rootKeyHash = CompositionUtils.currentKeyHash(impl)
        val rootLocals = impl.currentCompositionLocalMap()
        val rootMaterialized = ModifierMaterializer.materialize(impl, rootModifier)
        val constructor = UiNode.Setters.CONSTRUCTOR
        if (impl.applier !is UiApplier) {
            CompositionUtils.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = UiNode.Setters.SET_MEASURE_POLICY
        Updater.set(impl, rootPolicy, setMeasurePolicy)
        val setLocals = UiNode.Setters.SET_LOCALS
        Updater.set(impl, rootLocals, setLocals)
        val setKeyHash = UiNode.Setters.SET_KEY_HASH
        if (impl.inserting || impl.rememberedValue() != rootKeyHash) {
            impl.updateRememberedValue(rootKeyHash)
            impl.applyChange(rootKeyHash, setKeyHash)
        }
        val setModifier = UiNode.Setters.SET_MODIFIER
        Updater.set(impl, rootMaterialized, setModifier)
        val boxScope = BoxScopeImpl.INSTANCE
        val element: FillElement = c.LIZJ
        val columnModifier = ElementModifiers.from(element)
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.VERTICAL_TOP, Alignments.START, impl, 0)
        val columnKeyHash = CompositionUtils.currentKeyHash(impl)
        val columnLocals = impl.currentCompositionLocalMap()
        val columnMaterialized = ModifierMaterializer.materialize(impl, columnModifier)
        if (impl.applier !is UiApplier) {
            CompositionUtils.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        Updater.set(impl, columnPolicy, setMeasurePolicy)
        Updater.set(impl, columnLocals, setLocals)
        if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
            impl.updateRememberedValue(columnKeyHash)
            impl.applyChange(columnKeyHash, setKeyHash)
        }
        Updater.set(impl, columnMaterialized, setModifier)
        val columnScope = ColumnScopeImpl.INSTANCE
        TopBars.bar(
            c.LJI(emptyModifier), false, 0L, background, null,
            ComposableLambdas.remember(-1624633221, AwS583S0100000_18_I1(onDismiss, 135), impl), PanelSlots.CENTER,
            ComposableLambdas.remember(-676677379, AwS583S0100000_18_I1(onCommentTextChange, 136), impl), impl,
            14352390, 22,
        )
        val contentModifier = columnScope.weight(c.LJI(emptyModifier), 1.0f, true)
        val contentPolicy = BoxLayouts.boxMeasurePolicy(topAlignment, false)
        val contentKeyHash = CompositionUtils.currentKeyHash(impl)
        val contentLocals = impl.currentCompositionLocalMap()
        val contentMaterialized = ModifierMaterializer.materialize(impl, contentModifier)
        if (impl.applier !is UiApplier) {
            CompositionUtils.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        Updater.set(impl, contentPolicy, setMeasurePolicy)
        Updater.set(impl, contentLocals, setLocals)
        if (impl.inserting || impl.rememberedValue() != contentKeyHash) {
            impl.updateRememberedValue(contentKeyHash)
            impl.applyChange(contentKeyHash, setKeyHash)
        }
        Updater.set(impl, contentMaterialized, setModifier)
        if (thoughtUiState.hasLoaded && thoughtUiState.thoughts.isEmpty()) {
            impl.startReplaceGroup(282469445)
            ThoughtActionButton(onPublish, impl, (dirty shr 18) and 0xe)
            impl.endGroup(false)
        } else {
            impl.startReplaceGroup(282610774)
            val thoughts: List<ThoughtAggregatedModel> = thoughtUiState.thoughts
            impl.startReplaceGroup(5004770)
            val thoughtsChanged = impl.changed(thoughts)
            var items = impl.rememberedValue()
            if (thoughtsChanged || items == emptySlot) {
                items = ImmutableLists.toImmutable(thoughtUiState.thoughts)
                impl.updateRememberedValue(items)
            }
            val immutableThoughts = items as ImmutableItems<ThoughtAggregatedModel>
            impl.endGroup(false)
            impl.startReplaceGroup(-1224400529)
            val likeAnimationChanged = impl.changed(likeAnimation)
            var trigger = impl.rememberedValue()
            if (likeAnimationChanged || trigger == emptySlot) {
                trigger = LikeAnimationTrigger(likeAnimation, likeAnchorState, overlayBoundsState, likeStartTimeState)
                impl.updateRememberedValue(trigger)
            }
            val likeTrigger = trigger as FunctionRef
            impl.endGroup(false)
            val onLikeAnchor = likeTrigger as (LikeAnchor) -> Unit
            val heightDp = DpValue(bannerHeightDp)
            val minPadding = DpValue(fadeHeight)
            // List bottom padding: banner height, but at least the fade height.
            val listBottomPadding = (if (heightDp.compareTo(minPadding) < 0) minPadding else heightDp).value
            val shiftedDirty = dirty shr 15
            val shiftedDirty1 = dirty1 shl 15
            val shiftedDirty1More = dirty1 shl 18
            ThoughtList(
                immutableThoughts, isPublishing, onVisible, onThoughtClick, onAuthorClick, onLikeClick, onCommentClick,
                onLikeAnchor, onThoughtShown, onVisibleItemsChange, listBottomPadding, resolvedScrollStateChange,
                resolvedItemEvent, resolvedIdProvider, impl,
                (shiftedDirty and 0x380) or ((dirty shr 6) and 0x70) or (shiftedDirty and 0x1c00) or
                    (0xe000 and shiftedDirty) or (0x70000 and shiftedDirty1) or (shiftedDirty1 and 0x380000) or
                    (0xe000000 and shiftedDirty1More) or (shiftedDirty1More and 0x70000000),
                (shiftedFlags and 0x70) or (shiftedFlags and 0x380) or (shiftedFlags and 0x1c00),
            )
            impl.endGroup(false)
        }
        BoxLayouts.layoutBox(
            Backgrounds.backgroundBrush(
                boxScope.align(c.LJII(c.LJI(emptyModifier), fadeHeight), topAlignment),
                Brushes.verticalGradient(
                    ArrayLists.listOf(arrayOf(ColorValue(background), ColorValue(transparentBackground))), 0.0f, 0.0f, 14,
                ),
                null, 6,
            ),
            impl, 0,
        )
        val bottomAlignment = Alignments.BOTTOM
        BoxLayouts.layoutBox(
            Backgrounds.backgroundBrush(
                c.LJII(c.LJI(Paddings.paddingEach(boxScope.align(emptyModifier, bottomAlignment), 0.0f, 0.0f, 0.0f, fadeOffset, 7)), fadeHeight),
                Brushes.verticalGradient(
                    ArrayLists.listOf(arrayOf(ColorValue(transparentBackground), ColorValue(background))), 0.0f, 0.0f, 14,
                ),
                null, 6,
            ),
            impl, 0,
        )
        BoxLayouts.layoutBox(
            Backgrounds.background(boxScope.align(c.LJII(c.LJI(emptyModifier), fadeOffset), bottomAlignment), background, Shapes.RECTANGLE),
            impl, 0,
        )
        impl.startReplaceGroup(5004770)
        val shownCallbackChanged = impl.changed(latestOnPanelShown)
        var shownEffect = impl.rememberedValue()
        if (shownCallbackChanged || shownEffect == emptySlot) {
            shownEffect = PanelShownEffect(latestOnPanelShown, null)
            impl.updateRememberedValue(shownEffect)
        }
        val shownEffectFn = shownEffect as Function2<Any?, Any?, Any?>
        impl.endGroup(false)
        Effects.launchedEffect(Unit, shownEffectFn, impl)
        val bannerAligned = boxScope.align(emptyModifier, bottomAlignment)
        impl.startReplaceGroup(5004770)
        var sizeListener = impl.rememberedValue()
        if (sizeListener == emptySlot) {
            sizeListener = AwS552S0100000_18_I1(bannerHeightState, 560)
            impl.updateRememberedValue(sizeListener)
        }
        val sizeListenerFn = sizeListener as Function1<Any?, Unit>
        impl.endGroup(false)
        val bannerModifier = SizeModifiers.onSizeChanged(bannerAligned, sizeListenerFn)
        val bannerShift = dirty shr 3
        ThoughtBanner(
            commentText, replyingToSecUid, onBannerClick, onBannerClose, bannerModifier, impl,
            (bannerShift and 0x70) or (bannerShift and 0xe) or ((dirty1 shr 9) and 0x380) or ((dirty1 shr 3) and 0x1c00),
            0,
        )
        impl.endGroup(true)
        impl.endGroup(true)
        impl.startReplaceGroup(5004770)
        var placementListener = impl.rememberedValue()
        if (placementListener == emptySlot) {
            placementListener = AwS552S0100000_18_I1(overlayBoundsState, 561)
            impl.updateRememberedValue(placementListener)
        }
        val placementListenerFn = placementListener as Function1<Any?, Unit>
        impl.endGroup(false)
        val overlayModifier = PlacementModifiers.onPlaced(element, placementListenerFn)
        impl.startReplaceGroup(1849434622)
        var overlayFactory = impl.rememberedValue()
        if (overlayFactory == emptySlot) {
            overlayFactory = AFwS182S0000000_18_I1.`get$arr$`(181)
            impl.updateRememberedValue(overlayFactory)
        }
        val overlayFactoryFn = overlayFactory as Function1<Any?, Any?>
        impl.endGroup(false)
        impl.startReplaceGroup(5004770)
        var overlayUpdate = impl.rememberedValue()
        if (overlayUpdate == emptySlot) {
            overlayUpdate = AwS552S0100000_18_I1(likeAnchorState, 562)
            impl.updateRememberedValue(overlayUpdate)
        }
        val overlayUpdateFn = overlayUpdate as Function1<Any?, Unit>
        impl.endGroup(false)
        EmbeddedView.show(438, 0, impl, overlayModifier, overlayFactoryFn, overlayUpdateFn)
        impl.endGroup(true)
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = ThoughtPanelRestart(
            thoughtUiState, commentText, replyingToSecUid, isPublishing, onDismiss, onCommentTextChange, onPublish,
            onVisible, onThoughtClick, onAuthorClick, onLikeClick, onCommentClick, onThoughtShown,
            onVisibleItemsChange, onBannerClose, onBannerClick, onPanelShown, resolvedScrollStateChange,
            resolvedItemEvent, resolvedIdProvider, changed, changed1, defaults,
        )
    }
}
