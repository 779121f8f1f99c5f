/*
 * Shows a refreshable, paged grid of items backed by VibeFeedDiggDetailListVM, and opens a detail
 * page when an item is tapped. Setup happens entirely in onViewCreated. It looks up the refresh
 * layout, list and status views, then ties the list's state and config to the view model. It then
 * adds this assem to the fragment's ability host for the three refresh callbacks and
 * InnerFlowAbility. It also subscribes to view-model selectors that stop the refresh spinner and
 * switch the list footer. Item clicks come back through onInnerFlowItemClick, which turns
 * hierarchyData and the clicked record into route parameters.
 */
package com.ss.android.ugc.aweme.vibefeed.feed.interact.digg

import app.ui.AbilityInvokeHandler
import app.ui.AssemArgsProvider
import app.ui.AssemHost
import app.ui.AssemViewModelLazy
import app.ui.CommonUtils
import app.ui.ConversationFactory
import app.ui.DiggActionSelector
import app.ui.DiggListSelector
import app.ui.DiggRefreshSelector
import app.ui.DiggStateSelector
import app.ui.FooterBinder
import app.ui.GridSpanHelper
import app.ui.HierarchyData
import app.ui.ItemRecord
import app.ui.LazyFactory
import app.ui.ListConfig
import app.ui.LoadMoreCallback
import app.ui.OverScrollMode
import app.ui.PowerListView
import app.ui.RefreshLayout
import app.ui.RefreshStateAccessor
import app.ui.ReuseDataLazy
import app.ui.ReuseDataProvider
import app.ui.ScrollMode
import app.ui.SpanSizeProvider
import app.ui.StatusView
import app.ui.StringBuilderUtils
import app.ui.ViewAnimationOptions
import app.ui.ViewModelConfig
import app.ui.ViewModelFactory
import app.ui.ViewModelOwnerProvider
import app.ui.findAbility
import app.ui.findAbilityHost
import app.ui.findFragment
import app.ui.findHostActivity
import app.ui.registerAbility
import app.ui.selectSubscribe
import app.ui.visible

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.detail.prefab.ability.InnerFlowAbility
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.prefab.NetworkHelper
import com.ss.android.ugc.aweme.prefab.ability.RefreshAbility
import com.ss.android.ugc.aweme.prefab.ability.RefreshErrorSubscriber
import com.ss.android.ugc.aweme.prefab.ability.RefreshLoadingSubscriber
import com.ss.android.ugc.aweme.prefab.ability.RefreshSuccessSubscriber
import com.ss.android.ugc.aweme.vibefeed.feed.viewmodel.VibeFeedDiggDetailListVM

import java.lang.reflect.Proxy
import java.util.HashMap

import online.lihon.tiktok.R

import org.json.JSONObject

/**
 * Implements the three refresh subscriber interfaces and InnerFlowAbility so it can be registered
 * on, or merged into, the fragment's ability host. All three refresh callbacks only touch the
 * refresh spinner.
 */
class VibeFeedDiggDetailListAssem : DynamicAssem(), InnerFlowAbility<ItemRecord>,
    RefreshSuccessSubscriber, RefreshErrorSubscriber, RefreshLoadingSubscriber {
    /**
     * Nullable, and every read in onInnerFlowItemClick uses a safe call, so missing hierarchy data
     * yields null or empty route values instead of a crash.
     */
    val hierarchyData: HierarchyData? by ReuseDataLazy(
        checkSupervisorPrepared(),
        ReuseDataProvider(this, HierarchyData::class.java, "VibeFeedDiggDetailHierarchyData")
    )

    // View model resolved lazily through the assem's owner and argument providers
    val viewModel: VibeFeedDiggDetailListVM by AssemViewModelLazy(
        VibeFeedDiggDetailListVM::class,
        { VibeFeedDiggDetailListVM::class.java.name },
        ViewModelFactory(),
        ViewModelOwnerProvider.of(this),
        AssemArgsProvider.of(this),
        { it },
        { this },
        ViewModelConfig(this, true, true),
        AssemHost(this)
    )

    val contentLazy = LazyFactory.lazyLevel2 { contentView.findViewById<View>(R.id.g75) }

    /**
     * These three views are null until onViewCreated finds them, and stay null if a lookup fails;
     * every use goes through a safe call.
     */
    var refreshLayout: RefreshLayout? = null
    var recyclerView: PowerListView? = null
    var statusView: StatusView? = null

    override fun getLayoutId() = R.layout.ihq

    override fun onRefreshSuccess() {
        // Clears the spinner started by a pull or by a refresh from another subscriber.
        refreshLayout?.isRefreshing = false
    }

    override fun onRefreshError(e: Throwable) {
        StringBuilderUtils.build(StringBuilderUtils.create().append("onRefreshError ").append(e).append(' '))
        // The error path also stops the spinner, so a failed refresh does not leave the indicator
        // running.
        refreshLayout?.isRefreshing = false
    }

    /**
     * Loading needs no action here; the spinner is already driven by the pull gesture.
     */
    override fun onRefreshLoading() {}

    override fun onViewCreated(view: View) {
        // prepare() runs before any lookup. If no fragment is found the method returns early,
        // leaving the views null and nothing registered or subscribed.
        prepare()

        val fragment = findFragment() ?: return
        val selectHost = fragment.findAbilityHost(null)
        refreshLayout = contentView.findViewById<View>(R.id.g6f) as RefreshLayout?
        refreshLayout?.let {
            // A pull always asks the view model for a fresh list, passing false.
            it.setOnRefreshListener { viewModel.refreshDiggDetailList(false) }
            // Without a RefreshAbility on the host, overscroll, scrolling and the nested header
            // are switched off so the list cannot be pulled. With one, only top overscroll and
            // dragging are enabled.
            if (selectHost.findAbility(RefreshAbility::class.java, null) == null) {
                it.setOverScrollMode(OverScrollMode.NONE)
                it.scrollMode = ScrollMode.NONE
                it.nestedHeader = null
            } else {
                it.setOverScrollMode(OverScrollMode.ONLY_TOP)
                it.isDraggable = true
            }
        }
        recyclerView = contentView.findViewById<View>(R.id.nc8) as PowerListView?
        statusView = contentView.findViewById<View>(R.id.nca) as StatusView?

        recyclerView?.apply {
            this.visible()
            // Removing the item animator means list updates from the view model apply without
            // change animations.
            itemAnimator = null
            setListConfig(ListConfig().apply {
                enableListObserver = true
                enableListLog = 5
            })
            // The list state is handed to the view model before setup so the view model drives
            // this same list instance.
            viewModel.listState = state
            setup(viewModel.config)
            mapCell(VibeDiggAwemeDetailCell::class.java)
            // The layout manager and the span lookup are built from the same column count, so span
            // sizes always match the grid width.
            val columnCount = GridSpanHelper.getColumnCount(context)
            val manager = GridLayoutManager(context, columnCount)
            manager.spanSizeLookup = SpanSizeProvider(columnCount, this)
            layoutManager = manager
        }
        findFragment()?.let { scrollFragment ->
            val scrollHost = scrollFragment.findAbilityHost(null)
            // Scroll events are forwarded through a listener bound to the fragment's ability host.
            recyclerView?.addOnScrollListener(ScrollListener(scrollHost))
        }
        StringBuilderUtils.build(StringBuilderUtils.create().append("onViewCreated vm:").append(viewModel).append(' '))

        //onRefreshSuccess
        val ability1 = selectHost.findAbility(RefreshSuccessSubscriber::class.java, null)
        // Fan-out registration: if nothing is registered yet, this assem becomes the subscriber.
        if (ability1 == null) {// 没有注册， 注册为自己的
            selectHost.registerAbility(this, RefreshSuccessSubscriber::class.java, null, null)
        } else {// 已经被注册
            // Proxy.getInvocationHandler throws IllegalArgumentException when the existing
            // subscriber is not a proxy, and a proxy with another handler type throws the same
            // exception explicitly. Both cases fall into the catch block, which wraps this assem
            // and the old subscriber in one new proxy and re-registers it. If the existing
            // subscriber is already an AbilityInvokeHandler proxy, this assem is simply added to
            // it.
            try {
                val handler = Proxy.getInvocationHandler(ability1) as? AbilityInvokeHandler<Any>
                if (handler != null) {
                    handler.implSet += this
                } else {
                    throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                }
            } catch (e: IllegalArgumentException) {
                val proxy = Proxy.newProxyInstance(
                    RefreshSuccessSubscriber::class.java.classLoader,
                    arrayOf(RefreshSuccessSubscriber::class.java),
                    AbilityInvokeHandler<Any>().apply {
                        implSet += this@VibeFeedDiggDetailListAssem
                        implSet += ability1
                    }
                ) as RefreshSuccessSubscriber
                selectHost.registerAbility(proxy, RefreshSuccessSubscriber::class.java, null, null)
            }
        }

        //onRefreshError
        val ability = selectHost.findAbility(RefreshErrorSubscriber::class.java, null)
        // Same fan-out registration as for the success callback, applied to error callbacks.
        if (ability == null) {// 没有注册， 注册为自己的
            selectHost.registerAbility(this, RefreshErrorSubscriber::class.java, null, null)
        } else {// 已经被注册
            try {
                val handler = Proxy.getInvocationHandler(ability) as? AbilityInvokeHandler<Any>
                if (handler != null) {
                    handler.implSet += this
                } else {
                    throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                }
            } catch (e: IllegalArgumentException) {
                val proxy = Proxy.newProxyInstance(
                    RefreshErrorSubscriber::class.java.classLoader,
                    arrayOf(RefreshErrorSubscriber::class.java),
                    AbilityInvokeHandler<Any>().apply {
                        implSet += this@VibeFeedDiggDetailListAssem
                        implSet += ability
                    }
                ) as RefreshErrorSubscriber
                selectHost.registerAbility(proxy, RefreshErrorSubscriber::class.java, null, null)
            }
        }

        //onRefreshLoading
        val ab = selectHost.findAbility(RefreshLoadingSubscriber::class.java, null)
        // Same fan-out registration again, for loading callbacks.
        if (ab == null) {// 没有注册， 注册为自己的
            selectHost.registerAbility(this, RefreshLoadingSubscriber::class.java, null, null)
        } else {// 已经被注册
            try {
                val handler = Proxy.getInvocationHandler(ab) as? AbilityInvokeHandler<Any>
                if (handler != null) {
                    handler.implSet += this
                } else {
                    throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                }
            } catch (e: IllegalArgumentException) {
                val proxy = Proxy.newProxyInstance(
                    RefreshLoadingSubscriber::class.java.classLoader,
                    arrayOf(RefreshLoadingSubscriber::class.java),
                    AbilityInvokeHandler<Any>().apply {
                        implSet += this@VibeFeedDiggDetailListAssem
                        implSet += ab
                    }
                ) as RefreshLoadingSubscriber
                selectHost.registerAbility(proxy, RefreshLoadingSubscriber::class.java, null, null)
            }
        }

        // Any emission from the list selector ends the spinner, covering updates that arrive
        // without a refresh callback.
        selectSubscribe(viewModel, DiggListSelector) {
            refreshLayout?.isRefreshing = false
        }

        //onInnerFlowItemClick
        findFragment()?.let { innerFlowFragment ->
            val innerFlowHost = innerFlowFragment.findAbilityHost(null)
            // Registering for InnerFlowAbility, with the same merge rules as above, routes item
            // clicks to onInnerFlowItemClick.
            val innerFlow = innerFlowHost.findAbility(InnerFlowAbility::class.java, null)
            if (innerFlow == null) {// 没有注册， 注册为自己的
                innerFlowHost.registerAbility(this, InnerFlowAbility::class.java, null, null)
            } else {// 已经被注册
                try {
                    val handler = Proxy.getInvocationHandler(innerFlow) as? AbilityInvokeHandler<Any>
                    if (handler != null) {
                        handler.implSet += this
                    } else {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                } catch (e: IllegalArgumentException) {
                    val proxy = Proxy.newProxyInstance(
                        InnerFlowAbility::class.java.classLoader,
                        arrayOf(InnerFlowAbility::class.java),
                        AbilityInvokeHandler<Any>().apply {
                            implSet += this@VibeFeedDiggDetailListAssem
                            implSet += innerFlow
                        }
                    ) as InnerFlowAbility<ItemRecord>
                    innerFlowHost.registerAbility(proxy, InnerFlowAbility::class.java, null, null)
                }
            }
        }

        // onRefreshError
        viewModel.asyncSubscribe(
            RefreshStateAccessor,
            onSuccess = {
                refreshLayout?.isRefreshing = false
            },
            onLoading = {
            },
            onError = {
                refreshLayout?.isRefreshing = false
            }
        )

        // on digg state change
        selectSubscribe(viewModel, DiggStateSelector) { }

        // on digg empty view state change
        val listView = recyclerView
        // Inflated with the list as layout parent but not attached, so it gets the list's layout
        // params without being added as a child.
        val emptyViewStub = CommonUtils.inflate(
            CommonUtils.getLayoutInflater(listView?.context),
            R.layout.ei3,
            recyclerView,
            false
        )
        // The empty view starts hidden before it is handed to the list.
        CommonUtils.setVisibility(8, emptyViewStub)
        recyclerView?.setEmptyView(emptyViewStub)

        // on list data refresh
        val footerBinder = FooterBinder(recyclerView, LoadMoreCallback(this))
        // Throws IllegalArgumentException if the assem has no host activity, because the helper
        // below requires one.
        val hostActivity = requireNotNull(findHostActivity())
        NetworkHelper(
            { false },
            null,
            { emptyViewStub.visibility = View.GONE },
            { emptyViewStub },
            hostActivity,
            null,
            1,
            findFragment()?.viewLifecycleOwner,
            162
        ).apply {
            // hasMore also sets isPreventForSubClass on the refresh layout, and after the footer
            // is updated the helper's data listener receives the same data.
            viewModel.asyncSubscribe(
                DiggRefreshSelector,
                onSuccess = { data ->
                    refreshLayout?.isPreventForSubClass = data.hasMore

                    // invoke footer
                    when {
                        // Footer choice, in order: more pages means a loading footer. Otherwise a
                        // successful load past page 1 means no more with data, and a successful
                        // page 1 means no data. For example, page 3 with hasMore false and success
                        // true calls toNoMoreHasData. If the load failed and there are no more
                        // pages, the footer is left unchanged.
                        data.hasMore -> footerBinder.toLoading()
                        data.success -> {
                            if (data.page > 1) {
                                footerBinder.toNoMoreHasData()
                            } else footerBinder.toNoMoreNoData()
                        }
                    }
                    // invoke listener
                    onDataListener?.invoke(data)
                },
                onLoading = { onLoadingListener?.invoke() },
                onError = { onErrorListener?.invoke(it) }
            )
        }

        selectSubscribe(viewModel, DiggActionSelector) { }
    }

    override fun onInnerFlowItemClick(
        holder: ItemRecord,
        view: View
    ) {
        pluggableSpi(IAccountService::class.java)?.userService()
        val conversationId = hierarchyData?.conversationId
        // A null conversationId is passed as an empty string, so getChatType always gets a
        // non-null argument.
        val chatType = ConversationFactory.getChatType(conversationId ?: "")

        val route = SmartRouter.buildRoute(view.context, "aweme://aweme/detail/")
        route.withParam("activity_has_activity_options", true)
        val bundle = Bundle()
        // The clicked record's aweme aid is passed as the id of the detail to open.
        CommonUtils.putString("id", holder.aweme.aid, bundle)
        CommonUtils.putString("userid", hierarchyData?.userId, bundle)
        CommonUtils.putString("sec_userid", hierarchyData?.secUserId, bundle)
        bundle.putInt("video_type", 57)
        CommonUtils.putString("enter_from", "shared_feed_like_history", bundle)
        CommonUtils.putString("enter_method", "click_history_list", bundle)
        CommonUtils.putString("conversation_id", hierarchyData?.conversationId, bundle)
        CommonUtils.putString("chat_type_str", chatType.stringValue(), bundle)
        CommonUtils.putString("video_from", "VIBE_FEED_LIST_ENTRANCE", bundle)
        // The string template writes a null sharedFeedId as the text null, while feed_id below
        // falls back to an empty string.
        CommonUtils.putString("shared_feed_id", "${hierarchyData?.sharedFeedId}", bundle)
        val feedParamExtra = HashMap<String, String>()
        feedParamExtra["feed_id"] = hierarchyData?.sharedFeedId ?: ""
        // A HashMap is Serializable, so it can be stored in the bundle as is.
        CommonUtils.putSerializable(bundle, "feed_param_extra", feedParamExtra)
        route.withParam(bundle)

        // In org.json, putting a null value removes the key, so hierarchy fields that are missing
        // are left out of this JSON rather than stored as null.
        val vibeFeedExtra = JSONObject()
        vibeFeedExtra.put("to_user_id", hierarchyData?.userId)
        vibeFeedExtra.put("to_user_sec_uid", hierarchyData?.secUserId)
        vibeFeedExtra.put("conversation_id", hierarchyData?.conversationId)
        vibeFeedExtra.put("enter_from", "shared_feed_like_history")
        vibeFeedExtra.put("feed_id", hierarchyData?.sharedFeedId ?: "")
        vibeFeedExtra.put("mutual_feed_scene", chatType.value)
        vibeFeedExtra.put("enter_type", "click_history_list")
        route.withParam("vibe_feed_extra", CommonUtils.jsonToString(vibeFeedExtra))
        // The detail page opens with a clip-reveal animation that starts from the clicked view's
        // full width and height.
        route.withBundleAnimation(
            ViewAnimationOptions.makeClipRevealAnimation(
                view,
                view.width,
                view.height
            )
                .toBundle()
        )
        // open() comes last, so that all parameters, the bundle and the animation are attached
        // before the route is launched.
        route.open()
    }
}
