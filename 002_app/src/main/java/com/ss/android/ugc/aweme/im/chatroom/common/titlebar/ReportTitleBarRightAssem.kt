/*
 * Builds the right-hand button of the report page title bar: a text view that, when tapped, tells
 * the shared ChatReportPageViewModel to unpick its targets. The view model is obtained lazily,
 * using the report page provider's factory when one is registered, while
 * getDefaultViewModelProviderFactory supplies this assem's own cached factory. onViewCreated binds
 * the text view first, then sets its colour from the current data and subscribes to later changes,
 * so titleTextView is assigned before setTitleEnableIfNeeded can run.
 */
package com.ss.android.ugc.aweme.im.chatroom.common.titlebar

import X.AssemViewModelFactory
import X.AssemVmLazyFactory
import X.ClickTouchFeedback
import X.DefaultVmOwner
import X.DefaultVmScope
import X.ReportEventKey
import X.StateSubscriptions
import X.ViewUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.chatroom.api.report.ChatReportPageViewModel
import com.ss.android.ugc.aweme.im.chatroom.api.report.IChatReportPageViewModelProvider
import online.lihon.tiktok.R
import u4.TouchFeedbackUtils

/**
 * 上报页标题栏右侧按钮。
 */
class ReportTitleBarRightAssem : UISlotAssem() {

    override val layoutId: Int
        get() = R.layout.cuj

    private var viewModelFactory: AssemViewModelFactory? = null

    private val chatReportPageViewModel: ChatReportPageViewModel by run {
        // 优先使用上报页提供方给出的 ViewModel 工厂
        val providerFactory = pluggableSpiForReal(IChatReportPageViewModelProvider::class.java)
            ?.defaultViewModelProviderFactory
        // Wraps the provider's factory in a producer lambda; when no provider is registered the
        // producer is null and AssemVmLazyFactory is given no custom factory.
        val factoryProducer: (() -> ViewModelProvider.Factory)? = providerFactory?.let { factory -> { factory } }
        val vmClass = ChatReportPageViewModel::class
        AssemVmLazyFactory.create(
            this,
            AssemVmLazyFactory.key(this, vmClass),
            DefaultVmScope,
            DefaultVmOwner,
            { vmClass.java.name },
            { this },
            factoryProducer,
            true,
        )
    }

    private lateinit var titleTextView: TuxTextView

    /**
     * Double-checked caching: the unlocked read returns an existing factory, and the re-read under
     * the lock stops two racing threads from each creating one. The new factory pairs
     * ChatReportPageViewModel with a no-argument constructor lambda and also receives the
     * superclass default factory.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        val cached = viewModelFactory
        if (cached != null) return cached
        synchronized(this) {
            val locked = viewModelFactory
            if (locked != null) return locked
            return AssemViewModelFactory(
                arrayOf<Any>(ChatReportPageViewModel::class.java, { ChatReportPageViewModel() }),
                defaultFactory,
            ).also { viewModelFactory = it }
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        view.findViewById<TuxTextView>(R.id.z7x).apply {
            ViewUtils.setVisibility(0, this)
            setText(R.string.mnt)
            ViewUtils.setClickListener(this, View.OnClickListener {
                chatReportPageViewModel.unpickTargets()
            })
            TouchFeedbackUtils.enableClickTouchFeedback(this, ClickTouchFeedback())
            titleTextView = this
        }

        // Sets the initial colour from the current list before subscribing, so the button matches
        // the data even if no change event arrives; an empty list picks the a2i colour.
        setTitleEnableIfNeeded(chatReportPageViewModel.dataChanged().isNotEmpty())
        StateSubscriptions.subscribe(this, chatReportPageViewModel, ReportEventKey, null, { targets: List<*> ->
            setTitleEnableIfNeeded(targets.isNotEmpty())
        }, 6)
    }

    /**
     * Chooses the text colour attribute from the flag: true uses a0r, false uses a2i. It reads the
     * lateinit titleTextView, so a call before onViewCreated throws.
     */
    fun setTitleEnableIfNeeded(enabled: Boolean) {
        if (enabled) {
            titleTextView.setTextColorRes(R.attr.a0r)
            titleTextView.setEnabled(true)
        } else {
            titleTextView.setTextColorRes(R.attr.a2i)
            titleTextView.setEnabled(true)
        }
    }
}
