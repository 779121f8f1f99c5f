/*
 * Routes debounced clicks from group chat, group management, sticker and chat message views to one
 * of seventeen static handlers, chosen by the integer id fixed at construction. Each listener
 * carries two untyped references, target and payload. Each handler casts them to the concrete
 * types it expects, so the id and the objects supplied with it must agree or the cast throws
 * ClassCastException. The 300 ms debounce comes from DebouncedClickListener, which calls
 * onDebouncedClick, and ids outside 0..16 fall through to the base implementation. Every handler
 * returns at once for a null view; otherwise it reads view-model state and then opens a route,
 * dialog or sheet, starts a coroutine task, or logs analytics.
 */
package app.ui.click

import app.ui.AbilityLocator
import app.ui.AccessCriteriaStore
import app.ui.ActivityProvider2
import app.ui.ActivityResolver
import app.ui.AdminPickerBlockData
import app.ui.AiCanvasEntryHelper
import app.ui.AiCanvasServiceHolder
import app.ui.AliveIdleClickTask
import app.ui.AliveStateBlocked
import app.ui.AliveStateIdle
import app.ui.AliveStateToggle
import app.ui.AliveStickerPrefs
import app.ui.AliveStickerSwitchView
import app.ui.AliveSwitchAction
import app.ui.AliveSwitchDisableTask
import app.ui.AliveSwitchEnableTask
import app.ui.AnalyticsParams
import app.ui.BlockRouter
import app.ui.BlurPosition
import app.ui.BooleanFormatter
import app.ui.BusinessChatServiceHolder
import app.ui.BusinessChatServiceImpl
import app.ui.CameraEventEmitter
import app.ui.CanvasEntranceResolver
import app.ui.CanvasLaunchConfig
import app.ui.CanvasMode
import app.ui.CanvasTrackInfoFactory
import app.ui.CanvasTrackParams
import app.ui.ChatMessage2
import app.ui.ComposableContentLambda
import app.ui.ComposeDialogLauncher
import app.ui.ComposeDialogSetting
import app.ui.CoroutineDispatchers
import app.ui.CoroutineLauncher
import app.ui.DebouncedClickListener
import app.ui.DialogBuilder2
import app.ui.DialogHelper
import app.ui.DialogPresenter
import app.ui.EditTextAccess
import app.ui.EncodedText
import app.ui.GroupAccessType
import app.ui.GroupArgs
import app.ui.GroupDetailState
import app.ui.GroupInfoHelper
import app.ui.GroupInviteCardView
import app.ui.GroupManageAnalytics
import app.ui.GroupNotifyActions
import app.ui.GroupNotifyItem
import app.ui.GroupTypeHelper
import app.ui.IdConverter
import app.ui.JoinRequestPageLauncher
import app.ui.ListUtils2
import app.ui.ManageAdminState
import app.ui.ManageGroupState
import app.ui.MapUtils
import app.ui.MemberRoleMapper
import app.ui.MemberRoleRepo
import app.ui.MentionTextHelper
import app.ui.MenuPanelBuilder
import app.ui.MenuPanelItem
import app.ui.PanelExpandedState
import app.ui.PanelStates
import app.ui.ProfileSlotState
import app.ui.RemoveConfirmDialogInfo
import app.ui.RemoveMemberBlockData
import app.ui.SelectionSheetRequest
import app.ui.SelectorViewModel
import app.ui.SessionTypeEnum
import app.ui.SettingsCellView
import app.ui.SheetBuilder
import app.ui.SlotHostResolver
import app.ui.StickerDisplayType
import app.ui.StickerSourceConfig
import app.ui.StreakPetBotServiceHolder
import app.ui.StringBuilderUtils
import app.ui.ViewUtils

import Y.ACListenerS102S0200000_21_I1

import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.cell.GroupDetailMemberCell
import com.ss.android.ugc.aweme.chatdetail.redesign.notify.GroupNotifyCell
import com.ss.android.ugc.aweme.chatdetail.redesign.notify.GroupNotifyViewModel
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.fragment.JoinRequestAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.fragment.ManageAdminAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.fragment.RemoveMemberAssem
import com.ss.android.ugc.aweme.detailpage.manageadmin.assem.ManageAdminListAssem
import com.ss.android.ugc.aweme.detailpage.manageadmin.view.ManageAdminCell
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.saas.host.api.feature.camera.DMCameraFeature
import com.ss.android.ugc.aweme.im.sdk.chat.canvas.mountGeneratingCapsule
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.IMMediaServiceInternalBridge
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.sendmsg.SendMessageVM
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.SideMessageStatusReusedSkeletonUISlot
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.DMAwemeSideMessageStatusReusedSkeletonUISlot
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.profileitem.ProfileReusedUISlot
import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.IAddStickerToFavViewModel
import com.ss.android.ugc.aweme.mention.ability.ChatRoomMentionInputAbility
import com.ss.android.ugc.aweme.publicgroup.fragment.AccessCriteriaPickerFragment
import com.ss.android.ugc.aweme.publicgroup.view.IMWhoCanJoinCellAssem
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorSearchBarAssem

import kotlin.jvm.internal.AwS212S0300000_21_I1
import kotlin.jvm.internal.AwS386S0200000_21_I1
import kotlin.jvm.internal.AwS417S0200000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1
import kotlin.jvm.internal.AwS612S0100000_17_I1

import online.lihon.tiktok.R

/**
 * Debounced click listener shared by chat and group management views.
 *
 * @param target Primary target object (view or component)
 * @param payload Secondary target or event data
 * @param handlerId Identifies which click handler to invoke
 */
open class GroupChatClickListener(
    @JvmField var target: Any?,
    @JvmField var payload: Any?,
    @JvmField val handlerId: Int
) : DebouncedClickListener(300L) {

    // Handlers 5 and 13 take the slot as target and the message as payload.
    constructor(
        message: ChatMessage2,
        slot: SideMessageStatusReusedSkeletonUISlot,
        handlerId: Int
    ) : this(
        if (handlerId == 5 || handlerId == 13) slot else message,
        if (handlerId == 5 || handlerId == 13) message else slot,
        handlerId
    )

    /**
     * Final, so subclasses cannot change the dispatch. Each handler receives this listener so it
     * can read target and payload; for example, a listener built with handlerId 11 runs
     * onAliveSwitchClick, which expects an AliveStickerSwitchView target.
     */
    final override fun onDebouncedClick(v: View?) {
        when (handlerId) {
            // Expects a GroupNotifyCell target and a GroupNotifyItem payload.
            0 -> onGroupNotifyClick(this, v)
            // Expects a ManageAdminCell target and a ManageAdminItem payload.
            1 -> onOpenProfileClick(this, v)
            // Expects a JoinRequestAssem target and a SettingsCellView payload.
            2 -> onJoinRequestClick(this, v)
            // Expects a ManageAdminAssem target and a SettingsCellView payload.
            3 -> onManageAdminClick(this, v)
            // Expects a RemoveMemberAssem target and a SettingsCellView payload.
            4 -> onRemoveMemberClick(this, v)
            // Expects the slot as target and the ChatMessage2 as payload, which is the order the
            // secondary constructor produces for id 5.
            5 -> onStreakPokeClick(this, v)
            // Expects a SelectorSearchBarAssem target and the TuxIconView clear icon as payload.
            6 -> onClearSearchClick(this, v)
            // Expects a two-argument lambda as target and a ChatMessage2 payload.
            7 -> onInvokeClick(this, v)
            // Expects a DMAwemeSideMessageStatusReusedSkeletonUISlot target and a ChatMessage2
            // payload.
            8 -> onSocialBlinkClick(this, v)
            // Expects a GroupInviteCardView target and a no-argument lambda payload.
            9 -> onJoinButtonClick(this, v)
            // Expects an IMUser target and a ProfileReusedUISlot payload.
            10 -> onBusinessChatClick(this, v)
            // Expects an AliveStickerSwitchView target; the payload must be a Context only when
            // the switch is in a toggle state.
            11 -> onAliveSwitchClick(this, v)
            // Expects a GroupDetailMemberCell target and an IMUser payload.
            12 -> onMemberOperateClick(this, v)
            // Expects the slot as target and the ChatMessage2 as payload, which is the order the
            // secondary constructor produces for id 13.
            13 -> onAddToFavoritesClick(this, v)
            // Expects a ChatMessage2 target and a SideMessageStatusReusedSkeletonUISlot payload.
            14 -> onAiCanvasClick(this, v)
            // Expects a ManageAdminListAssem target and a View payload that supplies the context.
            15 -> onAdminListClick(this, v)
            // Expects an IMWhoCanJoinCellAssem target and a WhoCanJoinItem payload.
            16 -> onAccessCriteriaClick(this, v)
            else -> super.onDebouncedClick(v)
        }
    }

    companion object {
        /**
         * Applies the option of the clicked GroupNotifyItem in two steps. It first updates the
         * GroupNotifyViewModel state through an object built from the view model, the option and
         * selector 0. It then passes the same option to the actions' onOptionChanged callback, so
         * the state change happens before the callback runs.
         */
        @JvmStatic
        fun onGroupNotifyClick(listener: GroupChatClickListener, v: View?) {
            if (v == null) return
            val cell = listener.target as GroupNotifyCell
            // The view model is created lazily and resolved on first access of value; the cast
            // fixes its concrete type.
            val groupNotifyViewModel = cell.notifyViewModelLazy.value as GroupNotifyViewModel
            val option = (listener.payload as GroupNotifyItem).notifyOption
            groupNotifyViewModel.setState(AwS386S0200000_21_I1(groupNotifyViewModel, option, 0))
            (groupNotifyViewModel.actionsLazy.value as GroupNotifyActions).onOptionChanged.invoke(option)
        }

        /**
         * Opens the user profile route for the admin shown in a ManageAdminCell. The uid and
         * sec_user_id of the ManageAdminItem payload become route parameters, and the cell's item
         * view supplies the context the router starts from.
         */
        @JvmStatic
        fun onOpenProfileClick(listener: GroupChatClickListener, v: View?) {
            if (v == null) return
            val cell = listener.target as ManageAdminCell
            SmartRouter.buildRoute(cell.itemView.context, "aweme://user/profile/")
                .withParam("uid", (listener.payload as app.ui.ManageAdminItem).user.uid)
                .withParam("sec_user_id", (listener.payload as app.ui.ManageAdminItem).user.secUid)
                .open()
        }

        /**
         * Reports a profile tap. When a business chat service is registered, it also receives
         * onProfileUserClick with the IMUser target; otherwise the default service is used for
         * tracking only. In both cases the profile tracker receives the ProfileSlotState of the
         * ProfileReusedUISlot payload.
         */
        @JvmStatic
        fun onBusinessChatClick(
            listener: GroupChatClickListener,
            v: View?
        ) {
            if (v == null) return
            // Declared var because the default service replaces it when none is registered.
            var businessChatService = BusinessChatServiceHolder.service
            if (businessChatService != null) {
                businessChatService.onProfileUserClick(listener.target as IMUser)
            } else {
                businessChatService = BusinessChatServiceImpl.defaultService
            }
            val slot = listener.payload as ProfileReusedUISlot
            // The slot's profile state is resolved lazily here and cast to ProfileSlotState before
            // tracking.
            businessChatService.profileTracker().onProfileClick(slot.profileStateLazy.value as ProfileSlotState)
        }

        /**
         * Handles a tap on the alive sticker switch. Every tap that has a switch state reports
         * MAKE_ALIVE and vibrates, then the handler branches on the mode. Idle starts
         * AliveIdleClickTask, a toggle that is off starts AliveSwitchEnableTask, a toggle that is
         * on starts AliveSwitchDisableTask, and blocked shows a dialog. Tasks run on the main
         * dispatcher in the lifecycleScope of the host activity; no task starts when there is no
         * top activity or host activity.
         */
        @JvmStatic
        fun onAliveSwitchClick(listener: GroupChatClickListener, v: View?) {
            if (v == null) return
            val widget = listener.target as AliveStickerSwitchView
            // Without a switch state there is nothing to toggle, so the tap is dropped before any
            // callback or vibration.
            val switchState = widget.switchState ?: return

            // Both the callbacks object and its onAction lambda are optional; if either is
            // missing, the report is skipped and the vibration still happens.
            widget.switchCallbacks?.onAction?.invoke(AliveSwitchAction.MAKE_ALIVE)
            (listener.target as AliveStickerSwitchView).tuxVibrationHelper.vibrate()

            // The idle branch uses the switch state and the tooltip flag but not the payload, so
            // the payload need not be a Context here.
            if (switchState.mode == AliveStateIdle) {
                // The flag is read before the task starts. A missing key counts as false, so
                // isFirstTime is true until something stores the key as true.
                val isFirstTime =
                    !AliveStickerPrefs.preferences().getBoolean("alive_switch_click_tooltip_shown", false)
                val stickerType = switchState.sticker.stickerBase?.stickerType
                // A sticker with no stickerBase or stickerType starts nothing and leaves the track
                // text alone. When a type exists, the track text is cleared even if no activity is
                // found.
                if (stickerType != null) {
                    // Both the top activity and its host activity must resolve before the task is
                    // launched.
                    val activity = ActivityProvider2.topActivityRef()?.activity()
                    if (activity != null) {
                        val hostActivity = ActivityResolver.findHostActivity(activity)
                        if (hostActivity != null) {
                            CoroutineLauncher.launch(
                                hostActivity.lifecycleScope,
                                CoroutineDispatchers.mainDispatcher,
                                null,
                                AliveIdleClickTask(listener.target as AliveStickerSwitchView, switchState, isFirstTime, null),
                                2
                            )
                        }
                    }
                    (listener.target as AliveStickerSwitchView).toggleTrackText.setText("")
                }
            } else {
                // The non-idle modes are tested in order. A mode that matches none of the three
                // checks below ends after the report and the vibration.
                val liveState = switchState.mode
                // A toggle that is currently off: show sticker variant 2 and start the enable task
                // with the payload cast to Context.
                if (liveState is AliveStateToggle && !liveState.isAlive) {
                    val widget2 = listener.target as AliveStickerSwitchView
                    // The variant is set before the activity lookup, so the view changes even when
                    // no task can be started.
                    widget2.setStickerVariant(2)
                    val activity = ActivityProvider2.topActivityRef()?.activity()
                    if (activity != null) {
                        val hostActivity = ActivityResolver.findHostActivity(activity)
                        if (hostActivity != null) {
                            CoroutineLauncher.launch(
                                hostActivity.lifecycleScope,
                                CoroutineDispatchers.mainDispatcher,
                                null,
                                AliveSwitchEnableTask(
                                    listener.target as AliveStickerSwitchView,
                                    listener.payload as Context,
                                    null
                                ),
                                2
                            )
                        }
                    }
                    // Returns so the later mode checks do not run for this tap.
                    return
                }
                // A toggle that is currently on: show variant 1, start the disable task, then
                // switch the display from animated to static.
                if (liveState is AliveStateToggle && liveState.isAlive) {
                    val widget2 = listener.target as AliveStickerSwitchView
                    // As in the enable branch, the variant and the display update below happen
                    // whether or not a host activity resolves.
                    widget2.setStickerVariant(1)
                    val activity = ActivityProvider2.topActivityRef()?.activity()
                    if (activity != null) {
                        val hostActivity = ActivityResolver.findHostActivity(activity)
                        if (hostActivity != null) {
                            CoroutineLauncher.launch(
                                hostActivity.lifecycleScope,
                                CoroutineDispatchers.mainDispatcher,
                                null,
                                AliveSwitchDisableTask(
                                    listener.target as AliveStickerSwitchView,
                                    listener.payload as Context,
                                    null
                                ),
                                2
                            )
                        }
                    }
                    (listener.target as AliveStickerSwitchView).updateStickerDisplay(
                        true,
                        StickerDisplayType.ANIMATED,
                        StickerDisplayType.STATIC
                    )
                    // Returns so the blocked check is skipped.
                    return
                }
                // The blocked mode shows a dialog built from the switch view's own context, not
                // from the payload.
                if (liveState is AliveStateBlocked) {
                    val switchView = listener.target as AliveStickerSwitchView
                    // Compose dialog when available, classic dialog otherwise.
                    if (ComposeDialogSetting.isEnabled() && ActivityResolver.findActivity(switchView.context) != null) {
                        val context = switchView.context
                        // The dialog body is built from the switch view with selector 25 and
                        // wrapped in a ComposableContentLambda for the launcher.
                        val dialogContent = AwS612S0100000_17_I1(switchView, 25)
                        ComposeDialogLauncher.show(context, ComposableContentLambda(true, -929698570, dialogContent))
                        return
                    }
                    // Classic fallback: a message dialog whose confirm action is built from the
                    // switch view with selector 705.
                    val dialogBuilder = DialogBuilder2(switchView.context)
                    dialogBuilder.setMessage(2131834723)
                    DialogHelper.setConfirmAction(dialogBuilder, AwS555S0100000_21_I1(switchView, 705))
                    DialogPresenter(dialogBuilder).show()
                    return
                }
            }
        }

        /**
         * Opens the member action sheet for the IMUser payload from a GroupDetailMemberCell, then
         * logs click_member_setting. The sheet needs a cell context and a host activity; without
         * them no sheet appears, but the analytics event is still logged. Items are added in a
         * fixed order: remove, gear, block or unblock, then flag. Only the first two depend on
         * roles.
         */
        @JvmStatic
        fun onMemberOperateClick(listener: GroupChatClickListener, v: View?) {
            if (v == null) return
            val cell = listener.target as GroupDetailMemberCell
            val imUser = listener.payload as IMUser

            val context = cell.context
            if (context != null) {
                val activity = ActivityResolver.findHostActivity(context)
                if (activity != null) {
                    // Collects the items in display order; the last two are always present, so the
                    // sheet never shows fewer than two.
                    val items = ArrayList<MenuPanelItem>()

                    cell.groupDetailViewModel().memberRoleHelper()
                    // Roles are compared as SessionTypeEnum value fields. selfRole comes from the
                    // current GroupDetailState, and the member's role comes from MemberRoleRepo,
                    // keyed by member id and conversation id.
                    val selfRole =
                        (cell.groupDetailViewModel().getState_2() as GroupDetailState).selfRole
                    val conversationId = cell.groupDetailViewModel().conversationId()
                    val memberRole = MemberRoleMapper.roleOf(
                        MemberRoleRepo.findMember(IdConverter.toMemberId(imUser.uid), conversationId)
                    )

                    // && binds tighter than ||, so this reads: owner, or (admin and member is
                    // ordinary). For example, an admin viewing another admin gets no remove item,
                    // while an owner gets it for every member.
                    if (selfRole == SessionTypeEnum.OWNER.value ||
                        selfRole == SessionTypeEnum.ADMIN.value &&
                        memberRole == SessionTypeEnum.ORDINARY.value
                    ) {
                        items.add(
                            MenuPanelItem().apply {
                                setIcon(R.raw.icon_person_x_mark)
                                // Each item's click goes through ACListenerS102S0200000_21_I1 with
                                // the cell and user. This item uses selector 44, and the later
                                // items use 45, 46 and 47.
                                clickListener = ACListenerS102S0200000_21_I1(cell, imUser, 44)
                                setText(2131836108)
                            }
                        )
                    }

                    // Roles are read again from the same sources for the second item's check.
                    cell.groupDetailViewModel().memberRoleHelper()
                    val selfRole2 =
                        (cell.groupDetailViewModel().getState_2() as GroupDetailState).selfRole
                    val conversationId2 = cell.groupDetailViewModel().conversationId()
                    val memberRole2 = MemberRoleMapper.roleOf(
                        MemberRoleRepo.findMember(IdConverter.toMemberId(imUser.uid), conversationId2)
                    )

                    // Only owners get this item, and only for members who are not admins. An owner
                    // viewing an ordinary member gets both remove and gear; an owner viewing an
                    // admin gets only remove.
                    if (memberRole2 != SessionTypeEnum.ADMIN.value &&
                        selfRole2 == SessionTypeEnum.OWNER.value
                    ) {
                        items.add(
                            MenuPanelItem().apply {
                                setIcon(R.raw.icon_person_gear)
                                setText(2131830694)
                                clickListener = ACListenerS102S0200000_21_I1(cell, imUser, 45)
                            }
                        )
                    }

                    items.add(
                        MenuPanelItem().apply {
                            setIcon(R.raw.icon_block)
                            // The label follows the current block state, so the same item offers
                            // block or unblock.
                            setText(
                                if (imUser.isBlock()) {
                                    2131836132
                                } else {
                                    2131836128
                                }
                            )
                            // highlightType is 1 when the user is not blocked and 0 when blocked.
                            highlightType = if (!imUser.isBlock()) 1 else 0
                            clickListener = ACListenerS102S0200000_21_I1(cell, imUser, 46)
                        }
                    )

                    // The flag item is always added, with highlightType 1.
                    items.add(
                        MenuPanelItem().apply {
                            setIcon(R.raw.icon_flag)
                            setText(R.string.t_f)
                            highlightType = 1
                            clickListener = ACListenerS102S0200000_21_I1(cell, imUser, 47)
                        }
                    )

                    val menuPanelBuilder = MenuPanelBuilder()
                    menuPanelBuilder.setTitle(R.string.f_t)
                    // A null display name becomes an empty subtitle rather than null.
                    menuPanelBuilder.config.subtitle = imUser.displayName ?: ""
                    menuPanelBuilder.setItems(items)
                    // The sheet is shown on the host activity's supportFragmentManager under the
                    // tag operate_member_dialog.
                    menuPanelBuilder.build().show(activity.supportFragmentManager, "operate_member_dialog")
                }
            }

            // Logged for every non-null click, including when no sheet could be shown; enter_from
            // is read from the cell.
            val analytics =
                IMGroupChatDetailAnalytics
            analytics.logEvent(
                "click_member_setting",
                arrayOf(
                    Pair("enter_from", (listener.target as GroupDetailMemberCell).enterFrom)
                ),
                AnalyticsParams.commonParams()
            )
        }

        /**
         * Passes the ChatMessage2 payload and the clicked view to the slot's
         * IAddStickerToFavViewModel.addToFavorites. The source is TOP while the panel state is
         * PanelExpandedState and BOTTOM for any other value, including null.
         */
        @JvmStatic
        fun onAddToFavoritesClick(
            listener: GroupChatClickListener,
            view: View?
        ) {
            if (view == null) return
            val slot = listener.target as SideMessageStatusReusedSkeletonUISlot
            val sourceConfig = if (slot.panelStateViewModel().panelState.value is PanelExpandedState) {
                StickerSourceConfig.TOP
            } else {
                StickerSourceConfig.BOTTOM
            }
            ((listener.target as SideMessageStatusReusedSkeletonUISlot).addStickerToFavViewModelLazy.value as IAddStickerToFavViewModel).addToFavorites(
                listener.payload as ChatMessage2,
                view,
                sourceConfig
            )
        }

        /**
         * Opens the AI canvas in REMIX mode for the ChatMessage2 target. It requires, in order: a
         * registered canvas service, a ready canvas when the message needs one, a Fragment that
         * encloses the clicked view, and an entrance resolved from the message. If any of these is
         * missing, the click does nothing. On success, click tracking runs before the launch.
         */
        @JvmStatic
        fun onAiCanvasClick(
            listener: GroupChatClickListener,
            view: View?
        ) {
            if (view == null) return
            val message = listener.target as ChatMessage2
            // Built from the payload slot with selector 1507 and handed to the tracking callback
            // below.
            val onCanvasOpened =
                AwS524S0100000_21_I1(listener.payload as SideMessageStatusReusedSkeletonUISlot, 1507)

            val aiCanvasService = AiCanvasServiceHolder.get()
            if (aiCanvasService != null) {
                val conversationId = message.conversationId ?: ""
                // Canvas readiness is checked only when needsReadyCanvas reports that this message
                // requires it.
                if (!AiCanvasEntryHelper.needsReadyCanvas(message) || aiCanvasService.isCanvasReady()) {
                    // FragmentManager.findFragment throws IllegalStateException when the view has
                    // no enclosing Fragment; runCatching turns that into null, so the click is
                    // dropped instead of crashing.
                    val anchorFragment = runCatching { FragmentManager.findFragment<Fragment>(view) }.getOrNull()
                    if (anchorFragment != null) {
                        val trackInfo = CanvasTrackInfoFactory.create(conversationId)
                        // The tracking parameters combine the conversation's chat type, group id
                        // and scene with the page name ai_editor_page.
                        val trackParams = CanvasTrackParams.build(
                            trackInfo.chatType,
                            trackInfo.groupId,
                            trackInfo.chatScene,
                            "ai_editor_page"
                        )
                        // The launch config carries the tracking parameters as extra JSON and is
                        // then passed through mountGeneratingCapsule with the anchor fragment.
                        val launchConfig = mountGeneratingCapsule(
                            CanvasLaunchConfig(
                                null, false, false, null, null, null,
                                CanvasTrackParams.toExtraJson(trackParams), null, null, null, false, false, false, 0, 261055
                            ),
                            anchorFragment
                        )
                        // Built from the tracking parameters and the opened callback with selector
                        // 84; it is invoked only once an entrance is found.
                        val trackClick = AwS417S0200000_21_I1(trackParams, onCanvasOpened, 84)
                        val entrance = CanvasEntranceResolver.resolve(message)
                        if (entrance != null) {
                            // Tracking fires before the launcher runs, so a launch that throws has
                            // still been tracked.
                            trackClick.invoke()
                            entrance.launcher.launch(
                                anchorFragment,
                                entrance.source,
                                CanvasMode.REMIX,
                                entrance.extra,
                                launchConfig,
                                null
                            )
                            return
                        }
                    }
                }
            }
        }

        /**
         * Opens the admin picker block for a ManageAdminListAssem with the ids of the current
         * admins and the number of admins that may still be added. That number is the
         * conversation's maximum admin count minus its current admin count, clamped at 0. For
         * example, max 5 with 3 admins gives 2, and max 5 with 7 gives 0.
         */
        @JvmStatic
        fun onAdminListClick(listener: GroupChatClickListener, v: View?) {
            if (v == null) return
            val assem = listener.target as ManageAdminListAssem
            val view = listener.payload as View

            val viewModel = assem.manageAdminViewModel()
            val context = view.context
            val stateValue = viewModel.getState_2() as ManageAdminState
            // Admins whose user has a null uid are dropped by mapNotNull.
            val imUserList = stateValue.admins.mapNotNull { it.user.uid }
            val ho =
                viewModel.conversationModel()
            // A missing conversation model leaves conversation null, and that null is passed to
            // both count helpers.
            val conversation =
                ho?.conversation()
            val adminNum =
                GroupInfoHelper.maxAdminCount(conversation) -
                    MemberRoleRepo.adminCount(conversation)
            // Keeps the remaining count at zero or above.
            val adjustedAdminNum = if (adminNum < 0) 0 else adminNum
            val blockData = AdminPickerBlockData(
                context,
                adjustedAdminNum,
                imUserList,
                viewModel.routeArgs().conversationId
            )
            // The context comes from the payload view, not from the assem.
            BlockRouter.open(context, blockData)
        }

        /**
         * Shows a selection sheet of the group's join access criteria from the WhoCanJoinItem
         * payload, with the current criterion preselected. Titles follow the order of
         * accessCriteriaSetting. The selection callback is built from the view model, the item and
         * that same list, so indexes in the sheet line up with the list. Nothing is shown without
         * a host activity and its fragment manager.
         */
        @JvmStatic
        fun onAccessCriteriaClick(
            listener: GroupChatClickListener,
            v: View?
        ) {
            if (v == null) return
            val assem = listener.target as IMWhoCanJoinCellAssem

            val viewModel = assem.whoCanJoinViewModel()
            val context = v.context
            val stateValue = listener.payload as app.ui.WhoCanJoinItem

            val titles = ArrayList<String>()
            val accessCriteriaSetting = stateValue.accessInfo.accessCriteriaSetting
            // selectIndex stays 0 when nothing is selected or no key matches. The loop never stops
            // early, so with duplicate keys the last match wins. For example, keys a, b, c with b
            // selected give index 1.
            var selectIndex = 0
            accessCriteriaSetting.forEachIndexed { index, criteria ->
                if (stateValue.accessInfo.selectedAccessCriteria?.key == criteria.key) {
                    selectIndex = index
                }
                // Every criterion adds a title, so the sheet has one row per setting entry.
                titles.add(criteria.description)
            }

            val sheetRequest = SelectionSheetRequest().apply {
                items = titles
                onItemSelected =
                    AwS212S0300000_21_I1(
                        viewModel,
                        stateValue,
                        accessCriteriaSetting,
                        1
                    )
                title = stateValue.accessInfo.selectionPanelTitle
                confirmText = context.getString(2131831981)
                // visibleCount is 3, style is 0, and the confirm label comes from a string
                // resource.
                visibleCount = 3
                style = 0
                selectedIndex = selectIndex
            }

            val activity = ActivityResolver.findHostActivity(context)
            if (activity != null) {
                val supportFragmentManager = activity.supportFragmentManager
                if (supportFragmentManager != null) {
                    // The picker fragment carries the request built above and becomes the sheet's
                    // content; the sheet fields are assigned before show.
                    val sheetBuilder = SheetBuilder(false)
                    val pickerFragment = AccessCriteriaPickerFragment()
                    pickerFragment.request = sheetRequest
                    val sheet = sheetBuilder.sheet
                    sheet.LLLIIIL = false
                    sheet.LLLII = false
                    sheet.LLJLILLLLZIIL = pickerFragment
                    // The sheet is shown under the tag AccessCriteriaDetailSelectionSheet.
                    sheet.show(supportFragmentManager, "AccessCriteriaDetailSelectionSheet")
                }
            }
        }

        /**
         * Opens the join request page for a JoinRequestAssem, passing the pending request count
         * from the current ManageGroupState and the labels group_management and
         * group_management_cell. Nothing opens when the view model has no conversation id.
         */
        @JvmStatic
        fun onJoinRequestClick(listener: GroupChatClickListener, v: View?) {
            if (v == null) return

            val assem = listener.target as JoinRequestAssem
            val view = listener.payload as SettingsCellView

            val viewModel = assem.manageGroupViewModel()
            val imContext = view.context
            // The count is read from state at click time, so the page receives the value current
            // when tapped.
            val auditCount =
                ((listener.target as JoinRequestAssem).manageGroupViewModel().getState_2() as ManageGroupState).pendingRequestCount
            val conversationId = viewModel.conversationId
            if (conversationId != null) {
                JoinRequestPageLauncher.open(
                    imContext,
                    auditCount,
                    conversationId,
                    "group_management",
                    "group_management_cell"
                )
            }
        }

        /**
         * Logs click_set_group_admin with enter_from, enter_method and an is_master flag formatted
         * from GroupInfoHelper.isGroupOwner. It then opens the //im/detail/manage_admin route for
         * the same conversation, passing 10001 to open. Each read of the conversation id casts the
         * current groupArgs value to GroupArgs.
         */
        @JvmStatic
        fun onManageAdminClick(listener: GroupChatClickListener, v: View?) {
            if (v == null) return
            val analytics = GroupManageAnalytics
            val conversationId =
                ((listener.target as ManageAdminAssem).groupArgs.value as GroupArgs).conversationId
            analytics.logConversationEvent(
                "click_set_group_admin",
                conversationId,
                arrayOf(
                    Pair("enter_from", "group_management"),
                    Pair("enter_method", "group_management_cell"),
                    Pair(
                        "is_master",
                        BooleanFormatter.toFlag(
                            GroupInfoHelper.isGroupOwner(
                                ((listener.target as ManageAdminAssem).groupArgs.value as GroupArgs).conversationId
                            )
                        )
                    )
                ),
                AnalyticsParams.commonParams()
            )

            // The route starts from the payload SettingsCellView's context.
            val context = (listener.payload as SettingsCellView).context
            val routeConversationId =
                ((listener.target as ManageAdminAssem).groupArgs.value as GroupArgs).conversationId
            SmartRouter.buildRoute(
                context,
                "//im/detail/manage_admin"
            )
                .withParam("conv_id", routeConversationId)
                .open(10001)
        }

        /**
         * Logs click_member_remove, then opens the remove member block for the RemoveMemberAssem's
         * conversation. The confirmation dialog data depends on whether the group is access
         * restricted. Restricted groups choose between two message strings by the type of the
         * first access criterion and use click selector 512; other groups use one message and
         * selector 511. The detail, confirm and cancel strings are the same in both cases.
         */
        @JvmStatic
        fun onRemoveMemberClick(listener: GroupChatClickListener, v: View?) {
            if (v == null) return
            val analytics = IMGroupChatDetailAnalytics
            analytics.logEvent(
                "click_member_remove",
                arrayOf(
                    Pair("enter_from", "group_management"),
                    Pair("enter_method", "group_management_cell")
                ),
                AnalyticsParams.commonParams()
            )

            val assem = listener.target as RemoveMemberAssem
            val view = listener.payload as SettingsCellView

            val context = view.context
            val groupTypeHelper =
                GroupTypeHelper
            // The restricted check and the criteria lookup both use the conversation id from the
            // assem's groupArgs.
            val dialogShow = if (GroupTypeHelper.isAccessRestricted((assem.groupArgs.value as GroupArgs).conversationId)) {
                val onClickListener =
                    AwS555S0100000_21_I1(context, 512)
                // The first stored criterion, or null when there are none.
                val criteria = ListUtils2.firstOrNull(
                    AccessCriteriaStore.criteriaOf((assem.groupArgs.value as GroupArgs).conversationId)
                )
                // A missing criterion or type falls back to 0, which then goes through
                // GroupAccessType.fromValue like any other value.
                val accessType = criteria?.accessCriteriaType ?: 0
                // Only SUBSCRIPTION selects the first message; every other type, including an
                // unrecognized one, uses the second.
                val messageText = context.getString(
                    if (GroupAccessType.fromValue(accessType) == GroupAccessType.SUBSCRIPTION) 2131830680 else 2131830681
                )
                val detailText = context.getString(2131830682)
                val confirmText = context.getString(2131831708)
                val cancelText = context.getString(2131830690)
                RemoveConfirmDialogInfo(messageText, detailText, confirmText, cancelText, onClickListener)
            } else {
                val onClickListener =
                    AwS555S0100000_21_I1(context, 511)
                val messageText = context.getString(2131836109)
                val detailText = context.getString(2131830682)
                val confirmText = context.getString(2131831708)
                val cancelText = context.getString(2131830690)
                RemoveConfirmDialogInfo(messageText, detailText, confirmText, cancelText, onClickListener)
            }

            val conversationId = (assem.groupArgs.value as GroupArgs).conversationId
            // The blur sits at the top only when GroupTypeHelper.showsTopBlur is true for this
            // conversation; otherwise none is used.
            val blurInfo = if (groupTypeHelper.showsTopBlur((assem.groupArgs.value as GroupArgs).conversationId)) {
                BlurPosition.TOP
            } else {
                BlurPosition.NONE
            }
            val title = context.getString(2131832013)
            // The block's own click listener is built from the context with selector 440, separate
            // from the dialog listener inside dialogShow.
            val onClickListener =
                AwS548S0100000_14_I1(context, 440)

            // The block receives the dialog data as its last field, together with the title, blur
            // and conversation id.
            val blockData = RemoveMemberBlockData(
                context,
                conversationId,
                blurInfo,
                title,
                onClickListener,
                dialogShow
            )
            BlockRouter.open(context, blockData)
        }

        /**
         * Sends a text message that mentions the conversation's streak pet bot, passing the tapped
         * ChatMessage2 and the tag streak_bot_pair_share_video_poke, then marks that message as
         * poked. It returns without sending when the session info, pet bot, mention ability, bot
         * name or built mention is missing.
         */
        @JvmStatic
        fun onStreakPokeClick(listener: GroupChatClickListener, v: View?) {
            if (v == null) return
            val slot = listener.target as SideMessageStatusReusedSkeletonUISlot
            val message = listener.payload as ChatMessage2
            // Session info comes from the slot's chat hierarchy data; without it there is no
            // conversation to look up.
            val sessionInfo = slot.chatHierarchyData?.sessionInfo ?: return
            val ability = AbilityLocator.find(slot, ChatRoomMentionInputAbility::class.java, null)
            // The pet bot is looked up by conversation id; none means there is nobody to mention.
            val petInfo = StreakPetBotServiceHolder.get().findPetBot(sessionInfo.conversationId) ?: return
            val userId = petInfo.id
            val userName = petInfo.business.name ?: ""

            // An empty bot name, including a null name mapped to empty, stops the send, as does a
            // missing mention ability.
            if (ability == null || userName.isEmpty()) return
            val spannableString = ability.buildMention(userId, userName) ?: return
            // Splits the built mention into plain text (first) and the mention list (second); both
            // feed the text content and the send call.
            val pair = MentionTextHelper.splitMentions(spannableString)
            val text =
                pair.first
            val atList = pair.second
            val textContent = MentionTextHelper.buildTextContent(text, atList, true, null, 16)
            (slot.sendMessageViewModelLazy.value as SendMessageVM).sendTextMessage(
                atList,
                textContent,
                sessionInfo,
                message,
                null,
                null,
                slot.chatHierarchyData?.enterChatParams?.previousPage,
                "streak_bot_pair_share_video_poke",
                MapUtils.singleEntryMap(
                    Pair("mention_method", "streak_bot_pair_share_video_poke")
                )
            )
            // Runs only after sendTextMessage returns; any early return above leaves the message
            // unmarked. The id is passed as a string.
            StreakPetBotServiceHolder.get().markPoked(message.msgId.toString())
        }

        /**
         * Clears the selector search in a fixed order. It dispatches CLEAR to the search bar,
         * hides the clear icon payload, empties the edit text, resets the icon's content
         * description and requests focus on the search field.
         */
        @JvmStatic
        fun onClearSearchClick(listener: GroupChatClickListener, v: View?) {
            if (v == null) return
            val assem = listener.target as SelectorSearchBarAssem

            assem.getSelectorComponent().searchBar().dispatch(SelectorViewModel.CLEAR)
            // 8 is View.GONE, so the icon is hidden and takes no layout space.
            ViewUtils.setVisibility(listener.payload as TuxIconView, 8)
            val editText =
                (listener.target as SelectorSearchBarAssem).getSearchEditText()
            if (editText != null) {
                // The text is fetched through EditTextAccess; a missing edit text or a null result
                // skips the clear.
                val text = EditTextAccess.getText(
                    editText,
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF2wwd3M8baShbtHN0zySrf45VYJsYKArxOuSyOQ5QFtVfbs0376qVTGj9zkePY6amPFdL/1FJV9Rc5bq7vb9h9g9f6dyG3e2t6bG",
                        null
                    )
                )
                if (text != null) {
                    text.clear()
                }
            }

            val clearIcon: View = listener.payload as TuxIconView
            // The content description is reset from a string resource using the icon's own
            // context.
            clearIcon.contentDescription = clearIcon.context.getString(2131823506)

            val assem2 = listener.target as SelectorSearchBarAssem
            // Focus is requested last, after the text is emptied.
            assem2.requestSearchFocus()
        }

        /**
         * Calls the lambda stored as target with the ChatMessage2 payload and the clicked view.
         * The unchecked cast verifies only that target is a two-argument function; a lambda that
         * expects other parameter types fails inside invoke instead. The lambda's return value is
         * not used.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onInvokeClick(listener: GroupChatClickListener, v: View?) {
            if (v == null) return
            val invokeClick = listener.target as (ChatMessage2, View) -> Any?
            val args =
                listener.payload as ChatMessage2
            invokeClick.invoke(args, v)
        }

        /**
         * Opens the camera from a DMAwemeSideMessageStatusReusedSkeletonUISlot, passing the
         * conversation, chat type, the message sender as a string and the label social_blink.
         * Before that it closes the input panel at the current keyboard height and notifies a host
         * fragment that implements CameraEventEmitter. A missing host activity, chat hierarchy
         * data or session info ends the handler without opening the camera.
         */
        @JvmStatic
        fun onSocialBlinkClick(listener: GroupChatClickListener, v: View?) {
            if (v == null) return
            // The target must be the DM subtype for the cast to pass; it is then used through the
            // base slot type.
            val slot: SideMessageStatusReusedSkeletonUISlot =
                listener.target as DMAwemeSideMessageStatusReusedSkeletonUISlot
            val message = listener.payload as ChatMessage2
            val activity = SlotHostResolver.hostActivity(slot)
            if (activity != null) {
                val chatHierarchyData = slot.chatHierarchyData
                if (chatHierarchyData != null) {
                    val sessionInfo = chatHierarchyData.sessionInfo
                    if (sessionInfo != null) {
                        val panelStateViewModel = slot.panelStateViewModel()
                        // The panel closes before the camera opens, using the keyboard height
                        // currently held by the view model.
                        panelStateViewModel.switchPanel(
                            PanelStates.CLOSED,
                            (panelStateViewModel.keyboardHeight().value as Number).toInt()
                        )
                        val imCameraEventEmitter = SlotHostResolver.hostFragment(slot)
                        // Only a host fragment that implements CameraEventEmitter is notified; any
                        // other fragment is skipped.
                        if (imCameraEventEmitter is CameraEventEmitter) {
                            imCameraEventEmitter.onCameraEntranceClick(null)
                        }
                        val mediaService =
                            IMMediaServiceInternalBridge.getInstance()
                        // When DMCameraFeature.getInstance() returns null, botEnterParams is not
                        // called and null is passed.
                        mediaService.openCamera(
                            activity,
                            sessionInfo.conversationId,
                            sessionInfo.chatType,
                            message.sender.toString(),
                            DMCameraFeature.getInstance()?.botEnterParams(message),
                            "social_blink"
                        )
                        return
                    }
                }
                // Reached when either chatHierarchyData or its sessionInfo is null.
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain()
                        .append("SocialBlink camera click ignored: sessionInfo is null, msgId=")
                        .append(message.msgId)
                )
                return
            }
            // Reached only when no host activity resolves for the slot.
            StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append("SocialBlink camera click ignored: activity is null, msgId=")
                    .append(message.msgId)
            )
        }

        /**
         * Puts the invite card's join button into its loading state, then runs the payload lambda.
         * Loading is set first, so the button shows it while the action runs; this handler never
         * turns loading off.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onJoinButtonClick(listener: GroupChatClickListener, v: View?) {
            if (v == null) return
            val widget = listener.target as GroupInviteCardView
            widget.joinButton.setLoading(true)
            // The cast checks only that the payload is a no-argument function, and the value it
            // returns is not used.
            val action = listener.payload as () -> Any?
            action.invoke()
        }
    }
}
