package app.ui

import android.content.Context
import android.content.res.Configuration
import android.widget.EditText
import androidx.compose.foundation.layout.c
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.ui2.ComposeStyleCache
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo
import kotlin.jvm.internal.AFwS139S0000000_18_I1
import kotlin.jvm.internal.AFwS182S0000000_18_I1
import kotlin.jvm.internal.AwS0S2402000_18_I1
import kotlin.jvm.internal.AwS10S0600000_18_I1
import kotlin.jvm.internal.AwS127S0400000_18_I1
import kotlin.jvm.internal.AwS14S0111000_18_I1
import kotlin.jvm.internal.AwS155S0400000_18_I1
import kotlin.jvm.internal.AwS18S1400000_18_I1
import kotlin.jvm.internal.AwS414S0200000_18_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.text.b0
import uinode.ComposeUi
import userlist.ListConstants

val sizePairs: List<Pair<Int, Int>> = ListUtils.listOf(Pair(20, 20), Pair(20, 20), Pair(16, 20), Pair(14, 16))

val shadowOffset: Float = (BubbleShape.LEFT_BOTTOM_LARGE.getShadowOutsetTopDp() +
        BubbleShape.LEFT_BOTTOM_LARGE.getShadowOutsetBottomDp() + 12.0f) / 2

fun actionButton(enabled: Boolean, onClick: () -> Unit, composer: Composer?, changedFlags: Int) {
    val startRestartGroup = composer!!.startGroup(-1219433958)
    // Bit flags recording which arguments changed since the last composition
    var flags: Int
    if ((changedFlags and 6) == 0) flags = changedFlags or (if (startRestartGroup.changed(enabled)) 4 else 2) else flags = changedFlags
    if ((changedFlags and 0x30) == 0) flags = flags or (if (startRestartGroup.changed(onClick)) 32 else 16)
    if ((flags and 0x13) != 18 || !startRestartGroup.skipping()) {
        val context =
            ViewUtils.unwrapContext(startRestartGroup.consume(AndroidCompositionLocals_androidKt.LIZIZ) as Context?)
        startRestartGroup.startReplaceableGroup(5004770)
        val changedInstance: Boolean = startRestartGroup.changedInstance(context)
        var it: Any? = startRestartGroup.nextSlot()
        if (changedInstance || it == ComposerEmpty.EMPTY) {
            it = ToastHelper5(context)
            startRestartGroup.updateSlot(it)
        }
        val activityGuard = it as ToastHelper5
        startRestartGroup.endGroup(false)
        val modifierCompanion = Modifier2.Companion
        val widthIn = c.LJII(c.LJI(modifierCompanion), 92f)
        val paddedModifier = CheckController.paddingFourSides(widthIn, 48f, 16f, 48f, 24f)
        val boxPolicy = ComposeStyleCache.boxPolicy(Alignment.Center, false)
        val currentKey: Int = ComposeKeyHelper.currentKey(startRestartGroup)
        val compositionContext = startRestartGroup.compositionContext()
        val materializeModifier = BoxLayout.materialize(startRestartGroup, paddedModifier)
        val constructorFactory = ComposeUi.ComposeNodeFactories.constructorFactory
        if (startRestartGroup.applier !is ApplierMarker) {
            ComposeKeyHelper.throwIllegalApplier()
            throw NullPointerException()
        }
        startRestartGroup.startNode()
        if (startRestartGroup.inserting) {
            startRestartGroup.createNode(constructorFactory)
        } else {
            startRestartGroup.useNode()
        }
        ComposeSetter.set(startRestartGroup, boxPolicy, ComposeUi.ComposeNodeFactories.setBlockNode)
        ComposeSetter.set(startRestartGroup, compositionContext, ComposeUi.ComposeNodeFactories.setCompositionContext)
        val setUpdate = ComposeUi.ComposeNodeFactories.setUpdate
        if (startRestartGroup.inserting || startRestartGroup.nextSlot() != currentKey) {
            startRestartGroup.updateSlot(currentKey)
            startRestartGroup.updateNode(currentKey, setUpdate)
        }
        ComposeSetter.set(startRestartGroup, materializeModifier, ComposeUi.ComposeNodeFactories.setLayoutNode)
        val label = StringResources2.stringResource(2131851902, startRestartGroup)
        val padding = ButtonPadding.create(0.0f, 0.0f, null, ActionButtonSlots.DEFAULT, startRestartGroup, 3072, 7)
        val colors = ButtonColorsFactory.create(0L, 0L, 0.0f, 0L, startRestartGroup, 0, 31)
        val alphaModifier = AlphaModifier.alpha(c.LJI(modifierCompanion), if (enabled) 1.0f else 0.4f)
        startRestartGroup.startReplaceableGroup(-1633490746)
        val clickChanged: Boolean = startRestartGroup.changed(activityGuard) or ((flags and 0x70) == 32)
        var clickSlot: Any? = startRestartGroup.nextSlot()
        if (clickChanged || clickSlot == ComposerEmpty.EMPTY) {
            clickSlot = AwS414S0200000_18_I1(activityGuard, onClick, 222)
            startRestartGroup.updateSlot(clickSlot)
        }
        val clickAction = clickSlot as () -> Unit
        startRestartGroup.endGroup(false)
        ButtonComposable.Button(
            clickAction,
            label,
            alphaModifier,
            enabled,
            0L,
            false,
            null,
            null,
            null,
            padding,
            colors,
            null,
            false,
            startRestartGroup,
            (flags shl 9) and 0x1c00,
            0,
            6640
        )
        startRestartGroup.endGroup(true)
    } else {
        startRestartGroup.skipToGroupEnd()
    }
    val endRestartGroup = startRestartGroup.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateBlock = AwS14S0111000_18_I1(changedFlags, enabled, onClick, 14)
    }
}

fun drawHeader(
    avatarUrl: String,
    initialText: String,
    syncText: String?,
    onSynced: () -> Unit,
    onTextChanged: (String, Boolean) -> Unit,
    modifier: Modifier2?,
    composer: Composer?,
    changedFlags: Int,
    defaultFlags: Int
) {
    var modifier: Modifier2? = modifier
    val startRestartGroup = composer!!.startGroup(1783853062)
    var flags: Int
    if ((defaultFlags and 1) != 0) flags = changedFlags or 6 else if ((changedFlags and 6) == 0) flags = changedFlags or (if (startRestartGroup.changedInstance(avatarUrl)) 4 else 2) else flags = changedFlags
    if ((defaultFlags and 2) != 0) flags = flags or 0x30 else if ((changedFlags and 0x30) == 0) flags = flags or (if (startRestartGroup.changedInstance(initialText)) 32 else 16)
    if ((defaultFlags and 4) != 0) flags = flags or 0x180 else if ((changedFlags and 0x180) == 0) flags = flags or (if (startRestartGroup.changedInstance(syncText)) 256 else 128)
    if ((defaultFlags and 8) != 0) flags = flags or 0xc00 else if ((changedFlags and 0xc00) == 0) flags = flags or (if (startRestartGroup.changed(onSynced)) 2048 else 1024)
    if ((defaultFlags and 0x10) != 0) flags = flags or 0x6000 else if ((changedFlags and 0x6000) == 0) flags = flags or (if (startRestartGroup.changed(onTextChanged)) 16384 else 8192)
    val modifierDefault = defaultFlags and 0x20
    if (modifierDefault != 0) {
        flags = flags or 0x30000
    } else if ((changedFlags and 0x30000) == 0) {
        flags = flags or (if (startRestartGroup.changedInstance(modifier)) 131072 else 65536)
    }
    if ((flags and 0x12493) != 74898 || !startRestartGroup.skipping()) {
        if (modifierDefault != 0) {
            modifier = Modifier2.Companion
        }
        // Mirrors horizontal offsets for right-to-left layouts
        val directionSign: Int =
            if (startRestartGroup.consume(CompositionLocalsKt.LocalLayoutDirection) == LayoutDirection.Rtl) -1 else 1
        val wrapContentSize = c.LJIIIZ(c.LJI(modifier), 208f, 0.0f, 2)
        val paddedModifier = CheckController.paddingHorizontal(wrapContentSize, 48f, 0.0f, 2)
        val boxPolicy = ComposeStyleCache.boxPolicy(Alignment.Center, false)
        val boxKey: Int = ComposeKeyHelper.currentKey(startRestartGroup)
        val boxContext = startRestartGroup.compositionContext()
        val boxModifier = BoxLayout.materialize(startRestartGroup, paddedModifier)
        val constructorFactory = ComposeUi.ComposeNodeFactories.constructorFactory
        if (startRestartGroup.applier !is ApplierMarker) {
            ComposeKeyHelper.throwIllegalApplier()
            throw NullPointerException()
        }
        startRestartGroup.startNode()
        if (startRestartGroup.inserting) {
            startRestartGroup.createNode(constructorFactory)
        } else {
            startRestartGroup.useNode()
        }
        val setBlockNode = ComposeUi.ComposeNodeFactories.setBlockNode
        ComposeSetter.set(startRestartGroup, boxPolicy, setBlockNode)
        val setCompositionContext = ComposeUi.ComposeNodeFactories.setCompositionContext
        ComposeSetter.set(startRestartGroup, boxContext, setCompositionContext)
        val setUpdate = ComposeUi.ComposeNodeFactories.setUpdate
        if (startRestartGroup.inserting || startRestartGroup.nextSlot() != boxKey) {
            startRestartGroup.updateSlot(boxKey)
            startRestartGroup.updateNode(boxKey, setUpdate)
        }
        val setLayoutNode = ComposeUi.ComposeNodeFactories.setLayoutNode
        ComposeSetter.set(startRestartGroup, boxModifier, setLayoutNode)
        val modifierCompanion = Modifier2.Companion
        val rowOffset = OffsetModifierHelper.offset(modifierCompanion, (directionSign * 14).toFloat(), -shadowOffset)
        val rowMeasurePolicy = RowLayout.row(ContentColor.forRow, Alignment.CenterVertically, startRestartGroup, 54)
        val rowKey: Int = ComposeKeyHelper.currentKey(startRestartGroup)
        val rowContext = startRestartGroup.compositionContext()
        val rowModifier = BoxLayout.materialize(startRestartGroup, rowOffset)
        if (startRestartGroup.applier !is ApplierMarker) {
            ComposeKeyHelper.throwIllegalApplier()
            throw NullPointerException()
        }
        startRestartGroup.startNode()
        if (startRestartGroup.inserting) {
            startRestartGroup.createNode(constructorFactory)
        } else {
            startRestartGroup.useNode()
        }
        ComposeSetter.set(startRestartGroup, rowMeasurePolicy, setBlockNode)
        ComposeSetter.set(startRestartGroup, rowContext, setCompositionContext)
        if (startRestartGroup.inserting || startRestartGroup.nextSlot() != rowKey) {
            startRestartGroup.updateSlot(rowKey)
            startRestartGroup.updateNode(rowKey, setUpdate)
        }
        ComposeSetter.set(startRestartGroup, rowModifier, setLayoutNode)
        SimpleUserAvatarComposable.show(
            AvatarPainter(avatarUrl),
            null,
            c.LJIILL(modifierCompanion, 56f),
            ThoughtAvatarStyle.Default,
            null,
            false,
            null,
            startRestartGroup,
            432,
            112
        )
        drawBubble(
            BubbleShape.LEFT_BOTTOM_LARGE,
            initialText,
            syncText,
            onSynced,
            onTextChanged,
            OffsetModifierHelper.offsetXY(modifierCompanion, (directionSign * -8).toFloat(), 0.0f, 2),
            startRestartGroup,
            (flags and 0x70) or 6 or (flags and 0x380) or (flags and 0x1c00) or (flags and 0xe000),
            0
        )
        startRestartGroup.endGroup(true)
        startRestartGroup.endGroup(true)
    } else {
        startRestartGroup.skipToGroupEnd()
    }
    val recomposeScope = startRestartGroup.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateBlock = ThoughtInputWrapper(
            avatarUrl,
            initialText,
            syncText,
            onSynced,
            onTextChanged,
            modifier,
            changedFlags,
            defaultFlags
        )
    }
}

fun drawBubble(
    bubbleShape: BubbleShape,
    initialText: String,
    syncText: String?,
    onSynced: () -> Unit,
    onTextChanged: (String, Boolean) -> Unit,
    modifier: Modifier2?,
    composer: Composer?,
    changedFlags: Int,
    defaultFlags: Int
) {
    var modifier: Modifier2? = modifier
    val startRestartGroup = composer!!.startGroup(770703189)
    var flags: Int
    if ((defaultFlags and 1) != 0) flags = changedFlags or 6 else if ((changedFlags and 6) == 0) flags = changedFlags or (if (startRestartGroup.changed(bubbleShape.ordinal)) 4 else 2) else flags = changedFlags
    if ((defaultFlags and 2) != 0) flags = flags or 0x30 else if ((changedFlags and 0x30) == 0) flags = flags or (if (startRestartGroup.changedInstance(initialText)) 32 else 16)
    if ((defaultFlags and 4) != 0) flags = flags or 0x180 else if ((changedFlags and 0x180) == 0) flags = flags or (if (startRestartGroup.changedInstance(syncText)) 256 else 128)
    if ((defaultFlags and 8) != 0) flags = flags or 0xc00 else if ((changedFlags and 0xc00) == 0) flags = flags or (if (startRestartGroup.changed(onSynced)) 2048 else 1024)
    if ((defaultFlags and 0x10) != 0) flags = flags or 0x6000 else if ((changedFlags and 0x6000) == 0) flags = flags or (if (startRestartGroup.changed(onTextChanged)) 16384 else 8192)
    val modifierDefault = defaultFlags and 0x20
    if (modifierDefault != 0) {
        flags = flags or 0x30000
    } else if ((changedFlags and 0x30000) == 0) {
        flags = flags or (if (startRestartGroup.changedInstance(modifier)) 131072 else 65536)
    }
    if ((flags and 0x12493) != 74898 || !startRestartGroup.skipping()) {
        if (modifierDefault != 0) {
            modifier = Modifier2.Companion
        }
        startRestartGroup.startReplaceableGroup(1849434622)
        var it: Any? = startRestartGroup.nextSlot()
        val empty = ComposerEmpty.EMPTY
        if (it == empty) {
            it = arrayOfNulls<EditText>(1)
            startRestartGroup.updateSlot(it)
        }
        val editTextArr = it as Array<EditText?>
        startRestartGroup.endGroup(false)
        startRestartGroup.startReplaceableGroup(1849434622)
        var flagSlot: Any? = startRestartGroup.nextSlot()
        if (flagSlot == empty) {
            flagSlot = booleanArrayOf(false)
            startRestartGroup.updateSlot(flagSlot)
        }
        val zArr = flagSlot as BooleanArray
        startRestartGroup.endGroup(false)
        startRestartGroup.startReplaceableGroup(-1224400529)
        val inputChanged: Boolean = ((flags and 0xe) == 4) or ((flags and 0xe000) == 16384) or
                startRestartGroup.changed(zArr) or ((flags and 0x70) == 32) or startRestartGroup.changed(editTextArr)
        var inputSlot: Any? = startRestartGroup.nextSlot()
        if (inputChanged || inputSlot == empty) {
            inputSlot = AwS18S1400000_18_I1(bubbleShape, editTextArr, initialText, zArr, onTextChanged, 0)
            startRestartGroup.updateSlot(inputSlot)
        }
        val inputFactory = inputSlot as (String) -> Unit
        startRestartGroup.endGroup(false)
        ComposableUtil.inputField((flags shr 12) and 0x70, 4, startRestartGroup, modifier, inputFactory, null)
        startRestartGroup.startReplaceableGroup(-1224400529)
        val syncTextChanged = (flags and 0x380) == 256
        val syncChanged: Boolean = startRestartGroup.changed(editTextArr) or syncTextChanged or
                startRestartGroup.changed(zArr) or ((flags and 0x1c00) == 2048)
        var syncSlot: Any? = startRestartGroup.nextSlot()
        if (syncChanged || syncSlot == empty) {
            syncSlot = ThoughtBubbleTextSync(syncText, editTextArr, zArr, onSynced, null)
            startRestartGroup.updateSlot(syncSlot)
        }
        val syncEffect = syncSlot as Function2<Any?, Any?, Any?>
        startRestartGroup.endGroup(false)
        EffectHelper.runEffect(syncText, syncEffect, startRestartGroup)
    } else {
        startRestartGroup.skipToGroupEnd()
    }
    val endRestartGroup = startRestartGroup.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateBlock = AwS0S2402000_18_I1(
            bubbleShape,
            initialText,
            syncText,
            onSynced,
            onTextChanged,
            modifier,
            changedFlags,
            defaultFlags,
            1
        )
    }
}

fun drawPanel(
    label: String,
    onSubmit: (String, Boolean) -> Unit,
    onClose: () -> Unit,
    onBack: (() -> Unit)?,
    initialText: String,
    thoughtInfo: ThoughtInfo?,
    onEdit: (() -> Unit)?,
    onInfoShown: ((Int) -> Unit)?,
    onVisibilityClick: ((Int) -> Unit)?,
    showUsers: Boolean,
    users: ItemList4<out User>?,
    onUserAction: (() -> Boolean)?,
    usersFlag: Boolean,
    composer: Composer?,
    changedFlags: Int,
    changedFlags1: Int,
    defaultFlags: Int
) {
    var onEdit: (() -> Unit)? = onEdit
    var onUserAction: (() -> Boolean)? = onUserAction
    var users: ItemList4<out User>? = users
    var thoughtInfo: ThoughtInfo? = thoughtInfo
    var onVisibilityClick: ((Int) -> Unit)? = onVisibilityClick
    var initialText: String = initialText
    var onInfoShown: ((Int) -> Unit)? = onInfoShown
    var onBack: (() -> Unit)? = onBack
    var showUsers: Boolean = showUsers
    var usersFlag: Boolean = usersFlag
    val startRestartGroup = composer!!.startGroup(-1348266379)
    var flags: Int
    if ((defaultFlags and 2) != 0) flags = changedFlags or 0x30 else if ((changedFlags and 0x30) == 0) flags = changedFlags or (if (startRestartGroup.changed(onSubmit)) 32 else 16) else flags = changedFlags
    if ((defaultFlags and 4) != 0) flags = flags or 0x180 else if ((changedFlags and 0x180) == 0) flags = flags or (if (startRestartGroup.changed(onClose)) 256 else 128)
    val backDefault = defaultFlags and 8
    if (backDefault != 0) flags = flags or 0xc00 else if ((changedFlags and 0xc00) == 0) flags = flags or (if (startRestartGroup.changed(onBack)) 2048 else 1024)
    val textDefault = defaultFlags and 0x10
    if (textDefault != 0) flags = flags or 0x6000 else if ((changedFlags and 0x6000) == 0) flags = flags or (if (startRestartGroup.changedInstance(initialText)) 16384 else 8192)
    val infoDefault = defaultFlags and 0x20
    if (infoDefault != 0) {
        flags = flags or 0x30000
    } else if ((changedFlags and 0x30000) == 0) {
        flags = flags or (if (startRestartGroup.changed(thoughtInfo)) 131072 else 65536)
    }
    val editDefault = defaultFlags and 0x40
    if (editDefault != 0) {
        flags = flags or 0x180000
    } else if ((changedFlags and 0x180000) == 0) {
        flags = flags or (if (startRestartGroup.changed(onEdit)) 1048576 else 524288)
    }
    val infoShownDefault = defaultFlags and 0x80
    if (infoShownDefault != 0) {
        flags = flags or 0xc00000
    } else if ((changedFlags and 0xc00000) == 0) {
        flags = flags or (if (startRestartGroup.changed(onInfoShown)) 8388608 else 4194304)
    }
    val visibilityDefault = defaultFlags and 0x100
    if (visibilityDefault != 0) {
        flags = flags or 0x6000000
    } else if ((changedFlags and 0x6000000) == 0) {
        flags = flags or (if (startRestartGroup.changed(onVisibilityClick)) 67108864 else 33554432)
    }
    val showUsersDefault = defaultFlags and 0x200
    if (showUsersDefault != 0) {
        flags = flags or 0x30000000
    } else if ((changedFlags and 0x30000000) == 0) {
        flags = flags or (if (startRestartGroup.changed(showUsers)) 536870912 else 268435456)
    }
    val usersDefault = defaultFlags and 0x400
    var flags1: Int
    if (usersDefault != 0) {
        flags1 = changedFlags1 or 6
    } else if ((changedFlags1 and 6) == 0) {
        flags1 = changedFlags1 or (if (startRestartGroup.changed(users)) 4 else 2)
    } else {
        flags1 = changedFlags1
    }
    val userActionDefault = defaultFlags and 0x800
    if (userActionDefault != 0) {
        flags1 = flags1 or 0x30
    } else if ((changedFlags1 and 0x30) == 0) {
        flags1 = flags1 or (if (startRestartGroup.changed(onUserAction)) 32 else 16)
    }
    val usersFlagDefault = defaultFlags and 0x1000
    if (usersFlagDefault != 0) {
        flags1 = flags1 or 0x180
    } else if ((changedFlags1 and 0x180) == 0) {
        flags1 = flags1 or (if (startRestartGroup.changed(usersFlag)) 256 else 128)
    }
    if ((flags and 0x12492491) != 306783376 || (flags1 and 0x93) != 146 || !startRestartGroup.skipping()) {
        if (backDefault != 0) {
            onBack = null
        }
        if (textDefault != 0) {
            initialText = ""
        }
        if (infoDefault != 0) {
            thoughtInfo = null
        }
        if (editDefault != 0) {
            startRestartGroup.startReplaceableGroup(1849434622)
            var it: Any? = startRestartGroup.nextSlot()
            if (it == ComposerEmpty.EMPTY) {
                it = AFwS139S0000000_18_I1.`get$arr$`(268)
                startRestartGroup.updateSlot(it)
            }
            onEdit = it as () -> Unit
            startRestartGroup.endGroup(false)
        }
        if (infoShownDefault != 0) {
            startRestartGroup.startReplaceableGroup(1849434622)
            var it2: Any? = startRestartGroup.nextSlot()
            if (it2 == ComposerEmpty.EMPTY) {
                it2 = AFwS182S0000000_18_I1.`get$arr$`(294)
                startRestartGroup.updateSlot(it2)
            }
            onInfoShown = it2 as (Int) -> Unit
            startRestartGroup.endGroup(false)
        }
        if (visibilityDefault != 0) {
            startRestartGroup.startReplaceableGroup(1849434622)
            var it3: Any? = startRestartGroup.nextSlot()
            if (it3 == ComposerEmpty.EMPTY) {
                it3 = AFwS182S0000000_18_I1.`get$arr$`(295)
                startRestartGroup.updateSlot(it3)
            }
            onVisibilityClick = it3 as (Int) -> Unit
            startRestartGroup.endGroup(false)
        }
        if (showUsersDefault != 0) {
            showUsers = false
        }
        if (usersDefault != 0) {
            users = ListConstants.DEFAULT_USERS
        }
        if (userActionDefault != 0) {
            startRestartGroup.startReplaceableGroup(1849434622)
            var it4: Any? = startRestartGroup.nextSlot()
            if (it4 == ComposerEmpty.EMPTY) {
                it4 = AFwS139S0000000_18_I1.`get$arr$`(269)
                startRestartGroup.updateSlot(it4)
            }
            onUserAction = it4 as () -> Boolean
            startRestartGroup.endGroup(false)
        }
        if (usersFlagDefault != 0) {
            usersFlag = false
        }
        startRestartGroup.startReplaceableGroup(1849434622)
        var avatarSlot: Any? = startRestartGroup.nextSlot()
        val empty = ComposerEmpty.EMPTY
        if (avatarSlot == empty) {
            avatarSlot = (ServiceLocator3.current() as UserService2).avatarUrl
            if (avatarSlot == null) {
                avatarSlot = ""
            }
            startRestartGroup.updateSlot(avatarSlot)
        }
        val avatarUrl = avatarSlot as String
        startRestartGroup.endGroup(false)
        startRestartGroup.startReplaceableGroup(1849434622)
        var it5: Any? = startRestartGroup.nextSlot()
        if (it5 == empty) {
            it5 = FlowKt.mutableState(initialText)
            startRestartGroup.updateSlot(it5)
        }
        val textState = it5 as SnapshotMutableState
        startRestartGroup.endGroup(false)
        startRestartGroup.startReplaceableGroup(1849434622)
        var it6: Any? = startRestartGroup.nextSlot()
        if (it6 == empty) {
            it6 = FlowKt.mutableState(thoughtInfo != null)
            startRestartGroup.updateSlot(it6)
        }
        val infoVisibleState = it6 as SnapshotMutableState
        startRestartGroup.endGroup(false)
        startRestartGroup.startReplaceableGroup(1849434622)
        var it7: Any? = startRestartGroup.nextSlot()
        if (it7 == empty) {
            it7 = FlowKt.mutableState(initialText.length > 0)
            startRestartGroup.updateSlot(it7)
        }
        val hasTextState = it7 as SnapshotMutableState
        startRestartGroup.endGroup(false)
        startRestartGroup.startReplaceableGroup(1849434622)
        var it8: Any? = startRestartGroup.nextSlot()
        if (it8 == empty) {
            it8 = FlowKt.mutableState(null)
            startRestartGroup.updateSlot(it8)
        }
        val syncTextState = it8 as SnapshotMutableState
        startRestartGroup.endGroup(false)
        startRestartGroup.startReplaceableGroup(-1746271574)
        val reporterChanged: Boolean =
            ((flags and 0x1c00000) == 8388608) or startRestartGroup.changed(thoughtInfo)
        var it9: Any? = startRestartGroup.nextSlot()
        if (reporterChanged || it9 == empty) {
            it9 = ThoughtLengthReporter(onInfoShown, thoughtInfo, infoVisibleState, null)
            startRestartGroup.updateSlot(it9)
        }
        val reporterEffect = it9 as Function2<Any?, Any?, Any?>
        startRestartGroup.endGroup(false)
        EffectHelper.runEffect(Unit, reporterEffect, startRestartGroup)
        startRestartGroup.startReplaceableGroup(1396177625)
        val maxSheetWidthDp: Dp? = if (showUsers) {
            val widthDp =
                (startRestartGroup.consume(AndroidCompositionLocals_androidKt.LIZ) as Configuration).screenWidthDp - 84 - 84
            Dp(if (widthDp < 0) 0 else widthDp)
        } else {
            null
        }
        startRestartGroup.endGroup(false)
        val modifierCompanion = Modifier2.Companion
        val fillMaxWidth = c.LJI(modifierCompanion)
        val columnMeasurePolicy =
            ColumnLayout.column(ContentColor.forColumn, Alignment.CenterHorizontally, startRestartGroup, 0)
        val currentKey: Int = ComposeKeyHelper.currentKey(startRestartGroup)
        val compositionContext = startRestartGroup.compositionContext()
        val materializeModifier = BoxLayout.materialize(startRestartGroup, fillMaxWidth)
        val constructorFactory = ComposeUi.ComposeNodeFactories.constructorFactory
        if (startRestartGroup.applier !is ApplierMarker) {
            ComposeKeyHelper.throwIllegalApplier()
            throw NullPointerException()
        }
        startRestartGroup.startNode()
        if (startRestartGroup.inserting) {
            startRestartGroup.createNode(constructorFactory)
        } else {
            startRestartGroup.useNode()
        }
        val setBlockNode = ComposeUi.ComposeNodeFactories.setBlockNode
        ComposeSetter.set(startRestartGroup, columnMeasurePolicy, setBlockNode)
        val setCompositionContext = ComposeUi.ComposeNodeFactories.setCompositionContext
        ComposeSetter.set(startRestartGroup, compositionContext, setCompositionContext)
        val setUpdate = ComposeUi.ComposeNodeFactories.setUpdate
        if (startRestartGroup.inserting || startRestartGroup.nextSlot() != currentKey) {
            startRestartGroup.updateSlot(currentKey)
            startRestartGroup.updateNode(currentKey, setUpdate)
        }
        val setLayoutNode = ComposeUi.ComposeNodeFactories.setLayoutNode
        ComposeSetter.set(startRestartGroup, materializeModifier, setLayoutNode)
        val boxFill = c.LJI(modifierCompanion)
        val boxAlignment = Alignment.boxAlignment
        val boxPolicy = ComposeStyleCache.boxPolicy(boxAlignment, false)
        val boxKey: Int = ComposeKeyHelper.currentKey(startRestartGroup)
        val boxContext = startRestartGroup.compositionContext()
        val boxModifier = BoxLayout.materialize(startRestartGroup, boxFill)
        if (startRestartGroup.applier !is ApplierMarker) {
            ComposeKeyHelper.throwIllegalApplier()
            throw NullPointerException()
        }
        startRestartGroup.startNode()
        if (startRestartGroup.inserting) {
            startRestartGroup.createNode(constructorFactory)
        } else {
            startRestartGroup.useNode()
        }
        ComposeSetter.set(startRestartGroup, boxPolicy, setBlockNode)
        ComposeSetter.set(startRestartGroup, boxContext, setCompositionContext)
        if (startRestartGroup.inserting || startRestartGroup.nextSlot() != boxKey) {
            startRestartGroup.updateSlot(boxKey)
            startRestartGroup.updateNode(boxKey, setUpdate)
        }
        ComposeSetter.set(startRestartGroup, boxModifier, setLayoutNode)
        val boxScope = BoxScopeImpl.INSTANCE
        val visibilityLabel = StringResources2.stringResource(
            if (SettingsManager.getInstance().getIntValue(31744, 0, "thought_visibility_enum", true) == 0) 2131851891
            else 2131851892,
            startRestartGroup
        )
        val infoVisible = infoVisibleState.value as Boolean
        startRestartGroup.startReplaceableGroup(-1224400529)
        val visibilityChanged: Boolean =
            startRestartGroup.changed(thoughtInfo) or ((flags and 0xe000000) == 67108864)
        val editFlags = flags and 0x380000
        val visibilityClickChanged: Boolean = visibilityChanged or (editFlags == 1048576)
        var visibilitySlot: Any? = startRestartGroup.nextSlot()
        if (visibilityClickChanged || visibilitySlot == empty) {
            visibilitySlot = AwS10S0600000_18_I1(
                thoughtInfo,
                onVisibilityClick,
                onEdit,
                syncTextState,
                hasTextState,
                infoVisibleState,
                4
            )
            startRestartGroup.updateSlot(visibilitySlot)
        }
        val onVisibilityTap = visibilitySlot as () -> Unit
        startRestartGroup.endGroup(false)
        val shiftedFlags = flags shr 3
        PanelHeaderBar.show(
            visibilityLabel,
            onClose,
            onBack,
            infoVisible,
            onVisibilityTap,
            maxSheetWidthDp,
            null,
            startRestartGroup,
            (shiftedFlags and 0x380) or (shiftedFlags and 0x70),
            64
        )
        startRestartGroup.startReplaceableGroup(782353498)
        if (showUsers) {
            UserSuggestionList.show(
                users,
                onUserAction,
                boxScope.align(modifierCompanion, boxAlignment),
                usersFlag,
                false,
                startRestartGroup,
                (flags1 and 0xe) or (flags1 and 0x70) or ((flags1 shl 3) and 0x1c00),
                16
            )
        }
        startRestartGroup.endGroup(false)
        startRestartGroup.endGroup(true)
        val syncText = syncTextState.value as String?
        startRestartGroup.startReplaceableGroup(5004770)
        var syncedSlot: Any? = startRestartGroup.nextSlot()
        if (syncedSlot == empty) {
            syncedSlot = AwS521S0100000_18_I1(syncTextState, 972)
            startRestartGroup.updateSlot(syncedSlot)
        }
        val onSynced = syncedSlot as () -> Unit
        startRestartGroup.endGroup(false)
        startRestartGroup.startReplaceableGroup(-1224400529)
        val editChanged = editFlags == 1048576
        var textChangedSlot: Any? = startRestartGroup.nextSlot()
        if (editChanged || textChangedSlot == empty) {
            textChangedSlot = AwS155S0400000_18_I1(onEdit, textState, infoVisibleState, hasTextState, 11)
            startRestartGroup.updateSlot(textChangedSlot)
        }
        val onTextChanged = textChangedSlot as (String, Boolean) -> Unit
        startRestartGroup.endGroup(false)
        drawHeader(
            avatarUrl,
            initialText,
            syncText,
            onSynced,
            onTextChanged,
            null,
            startRestartGroup,
            ((flags shr 9) and 0x70) or 0xc06,
            32
        )
        val canSubmit = !b0.LJJJJIZL(textState.value as String)
        startRestartGroup.startReplaceableGroup(-1224400529)
        val submitChanged: Boolean = ((flags and 0x380) == 256) or ((flags and 0x70) == 32)
        var submitSlot: Any? = startRestartGroup.nextSlot()
        if (submitChanged || submitSlot == empty) {
            submitSlot = AwS127S0400000_18_I1(onSubmit, onClose, textState, hasTextState, 10)
            startRestartGroup.updateSlot(submitSlot)
        }
        val onSubmitClick = submitSlot as () -> Unit
        startRestartGroup.endGroup(false)
        actionButton(canSubmit, onSubmitClick, startRestartGroup, 0)
        ThoughtPanelFooter.Content(startRestartGroup, 0)
        startRestartGroup.endGroup(true)
    } else {
        startRestartGroup.skipToGroupEnd()
    }
    val endRestartGroup = startRestartGroup.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateBlock = ThoughtPanelContent(
            label,
            onSubmit,
            onClose,
            onBack,
            initialText,
            thoughtInfo,
            onEdit,
            onInfoShown,
            onVisibilityClick,
            showUsers,
            users,
            onUserAction,
            usersFlag,
            changedFlags,
            changedFlags1,
            defaultFlags
        )
    }
}
