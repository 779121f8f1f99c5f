/*
 * Renders the preshown sticker banner inside a reused list slot. On bind it reads the scene config
 * from the shared MessageListFooterViewModel. With a config it shows the header text and a
 * horizontal sticker strip whose taps go to PreshownStickerItemClickHandler. Without one it hides
 * the bubble view. onViewCreated must run before binding, because it sets up the list layout, the
 * spacing, the optional banner background and the close-icon click handler.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.preshown

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.AbilityLazy
import app.ui.AbilityLookup
import app.ui.AssemBindable
import app.ui.AssemContexts
import app.ui.AssemVMFactory
import app.ui.BindItem
import app.ui.BubbleViewHolder
import app.ui.ChatContext
import app.ui.DefaultScope
import app.ui.GridSpacingDecoration4
import app.ui.GroupBannerBackground
import app.ui.LayoutFillMode
import app.ui.PreshownStickerClickListener
import app.ui.PreshownStickerItemClickHandler
import app.ui.SlotConfig
import app.ui.StickerAdapter
import app.ui.ViewModelHosts
import app.ui.ViewState6
import app.ui.ViewUtils

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.mesagelist.MessageListFooterViewModel
import com.ss.android.ugc.aweme.im.strategy.businessconfig.PreshownStickerSceneConfig

import online.lihon.tiktok.R

class PreshownStickerBannerReusedUISlotAssem :
    ReusedUISlotAssem<PreshownStickerBannerReusedUISlotAssem>(), AssemBindable {
    /**
     * The sign of this index chooses how sessionInfo is resolved below.
     */
    val slotIndex = SlotConfig.slotIndex

    val messageListFooterViewModel: MessageListFooterViewModel by run {
        val viewModelClass = MessageListFooterViewModel::class
        AssemVMFactory.createLazy(
            this,
            AssemVMFactory.keyOf(this, viewModelClass),
            DefaultScope,
            ViewModelHosts.DEFAULT,
            { viewModelClass.java.name },
            { state: ViewState6 -> state },
            null,
            true,
        )
    }

    val chatParamsProvider: ChatContext? by AbilityLazy(
        checkSupervisorPrepared(), AbilityLookup(this, ChatContext::class.java, null)
    )
    var sceneConfig: PreshownStickerSceneConfig? = null

    val bubbleViewHolder: BubbleViewHolder? by AbilityLazy(
        checkSupervisorPrepared(), AbilityLookup(this, BubbleViewHolder::class.java, null)
    )
    /**
     * Only a negative slot index creates a declared dependency; otherwise this stays null and the
     * chat context is used instead.
     */
    val sessionInfoLazy = if (this.slotIndex >= 0) {
        null
    } else {
        lazy { privateDeclareDependence<SessionInfo>() }
    }

    var cachedSessionInfo: SessionInfo? = null

    // A negative slot index reads the session from its own dependency; otherwise it comes from the chat context and is cached
    val sessionInfo: SessionInfo?
        get() {
            return if (this.slotIndex < 0) {
                sessionInfoLazy?.value
            } else {
                // The cache fills only with a non-null value, so while the chat context has no
                // session, each read looks it up again.
                cachedSessionInfo ?: let {
                    cachedSessionInfo = chatParamsProvider?.sessionInfo
                    cachedSessionInfo
                }
            }
        }


    /**
     * These views are looked up once from the container view, so they must not be read before the
     * slot's layout is inflated.
     */
    val headerTextView by lazy {
        getContainerView().findViewById<TextView>(R.id.hxw)
    }

    val closeIconView by lazy {
        getContainerView().findViewById<TuxIconView>(R.id.ag1)
    }

    val stickerListView by lazy {
        getContainerView().findViewById<RecyclerView>(R.id.pv4)
    }

    override fun onRecycled() {
    }

    override fun onPreBind(item: Any?) {
    }

    override fun canBind(item: Any?): Boolean {
        return true
    }

    /**
     * Payloads are ignored; every partial update performs a full onBind.
     */
    override fun onBindWithPayloads(item: BindItem, payloads: List<*>) {
        onBind(item)
    }

    override fun getLayoutResId(): Int {
        return R.layout.cwp
    }

    override fun onBind(item: Any?) {
        // The config is re-read on every bind and stored in sceneConfig, so it reflects the footer
        // state at bind time.
        sceneConfig = (messageListFooterViewModel.getState_2() as ViewState6).sceneConfig
        if (sceneConfig != null) {
            headerTextView.text = sceneConfig?.headerText
            // The adapter is replaced only when the config carries sticker items; otherwise any
            // earlier adapter stays attached.
            sceneConfig?.preshownStickerItem?.let { stickerItems ->
                stickerListView.adapter = StickerAdapter(stickerItems, PreshownStickerItemClickHandler(this))
            }
        } else {
            bubbleViewHolder?.view?.let {
                ViewUtils.setVisibility(View.GONE, it)
            }
        }
    }

    override fun onViewCreated(itemView: View?) {
        // The tag marks this item to fill from the top when it is the first item in the list.
        itemView?.setTag(
            R.id.kwd, LayoutFillMode.FIRST_ITEM_FILL_TOP
        )
        stickerListView.layoutManager = LinearLayoutManager(
            getContainerView().context,
            LinearLayoutManager.HORIZONTAL,
            false,
        )
        // A spacing value of 0 is passed to the sticker strip's item decoration.
        stickerListView.addItemDecoration(GridSpacingDecoration4(0))

        val bannerBackgroundView = getContainerView().findViewById<View>(R.id.x9m)
        // The banner background is applied only when the layout contains this view.
        if (bannerBackgroundView != null) {
            GroupBannerBackground.applyBannerBackground(bannerBackgroundView, AssemContexts.ownerOf(this))
        }
        ViewUtils.setOnClickListener(
            closeIconView,
            PreshownStickerClickListener(this)
        )
    }

    override fun unBind() {
    }
}
