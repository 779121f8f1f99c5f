/*
 * Static two-argument handlers that each apply an observed value to one screen component: the
 * title bar, group lists, join panels, invitation screens, profile slots, name and join-question
 * editors, and sticker panels. Every handler receives the handler instance and reads its shared
 * `target` field. It casts `target` to the one component type that handler expects, then uses p1
 * (and sometimes p0) to update views, view models or abilities. A `target` of any other type makes
 * the cast throw ClassCastException. Each handler returns Unit to satisfy Function2's Any? result,
 * and many skip silently on null input.
 */
package kotlin.jvm.internal

import app.ui.ViewPoster
import app.ui.ListAdapter
import app.HostActivity
import app.StringBuilderUtils
import app.MapUtils2
import app.LambdaBase
import app.ui.StringUtils4
import app.AssemHost
import app.ui.AccountService2
import app.ui.FragmentNavigator
import app.ui.FragmentUtils2
import app.AbilityLocator
import app.ui.FragmentUtils3
import app.StatusView
import app.ui.ListItem2
import app.ui.LoadingView
import app.ui.ValueHolder5
import app.ui.PowerListView
import app.ListState2
import app.ui.ViewVisibility3
import app.ui.StringResolver3
import app.ui.ChatType
import app.ui.ActionButton2
import app.ui.ActivityAttachedChecker
import app.ui.EditTextView
import app.ui.DrawableBuilder
import app.ui.FeedbackResult
import app.ui.NavigationTarget
import app.ui.AvatarLoaderFactory
import app.ui.AvatarLoadOptions
import app.ui.SendError
import app.StatusModel
import app.ui.ClickableSpanUtils
import app.ui.FavouriteCellWrapper
import app.ui.CustomEmojiCellWrapper
import app.ui.SmallEmojiCellWrapper
import app.ui.LyricStickerEffectAction
import app.ui.StickerBinding2
import app.ui.ResourceHost
import app.ui.LifecycleScopeTask
import app.ui.SnackbarUtil
import app.ui.ViewState13
import app.ui.GroupInviteInfo
import app.ui.NavSaveAction
import app.ui.ResultCallback39
import app.ui.PanelData3
import app.ui.EntrySource4
import app.ui.DropdownListener
import app.ui.ChatCardHost
import app.ui.IMErrorUtilsHolder
import app.ui.UserSelection
import app.ui.ViewConstants2
import app.ui.GroupRole
import app.ui.NoticeType
import app.ui.B2CRequestBody
import app.ui.SetStickerPageItem
import app.ui.StickerAdapter3
import app.ui.EmojiPanelSource
import app.ui.ToastBuilder4
import Y.ARunnableS117S0100000_21_I1
import Y.ARunnableS72S0200000_21_I1
import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.changename.assem.EditGroupNameEditTextAssem
import com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeAssem
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader
import com.ss.android.ugc.aweme.im.b2c.api.ability.IMBusinessInfoAbility
import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.BaseQuickTitleBarAssem
import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.TitleBarLeftAbility
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.profileitem.ProfileReusedUISlot
import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics
import com.ss.android.ugc.aweme.im.service.analytics.IIMErrorUtils
import com.ss.android.ugc.aweme.im.sticker.basic.panel.BasicFavouriteStickerPageCell
import com.ss.android.ugc.aweme.im.sticker.basic.panel.BasicSetStickerPageCell
import com.ss.android.ugc.aweme.im.sticker.basic.panel.BasicStickerPanelAssem
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.SystemSmallEmojiPageCellV2
import com.ss.android.ugc.aweme.invitation.newdesign.assem.GroupInvitationConfirmBtnAssem
import com.ss.android.ugc.aweme.invitation.newdesign.assem.GroupInvitationGroupInfoAssem
import com.ss.android.ugc.aweme.invitation.newdesign.assem.GroupInvitationLoadingAssem
import com.ss.android.ugc.aweme.invitation.newdesign.fragment.GroupInvitationFragment
import com.ss.android.ugc.aweme.manage.joinquestion.EditJoinQuestionEditTextAssem
import com.ss.android.ugc.aweme.publicgroup.assem.GroupListAssem
import com.ss.android.ugc.aweme.publicgroup.assem.WhoCanJoinNavBarAssem
import com.ss.android.ugc.aweme.publicgroup.assem.WhoCanJoinPanelAssem
import com.ss.android.ugc.aweme.publicgroup.assem.groupcreation.GroupCreationFormAssem
import com.ss.android.ugc.aweme.socialavatar.mixstudio.iddropdown.IdPowerCell
import com.ss.android.ugc.aweme.ui.adapter.powercells.CustomEmojiPageCell
import java.util.ArrayList
import java.util.Collections
import online.lihon.tiktok.R

import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function2

// Handlers that react to UI state changes for the title bar,
// group lists, invitations, sticker panels and chat forms.
open class AwS586S0100000_21_I1 : LambdaBase(), Function2<Any?, Any?, Any?> {

    /**
     * Must be set before any handler runs. Each handler casts it to a different type, so one
     * instance can only serve the handlers whose cast matches what was stored.
     */
    @JvmField
    var target: Any? = null

    companion object {

        /**
         * Swaps the full-screen toggle icon and its description between the collapse and expand
         * states, then restyles the title bar when entering full screen. p1 is the observed
         * full-screen flag and p0 is unused.
         */
        @JvmStatic
        fun invoke235(handler: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any? {
            // Non-null cast, so a null p1 throws before any UI work.
            val isFullScreenObserved = p1 as Boolean
            val baseQuickTitleBarAssem = handler.target as BaseQuickTitleBarAssem
            // Only the icon update depends on canExpandFullScreen. With p1 true and expansion
            // disallowed, the icon stays untouched but applyTitleBarStyle below still runs.
            if (baseQuickTitleBarAssem.canExpandFullScreen()) {
                val iconRes: Int
                val contentDescription: String?
                if (isFullScreenObserved) {
                    iconRes = ViewConstants2.ICON_RES_COLLAPSE
                    contentDescription = StringResolver3.resolveString(R.string.efq)
                } else {
                    iconRes = R.raw.icon_arrow_up_right_and_arrow_down_left
                    contentDescription = StringResolver3.resolveString(2131835109)
                }
                val assemHost = AbilityLocator.getAbilityHost(baseQuickTitleBarAssem)
                // The lookup yields null when the host has no TitleBarLeftAbility, and the icon
                // update is then skipped.
                val ability = AbilityLocator.locate(assemHost, TitleBarLeftAbility::class.java, null) as TitleBarLeftAbility?
                ability?.updateIcon(iconRes, contentDescription)
            }
            if (isFullScreenObserved) {
                val assem = handler.target as BaseQuickTitleBarAssem
                assem.applyTitleBarStyle()
            }
            return Unit
        }

        /**
         * Toggles the group list between its normal list and an empty-state status view. p1 true
         * shows the empty state and p1 false shows the list.
         */
        @JvmStatic
        fun invoke236(handler: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any? {
            if (p1 as Boolean) {
                val assem = handler.target as GroupListAssem
                val listView = assem.recyclerView
                ViewVisibility3.hide(listView)
                val statusView = assem.titleProvider.value as StatusView
                // All three fields are filled before setStatus, so the view receives icon, text
                // and type together.
                val statusModel = StatusModel()
                val drawableBuilder = DrawableBuilder()
                drawableBuilder.resId = R.drawable.n5
                val drawable: Drawable? = drawableBuilder.build(assem.getRootView().getContext())
                statusModel.type = 2
                statusModel.icon = drawable
                statusModel.text = StringResolver3.resolveString(2131832625)
                statusView.setStatus(statusModel)
                ViewVisibility3.show(assem.titleProvider.value as View)
                val groupListAssem = handler.target as GroupListAssem
                // Records that the empty state has been shown. The else branch below never clears
                // it.
                groupListAssem.emptyStateShown = true
                val view = groupListAssem.titleProvider.value as View
                // This flag ensures the runnable is posted at most once per assem, even if the
                // empty state is toggled repeatedly. Nothing in these handlers resets it.
                if (!groupListAssem.loadRequested) {
                    groupListAssem.loadRequested = true
                    ViewPoster.post(view, ARunnableS72S0200000_21_I1(view, groupListAssem, 26))
                }
            } else {
                // The non-empty case only flips visibility and leaves emptyStateShown and
                // loadRequested as they were.
                val listView = handler.target as GroupListAssem
                ViewVisibility3.show(listView.recyclerView)
                ViewVisibility3.hide(listView.titleProvider.value as View)
            }
            return Unit
        }

        /**
         * Forwards a detached RecyclerView holder to the list adapter. A null holder, a null
         * wrapped value, a not-ready view-model state or a missing adapter each end the call
         * without effect.
         */
        @JvmStatic
        fun invoke237(handler: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any? {
            val vh = p1 as ValueHolder5?
            if (vh != null) {
                val viewHolder = vh.get() as RecyclerView.ViewHolder?
                if (viewHolder != null) {
                    val assem = handler.target as GroupListAssem
                    val state = assem.viewModel.getState() as ViewState13
                    // The ready flag is read fresh from the view model on every call, so detach
                    // events before readiness are dropped, not queued.
                    if (state.ready) {
                        val adapter: ListAdapter? = assem.adapter
                        adapter?.onHolderDetached(viewHolder)
                    }
                }
            }
            return Unit
        }

        /**
         * Adds a save action to the join-settings nav bar. The action wraps the observed
         * NavSaveAction, which may be null and is passed through unchanged.
         */
        @JvmStatic
        fun invoke238(handler: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any? {
            val navSaveAction = p1 as NavSaveAction?
            val assem = handler.target as WhoCanJoinNavBarAssem
            val navBar = assem.navBar.value as TuxNavBar
            // The string tag is the key this action is registered under on the nav bar.
            navBar.addAction(AwS555S0100000_21_I1(navSaveAction, 575), "tag_save_action")
            return Unit
        }

        /**
         * Pushes the observed item collection into the panel's list state. Nothing happens when
         * the list view or its state is absent, and a null collection is passed on as is.
         */
        @JvmStatic
        fun invoke239(handler: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any? {
            @Suppress("UNCHECKED_CAST")
            val list = p1 as Collection<ListItem2>?
            val assem = handler.target as WhoCanJoinPanelAssem
            val recyclerView = assem.recyclerView.value as PowerListView?
            if (recyclerView != null) {
                val state: ListState2<ListItem2>? = recyclerView.getState()
                if (state != null) {
                    state.submitList(list, null)
                }
            }
            return Unit
        }

        /**
         * Mirrors the observed Boolean onto the group-name field's focusability. A null p1 throws.
         */
        @JvmStatic
        fun invoke24(handler: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any? {
            val focusable = p1 as Boolean
            val editText = (handler.target as EditGroupNameEditTextAssem).getEditText()
            editText.setFocusable(focusable)
            return Unit
        }

        /**
         * Shows the group-preview bottom-bar notice only when the observed role equals MEMBER.
         * Null and every other role do nothing.
         */
        @JvmStatic
        fun invoke240(handler: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any? {
            if (p1 == GroupRole.MEMBER) {
                (handler.target as GroupChatNoticeAssem).getNoticeViewModel().showNotice(NoticeType.GROUP_PREVIEW_BOTTOM_BAR)
            }
            return Unit
        }

        /**
         * Hands the observed set of selected ids to the cell so it can refresh its accessory. The
         * cast is non-null.
         */
        @JvmStatic
        fun invoke241(handler: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any? {
            val selectedIds = p1 as Set<*>
            val target = handler.target as IdPowerCell
            target.updateAccessoryState(selectedIds)
            return Unit
        }

        /**
         * Uses the observed item id only as a gate. When it is 0 and the card host has a dropdown
         * listener, the listener's own itemId is dispatched. For example, p1 = 0 dispatches and p1
         * = 3 or null does nothing.
         */
        @JvmStatic
        fun invoke242(handler: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any? {
            val itemId = p1 as Int?
            if (itemId != null) {
                val cardHost = handler.target as ChatCardHost
                val intValue: Int = itemId
                val actionListener: DropdownListener? = cardHost.dropdown
                if (actionListener != null && intValue == 0) {
                    // The task wraps the owner's lifecycleScope, so work launched through it is
                    // cancelled when that lifecycle is destroyed.
                    val context = LifecycleScopeTask(actionListener.owner.lifecycleScope)
                    actionListener.dispatcher.dispatch(actionListener.itemId, context)
                }
            }
            return Unit
        }

        /**
         * Initialises the creation form when the chat type becomes PUBLIC_GROUP. The call is
         * skipped whenever formInitialized is already true.
         */
        @JvmStatic
        fun invoke243(handler: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any? {
            if (p1 == ChatType.PUBLIC_GROUP) {
                val assem = handler.target as GroupCreationFormAssem
                if (!assem.formInitialized) {
                    assem.initForm()
                }
            }
            return Unit
        }

        /**
         * Mirrors the observed loading flag onto the confirm button.
         */
        @JvmStatic
        fun invoke244(handler: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any? {
            val loading = p1 as Boolean
            val btn = (handler.target as GroupInvitationConfirmBtnAssem).buttonLazy.value as ActionButton2
            btn.setLoading(loading)
            return Unit
        }

        /**
         * Binds invitation details to the group-info header: avatar, name, optional description,
         * member count and an optional clickable banner.
         */
        @JvmStatic
        fun invoke245(handler: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any? {
            // Nullable cast, but info!! below throws on null, so p1 must carry a GroupInviteInfo.
            val info = p1 as GroupInviteInfo?
            val assem = handler.target as GroupInvitationGroupInfoAssem
            // A negative avatarIndex takes the loader from footerLazy. Otherwise a loader bound to
            // the avatar image view is created once and reused on later calls.
            val loader = if (assem.avatarIndex < 0) {
                assem.footerLazy.value as IDMAvatarLoader
            } else {
                // Create the avatar loader once and cache it on the assem
                var cached = assem.avatarLoader
                if (cached == null) {
                    cached = AvatarLoaderFactory.get().createLoader(assem.avatarImageLazy.value as SmartImageView, "group_join_panel")
                    assem.avatarLoader = cached
                }
                cached
            }
            // The group id's string form and the avatar URL go to the loader with default options.
            loader.load(info!!.groupId.toString(), info.avatarUrl, null, AvatarLoadOptions())
            (assem.titleLazy.value as TextView).setText(info.name)
            val desc = assem.descLazy.value as TextView
            // The description view is hidden when the text is empty, so text from a previous
            // binding does not stay visible.
            if (StringUtils4.hasText(info.description)) {
                desc.setText(info.description)
                ActivityAttachedChecker.show(desc)
            } else {
                ActivityAttachedChecker.hide(desc)
            }
            val avatarText = assem.avatarViewLazy.value as TextView
            // The count and its icon appear only for a positive count. Zero or a negative count
            // hides both.
            if (info.memberCount > 0) {
                ActivityAttachedChecker.show(assem.iconLazy.value as View)
                ActivityAttachedChecker.show(avatarText)
                // With link text present the count is followed by a separator, so 12 renders as
                // "12 · ". Without link text it renders as "12".
                if (StringUtils4.hasText(info.linkText)) {
                    avatarText.setText(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(info.memberCount).append(" · ")))
                } else {
                    avatarText.setText(info.memberCount.toString())
                }
            } else {
                ActivityAttachedChecker.hide(assem.iconLazy.value as View)
                ActivityAttachedChecker.hide(avatarText)
            }
            val banner = assem.bannerLazy.value as TuxTextView
            // LinkMovementMethod lets ClickableSpans in the text receive taps. A highlight colour
            // of 0 is transparent, so tapping leaves no coloured highlight.
            banner.setMovementMethod(LinkMovementMethod.getInstance())
            banner.setHighlightColor(0)
            banner.linkTouchEnabled = true
            // The banner string is formatted from a resource with linkText as its argument. It is
            // shown only when linkText has text and hidden otherwise.
            if (StringUtils4.hasText(info.linkText)) {
                val bannerText = assem.getRootView().getContext().getString(
                    2131831987,
                    info.linkText
                )
                val spannableString = SpannableString(bannerText)
                // One link text and one click handler, built from the assem, banner and info, are
                // passed as single-element lists.
                val listOf = Collections.singletonList(info.linkText)
                val clickableList = Collections.singletonList(AwS243S0300000_21_I1(assem, banner, info, 19))
                ClickableSpanUtils.applySpans(
                    spannableString,
                    listOf,
                    null,
                    banner.getContext(),
                    clickableList
                )
                banner.setText(spannableString)
                ActivityAttachedChecker.show(banner)
            } else {
                ActivityAttachedChecker.hide(banner)
            }
            return Unit
        }

        /**
         * Shows and starts the loading view on true, and hides and stops it on false.
         */
        @JvmStatic
        fun invoke246(handler: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any? {
            val loading = p1 as Boolean
            val loadingView = (handler.target as GroupInvitationLoadingAssem).loadingLazy.value as LoadingView
            if (loading) {
                ActivityAttachedChecker.show(loadingView)
                loadingView.start()
            } else {
                ActivityAttachedChecker.hide(loadingView)
                loadingView.stop()
            }
            return Unit
        }

        /**
         * Unwraps a FeedbackResult from the holder and navigates the fragment with it. The holder
         * itself must be non-null, but null content is ignored.
         */
        @JvmStatic
        fun invoke247(handler: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any? {
            val vh = p1 as ValueHolder5
            val target = vh.get() as FeedbackResult?
            if (target != null) {
                val fragment = handler.target as GroupInvitationFragment
                FragmentNavigator.navigate(fragment, target)
            }
            return Unit
        }

        /**
         * Shows a snackbar on the fragment's view only when the wrapped message is non-null and
         * has text.
         */
        @JvmStatic
        fun invoke248(handler: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any? {
            val vh = p1 as ValueHolder5
            val message = vh.get() as String?
            if (message != null) {
                val fragment: Fragment = handler.target as GroupInvitationFragment
                if (StringUtils4.hasText(message)) {
                    SnackbarUtil.show(fragment.getView(), message)
                }
            }
            return Unit
        }

        /**
         * p0 is the profile slot and p1 the current selection. The slot's view model always
         * receives the user, even when it is null. A uid is then bound to the enclosing fragment's
         * business-info ability.
         */
        @JvmStatic
        fun invoke249(handler: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any? {
            val slot = p0 as ProfileReusedUISlot
            val selection = p1 as UserSelection?
            val user: IMUser? = selection?.user
            slot.getProfileItemVm2().setUser(user)
            var uid: String? = user?.getUid()
            // Falls back to the target's single-chat sender id. For example, a null selection
            // gives setUser(null) and then takes the uid from the target.
            if (uid == null) {
                uid = (handler.target as B2CRequestBody).getSingleChatFromUserId()
            }
            // An empty uid is treated like null. A missing fragment or ability also skips the
            // binding.
            if (uid != null && uid.length > 0) {
                val fragment: Fragment? = FragmentUtils3.findFragment(slot)
                if (fragment != null) {
                    val abilityHost = FragmentUtils2.getFragmentAbilityHost(fragment, null)
                    val ability = AbilityLocator.locate(abilityHost, IMBusinessInfoAbility::class.java, null) as IMBusinessInfoAbility?
                    ability?.bindUid(uid)
                }
            }
            return Unit
        }

        /**
         * Runs only when the holder's content is true. It disables the name field, shows a centred
         * toast, then either navigates within the panel or finishes the activity. Both paths log
         * save_group_name with result "0".
         */
        @JvmStatic
        fun invoke25(handler: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any? {
            val host = p0 as AssemHost?
            val observed = p1 as ValueHolder5
            // The holder must be non-null and its content must be a Boolean, or the casts throw.
            if (observed.content as Boolean) {
                (handler.target as EditGroupNameEditTextAssem).getEditText().setEnabled(false)
                val activity: HostActivity? = FragmentUtils3.findActivity(host)
                if (activity != null) {
                    val builder = ToastBuilder4(activity)
                    builder.center(true)
                    builder.message(2131836126)
                    builder.show()
                }
                val panelData = (handler.target as EditGroupNameEditTextAssem).stateHolder.value as PanelData3?
                if (panelData?.entrySource == EntrySource4.PANEL.value) {
                    val fragment = FragmentUtils3.findFragment(host)
                    if (fragment != null) {
                        FragmentNavigator.navigate(fragment, NavigationTarget.INSTANCE)
                    }

                    // The panel branch logs both enter_from and enter_method from the view model's
                    // entry info. The other branch logs only enter_from.
                    val m = MapUtils2.buildMapOf(
                        Pair("enter_from", (handler.target as EditGroupNameEditTextAssem).getViewModel().getEntryInfo().enterFrom),
                        Pair("enter_method", (handler.target as EditGroupNameEditTextAssem).getViewModel().getEntryInfo().enterMethod),
                        Pair("result", "0")
                    )

                    // Account-level event params travel as a separate argument next to the event
                    // map.
                    IMGroupChatDetailAnalytics.Companion
                        .logEvent("save_group_name", m, AccountService2.getEventParams())
                } else {
                    // No activity means nothing is finished, but the event is still logged.
                    val activity2: Activity? = FragmentUtils3.findActivity(host)
                    if (activity2 != null) {
                        activity2.finish()
                    }

                    val m2 = MapUtils2.buildMapOf(
                        Pair("enter_from", (handler.target as EditGroupNameEditTextAssem).getViewModel().getEntryInfo().enterFrom),
                        Pair("result", "0")
                    )

                    IMGroupChatDetailAnalytics.Companion
                        .logEvent("save_group_name", m2, AccountService2.getEventParams())
                }
            }
            return Unit
        }

        /**
         * p0 is the sticker binding and p1 its position. Both the position and the sticker's
         * resource id are forwarded to the effect action's onStickerPicked callback.
         */
        @JvmStatic
        fun invoke250(handler: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any? {
            val stickerItem = p0 as StickerBinding2
            // Casting to Number accepts any boxed numeric type before converting to Int.
            val index = (p1 as Number).toInt()
            val effectAction = (handler.target as ResourceHost).getEffectAction() as LyricStickerEffectAction
            val resourceId = stickerItem.sticker.getResourceId()
            effectAction.onStickerPicked.invoke(index, resourceId)
            return Unit
        }

        /**
         * Handles a send error from the join-question editor. It focuses the field, posts a
         * follow-up runnable on it, and reports the error through the error utility.
         */
        @JvmStatic
        fun invoke251(handler: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any? {
            val vh = p1 as ValueHolder5?
            if (vh != null) {
                val sendError = vh.get() as SendError?
                if (sendError != null) {
                    val assem = handler.target as EditJoinQuestionEditTextAssem
                    val editText: View = assem.editTextLazy.value as EditTextView
                    // Focus is requested at once. The runnable is handed to HandlerHook.viewPost
                    // with the same view, so it runs after this callback returns.
                    editText.requestFocus()
                    HandlerHook.viewPost(
                        editText,
                        ARunnableS117S0100000_21_I1(editText, 48)
                    )
                    // When no error-utils instance is available the report is skipped, but focus
                    // and the posted runnable still happen.
                    val errorUtils = IMErrorUtilsHolder.getInstance() as IIMErrorUtils?
                    errorUtils?.reportError(
                        AccountService2.getApp().getApplicationContext(),
                        sendError
                    )
                }
            }
            return Unit
        }

        /**
         * p0 is the success flag and p1 the failure cause. A null cause is passed to onError
         * unchanged.
         */
        @JvmStatic
        fun invoke252(handler: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any? {
            val success = p0 as Boolean
            val message = p1 as Exception?
            if (success) {
                (handler.target as ResultCallback39).onSuccess()
            } else {
                val callback = handler.target as ResultCallback39
                callback.onError(message)
            }
            return Unit
        }

        /**
         * Rebuilds the sticker panel from the observed sources. It keeps only supported types,
         * maps each to a registered page cell, submits those cells, and refreshes the adapter with
         * the filtered sources.
         */
        @JvmStatic
        fun invoke253(handler: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any? {
            val items = p1 as List<*>?
            val filteredItems = ArrayList<EmojiPanelSource>()
            // A null list throws here, and every element must be an EmojiPanelSource.
            val iterator = items!!.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next() as EmojiPanelSource
                // For example, with types [5, 3, 9] and a supported set holding 5 and 9, two
                // sources remain.
                if (BasicStickerPanelAssem.SUPPORTED_TYPES.contains(item.getType())) {
                    filteredItems.add(item)
                }
            }
            (handler.target as BasicStickerPanelAssem).filteredItems = filteredItems

            // Register the page cell for each panel type and wrap the source in its page item
            val cellItems = ArrayList<Any>()
            // A supported type with no branch below stays in filteredItems and the adapter but
            // gets no page cell.
            val panelAssem = handler.target as BasicStickerPanelAssem
            for (item in filteredItems) {
                // The cell class is registered once per matching item, so repeated types register
                // the same class again.
                when (item.getType()) {
                    5 -> {
                        val itemOperator = panelAssem.getStickerList().getViewItemOperator()
                        val clazz = SystemSmallEmojiPageCellV2::class.java
                        itemOperator.register(clazz)
                        cellItems.add(SmallEmojiCellWrapper(item))
                    }

                    14 -> {
                        val itemOperator = panelAssem.getStickerList().getViewItemOperator()
                        val clazz = CustomEmojiPageCell::class.java
                        itemOperator.register(clazz)
                        cellItems.add(CustomEmojiCellWrapper(item))
                    }

                    7 -> {
                        val itemOperator = panelAssem.getStickerList().getViewItemOperator()
                        val clazz = BasicFavouriteStickerPageCell::class.java
                        itemOperator.register(clazz)
                        cellItems.add(FavouriteCellWrapper(item))
                    }

                    9 -> {
                        val itemOperator = panelAssem.getStickerList().getViewItemOperator()
                        val clazz = BasicSetStickerPageCell::class.java
                        itemOperator.register(clazz)
                        cellItems.add(SetStickerPageItem(item))
                    }
                }
            }
            (handler.target as BasicStickerPanelAssem).getStickerList().getViewItemOperator().getState().submitList(
                cellItems,
                null
            )
            // The adapter gets the unwrapped sources, not cellItems. The two lists differ in
            // length when a supported type has no branch.
            val adapter = (handler.target as BasicStickerPanelAssem).adapterLazy.value as StickerAdapter3
            adapter.items = filteredItems
            // notifyDataSetChanged rebinds every row, since no per-item diff is computed.
            adapter.notifyDataSetChanged()
            return Unit
        }
    }
}
