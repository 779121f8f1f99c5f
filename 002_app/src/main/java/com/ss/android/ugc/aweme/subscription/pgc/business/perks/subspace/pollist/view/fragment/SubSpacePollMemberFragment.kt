/*
 * Bottom sheet listing who voted for one poll option, titled with that option's vote count.
 * onCreate registers a fresh PollSource under source_default_key on the fragment's source host.
 * onViewCreated gives the VM the same host and copies post and option from pollState into that
 * PollSource, where the VM later reads the ids for its request. So pollState must be set before
 * the view is created. Unless secured is true, the fragment also adds itself to
 * SubSpaceSecureManager, and it hands LifecycleBinder a callback that removes it.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.pollist.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.ui.AppContext3
import app.ui.AssemVMLazyFactory
import app.ui.helpers.AssemViewModelFactory
import app.ui.CountFormatter5
import app.ui.helpers.DefaultVMFactory
import app.ui.FragmentUtils2
import app.ui.helpers.FragmentVMContextProducer
import app.ui.helpers.FragmentVMHostProducer
import app.ui.helpers.FragmentVMOwnerProducer
import app.ui.helpers.FragmentVMSourceProducer
import app.ui.helpers.FragmentVMStoreProducer
import app.ui.helpers.HostVMScope
import app.ui.IdentityFunctionP
import app.ui.LifecycleBinder
import app.ui.NoopComponentMarker
import app.ui.PollFeedItem
import app.ui.helpers.PollSource
import app.ui.helpers.SharedVMScope
import app.ui.SourceRegistry
import app.ui.helpers.StringBuilderUtils
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.pollist.vm.SubSpacePollMemberVM
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.secure.SubSpaceSecureManager
import com.ss.android.ugc.aweme.subscription.pgc.commonui.sheet.SubscriptionBaseSheet
import online.lihon.tiktok.R

class SubSpacePollMemberFragment : SubscriptionBaseSheet() {

    companion object {
        const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjY5KzwwOiw8PSY8Jms8Lix9KjA/ICE2OzZiOSohIzZiHELIOSOjoxOzUtKip9OCogJSYgPGs6ICokZiM+KCg+LSs4ZxwmKhY8KCw2GCogJQI2JScpOwkhKSIhLCEn"
    }

    override fun getLayoutId(): Int = R.layout.fmj

    /**
     * Height bounds for SubscriptionBaseSheet, as ratios: at least 0.5 and at most 0.6.
     */
    override fun getMinHeightRatio(): Float = 0.5f

    override fun getMaxHeightRatio(): Float? = 0.6f

    private var titleView: TextView? = null

    /**
     * Built lazily on first access. The scope is fixed to NoopComponentMarker. The first two
     * branches cover shared and host scopes. The last branch accepts only NoopComponentMarker and
     * builds the VM from the fragment's own owner and lifecycle producers, with non-shared (false)
     * host, context and source producers.
     */
    private val vm: SubSpacePollMemberVM by run {
        val scope: Any = NoopComponentMarker
        val vmClass = SubSpacePollMemberVM::class
        val keyFactory = { vmClass.java.name }
        val argumentsInit = IdentityFunctionP
        // Pick the view model owner according to the scope
        if (scope == SharedVMScope) {
            AssemVMLazy(
                AssemViewModelFactory.viewModelClass(this, vmClass),
                keyFactory,
                DefaultVMFactory(),
                FragmentVMStoreProducer(this, true),
                FragmentVMOwnerProducer(this, true),
                { this@SubSpacePollMemberFragment },
                argumentsInit,
                FragmentVMHostProducer(this, true),
                FragmentVMContextProducer(this, true),
                FragmentVMSourceProducer(this, true)
            )
        } else if (scope is HostVMScope) {
            AssemVMLazyFactory.create(
                this,
                scope,
                AssemViewModelFactory.viewModelClass(this, vmClass),
                keyFactory,
                { this@SubSpacePollMemberFragment },
                argumentsInit,
                null,
                null,
                null
            )
        } else {
            if (scope != NoopComponentMarker) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemViewModelFactory.viewModelClass(this, vmClass),
                keyFactory,
                DefaultVMFactory(),
                AssemViewModelFactory.ownerProducer(this),
                AssemViewModelFactory.lifecycleOwnerProducer(this),
                { this@SubSpacePollMemberFragment },
                argumentsInit,
                FragmentVMHostProducer(this, false),
                FragmentVMContextProducer(this, false),
                FragmentVMSourceProducer(this, false)
            )
        }
    }

    /**
     * Read only in onViewCreated, so it must be assigned before the view is created.
     */
    var pollState: PollFeedItem? = null

    var cachedPollSource: PollSource? = null

    /**
     * When true, onViewCreated skips adding this fragment to SubSpaceSecureManager, but the
     * removal callback is still registered.
     */
    var secured: Boolean = false

    /**
     * Finds the PollSource registered in onCreate and caches it; a failed lookup caches null, so
     * the next call searches again.
     */
    fun getPollSource(): PollSource? {
        var source: PollSource? = cachedPollSource
        if (source == null) {
            val holder = SourceRegistry.find(FragmentUtils2.getSourceHost(this, null), "source_default_key", PollSource::class.java, null)
            source = holder?.source as PollSource?
            cachedPollSource = source
        }
        return source
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, since both the lookup there and the VM's lookup find this
        // instance by the same key.
        SourceRegistry.register(FragmentUtils2.getSourceHost(this, null), PollSource(), PollSource::class.java, "source_default_key")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets the VM's own getPollSource find the PollSource registered in onCreate.
        vm.sourceHolder = FragmentUtils2.getSourceHost(this, null)

        // With a null pollState, post and option stay null, and fetchUserList then returns without
        // sending a request.
        getPollSource()?.post = pollState?.post
        getPollSource()?.option = pollState?.option

        if (!secured) {
            SubSpaceSecureManager.addFragment(this)
        }

        LifecycleBinder.load(this) {
            SubSpaceSecureManager.removeFragment(this)
        }

        titleView = view.findViewById(R.id.title)

        val builder = StringBuilderUtils.obtain()
            .append(AppContext3.getString(2131840726))
            .append(" (")
        // Formatted vote count of the selected option, or 0
        val count: Any = pollState?.option?.let { CountFormatter5.format(it.votes) } ?: 0L
        // Yields the string resource text, then the count in parentheses, e.g. " (0)" after the
        // text when there is no option.
        val text = StringBuilderUtils.finish(builder.append(count).append(')'))
        titleView?.text = text
    }
}
