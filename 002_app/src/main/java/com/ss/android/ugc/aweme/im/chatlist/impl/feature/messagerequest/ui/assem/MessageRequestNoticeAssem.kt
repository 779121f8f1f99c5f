/*
 * Adds notices to the message request page through a NoticeManager and registers itself under
 * MessageRequestNoticeAbility in the hosting fragment's scope between onCreate and onDestroy, so
 * other components can call refreshNotices. Once the parent view exists, the notice set is applied
 * for the page VM's current request type, and applied again for each type the page-state
 * subscription emits. The manager comes from getNoticePresenter, which uses either a lazily built
 * instance or a nullable field, depending on featureFlag. refreshNotices launches a background job
 * on the manager's own scope, and onResume re-renders the manager's stored state.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.assem

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.ui.AbilityLocator
import app.ui.AllRiskyBanner
import app.ui.AssemHost
import app.ui.AssemVMFactory
import app.ui.CoroutineLauncher
import app.ui.DispatcherProvider
import app.ui.Dispatchers2
import app.ui.DslBuilder
import app.ui.DslBuilderHolder
import app.ui.FeatureFlags52
import app.ui.FragmentUtils2
import app.ui.FragmentUtils3
import app.ui.ListVmInitializer
import app.ui.MessageRequestType
import app.ui.NoticeManager
import app.ui.PageStateSelector
import app.ui.PageVmInitializer
import app.ui.PrimaryNotice
import app.ui.RefreshNoticesJob
import app.ui.RequestTypeNotice
import app.ui.RiskStateNotice
import app.ui.SecondaryNotice
import app.ui.SubscribeHelper
import app.ui.SystemNotice
import app.ui.ViewModelHost
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.notice.engine.MessageRequestNoticeAbility
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm.MessageRequestListVMV2
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm.MessageRequestPageVM
import online.lihon.tiktok.R

/**
 * Adds the notices of the message request page and registers itself as
 * [MessageRequestNoticeAbility] on the hosting fragment.
 */
class MessageRequestNoticeAssem : AssemHost(), MessageRequestNoticeAbility, ViewModelHost {

    /**
     * Read once when the assem is constructed; a negative value sends getNoticePresenter to
     * legacyNoticePresenter for the whole life of this instance.
     */
    private val featureFlag: Int = FeatureFlags52.value

    private val pageVM: MessageRequestPageVM by AssemVMFactory.create(
        this,
        AssemVMFactory.scopeOf(this, MessageRequestPageVM::class),
        DslBuilder,
        DslBuilderHolder.DEFAULT,
        { MessageRequestPageVM::class.java.name },
        PageVmInitializer,
        null,
        true,
    )
    private val vm: MessageRequestListVMV2 by AssemVMFactory.create(
        this,
        AssemVMFactory.scopeOf(this, MessageRequestListVMV2::class),
        DslBuilder,
        DslBuilderHolder.DEFAULT,
        { MessageRequestListVMV2::class.java.name },
        ListVmInitializer,
        null,
        true,
    )

    /**
     * Notice manager, created on first use once a context is available.
     * With a negative feature flag the lazily created [legacyNoticePresenter] is used instead.
     */
    private var noticePresenter: NoticeManager? = null

    /**
     * The lookup runs once, and Kotlin's lazy also keeps a null result, so if the view is missing
     * on first access the notices that need it are skipped on every later call.
     */
    private val bannerContainer = lazy<ViewGroup?> {
        hostView().findViewById(R.id.alc)
    }

    /**
     * Built only for a negative featureFlag; its first access requires hostContext to be non-null,
     * and later accesses return that same manager.
     */
    private val legacyNoticePresenter = if (featureFlag < 0) lazy {
        NoticeManager(
            FragmentUtils2.findFragment(this),
            requireNotNull(hostContext),
            lifecycleScope,
        )
    } else null

    /**
     * With a non-negative flag the manager is built by the first call that finds a host context;
     * while hostContext is null this returns null and the next call tries again.
     */
    fun getNoticePresenter(): NoticeManager? {
        if (featureFlag < 0) {
            return legacyNoticePresenter?.value
        }
        if (noticePresenter == null) {
            val ctx = hostContext ?: return null
            noticePresenter = NoticeManager(
                FragmentUtils2.findFragment(this),
                ctx,
                lifecycleScope,
            )
        }
        return noticePresenter
    }

    fun getListVm(): MessageRequestListVMV2 = vm

    /**
     * Adds the notices that fit the given request type.
     */
    fun applyRiskState(type: MessageRequestType?) {
        val presenter = getNoticePresenter() ?: return
        // A null type also takes this branch, because only ALL_RISKY selects the banner-only path.
        if (type != MessageRequestType.ALL_RISKY) {
            presenter.addNotice(PrimaryNotice())
            presenter.addNotice(SecondaryNotice())
            presenter.addNotice(SystemNotice { bannerContainer.value })
            // Without the banner container the three notices above are still added, but the
            // risk-state and request-type notices are not.
            val container = bannerContainer.value ?: return
            presenter.addNotice(
                RiskStateNotice(
                    container,
                    type,
                    { pageVM.strangerFirstMessages() },
                    { pageVM.handleBatchBlockLimit() },
                    { pageVM.setReport() },
                ),
            )
            // The request-type notice is added only when the manager already has a container.
            if (presenter.container != null) {
                presenter.addNotice(
                    RequestTypeNotice(
                        container,
                        type,
                        getListVm().getPageTypeTag(),
                        { pageVM.setInputFilterUndo() },
                    ),
                )
            }
        } else {
            // All-risky mode only shows its own banner.
            val container = bannerContainer.value ?: return
            presenter.addNotice(AllRiskyBanner(container, type))
        }
    }

    override fun refreshNotices() {
        val presenter = getNoticePresenter() ?: return
        // Does nothing while no manager can be obtained; otherwise the refresh job runs on a
        // background dispatcher inside the manager's scope.
        CoroutineLauncher.launch(presenter.scope, Dispatchers2.background, null, RefreshNoticesJob(presenter, null), 2)
    }

    override fun onCreate() {
        super.onCreate()
        // Registration here and the unregister in onDestroy both use the fragment's scope and the
        // MessageRequestNoticeAbility key; without a fragment, neither happens.
        val findFragment = FragmentUtils2.findFragment(this)
        if (findFragment != null) {
            val scope2 = FragmentUtils3.scopeOf(findFragment, null)
            AbilityLocator.register(scope2, this, MessageRequestNoticeAbility::class.java, null, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val findFragment = FragmentUtils2.findFragment(this)
        if (findFragment != null) {
            val scope2 = FragmentUtils3.scopeOf(findFragment, null)
            AbilityLocator.unregister(scope2, MessageRequestNoticeAbility::class.java, null)
        }
    }

    override fun onParentViewCreated() {
        super.onParentViewCreated()
        // Initial render for the current request type
        applyRiskState(pageVM.requestType)
        // Dynamic updates on later request type changes
        SubscribeHelper.subscribeState(
            this,
            pageVM,
            PageStateSelector,
            DispatcherProvider.mainScheduler(),
            { _, type -> applyRiskState(type) },
            4,
        )
    }

    override fun onResume() {
        super.onResume()
        // Re-renders the manager's stored state when a renderer is attached; no notices are added
        // here.
        getNoticePresenter()?.let { presenter ->
            presenter.renderer?.render(presenter.state)
        }
    }

    override fun getUniqueOnlyDefault(): Boolean = true
}
