/*
 * Holds two captured references and an int, and provides companion functions that run UI,
 * clipboard and tracking actions on them. Each constructor stores its first argument in
 * `fragment`, its second in `view` and its third in `arity`, and always passes 1 to the
 * `LambdaBase` constructor. Each companion function takes an instance and one incoming value,
 * casts `fragment`, `view` and the value back to the types it expects, and acts on them. An
 * instance only works with the functions whose casts match the pair it was built from; any other
 * pairing throws `ClassCastException`. Most functions return `Unit`, but `toSourceMap` and
 * `copyItemState` return new values.
 */
package kotlin.jvm.internal

import Y.CallbackDispatcher2
import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.NoticeClickListener
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.uikit.reddot.dismissRedDot
import com.bytedance.android.live.walletclean.presentation.assem.bottom.viewmodel.WalletBottomFixedBodyViewModel
import com.bytedance.android.livesdk.api.revenue.enigma.IEnigmaService
import com.bytedance.android.livesdk.api.revenue.privilege.model.PrivilegeCenterConfig
import com.bytedance.android.livesdk.chatroom.api.SpaceTopicCategory
import com.bytedance.android.livesdk.chatroom.api.SpaceTopicContent
import com.bytedance.android.livesdk.gift.base.platform.business.panel.viewmodel.GiftPrivilegeCenterViewModel
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.analysis.CrashlyticsWrapperService
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.view.fragment.SubSpaceDetailDialogFragment
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.view.fragment.SubSpaceDetailFragment
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.feed.view.assem.SubSpaceFeedAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.feed.view.fragment.SubSpaceFeedFragment
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.newpost.view.fragment.SubOnlySpacePostTopicFragment
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.newpost.vm.SubSpaceNewPostVM
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import app.ui.AssemState5
import app.ui.BannerType4
import app.ui.CancelEvent2
import app.ui.ChannelHolder2
import ui.ClipboardProxy
import app.ui.CollaborativeGift
import app.ui.CollaborativeGiftBox
import app.ui.CustomItem
import app.ui.DataChannelHolder2
import ui.EncodedText
import app.ui.EventMeta
import app.ui.EventReporter28
import app.ui.GiftBannerHost
import app.ui.GiftInfo
import app.ui.GiftPanelTracker
import app.ui.GiftPrivilegeEntrancePresenter
import app.ui.GiftRechargeEntryView
import app.ui.GiftSendTracker
import app.ui.GradientBannerAnimator
import app.ui.IncentiveGiftParams
import app.ui.IoScheduler
import app.ui.ItemRenderer2
import ui.ItemState
import app.ui.ItemTransform2
import ui.LambdaBase
import app.ui.LayoutChangeListener11
import app.ui.LayoutItem4
import ui.MapUtils
import app.ui.MessageHolder
import app.ui.ModelMapper
import app.ui.ModelSource
import ui.NoWhenBranchError
import ui.ObjectRef
import ui.Observable2
import app.ui.OtherGiftState
import app.ui.PairSource
import app.ui.PriceEmailPresenter
import ui.RedDotType
import ui.ResourceUtils
import ui.SchedulerProvider
import app.ui.ServiceLocator7
import app.ui.SubviewViewHolder
import app.ui.TopicAdapter
import app.ui.TopicRow
import ui.ViewClickHelper
import app.ui.ViewUtils4

/**
 * Every constructor calls `super(1)`, so the value passed to `LambdaBase` is fixed at 1 whatever
 * the third argument is.
 */
open class AwS387S0200000_22_I1 : LambdaBase<Any?>, Function1<Any?, Any?> {
    /**
     * Copied unchanged from each constructor's last argument; nothing in this class reads it, and
     * it is separate from the 1 given to `LambdaBase`.
     */
    @JvmField
    val arity: Int

    /**
     * Typed as `Any?` because it holds whichever first argument was given: a fragment, view model,
     * list, function, presenter or another lambda instance.
     */
    @JvmField
    var fragment: Any?

    @JvmField
    var view: Any?

    constructor(fragment: SubSpaceDetailDialogFragment, view: View, arity: Int) : super(1) {
        this.arity = arity
        this.fragment = fragment
        this.view = view
    }

    constructor(fragment: SubSpaceDetailFragment, view: View, arity: Int) : super(1) {
        this.arity = arity
        this.fragment = fragment
        this.view = view
    }

    constructor(fragment: SubSpaceFeedFragment, view: View, arity: Int) : super(1) {
        this.arity = arity
        this.fragment = fragment
        this.view = view
    }

    constructor(fragment: SubOnlySpacePostTopicFragment, view: RecyclerView, arity: Int) : super(1) {
        this.arity = arity
        this.fragment = fragment
        this.view = view
    }

    /**
     * The view model and adapter pair that `onTopicCategorySelected` and `onTopicContentSelected`
     * cast back.
     */
    constructor(vm: SubSpaceNewPostVM, adapter: TopicAdapter, arity: Int) : super(1) {
        this.arity = arity
        this.fragment = vm
        this.view = adapter
    }

    constructor(vm: SubSpaceNewPostVM, content: SpaceTopicContent, arity: Int) : super(1) {
        this.arity = arity
        this.fragment = vm
        this.view = content
    }

    /**
     * Both lists are stored as is, so later changes to either list are visible through `fragment`
     * and `view`.
     */
    constructor(list: LinkedList<*>, other: LinkedList<*>, arity: Int) : super(1) {
        this.arity = arity
        this.fragment = list
        this.view = other
    }

    constructor(function: Function0<*>, assem: SubSpaceFeedAssem, arity: Int) : super(1) {
        this.arity = arity
        this.fragment = function
        this.view = assem
    }

    constructor(function: Function1<*, *>, model: WalletBottomFixedBodyViewModel, arity: Int) : super(1) {
        this.arity = arity
        this.fragment = function
        this.view = model
    }

    constructor(function: Function1<*, *>, callback: Function2<*, *, *>, arity: Int) : super(1) {
        this.arity = arity
        this.fragment = function
        this.view = callback
    }

    constructor(function: Function2<*, *, *>, fragment: Fragment, arity: Int) : super(1) {
        this.arity = arity
        this.fragment = function
        this.view = fragment
    }

    constructor(lambda: AwS418S0200000_22_I1, other: AwS525S0100000_22_I1, arity: Int) : super(1) {
        this.arity = arity
        this.fragment = lambda
        this.view = other
    }

    constructor(lambda: AwS556S0100000_22_I1, item: LayoutItem4, arity: Int) : super(1) {
        this.arity = arity
        this.fragment = lambda
        this.view = item
    }

    /**
     * Every function takes the instance first and the incoming value second, and reads its
     * operands from `fragment` and `view`.
     */
    companion object {
        /**
         * Sets the clip through `ClipboardProxy` with an `EncodedText` built from a fixed string
         * and null. Any `Exception` is caught and its localized message is logged under the
         * "ClipboardLancet" tag instead of being thrown.
         */
        @JvmStatic
        fun setPrimaryClipSafely(manager: ClipboardManager, data: ClipData) {
            try {
                ClipboardProxy.setPrimaryClip(
                    manager,
                    data,
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPm9YYzNzjswHj2F3VAulxUa0OAqDFRqxwzyWDU72fVAuS1kJclzonE/Lsyu7NjRwfrnREZuxcya0+Q/+2e9LAGQ4aDyWne/K2mYVahsj9SDt2drl8GEPjlAvTKrID5OIl3dH7XSamnEwqHu/OfDUSecci4xABvqoOT+N639eb+93+R0U0ooT8Tg4Vsm67sS4AzP7BEbFRoDD3hNUjq4JP4ZUbVbf6jmv5PSfqVkUSOqqQee4vFNO57BlwIJa610lgtyNZfNCHF9IleCxz+NBcOfYA5SmwfYYknO548UgokwUUxno6gvnT7y5wzYLgQ/D+JxZIGX7dSf4RUF5/q0ndqPwoWGtjVLKzn9x4t/Hum4DgrcjcfCccNIYEZhmgdrn+Eezn/HBqX/l0v+A/JQERVdMVYDFnMB420gx0z7nVbejr9Qt9QVxW0uI8+X/ht13RxSOopiJvJZQtZRPA==",
                        null
                    )
                )
            } catch (e: Exception) {
                CrashlyticsWrapperService.getInstance().log("ClipboardLancet", e.localizedMessage)
            }
        }

        /**
         * The value must be a `SpaceTopicCategory`, `fragment` a `SubSpaceNewPostVM` and `view` a
         * `TopicAdapter`. If the holder or its list is null, or the list is empty, nothing
         * changes. Otherwise the list is cut down to its first row and refilled for the chosen
         * category, the selection is reset, and the adapter and view model are notified.
         */
        @JvmStatic
        fun onTopicCategorySelected(lambda: AwS387S0200000_22_I1, value: Any?): Any? {
            val category = value as SpaceTopicCategory
            val vm = lambda.fragment as SubSpaceNewPostVM
            val adapter = lambda.view as TopicAdapter
            val holder = vm.topicListHolder
            if (holder != null) {
                val list = holder.items
                if (list != null && !list.isEmpty()) {
                    // keep only the first row, then rebuild the rest for the chosen category
                    val first = ListProtector.get(list, 0)
                    list.clear()
                    list.add(first)
                    // A category whose id equals -1211L gets `vm.defaultTopicItems()` after the
                    // first row. That branch adds no `CustomItem` and no per-category rows.
                    if (category.topicCategoryId == -1211L) {
                        list.addAll(vm.defaultTopicItems())
                    } else {
                        // The `CustomItem` always sits directly after the preserved first row,
                        // ahead of every `TopicRow` added below.
                        list.add(CustomItem())
                        val selectedCategory = vm.postTopicState()?.selection?.topicInfo?.spaceTopicCategory
                        val selectedContent = vm.postTopicState()?.selection?.topicInfo?.spaceTopicContent
                        // The selected content is pinned only when its category id matches the
                        // chosen one. For example, if content 7 is selected under category 3 and
                        // category 3 is chosen, the list becomes first row, `CustomItem`, row 7,
                        // then the other contents of category 3 without 7.
                        if (selectedCategory != null && selectedCategory.topicCategoryId == category.topicCategoryId
                            && selectedContent != null
                        ) {
                            list.add(TopicRow(selectedContent))
                        }
                        val topicsByCategory = vm.postTopicState()?.selection?.topicsByCategory
                        if (topicsByCategory != null) {
                            // Every entry whose category id matches contributes its contents, so
                            // two matching entries add both of their lists in order.
                            for (byCategory in topicsByCategory) {
                                val topicCategory = byCategory.topicCategory
                                if (topicCategory != null && topicCategory.topicCategoryId == category.topicCategoryId) {
                                    for (content in byCategory.topicContentList) {
                                        // the selected content was already added above
                                        if (selectedContent != null && selectedContent.topicContentId == content.topicContentId) {
                                            continue
                                        }
                                        list.add(TopicRow(content))
                                    }
                                }
                            }
                        }
                    }
                    // The chosen category is recorded and the content cleared before the adapter
                    // is refreshed. If `postTopicState()` or its selection is null, these
                    // assignments are skipped but the refresh and callbacks still run.
                    vm.postTopicState()?.selection?.category = category
                    vm.postTopicState()?.selection?.content = null
                    adapter.notifyDataSetChanged()
                    // `updateTopicSelection(null)` runs before `onCategoryChanged()`, so the view
                    // model's selection is cleared by the time the category-change callback fires.
                    vm.updateTopicSelection(null)
                    vm.onCategoryChanged()
                }
            }
            return Unit
        }

        /**
         * Only records the chosen content and refreshes; the topic list is not rebuilt.
         * `notifyDataSetChanged` and `onContentChanged` run even when the state or selection is
         * null and the assignment is skipped.
         */
        @JvmStatic
        fun onTopicContentSelected(lambda: AwS387S0200000_22_I1, value: Any?): Any? {
            val content = value as SpaceTopicContent
            val vm = lambda.fragment as SubSpaceNewPostVM
            val adapter = lambda.view as TopicAdapter
            vm.postTopicState()?.selection?.content = content
            adapter.notifyDataSetChanged()
            vm.onContentChanged()
            return Unit
        }

        /**
         * Any value other than the exact entrance string is ignored. On a match, a 300 ms timer is
         * subscribed on the IO scheduler with results observed on the main thread, and its
         * emission goes to a `CallbackDispatcher2` built from the config, the entry view and 6.
         */
        @JvmStatic
        fun onRechargeEntranceShown(lambda: AwS387S0200000_22_I1, value: Any?): Any? {
            if (value == "privilege_center_entrance_horizontal_gift") {
                val observable = Observable2.timer(300L, TimeUnit.MILLISECONDS)
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribeOn(IoScheduler.io())
                val entryView = lambda.fragment as GiftRechargeEntryView
                val config = lambda.view as PrivilegeCenterConfig
                observable.subscribe(CallbackDispatcher2(config, entryView, 6))
            }
            return Unit
        }

        /**
         * Performs the same guarded clipboard write as `setPrimaryClipSafely`, but takes the
         * manager and clip from the captured fields and ignores the incoming value.
         */
        @JvmStatic
        fun copyToClipboard(lambda: AwS387S0200000_22_I1, value: Any?): Any? {
            val clipboardManager = lambda.fragment as ClipboardManager
            val clipData = lambda.view as ClipData
            try {
                ClipboardProxy.setPrimaryClip(
                    clipboardManager,
                    clipData,
                    EncodedText(
                        "dzBzEgAjS8/YVFkiQFyGdpIIcIGkM9tlnBcBz8JkXrAtFXsnJybJeJigztXwC0CupshpRkf4uupDB28vS3rak6wcKarkdLkc0WukdipC/aO1xNwh0SYczvMmqeDGMSe4m/F7vknt5GzTPfZFsQ1Kq5WPUfJXzQ1ZlB6aIxps2E+IU7pvhYYotddLjV1Ba/wpkwiWby3HxnJzpZGTJvBW92dVzQE7l8D+LXmXh+4TMWqV5CUAKkWiicmmkIXLMWOtEW57FbHmf/PJlt7Vt/am761rp86fM9twEtqkX2AnTOOnX4qsBtzp2n9FcJzo+9VzA0VQWCTZDSLerEQiyPFDEvDra25yruY8io/fYez5ECWz5Mg=",
                        null
                    )
                )
            } catch (e: Exception) {
                CrashlyticsWrapperService.getInstance().log("ClipboardLancet", e.localizedMessage)
            }
            return Unit
        }

        /**
         * The offset is converted from 60 dp, truncated to a whole pixel count and widened back to
         * float. If `dpToPx` gives 157.5, the offset becomes 157.0. The listener is attached only
         * while the data channel is active, and each call attaches another one.
         */
        @JvmStatic
        fun attachLayoutListener(lambda: AwS387S0200000_22_I1, value: Any?): Any? {
            val property = value as ConstraintProperty
            val offset = ResourceUtils.dpToPx(60.0f).toInt() * 1.0f
            if (ViewUtils4.isActive((lambda.fragment as DataChannelHolder2).dataChannel)) {
                property.view.addOnLayoutChangeListener(
                    LayoutChangeListener11(property, lambda.view as GradientBannerAnimator, offset)
                )
            }
            return Unit
        }

        /**
         * The incoming map is modified in place: five fixed entries are written into it before the
         * same map is reported with the captured view as anchor. The cast is unchecked, so a
         * read-only map fails only when written to.
         */
        @JvmStatic
        fun reportViewMore(lambda: AwS387S0200000_22_I1, value: Any?): Any? {
            @Suppress("UNCHECKED_CAST")
            val map = value as MutableMap<String, Any?>
            EventReporter28.putParam("live_products", "entrance_form", map)
            EventReporter28.putParam("live", "source_page_type", map)
            EventReporter28.putParam("live_products_view_more", "button_name", map)
            EventReporter28.putParam("", "product_id", map)
            EventReporter28.putParam("", "track_id", map)
            val anchor = lambda.view as View
            EventReporter28.report("c2505.d14392", anchor, map)
            return Unit
        }

        /**
         * Nothing is sent when the channel holder has no data channel. A null gift name is
         * replaced with an empty string, and the id and the other arguments are passed through
         * unchanged.
         */
        @JvmStatic
        fun sendIncentiveGift(lambda: AwS387S0200000_22_I1, value: Any?): Any? {
            val dataChannel = (lambda.fragment as ChannelHolder2).dataChannel
            if (dataChannel != null) {
                val giftInfo = lambda.view as GiftInfo
                val service = ServiceLocator7.getService(IGiftService::class.java)
                val id = giftInfo.id
                val name = giftInfo.name
                service.sendIncentiveGift(
                    IncentiveGiftParams(false, true, name ?: "", id, null, 32),
                    dataChannel
                )
            }
            return Unit
        }

        /**
         * Ignores the incoming value. The id and target come from the captured `CancelEvent2` and
         * the source from the captured `EventMeta`, and the action is reported with fixed
         * "first_time" and "cancel" labels.
         */
        @JvmStatic
        fun reportFirstTimeCancel(lambda: AwS387S0200000_22_I1, value: Any?): Any? {
            val tracker = GiftSendTracker.instance
            val event = lambda.fragment as CancelEvent2
            val id = event.id
            val source = (lambda.view as EventMeta).source
            tracker.reportPopupAction(event.target, source, id, "first_time", "cancel", false)
            return Unit
        }

        /**
         * A null pair or a null second element leaves the adapter untouched. Otherwise the option
         * list is replaced and the email flag is true only when the template type is exactly
         * "sub_change_price_email"; a null state or template gives false. All three fields are set
         * before `notifyDataSetChanged`, so the refresh sees them together.
         */
        @JvmStatic
        fun onPriceOptionsLoaded(lambda: AwS387S0200000_22_I1, value: Any?): Any? {
            val pair = value as Pair<*, *>?
            if (pair != null) {
                @Suppress("UNCHECKED_CAST")
                val second = pair.second as List<Any?>?
                if (second != null) {
                    val presenter = lambda.fragment as PriceEmailPresenter
                    val state = lambda.view as AssemState5?
                    val optionAdapter = presenter.optionAdapter
                    val isPriceChangeEmail = state?.template?.type == "sub_change_price_email"
                    optionAdapter.items = second
                    optionAdapter.isPriceChangeEmail = isPriceChangeEmail
                    optionAdapter.loaded = true
                    optionAdapter.notifyDataSetChanged()
                }
            }
            return Unit
        }

        /**
         * Steps run in a fixed order: cancel any running animation, log the click, open the
         * privilege center if the presenter has a view model, dismiss the red dot, then report the
         * animation tag. The hint view counts as visible in the log through
         * `ViewUtils4.isVisible`, and for the privilege center when its visibility equals 0, which
         * is `View.VISIBLE`.
         */
        @JvmStatic
        fun onPrivilegeEntranceClick(lambda: AwS387S0200000_22_I1, value: Any?): Any? {
            val animation = (lambda.fragment as GiftPrivilegeEntrancePresenter).animationController
            if (animation != null) {
                animation.cancel()
            }
            val dataChannel = (lambda.fragment as GiftPrivilegeEntrancePresenter).host.dataChannel
            val presenter = lambda.fragment as GiftPrivilegeEntrancePresenter
            val room = presenter.room
            val hintView = presenter.hintView
            GiftPanelTracker.logEvent(
                "click",
                "gift_panel",
                dataChannel,
                room,
                hintView != null && ViewUtils4.isVisible(hintView)
            )
            val entrancePresenter = lambda.fragment as GiftPrivilegeEntrancePresenter
            if (entrancePresenter.viewModel != null) {
                val context = entrancePresenter.host.context
                val currentPresenter = lambda.fragment as GiftPrivilegeEntrancePresenter
                val currentRoom = currentPresenter.room
                val config = lambda.view as PrivilegeCenterConfig
                val currentHintView = currentPresenter.hintView
                GiftPrivilegeCenterViewModel.openPrivilegeCenter(
                    context,
                    config,
                    currentRoom,
                    currentHintView != null && currentHintView.visibility == 0
                )
            }
            (lambda.fragment as GiftPrivilegeEntrancePresenter).host.dataChannel
            // Runs on every click, whether or not the privilege center was opened.
            dismissRedDot(RedDotType.RED_DOT_LIVE_PRIVILEGE_CENTER)
            // The controller is read again after the cancel above. Its tag is reported only when
            // both the controller and the tag are non-null, and the safe call skips the report
            // when no `IEnigmaService` is found.
            val animationNode = (lambda.fragment as GiftPrivilegeEntrancePresenter).animationController
            if (animationNode != null) {
                val tag = animationNode.tag
                if (tag != null) {
                    val service = ServiceLocator7.getService(IEnigmaService::class.java)
                    service?.report(tag)
                }
            }
            return Unit
        }

        /**
         * Acts only for the exact entrance string and only while the presenter has a disposable
         * container. The timer subscription is added to that container, unlike in
         * `onRechargeEntranceShown`, and fires a `CallbackDispatcher2` built with the presenter
         * and 39 after 300 ms.
         */
        @JvmStatic
        fun onPrivilegeEntranceShown(lambda: AwS387S0200000_22_I1, value: Any?): Any? {
            if (value == "privilege_center_entrance_horizontal_gift") {
                val disposable = (lambda.fragment as GiftPrivilegeEntrancePresenter).disposable
                if (disposable != null) {
                    val observable = Observable2.timer(300L, TimeUnit.MILLISECONDS)
                        .observeOn(SchedulerProvider.mainThread())
                        .subscribeOn(IoScheduler.io())
                    val entrancePresenter = lambda.fragment as GiftPrivilegeEntrancePresenter
                    val config = lambda.view as PrivilegeCenterConfig
                    disposable.add(observable.subscribe(CallbackDispatcher2(config, entrancePresenter, 39)))
                }
            }
            return Unit
        }

        /**
         * Returns a one-entry map from the incoming `PairSource` key to the id that `ModelMapper`
         * derives from the captured `ModelSource`; `fragment` is not read.
         */
        @JvmStatic
        fun toSourceMap(lambda: AwS387S0200000_22_I1, value: Any?): Any? {
            val key = (value as PairSource).key
            val source = lambda.view as ModelSource
            val id = ModelMapper.idOf(source)
            return MapUtils.singletonMap(Pair(key, id))
        }

        /**
         * Returns a copy of the incoming `ItemState` made by `ItemState.copyWith`. The five
         * leading arguments are null, the renderer and transform come from the captured fields,
         * and the final argument is 319.
         */
        @JvmStatic
        fun copyItemState(lambda: AwS387S0200000_22_I1, value: Any?): Any? {
            return ItemState.copyWith(
                value as ItemState,
                null,
                null,
                null,
                null,
                null,
                lambda.fragment as ItemRenderer2,
                lambda.view as ItemTransform2,
                319
            )
        }

        /**
         * `fragment` is an `ObjectRef` holding the last gift state. Only a change of runtime class
         * acts; a new value of the same class does nothing even if its contents differ. A
         * collaborative gift or box switches the banner, an `OtherGiftState` is only stored, and
         * any other type throws `NoWhenBranchError` before it is stored. A null previous or new
         * value throws from `!!`. For example, going from `OtherGiftState` to `CollaborativeGift`
         * switches the banner once, and a second `CollaborativeGift` is ignored.
         */
        @JvmStatic
        fun onGiftStateChanged(lambda: AwS387S0200000_22_I1, element: Any?): Any? {
            if ((lambda.fragment as ObjectRef).element!!.javaClass != element!!.javaClass) {
                if (element !is CollaborativeGift && element !is CollaborativeGiftBox) {
                    if (element !is OtherGiftState) {
                        throw NoWhenBranchError()
                    }
                } else {
                    val host = lambda.view as GiftBannerHost
                    host.bannerController.switchBanner(host.bannerData(), BannerType4.COLLABORATIVE_GIFT)
                }
                (lambda.fragment as ObjectRef).element = element
            }
            return Unit
        }

        /**
         * Switches the holder to its message state: content and message views shown, loading and
         * action views hidden, and the text set. It then defers an action and sets a content click
         * listener, both built from the holder and the captured `MessageHolder`, and finally sets
         * `selectedIndex` to -1.
         */
        @JvmStatic
        fun showMessage(lambda: AwS387S0200000_22_I1, value: Any?): Any? {
            val text = value as CharSequence
            val holder = lambda.fragment as SubviewViewHolder
            val message = lambda.view as MessageHolder
            ViewUtils4.show(holder.contentView)
            ViewUtils4.hide(holder.loadingView)
            ViewUtils4.show(holder.messageView)
            holder.messageView.setText(text)
            ViewUtils4.hide(holder.actionView)
            holder.deferAction(message, AwS418S0200000_22_I1(holder, message, 86))
            val contentView = holder.contentView
            ViewClickHelper.setClickListener(NoticeClickListener(holder, message, 18), contentView)
            (lambda.fragment as SubviewViewHolder).selectedIndex = -1
            return Unit
        }
    }
}
