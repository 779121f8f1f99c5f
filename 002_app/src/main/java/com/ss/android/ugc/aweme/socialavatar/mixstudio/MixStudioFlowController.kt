/*
 * Opens the mix studio sticker sheet, the share panel and a sticker preview popup, and works out
 * which friends in a chat can be offered to it. Both sheet entry points pack their inputs into the
 * arguments bundle of a new MixStudioBaseFragment, then pass it to showSheet. showSheet uses the
 * showStatus flow as a single-open guard: it sets the flow to true before showing and back to
 * false on dismiss, and observeShowStatus exposes that same flow to callers. fetchFriendsIDInfo
 * reads settings, the IM message store and the contact API, and returns null on every path where
 * no friend list can be built.
 */
package com.ss.android.ugc.aweme.socialavatar.mixstudio

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.socialavatar.mixstudio.framework.MixStudioBaseFragment
import com.ss.android.ugc.aweme.socialavatar.mixstudio.share.MixStudioShareFragment
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.FriendsIDInfo
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioUseFriendsIDExpConfig
import app.ui.AnchorDetachListener
import app.ui.AppExtensions
import app.ui.AttrResolver
import app.ui.CompletedTaskStatus
import app.ui.ConfigFlagHolder
import app.ui.ContactApiProvider
import app.ui.ContextUtils
import app.ui.DefaultFriendsIdConfig
import app.ui.DimenUtils
import app.ui.DismissOnReappearListener
import app.ui.DpConverter
import app.ui.EnterFromSource
import app.ui.EventTracker
import app.ui.FeatureFlags
import app.ui.FeatureGate
import app.ui.GroupType
import app.ui.GroupTypeUtils
import app.ui.HostActivity
import app.ui.ImMessageStore
import app.ui.ImRuntimeBridge
import app.ui.ImageLoader
import app.ui.InProgressTaskStatus
import app.ui.LandingPage
import app.ui.LaunchOptions
import app.ui.MixStudioSupportFlags
import app.ui.ParamBuilder
import app.ui.PopupBuilder
import app.ui.PopupBuilderImpl
import app.ui.PopupDialog
import app.ui.PopupPosition
import app.ui.PopupSharePanelInfo
import app.ui.ScaleType
import app.ui.ServiceLocator
import app.ui.SettingsManager
import app.ui.SheetBuilder
import app.ui.StickerItemLoader
import app.ui.ThemeColorResolver
import app.ui.ViewUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class MixStudioFlowController : MixStudioLauncher {

    /**
     * Read once when the controller is built; its sign decides which backing store showStatus uses
     * for the lifetime of this instance.
     */
    val flagValue: Int = FeatureFlags.mixStudioCreateSticker

    /**
     * Backing flow used when flagValue is zero or positive; it stays null until showStatus is
     * first read.
     */
    var statusFlow: MutableStateFlow<Boolean>? = null

    // A negative mode keeps the show status in a lazily created flow instead of the nullable field.
    val lazyStatusFlow: Lazy<MutableStateFlow<Boolean>>? =
        if (flagValue < 0) lazy { MutableStateFlow(false) } else null

    /**
     * Both branches return the same instance on every read: lazy caches its value, and the field
     * is filled on first access. For example, flagValue -1 uses lazyStatusFlow, which is non-null
     * exactly when flagValue < 0, so the !! holds; flagValue 0 creates and stores statusFlow.
     */
    val showStatus: MutableStateFlow<Boolean>
        get() = if (flagValue < 0) lazyStatusFlow!!.value else statusFlow ?: MutableStateFlow(false).also {
            statusFlow = it
        }

    /**
     * Returns the flow that showSheet writes, so observers see true for as long as a sheet is
     * open.
     */
    override fun observeShowStatus(): StateFlow<Boolean> = showStatus

    override fun launchWithOptions(
        activity: HostActivity,
        groupId: String?,
        page: EnterFromSource,
        options: LaunchOptions?,
        landingPage: LandingPage,
        friendIdInfo: FriendsIDInfo?,
        dismissCallback: () -> Unit,
        childFragmentManager: FragmentManager?,
        enterFromMob: String?,
        identifierConfig: MixStudioLauncher.IdAndElementConfiguration?,
        generationConfig: MixStudioLauncher.GenerationConfiguration?,
    ) {
        // Each input goes under a string key in the fragment arguments. Prefill is written only
        // when present. Push info and the animated flag are written only when the feature gate is
        // on and options is non-null; otherwise those keys are absent.
        val sheetContainerFragment = MixStudioBaseFragment().apply {
            arguments = Bundle().apply {
                AppExtensions.putValue(this, "MixStudioBaseFragment_input_landingPage", landingPage)
                options?.prefillInfo?.let { AppExtensions.putParcelable(this, "MixStudioBaseFragment_input_prefill", it) }
                if (FeatureGate.isFeatureOn() && options != null) {
                    options.pushInfo?.let { AppExtensions.putParcelable(this, "MixStudioBaseFragment_push_info", it) }
                    putBoolean("MixStudioBaseFragment_is_animated", options.isAnimated)
                }
                // groupId uses the same key that launchStickerFlow fills with its viewModelKey.
                AppExtensions.putValue(this, "MixStudioBaseFragment_sticker_vm_key", groupId)
                AppExtensions.putValue(this, "MixStudioBaseFragment_input_enterFrom", page)
                AppExtensions.putValue(this, "MixStudioBaseFragment_input_friendsIDInfo", friendIdInfo)
                AppExtensions.putStringValue("MixStudioBaseFragment_input_enterFrom_mob", enterFromMob, this)
                AppExtensions.putParcelable(this, "MixStudioBaseFragment_id_and_element_configuration", identifierConfig)
                AppExtensions.putParcelable(this, "MixStudioBaseFragment_generation_configuration", generationConfig)
            }
        }

        // A non-null childFragmentManager hosts the sheet in the caller's fragment; null falls
        // back to the activity's manager inside showSheet.
        showSheet(activity, sheetContainerFragment, childFragmentManager, dismissCallback)
    }

    override suspend fun fetchFriendsIDInfo(
        page: EnterFromSource,
        convId: String?,
        senderId: String?,
    ): FriendsIDInfo? {
        val defaultConfig = DefaultFriendsIdConfig.config
        // The settings lookup takes a default; if it yields null, or something other than the
        // expected config type, the elvis falls back to the default config.
        val config = SettingsManager.getInstance().getObject(
            MixStudioUseFriendsIDExpConfig::class.java,
            defaultConfig,
            "mix_studio_use_friends_id",
            true
        ) as MixStudioUseFriendsIDExpConfig? ?: defaultConfig

        // An enabled value of 0 turns friend lookup off entirely, so callers get null.
        if (config.enabled == 0) return null
        if (page.isFromStory() || convId == null) return null

        val messageStore = ServiceLocator.get(ImMessageStore.KEY) ?: return null
        val conversation = messageStore.findMessage(convId) ?: return null

        // Single chats pass this check. Group chats go on only when their group type is the normal
        // group value or "inhouse_group".
        if (conversation.isGroupChat() &&
            GroupTypeUtils.getGroupType(conversation) != GroupType.NORMAL_GROUP_CHAT.value &&
            GroupTypeUtils.getGroupType(conversation) != "inhouse_group"
        ) {
            return null
        }

        val initFriendsIdList = when {
            conversation.isSingleChat() -> {
                // In a single chat the only candidate ID is the value of
                // ImRuntimeBridge.parseTimestamp(convId) rendered as a string; a blank result
                // leaves the list empty.
                val ids = listOf(ImRuntimeBridge.parseTimestamp(convId).toString())
                ids.filterNot { it.isBlank() }
            }

            conversation.isGroupChat() -> {
                val ids = conversation.getMemberIds().map { it.toString() }
                ids.filterNot { it.isBlank() }
            }

            else -> return null
        }

        // When no contact API or contact model is available, users is empty, so followIds is empty
        // and the method returns null at the next check.
        val contactModel = ContactApiProvider.get()?.getContactModel()
        val users: List<IMUser> =
            contactModel?.fetchUsers("im_social_avatar_sticker", initFriendsIdList, true, true, false)
                ?: emptyList()
        // Only mutual followers (status 2) are offered as friends.
        val followIds = users.filter { it.followStatus == 2 }.mapNotNull { it.getUid() }

        if (followIds.isEmpty()) return null
        val chatType = when {
            conversation.isSingleChat() -> "private"
            conversation.isGroupChat() -> "group"
            else -> null
        }
        // In a non-remix DM, or when no sender is given, the result carries the friend IDs with no
        // sender.
        if (page.isDMNonRemix() || senderId == null) {
            return FriendsIDInfo(followIds, null, chatType)
        }
        // Example: followIds [a, b] and senderId b give sender b, so a non-remix-DM page returns
        // null and a DM-remix page returns FriendsIDInfo([a, b], b, chatType). A senderId c, which
        // is not a mutual follower, gives sender null and returns the friend list without a
        // sender.
        val sender = senderId.takeIf { followIds.contains(it) }
        if (sender != null && !page.isDMRemix()) {
            return null
        } else {
            return FriendsIDInfo(followIds, sender, chatType)
        }
    }

    override fun launchStickerFlow(
        activity: HostActivity,
        viewModelKey: String?,
        page: EnterFromSource,
        enterFromMob: String?,
        dismissCallback: () -> Unit,
        identifierConfig: MixStudioLauncher.IdAndElementConfiguration?,
        generationConfig: MixStudioLauncher.GenerationConfiguration?,
    ) {
        // The sheet opens only when the task is completed, or in progress with at least one
        // sticker. If the repository is missing, taskStatus is null and the method returns without
        // showing anything.
        val repo = pluggableSpi(MixStudioStatusRepository::class.java)
        val taskStatus = repo?.getTaskStatus()?.value
        val stickerList = repo?.getStickerListFlow()?.value
        val shouldShow = taskStatus is CompletedTaskStatus ||
                (taskStatus is InProgressTaskStatus && !stickerList.isNullOrEmpty())

        if (!shouldShow) return

        val containerFragment = MixStudioBaseFragment().apply {
            arguments = Bundle().apply {
                AppExtensions.putValue(this, "MixStudioBaseFragment_sticker_vm_key", viewModelKey)
                // Unlike launchWithOptions, this path always uses the DEFAULT landing page and
                // writes no prefill, push or friends info.
                AppExtensions.putValue(this, "MixStudioBaseFragment_input_landingPage", LandingPage.DEFAULT)
                AppExtensions.putValue(this, "MixStudioBaseFragment_input_enterFrom", page)
                AppExtensions.putStringValue("MixStudioBaseFragment_input_enterFrom_mob", enterFromMob, this)
                AppExtensions.putParcelable(this, "MixStudioBaseFragment_id_and_element_configuration", identifierConfig)
                AppExtensions.putParcelable(this, "MixStudioBaseFragment_generation_configuration", generationConfig)
            }
        }
        // Passing null hosts the sheet on the activity's fragment manager.
        showSheet(activity, containerFragment, null, dismissCallback)
    }

    fun showSheet(
        activity: HostActivity,
        mixStudioBaseFragment: MixStudioBaseFragment,
        childFragmentManager: FragmentManager?,
        dismissCallback: () -> Unit,
    ) {
        // Two guards block a second sheet: the status flag, and an existing fragment under the tag
        // "MixStudio", which is the tag used in show below. The tag check still catches a sheet
        // that is attached while the flag reads false.
        val fragmentManager = childFragmentManager ?: activity.supportFragmentManager
        if (showStatus.value || fragmentManager.findFragmentByTag("MixStudio") != null) return

        // Set before show, so a call arriving while the sheet opens returns early at the guard
        // above.
        showStatus.value = true
        val sheetBuilder = SheetBuilder(false)
        val sheet = sheetBuilder.sheet
        sheet.LLJLILLLLZIIL = mixStudioBaseFragment
        sheet.LLLIIIL = false
        sheet.LLJJJIL = ThemeColorResolver.resolveColorOrNull(R.attr.a25, activity)
        // Runs the caller's callback first, then clears the flag, so a new sheet can be opened
        // from the callback's side effects only after the reset.
        sheet.LLJILLL = DialogInterface.OnDismissListener {
            dismissCallback()
            showStatus.value = false
        }
        // Full screen requires co-creation support and API level 35 (VANILLA_ICE_CREAM) or higher.
        val showFullScreen = MixStudioSupportFlags.supportsCoCreation() &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM
        sheet.LLJJIJIL = showFullScreen
        sheet.show(fragmentManager, "MixStudio")
    }

    override fun launchInScope(
        context: Context,
        childFragmentManager: FragmentManager,
        instanceID: Int?,
        messageID: Long?,
        msgID: String,
        enterFrom: EnterFromSource,
        popupPanelInfo: PopupSharePanelInfo,
    ) {
        // The load runs in the host activity's lifecycleScope, so it is cancelled when that
        // lifecycle is destroyed. If no host activity is found, or the sticker item loads as null,
        // no panel is shown.
        ContextUtils.findHostActivity(context)?.lifecycleScope?.launch {
            val stickerItem = StickerItemLoader.load(instanceID, messageID, msgID) ?: return@launch
            showShare(context, childFragmentManager, stickerItem, enterFrom, popupPanelInfo)
        }
    }

    override fun showShare(
        context: Context,
        cdm: FragmentManager,
        stickerItem: StickerItem,
        enterFrom: EnterFromSource,
        popupPanelInfo: PopupSharePanelInfo,
    ) {
        // A new share fragment is created on every call.
        MixStudioShareFragment().showSharePanel(context, cdm, stickerItem, enterFrom, popupPanelInfo)
    }

    override fun buildStickerPopup(
        context: Context,
        anchor: View,
        imageUrl: Uri?,
        stickerId: String?,
        parent: ViewGroup?,
        cancelOnClick: Boolean?,
        triggerSharePanel: () -> Unit,
    ): PopupDialog {
        // Builds an 80dp square image, centered in its parent, with 8dp padding on each side and a
        // background of the R.attr.a23 color with 8dp rounded corners.
        val stickerImageView = SmartImageView(context).apply {
            val params = FrameLayout.LayoutParams(
                DimenUtils.roundToPx(DpConverter.dpToPx(80)),
                DimenUtils.roundToPx(DpConverter.dpToPx(80))
            ).apply {
                gravity = Gravity.CENTER
            }
            ViewUtils.updatePadding(
                this,
                DimenUtils.roundToPx(DpConverter.dpToPx(8)),
                DimenUtils.roundToPx(DpConverter.dpToPx(8)),
                DimenUtils.roundToPx(DpConverter.dpToPx(8)),
                DimenUtils.roundToPx(DpConverter.dpToPx(8)),
                16
            )
            AppExtensions.applyLayoutParams(this, params)
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(AttrResolver.resolveColor(R.attr.a23, context))
                cornerRadius = DimenUtils.roundToPx(DpConverter.dpToPx(8)).toFloat()
            }
        }
        // Loads the image at imageUrl into that view, scaled with CENTER_INSIDE and decoded as
        // ARGB_8888.
        val imageRequest = ImageLoader.load(imageUrl)
        imageRequest.scaleType = ScaleType.CENTER_INSIDE
        imageRequest.bitmapConfig = Bitmap.Config.ARGB_8888
        imageRequest.into(stickerImageView)
        AppExtensions.submitRequest(imageRequest)

        val customPopupView = FrameLayout(context).apply {
            AppExtensions.applyContainerLayoutParams(
                this,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            )
            addView(stickerImageView)
        }

        // Declared before the lambdas that capture it and assigned once build returns. A dismiss
        // request that fires earlier sees null and does nothing.
        var popupDialog: PopupDialog? = null
        // Dismisses the popup through the captured popupDialog. It is added to the anchor only
        // while the popup is showing and removed on dismiss, so the anchor does not keep the
        // listener afterwards.
        val anchorListener = AnchorDetachListener(anchor) {
            popupDialog?.dismiss()
        }
        val popupBuilder: PopupBuilder = PopupBuilderImpl(context)
        val config = popupBuilder.config
        config.anchor = anchor
        config.position = PopupPosition.TOP
        // The popup is configured for a 5000 ms duration, five seconds.
        config.durationMs = 5000L
        config.contentView = customPopupView
        // The parent view is applied only when ConfigFlagHolder is enabled; otherwise it is
        // ignored.
        if (ConfigFlagHolder.isEnabled()) {
            popupBuilder.config.parent = parent
        }
        popupBuilder.setBackgroundColor(AttrResolver.resolveColor(R.attr.a23, context))
        // A tap on the content opens the share panel first, then dismisses the popup.
        popupBuilder.setContentClickListener({
            triggerSharePanel.invoke()
            popupDialog?.dismiss()
        }, true)
        val reappearListener = DismissOnReappearListener(anchor, cancelOnClick)
        popupBuilder.config.reappearListener = reappearListener
        popupBuilder.setOnShowListener { anchor.addOnAttachStateChangeListener(anchorListener) }
        popupBuilder.setOnDismissListener { anchor.removeOnAttachStateChangeListener(anchorListener) }
        popupDialog = popupBuilder.build()

        // The show event is logged each time a popup is built here, whether or not the caller
        // later shows it.
        val eventParams = ParamBuilder()
        eventParams.appendParam("action_type", "show")
        eventParams.appendParam("sticker_id", stickerId)
        EventTracker.onEvent("imagine_studio_generated_sticker_popup", eventParams.paramMap)
        return popupDialog as PopupDialog
    }
}
