/*
 * Holds a set of UI callbacks that each take a holder, a target and a value, cast the holder's
 * single l0 field to the screen or component type they expect, and update that screen's views from
 * the value. They handle group creation, group list cells, share-input text, social avatar
 * backgrounds and error states, quick chat panel expansion, group camera inline messages and the
 * group detail avatar and description. Every callback is a static function that returns Unit. Each
 * one relies on the caller having stored an object of the right type in l0, and a wrong type fails
 * with a ClassCastException at the first cast.
 */
package kotlin.jvm.internal

import android.animation.ValueAnimator
import android.graphics.Rect
import android.graphics.drawable.StateListDrawable
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.ui.AbilityLocator
import app.ui.AccountService2
import app.ui.AttrResolver
import app.ui.AvatarBackgroundUpdate
import app.ui.AvatarLoadOptions
import app.ui.ButtonStyler
import app.ui.CameraInlineItem
import app.ui.CameraInlineMessage
import app.ui.ChatPanelReporter
import app.ui.ChatType
import app.ui.ConstraintLayoutParams
import app.ui.ConsumableEvent
import app.ui.ConversationGuard
import app.ui.CoroutineLauncher
import app.ui.CurrentUserProvider
import app.ui.DimenUtils
import app.ui.DispatcherConfig
import app.ui.DispatcherHolder
import app.ui.DpConverter
import app.ui.DrawableUtils
import app.ui.EditTextUtils
import app.ui.FakeMsgBuilder
import app.ui.FakeMsgCallback
import app.ui.FakeMsgTarget
import app.ui.GradientDrawableBuilder
import app.ui.GroupActionType
import app.ui.GroupCellItem
import app.ui.GroupTypeUtils
import app.ui.HeightUpdateListener
import app.ui.JoinState
import app.ui.KevaHolder
import app.ui.LambdaBase
import kotlin.jvm.internal.ListUtils
import app.ui.MessageItem
import app.ui.NullListener
import app.ui.PlayerUiState
import app.ui.ScopeBlock
import app.ui.ScreenUtils3
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.StringBuilderUtils
import app.ui.TuxIconParams
import app.ui.ViewEffects
import app.ui.ViewPoster
import app.ui.ViewUtils
import app.callbacks.AdapterListener
import app.callbacks.ClickListener
import app.callbacks.CreationRunnable
import app.callbacks.ViewRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.keva.Keva
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.camera.GroupCameraInlineMsgAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.assem.GroupDetailAvatarAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.assem.GroupDetailNameAndDescAssem
import com.ss.android.ugc.aweme.groupcreation.fragment.UnifiedGroupCreationFragment
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.ChatRoomFakeMsgOperatorAbility
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quickinteraction.fragment.BaseQuickChatRoomFragment
import com.ss.android.ugc.aweme.internalshare.impl.ui.iminput.InternalShareEditTextAssem
import com.ss.android.ugc.aweme.publicgroup.view.GroupAssemCell
import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarPageAssem
import java.util.Collections
import online.lihon.tiktok.R

/**
 * A two-argument function object whose behaviour comes from the companion's static callbacks.
 * Those callbacks read the captured object from l0 rather than from instance state of their own.
 */
public open class AwS586S0100000_21_I1 : LambdaBase, Function2<Any?, Any?, Any?> {

    /**
     * The captured object every callback casts to its own expected type, such as a fragment, an
     * assem, a cell item or a Function1. It starts as null, so it must be set before any callback
     * runs.
     */
    @JvmField
    public var l0: Any? = null

    /**
     * Each callback takes the holder, an optional target and the emitted value, and always returns
     * Unit so it can serve as a Function2 result.
     */
    public companion object {

        @JvmStatic
        fun `invoke$293`(holder: AwS586S0100000_21_I1, target: Any?, value: Any?): Any {
            // The value is the newly chosen chat type. Clearing focus and hiding the keyboard
            // first keeps the soft keyboard from staying open over the layout that is about to
            // switch.
            val chatType = value as ChatType
            val root = (holder.l0 as UnifiedGroupCreationFragment).view
            if (root != null) {
                val focused = root.findFocus()
                if (focused != null) {
                    focused.clearFocus()
                }
                ViewEffects.hideKeyboard(root)
            }

            val postTarget = (holder.l0 as UnifiedGroupCreationFragment).view
            if (postTarget != null) {
                // The fragment's reaction to the new chat type is queued on the root view instead
                // of run inline, so it runs after the focus and keyboard changes. Nothing is
                // queued while the fragment has no view.
                HandlerHook.viewPost(
                    postTarget,
                    CreationRunnable(holder.l0 as UnifiedGroupCreationFragment, chatType, 39)
                )
            }

            val headerHolder = (holder.l0 as UnifiedGroupCreationFragment).headerHolder
            if (headerHolder != null) {
                // The sections toggle against each other. For PRIVATE_GROUP the swipe container
                // and footer get 0 and the scroll container gets 8, and any other type flips all
                // three.
                val isPrivate = chatType == ChatType.PRIVATE_GROUP
                val swipeContainer = headerHolder.swipeContainer
                if (swipeContainer != null) {
                    ViewUtils.setVisibility(if (isPrivate) 0 else 8, swipeContainer)
                }

                val scrollContainer = headerHolder.scrollContainer
                if (scrollContainer != null) {
                    ViewUtils.setVisibility(if (!isPrivate) 0 else 8, scrollContainer)
                }

                val footerView = headerHolder.footerView
                if (footerView != null) {
                    ViewUtils.setVisibility(if (isPrivate) 0 else 8, footerView)
                }

                val tipView = headerHolder.tipView
                if (tipView != null) {
                    // The tip shows only when the type is not private and privateSelected is
                    // false. Either condition alone hides it.
                    ViewUtils.setVisibility(if (isPrivate || headerHolder.privateSelected) 8 else 0, tipView)
                }
            }

            return Unit
        }

        @JvmStatic
        fun `invoke$294`(holder: AwS586S0100000_21_I1, target: Any?, value: Any?): Any {
            // The target is the list cell and the value is a Boolean flag. A true flag turns the
            // cell into drag mode, but only if the cell config also allows a drag handle.
            val cell = target as GroupAssemCell
            if (value as Boolean && cell.getCellViewModel().getConfig().showDragHandle) {
                // In drag mode the action button is hidden and a 24 dp three-line icon takes its
                // place, tinted from the same theme attribute that is set as both the resource and
                // the colour.
                ViewUtils.setButtonVisibility(cell.getActionButton(), 8)
                val dragIcon = cell.dragIconLazy.value as TuxIconView
                val iconParams = TuxIconParams()
                iconParams.width = DimenUtils.dpToPx(DpConverter.toDp(24))
                iconParams.height = DimenUtils.dpToPx(DpConverter.toDp(24))
                iconParams.iconRes = R.raw.icon_3_lines_horizontal_2
                iconParams.tintColorRes = R.attr.a2d
                iconParams.tintColor = R.attr.a2d
                dragIcon.setTuxIcon(iconParams)
                ViewUtils.setIconVisibility(cell.dragIconLazy.value as TuxIconView, 0)
            } else {
                val actionType = cell.getCellViewModel().getConfig().actionType
                when (actionType) {
                    GroupActionType.DEFAULT, GroupActionType.LIVE_MANAGEMENT -> {
                        // In selection mode the drag icon is hidden and the button becomes a
                        // toggle. A selected item gets variant 1 and an unselected item gets
                        // variant 0, each with its own label.
                        if (cell.getCellViewModel().isSelectionMode()) {
                            val item = holder.l0 as GroupCellItem
                            ViewUtils.setIconVisibility(cell.dragIconLazy.value as TuxIconView, 8)
                            val actionButton = cell.getActionButton()
                            actionButton.setEnabled(true)
                            ButtonStyler.refresh(actionButton)
                            if (item.selected) {
                                val selectedButton = cell.getActionButton()
                                selectedButton.setButtonVariant(1)
                                val context = selectedButton.context
                                selectedButton.setText(context?.getString(2131832638))
                            } else {
                                val unselectedButton = cell.getActionButton()
                                unselectedButton.setButtonVariant(0)
                                val context = unselectedButton.context
                                unselectedButton.setText(context?.getString(2131832642))
                            }
                        } else {
                            // Outside selection mode the button reflects the item's join state.
                            // CAN_JOIN and NOT_QUALIFIED look identical here: enabled, variant 0,
                            // same label.
                            when ((holder.l0 as GroupCellItem).joinState) {
                                JoinState.CAN_JOIN -> {
                                    val actionButton = cell.getActionButton()
                                    actionButton.setEnabled(true)
                                    ButtonStyler.refresh(actionButton)
                                    actionButton.setButtonVariant(0)
                                    actionButton.setText(actionButton.context.getString(2131830695))
                                }

                                JoinState.NOT_QUALIFIED -> {
                                    val actionButton = cell.getActionButton()
                                    actionButton.setEnabled(true)
                                    ButtonStyler.refresh(actionButton)
                                    actionButton.setButtonVariant(0)
                                    actionButton.setText(actionButton.context.getString(2131830695))
                                }

                                JoinState.IN_GROUP -> {
                                    val actionButton = cell.getActionButton()
                                    actionButton.setEnabled(true)
                                    ButtonStyler.refresh(actionButton)
                                    actionButton.setButtonVariant(1)
                                    // The label depends on ownership. The owner id is read through
                                    // safe calls, so missing cell data, group info or owner leaves
                                    // it null and the non-owner label is used, unless the current
                                    // id is also null.
                                    val currentUserId = CurrentUserProvider.currentUserId()
                                    val ownerId = cell.getCellData()?.groupInfo?.owner?.userId
                                    actionButton.setText(
                                        if (currentUserId == ownerId) actionButton.context.getString(2131830673)
                                        else actionButton.context.getString(2131830644)
                                    )
                                }

                                // A full group keeps the button's space in the layout with 4 but
                                // hides it, so the cell does not reflow.
                                JoinState.FULL -> ViewUtils.setButtonVisibility(cell.getActionButton(), 4)

                                // A pending request shows the button disabled, so it cannot be
                                // tapped again while approval is waiting. Join states not listed
                                // leave the button exactly as earlier calls left it.
                                JoinState.REQUEST_PENDING_APPROVAL -> {
                                    val actionButton = cell.getActionButton()
                                    actionButton.setEnabled(false)
                                    ButtonStyler.refresh(actionButton)
                                    actionButton.setButtonVariant(0)
                                    actionButton.setText(actionButton.context.getString(2131830696))
                                }

                                else -> {}
                            }
                        }
                    }

                    else -> {
                        // Every other action type hides the drag icon and enables the button. Only
                        // the comment and sticker group pickers also get variant 0 and their own
                        // label, and other types keep their previous text.
                        ViewUtils.setIconVisibility(cell.dragIconLazy.value as TuxIconView, 8)
                        val actionButton = cell.getActionButton()
                        actionButton.setEnabled(true)
                        ButtonStyler.refresh(actionButton)
                        when (actionType) {
                            GroupActionType.COMMENT_ADD_GROUP, GroupActionType.STICKER_CHOOSE_GROUP -> {
                                val addButton = cell.getActionButton()
                                addButton.setButtonVariant(0)
                                val context = addButton.context
                                addButton.setText(context?.getString(2131832172))
                            }

                            else -> {}
                        }
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$3`(holder: AwS586S0100000_21_I1, target: Any?, value: Any?): Any {
            // The value is a one-shot event. Only the text returned by consume is inserted, so a
            // null event, an already used event or a missing edit text inserts nothing.
            val event = value as ConsumableEvent<*>?
            if (event != null) {
                val text = event.consume() as CharSequence?
                if (text != null) {
                    val editText = (holder.l0 as InternalShareEditTextAssem).getEditTextView()
                    if (editText != null) {
                        EditTextUtils.insertText(editText, text)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$30`(holder: AwS586S0100000_21_I1, target: Any?, value: Any?): Any {
            // The value carries a new page background. A null update or a null background skips
            // every step below.
            val update = value as AvatarBackgroundUpdate?
            if (update != null) {
                val page = holder.l0 as SocialAvatarPageAssem
                val background = update.background
                if (background != null) {
                    // The avatar refresh needs both a current selection and its avatar id, and it
                    // also needs the component's ability. The background styling below still runs
                    // when any of these is missing.
                    val selection = (page.getPageViewModel().state as PlayerUiState).currentSelection
                    if (selection != null) {
                        val avatarId = selection.avatarId
                        if (avatarId != null) {
                            val socialAvatarAbility = (page.firstLazy.value as AvatarComponentView)
                                .socialAvatarAbility
                            if (socialAvatarAbility != null) {
                                socialAvatarAbility.updateAvatars(Collections.singletonList(avatarId))
                            }
                        }
                    }

                    // Every header text and icon is recoloured with the background's colour so
                    // they stay legible on the new gradient.
                    page.applyGradientBackground(background)
                    val color = background.color
                    page.updateTitleView(color)
                    (page.thirdLazy.value as TextView).setTextColor(color)
                    (page.secondLazy.value as TuxIconView).setTintColor(color)
                    (page.backIconLazy.value as TuxIconView).setTintColor(color)
                    (page.iconViewLazy.value as TuxIconView).setTintColor(color)
                    (page.hintViewLazy.value as TextView).setTextColor(color)
                    (page.titleViewLazy.value as TextView).setTextColor(color)
                    // The colour for the unchecked state comes from a theme attribute resolved
                    // under a fixed style. If it does not resolve, the checkbox keeps its current
                    // drawable.
                    val resolvedColor = AttrResolver.resolve(
                        R.attr.a0q,
                        ContextThemeWrapper(page.context, R.style.xn)
                    )
                    if (resolvedColor != null) {
                        val uncheckedColor: Int = resolvedColor
                        val checkbox = page.checkboxLazy.value as CompoundButton

                        val tickParams = TuxIconParams()
                        tickParams.width = DimenUtils.dpToPx(DpConverter.toDp(20))
                        tickParams.height = DimenUtils.dpToPx(DpConverter.toDp(20))
                        tickParams.iconRes = R.raw.icon_tick_tiny_fill
                        // -1 is the ARGB int 0xFFFFFFFF, so the 20 dp tick is drawn opaque white
                        // over the filled 24 dp shape.
                        tickParams.tintColor = -1
                        val tickDrawable = tickParams.build(checkbox.context)

                        val checkedBuilder = GradientDrawableBuilder()
                        checkedBuilder.width = DimenUtils.dpToPx(DpConverter.toDp(24))
                        checkedBuilder.height = DimenUtils.dpToPx(DpConverter.toDp(24))
                        checkedBuilder.solidColor = color
                        // The largest possible corner radius asks the builder for corners as round
                        // as the shape allows. On the 24 dp square both states come out circular.
                        val cornerRadius: Float = Float.MAX_VALUE
                        checkedBuilder.cornerRadius = cornerRadius
                        val checkedDrawable = DrawableUtils.layerOf(tickDrawable, checkedBuilder.build(checkbox.context))

                        val uncheckedBuilder = GradientDrawableBuilder()
                        uncheckedBuilder.width = DimenUtils.dpToPx(DpConverter.toDp(24))
                        uncheckedBuilder.height = DimenUtils.dpToPx(DpConverter.toDp(24))
                        uncheckedBuilder.cornerRadius = cornerRadius
                        // The unchecked shape uses the resolved colour for both fill and its 1.5
                        // dp stroke, so the outline does not stand out from the fill.
                        uncheckedBuilder.solidColor = uncheckedColor
                        uncheckedBuilder.strokeWidth = DimenUtils.dpToPx(DpConverter.toDp(1.5))
                        uncheckedBuilder.strokeColor = uncheckedColor
                        val uncheckedDrawable = uncheckedBuilder.build(checkbox.context)

                        val stateDrawable = StateListDrawable()
                        // StateListDrawable uses the first entry whose states match, and the empty
                        // state array matches everything. The checked entry must therefore be
                        // added first, or the unchecked drawable would always win.
                        stateDrawable.addState(intArrayOf(android.R.attr.state_checked), checkedDrawable)
                        stateDrawable.addState(IntArray(0), uncheckedDrawable)
                        checkbox.setButtonDrawable(stateDrawable)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$31`(holder: AwS586S0100000_21_I1, target: Any?, value: Any?): Any {
            val page = holder.l0 as SocialAvatarPageAssem
            // Only the first background from the page view model is used. With an empty list the
            // call returns null and the page is left unchanged.
            val background = ListUtils.firstOrNull(page.getPageViewModel().getBackgrounds())
            if (background != null) {
                val themedContext = ContextThemeWrapper(page.context, R.style.xn)
                // The normal content, hint and icon are hidden, and the back icon is tinted and
                // given a click handler, so the user can still leave the page from this state.
                ViewUtils.setLayoutVisibility(8, page.seventhLazy.value as ConstraintLayout)
                ViewUtils.setTextVisibility(page.hintViewLazy.value as TuxTextView, 8)
                ViewUtils.setIconVisibility(page.iconViewLazy.value as TuxIconView, 8)
                val backIcon = page.backIconLazy.value as TuxIconView
                backIcon.setTintColor(background.color)
                ViewUtils.setClickListener(backIcon, ClickListener(page, 3))
                val statusContainer = page.eighthLazy.value as ViewGroup
                // A new status view fills its container. -1 is MATCH_PARENT for both sizes, and
                // the 44 dp top margin keeps it below the header.
                val statusView = StatusView(themedContext, null, 6)
                ViewUtils.setStatusVisibility(statusView, 0)
                val layoutParams: ViewGroup.MarginLayoutParams = ConstraintLayoutParams(-1, -1)
                layoutParams.topMargin = DimenUtils.dpToPx(DpConverter.toDp(44))
                ViewUtils.setLayoutParams(statusView, layoutParams)
                val status = StatusModel()
                // The status shows a title, a description and a refresh icon tinted with the
                // background colour. Its action is NullListener.INSTANCE, and the gradient is
                // applied last so the page matches the chosen background.
                status.titleRes = 2131833362
                status.descRes = 2131833361
                val iconParams = TuxIconParams()
                iconParams.iconRes = R.raw.icon_large_refresh
                iconParams.tintColor = background.color
                status.style = 0
                status.icon = iconParams
                status.action = NullListener.INSTANCE
                statusView.setStatus(status)
                statusContainer.addView(statusView)
                page.applyGradientBackground(background)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$32`(holder: AwS586S0100000_21_I1, target: Any?, value: Any?): Any {
            val event = value as ConsumableEvent<*>?
            if (event != null) {
                // The consumed value is the expand method. When it is null, or the event itself is
                // null, neither the animation, the coroutine nor the report runs.
                val expandMethod = event.consume() as Int?
                if (expandMethod != null) {
                    val fragment = holder.l0 as BaseQuickChatRoomFragment
                    val runningAnimator = fragment.heightAnimator
                    if (runningAnimator != null) {
                        // A running height animation is cancelled before a new one starts, so two
                        // animators never write the panel height at the same time.
                        runningAnimator.cancel()
                    }

                    val root = fragment.view
                    if (root != null) {
                        val layout = fragment.view
                        if (layout != null) {
                            val panel = layout.findViewById<View>(R.id.dxe)
                            if (panel != null) {
                                // The animation runs from the root's current layout height to the
                                // bottom of the anchor's visible window frame. The listener also
                                // gets the panel height, or the screen height when that is not
                                // positive. For example, a panel height of 0 on a 2400 px screen
                                // passes 2400.
                                val startHeight = root.layoutParams.height
                                val targetHeight = if (fragment.getPanelHeight() > 0) fragment.getPanelHeight()
                                else ScreenUtils3.getScreenHeight(fragment.requireContext())
                                val values = IntArray(2)
                                values[0] = startHeight
                                val rect = Rect()
                                // This throws if the anchor view is null, so callers must have
                                // attached the anchor before this event fires.
                                fragment.anchorView!!.getWindowVisibleDisplayFrame(rect)
                                values[1] = rect.bottom
                                val animator = ValueAnimator.ofInt(*values)
                                animator.addUpdateListener(HeightUpdateListener(root, panel, targetHeight))
                                animator.addListener(AdapterListener(fragment, 2))
                                animator.start()
                                // The animator is stored so the next expand event can cancel it.
                                fragment.heightAnimator = animator
                            }
                        }
                    }

                    val scope = (holder.l0 as BaseQuickChatRoomFragment).lifecycleScope
                    val owner = holder.l0 as BaseQuickChatRoomFragment
                    // Lazily creates the dispatcher holder once per fragment
                    var dispatcherHolder: DispatcherHolder? = owner.dispatcherHolder
                    // This is double-checked creation. The unsynchronized read avoids locking once
                    // the holder exists, and the second read inside the lock stops two threads
                    // from each creating and storing a holder.
                    if (dispatcherHolder == null) {
                        synchronized(owner) {
                            dispatcherHolder = owner.dispatcherHolder
                            if (dispatcherHolder == null) {
                                dispatcherHolder = DispatcherConfig.create() as DispatcherHolder
                                owner.dispatcherHolder = dispatcherHolder
                            }
                        }
                    }
                    // Launched in the fragment's lifecycle scope on the holder's dispatcher, so
                    // the work is cancelled along with the fragment's lifecycle.
                    CoroutineLauncher.launch(
                        scope,
                        dispatcherHolder!!.dispatcher,
                        null,
                        ScopeBlock(holder.l0 as BaseQuickChatRoomFragment, null),
                        2
                    )

                    val reportFragment = holder.l0 as BaseQuickChatRoomFragment
                    val enterParams = reportFragment.enterParams
                    // The expand event is reported only when enter parameters exist. The common
                    // parameters are added last, so any key they share overwrites expand_method or
                    // panel_height, and the LinkedHashMap keeps insertion order.
                    if (enterParams != null) {
                        val panelHeight = reportFragment.panelHeightValue
                        // The reported expand method is read again from the event's content as a
                        // Number rather than taken from the consumed value.
                        val expandValue = (event.content as Number).toInt()
                        val eventSender = AccountService2.eventSender()
                        val eventParams = LinkedHashMap<String, String>()
                        eventParams["expand_method"] = expandValue.toString()
                        eventParams["panel_height"] = panelHeight.toString()
                        eventParams.putAll(ChatPanelReporter.commonParams(enterParams))
                        eventSender.sendEvent("chat_panel_expand", eventParams)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$33`(holder: AwS586S0100000_21_I1, target: Any?, value: Any?): Any {
            @Suppress("UNCHECKED_CAST")
            (holder.l0 as Function1<Any?, Any?>).invoke(value)
            return Unit
        }

        @JvmStatic
        fun `invoke$34`(holder: AwS586S0100000_21_I1, target: Any?, value: Any?): Any {
            val messages = value as List<*>
            val assem = holder.l0 as GroupCameraInlineMsgAssem
            // The session checks do not depend on the element, so for a special or guarded
            // conversation nothing matches. Otherwise the first CameraInlineMessage in the list is
            // taken.
            val found = messages.firstOrNull {
                it is CameraInlineMessage &&
                    !GroupTypeUtils.isSpecialGroupById(assem.getSessionInfo().conversationId) &&
                    !ConversationGuard.isGuarded(assem.getSessionInfo().conversationId)
            }
            val item = found as MessageItem?
            if (item != null) {
                val inlineAssem = holder.l0 as GroupCameraInlineMsgAssem
                // Only a CameraInlineItem carries the message needed for the fake inline message.
                // Any other MessageItem stops here.
                if (item is CameraInlineItem) {
                    val message = item.getContent().data.message
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append("insertFakeInlineMsg msgId = ").append(message.msgId)
                    )
                    val keva = KevaHolder.kevaLazy.value as Keva
                    // The stored id is kept per user, because the key is the prefix followed by
                    // the current user id. For user 7 the key is key_camera_msg_id7.
                    val storedKey = StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append("key_camera_msg_id").append(CurrentUserProvider.currentUserId())
                    )
                    // -1 is the default for a missing key, so the fake message is sent only while
                    // no id has been stored for this user.
                    if (keva.getLong(storedKey, -1L) == -1L) {
                        val ability = AbilityLocator.locate(
                            AbilityLocator.ownerOf(inlineAssem),
                            ChatRoomFakeMsgOperatorAbility::class.java
                        )
                        val fakeMsg = FakeMsgBuilder()
                        fakeMsg.setContext(inlineAssem.context)
                        val sessionInfo = inlineAssem.getSessionInfo()
                        fakeMsg.setSession(FakeMsgTarget.INSTANCE, sessionInfo)
                        fakeMsg.setType(29)
                        // The uuid is built from the message id, so the same message always gets
                        // the same uuid. For msgId 42 it is group_camera_inline_msg_uuid_42.
                        fakeMsg.uuid = StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder().append("group_camera_inline_msg_uuid_").append(message.msgId)
                        )
                        fakeMsg.message = message
                        // The callback gets both the assem and the message, so the result of the
                        // send can be handled with the message that produced it.
                        ability.sendFakeMessage(fakeMsg, FakeMsgCallback(inlineAssem, message))
                    }
                }
            }

            return Unit
        }

        @JvmStatic
        fun `invoke$35`(holder: AwS586S0100000_21_I1, target: Any?, value: Any?): Any {
            // The value is the avatar URL. It is loaded for the view model's current selection
            // through the assem's lazily created loader.
            val avatarUrl = value as String
            ((holder.l0 as GroupDetailAvatarAssem).avatarLoaderLazy.value as IDMAvatarLoader)
                .loadAvatar(
                    (holder.l0 as GroupDetailAvatarAssem).getGroupViewModel().getCurrentSelection(),
                    avatarUrl,
                    null,
                    AvatarLoadOptions(false, 0, 0, 0, 0, 0, null, 255)
                )
            return Unit
        }

        @JvmStatic
        fun `invoke$36`(holder: AwS586S0100000_21_I1, target: Any?, value: Any?): Any {
            val description = value as String
            val descView = (holder.l0 as GroupDetailNameAndDescAssem).getDescView()
            // The text is set before the runnable is posted. The posted work therefore runs after
            // the current UI-thread work and sees the new description already in the view.
            descView.setText(description)
            ViewPoster.post(
                descView,
                ViewRunnable(
                    descView,
                    descView,
                    description,
                    2
                )
            )
            return Unit
        }
    }
}
