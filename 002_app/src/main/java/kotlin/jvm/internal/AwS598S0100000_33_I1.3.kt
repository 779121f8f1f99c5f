/*
 * Holds two-argument callbacks, each of which casts the shared `target` field to one UI,
 * view-model or ad type and passes the two incoming arguments on to it. The class extends
 * LambdaBase and implements Function2. The companion holds static handlers that take the instance
 * as `self`, so one instance type can back many different callbacks. Every handler reads `target`
 * when it runs, so `target` must already hold the expected type; otherwise the cast fails with an
 * exception. Most handlers return Unit, but applyRawAd, applyRawAdParams and applyAdParams return
 * the handler or builder they were given so the caller can chain on it.
 */
package kotlin.jvm.internal

import app.ui.ActiveItemState
import app.ui.AdEventBuilder
import app.ui.AdEventHolder
import app.ui.AdLogEntity
import app.ui.AdParamsHolder
import app.ui.AdWebBottomBarView
import app.ui.AnchorSourceType
import app.ui.CommentCountInfo
import app.ui.CommentHeaderHolder
import app.ui.ComposeHelper
import app.ui.Composer
import app.ui.ConversationDrawerView
import app.ui.ConversationListItem
import app.ui.CoverVisibilityHelper
import app.ui.DelayedRunner
import app.ui.FadeAnimator
import app.ui.FragmentFinder
import app.ui.HistoryAdapter
import app.ui.HistoryRecordStatus
import app.ui.LambdaBase
import app.ui.MessageSnapshot
import app.ui.PresenterBase
import app.ui.RawAdHandler
import app.ui.ReviewAdEvents
import app.ui.ReviewItem
import app.ui.ReviewLoadState
import app.ui.SearchAnchorHolder
import app.ui.SearchAnchorItemHolder
import app.ui.SearchHistoryHolder
import app.ui.SearchHistoryLogger
import app.ui.SelectionEvent
import app.ui.SelectionResult
import app.ui.SheetHolder
import app.ui.SheetKey
import app.ui.StatusBinder
import app.ui.StatusModel
import app.ui.StringBuilderUtils
import app.ui.SubConversationItem
import app.ui.TabSelectionHolder
import app.ui.TuxIconParams
import app.ui.ValueHolder
import app.ui.ViewPaddingUtils
import app.ui.ViewVisibility
import androidx.fragment.app.Fragment
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ad.comment.component.CommerceCommentPowerCell
import com.ss.android.ugc.aweme.ad.comment.reviewtab.ui.powerlist.ReviewCell
import com.ss.android.ugc.aweme.ad.comment.reviewtab.vm.ReviewViewModel
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.actionbar.CommerceAgentActionBarAssem
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.sug.CommerceAgentSugDataVM
import com.ss.android.ugc.aweme.commercialize.chatagent.otherpage.sheet.CommerceAgentV2PanelActionBarAssem
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.landingpage.ui.SearchSimpleLandingPageFragment
import com.ss.android.ugc.aweme.search.pages.result.bot.component.SearchTakoCardAssem
import com.ss.android.ugc.aweme.search.pages.result.topsearch.tako.newbot.SearchTakoNewBotCardAssem
import com.ss.android.ugc.aweme.tako.menuwindow.TakoMenuWindowAssem
import com.ss.android.ugc.aweme.tako.menuwindow.TakoMenuWindowViewModel
import kotlin.text.b0
import online.lihon.tiktok.R
import org.json.JSONObject

public class AwS598S0100000_33_I1 : LambdaBase(), Function2<Any?, Any?, Any?> {

    /**
     * Holds the object that every handler casts and acts on; it is read fresh on each call, and a
     * null or mismatched value makes the handler's cast throw.
     */
    @JvmField
    public var target: Any? = null

    companion object {

        @JvmStatic
        fun onMenuItemsSelected(self: AwS598S0100000_33_I1, event: Any?, selected: Any?): Any? {
            // The selected items are copied into a new ArrayList before the state update. Changes
            // the caller later makes to the event's list therefore do not reach the list handed to
            // the view model.
            val selectionEvent = event as SelectionEvent
            selected as Boolean
            val viewModel = self.target as TakoMenuWindowViewModel
            val items = ArrayList(selectionEvent.selectedItems)
            val tag = selectionEvent.tag
            viewModel.withState(AwS98S1200000_33_I1(items, viewModel, tag, 6))
            return Unit
        }

        @JvmStatic
        fun onMenuItemsSelectedWithCurrentTag(self: AwS598S0100000_33_I1, event: Any?, selected: Any?): Any? {
            val selectionEvent = event as SelectionEvent
            selected as Boolean
            val viewModel = self.target as TakoMenuWindowViewModel
            val items = ArrayList(selectionEvent.selectedItems)
            // Unlike onMenuItemsSelected, the tag comes from the view model's current selectedTag
            // instead of the event; a null selectedTag value makes the String cast throw.
            val tag = (self.target as TakoMenuWindowViewModel).selectedTag.getValue() as String
            viewModel.withState(AwS98S1200000_33_I1(items, viewModel, tag, 6))
            return Unit
        }

        @JvmStatic
        fun onCommentButtonShow(self: AwS598S0100000_33_I1, view: Any?, itemIdArg: Any?): Any? {
            val itemId = itemIdArg as String
            val cell = self.target as CommerceCommentPowerCell
            val builder = StringBuilderUtils.acquire().append("onButtonShow: itemId is ").append(itemId).append(", view is ").append(view)
                .append(", endView is ")
            // endView!! throws NullPointerException when the cell has no end view. Because it runs
            // before logAd, a missing end view also stops the buttonShow ad event from being
            // logged.
            StringBuilderUtils.release(builder.append((self.target as CommerceCommentPowerCell).endView!!.hashCode()))
            val adLogger = (self.target as CommerceCommentPowerCell).getAdLogger()
            adLogger.logAd(AdEventHolder.buttonShow as AdLogEntity)
            return Unit
        }

        @JvmStatic
        fun onMenuResult(self: AwS598S0100000_33_I1, source: Any?, resultArg: Any?): Any? {
            val result = resultArg as ValueHolder
            // Nothing happens while the holder's value is null. Once it is set, the callback gets
            // the view model's pendingIndex with the value as a list, and the sheet is hidden even
            // when no callback is registered.
            if (result.value != null) {
                val assem = self.target as TakoMenuWindowAssem
                val callback = assem.selectionCallback
                if (callback != null) {
                    callback.invoke(SelectionResult(assem.getMenuWindowViewModel().pendingIndex, result.value as List<*>, 4))
                }
                (self.target as TakoMenuWindowAssem).hideMenuSheet()
            }
            return Unit
        }

        @JvmStatic
        fun onMenuStateChanged(self: AwS598S0100000_33_I1, source: Any?, resultArg: Any?): Any? {
            // Only a non-null holder value triggers the state update on the menu view model; a
            // null value leaves the menu untouched.
            if ((resultArg as ValueHolder).value != null) {
                val model = (self.target as TakoMenuWindowAssem).getMenuWindowViewModel()
                model.withState(AwS567S0100000_33_I1(model, 459))
            }
            return Unit
        }

        @JvmStatic
        fun onSelectedIndexChanged(self: AwS598S0100000_33_I1, source: Any?, indexArg: Any?): Any? {
            // One value is written to both view models, as menu initialCount and photo
            // selectedIndex. It must be a Number, and toInt truncates, so 3.9 becomes 3.
            val index = indexArg as ValueHolder
            (self.target as TakoMenuWindowAssem).getMenuWindowViewModel().initialCount = (index.value as Number).toInt()
            (self.target as TakoMenuWindowAssem).getPhotoChooseViewModel().selectedIndex = (index.value as Number).toInt()
            return Unit
        }

        @JvmStatic
        fun onSearchAnchorShow(self: AwS598S0100000_33_I1, anchorType: Any?, extra: Any?): Any? {
            val holder = self.target as SearchAnchorHolder
            // Both recognised anchor strings set PRODUCT_ANCHOR; any other anchorType, including
            // null, leaves the holder's anchor unchanged.
            if (anchorType == "search_enhanced_style_anchor") {
                holder.setAnchor(AnchorSourceType.PRODUCT_ANCHOR)
            } else if (anchorType == "search_product_anchor") {
                holder.setAnchor(AnchorSourceType.PRODUCT_ANCHOR)
            }
            return Unit
        }

        @JvmStatic
        fun onSearchAnchorItemShow(self: AwS598S0100000_33_I1, anchorType: Any?, extra: Any?): Any? {
            // Same mapping as onSearchAnchorShow, applied to the item holder: either known anchor
            // string sets PRODUCT_ANCHOR, and anything else is ignored.
            val holder = self.target as SearchAnchorItemHolder
            if (anchorType == "search_enhanced_style_anchor") {
                holder.setAnchor(AnchorSourceType.PRODUCT_ANCHOR)
            } else if (anchorType == "search_product_anchor") {
                holder.setAnchor(AnchorSourceType.PRODUCT_ANCHOR)
            }
            return Unit
        }

        @JvmStatic
        fun onJsonEvent(self: AwS598S0100000_33_I1, nameArg: Any?, paramsArg: Any?): Any? {
            // The name must be a String and the params a JSONObject; both pass to the presenter
            // unchanged.
            val name = nameArg as String
            val params = paramsArg as JSONObject
            (self.target as PresenterBase).onJsonEvent(name, params)
            return Unit
        }

        @JvmStatic
        fun onNewBotCardShow(self: AwS598S0100000_33_I1, first: Any?, second: Any?): Any? {
            (self.target as SearchTakoNewBotCardAssem).showStartTime = System.currentTimeMillis()
            return Unit
        }

        @JvmStatic
        fun onNewBotCardVisible(self: AwS598S0100000_33_I1, first: Any?, second: Any?): Any? {
            val assem = self.target as SearchTakoNewBotCardAssem
            // The brand card show is reported only once a card view exists, so a callback before
            // the view is built reports nothing.
            if (assem.cardView != null) {
                assem.reportBrandCardShow()
            }
            return Unit
        }

        @JvmStatic
        fun forwardPageEvent(self: AwS598S0100000_33_I1, first: Any?, second: Any?): Any? {
            // Both arguments pass through untouched to the page view model's onPageEvent; when no
            // callback is set, the event is dropped.
            val callback = (self.target as SearchSimpleLandingPageFragment).getPageViewModel().onPageEvent
            if (callback != null) {
                callback.invoke(first, second)
            }
            return Unit
        }

        @JvmStatic
        fun onAgentMessageChanged(self: AwS598S0100000_33_I1, previous: Any?, snapshotArg: Any?): Any? {
            val message = (snapshotArg as MessageSnapshot).message
            // Null messages and messages of type 15 are skipped, and of the rest only those whose
            // feed has status 2 go on to refresh the suggestion items.
            if (message != null && message.type != 15) {
                val feed = message.toFeed()
                if (feed != null && feed.status == 2) {
                    val viewModel: CommerceAgentSugDataVM = (self.target as CommerceAgentActionBarAssem).getSugDataViewModel()
                    val uuid = message.uuid
                    val replyUuid = message.replyUuid
                    val assem = self.target as CommerceAgentActionBarAssem
                    // Whether the action bar is the V2 panel subclass is passed along, so
                    // updateItems can tell the two panels apart.
                    val isV2Panel = assem is CommerceAgentV2PanelActionBarAssem
                    // lastMessageUuid is written before updateItems runs. Repeated snapshots
                    // carrying the same uuid therefore cause only one update: for example, three
                    // snapshots of message "a" update once, and a later "b" updates again.
                    if (!b0.LJJJJIZL(uuid) && uuid != viewModel.lastMessageUuid) {
                        viewModel.lastMessageUuid = uuid
                        viewModel.updateItems(replyUuid, isV2Panel)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun onReviewCellShow(self: AwS598S0100000_33_I1, first: Any?, second: Any?): Any? {
            val cell = self.target as ReviewCell
            val currentLifecycleOwner = cell.getCurrentLifecycleOwner()
            // The current lifecycle owner is used when it is a Fragment; otherwise the fragment is
            // found from the cell's itemView.
            val fragment = currentLifecycleOwner as? Fragment ?: FragmentFinder.find(cell.itemView)
            // Logging happens only while the fragment is added, not detached and attached to an
            // activity, so cells bound during teardown log nothing.
            if (fragment != null && fragment.isAdded && !fragment.isDetached && fragment.activity != null) {
                val item = (self.target as ReviewCell).getItem() as ReviewItem?
                if (item != null && item.state == ReviewLoadState.IDLE) {
                    val fragmentViewModel = (self.target as ReviewCell)
                        .getFragmentViewModel(ReviewViewModel::class.java, null)
                    if (fragmentViewModel != null) {
                        val adLogger = fragmentViewModel.getAdLogger()
                        if (adLogger != null) {
                            val id = item.comment.id
                            val tabIndex = fragmentViewModel.getTabIndex()
                            // The event carries the view model's tab index and the comment id, so
                            // one review shown under two tabs logs two distinguishable events.
                            adLogger.logAd(ReviewAdEvents as AdLogEntity, AwS2S0001100_33_I1(tabIndex, id, 1))
                        }
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun applyRawAd(self: AwS598S0100000_33_I1, handlerArg: Any?, attach: Any?): Any? {
            // When attach is true the raw ad is attached to the handler, otherwise it is detached;
            // either way the same handler is returned so the caller can chain on it. attach must
            // be a non-null Boolean.
            val handler = handlerArg as RawAdHandler
            if (attach as Boolean) {
                handler.attachAd(self.target as AwemeRawAd)
                return handler
            }
            handler.detachAd(self.target as AwemeRawAd)
            return handler
        }

        @JvmStatic
        fun onHistoryStatusChanged(self: AwS598S0100000_33_I1, statusArg: Any?, second: Any?): Any? {
            val status = statusArg as HistoryRecordStatus
            (self.target as SearchHistoryHolder).state.stats.lastUpdate = System.currentTimeMillis()
            SearchHistoryLogger.post(AwS567S0100000_33_I1(self.target as SearchHistoryHolder, 500))
            when (status) {
                // On success the status view is hidden and the refresh view shown. Items are bound
                // only when the list's adapter is a HistoryAdapter; any other adapter keeps its
                // current items.
                HistoryRecordStatus.SUCCESS -> {
                    ViewVisibility.hide((self.target as SearchHistoryHolder).statusView)
                    ViewVisibility.show((self.target as SearchHistoryHolder).refreshView)
                    val adapter = (self.target as SearchHistoryHolder).recyclerView.adapter
                    if (adapter is HistoryAdapter) {
                        adapter.bindItems((self.target as SearchHistoryHolder).state.items)
                    }
                    val holder = self.target as SearchHistoryHolder
                    // historyPending is cleared before reporting, so reportEnd and the show event
                    // run once per pending load even when SUCCESS arrives repeatedly.
                    if (holder.historyPending) {
                        holder.historyPending = false
                        holder.state.reporter.reportEnd(holder.trackTime)
                        val current = self.target as SearchHistoryHolder
                        SearchHistoryLogger.logEvent("photo_search_history_show", current.pageInfo.pageName, AwS567S0100000_33_I1(current, 501))
                    }
                    (self.target as SearchHistoryHolder).state.loadingFlag.emit(true)
                }
                // The empty state shows the watch-history icon with the state's title and button
                // visibility.
                HistoryRecordStatus.NO_RECORD -> {
                    val statusView = (self.target as SearchHistoryHolder).statusView
                    val statusModel = StatusModel()
                    val icon = TuxIconParams()
                    icon.iconRes = R.raw.icon_large_watch_history
                    icon.tintColorAttr = R.attr.a2i
                    statusModel.type = 0
                    statusModel.icon = icon
                    val state = (self.target as SearchHistoryHolder).state
                    statusModel.title = state.title
                    statusModel.hideButton = state.hideButton
                    statusView.setStatus(statusModel)
                    val holder = self.target as SearchHistoryHolder
                    // In this branch, unlike SUCCESS, a pending load logs the show event but never
                    // calls reportEnd.
                    if (holder.historyPending) {
                        SearchHistoryLogger.logEvent("photo_search_history_show", holder.pageInfo.pageName, AwS567S0100000_33_I1(holder, 502))
                        (self.target as SearchHistoryHolder).historyPending = false
                    }
                }
                HistoryRecordStatus.NO_NETWORK -> {
                    // No network, error and any other status each build a fresh StatusModel; only
                    // this branch uses bindNoNetwork, and each branch passes its own retry
                    // callback.
                    val statusView = (self.target as SearchHistoryHolder).statusView
                    val statusModel = StatusModel()
                    StatusBinder.bindNoNetwork(statusModel, AwS536S0100000_33_I1(self.target as SearchHistoryHolder, 1212))
                    statusView.setStatus(statusModel)
                }
                HistoryRecordStatus.ERROR -> {
                    val statusView = (self.target as SearchHistoryHolder).statusView
                    val statusModel = StatusModel()
                    StatusBinder.bindError(statusModel, AwS536S0100000_33_I1(self.target as SearchHistoryHolder, 1213))
                    statusView.setStatus(statusModel)
                }
                else -> {
                    // Any status not matched above is shown with the same error binding as ERROR.
                    val statusView = (self.target as SearchHistoryHolder).statusView
                    val statusModel = StatusModel()
                    StatusBinder.bindError(statusModel, AwS536S0100000_33_I1(self.target as SearchHistoryHolder, 1214))
                    statusView.setStatus(statusModel)
                }
            }
            return Unit
        }

        @JvmStatic
        fun onCommentCountChanged(self: AwS598S0100000_33_I1, first: Any?, holderArg: Any?): Any? {
            val holder = holderArg as ValueHolder?
            val aweme = (self.target as CommentHeaderHolder).header.aweme
            // Both the header's aweme and the holder must be present, or the count text stays as
            // it was.
            if (aweme != null && holder != null) {
                val info = holder.value as CommentCountInfo?
                if (info != null) {
                    val aid = info.aid
                    // Counts for other items are ignored: an info aid "123" against a header aid
                    // "456" does nothing, and a null or empty aid never matches.
                    if (aid != null && aid.length != 0 && aid == aweme.aid) {
                        val count = (holder.value as CommentCountInfo).count
                        // Hidden covers force the text "0"; otherwise the count is formatted by
                        // ViewPaddingUtils.formatCount.
                        val text = if (CoverVisibilityHelper.isHidden(aweme)) "0" else ViewPaddingUtils.formatCount(count)
                        (self.target as CommentHeaderHolder).commentView.setCommentText(text)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun onShareTextChanged(self: AwS598S0100000_33_I1, first: Any?, textArg: Any?): Any? {
            // Null or empty share text is ignored, so the previously shown text is kept.
            val text = textArg as String?
            if (text != null && text.length > 0) {
                (self.target as CommentHeaderHolder).commentView.setShareText(text)
            }
            return Unit
        }

        @JvmStatic
        fun onTabSelected(self: AwS598S0100000_33_I1, first: Any?, indexArg: Any?): Any? {
            // The index must be a Number; toInt truncates a fraction, so 2.7 selects 2.
            val index = (indexArg as Number).toInt()
            (self.target as TabSelectionHolder).selectedIndex = index
            return Unit
        }

        @JvmStatic
        fun runPendingTaskNow(self: AwS598S0100000_33_I1, first: Any?, second: Any?): Any? {
            (second as Number).toInt()
            // The pending task is removed from the view's callbacks before it is run directly. It
            // therefore runs now and is not run a second time by the view's queue.
            val runner = self.target as DelayedRunner
            HandlerHook.viewRemoveCallbacks(runner.view, runner.pendingTask)
            (self.target as DelayedRunner).pendingTask.run()
            return Unit
        }

        @JvmStatic
        fun onFadeVisibilityChanged(self: AwS598S0100000_33_I1, first: Any?, visible: Any?): Any? {
            // Becoming visible fades in with no delay, and becoming hidden fades out with a 150 ms
            // value. A null animator skips both, and visible must be a non-null Boolean.
            if (visible as Boolean) {
                val animator = (self.target as DelayedRunner).animator
                if (animator != null) {
                    FadeAnimator.fadeIn(animator, 0L, 3)
                }
            } else {
                val animator = (self.target as DelayedRunner).animator
                if (animator != null) {
                    FadeAnimator.fadeOut(animator, 150L, 2)
                }
            }
            return Unit
        }

        @JvmStatic
        fun onTakoCardShow(self: AwS598S0100000_33_I1, first: Any?, second: Any?): Any? {
            (self.target as SearchTakoCardAssem).lastShowTime = System.currentTimeMillis()
            return Unit
        }

        @JvmStatic
        fun onAgentSheetRequested(self: AwS598S0100000_33_I1, nameArg: Any?, countArg: Any?): Any? {
            // The name must be a String and the count a Number. The sheet opens on the bottom bar
            // with a null fourth argument.
            val name = nameArg as String
            val count = (countArg as Number).toInt()
            AdWebBottomBarView.showAiAgentSheet(self.target as AdWebBottomBarView, name, count, null, 4)
            return Unit
        }

        @JvmStatic
        fun onAgentSheetRequestedFromPage(self: AwS598S0100000_33_I1, nameArg: Any?, countArg: Any?): Any? {
            // Same path as onAgentSheetRequested: it casts both arguments the same way and opens
            // the same sheet on the bottom bar.
            val name = nameArg as String
            val count = (countArg as Number).toInt()
            AdWebBottomBarView.showAiAgentSheet(self.target as AdWebBottomBarView, name, count, null, 4)
            return Unit
        }

        @JvmStatic
        fun applyAdParams(self: AwS598S0100000_33_I1, builderArg: Any?, include: Any?): Any? {
            // A true include adds the holder's params to the builder, and false excludes them. The
            // same builder is returned for chaining.
            val builder = builderArg as AdEventBuilder
            if (include as Boolean) {
                builder.include((self.target as AdParamsHolder).params)
                return builder
            }
            builder.exclude((self.target as AdParamsHolder).params)
            return builder
        }

        @JvmStatic
        fun onSheetChanged(self: AwS598S0100000_33_I1, sheetArg: Any?, key: Any?): Any? {
            // A non-null key is registered as the SheetKey service before the holder lookup, so it
            // is in place even when no holder is removed afterwards.
            if (key != null) {
                val keyContext = (self.target as AdWebBottomBarView).sparkContext
                if (keyContext != null) {
                    keyContext.putService(SheetKey::class.java, key)
                }
            }
            val context = (self.target as AdWebBottomBarView).sparkContext
            // The sheet stays null when there is no context or no SheetHolder service, so the
            // identity check below can only match a null sheetArg.
            var sheet: TuxSheet? = null
            val sheetHolder: SheetHolder?
            if (context != null) {
                sheetHolder = context.getService(SheetHolder::class.java)
                if (sheetHolder != null) {
                    sheet = sheetHolder.sheet
                }
            } else {
                sheetHolder = null
            }
            // Only drop the holder if it still belongs to this sheet
            if (sheet === sheetArg) {
                val currentContext = (self.target as AdWebBottomBarView).sparkContext
                if (currentContext != null) {
                    currentContext.removeService(SheetHolder::class.java, sheetHolder)
                }
            }
            return Unit
        }

        @JvmStatic
        fun applyRawAdParams(self: AwS598S0100000_33_I1, handlerArg: Any?, attach: Any?): Any? {
            // Same attach and detach path as applyRawAd: a true flag attaches the raw ad, false
            // detaches it, and the handler is returned.
            val handler = handlerArg as RawAdHandler
            if (attach as Boolean) {
                handler.attachAd(self.target as AwemeRawAd)
                return handler
            }
            handler.detachAd(self.target as AwemeRawAd)
            return handler
        }

        @JvmStatic
        fun onUnreadCountChanged(self: AwS598S0100000_33_I1, subConversationId: Any?, deltaArg: Any?): Any? {
            // The delta is added as a Long and may be negative; for example, an unread count of 3
            // with a delta of -3 becomes 0.
            val delta = (deltaArg as Number).toLong()
            var updatedIndex = -1
            var updatedItem: ConversationListItem? = null
            // The loop does not stop at the first match. Every sub-conversation with this id gets
            // the delta, but only the last match's index and item are kept for the list refresh.
            for ((index, element) in ((self.target as ConversationDrawerView).listItems as ArrayList<*>).withIndex()) {
                val listItem = element as ConversationListItem
                if (listItem is SubConversationItem) {
                    if (listItem.info.subConversationId == subConversationId) {
                        listItem.info.unreadCount += delta
                        updatedIndex = index
                        updatedItem = listItem
                    }
                }
            }
            // The list state is refreshed only when some item matched and the list view and its
            // state both exist; otherwise the counts change without a redraw.
            if (updatedItem != null) {
                val listView = (self.target as ConversationDrawerView).listView
                if (listView != null) {
                    val state = listView.getState()
                    if (state != null) {
                        state.replace(updatedIndex, updatedItem)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun renderContent(self: AwS598S0100000_33_I1, composerArg: Any?, changed: Any?): Any? {
            val composer = composerArg as Composer
            // Skip when nothing changed and the composer allows skipping
            if (((changed as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The active item's buildFlag is the only value taken from `target`; the other
                // arguments are fixed.
                ComposeHelper.render(0, 1, composer, null, (self.target as ActiveItemState).buildFlag)
            }
            return Unit
        }
    }
}
