/*
 * Builds entry composables by hand against a composer. Each function opens a restart group, folds
 * per-parameter change bits into a dirty mask, skips its body when nothing changed, and attaches a
 * restarter so it can be re-run alone. ConfirmButton, EmptyActionEntry, MixStudioEntryWithAction
 * and TitleRow all delegate to ClickableCard, which draws a rounded background, a remembered click
 * forwarder and a constraint-based layout. MixStudioEntranceFlag instead emits two nested layout
 * nodes for a tilted card with a status image or placeholder icon, plus an optional badge.
 * Remembered values are built only when their slot still holds the EMPTY marker.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.layout.c
import androidx.compose.ui.platform.LocalContext
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioEntranceControl
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioSettings
import app.ui2.BoxPolicy
import uinode.NodeOps

/**
 * Draws a box holding a tilted card that shows the control's status image, or a tinted placeholder
 * icon when the status text is null, and overlays the add-card badge when its URL is non-empty.
 * The status text and badge URL are read once per slot and remembered, so later calls reuse the
 * first values.
 */
fun MixStudioEntranceFlag(control: MixStudioEntranceControl, composer: ComposerApi, changed: Int) {
    val session = composer.startRestartGroup(718937880)
    // control is the only tracked parameter, held in bits 1-2. If the caller left them 0, 4 is set
    // when the instance differs from last time and 2 when it matches; otherwise the caller's bits
    // are kept.
    val dirty = if ((changed and 6) == 0) (if (session.changedInstance(control)) 4 else 2) or changed else changed
    // Skips only when bits 0-1 equal 2, meaning control is marked unchanged and bit 0 is clear,
    // and the composer allows skipping.
    if ((dirty and 3) == 2 && session.isSkipping()) {
        session.skipToGroupEnd()
    } else {
        // Each remembered value sits in its own replace group so its slot position stays stable.
        // EMPTY means the slot was never filled.
        session.startReplaceGroup(1849434622)
        var cachedStatus = session.rememberedValue()
        val empty = ComposerDefaults.EMPTY
        if (cachedStatus === empty) {
            // The status text is read from the control once. A null value selects the
            // placeholder-icon branch further down.
            cachedStatus = control.getStatusText().value as String?
            session.updateRememberedValue(cachedStatus)
        }
        val statusText = cachedStatus as String?
        session.end(false)
        session.startReplaceGroup(1849434622)
        var cachedAddCard = session.rememberedValue()
        if (cachedAddCard === empty) {
            // The result is cast to a non-null String below, and an empty string hides the badge.
            cachedAddCard = MixStudioSettings.typingBoxAddCard()
            session.updateRememberedValue(cachedAddCard)
        }
        val addCardUrl = cachedAddCard as String
        session.end(false)
        // Mirrors the tilt and the badge scale for right-to-left layouts
        val mirror = if (RtlHelper.isRtl()) {
            -1.0f
        } else {
            1.0f
        }
        val modifierBase = UiModifier.Companion
        val sized = c.LJIJI(modifierBase, 48f)
        // The same value is passed both to the outer box modifier and to the badge modifier.
        val rowHeight = 36f
        val outerModifier = c.LJII(sized, rowHeight)
        val alignment = Alignments.CONTENT_ALIGNMENT
        // The outer box's measure policy, composite key hash, local map and materialized modifier
        // are gathered before the node is opened and are applied to it right after.
        val outerPolicy = BoxPolicy.measurePolicy(alignment, false)
        val outerKeyHash = ComposeRuntime.compositeKeyHash(session)
        val outerLocals = session.currentLocalMap()
        val outerMaterialized = ModifierMaterializer.materialize(session, outerModifier)
        val constructor = NodeOps.Setters.CONSTRUCTOR
        // Calls invalidApplier when the composer's applier is not a NodeApplier.
        if (session.applier !is NodeApplier<*>) {
            ComposeRuntime.invalidApplier()
        }
        session.startReusableNode()
        // On first insertion a node is created with the constructor. On later passes the existing
        // node is reused, and only the setters below update it.
        if (session.inserting) {
            session.createNode(constructor)
        } else {
            session.useNode()
        }
        val setMeasurePolicy = NodeOps.Setters.SET_MEASURE_POLICY
        NodeUpdater.set(session, outerPolicy, setMeasurePolicy)
        val setLocals = NodeOps.Setters.SET_LOCALS
        NodeUpdater.set(session, outerLocals, setLocals)
        val setKeyHash = NodeOps.Setters.SET_KEY_HASH
        // The key hash is written only when inserting or when it differs from the remembered one,
        // so an unchanged hash causes no node update.
        if (session.inserting || session.rememberedValue() != outerKeyHash) {
            session.updateRememberedValue(outerKeyHash)
            session.applyToNode(outerKeyHash, setKeyHash)
        }
        val setModifier = NodeOps.Setters.SET_MODIFIER
        NodeUpdater.set(session, outerMaterialized, setModifier)
        // The modifier chain applies inside-out: an offset of -8 and 0, then z-index 1 so the card
        // sits under the badge's z-index 2, then a rotation of -12 times mirror (giving 12 when
        // mirrored), then a clip with rounding 8, then the theme's card background.
        val cardModifier = BackgroundModifiers.background(
            ClipModifiers.clip(
                RotateModifiers.rotate(
                    ZIndexModifiers.zIndex(OffsetModifiers.offsetDefault(c.LJIILL(modifierBase, 30f), -8f, 0.0f, 2), 1.0f),
                    -12.0f * mirror
                ),
                RoundedShapes.rounded(8f)
            ),
            ThemeColors.current(session).cardBackground,
            BasicShapes.RECTANGLE
        )
        // The inner box repeats the outer node-emission sequence, nested inside it, using the card
        // modifier.
        val innerPolicy = BoxPolicy.measurePolicy(alignment, false)
        val innerKeyHash = ComposeRuntime.compositeKeyHash(session)
        val innerLocals = session.currentLocalMap()
        val innerMaterialized = ModifierMaterializer.materialize(session, cardModifier)
        if (session.applier !is NodeApplier<*>) {
            ComposeRuntime.invalidApplier()
        }
        session.startReusableNode()
        if (session.inserting) {
            session.createNode(constructor)
        } else {
            session.useNode()
        }
        NodeUpdater.set(session, innerPolicy, setMeasurePolicy)
        NodeUpdater.set(session, innerLocals, setLocals)
        if (session.inserting || session.rememberedValue() != innerKeyHash) {
            session.updateRememberedValue(innerKeyHash)
            session.applyToNode(innerKeyHash, setKeyHash)
        }
        NodeUpdater.set(session, innerMaterialized, setModifier)
        // The two branches use distinct replace-group keys, which keeps their slots apart when
        // statusText switches between null and non-null.
        if (statusText != null) {
            session.startReplaceGroup(-2003310324)
            val imageModifier = PaddingModifiers.paddingDefault(c.LIZJ, 0.0f, 1f, 0.0f, 0.0f, 13)
            session.startReplaceGroup(2049170294)
            val context = session.consume(LocalContext) as Context
            session.startReplaceGroup(1849434622)
            var cachedHolder = session.rememberedValue()
            if (cachedHolder === empty) {
                // The drawable holder is built once per slot from the current Context. Its
                // controller can then be replaced without rebuilding the hierarchy.
                val hierarchy = HierarchyBuilders.newBuilder(context, null).build()
                cachedHolder = DrawableHolder(hierarchy)
                session.updateRememberedValue(cachedHolder)
            }
            val holder = cachedHolder as DrawableHolder
            session.end(false)
            session.startReplaceGroup(5004770)
            var cachedPainter = session.rememberedValue()
            // The painter is built once. The controller builder points at statusText, turns off
            // autoplay and passes the holder's previous controller, and the painter wraps the
            // holder's top drawable. No key is checked, so a different statusText on a later pass
            // reuses this painter.
            if (cachedPainter === empty) {
                val builder = ControllerBuilders.newBuilder()
                builder.setUri(statusText)
                builder.autoPlayAnimations = false
                builder.oldController = holder.controller
                holder.setController(builder.build())
                cachedPainter = DrawableImagePainter(holder.topDrawable())
                session.updateRememberedValue(cachedPainter)
            }
            val painter = cachedPainter as ImagePainter
            session.end(false)
            // This second end closes the context group opened before the holder. The three starts
            // in this branch need three matching ends.
            session.end(false)
            ImageComposables.image(painter, null, imageModifier, null, ContentScales.CROP, 0.0f, null, session, 25008, 104)
            session.end(false)
        } else {
            session.startReplaceGroup(-2002447842)
            val placeholderIcon = IconAssets.PLACEHOLDER
            val tint = ThemeColors.current(session).iconTint
            val iconSize = 18f
            // The placeholder is an 18 by 18 icon tinted with the theme's icon color.
            IconComposables.icon(placeholderIcon, null, null, tint, iconSize, iconSize, false, session, 221232, 68)
            session.end(false)
        }
        // end(true) pairs with the inner startReusableNode and closes the card node.
        session.end(true)
        session.startReplaceGroup(655049111)
        // The badge is drawn only for a non-empty URL. It is scaled by 1.5, with x scaled by -1.5
        // when mirrored, offset by 2 and -2, and placed at z-index 2 above the card.
        if (addCardUrl.length > 0) {
            val badgeModifier = ZIndexModifiers.zIndex(
                ScaleModifiers.scale(OffsetModifiers.offset(c.LJIILL(modifierBase, rowHeight), 2f, -2f), mirror * 1.5f, 1.5f),
                2.0f
            )
            val badgeModel = UrlImageModel(addCardUrl)
            NetworkImages.image(badgeModel, null, badgeModifier, null, ContentScales.FIT, null, null, null, null, null, session, 24630, 1000)
        }
        session.end(false)
        // Closes the outer node opened before the card.
        session.end(true)
    }
    // When a scope is returned, the restarter is attached so the function can be re-run alone with
    // the same control and the original changed bits.
    val scope = session.endRestartGroup()
    if (scope != null) {
        scope.block = EntranceFlagRestarter(control, changed)
    }
}

/**
 * A ClickableCard whose text and content come from one of two string resources, chosen by
 * CopyExperiment on each pass that does not skip.
 */
fun ConfirmButton(modifier: UiModifier, onClick: () -> Unit, composer: ComposerApi, changed: Int) {
    val session = composer.startRestartGroup(-802891335)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (session.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // onClick uses bits 4-5: 32 when its instance changed and 16 when it is the same.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (session.changedInstance(onClick)) 32 else 16)
    }
    // Mask 0x13 keeps bit 0 and each slot's low bit. 18 = 0x12 means both slots read as unchanged
    // (2 and 16) with bit 0 clear, so the body may skip.
    if ((dirty and 0x13) == 18 && session.isSkipping()) {
        session.skipToGroupEnd()
    } else {
        val labelRes: Int
        if (CopyExperiment.isEnabled()) {
            labelRes = 2131831713
        } else {
            labelRes = 2131832446
        }
        // Modifier bits pass through as-is (0xe), and content is marked static (0x6000). onClick's
        // bits 4-5 shift left by 6 into ClickableCard's bits 10-12 (0x1c00). defaults 4 makes
        // ClickableCard treat enabled as defaulted and set it to true, so the false passed here
        // has no effect.
        ClickableCard(
            modifier, StringResources.get(labelRes, session), false, onClick,
            ComposableLambdas.remember(-1310953734, ConfirmButtonContent(labelRes), session), session,
            (dirty and 0xe) or 0x6000 or ((dirty shl 6) and 0x1c00), 4
        )
    }
    val scope = session.endRestartGroup()
    if (scope != null) {
        scope.block = ConfirmButtonRestarter(modifier, onClick, changed)
    }
}

/**
 * Same shape as ConfirmButton, but with a fixed label resource and the shared
 * EmptyActionContent.INSTANCE as content, so no content lambda is remembered.
 */
fun EmptyActionEntry(modifier: UiModifier, onClick: () -> Unit, composer: ComposerApi, changed: Int) {
    val session = composer.startRestartGroup(1036040927)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (session.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (session.changedInstance(onClick)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && session.isSkipping()) {
        session.skipToGroupEnd()
    } else {
        // defaults 4 again forces the card to be enabled.
        ClickableCard(
            modifier, StringResources.get(2131832447, session), false, onClick, EmptyActionContent.INSTANCE, session,
            (dirty and 0xe) or 0x6000 or ((dirty shl 6) and 0x1c00), 4
        )
    }
    val scope = session.endRestartGroup()
    if (scope != null) {
        scope.block = EmptyActionEntryRestarter(modifier, onClick, changed)
    }
}

/**
 * Card with the experiment-chosen label whose content lambda is built from control.
 */
fun MixStudioEntryWithAction(
    modifier: UiModifier,
    control: MixStudioEntranceControl,
    onClick: () -> Unit,
    composer: ComposerApi,
    changed: Int
) {
    val session = composer.startRestartGroup(476741824)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (session.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (session.changedInstance(control)) 32 else 16)
    }
    // There are three slots: modifier in bits 1-2, control in bits 4-5 and onClick in bits 7-8.
    // Mask 0x93 keeps bit 0 plus each slot's low bit, and 146 = 0x92 means all three read as
    // unchanged.
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (session.changedInstance(onClick)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && session.isSkipping()) {
        session.skipToGroupEnd()
    } else {
        // onClick sits in bits 7-9, so a shift by 3 moves it into ClickableCard's bits 10-12.
        // control's bits are not forwarded because only the remembered content lambda captures it.
        ClickableCard(
            modifier, StringResources.get(if (CopyExperiment.isEnabled()) 2131831713 else 2131832446, session), false, onClick,
            ComposableLambdas.remember(25798593, EntryWithActionContent(control), session), session,
            (dirty and 0xe) or 0x6000 or ((dirty shl 3) and 0x1c00),
            4
        )
    }
    val scope = session.endRestartGroup()
    if (scope != null) {
        scope.block = EntryWithActionRestarter(modifier, control, onClick, changed)
    }
}

/**
 * Card labelled with title, or with a resource string when title is null or defaulted. Unlike its
 * siblings, it takes changed and defaults first.
 */
fun TitleRow(
    changed: Int,
    defaults: Int,
    composer: ComposerApi,
    modifier: UiModifier,
    title: String?,
    onClick: () -> Unit,
    enabled: Boolean
) {
    var titleText = title
    var isEnabled = enabled
    val session = composer.startRestartGroup(-127790013)
    var dirty: Int
    // For a defaulted parameter the slot is filled with both bits (6, 0x30, 0x180, 0xc00). That
    // still passes the skip check, because the slot's low bit is set.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (session.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val titleDefault = defaults and 2
    if (titleDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (session.changed(title)) 32 else 16)
    }
    val enabledDefault = defaults and 4
    if (enabledDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (session.changedBoolean(enabled)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (session.changedInstance(onClick)) 2048 else 1024)
    }
    // 0x493 keeps bit 0 and the low bit of all four slots. 1170 = 0x492 means every slot reads as
    // unchanged or defaulted.
    if ((dirty and 0x493) == 1170 && session.isSkipping()) {
        session.skipToGroupEnd()
    } else {
        // Defaults are applied only when the body runs: a defaulted title becomes null and a
        // defaulted enabled becomes true.
        if (titleDefault != 0) {
            titleText = null
        }
        if (enabledDefault != 0) {
            isEnabled = true
        }
        val labelRes: Int
        if (CopyExperiment.isEnabled()) {
            labelRes = 2131831718
        } else {
            labelRes = 2131832448
        }
        session.startReplaceGroup(1747861666)
        // A resource string is fetched only when there is no title. The replace group keeps slot
        // positions the same in both cases.
        val label = if (titleText == null) StringResources.get(labelRes, session) else titleText
        session.end(false)
        // enabled and onClick already occupy ClickableCard's slots, so they pass unshifted (0x380,
        // 0x1c00). Title bits are dropped because the text may differ from title. defaults 0 makes
        // ClickableCard keep isEnabled as given.
        ClickableCard(
            modifier, label, isEnabled, onClick,
            ComposableLambdas.remember(-1743111646, TitleRowContent(labelRes), session), session,
            (dirty and 0xe) or 0x6000 or (dirty and 0x380) or (dirty and 0x1c00), 0
        )
    }
    val scope = session.endRestartGroup()
    if (scope != null) {
        // The restarter receives the resolved titleText and isEnabled together with the original
        // changed and defaults.
        scope.block = TitleRowRestarter(changed, defaults, modifier, titleText, onClick, isEnabled)
    }
}

/**
 * Shared card that draws a rounded background, handles clicks, adds semantics from a constraint
 * measurer, and uses a constraint layout whose content receives the text, an alpha and the
 * caller's content.
 */
fun ClickableCard(
    modifier: UiModifier,
    text: String?,
    enabled: Boolean,
    onClick: () -> Unit,
    content: (ComposerApi, Int) -> Unit,
    composer: ComposerApi,
    changed: Int,
    defaults: Int
) {
    var isEnabled = enabled
    val session = composer.startRestartGroup(1503713119)
    var dirty: Int
    // Slots are modifier in bits 1-3, text in 4-6, enabled in 7-9, onClick in 10-12 and content in
    // 13-15. The defaults values 1, 2, 4, 8 and 16 mark the same five parameters as defaulted.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (session.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (session.changed(text)) 32 else 16)
    }
    val enabledDefault = defaults and 4
    if (enabledDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (session.changedBoolean(isEnabled)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (session.changedInstance(onClick)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (session.changedInstance(content)) 16384 else 8192)
    }
    // 0x2493 keeps bit 0 and each slot's low bit. 9362 = 0x2492 means all five slots read as
    // unchanged or defaulted.
    if ((dirty and 0x2493) == 9362 && session.isSkipping()) {
        session.skipToGroupEnd()
    } else {
        // Only enabled gets a default value. Any other defaulted parameter is used as passed.
        if (enabledDefault != 0) {
            isEnabled = true
        }
        // Disabled cards are drawn semi-transparent
        val contentAlpha = if (isEnabled) 1.0f else 0.3f
        // The background uses the theme's button color with rounding 12.
        val backgroundModifier = BackgroundModifiers.background(modifier, ThemeColors.current(session).buttonBackground, RoundedShapes.rounded(12f))
        session.startReplaceGroup(5004770)
        // A value of 2048 in bits 10-12 means onClick was reported as changed. A new
        // ClickForwarder then replaces the remembered one; otherwise the existing forwarder keeps
        // being used.
        val onClickChanged = (dirty and 0x1c00) == 2048
        var cachedClick = session.rememberedValue()
        if (onClickChanged || cachedClick === ComposerDefaults.EMPTY) {
            cachedClick = ClickForwarder(onClick)
            session.updateRememberedValue(cachedClick)
        }
        val clickHandler = cachedClick as () -> Unit
        session.end(false)
        val clickableModifier = ClickModifiers.clickableDefault(backgroundModifier, false, null, null, clickHandler, 7)
        // The constraint measurer, the scope and an observable flag starting at false are each
        // remembered once and handed to rememberMeasurePolicy. It returns the measure policy and a
        // callback that is passed on to the content.
        session.startReplaceableGroup(-270267587)
        session.startReplaceableGroup(-3687241)
        var cachedMeasurer = session.rememberedValue()
        val empty = ComposerDefaults.EMPTY
        if (cachedMeasurer === empty) {
            cachedMeasurer = ConstraintMeasurer()
            session.updateRememberedValue(cachedMeasurer)
        }
        session.end(false)
        val measurer = cachedMeasurer as ConstraintMeasurer
        session.startReplaceableGroup(-3687241)
        var cachedScope = session.rememberedValue()
        if (cachedScope === empty) {
            cachedScope = ConstraintScope()
            session.updateRememberedValue(cachedScope)
        }
        session.end(false)
        val constraintScope = cachedScope as ConstraintScope
        session.startReplaceableGroup(-3687241)
        var cachedState = session.rememberedValue()
        if (cachedState === empty) {
            cachedState = States.mutableStateOf(false)
            session.updateRememberedValue(cachedState)
        }
        session.end(false)
        val pair = ConstraintPolicies.rememberMeasurePolicy(constraintScope, cachedState as ObservableState<Boolean>, measurer, session)
        val measurePolicy = pair.first
        val onHelpersChanged = pair.second
        // Semantics built from the measurer are added on top of the clickable modifier. The
        // content lambda captures the scope, callback, alpha, text and caller content, which are
        // then laid out inside this layout.
        LayoutComposables.multiMeasureLayout(
            SemanticsModifiers.semantics(clickableModifier, false, MeasurerSemantics(measurer)),
            ComposableLambdas.composable(session, -819894182, ClickableCardContent(constraintScope, 0, onHelpersChanged, contentAlpha, text, content)),
            measurePolicy, session,
            48, 0
        )
        // Closes the group opened with key -270267587.
        session.end(false)
    }
    val scope = session.endRestartGroup()
    if (scope != null) {
        // The restarter re-runs the card with the same arguments and the original changed and
        // defaults.
        scope.block = ClickableCardRestarter(modifier, text, isEnabled, onClick, content, changed, defaults)
    }
}
