/*
 * Shows the error slot of the package page. Once its view exists, it finds the page source and
 * reports the error state through that source's status callback. It then refreshes the error
 * container, looks up its remaining views and subscribes to error events on the page view model.
 * The source is found through the component's ability scope and cached in a field. The view model
 * is created lazily through AssemViewModelFactory on first use.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.foundation.packagepage.assem

import app.ui.AbilityLocator
import app.ui.AssemConfig
import app.ui.AssemEventBinder
import app.ui.AssemLazyConfig
import app.ui.AssemViewModelFactory
import app.ui.ButtonView
import app.ui.ErrorStateProvider
import app.ui.PackageSource
import app.ui.PageState
import app.ui.SourceFinder
import app.ui.SubPackageErrorEvents
import app.ui.ViewVisibilityUtils2
import callbacks.ViewModelKeyFactory
import android.view.View
import android.view.ViewGroup
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.packagepage.viewmodel.SubPackagePageAssemVM
import kotlin.jvm.internal.AwS448S0200000_22_I1
import online.lihon.tiktok.R

/**
 * SubPackageErrorAssem — slot component for the error state of the
 * subscription package page.
 */
class SubPackageErrorAssem : UISlotAssem() {

    /**
     * This and the other view fields below are assigned in onViewCreated; they stay null before it
     * runs or when the layout has no view with the id.
     */
    @JvmField
    var messageView: TuxTextView? = null

    @JvmField
    var retryButton: ButtonView? = null

    @JvmField
    var actionButton: ButtonView? = null

    @JvmField
    var source: PackageSource? = null

    @JvmField
    var errorContainer: ViewGroup? = null

    @JvmField
    var contentContainer: ViewGroup? = null

    private val vm: SubPackagePageAssemVM by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.resolveOwner(this, SubPackagePageAssemVM::class),
        AssemConfig,
        AssemLazyConfig.defaultBuilder,
        ViewModelKeyFactory(SubPackagePageAssemVM::class, 0x60),
        ErrorStateProvider,
        null,
        true
    )

    // Looks the page source up once and caches it.
    fun getSource(): PackageSource? {
        // A failed lookup leaves source null, so the search is repeated on every later call until
        // it finds something.
        if (source == null) {
            val wrapper = SourceFinder.find(
                AbilityLocator.scopeOf(this),
                "source_default_key",
                PackageSource::class.java,
                null
            )
            source = if (wrapper != null) wrapper.source as PackageSource? else null
        }
        return source
    }

    // Reports the error slot state to the source's callback, then updates the container.
    fun showError() {
        val source = getSource()
        // Passes the error state key with false; nothing is reported when either the source or its
        // callback is missing.
        source?.statusCallback?.invoke(PageState.ERROR.key, false)

        // A null container skips the refresh without error.
        errorContainer?.let { ViewVisibilityUtils2.refresh(it) }
    }

    override fun ur(): Int = R.layout.fmp

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Must be assigned before showError runs, because showError skips the refresh while this
        // field is still null.
        errorContainer = view?.findViewById(R.id.hrn)

        showError()

        contentContainer = view?.findViewById(R.id.qoo)
        actionButton = view?.findViewById(R.id.qoq)
        retryButton = view?.findViewById(R.id.mp7)
        messageView = view?.findViewById(R.id.qom)

        // Observe the view-model state for this slot
        AssemEventBinder.selectSubscribe(
            this,
            vm,
            SubPackageErrorEvents,
            null,
            AwS448S0200000_22_I1(this, view, 13),
            6
        )
    }
}
