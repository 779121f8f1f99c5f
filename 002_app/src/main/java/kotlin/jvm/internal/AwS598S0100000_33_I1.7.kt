/*
 * Static handler bodies that each receive the holder instance plus two untyped arguments, cast
 * those arguments to the types they expect, and act on the object stored in the holder's l0 field.
 * One group drives Compose content for the push-settings screens and opens the push-off bottom
 * sheet. The rest react to state changes and events in the bottom input box: press tracking, the
 * additional area's background and icons, photo picker contents, reference info, image shortcuts
 * and voice input theming. l0 must already hold the object each body casts it to before that body
 * runs, or the cast throws ClassCastException. Apart from invoke$5 and invoke$66, which return
 * false, the bodies return Unit.
 */
package kotlin.jvm.internal

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import app.ui.AbilityLocator
import app.ui.AssemHost
import app.ui.AttrResolver
import app.ui.BottomInputState
import app.ui.ComposeContentHelper
import app.ui.Composer
import app.ui.DimenUtils
import app.ui.DisplayItemView
import app.ui.DpConverter
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.GradientDrawableBuilder
import app.ui.HomepageParams
import app.ui.ImageEditParams
import app.ui.ImageInfoReader
import app.ui.InnerInputConfig
import app.ui.InputMode
import app.ui.LambdaBase
import app.ui.MediaSource
import app.ui.PanelAssemHost
import app.ui.PushComposeHelper
import app.ui.PushSheetLauncher
import app.ui.ShortcutType
import app.ui.SkillType
import app.ui.TextInputPanel
import app.ui.ValueHolder
import app.ui.ViewVisibility
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.setting.serverpush.compose.login.PushSettingsLoginComposeFragment
import com.ss.android.ugc.aweme.setting.serverpush.compose.unlogin.PushSettingsUnLoginComposeFragment
import com.ss.android.ugc.aweme.setting.serverpush.model.PushOffReasonsData
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoReferenceAskInfo
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.additional.AdditionalAreaAssem
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.inner.InputInnerAssem
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.photo.PhotoPickerEntrancePanelAssem
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.reference.ReferenceAskInfoAssem
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.shortcuts.ImageShortcutsAssem
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.skilllabel.ISkillLabelAbilityV2
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.voice.VoiceInputAssem
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyleItem
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoStandardRatio
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TikTokMediaModel
import java.lang.ref.WeakReference

// Bodies of merged lambdas; each one receives the lambda instance and the two call arguments.
open class AwS598S0100000_33_I1 : LambdaBase(), Function2<Any?, Any?, Any?> {
    /**
     * The owner object that the bodies act on. Each body casts it to one specific type, so the
     * caller that picks a body must also assign an object of that type here.
     */
    @JvmField
    var l0: Any? = null

    companion object {
        /**
         * Opens the push-off bottom sheet. b must be a Pair of a String and PushOffReasonsData, or
         * null. A null pair does nothing, and so does a fragment with no activity.
         */
        @JvmStatic
        fun `invoke$45`(t: AwS598S0100000_33_I1, a: Any?, b: Any?): Any? {
            val pair = b as Pair<*, *>?
            if (pair != null) {
                val activity = (t.l0 as PushSettingsLoginComposeFragment).activity
                if (activity != null) {
                    val pushOffBottomSheet = PushSheetLauncher.show(
                        activity,
                        HomepageParams("settings_page", "manual", null, null, null, null, 248),
                        pair.first as String?,
                        pair.second as PushOffReasonsData?
                    )
                    if (pushOffBottomSheet != null) {
                        // The fragment's reason listener is stored through a WeakReference, so the
                        // sheet's reference alone does not keep it reachable, and readers of
                        // listenerRef must handle get() returning null.
                        pushOffBottomSheet.listenerRef =
                            WeakReference((t.l0 as PushSettingsLoginComposeFragment).reasonListener.value)
                    }
                }
            }
            return Unit
        }

        /**
         * Compose body for the logged-in push settings. b carries change flags. With b = 2, 2 and
         * 3 gives 2, so the group is skipped if the composer allows skipping. With b = 0 or b = 3
         * the masked value is 0 or 3, and Content runs.
         */
        @JvmStatic
        fun `invoke$46`(t: AwS598S0100000_33_I1, a: Any?, b: Any?): Any? {
            val composer = a as Composer
            // Skip the group when nothing changed and recomposition may be skipped
            if (((b as Number).toInt() and 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                (t.l0 as PushSettingsLoginComposeFragment).Content(composer, 0)
            }
            return Unit
        }

        /**
         * Renders the primary section for the logged-out push settings screen, using the
         * fragment's context and page params, with the same skip test as invoke$46.
         */
        @JvmStatic
        fun `invoke$47`(t: AwS598S0100000_33_I1, a: Any?, b: Any?): Any? {
            val composer = a as Composer
            if (((b as Number).toInt() and 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                PushComposeHelper.PrimarySection(
                    (t.l0 as PushSettingsUnLoginComposeFragment).requireContext(),
                    (t.l0 as PushSettingsUnLoginComposeFragment).pageParams(),
                    composer,
                    0
                )
            }
            return Unit
        }

        /**
         * Same as invoke$47, but renders the extra section.
         */
        @JvmStatic
        fun `invoke$48`(t: AwS598S0100000_33_I1, a: Any?, b: Any?): Any? {
            val composer = a as Composer
            if (((b as Number).toInt() and 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                PushComposeHelper.ExtraSection(
                    (t.l0 as PushSettingsUnLoginComposeFragment).requireContext(),
                    (t.l0 as PushSettingsUnLoginComposeFragment).pageParams(),
                    composer,
                    0
                )
            }
            return Unit
        }

        /**
         * Same as invoke$47, but renders the secondary section.
         */
        @JvmStatic
        fun `invoke$49`(t: AwS598S0100000_33_I1, a: Any?, b: Any?): Any? {
            val composer = a as Composer
            if (((b as Number).toInt() and 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                PushComposeHelper.SecondarySection(
                    (t.l0 as PushSettingsUnLoginComposeFragment).requireContext(),
                    (t.l0 as PushSettingsUnLoginComposeFragment).pageParams(),
                    composer,
                    0
                )
            }
            return Unit
        }

        /**
         * Touch handler for the inner input view. a is the View and b the MotionEvent. It returns
         * false for every action, so it never reports the event as handled.
         */
        @JvmStatic
        fun `invoke$5`(t: AwS598S0100000_33_I1, a: Any?, b: Any?): Any {
            val view = a as View
            val event = b as MotionEvent
            val assem = t.l0 as InputInnerAssem
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The press start time is recorded on down whether or not the press action is
                    // enabled. onPressStart runs only when the config flag is true.
                    assem.pressStartTime = System.currentTimeMillis()
                    if (InnerInputConfig.pressActionEnabled.value as Boolean) {
                        assem.onPressStart()
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // On up, the press is ended here only if the view is no longer pressed.
                    if (!view.isPressed) {
                        assem.onPressEnd(null, true)
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    // A cancelled gesture clears the recorded start time before ending the press,
                    // so no stale time remains for the next press. Other actions, such as move,
                    // fall through untouched.
                    assem.pressStartTime = 0L
                    assem.onPressEnd(null, true)
                }
            }
            return false
        }

        /**
         * Renders the host's primary content inside the Compose group, skipping under the same
         * flag test as invoke$46.
         */
        @JvmStatic
        fun `invoke$50`(t: AwS598S0100000_33_I1, a: Any?, b: Any?): Any? {
            val composer = a as Composer
            if (((b as Number).toInt() and 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                ComposeContentHelper.render(0, 1, composer, null, (t.l0 as PanelAssemHost).primaryContent)
            }
            return Unit
        }

        /**
         * Same as invoke$50, but for the secondary content.
         */
        @JvmStatic
        fun `invoke$51`(t: AwS598S0100000_33_I1, a: Any?, b: Any?): Any? {
            val composer = a as Composer
            if (((b as Number).toInt() and 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                ComposeContentHelper.render(0, 1, composer, null, (t.l0 as PanelAssemHost).secondaryContent)
            }
            return Unit
        }

        /**
         * Rebuilds the additional area's background and icon tint. When b is true, the host
         * context is wrapped in a theme overlay first. A missing host context returns before
         * anything changes.
         */
        @JvmStatic
        fun `invoke$52`(t: AwS598S0100000_33_I1, a: Any?, b: Any?): Any? {
            val host = a as AssemHost
            val context: Context
            if (b as Boolean) {
                val hostContext = host.getHostContext() ?: return Unit
                context = ContextThemeWrapper(hostContext, online.lihon.tiktok.R.style.z6)
            } else {
                context = host.getHostContext() ?: return Unit
            }

            // Build and apply additional area background
            val assem = t.l0 as AdditionalAreaAssem
            // The drawable is cached in backgroundDrawable even when it is not shown, so invoke$53
            // can reuse it on activation. Its parameters must stay in step with the copy in
            // invoke$53.
            val builder = GradientDrawableBuilder()
            builder.cornerRadius = DpConverter.toPx(999)
            builder.fillColorAttr = online.lihon.tiktok.R.attr.a1z
            builder.strokeWidth = DimenUtils.asDimen(DpConverter.toPx(1))
            builder.strokeColorAttr = online.lihon.tiktok.R.attr.a0q
            assem.backgroundDrawable = builder.build(context)
            val containerLayout = assem.containerLayout
            if (containerLayout != null) {
                // The background is applied only while the bottom input view model is active.
                // Otherwise it is cleared.
                containerLayout.background = if (assem.getBottomInputViewModel().isActive()) {
                    assem.backgroundDrawable
                } else {
                    null
                }
            }

            // Set icon colors
            val iconTintColor = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a2a, context)
            // Both icons are tinted only when the attribute resolves. An unresolved attribute
            // leaves their current tint.
            if (iconTintColor != null) {
                assem.leftIcon?.setTintColor(iconTintColor)
                assem.rightIcon?.setTintColor(iconTintColor)
            }
            return Unit
        }

        /**
         * Switches the additional area between active and inactive layouts. Active shows the right
         * icon and the pill background. Inactive shows the left icon, removes the background and
         * shows tooltips.
         */
        @JvmStatic
        fun `invoke$53`(t: AwS598S0100000_33_I1, a: Any?, b: Any?): Any? {
            val isActive = b as Boolean
            val assem = t.l0 as AdditionalAreaAssem
            var drawable: Drawable? = null
            if (isActive) {
                assem.updateIconVisibility(
                    (assem.getBottomInputViewModel().currentState() as BottomInputState).iconsExpanded,
                    true
                )
                val leftIcon = assem.leftIcon
                if (leftIcon != null) {
                    ViewVisibility.hide(leftIcon)
                }
                val rightIcon = assem.rightIcon
                if (rightIcon != null) {
                    ViewVisibility.show(rightIcon)
                }
                val containerLayout = assem.containerLayout
                if (containerLayout != null) {
                    val hostContext = assem.getHostContext()
                    if (hostContext != null) {
                        // The cached drawable from invoke$52 is reused. It is built and cached
                        // here only if none exists yet.
                        drawable = assem.backgroundDrawable
                        if (drawable == null) {
                            val builder = GradientDrawableBuilder()
                            builder.cornerRadius = DpConverter.toPx(999)
                            builder.fillColorAttr = online.lihon.tiktok.R.attr.a1z
                            builder.strokeWidth = DimenUtils.asDimen(DpConverter.toPx(1))
                            builder.strokeColorAttr = online.lihon.tiktok.R.attr.a0q
                            drawable = builder.build(hostContext)
                            assem.backgroundDrawable = drawable
                        }
                    }
                    // If the host context is null, drawable is still null here, so the container
                    // ends up with no background even though the area is active.
                    containerLayout.background = drawable
                }
            } else {
                assem.updateIconVisibility(
                    (assem.getBottomInputViewModel().currentState() as BottomInputState).iconsExpanded,
                    false
                )
                val leftIcon = assem.leftIcon
                if (leftIcon != null) {
                    ViewVisibility.show(leftIcon)
                }
                val rightIcon = assem.rightIcon
                if (rightIcon != null) {
                    ViewVisibility.hide(rightIcon)
                }
                assem.containerLayout?.background = null
                // Tooltips are shown only on the inactive branch.
                assem.showTooltips()
            }
            return Unit
        }

        /**
         * Applies an expanded or collapsed icon change only while the input is inactive. In the
         * active state, invoke$53 sets visibility with the active flag instead, and that would be
         * overridden here.
         */
        @JvmStatic
        fun `invoke$54`(t: AwS598S0100000_33_I1, a: Any?, b: Any?): Any? {
            val iconsExpanded = b as Boolean
            if (!(t.l0 as AdditionalAreaAssem).getBottomInputViewModel().isActive()) {
                (t.l0 as AdditionalAreaAssem).updateIconVisibility(iconsExpanded, false)
            }
            return Unit
        }

        /**
         * Adds a captured photo. a is its local path and b its selection index. The model id is
         * the current time in milliseconds, so two captures in the same millisecond get the same
         * id.
         */
        @JvmStatic
        fun `invoke$55`(t: AwS598S0100000_33_I1, a: Any?, b: Any?): Any? {
            val path = a as String
            val selectIndex = (b as Number).toInt()
            val viewModel = (t.l0 as PhotoPickerEntrancePanelAssem).getTakoMenuWindowViewModel()
            val localMedia = TikTokMediaModel(System.currentTimeMillis().toString(), MediaSource.CAMERA, 4)
            localMedia.selectIndex = selectIndex
            localMedia.originLocalUriPath = path
            // The new model and the view model go into another holder class, which withState runs
            // against the current state.
            viewModel.withState(AwS398S0200000_33_I1(viewModel, localMedia, 129))
            return Unit
        }

        /**
         * Refreshes the photo panel only when the held value is true. false is ignored.
         */
        @JvmStatic
        fun `invoke$56`(t: AwS598S0100000_33_I1, a: Any?, b: Any?): Any? {
            if ((b as ValueHolder).value as Boolean) {
                (t.l0 as PhotoPickerEntrancePanelAssem).refreshPhotoPanel(false)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$57`(t: AwS598S0100000_33_I1, a: Any?, b: Any?): Any? {
            // Trims the picker to the held count. For example, with index 2 and 5 items, the
            // children at 4, 3 and 2 are removed in turn, and the loop stops when the count
            // reaches 2. A negative index or a missing picker view does nothing.
            val index = ((b as ValueHolder).value as Number).toInt()
            val photoPickerView = (t.l0 as PhotoPickerEntrancePanelAssem).photoPickerView
            if (photoPickerView != null && index >= 0) {
                // Remove items from the end until only `index` items remain
                while (index < photoPickerView.getDisplayItemCount()) {
                    val displayItemCount = photoPickerView.getDisplayItemCount()
                    // An empty picker ends the loop, so index 0 clears every item and then exits.
                    if (displayItemCount <= 0) {
                        break
                    }
                    val lastIndex = displayItemCount - 1
                    val itemContainer = photoPickerView.itemContainer
                    var child: View? = null
                    if (itemContainer != null) {
                        child = itemContainer.getChildAt(lastIndex)
                    }
                    if (child is DisplayItemView) {
                        photoPickerView.removeItem(child)
                    }
                }
            }
            return Unit
        }

        /**
         * Adds each gallery image to the photo panel. A null list does nothing, including the
         * skill reset. An empty list adds nothing but still runs the skill check below.
         */
        @JvmStatic
        fun `invoke$58`(t: AwS598S0100000_33_I1, a: Any?, b: Any?): Any? {
            val host = a as AssemHost
            val photoGalleryList = (b as ValueHolder).value as List<*>?

            if (photoGalleryList != null) {
                val assem = t.l0 as PhotoPickerEntrancePanelAssem
                for (mediaModel in photoGalleryList as List<MediaModel>) {
                    val hostContext = host.getHostContext()
                    val localUriPath = mediaModel.originLocalUriPath
                    val imageInfo = ImageInfoReader.read(hostContext, localUriPath)
                    val path = mediaModel.originLocalUriPath
                    var width = mediaModel.width
                    // A width or height of 0 on the model is taken to be unknown, and the value
                    // read from the file is used instead. Size comes from the file info in every
                    // case.
                    if (width == 0) {
                        width = imageInfo.width.toInt()
                    }
                    var height = mediaModel.height
                    if (height == 0) {
                        height = imageInfo.height.toInt()
                    }
                    val size = imageInfo.size
                    assem.addPhotoToPanel(
                        BaseImage(
                            width = width,
                            height = height,
                            path = path,
                            position = "album",
                            size = size
                        ),
                        "new_gallery_pic"
                    )
                    val inputInnerAbility = assem.getInputInnerAbility()
                    if (inputInnerAbility != null) {
                        // Input is locked for 200 after each added image, with true passed as the
                        // second argument, so the lock is renewed once per image.
                        inputInnerAbility.lockInput(200L, true)
                    }
                }

                // Adding gallery images leaves deep-think mode
                val skillLabelAbility = AbilityLocator.getAbility(
                    AbilityLocator.scopeOf(t.l0 as PhotoPickerEntrancePanelAssem),
                    ISkillLabelAbilityV2::class.java,
                    null
                )
                val skillType = skillLabelAbility?.currentSkill()?.label?.type
                // Only DEEP_THINK is reset, to NONE with "manual" as the source. Other skills stay
                // selected.
                if (skillType == SkillType.DEEP_THINK) {
                    val resetAbility = AbilityLocator.getAbility(
                        AbilityLocator.scopeOf(t.l0 as PhotoPickerEntrancePanelAssem),
                        ISkillLabelAbilityV2::class.java,
                        null
                    )
                    resetAbility?.selectSkill(
                        SkillType.NONE, "", null, null, null, null, null, false, false,
                        null, null, null, null, "manual", false
                    )
                }
            }
            return Unit
        }

        /**
         * Passes the reference info straight through, including null, so updateReferenceView
         * decides how an absent reference is shown.
         */
        @JvmStatic
        fun `invoke$59`(t: AwS598S0100000_33_I1, a: Any?, b: Any?): Any? {
            val info = b as TakoReferenceAskInfo?
            (t.l0 as ReferenceAskInfoAssem).updateReferenceView(info)
            return Unit
        }

        /**
         * Sends the panel's current text, after transformText, to the text listener. With no
         * listener nothing is read or transformed. A missing edit text, or a null result from
         * getText, yields an empty string.
         */
        @JvmStatic
        fun `invoke$6`(t: AwS598S0100000_33_I1, a: Any?, b: Any?): Any? {
            val panel = t.l0 as TextInputPanel
            val textListener = panel.textListener
            if (textListener != null) {
                val editText = panel.editText
                val text = if (editText == null) {
                    ""
                } else {
                    EditTextUtils.getText(
                        editText,
                        EncodedText(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA0yZP5SGk0u70KzM2C1bcUL93MSPufveHmvHesfuUlNXDDEIv53c4PNLwNmfvxDKnxSmAIB0D2iN0/mMRWRkpWnQBNyKQJzu5cdO6FqIaU6XAQ7dzLcwVytpNE/ba4yP/Og==",
                            null
                        )
                    )?.toString() ?: ""
                }
                textListener.invoke(panel.transformText(text))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$60`(t: AwS598S0100000_33_I1, a: Any?, b: Any?): Any? {
            // The mode is compared by identity. IMAGE_DETAIL hides the reference view. Any other
            // mode, null included, rebuilds the view from the reference info currently held in the
            // view model state rather than from b.
            if (b === InputMode.IMAGE_DETAIL) {
                val contentView = (t.l0 as ReferenceAskInfoAssem).contentView
                if (contentView != null) {
                    ViewVisibility.hide(contentView)
                }
            } else {
                val assem = t.l0 as ReferenceAskInfoAssem
                assem.updateReferenceView(
                    (assem.getBottomInputViewModel().currentState() as BottomInputState).referenceAskInfo
                )
            }
            return Unit
        }

        /**
         * Updates the ratio shortcut. A null ratio does nothing. Only the first RATIO_SELECT item
         * is changed.
         */
        @JvmStatic
        fun `invoke$61`(t: AwS598S0100000_33_I1, a: Any?, b: Any?): Any? {
            val ratio = b as TakoStandardRatio?
            if (ratio != null) {
                val assem = t.l0 as ImageShortcutsAssem
                val shortcutItems =
                    (assem.getBottomInputViewModel().currentState() as BottomInputState).shortcutItems
                if (shortcutItems != null) {
                    val oldItem = shortcutItems.firstOrNull { it.type === ShortcutType.RATIO_SELECT }
                    if (oldItem != null) {
                        val newItem = ImageEditParams.applyRatio(oldItem, ratio)
                        // The item is replaced only when the result differs by equals, which skips
                        // a list update for a ratio that is already applied.
                        if (oldItem != newItem)
                            assem.replaceItem(oldItem, newItem)
                    }
                }
            }
            return Unit
        }

        /**
         * Same as invoke$61 for the style shortcut, except that a null style is still passed to
         * applyStyle rather than ignored.
         */
        @JvmStatic
        fun `invoke$62`(t: AwS598S0100000_33_I1, a: Any?, b: Any?): Any? {
            val styleItem = b as ConvertStyleItem?
            val assem = t.l0 as ImageShortcutsAssem
            val shortcutItems =
                (assem.getBottomInputViewModel().currentState() as BottomInputState).shortcutItems
            if (shortcutItems != null) {
                val oldItem = shortcutItems.firstOrNull { it.type === ShortcutType.STYLE_CONVERT }
                if (oldItem != null) {
                    val newItem = ImageEditParams.applyStyle(oldItem, styleItem)
                    if (oldItem != newItem)
                        assem.replaceItem(oldItem, newItem)
                }
            }
            return Unit
        }

        /**
         * Rebinds the whole shortcut list. A missing list or adapter does nothing.
         */
        @JvmStatic
        fun `invoke$63`(t: AwS598S0100000_33_I1, a: Any?, b: Any?): Any? {
            (t.l0 as ImageShortcutsAssem).shortcutsList?.adapter?.notifyDataSetChanged()
            return Unit
        }

        /**
         * Ignores both arguments and recomputes the voice input state.
         */
        @JvmStatic
        fun `invoke$64`(t: AwS598S0100000_33_I1, a: Any?, b: Any?): Any? {
            (t.l0 as VoiceInputAssem).updateVoiceInput()
            return Unit
        }

        /**
         * Re-themes the voice input from the host context. A null context changes nothing.
         */
        @JvmStatic
        fun `invoke$65`(t: AwS598S0100000_33_I1, a: Any?, b: Any?): Any? {
            val assem = t.l0 as VoiceInputAssem
            val context: Context? = assem.getHostContext()
            if (context != null) {
                val voiceIcon = assem.voiceIcon
                // The argument is true when the icon is missing or enabled, and false only for an
                // existing disabled icon.
                val iconTint = assem.resolveIconTint(!(voiceIcon != null && !voiceIcon.isEnabled))
                if (iconTint != null) {
                    assem.voiceIcon?.setTintColor(iconTint)
                }

                val textColor = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a2a, context)
                if (textColor != null) {
                    val iconInvertColor = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a2d, context)
                    // The waveform colors and the animation theme are applied only when all three
                    // attributes resolve. If any of them fails, both are left as they were.
                    if (iconInvertColor != null) {
                        val errorColor = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.c3, context)
                        if (errorColor != null) {
                            val waveformView = assem.waveformView
                            if (waveformView != null) {
                                waveformView.primaryPaint.setColor(textColor)
                                waveformView.secondaryPaint.setColor(iconInvertColor)
                                waveformView.errorColor = errorColor
                                // Invalidation redraws the waveform with the new paints.
                                waveformView.invalidate()
                            }
                            assem.voiceAnimationHelper?.applyTheme(context)
                        }
                    }
                }
            }
            return Unit
        }

        /**
         * Ignores both arguments and returns false.
         */
        @JvmStatic
        fun `invoke$66`(t: AwS598S0100000_33_I1, a: Any?, b: Any?): Any {
            return false
        }
    }
}
