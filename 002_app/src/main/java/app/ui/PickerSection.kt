/*
 * Composes the picker section for a media picker model. It first works out from the composer which
 * of its four arguments changed, and it skips the whole body when none did. Otherwise it registers
 * a one-time effect, a back handler active while the picker is shown, and keyed effects that bind
 * the model to the delegate, sync the two flags and react to the picker closing. A remembered
 * preview flag is created once and shared with the close effect. The preview item is drawn only
 * while the picker is shown and either the camera is granted or the selection is non-empty.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import kotlin.jvm.internal.AwS27S0401000_18_I1
import kotlin.jvm.internal.AwS517S0100000_14_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1

@Suppress("UNCHECKED_CAST")
fun PickerSection(
    model: SocialMediaPickerViewModel,
    delegate: MediaPickerDelegate,
    contentOffset: FloatRect,
    onClose: (() -> Unit)?,
    composerArg: UiComposer,
    changed: Int
) {
    val composer = composerArg.startRestartGroup(6196532)
    // Each parameter owns a 3-bit slot: model bits 0-2, delegate 3-5, contentOffset 6-8, onClose
    // 9-11. A value of 4, 32, 256 or 2048 marks that parameter as changed, and 2, 16, 128 or 1024
    // marks it as unchanged.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(model)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(delegate)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(contentOffset)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClose)) 2048 else 1024)
    }
    // If nothing changed, dirty is 2|16|128|1024 = 1170, and masking with 0x493 leaves 1170, so
    // the body is skipped. If the model changed, dirty is 1172, which masks to 1168, so the body
    // runs.
    if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val cameraPermissionGranted = model.isCameraPermissionGranted()
        // This value is true only when the selection holds at least one item.
        val permissionGranted = !model.getSelectionState().selectedItems.isEmpty()

        // The effect lambda is rebuilt only when the model instance changes, but it is passed with
        // the constant Unit key.
        composer.startReplaceGroup(5004770)
        val modelChanged = composer.changedInstance(model)
        var unitEffect = composer.rememberedValue()
        if (modelChanged || unitEffect === ComposerCompanion.EMPTY) {
            unitEffect = AwS552S0100000_18_I1(model, 1046)
            composer.updateRememberedValue(unitEffect)
        }
        composer.end(false)
        Effects.disposableEffect(Unit, unitEffect as Function1<Any?, Any?>, composer)

        val backEnabled = model.isPickerShown()
        composer.startReplaceGroup(5004770)
        val modelChangedForBack = composer.changedInstance(model)
        var backAction = composer.rememberedValue()
        if (modelChangedForBack || backAction === ComposerCompanion.EMPTY) {
            backAction = AwS517S0100000_14_I1(model, 670)
            composer.updateRememberedValue(backAction)
        }
        composer.end(false)
        BackHandlers.backHandler(0, 0, composer, backAction as () -> Unit, backEnabled)

        composer.startReplaceGroup(-1633490746)
        val delegateChanged = composer.changedInstance(model) or composer.changedInstance(delegate)
        var delegateEffect = composer.rememberedValue()
        if (delegateChanged || delegateEffect === ComposerCompanion.EMPTY) {
            delegateEffect = DelegateBindingEffect(model, delegate, null)
            composer.updateRememberedValue(delegateEffect)
        }
        composer.end(false)
        Effects.launchedEffect(Unit, delegateEffect as Function2<Any?, Any?, Any?>, composer)

        composer.startReplaceGroup(-1746271574)
        // The lambda is rebuilt when either flag or the model changes. It is launched keyed on
        // both flags.
        val permissionsChanged = composer.changedBoolean(cameraPermissionGranted) or
            composer.changedBoolean(permissionGranted) or composer.changedInstance(model)
        var permissionEffect = composer.rememberedValue()
        if (permissionsChanged || permissionEffect === ComposerCompanion.EMPTY) {
            permissionEffect = PermissionSyncEffect(cameraPermissionGranted, permissionGranted, model, null)
            composer.updateRememberedValue(permissionEffect)
        }
        composer.end(false)
        Effects.launchedEffectForKeys(permissionGranted, cameraPermissionGranted,
            permissionEffect as Function2<Any?, Any?, Any?>, composer)

        // Starts as false on the first composition, and the same state object is kept on later
        // ones.
        composer.startReplaceGroup(1849434622)
        var previewState = composer.rememberedValue()
        val empty = ComposerCompanion.EMPTY
        if (previewState === empty) {
            previewState = SnapshotStates.mutableState(false)
            composer.updateRememberedValue(previewState)
        }
        val showImportPreview = previewState as MutableValue
        composer.end(false)

        val pickerShown = model.isPickerShown()
        composer.startReplaceGroup(-1746271574)
        // The second test is true only when the onClose slot reads 2048 (changed). An unchanged
        // slot gives 1024, so that test is false.
        val closeChanged = composer.changedInstance(model) or ((dirty and 0x1c00) == 2048)
        var closeEffect = composer.rememberedValue()
        if (closeChanged || closeEffect === empty) {
            closeEffect = PickerCloseEffect(model, onClose, showImportPreview, null)
            composer.updateRememberedValue(closeEffect)
        }
        composer.end(false)
        // Keyed on pickerShown, so this effect is launched again whenever that value flips.
        Effects.launchedEffect(pickerShown, closeEffect as Function2<Any?, Any?, Any?>, composer)

        // The preview needs either the camera or some media to show
        if (model.isPickerShown() && (cameraPermissionGranted || permissionGranted)) {
            // When the camera is not granted, a negative focus index such as -1 is clamped to 0.
            val selectedIndex = if (cameraPermissionGranted) {
                ((model.currentIndexState as ObservableValue).value as Number).toInt()
            } else {
                model.getSelectionState().focusIndex.coerceAtLeast(0)
            }
            composer.startReplaceGroup(5004770)
            val modelChangedForPreview = composer.changedInstance(model)
            var itemAction = composer.rememberedValue()
            if (modelChangedForPreview || itemAction === empty) {
                itemAction = AwS548S0100000_14_I1(model, 620)
                composer.updateRememberedValue(itemAction)
            }
            composer.end(false)
            // The masks forward the model and contentOffset slots unchanged, because both
            // parameters sit first and third in this call as well.
            PreviewItem(model, selectedIndex, contentOffset, itemAction as Function1<Any?, Any?>, composer,
                (dirty and 0xe) or (dirty and 0x380))
        }
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // Stores the original arguments and changed bits, so a later recomposition can call this
        // section again.
        scope.onRecompose = AwS27S0401000_18_I1(model, delegate, contentOffset, onClose, changed, 15)
    }
}
