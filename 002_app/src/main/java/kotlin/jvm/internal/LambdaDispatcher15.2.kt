/*
 * Holds the bodies of many two-argument callbacks that react to observed values from payment, text
 * publishing, message request, story panel and friend tagging screens. Each static body takes the
 * dispatcher, casts its owner field to the one screen type it expects, casts the incoming value,
 * and then updates views, view-model state or navigation. The receiver argument is never read, and
 * every body returns Unit. Because of the casts, a body must only run with an owner and a value of
 * the types it assumes, or a ClassCastException is thrown.
 */
package kotlin.jvm.internal

import android.view.View
import android.widget.FrameLayout
import app.tasks.AssemRunnable
import app.ui.Analytics
import app.ui.AppContextHolder
import app.ui.CheckableView
import app.ui.CollectionUtils
import app.ui.ContextUtils
import app.ui.CoroutineLauncher
import app.ui.DisplayMode
import app.ui.EmptyList
import app.ui.FeedUiUtils
import app.ui.FriendItem
import app.ui.HeaderItem
import app.ui.LambdaBase
import app.ui.LazyValue
import app.ui.ListState
import kotlin.jvm.internal.ListUtils
import app.ui.LoadStatus
import app.ui.LoadingState
import app.ui.LoadingUtils
import app.ui.Logger
import app.ui.MapUtils
import app.ui.MessageRequestType
import app.ui.PaymentStatus
import app.ui.PaymentSubmitter
import app.ui.PowerListState
import app.ui.PublishEvent
import app.ui.SchemeNavigator
import app.ui.SearchState
import app.ui.SendStatus
import app.ui.StatusBinder
import app.ui.StatusCode
import app.ui.StatusModel
import app.ui.StoryUserItem
import app.ui.StoryUserListState
import app.ui.SuccessResult
import app.ui.TextPublishMobShootAction
import app.ui.TextPublishState
import app.ui.UserItem
import app.ui.ValueHolder
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.pipo.ttpay.recharge.qrcode.QrCodeFragment
import com.ss.android.ugc.aweme.detailpage.audit.assem.AuditRequestStatusViewAssem
import com.ss.android.ugc.aweme.friendstab.ui.input.FriendsTextPublishKeyboardFragment
import com.ss.android.ugc.aweme.friendstab.ui.input.model.TextPublishModel
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.assem.MessageRequestNoticeAssem
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.CCDCAddCardAssem
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.CCDCAddCardFragment
import com.ss.android.ugc.aweme.pipo.cashier.cashier.maincashier.CashierAssem
import com.ss.android.ugc.aweme.pipo.cashier.common.model.po.PaymentOption
import com.ss.android.ugc.aweme.story.userpanel.ui.StoryUserListPanelStatusAssem
import com.ss.android.ugc.aweme.story.userpanel.ui.dm.DmListCell
import com.ss.android.ugc.aweme.story.userpanel.ui.mention.MentionAfterPublishListCell
import com.ss.android.ugc.aweme.story.userpanel.vm.StoryUserListContainerViewModel
import com.ss.android.ugc.aweme.tag.BaseFriendsListCell
import com.ss.android.ugc.aweme.tag.assem.SearchResultListAssem
import com.ss.android.ugc.aweme.tag.assem.SelectedListAssem
import com.ss.android.ugc.aweme.tag.assem.SelectedWidgetAssem
import online.lihon.tiktok.R

// Bodies of merged two-argument lambdas; `owner` is the captured object each body works on.
open class LambdaDispatcher15 : LambdaBase(), Function2<Any?, Any?, Any?> {
    /**
     * Each body reads this field and casts it to the type that body expects; a null or differently
     * typed owner makes that cast throw.
     */
    @JvmField
    var owner: Any? = null

    companion object {
        @JvmStatic
        fun onQrCodePayResult(lambda: LambdaDispatcher15, receiver: Any?, value: Any?): Any? {
            // Only these two statuses leave the page; any other status skips all the work and just
            // returns Unit.
            if (value == PaymentStatus.SUCCESS || value == PaymentStatus.FAILED) {
                val fragment = lambda.owner as QrCodeFragment
                // stay_time is the milliseconds since the fragment's enterTime, as text; for
                // example, entering at 1000 and finishing at 4500 gives "3500".
                val params = MapUtils.buildMutableMap(
                    Pair("event_type", "leave"),
                    Pair("quit_type", "next"),
                    Pair("stay_time", (System.currentTimeMillis() - fragment.enterTime).toString()),
                )
                // putAll runs after the fixed keys, so a page param with the key event_type,
                // quit_type or stay_time replaces the value set above.
                params.putAll(fragment.buildPageParams())
                Analytics.logEvent("pipo_page_stay", params)
                val context = fragment.requireContext()
                val returnUrl = fragment.returnUrl
                // The return URL gets previous_page_id and trace_id appended, with an empty
                // trace_id when traceId is null; if parsing yields null, the whole ?. chain yields
                // null.
                val uri = if (returnUrl != null) {
                    UriProtector.parse(returnUrl)?.buildUpon()
                        ?.appendQueryParameter("previous_page_id", "receiving_qr_create")
                        ?.appendQueryParameter("trace_id", fragment.traceId ?: "")
                        ?.build()
                } else {
                    null
                }
                SchemeNavigator.open(context, uri.toString(), "ttpay")
                // The host activity is finished only after navigation starts, and finish is
                // skipped when the fragment has no activity.
                fragment.activity?.finish()
            }
            return Unit
        }

        @JvmStatic
        fun onAuditListStateChanged(lambda: LambdaDispatcher15, receiver: Any?, value: Any?): Any? {
            val state = value as ListState<*, *>
            val assem = lambda.owner as AuditRequestStatusViewAssem
            // The loading indicator follows every emission: it shows while the current state is a
            // LoadingState and hides otherwise.
            if (state.currentState is LoadingState) {
                LoadingUtils.showLoading(assem.getLoadingView())
            } else {
                LoadingUtils.hideLoading(assem.getLoadingView())
            }
            val finalState = state.finalState
            // A finished load reports its own status, otherwise the current state's status counts
            val status = if (finalState is SuccessResult) {
                finalState.getPayload() as LoadStatus?
            } else {
                state.currentState.getPayload() as LoadStatus?
            }
            // The empty view is touched only when no status is known or hasMore is false; while
            // more pages remain, it keeps its previous visibility.
            if (status == null || !status.hasMore) {
                val emptyView = assem.emptyView.value as View
                val items = state.items
                // 0 is View.VISIBLE and 8 is View.GONE, so the empty view shows only when items is
                // non-null and empty; a null list or any item hides it.
                ViewUtils.updateVisibility(if (items == null || !items.isEmpty()) 8 else 0, emptyView)
            }
            return Unit
        }

        @JvmStatic
        fun onKeyboardHeightChanged(lambda: LambdaDispatcher15, receiver: Any?, value: Any?): Any? {
            // The value may be any Number and is truncated to an Int, so 312.7 becomes 312.
            val height = (value as Number).toInt()
            val keyboardPlaceholder = (lambda.owner as FriendsTextPublishKeyboardFragment).keyboardPlaceholder
            // A null placeholder means the height change is dropped.
            if (keyboardPlaceholder != null) {
                FeedUiUtils.setViewHeight(height, keyboardPlaceholder)
            }
            return Unit
        }

        @JvmStatic
        fun onTextPublishModelChanged(lambda: LambdaDispatcher15, receiver: Any?, value: Any?): Any? {
            val textPublishModel = value as TextPublishModel?
            if (textPublishModel != null) {
                val textContent = textPublishModel.textContent
                // Only non-empty text is written into the input, so a model with null or empty
                // text leaves whatever is already in the field.
                if (textContent != null && textContent.length > 0) {
                    val inputEditText = (lambda.owner as FriendsTextPublishKeyboardFragment).inputEditText
                    if (inputEditText != null) {
                        inputEditText.setText(textPublishModel.textContent)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun onSubmitEnabledChanged(lambda: LambdaDispatcher15, receiver: Any?, value: Any?): Any? {
            val isNotEmpty = value as Boolean
            // isEnabled is written only when it differs from the new value, so repeated equal
            // values do not touch the view; a null button makes both the read and the write
            // no-ops.
            if (((lambda.owner as FriendsTextPublishKeyboardFragment).submitButton)?.isEnabled != isNotEmpty) {
                ((lambda.owner as FriendsTextPublishKeyboardFragment).submitButton)?.isEnabled = isNotEmpty
            }
            return Unit
        }

        @JvmStatic
        fun onPublishEvent(lambda: LambdaDispatcher15, receiver: Any?, value: Any?): Any? {
            val content = value as PublishEvent?
            if (content != null) {
                val viewModel = (lambda.owner as FriendsTextPublishKeyboardFragment).getPublishViewModel()
                // The mob shoot action is launched in the view model's coroutine scope only while
                // the state's hasMobShoot flag is false; a null event does nothing.
                if (!(viewModel.getState() as TextPublishState).hasMobShoot) {
                    CoroutineLauncher.launch(
                        viewModel.coroutineScope,
                        null,
                        null,
                        TextPublishMobShootAction(content, viewModel, null),
                        3,
                    )
                }
            }
            return Unit
        }

        @JvmStatic
        fun onMessageRequestTypeChanged(lambda: LambdaDispatcher15, receiver: Any?, value: Any?): Any? {
            val requestType = value as MessageRequestType?
            val assem = lambda.owner as MessageRequestNoticeAssem
            // The banner container and the notice manager's queue, current notice and showing flag
            // are all reset before applyRiskState runs, so the new type, even a null one, starts
            // from an empty banner.
            val bannerContainer = assem.bannerContainer.value as FrameLayout?
            if (bannerContainer != null) {
                ViewUtils.clearContainer(bannerContainer)
            }
            val noticeManager = assem.getNoticeManager()
            if (noticeManager != null) {
                noticeManager.pendingNotices.clear()
                noticeManager.currentNotice = null
                noticeManager.isShowing = false
            }
            assem.applyRiskState(requestType)
            return Unit
        }

        @JvmStatic
        fun onAddCardContinue(lambda: LambdaDispatcher15, receiver: Any?, value: Any?): Any? {
            // A null value does nothing; any non-null value triggers the exit.
            if (value != null) {
                // Any throwable from the parent lookup or from the exit calls is logged and not
                // passed on to the caller.
                try {
                    val parent = (lambda.owner as CCDCAddCardAssem).getParent()
                    if (parent is CCDCAddCardFragment) {
                        val ccdcAddCardFragment = parent as? CCDCAddCardFragment
                        if (ccdcAddCardFragment != null) {
                            // exitMethod is set before either exit path runs, so both paths see
                            // "continue_button".
                            ccdcAddCardFragment.exitMethod = "continue_button"
                            // displayState is read from the CCDCAddCardAssem companion, not from
                            // this assem instance; POPUP dismisses the popup, while any other mode
                            // or a null state closes the page with "return".
                            if (CCDCAddCardAssem.displayState?.displayMode == DisplayMode.POPUP) {
                                ccdcAddCardFragment.dismissPopup()
                            } else {
                                ccdcAddCardFragment.closePage("return")
                            }
                        }
                    }
                } catch (exception: Throwable) {
                    Logger.logError(exception)
                }
            }
            return Unit
        }

        @JvmStatic
        fun onStoryUserListStatusChanged(lambda: LambdaDispatcher15, receiver: Any?, value: Any?): Any? {
            val assem = lambda.owner as StoryUserListPanelStatusAssem
            // The status code selects the view: 0 hides it, 1 shows loading, 2 to 4 each set a
            // status model, and any other code hides it.
            when (((value as ValueHolder<*, *>).data as StatusCode).code) {
                0 -> {
                    ViewUtils.setViewVisibility(assem.getStatusView(), 8)
                }

                1 -> {
                    ViewUtils.setViewVisibility(assem.getStatusView(), 0)
                    assem.getStatusView().showLoading()
                }

                2 -> {
                    ViewUtils.setViewVisibility(assem.getStatusView(), 0)
                    // For example, a limit of -1 takes defaultEmptyStatus, while a limit of 0 or
                    // more builds limitedEmptyStatus on the first code-2 update and reuses that
                    // instance afterwards.
                    val statusView = assem.getStatusView()
                    // Without a limit the shared empty status is used, otherwise a bound one is built once
                    val statusModel =
                        if (assem.limit < 0) assem.defaultEmptyStatus.value as StatusModel?
                        else (assem.limitedEmptyStatus ?: StatusModel().apply {
                            // The new model is configured and stored on the assem before it is
                            // returned, so the ?: branch finds it on the next update.
                            StatusBinder.configure(this)
                            assem.limitedEmptyStatus = this
                        })
                    statusView.setStatus(statusModel)
                }

                3 -> {
                    ViewUtils.setViewVisibility(assem.getStatusView(), 0)
                    assem.getStatusView()
                        .setStatus(assem.emptyStatus.value as StatusModel?)
                }

                4 -> {
                    ViewUtils.setViewVisibility(assem.getStatusView(), 0)
                    assem.getStatusView()
                        .setStatus(assem.errorStatus.value as StatusModel?)
                }

                else -> {
                    ViewUtils.setViewVisibility(assem.getStatusView(), 8)
                }
            }
            return Unit
        }

        @JvmStatic
        fun updateDmSendState(lambda: LambdaDispatcher15, receiver: Any?, value: Any?): Any? {
            // A cell with no item yet, or an item without a user, is left unchanged.
            val item = (lambda.owner as DmListCell).item as StoryUserItem?
            if (item != null) {
                val cell = lambda.owner as DmListCell
                val user = item.user
                if (user != null) {
                    val viewModel = (cell.containerViewModel as LazyValue<*>).value as StoryUserListContainerViewModel
                    var sendStatus: SendStatus? =
                        (viewModel.getState() as StoryUserListState).sendStatus.data.statusByUid[user.uid]
                    if (sendStatus == null) {
                        sendStatus = SendStatus.NOT_SENT
                        // The fallback is written back through withState, but the cell is updated
                        // with NOT_SENT straight away rather than waiting for that state change.
                        viewModel.withState(ViewModelStateLambda(user, sendStatus, viewModel, 49))
                    }
                    cell.updateSendStatus(sendStatus)
                }
            }
            return Unit
        }

        @JvmStatic
        fun onCashierSubmit(lambda: LambdaDispatcher15, receiver: Any?, value: Any?): Any? {
            if (value != null) {
                val assem = lambda.owner as CashierAssem
                val context = assem.getContext()
                if (context != null) {
                    // The view model's entry params take priority; the state's params are used
                    // only when those are null.
                    val params =
                        assem.getCashierViewModel().enterParams
                            ?: assem.getCashierState().params
                    if (params != null) {
                        val paymentData = params.paymentData
                        if (paymentData != null) {
                            // This picks the first payment option whose method is non-null; with
                            // no such option, or no host activity, nothing is submitted.
                            val paymentOption = (paymentData.getPaymentOptions() as ArrayList<*>)
                                .firstOrNull { (it as PaymentOption).getPaymentMethod() != null } as PaymentOption?
                            if (paymentOption != null) {
                                val hostActivity = ContextUtils.findHostActivity(context)
                                if (hostActivity != null) {
                                    // The source tags "main_cashier" and "order_submit" are the
                                    // same for every submit made from here.
                                    PaymentSubmitter.submit(
                                        hostActivity,
                                        paymentData,
                                        paymentOption,
                                        assem.getCashierViewModel().orderInfo,
                                        "main_cashier",
                                        "order_submit",
                                        ConfirmDialogLambda(params, paymentData, assem, 2),
                                    )
                                }
                            }
                        }
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun updateMentionItem(lambda: LambdaDispatcher15, receiver: Any?, value: Any?): Any? {
            val item = (lambda.owner as MentionAfterPublishListCell).item as StoryUserItem?
            if (item != null) {
                val cell = lambda.owner as MentionAfterPublishListCell
                // Items without a user are skipped, and the mention state is applied before the
                // user info.
                if (item.user != null) {
                    cell.updateMentionState(item)
                    cell.updateUserInfo(item)
                }
            }
            return Unit
        }

        @JvmStatic
        fun updateFriendSelection(lambda: LambdaDispatcher15, receiver: Any?, value: Any?): Any? {
            val holder = value as ValueHolder<*, *>?
            if (holder != null && holder.data != null) {
                val item = (lambda.owner as BaseFriendsListCell).item as FriendItem?
                if (item != null) {
                    val cell = lambda.owner as BaseFriendsListCell
                    val user = item.user
                    val viewModel = cell.getFriendsListViewModel()
                    val isSelected =
                        viewModel.getSelectedUsers().size != 0 && viewModel.getSelectedUsers().contains(user)
                    // checked and the checkable view are written only when the selection changes,
                    // while bindUser runs on every update.
                    if (cell.checked != isSelected) {
                        cell.checked = isSelected
                        (cell.itemView.findViewById<View>(R.id.j2t) as CheckableView).setChecked(isSelected)
                    }
                    cell.bindUser(item.user)
                }
            }
            return Unit
        }

        @JvmStatic
        fun onSearchKeywordChanged(lambda: LambdaDispatcher15, receiver: Any?, value: Any?): Any? {
            val keyword = value as String?
            val assem = lambda.owner as SearchResultListAssem
            // The keyword is stored first, and a null or empty keyword also clears hasLoaded.
            assem.keyword = keyword
            if (keyword == null || keyword.length == 0) {
                assem.hasLoaded = false
            }
            val listView = assem.getResultListView()
            // Each keyword change empties the list and resets loadState to INIT; the list is
            // hidden (8) for a null or empty keyword and shown (0) otherwise.
            listView.state.replaceItems(null)
            ViewUtils.setListVisibility(if (keyword == null || keyword.length == 0) 8 else 0, listView)
            assem.loadState = SearchState.INIT
            return Unit
        }

        @JvmStatic
        fun onSearchResult(lambda: LambdaDispatcher15, receiver: Any?, value: Any?): Any? {
            // The value must be a Pair of a user list and the keyword it was searched with.
            val pair = value as Pair<*, *>
            val users = pair.first as List<*>
            val keyword = pair.second as String?
            val assem = lambda.owner as SearchResultListAssem
            // Results apply only while the list is visible (0), which the keyword handler sets
            // only for a non-empty keyword; results that arrive while it is hidden are dropped,
            // refresh included.
            if (assem.getResultListView().visibility == 0) {
                if (users.isEmpty()) {
                    assem.loadState = SearchState.LOCAL_EMPTY
                    // With no users, the state becomes LOCAL_EMPTY and the local results become
                    // EmptyList; the list itself is not changed here.
                    assem.getSearchViewModel().localResults = EmptyList
                } else {
                    assem.loadState = SearchState.LOCAL_COMPLETE
                    val statusView = assem.statusView
                    if (statusView != null) {
                        ViewUtils.setViewVisibility(statusView, 8)
                    }
                    val viewModel = assem.getSearchViewModel()
                    // localResults is cleared first and then set to the built rows once they are
                    // ready.
                    viewModel.localResults = EmptyList
                    val data = ArrayList<Any?>()
                    // The rows are one header followed by one UserItem per user, each carrying the
                    // keyword, so three users give four rows.
                    val header = AppContextHolder.getApplication().getString(R.string.kbs)
                    data.add(HeaderItem(header))
                    val userItems = ArrayList<Any?>(CollectionUtils.collectionSizeOrDefault(users, 10))
                    for (user in users) {
                        userItems.add(UserItem(user as IMUser, keyword, null))
                    }
                    data.addAll(userItems)
                    viewModel.localResults = data
                    viewModel.listSetItems(data)
                }
                // The manual refresh runs for both empty and non-empty results.
                assem.getSearchViewModel().manualListRefresh()
            }
            return Unit
        }

        @JvmStatic
        fun refreshSelectedList(lambda: LambdaDispatcher15, receiver: Any?, value: Any?): Any? {
            val assem = lambda.owner as SelectedListAssem
            // The list is rebuilt from scratch: it is cleared, then one FriendItem is appended per
            // selected user, in the order the copied list holds them.
            val selectedUsers = ListUtils.copyList(assem.getTagFriendsViewModel().getSelectedUsers())
            // listView must be non-null here, or !! throws.
            val state = assem.listView!!.state
            state.replaceItems(null)
            for (user in selectedUsers) {
                PowerListState.appendItem(state, FriendItem(user as IMUser))
            }
            return Unit
        }

        @JvmStatic
        fun onUserSelectionChanged(lambda: LambdaDispatcher15, receiver: Any?, value: Any?): Any? {
            val holder = value as ValueHolder<*, *>?
            if (holder != null) {
                val user = holder.data as IMUser?
                if (user != null) {
                    val assem = lambda.owner as SelectedListAssem
                    val viewModel = assem.getTagFriendsViewModel()
                    // The selected flag is worked out the same way as in updateFriendSelection:
                    // true only when the user is in a non-empty selection.
                    assem.updateSelected(
                        user,
                        viewModel.getSelectedUsers().size != 0 && viewModel.getSelectedUsers().contains(user),
                    )
                }
            }
            return Unit
        }

        @JvmStatic
        fun onUserRemoved(lambda: LambdaDispatcher15, receiver: Any?, value: Any?): Any? {
            val holder = value as ValueHolder<*, *>?
            if (holder != null) {
                val user = holder.data as IMUser?
                if (user != null) {
                    (lambda.owner as SelectedListAssem).updateSelected(user, false)
                }
            }
            return Unit
        }

        @JvmStatic
        fun updateSelectedWidget(lambda: LambdaDispatcher15, receiver: Any?, value: Any?): Any? {
            val assem = lambda.owner as SelectedWidgetAssem
            if (!assem.hasShown()) {
                // Until the assem reports hasShown, each update posts an AssemRunnable on the tag
                // banner with a 50 ms delay.
                HandlerHook.viewPostDelay(assem.tagBanner, AssemRunnable(assem, 45), 50L)
            }
            // loadingView must be non-null, or !! throws; loading is switched off only when it is
            // on.
            if (assem.loadingView!!.loading) {
                assem.loadingView!!.setLoading(false)
            }
            // A non-empty selection shows a formatted string that takes the count as its argument,
            // so three users pass 3; an empty selection shows a fixed string.
            assem.loadingView!!.text = if (assem.getViewModel().getSelectedUsers().size > 0) {
                ViewUtils.formatText(
                    assem.getHostView().context.resources
                        .getString(2131836274, assem.getViewModel().getSelectedUsers().size),
                    *arrayOf(),
                )
            } else {
                assem.getHostView().context.resources.getString(2131851280)
            }
            return Unit
        }
    }
}
