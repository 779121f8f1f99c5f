/*
 * Binds a chat bubble for a shared user by parsing ShareUserContent from the message and
 * subscribing to a source built from that content and this slot's lifecycleScope. Each
 * subscription is kept in disp and disposed before every rebind and on unBind and onDetached, so
 * at most one stays live. Full binds and payload binds both go through bindUserContent and then
 * apply the rounding config. unBind also passes the last parsed content to ShareUserCleanup.
 * onViewCreated attaches a click listener to the bubble and a text-click listener to the action
 * view, then applies the bubble theme.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.user

import app.ui.AbilityBinder
import app.ui.AssemBindable
import app.ui.AssemLazyValue
import app.ui.AssemVMProvider
import app.ui.BaseItem
import app.ui.BubbleStyler
import app.ui.BubbleViewHolder
import app.ui.Disposable3
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyFactory2
import app.ui.Observable2
import app.ui.PayloadItem
import app.ui.RoundedBackgroundHelper
import app.ui.ScopeChecker
import app.ui.ShareUserCleanup
import app.ui.ShareUserFlags
import app.ui.ShareUserSource
import app.ui.ShareUserState
import app.ui.ViewUtils

import Y.ActionConsumer6
import app.listener.ShareClickListener
import app.listener.ShareTextChangeListener

import android.view.View

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.message.content.ShareUserContent
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import com.ss.android.ugc.aweme.views.RoundingCornerLayoutLL

import kotlin.jvm.internal.AwS532S0100000_29_I1

import online.lihon.tiktok.R

class ShareUserMultipleReusedUISlot : ReusedUISlotAssem<ShareUserMultipleReusedUISlot>(), AssemBindable,
    AbilityBinder {

    var avatarLoader: IDMAvatarLoader? = null
    var shareContent: ShareUserContent? = null
    var disp: Disposable3? = null

    /**
     * Read once at construction. flagLazy is created only when this value is negative, and is null
     * otherwise.
     */
    val flag = FeatureFlags52.value
    val bubbleViewModel = AssemLazyValue(
        checkSupervisorPrepared(),
        AssemVMProvider(this, BubbleViewHolder::class.java, null)
    )

    val roundingLayout = LazyFactory.create(AwS532S0100000_29_I1(this, 650))
    val iconView = LazyFactory.create(AwS532S0100000_29_I1(this, 648))
    val coverImage = LazyFactory.create(AwS532S0100000_29_I1(this, 655))
    val titleView = LazyFactory.create(AwS532S0100000_29_I1(this, 651))
    val subtitleView = LazyFactory2.create(AwS532S0100000_29_I1(this, 652))
    val avatarView = LazyFactory2.create(AwS532S0100000_29_I1(this, 653))
    val footerView = LazyFactory2.create(AwS532S0100000_29_I1(this, 654))
    val actionView = LazyFactory2.create(AwS532S0100000_29_I1(this, 649))
    val flagLazy = if (flag < 0) {
        LazyFactory.create(AwS532S0100000_29_I1(this, 647))
    } else {
        null
    }

    override fun isBindable(state: Any?): Boolean = true

    /**
     * Content is bound before the background config. The config is applied before the rounding
     * params.
     */
    override fun onBind(state: Any?) {
        val item = state as ShareUserState
        bindUserContent(item)

        val ed = item.roundingParams()
        RoundedBackgroundHelper.applyConfig(roundingLayout.value as View, ed)
        (roundingLayout.value as RoundingCornerLayoutLL).setRoundingParams(ed.roundingParams)
    }

    override fun onBindPayloads(
        item: BaseItem,
        payloads: List<*>?,
    ) {
        val state = item as ShareUserState
        // With null or empty payloads this repeats the full bind that onBind does.
        if (payloads.isNullOrEmpty()) {
            bindUserContent(state)

            val ed = state.roundingParams()
            RoundedBackgroundHelper.applyConfig(roundingLayout.value as View, ed)
            (roundingLayout.value as RoundingCornerLayoutLL).setRoundingParams(ed.roundingParams)
            return
        }

        // Only ShareUserFlags payloads act, and each flag triggers its own step. Any other payload
        // is ignored.
        payloads.filterIsInstance<PayloadItem>()
            .forEach { payloadItem ->
                val payloadi = payloadItem.payload
                if (payloadi is ShareUserFlags) {
                    if (payloadi.needsRebind) {
                        bindUserContent(state)
                    }
                    if (payloadi.needsBackground) {
                        val ed = state.roundingParams()
                        RoundedBackgroundHelper.applyConfig(roundingLayout.value as View, ed)
                        (roundingLayout.value as RoundingCornerLayoutLL).setRoundingParams(ed.roundingParams)
                    }
                }

            }

    }

    override fun onPreBind(state: Any?) {}

    override fun unBind() {
        // Cleanup gets the last parsed content, which stays stored after disposal.
        disp?.dispose()
        ShareUserCleanup.clean(shareContent)
    }

    override fun onDetached() {
        // Only the subscription is dropped. shareContent is kept, so a later unBind can still
        // clean it.
        disp?.dispose()
    }

    override fun onViewCreated(rootView: View) {
        // Without the bubble view holder, neither listener is attached and no theme is applied.
        val viewHolder = bubbleViewModel.value as BubbleViewHolder? ?: return
        ViewUtils.setOnClick(roundingLayout.value as RoundingCornerLayoutLL, ShareClickListener(this, 42))
        ViewUtils.setOnTextClick(actionView.value as TuxTextView, ShareTextChangeListener(this, 78))

        BubbleStyler.apply(viewHolder.theme, roundingLayout.value as View)

    }

    override fun onRecycle() {}

    override fun checkParentScope() {
        ScopeChecker.check(this, ChatRoomScope::class.java)
    }

    override fun getLayoutId(): Int = R.layout.cpz

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(ChatRoomScope::class.java)
        return list
    }

    fun bindUserContent(state: ShareUserState) {
        // Disposing first keeps an earlier subscription from delivering to this view once it shows
        // a different message.
        disp?.dispose()
        // The content comes from the message held by the state's message item.
        val content = getOrParseJsonContent(state.messageItem().chatMessage.message, ShareUserContent::class.java)
        shareContent = content
        val scope: LifecycleCoroutineScope = this.lifecycleScope
        // The subscription result is cast to Disposable3 so later calls can dispose it.
        disp = Observable2.create(ShareUserSource(content, true, scope))
            .subscribe(ActionConsumer6(this, 1)) as Disposable3
    }

}
