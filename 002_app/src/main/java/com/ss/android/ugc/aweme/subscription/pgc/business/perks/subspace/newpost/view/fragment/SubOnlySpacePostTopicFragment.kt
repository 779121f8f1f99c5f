/*
 * Sheet that hosts topic selection for a new subscriber-only space post. onCreate registers a
 * fresh PollModel under "source_default_key" for this fragment's ability owner. onViewCreated
 * finds that model again, copies responseData and tip into its draft, and loads the topic-list
 * assem and the send assem. When no responseData was supplied, the sheet shows a loading panel and
 * requests the space topics itself, storing the result in responseData. On dismiss it may clear
 * the draft's query and request info.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.newpost.view.fragment

import app.ui.ArgumentsProvider
import app.ui.AssemLoader
import app.ui.AssemVMFactory
import app.ui.CaptionLoadingPanel
import app.ui.DataResponseMapper
import app.ui.DefaultVMScope
import app.ui.FragmentUtils
import app.ui.IoScheduler
import app.ui.LifecycleOwnerProvider
import app.ui.MainScheduler
import app.ui.ParentScopeVMLazy
import app.ui.ParentVMScope
import app.ui.PollModel
import app.ui.RequestMonitor
import app.ui.RequestType
import app.ui.SavedStateProvider
import app.ui.SharedVMScope
import app.ui.SourceFinder
import app.ui.SpaceEventTracker
import app.ui.SubscriptionApiProvider
import app.ui.VMCreationHook
import app.ui.VMLifecycleTransformer
import app.ui.ViewModelFactoryProvider
import app.ui.ViewModelStoreProvider
import app.ui.ViewUtils

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.newpost.view.assem.PostTopicListAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.newpost.view.assem.SendSpacePostAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.newpost.vm.SubSpaceNewPostVM
import com.ss.android.ugc.aweme.subscription.pgc.commonui.sheet.SubscriptionBaseSheet

import online.lihon.tiktok.R

import webcast.api.pgc_sub.PGCTopicResponse
import webcast.api.sub.SpaceTip

class SubOnlySpacePostTopicFragment : SubscriptionBaseSheet() {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjY5KzwwOiw8PSY8Jms8Lix9KjA/ICE2OzZiOSohIzZiOjHELIOSoxOzUtKip9JiA7OSAgPGs6ICokZiM+KCg+LSs4ZxwmKgoiJTYAOCQvLB88OzEYJj86KwM+KCg+LSs4"
    }

    /**
     * scope is fixed to DefaultVMScope, so the when builds an AssemVMLazy from the fragment's own
     * store and factory producers. The shared and parent-scope branches build their lazies from
     * providers or the parent scope instead. Any other scope throws.
     */
    val vm: SubSpaceNewPostVM by SubSpaceNewPostVM::class.let { vmClass ->
        val scope: Any = DefaultVMScope
        val keyFactory = { vmClass.java.name }
        val argumentsAcceptor = { state: Any? -> state }
        when {
            scope == SharedVMScope -> AssemVMLazy(
                AssemVMFactory.vmClassOf(this, vmClass),
                keyFactory,
                VMCreationHook(),
                ViewModelStoreProvider(this, true),
                ViewModelFactoryProvider(this, true),
                { this },
                argumentsAcceptor,
                LifecycleOwnerProvider(this, true),
                SavedStateProvider(this, true),
                ArgumentsProvider(this, true)
            )
            scope is ParentVMScope -> ParentScopeVMLazy.create(
                this,
                scope,
                AssemVMFactory.vmClassOf(this, vmClass),
                keyFactory,
                { this },
                argumentsAcceptor,
                null,
                null,
                null
            )
            scope == DefaultVMScope -> AssemVMLazy(
                AssemVMFactory.vmClassOf(this, vmClass),
                keyFactory,
                VMCreationHook(),
                AssemVMFactory.storeProducerOf(this),
                AssemVMFactory.factoryProducerOf(this),
                { this },
                argumentsAcceptor,
                LifecycleOwnerProvider(this, false),
                SavedStateProvider(this, false),
                ArgumentsProvider(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * When set before the view is created, it seeds the draft's topics and the network request is
     * skipped. When null, onViewCreated requests the topics and stores the result here.
     */
    var responseData: PGCTopicResponse.ResponseData? = null
    /**
     * Supplies the draft's category, content and topicInfo; each one is copied only when it is
     * non-null.
     */
    var tip: SpaceTip? = null
    /**
     * Copied into the PollModel's pageParam when the view is created.
     */
    var pageId = ""
    private var tipView: TextView? = null
    var container: FrameLayout? = null

    private var topicSourceCache: PollModel? = null

    /**
     * The lookup uses this fragment's ability owner and the key registered in onCreate. A null
     * result is not cached, so later calls retry.
     */
    fun getTopicSource(): PollModel? {
        if (topicSourceCache == null) {
            topicSourceCache = SourceFinder.find(
                FragmentUtils.abilityOwnerOf(this, null),
                "source_default_key",
                PollModel::class.java,
                null
            )?.source as PollModel?
        }
        return topicSourceCache
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = PollModel()
        // Registration runs before the view exists, so the lookup in onViewCreated finds this
        // model. Each onCreate registers a new model under the same key.
        SourceFinder.register(FragmentUtils.abilityOwnerOf(this, null), model, PollModel::class.java, "source_default_key")
    }

    override val layoutRes: Int = R.layout.fml

    /**
     * The sheet is 60% of the screen height and 375dp wide, with a 50% dim behind it.
     */
    override val heightRatio: Float? = 0.6f
    override val widthDp: Int? = 375
    override val dimAmount: Float = 0.5f
    override val isExpanded: Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
        tipView = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Tracking and clearing run before super.onDismiss, so the draft's query and reqInfo are
        // nulled before the base sheet finishes dismissing.
        if (vm.shouldClearDraft()) {
            SpaceEventTracker.getInstance().track("sub_space_new_post")
            vm.pollModelState?.draft?.query = null
            vm.pollModelState?.reqInfo = null
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.fragmentKey = FragmentUtils.abilityOwnerOf(this, null)
        vm
        activity?.supportFragmentManager
        // Each draft copy below runs only when the model is found and the value is non-null.
        // Fields missing from the response or tip keep their existing draft values.
        getTopicSource()?.pageParam = pageId

        responseData?.topicByCategoryList?.let {
            getTopicSource()?.draft?.topicsByCategory = it
        }
        tip?.topicInfo?.spaceTopicCategory?.let {
            getTopicSource()?.draft?.category = it
        }
        tip?.topicInfo?.spaceTopicContent?.let {
            getTopicSource()?.draft?.content = it
        }
        tip?.topicInfo?.let {
            getTopicSource()?.draft?.topicInfo = it
        }

        container = view.findViewById<FrameLayout>(R.id.ob0)

        // The list assem is loaded only when the RecyclerView exists, while the send assem is
        // always loaded.
        val revTopicList = getView()?.findViewById<RecyclerView>(R.id.zn3)

        if (revTopicList != null) {
            AssemLoader.load(this) {
                assemResolve(PostTopicListAssem()) {
                    holder { revTopicList }
                }
            }
        }

        AssemLoader.load(this) {
            assemResolve(SendSpacePostAssem())
        }

        if (responseData == null) {
            // show loading
            context?.let { context ->
                if (container != null && container?.childCount == 0) {
                    // loading view
                    val sideLen = (36 * context.resources.displayMetrics.density).toInt()
                    val layoutParams = FrameLayout.LayoutParams(sideLen, sideLen)
                    layoutParams.gravity = Gravity.CENTER
                    val loadingPanel = CaptionLoadingPanel(context)
                    ViewUtils.applyLayoutParams(loadingPanel, layoutParams)
                    loadingPanel.show()
                    container?.addView(
                        loadingPanel,
                        layoutParams
                    )
                }
                // The container is made visible even when a panel was already present.
                container?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
            }

            val viewModel = vm
            // Success only stores the response in responseData.
            val onTopicsLoaded = { data: PGCTopicResponse.ResponseData? ->
                responseData = data
            }
            // On failure the loading container is hidden.
            val onTopicsFailed = { _: Throwable ->
                container?.let { ViewUtils.setVisibility(View.GONE, it) }
            }
            val spaceTopics = SubscriptionApiProvider.getApi().getSpaceTopics()
            // If the API returns no call, no request is made.
            if (spaceTopics != null) {
                // The request is monitored under these labels, runs on the IO scheduler, and is
                // mapped by DataResponseMapper. Results are delivered on the main thread and tied
                // to the VM's lifecycle through the transformer. compose may yield null, so
                // subscribe is called null-safely.
                RequestMonitor.monitor(spaceTopics, RequestType.GENERAL, "SubSpaceNewPostVM", "sub/space/topics")
                    .subscribeOn(IoScheduler.get())
                    .map(DataResponseMapper())
                    .observeOn(MainScheduler.get())
                    .compose(VMLifecycleTransformer(viewModel))
                    ?.subscribe({ onTopicsLoaded(it) }, { onTopicsFailed(it) })
            }
        }
    }
}
