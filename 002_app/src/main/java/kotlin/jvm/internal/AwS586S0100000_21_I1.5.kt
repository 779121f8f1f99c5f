package kotlin.jvm.internal

import adapters.RelationObserver
import android.animation.Animator
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.ext_power_list.UIListContentAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.common.protocol.ChatBackgroundColorProtocol
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.saas.host.api.feature.friends.FriendsFeature
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.assem.BaseSingleChatNoticeAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.assem.CommonChatNoticeAssem
import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarSwipeBackgroundAssem
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorNavBarAssem
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorSearchPageAssem
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorSelectedListAssem
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorTabContactListAssem
import com.ss.android.ugc.tiktok.im.contact.selector.impl.cell.SelectorSelectedContactCell
import detailpage.assem.SingleDetailAvatarAssem
import detailpage.assem.SingleDetailLogicAssem
import detailpage.assem.SingleDetailNameAssem
import detailpage.assem.SingleDetailNavAssem
import helpers.AbilityLocator
import helpers.ActivityFinder
import helpers.AppContextHolder
import helpers.AssemHost
import helpers.AsyncFailure
import helpers.AsyncIdle
import helpers.AsyncLoading
import helpers.AsyncSuccess
import helpers.AttrResolver
import helpers.AvatarItem
import app.ui.AvatarLoadOptions
import app.ui.ChatTitleFormatter
import helpers.CollectionHelpers
import app.ui.ContactItem
import app.ui.ContainerPosition
import app.ui.ConversationResultItem
import app.ui.ConversationWidgetFactory
import helpers.CoroutineLauncher
import helpers.DimenUtils
import app.ui.DpConverter
import helpers.EmptyItems
import app.ui.ImLogApiProvider
import app.ui.ItemEvent
import helpers.LambdaBase
import helpers.ListPageState
import app.ui.LongParser
import app.ui.NavTitle
import app.ui.NoticeSceneUpdater
import app.ui.NoticeType
import helpers.NullableInts
import helpers.PageInfo
import app.ui.PageType
import app.ui.PowerListView
import app.ui.ProtocolRegistry
import app.ui.SelectionSnapshot
import app.ui.SelectorContext
import app.ui.SpanConfig
import helpers.StringBuilderUtils
import helpers.ToastBuilder
import helpers.UidFormatter
import helpers.UiEvent
import app.ui.VerifyBadgeBinder
import java.util.Collections
import kotlin.jvm.functions.Function2

open class AwS586S0100000_21_I1 : LambdaBase(), Function2<Any?, Any?, Any?> {
    @JvmField
    var l0: Any? = null

    companion object {
        @JvmStatic
        fun `invoke$169`(
            handler: AwS586S0100000_21_I1,
            p1: Any?,
            p2: Any?
        ): Any? {
            val itemEvent = p2 as ItemEvent?
            if (itemEvent != null) {
                val item = itemEvent.item
                if (item != null) {
                    val target = handler.l0 as SocialAvatarSwipeBackgroundAssem
                    val index = target.adapter.data?.indexOfFirst { (it as AvatarItem).id == item.id }
                    val itemCount = target.recyclerView.adapter?.itemCount ?: 0
                    if (index != null && index >= 0 && index < itemCount) {
                        target.recyclerView.scrollToPosition(index)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$17`(
            handler: AwS586S0100000_21_I1,
            view: Any?,
            id: Any?
        ): Any? {
            val textView = view as TuxTextView
            val width = (id as Number).toInt()
            val nickName = (handler.l0 as SpanConfig).contact.nickName
            return ConversationWidgetFactory.render(
                textView,
                nickName ?: "",
                width,
                0,
                EmptyItems.INSTANCE,
                42
            )
        }

        @JvmStatic
        fun `invoke$170`(
            handler: AwS586S0100000_21_I1,
            p1: Any?,
            p2: Any?
        ): Any? {
            val newTitle = p2 as String?
            val target = handler.l0 as SelectorNavBarAssem
            if (target.currentTitle != newTitle) {
                target.currentTitle = newTitle
            }
            target.navBar.setTitle(NavTitle().apply { title = target.currentTitle })
            return Unit
        }

        @JvmStatic
        fun `invoke$171`(
            handler: AwS586S0100000_21_I1,
            p1: Any?,
            p2: Any?
        ): Any? {
            val event = p2 as UiEvent?
            if (event != null) {
                (event.payload as Number).toInt()
                (handler.l0 as SelectorSearchPageAssem).recyclerView.scrollToPosition(0)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$172`(
            handler: AwS586S0100000_21_I1,
            p1: Any?,
            pageType: Any?
        ): Any? {
            val target = handler.l0 as SelectorSearchPageAssem
            if (pageType == PageType.CONTENT_PAGE) {
                target.viewModel.selectedItems = EmptyItems.INSTANCE
                target.viewModel.also { pageProvider ->
                    pageProvider.isLoading = false
                    pageProvider.state?.also { searchResultHandler ->
                        searchResultHandler.setPendingItems(null)
                    }
                    pageProvider.setState(AFwS187S0000000_21_I1.`get$arr$`(465))
                }
            } else if (!(target.selectorContext.value as SelectorContext).selectionInfo().isEmpty()) {
                val flag = if (target.mode < 0) {
                    target.stateLazy.value as Boolean
                } else {
                    (target.cachedEnabled ?: target.selectorState.enabled.value.also {
                        target.cachedEnabled = it
                    })!!
                }
                if (flag && target.viewModel.query.isNullOrEmpty()) {
                    target.viewModel.clearQuery()
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$173`(
            handler: AwS586S0100000_21_I1,
            p1: Any?,
            state: Any?
        ): Any? {
            val listState = state as ListPageState
            val items = listState.items
            if (items != null) {
                val target = handler.l0 as SelectorSearchPageAssem
                val loadState = listState.refreshState
                if (loadState is AsyncSuccess && listState.loadMoreState is AsyncIdle) {
                    val pageInfo = loadState.value() as PageInfo?
                    if (pageInfo != null && pageInfo.hasMore) {
                        val currentItems = listState.items
                        if (currentItems != null && currentItems.isEmpty()) {
                            target.viewModel.manualListLoadMore()
                        }
                    }
                }
                val refreshState = listState.refreshState
                if (refreshState !is AsyncIdle && refreshState !is AsyncFailure && refreshState !is AsyncLoading
                    && listState.loadMoreState !is AsyncLoading
                ) {
                    (handler.l0 as SelectorSearchPageAssem).recyclerView.state.setItems(items, null)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$174`(
            handler: AwS586S0100000_21_I1,
            p1: Any?,
            p2: Any?
        ): Any? {
            val selectedSet = p2 as Set<*>
            val target = handler.l0 as SelectorSelectedListAssem
            val selectedItems = selectedSet.filter {
                val contact = it as ContactItem
                contact.isSelected && !contact.isHidden && !contact.isLocked
            }
            if (selectedItems.isNotEmpty()) {
                target.containerView.setPadding(
                    target.containerView.paddingLeft,
                    DimenUtils.toPx(DpConverter.toDp(12)),
                    target.containerView.paddingRight,
                    DimenUtils.toPx(DpConverter.toDp(4))
                )
            } else {
                target.containerView.setPadding(
                    target.containerView.paddingLeft,
                    0,
                    target.containerView.paddingRight,
                    0
                )
            }
            val previousItems = CollectionHelpers.toSet(
                (target.listView.value as PowerListView).listItems.filterIsInstance<ContactItem>()
            )
            (target.listView.value as PowerListView).state.setItems(selectedItems, null)
            if (selectedItems.isEmpty()) {
                return Unit
            }
            val lastItem = CollectionHelpers.last(selectedItems)
            val differenceSize = selectedItems.size - previousItems.size
            // only a single newly added contact scrolls the list to its end
            if (differenceSize != 1 || CollectionHelpers.contains(lastItem, previousItems)) {
                return Unit
            }
            (target.listView.value as RecyclerView)
                .scrollToPosition((target.listView.value as PowerListView).state.itemCount() - 1)
            return Unit
        }

        @JvmStatic
        fun `invoke$175`(
            handler: AwS586S0100000_21_I1,
            p1: Any?,
            contactCount: Any?
        ): Any? {
            val data = (contactCount as UiEvent).payload as SelectionSnapshot
            if (data.count < 0) {
                return Unit
            }
            val target: UIListContentAssem = handler.l0 as SelectorTabContactListAssem
            if (data.flag) {
                val view = target.recyclerView
                val context = AppContextHolder.context
                val layoutManager = view.layoutManager
                val firstVisible = if (layoutManager is LinearLayoutManager) {
                    layoutManager.findFirstCompletelyVisibleItemPosition()
                } else {
                    null
                }
                // scroll only when the position lies inside the completely visible range
                if (NullableInts.valueOf(firstVisible) <= data.count) {
                    val lastVisibleIndex = (target.recyclerView.layoutManager as? LinearLayoutManager)
                        ?.findLastCompletelyVisibleItemPosition() ?: Int.MAX_VALUE
                    if (lastVisibleIndex >= data.count) {
                        target.recyclerView.scrollToPosition(data.count)
                    }
                }
            } else {
                target.recyclerView.scrollToPosition(data.count)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$176`(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val checked = p2 as Boolean
            (handler.l0 as SelectorSelectedContactCell).sharedFlag = checked
            return Unit
        }

        @JvmStatic
        fun `invoke$177`(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            (handler.l0 as CommonChatNoticeAssem).recyclerView
            return Unit
        }

        @JvmStatic
        fun `invoke$178`(handler: AwS586S0100000_21_I1, host: Any?, p2: Any?): Any? {
            val owner = host as AssemHost
            val target = handler.l0 as BaseSingleChatNoticeAssem
            if (target.relationObserver == null) {
                val feature = FriendsFeature.get()
                target.relationObserver = feature?.relationObservable?.subscribe(
                    owner,
                    RelationObserver(handler.l0 as BaseSingleChatNoticeAssem, 24)
                )
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$179`(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val holder = p2 as UiEvent?
            if (holder != null) {
                val noticeScene = holder.takePayload() as NoticeType?
                if (noticeScene != null) {
                    val target = handler.l0 as CommonChatNoticeAssem
                    if (noticeScene.sceneId == ContainerPosition.BOTTOM) {
                        ImLogApiProvider.get()?.let { sink ->
                            sink.log(
                                4,
                                "ChatNoticeHideComponent",
                                StringBuilderUtils.build(
                                    StringBuilderUtils.newBuilder()
                                        .append("Banner: ")
                                        .append(noticeScene.trackingName)
                                        .append(", Input: ")
                                        .append(noticeScene.hidesComponents.hideInput)
                                        .append(", Keyboard: ")
                                        .append(noticeScene.hidesComponents.hideKeyboard)
                                        .append(", Long Press: ")
                                        .append(noticeScene.hidesComponents.hideLongPress)
                                        .append(", Action Bar: ")
                                        .append(noticeScene.hidesComponents.hideActionBar)
                                        .append(", Camera: ")
                                        .append(noticeScene.hidesComponents.hideCamera)
                                )
                            )
                        }
                        target.applyHiddenComponents(
                            noticeScene.hidesComponents.hideInput,
                            noticeScene.hidesComponents.hideKeyboard,
                            noticeScene.hidesComponents.hideLongPress,
                            noticeScene.hidesComponents.hideActionBar,
                            noticeScene.hidesComponents.hideCamera
                        )
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$18`(
            handler: AwS586S0100000_21_I1,
            view: Any?,
            id: Any?
        ): Any? {
            val textView = view as TuxTextView
            val width = (id as Number).toInt()
            val target = handler.l0 as ConversationResultItem
            val range = target.range ?: Pair(-1, -1)
            val actualStart = (range.first as Number).toInt()
            val endIndex = (range.second as Number).toInt()
            val spannableName = ConversationWidgetFactory.buildSpannable(
                textView.context,
                target.nickName
            )
            if (actualStart >= 0 && endIndex > actualStart && endIndex <= spannableName.length) {
                val highlightRanges = Collections.singletonList(Pair(actualStart, endIndex))
                return ConversationWidgetFactory.render(
                    textView,
                    spannableName,
                    width,
                    0,
                    highlightRanges,
                    61
                )
            }
            val colorValue = AttrResolver.resolveColor(
                online.lihon.tiktok.R.attr.a2k,
                textView.context
            )
            val styledName: SpannableString
            if (colorValue != null) {
                styledName = SpannableString(spannableName)
                val span = ForegroundColorSpan(colorValue)
                val length = spannableName.length
                try {
                    styledName.setSpan(span, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                    // the text stays uncolored when the span cannot be set
                }
            } else {
                styledName = SpannableString(spannableName)
            }
            return ConversationWidgetFactory.render(
                textView,
                styledName,
                width,
                0,
                EmptyItems.INSTANCE,
                61
            )
        }

        @JvmStatic
        fun `invoke$180`(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val holder = p2 as UiEvent?
            if (holder != null) {
                val sceneId = holder.takePayload()
                if (sceneId != null) {
                    val target = handler.l0 as CommonChatNoticeAssem
                    if (sceneId == ContainerPosition.BOTTOM) {
                        val visible = target.isNoticeVisible() && !target.isNoticeCollapsed()
                        CoroutineLauncher.launch(
                            target.lifecycleScope,
                            null,
                            null,
                            NoticeSceneUpdater(target, visible, null),
                            3
                        )
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$181`(handler: AwS586S0100000_21_I1, host: Any?, p2: Any?): Any? {
            val owner = host as AssemHost
            if (p2 as Boolean) {
                ProtocolRegistry.findAll(
                    AbilityLocator.locate(owner),
                    ChatBackgroundColorProtocol::class.java,
                    false
                )?.forEach { protocol ->
                    protocol.onBannerShown()
                }
                ((handler.l0 as CommonChatNoticeAssem).navigationBarColor.value as Int?)?.also { baseColor ->
                    ActivityFinder.findActivity(owner)?.window?.navigationBarColor = baseColor
                }
            } else {
                ProtocolRegistry.findAll(
                    AbilityLocator.locate(owner),
                    ChatBackgroundColorProtocol::class.java,
                    false
                )?.forEach { protocol ->
                    protocol.onBannerHidden()
                }
                ((handler.l0 as CommonChatNoticeAssem).bannerAnimator.value as Animator?)?.let { animator ->
                    if (!animator.isRunning) {
                        animator.start()
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$182`(
            handler: AwS586S0100000_21_I1,
            p1: Any?,
            p2: Any?
        ): Any? {
            val contact = (p2 as UiEvent).payload as BaseContact?
            if (contact != null) {
                ((handler.l0 as SingleDetailAvatarAssem).avatarLoader.value as IDMAvatarLoader).loadAvatar(
                    contact.uid,
                    contact.displayAvatar,
                    AvatarLoadOptions(false, 0, 0, 0, 0, 0, null, 255)
                )
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$183`(
            handler: AwS586S0100000_21_I1,
            host: Any?,
            pair: Any?
        ): Any? {
            val assem = host as UIAssem
            val contact = (pair as UiEvent).payload as BaseContact?
            if (contact != null) {
                val toast = ToastBuilder(assem.containerView)
                val context = assem.containerView.context
                val nickName = contact.nickName
                toast.setMessage(context.getString(2131836852, nickName ?: ""))
                toast.show()
                (handler.l0 as SingleDetailLogicAssem).vmDelegates.value
                    .setState(AFwS187S0000000_21_I1.`get$arr$`(608))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$184`(
            handler: AwS586S0100000_21_I1,
            p1: Any?,
            p2: Any?
        ): Any? {
            val user = (p2 as UiEvent).payload as IMUser?
            if (user != null) {
                val target = handler.l0 as SingleDetailNameAssem
                val view = target.nameView
                val feature = FriendsFeature.get()
                view.text = feature?.formatDisplayName(user.uid, user.displayName)
                VerifyBadgeBinder.bind(
                    target.nameView.context,
                    user.customVerify,
                    user.enterpriseVerifyReason,
                    target.nameView
                )
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$185`(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val user = (p2 as UiEvent).payload as IMUser?
            if (user != null) {
                val uidText = user.uid
                    ?.let { LongParser.toLongOrNull(it) }
                    ?.let { UidFormatter.format(it) }
                    .orEmpty()
                val navTitle = ChatTitleFormatter.format(user, uidText)
                (handler.l0 as SingleDetailNavAssem).navBar.setTitle(
                    NavTitle().apply {
                        title = navTitle
                    }
                )
            }
            return Unit
        }
    }
}
