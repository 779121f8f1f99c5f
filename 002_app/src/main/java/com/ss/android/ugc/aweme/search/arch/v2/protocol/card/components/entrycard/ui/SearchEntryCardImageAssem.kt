/*
 * Renders the entry card's image area from the view model's imageState on the main dispatcher.
 * Each emission may set a background resource on the root, stores the image URL on the image view,
 * and shows or hides a frame depending on whether a URL is present. A tap on the image calls the
 * onHide callback when the SearchCallbackConfig dependency provides one.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.entrycard.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.ui.AssemVMFactory
import app.ui.DispatcherProvider
import app.ui.EntryCardAbTest
import app.ui.ScopeProvider
import app.ui.SearchCallbackConfig
import app.ui.SubscribeHelper
import app.ui.SupervisorLazy
import app.ui.UiDependencyProvider
import app.ui.ViewAlphaUtils
import app.ui.ViewModelFactory
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.entrycard.viewmodel.SearchEntranceVM
import online.lihon.tiktok.R

class SearchEntryCardImageAssem : ReusedUISlotAssem<SearchEntryCardImageAssem>() {
    private val vm: SearchEntranceVM by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerProvider(this, SearchEntranceVM::class),
        ScopeProvider,
        ViewModelFactory.DEFAULT,
        { SearchEntranceVM::class.java.name },
        { this },
        null,
        true
    )
    val callbackLazy = SupervisorLazy<SearchCallbackConfig>(
        checkSupervisorPrepared(),
        UiDependencyProvider(this, SearchCallbackConfig::class.java, null)
    )

    override fun onViewCreated(rootView: View) {
        val guideImg = rootView.findViewById<SmartImageView>(R.id.l35)
        val progressBar = rootView.findViewById<FrameLayout>(R.id.ikn)
        SubscribeHelper.bindEvent(
            this,
            vm,
            { imageState },
            DispatcherProvider.mainDispatcher(),
            { uiState ->
                uiState.areaRes?.let {
                    // A null areaRes keeps the background the root already has.
                    rootView.setBackgroundResource(it)
                }
                // The URL is only stored as the view's tag; nothing here starts loading it.
                guideImg.tag = uiState.imgUrl
                // Example: a null or empty imgUrl sets the frame to GONE, and any non-empty URL
                // sets it to VISIBLE.
                progressBar.visibility = if (uiState.imgUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            },
            4
        )

        callbackLazy.value?.onHide?.let { onHide ->
            ViewUtils.setImageClickListener(guideImg) { onHide() }
            // The alpha helper is applied to the image only when an onHide callback was wired.
            ViewAlphaUtils.applyAlpha(guideImg, 0.0f)
        }
    }

    override fun dr(): Int = R.layout.f20

    override fun jr(context: Context): Context {
        if (!EntryCardAbTest.isEnabled()) return context

        return LJJIZ().context
    }
}
