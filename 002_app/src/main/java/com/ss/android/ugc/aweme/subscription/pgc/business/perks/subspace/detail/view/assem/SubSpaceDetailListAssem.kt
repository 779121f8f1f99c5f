/*
 * Hosts the post list of a subspace detail page and the spinner shown while its requests run. When
 * the view is created it wires a RecyclerView to the list controller held by SubSpaceDetailVM and
 * loads the post detail. It loads again on every refreshEvent in state and whenever the callback
 * given to helper.attach fires. When its parent is set it registers as SubSpaceDetailAbility in
 * the host activity's ability scope, so other code can ask it to send a comment or call reload.
 * Both network calls take the same path: a monitored request runs on the io scheduler, is mapped
 * by ResponseMapper3, is delivered on the main thread and is bound to the vm. Success and error
 * both hide the spinner.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.view.assem

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.AbilityLocator
import app.ui.ApiClient2
import app.ui.AssemVMDefaults
import app.ui.AssemVMFactory
import app.ui.AssemVMOwner
import app.ui.FeatureFlags52
import app.ui.FeedContext2
import app.ui.FeedItem9
import app.ui.FragmentUtils2
import app.ui.FragmentUtils3
import app.ui.LifecycleBinder
import app.ui.LifecycleBoundSource
import app.ui.LoadingView
import app.ui.MainThreadScheduler
import app.ui.MapUtils2
import app.ui.NavigatorFactory
import app.ui.Observable2
import app.ui.RequestBuilder3
import app.ui.RequestType
import app.ui.ResponseMapper3
import app.ui.SchedulerProvider
import app.ui.SourceRegistry
import app.ui.SubSpaceDetailAdapter
import app.ui.SubscribeHelper
import app.ui.ViewStateHelper
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.vm.SubSpaceDetailAbility
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.vm.SubSpaceDetailState
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.vm.SubSpaceDetailVM
import com.ss.android.ugc.aweme.subscription.pgc.data.network.DataResponse
import webcast.api.pgc_sub.PGCCommentSendReq
import webcast.api.pgc_sub.PGCCommentSendResp
import webcast.api.pgc_sub.PGCPostDetailResponse

class SubSpaceDetailListAssem : UISlotAssem(), SubSpaceDetailAbility {
    override fun ur(): Int = online.lihon.tiktok.R.layout.fo3

    /**
     * Despite its name, reload only opens a fixed popup web page through the navigator and touches
     * no list data.
     */
    override fun reload() {
        NavigatorFactory.get().open(
            context_2,
            "sslocal://webcast_webview?url=https%3A%2F%2Fwww.tiktok.com%2Fcommunity-guidelines&height=484&gravity=bottom&radius=8&type=popup&show_mask=1&mask_bg_color=00000099&use_spark=1",
            MapUtils2.empty()
        )
    }

    /**
     * The spinner is shown before the request is built, and each of the two callbacks hides it.
     */
    override fun sendComment(req: PGCCommentSendReq) {
        showLoading()
        val detailVM = vm
        val onSuccess = { hideLoading() }
        val onError = { _: Throwable -> hideLoading() }
        val request: Observable2<DataResponse<PGCCommentSendResp.ResponseData>>? = ApiClient2.api().sendComment(req)
        if (request != null) {
            val observable = RequestBuilder3.monitor(request, RequestType.GENERAL, "SubSpaceDetailVM", "sub/space/comment/send")
                .subscribeOn(SchedulerProvider.io())
                .map(ResponseMapper3())
                .observeOn(MainThreadScheduler.get())
                .compose(LifecycleBoundSource(detailVM))
            observable?.subscribe({ _ -> onSuccess() }, { error -> onError(error) })
        }
        // The send event is logged whether or not a request was built. commentType 0, 1 and 2 map
        // to comment, reply and reply_to_reply; any other value is logged as an empty string.
        detailVM.eventLogger()
            .logCommentSend(
                when (req.commentType) {
                    0 -> "comment"
                    1 -> "reply"
                    2 -> "reply_to_reply"
                    else -> ""
                }
            )
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun onParentSet() {
        super.onParentSet()

        // Without a host activity, nothing is registered and the ability cannot be found in that
        // scope.
        val hostActivity = FragmentUtils3.findActivity(this) ?: return
        AbilityLocator.register(
            FragmentUtils2.abilityScope(hostActivity, null),
            this,
            SubSpaceDetailAbility::class.java,
            null,
            this
        )
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // The container holds only the spinner. showLoading and hideLoading do nothing until it is
        // assigned here.
        container = view.findViewById(online.lihon.tiktok.R.id.ob0)

        // Wiring is skipped when the layout has no such RecyclerView or the vm has no list
        // controller. The adapter starts empty, and the controller keeps references to both the
        // adapter and the list.
        view.findViewById<RecyclerView>(online.lihon.tiktok.R.id.g2r)?.let { recyclerView ->
            val controller = vm.listController
            if (controller != null) {
                val list = ArrayList<FeedItem9>()
                val adapter = SubSpaceDetailAdapter(list, controller.itemFactory, controller.itemListener)
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView.adapter = adapter
                controller.adapter = adapter
                controller.scrollHelper().attach(recyclerView)
                controller.recyclerView = recyclerView
            }
        }

        // The first load starts at once. The loading subscription below may then call showLoading
        // or hideLoading again, which is harmless because showLoading adds a spinner only to an
        // empty container.
        loadPostDetail()

        SubscribeHelper.subscribe(this, vm, SubSpaceDetailState::loading, null, { loading: Boolean ->
            if (loading) {
                showLoading()
            } else {
                hideLoading()
            }
        }, 6)

        SubscribeHelper.subscribe(this, vm, SubSpaceDetailState::refreshEvent, null, { _: Any? ->
            loadPostDetail()
        }, 6)

        LifecycleBinder.bind(this) {
            hideLoading()
        }

        helper.attach(view) {
            loadPostDetail()
        }
    }

    /**
     * Needs source data with an anchorId. Without the source or the anchorId, no request is made.
     * spaceId and scene default to 0 when absent.
     */
    fun loadPostDetail() {
        showLoading()
        val detailVM = vm
        val onSuccess = { hideLoading() }
        val onError = { _: Throwable -> hideLoading() }
        val source = detailVM.sourceData() ?: return
        val postId = source.postId
        val anchorId = detailVM.sourceData()?.anchorId ?: return
        val spaceId = detailVM.sourceData()?.spaceId ?: 0L
        val scene = detailVM.sourceData()?.scene ?: 0
        val postDetail: Observable2<DataResponse<PGCPostDetailResponse.ResponseData>>? =
            ApiClient2.api().getPostDetail(postId, anchorId, spaceId, scene)
        if (postDetail != null) {
            val observable = RequestBuilder3.monitor(postDetail, RequestType.GENERAL, "SubSpaceDetailVM", "sub/space/post/detail")
                .subscribeOn(SchedulerProvider.io())
                .map(ResponseMapper3())
                .observeOn(MainThreadScheduler.get())
                .compose(LifecycleBoundSource(detailVM))
            observable?.subscribe({ _ -> onSuccess() }, { error -> onError(error) })
        }
    }

    var container: FrameLayout? = null
    var helperCache: ViewStateHelper? = null
    var sourceStateCache: FeedContext2? = null
    /**
     * The flag is read once per instance. It decides below which field supplies the view state
     * helper.
     */
    val featureFlag = FeatureFlags52.MODE

    val vm: SubSpaceDetailVM by run {
        val kClass = SubSpaceDetailVM::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.scope(this, kClass),
            AssemVMOwner.DEFAULT,
            AssemVMDefaults.PROVIDER,
            { kClass.java.name },
            { state, _ -> state },
            null,
            true
        )
    }
    /**
     * Built only when the flag is negative; otherwise it stays null and helperCache is used
     * instead.
     */
    private val legacyHelperLazy = if (featureFlag < 0) lazy { ViewStateHelper() } else null

    /**
     * Either branch returns the same ViewStateHelper on every read for this assem, so attach and
     * later reads act on one object.
     */
    val helper: ViewStateHelper
        get() = if (featureFlag < 0) {
            legacyHelperLazy!!.value
        } else {
            (helperCache ?: ViewStateHelper().also { helperCache = it })
        }

    /**
     * Same lookup as the editor assem's source: keyed by source_default_key in this assem's scope,
     * and retried while the result is null.
     */
    val sourceState: FeedContext2?
        get() {
            if (sourceStateCache == null) {
                val sourceHolder =
                    SourceRegistry.find(
                        AbilityLocator.scopeOf(this),
                        "source_default_key",
                        FeedContext2::class.java,
                        null
                    )
                sourceStateCache = sourceHolder?.source
            }
            return sourceStateCache
        }

    /**
     * Adds one centered 36dp LoadingView, only while the container is empty, so repeated calls
     * never stack spinners. At density 2.75 the view is 99px square. With no context it returns at
     * once.
     */
    fun showLoading() {
        val context = context_2 ?: return

        if (container?.childCount == 0) {
            val size = (36 * context.resources.displayMetrics.density).toInt()
            val params = FrameLayout.LayoutParams(size, size).apply {
                this.gravity = Gravity.CENTER
            }
            val loadingView = LoadingView(context)
            ViewUtils.applyLayoutParams(loadingView, params)
            loadingView.startLoading()
            container?.addView(loadingView, params)
        }
        container?.let {
            ViewUtils.setVisibility(View.VISIBLE, it)
        }
    }

    /**
     * The spinner view is removed rather than just hidden, so the next showLoading creates and
     * starts a fresh one.
     */
    fun hideLoading() {
        container?.let {
            ViewUtils.clearChildren(it)
        }
        container?.let {
            ViewUtils.setVisibility(View.GONE, it)
        }
    }
}
