/*
 * Builds the top navigation bar slot. After its view is created, it finds the container, back
 * icon, close icon and title, and wires click listeners onto the two icons. It sets a fixed title
 * for package pages and subscribes to top navigation events from the page view model. The page
 * source is looked up through the component's ability scope and cached in a field for later calls.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.foundation.packagepage.assem

import android.view.View
import android.view.ViewGroup
import app.ui.AbilityLocator
import app.ui.AssemConfig
import app.ui.AssemEventBinder
import app.ui.AssemLazyConfig
import app.ui.AssemViewModelFactory
import app.ui.PackageSource
import app.ui.ResourceStrings3
import app.ui.SourceFinder
import app.ui.SubscribeCallback
import app.ui.TopNavEvents
import app.ui.TopNavVmState
import app.ui.ViewUtils
import callbacks.ActionClickListener
import callbacks.ViewModelKeyFactory
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.packagepage.viewmodel.SubPackagePageAssemVM
import kotlin.jvm.internal.AwS587S0100000_22_I1
import online.lihon.tiktok.R

/**
 * TopNavigationBarAssem — slot component for the top navigation bar:
 * back icon, close icon and title.
 */
class TopNavigationBarAssem : UISlotAssem() {

    /**
     * Cached by getSource; stays null while the lookup finds nothing.
     */
    @JvmField
    var source: PackageSource? = null

    @JvmField
    var container: ViewGroup? = null

    @JvmField
    var backIcon: TuxIconView? = null

    @JvmField
    var closeIcon: TuxIconView? = null

    @JvmField
    var titleView: TuxTextView? = null

    private val vm: SubPackagePageAssemVM by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.resolveOwner(this, SubPackagePageAssemVM::class),
        AssemConfig,
        AssemLazyConfig.defaultBuilder,
        ViewModelKeyFactory(SubPackagePageAssemVM::class, 0x62),
        TopNavVmState,
        null,
        true
    )

    // Looks the page source up once and caches it.
    fun getSource(): PackageSource? {
        // Only a successful lookup is kept; a null result means the next call searches again.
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

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        container = view.findViewById(R.id.psa)
        backIcon = view.findViewById(R.id.bsb)
        closeIcon = view.findViewById(R.id.i4v)
        titleView = view.findViewById(R.id.title)

        // Each icon gets its own listener argument, and a missing icon view simply gets no
        // listener.
        backIcon?.let { ViewUtils.setClickListener(it, ActionClickListener(this, 256)) }
        closeIcon?.let { ViewUtils.setClickListener(it, ActionClickListener(this, 257)) }

        // The package page shows a fixed title string
        if (getSource()?.pageType == SubscribeCallback.PACKAGE_PAGE) {
            // Any other page type, or a missing source, leaves the title as the layout provides
            // it.
            titleView?.text = ResourceStrings3.getString(2131840549)
        }

        // Subscribes only after every view field has been assigned.
        AssemEventBinder.selectSubscribe(
            this,
            vm,
            TopNavEvents,
            null,
            AwS587S0100000_22_I1(this, 75),
            6
        )
    }

    override fun ur(): Int = R.layout.flv
}
