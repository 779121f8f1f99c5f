/*
 * Holds static two-argument bodies that each cast the handler's target to the type they expect,
 * then pass their arguments on to that object's view models, session handler or UI. The
 * chat-detail bodies flip the spam or star tags on the current conversation and log the matching
 * event. The action-bar bodies take a pair of a first-load flag and a config list. From it they
 * either build and show buttons or choose between an async fetch, the default actions and a direct
 * fetch. The remaining bodies bind input views, grow and animate the repost panel, show toasts and
 * push list data. Every body except assetIdAction returns Unit, and a target of the wrong type
 * throws at its cast.
 */
package kotlin.jvm.internal

import app.ui.AccessoryHolder
import app.ui.ActionBarButtonAction
import app.ui.ActionBarButtonItem
import app.ui.ActionBarExperiment
import app.ui.ActionBarFetchTask
import app.ui.AlphaSpec
import app.ui.AnimationConfig2
import app.ui.AnimationOwner
import app.ui.AnimationProperty
import app.ui.AnimationType
import app.ui.ArchiveResultHandler
import app.ui.AssemViewModelScopeException
import app.ui.BusinessButtonType
import app.ui.BusinessChatServiceHolder
import app.ui.ChatContext
import app.ui.ChatDetailBaseAction
import app.ui.ChatInputCameraKt
import app.ui.ChatRoomAnalyticsHolder
import app.ui.ChatSessionHandler
import app.ui.ConfigFlagHolder
import app.ui.ConversationTag
import app.ui.CoroutineLauncher
import app.ui.DefaultTransition
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventTrackingExtTypeToken
import app.ui.FeatureListWrapper
import app.ui.FloatValue
import app.ui.FragmentNavigator
import app.ui.FromToValues
import app.ui.ImComponent
import app.ui.ImageModel4
import app.ui.InboxMode
import app.ui.JsonUtils4
import app.ui.LambdaBase
import app.ui.LifecycleBinder
import app.ui.Logger5
import app.ui.MaterialFactory
import app.ui.MaterialItem
import app.ui.NavigationTarget
import app.ui.OpenSchemaAction
import app.ui.PanelHeightUpdater
import app.ui.PowerListView
import app.ui.QuickReplyPanelAction
import app.ui.SmartImageViewHolder
import app.ui.SpringAnimator
import app.ui.StarResultHandler
import app.ui.TabViewHolder
import app.ui.TitleModel
import app.ui.ToastBuilder
import app.ui.ValueHolder5
import app.ui.ViewUtils
import app.ui.VisibilityChange
import app.ui.VisibilityState
import app.ui.isArchived
import app.ui.isStarred
import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.chatroom.GroupChatAssem
import com.ss.android.ugc.aweme.chatroom.GroupChatroomInputAssem
import com.ss.android.ugc.aweme.detailpage.manageadmin.assem.ManageAdminListAssem
import com.ss.android.ugc.aweme.im.actionbar.viewmodel.ActionBarViewModelImpl
import com.ss.android.ugc.aweme.im.b2c.actionbar.ActionBarButtonConfBusiness
import com.ss.android.ugc.aweme.im.b2c.actionbar.BusinessChatActionBarDataControllerAssem
import com.ss.android.ugc.aweme.im.b2c.actionbar.BusinessChatActionBarDataConverterAssem
import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService
import com.ss.android.ugc.aweme.im.b2c.api.actionbar.BusinessPlusPanelRefreshViewModel
import com.ss.android.ugc.aweme.im.b2c.input.BusinessSingleChatroomInputAssem
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.saas.host.api.feature.notice.NoticeFeature
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.actionbar.SocialActionBarDataFetchAssem
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel
import com.ss.android.ugc.aweme.upvote.detail.replypanel.list.RepostInteractPanel

// Each static member is the body of one lambda; the handler's target holds the captured receiver.
class AssemActionHandler(
    @JvmField var target: Any?
) : LambdaBase(2), Function2<Any?, Any?, Any?> {
    companion object {
        /**
         * Casts target to ChatDetailBaseAction and invokes its diContainer as a two-argument
         * function with the same arguments, discarding that function's result.
         */
        @JvmStatic
        fun runDiContainerAction(handler: AssemActionHandler, e1: Any?, e2: Any?): Any? {
            ((handler.target as ChatDetailBaseAction).diContainer as Function2<Any?, Any?, Any?>).invoke(e1, e2)
            return Unit
        }

        /**
         * Same pattern as runDiContainerAction, but forwards both arguments to the avatarView
         * function of the ChatDetailBaseAction target.
         */
        @JvmStatic
        fun runAvatarViewAction(handler: AssemActionHandler, e1: Any?, e2: Any?): Any? {
            ((handler.target as ChatDetailBaseAction).avatarView as Function2<Any?, Any?, Any?>).invoke(e1, e2)
            return Unit
        }

        /**
         * Toggles the spam state of the session handler's current conversation, using whether it
         * is archived as the current state, then logs the event.
         */
        @JvmStatic
        fun spamAction(handler: AssemActionHandler, viewModel: Any?, activity: Any?): Any? {
            val sessionHandler = handler.target as ChatSessionHandler
            val conversation = sessionHandler.currentConversation
            // A missing conversation counts as not archived, so the action then adds SPAM, removes
            // nothing and logs "spam".
            val isArchived = conversation?.isArchived(false) ?: false

            // Example: an archived conversation in PRO_CREATOR_INBOX mode gets PRIMARY added and
            // loses SPAM and SECONDARY. In any other mode, including a null NoticeFeature
            // instance, nothing is added and only SPAM is removed.
            val addLabels = if (isArchived) {
                if (NoticeFeature.getInstance()?.getInboxMode() == InboxMode.PRO_CREATOR_INBOX) {
                    listOf(ConversationTag.PRIMARY)
                } else {
                    emptyList()
                }
            } else {
                listOf(ConversationTag.SPAM)
            }

            val removeLabels = if (isArchived) {
                if (NoticeFeature.getInstance()?.getInboxMode() == InboxMode.PRO_CREATOR_INBOX) {
                    listOf(ConversationTag.SPAM, ConversationTag.SECONDARY)
                } else {
                    listOf(ConversationTag.SPAM)
                }
            } else {
                emptyList()
            }

            // The casts in the result-handler argument throw unless the caller passes a
            // BaseActionViewModel and an Activity, in that order.
            sessionHandler.updateTags(
                addLabels,
                removeLabels,
                false,
                ArchiveResultHandler(viewModel as BaseActionViewModel, activity as Activity)
            )
            // The event name follows the state before the toggle, so an archived conversation logs
            // "unspam". Nothing is logged when the analytics holder returns null.
            ChatRoomAnalyticsHolder.get()?.logEvent("chat_detail", if (isArchived) "unspam" else "spam")
            return Unit
        }

        /**
         * Toggles STARRED: a starred conversation loses the tag and logs "unstar", while an
         * unstarred or missing one gains it and logs "star".
         */
        @JvmStatic
        fun starAction(handler: AssemActionHandler, viewModel: Any?, activity: Any?): Any? {
            val sessionHandler = handler.target as ChatSessionHandler
            val conversation = sessionHandler.currentConversation
            val isStarred = conversation?.isStarred() ?: false
            val addLabels = if (isStarred) emptyList() else listOf(ConversationTag.STARRED)
            val removeLabels = if (isStarred) listOf(ConversationTag.STARRED) else emptyList()

            // Only the add list, the remove list and the callback are passed, so any other
            // updateTags parameters keep their defaults.
            sessionHandler.updateTags(addLabels, removeLabels, callback = StarResultHandler(viewModel as BaseActionViewModel, activity as Activity))
            ChatRoomAnalyticsHolder.get()?.logEvent("chat_detail", if (isStarred) "unstar" else "star")
            return Unit
        }

        /**
         * Returns null without calling the factory when the MaterialItem has no asset. Otherwise
         * it returns whatever MaterialFactory.resolve gives for the two strings and the asset id.
         */
        @JvmStatic
        fun assetIdAction(handler: AssemActionHandler, a1: Any?, a2: Any?): Any? {
            // Both arguments may be null, but a non-String value throws at the cast.
            val resourceId = a1 as String?
            val resourceType = a2 as String?
            val m = handler.target as MaterialItem
            return m.asset?.let {
                MaterialFactory.resolve(resourceId, resourceType, it.asset_id)
            }
        }

        /**
         * Here the target itself is the function: both arguments pass straight through and its
         * result is dropped.
         */
        @JvmStatic
        fun invokeTarget(handler: AssemActionHandler, a1: Any?, a2: Any?): Any? {
            (handler.target as Function2<Any?, Any?, Any?>).invoke(a1, a2)
            return Unit
        }

        /**
         * Only the second argument is used. The cast to String throws if it is null. Nothing
         * happens when the cell has no text callback.
         */
        @JvmStatic
        fun setTextAction(handler: AssemActionHandler, a1: Any?, a2: Any?): Any? {
            val value = a2 as String
            val cell = handler.target as SmartImageViewHolder
            cell.textChangeCallback?.onTextChanged(value)
            return Unit
        }

        /**
         * On every call it first posts a refresh to the plus-panel view model and bumps
         * requestSeq. A non-empty config list then shows and loads the action bar from that list
         * and returns. Otherwise control falls through to the fetching branches below.
         */
        @JvmStatic
        fun collectPlusPanelState(handler: AssemActionHandler, receiver: Any?, value: Any?): Any? {
            val pair = value as Pair<*, *>?
            ((handler.target as BusinessChatActionBarDataControllerAssem).plusPanelRefreshViewModelLazy.value as BusinessPlusPanelRefreshViewModel).refreshEvent.post(Unit)
            // requestSeq is incremented before any branch, so every call gets a new number; only
            // the async fetch below receives it.
            val now = ++(handler.target as BusinessChatActionBarDataControllerAssem).requestSeq
            // isFirstLoad holds only when the pair exists and its first element is the number 1.
            // For example, a pair (1, empty list) counts as a first load but still reaches the
            // fetching branches, because its list is empty.
            val isFirstLoad = pair != null && (pair.first as Number).toInt() == 1
            if (pair != null) {
                val list = pair.second as List<*>?
                if (!list.isNullOrEmpty()) {
                    // The bar is made visible only when it is currently hidden, using an alpha
                    // spec of 0 and the default transition.
                    if (!((handler.target as BusinessChatActionBarDataControllerAssem).getActionBarViewModel().getVisibilityState().value as VisibilityState).isShowing) {
                        val model = (handler.target as BusinessChatActionBarDataControllerAssem).getActionBarViewModel()
                        (model as ActionBarViewModelImpl).applyVisibility(
                            VisibilityChange(AlphaSpec(0), DefaultTransition),
                            true
                        )
                    }
                    val assemClass = BusinessChatActionBarDataConverterAssem::class
                    val self = handler.target as BusinessChatActionBarDataControllerAssem
                    // The converter assem is loaded directly on each non-empty list. The block
                    // below also posts one deferred load, guarded by actionBarAssemLoaded.
                    self.loadAssem(assemClass)
                    if (!(handler.target as BusinessChatActionBarDataControllerAssem).actionBarAssemLoaded &&
                        ((handler.target as BusinessChatActionBarDataControllerAssem).featureListLazy.value as FeatureListWrapper).componentManager.componentEnable(
                            ImComponent.B2C_ACTION_BAR.id
                        )
                    ) {
                        val controller = handler.target as BusinessChatActionBarDataControllerAssem
                        // The flag is set before posting, so later calls cannot post again. It
                        // stays false while the B2C action bar component is disabled, leaving
                        // later calls free to retry.
                        controller.actionBarAssemLoaded = true
                        LifecycleBinder.post(controller) {
                            controller.loadAssem(assemClass)
                        }
                    }
                    return Unit
                }
            }
            // With the experiment off, the bar is fetched directly through fetchActionBar with
            // only the first-load flag, and requestSeq goes unused.
            if (ActionBarExperiment.isEnabled()) {
                // Only group 2 with a known single-chat session launches ActionBarFetchTask in the
                // assem's lifecycle scope, carrying the sequence number and the first-load flag. A
                // missing context or session, a group chat or any other group ends in
                // loadDefaultActions.
                if (ActionBarExperiment.getGroup() == 2) {
                    val ctx = (handler.target as BusinessChatActionBarDataControllerAssem).chatContextLazy.value as ChatContext?
                    if (ctx != null) {
                        val session = ctx.sessionInfo
                        // Single chats load the action bar asynchronously.
                        if (session != null && !session.isGroupChat) {
                            CoroutineLauncher.launch(
                                (handler.target as BusinessChatActionBarDataControllerAssem).lifecycleScope,
                                null,
                                null,
                                ActionBarFetchTask(handler.target as BusinessChatActionBarDataControllerAssem, now, isFirstLoad, null),
                                3
                            )
                            return Unit
                        }
                    }
                }
                (handler.target as BusinessChatActionBarDataControllerAssem).loadDefaultActions()
                return Unit
            }
            (handler.target as BusinessChatActionBarDataControllerAssem).fetchActionBar(isFirstLoad)
            return Unit
        }

        /**
         * The receiver must be an Assembler. The GroupChatAssem target is attached to it together
         * with AssemActionLambda.getArr(27), and the value argument is ignored.
         */
        @JvmStatic
        fun bindGroupChatAssem(handler: AssemActionHandler, receiver: Any?, value: Any?): Any? {
            val ui = receiver as Assembler
            ui.attach(handler.target as GroupChatAssem, AssemActionLambda.getArr(27))
            return Unit
        }

        /**
         * A null list changes nothing. A non-null one, even if empty, replaces the items, makes
         * the bar visible and scrolls back to position 0, in that order.
         */
        @JvmStatic
        fun updateActionBarItems(handler: AssemActionHandler, receiver: Any?, value: Any?): Any? {
            val items = value as List<*>?
            if (items != null) {
                (handler.target as BusinessChatActionBarDataControllerAssem).getActionBarViewModel().setItems(items)
                (handler.target as BusinessChatActionBarDataControllerAssem).getActionBarViewModel().setVisible(true, false)
                (handler.target as BusinessChatActionBarDataControllerAssem).getActionBarViewModel().setScrollPosition(0)
            }
            return Unit
        }

        /**
         * Turns the config list in the pair's second element into button items and writes them
         * into the converter's state. A null pair or list writes an empty button list, which
         * clears any earlier buttons.
         */
        @JvmStatic
        fun buildActionBarButtons(handler: AssemActionHandler, receiver: Any?, value: Any?): Any? {
            val pair = value as Pair<*, *>?
            val configs = pair?.second as List<*>?
            val mapped: List<Any?>
            if (configs != null) {
                val converter = handler.target as BusinessChatActionBarDataConverterAssem
                val buttons = ArrayList<Any?>()
                mapped = buttons
                // Configs are handled in order, and each skip below drops only that one button.
                for (cfg in configs as List<ActionBarButtonConfBusiness>) {
                    // A null host context skips every config, so the state ends with an empty
                    // list.
                    val ctx = converter.getHostContext() ?: continue
                    // The FAQ button is dropped whenever the business chat service reports its FAQ
                    // setting as disabled.
                    if (cfg.businessBtnId.orEmpty() == BusinessButtonType.FAQ.btnId &&
                        !BusinessChatServiceHolder.get(IIMBusinessChatService).getFaqSetting().isEnabled()
                    ) {
                        continue
                    }
                    // A live event button without its own schema falls back to the converter's live event uri.
                    val uri: Uri = try {
                        val parsed = if (cfg.businessBtnId == BusinessButtonType.LIVE_EVENT.btnId && cfg.actionSchema.isNullOrEmpty()) {
                            converter.getLiveEventUri()
                        } else {
                            UriProtector.parse(cfg.actionSchema ?: continue)
                        }
                        // A null uri from either source skips the button. So does a null schema on
                        // a button that is not a live event, which skips before parsing; parse
                        // exceptions are logged with the schema.
                        parsed ?: continue
                    } catch (e: Exception) {
                        Logger5.error("Exception caught when parsing URI, actionSchema=" + cfg.actionSchema)
                        continue
                    }

                    // Tracking extras are parsed from the JSON in eventTrackingExt. A null field,
                    // a null parse result or a parse exception all yield an empty map.
                    val eventExt: MutableMap<String, Any?> = try {
                        val type = EventTrackingExtTypeToken().type
                        val eventTrackingExt = cfg.eventTrackingExt
                        (if (eventTrackingExt == null) null else JsonUtils4.fromJson(eventTrackingExt, type) as MutableMap<String, Any?>?)
                            ?: LinkedHashMap()
                    } catch (e: Exception) {
                        // The message is built but not logged.
                        "parse eventTrackingExt error: $e, eventTrackingExt: ${cfg.eventTrackingExt}"
                        LinkedHashMap()
                    }
                    // button_id is written after parsing, so it overrides any button_id key from
                    // the JSON. A null id is stored as an empty string.
                    eventExt["button_id"] = cfg.businessBtnId.orEmpty()

                    val id = cfg.businessBtnId.orEmpty()
                    val titleModel = TitleModel(cfg.title, 2)
                    val icon = ImageModel4(cfg.icon, AssemActionLambda.getArr(600), 2)
                    val host = uri.host ?: ""
                    // The click action depends on host plus path. For example, host im_quick_reply
                    // with path /panel gives "im_quick_reply/panel" and opens the quick-reply
                    // panel. Any other uri opens a schema that the converter wraps and then builds
                    // with the button title.
                    val onClick: ActionBarButtonAction = if ("$host${uri.path}" == "im_quick_reply/panel") {
                        QuickReplyPanelAction(ctx, converter, uri, cfg)
                    } else {
                        OpenSchemaAction(ctx, converter.buildSchema(null, converter.wrapSchema(uri.toString()), cfg.title))
                    }

                    // The item holds the same eventExt map that its click callback passes to
                    // onButtonClick.
                    buttons.add(
                        ActionBarButtonItem(
                            id,
                            cfg.title.orEmpty(),
                            icon,
                            titleModel,
                            onClick,
                            { converter.onButtonClick(cfg, eventExt) },
                            eventExt
                        )
                    )
                }
            } else {
                mapped = emptyList()
            }

            (handler.target as BusinessChatActionBarDataConverterAssem).getStateViewModel().setState { copy(buttons = mapped) }
            return Unit
        }

        /**
         * A null user does nothing here; clearLightInteractionUser is the body that calls
         * fetchInteraction without a user.
         */
        @JvmStatic
        fun refreshLightInteractionUser(handler: AssemActionHandler, receiver: Any?, value: Any?): Any? {
            val user = value as IMUser?
            if (user != null) {
                (handler.target as SocialActionBarDataFetchAssem).getLightInteractionViewModel().fetchInteraction(user)
            }
            return Unit
        }

        /**
         * Ignores both arguments and calls fetchInteraction with no user.
         */
        @JvmStatic
        fun clearLightInteractionUser(handler: AssemActionHandler, receiver: Any?, value: Any?): Any? {
            (handler.target as SocialActionBarDataFetchAssem).getLightInteractionViewModel().fetchInteraction()
            return Unit
        }

        /**
         * The value must be a non-null Boolean, since the cast throws on null.
         */
        @JvmStatic
        fun setFetchingFlag(handler: AssemActionHandler, receiver: Any?, value: Any?): Any? {
            val isFetching = value as Boolean
            (handler.target as SocialActionBarDataFetchAssem).setFetching(isFetching)
            return Unit
        }

        /**
         * The value must be a non-null Boolean, which is passed to the AccessoryHolder's
         * setLoading.
         */
        @JvmStatic
        fun setLoadingFirst(handler: AssemActionHandler, receiver: Any?, value: Any?): Any? {
            val loading = value as Boolean
            (handler.target as AccessoryHolder).setLoading(loading)
            return Unit
        }

        /**
         * The value must be a non-null Boolean, which is passed to the AccessoryHolder's
         * setLoading.
         */
        @JvmStatic
        fun setLoadingSecond(handler: AssemActionHandler, receiver: Any?, value: Any?): Any? {
            val loading = value as Boolean
            (handler.target as AccessoryHolder).setLoading(loading)
            return Unit
        }

        /**
         * Navigates from the repost panel to NavigationTarget; neither argument is used.
         */
        @JvmStatic
        fun openRepostPanel(handler: AssemActionHandler, receiver: Any?, value: Any?): Any? {
            val pageId = TuxSheet._pnsPageId
            FragmentNavigator.navigate(handler.target as RepostInteractPanel, NavigationTarget)
            return Unit
        }

        /**
         * Grows the panel toward the requested height with a spring animation. The height is
         * capped at 60% of the screen height, or at 308 dp in pixels when the panel has no
         * context. Example: on a 2000 px screen a request of 1500 is capped to 1200, and an 800 px
         * view animates from 800 to 1200. A target at or below the current height does nothing, so
         * this path never shrinks the panel.
         */
        @JvmStatic
        fun adjustPanelHeight(handler: AssemActionHandler, receiver: Any?, value: Any?): Any? {
            var h = (value as Number).toInt()
            val ctx = (handler.target as RepostInteractPanel).context
            val maxH = ctx?.let { (DpConverter.getScreenHeight(it) * 0.6).toInt() } ?: DimenUtils.roundToPx(DpConverter.dpToPx(308))
            if (h > maxH) h = maxH
            // A null view counts as height 0, so any positive target animates up from zero.
            val fromH = (handler.target as RepostInteractPanel).view?.height ?: 0
            if (h > fromH) {
                // The same property name is used below when PanelHeightUpdater is registered on
                // the animator.
                val prop = AnimationProperty("interact_height_anim", FromToValues(fromH, h))
                val cfg = AnimationConfig2(
                    AnimationType.SPRING,
                    AnimationOwner(
                        FloatValue(522.03f),
                        FloatValue(38.84f)
                    ),
                    listOf(prop)
                )
                // The animator gets a new View built from the panel's context, not the panel's own
                // view. requireContext throws if the panel has no context at this point.
                val anim = SpringAnimator(
                    (handler.target as RepostInteractPanel).requireContext(),
                    View((handler.target as RepostInteractPanel).context),
                    cfg,
                    false
                )
                anim.addUpdateListener("interact_height_anim", PanelHeightUpdater(handler.target as RepostInteractPanel))
                anim.start(true)
            }
            return Unit
        }

        /**
         * The value must be a ValueHolder5 whose value is a CharSequence, and the toast stays up
         * for 2000 ms.
         */
        @JvmStatic
        fun showToast(handler: AssemActionHandler, receiver: Any?, value: Any?): Any? {
            val toastVM = value as ValueHolder5<*>
            val toast = ToastBuilder(handler.target as RepostInteractPanel)
            toast.setText(toastVM.value as CharSequence)
            toast.setDuration(2000L)
            toast.show()
            return Unit
        }

        /**
         * The receiver is the input UI assem and the value is the view to adjust. Camera events
         * are observed, the end margin is set to 4 dp in pixels, then the album guide is shown
         * either in the view or as a window, depending on ConfigFlagHolder.
         */
        @JvmStatic
        fun bindGroupChatInput(handler: AssemActionHandler, receiver: Any?, value: Any?): Any? {
            val ui = receiver as UIAssem
            val view = value as View
            ChatInputCameraKt.observeCameraEvents(ui)
            // The view's layout params must be MarginLayoutParams, or the cast throws.
            val lp = view.layoutParams as ViewGroup.MarginLayoutParams
            lp.marginEnd = DimenUtils.roundToPx(DpConverter.dpToPx(4))
            ViewUtils.applyLayoutParams(view, lp)
            // Only AssemViewModelScopeException is caught and ignored. If it is thrown, no guide
            // is shown, but the margin and camera observation set above remain.
            try {
                if (ConfigFlagHolder.isEnabled()) {
                    ChatInputCameraKt.showAlbumUpdateGuideView(ui, view, (handler.target as GroupChatroomInputAssem).getInputViewModel().getInputState())
                } else {
                    ChatInputCameraKt.showAlbumUpdateGuideWindow(ui, view, (handler.target as GroupChatroomInputAssem).getInputViewModel().getInputState())
                }
            } catch (_: AssemViewModelScopeException) {
            }
            return Unit
        }

        /**
         * Only checks that the target is a TabViewHolder, throwing ClassCastException otherwise;
         * both arguments are ignored.
         */
        @JvmStatic
        fun touchTabViewHolder(handler: AssemActionHandler, receiver: Any?, value: Any?): Any? {
            handler.target as TabViewHolder
            return Unit
        }

        /**
         * Same steps as bindGroupChatInput, but the input state comes from a
         * BusinessSingleChatroomInputAssem target.
         */
        @JvmStatic
        fun bindBusinessInput(handler: AssemActionHandler, receiver: Any?, value: Any?): Any? {
            val ui = receiver as UIAssem
            val view = value as View
            ChatInputCameraKt.observeCameraEvents(ui)
            val lp = view.layoutParams as ViewGroup.MarginLayoutParams
            lp.marginEnd = DimenUtils.roundToPx(DpConverter.dpToPx(4))
            ViewUtils.applyLayoutParams(view, lp)
            try {
                if (ConfigFlagHolder.isEnabled()) {
                    ChatInputCameraKt.showAlbumUpdateGuideView(ui, view, (handler.target as BusinessSingleChatroomInputAssem).getInputViewModel().getInputState())
                } else {
                    ChatInputCameraKt.showAlbumUpdateGuideWindow(ui, view, (handler.target as BusinessSingleChatroomInputAssem).getInputViewModel().getInputState())
                }
            } catch (_: AssemViewModelScopeException) {
            }
            return Unit
        }

        /**
         * Submits the collection, which may be null, to the state of the assem's PowerListView.
         * Nothing happens when that list view has no state.
         */
        @JvmStatic
        fun updateManageAdminList(handler: AssemActionHandler, receiver: Any?, value: Any?): Any? {
            val data = value as Collection<*>?
            val state = ((handler.target as ManageAdminListAssem).emptyViewLazy.value as PowerListView).state
            state?.submitItems(data, null)
            return Unit
        }
    }
}
