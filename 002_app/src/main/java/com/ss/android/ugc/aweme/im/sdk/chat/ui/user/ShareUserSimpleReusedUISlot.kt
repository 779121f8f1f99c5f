/*
 * Binds a shared-user message card inside a chat room. On a full bind, or on a refresh payload, it
 * parses the message JSON into ShareUserContent, keeps it in `content` and starts a new stream
 * subscription; on a full bind or a background payload it reapplies the rounded background from
 * the item's config. Views resolve lazily from containerView and are styled once in onViewCreated.
 * refreshContent, unBind and onBeforeDestroy each dispose the handle held in `disposable` first,
 * so a new subscription always replaces the previous one.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.user

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.AssemBindable
import app.ui.BindableItem
import app.ui.ChatMessageModel
import app.ui.CoverImageView
import app.ui.EventStream
import app.ui.FeatureFlags
import app.ui.ImageHierarchy
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.MessageConverter
import app.ui.PayloadItem
import app.ui.RoundedBackgroundHelper
import app.ui.RoundingSpec
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ShareUserCleaner
import app.ui.ShareUserItem
import app.ui.ShareUserSource
import app.ui.ShareUserUpdate
import app.ui.StreamHandle
import app.ui.StringResolver
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.message.content.ShareUserContent
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import online.lihon.tiktok.R

class ShareUserSimpleReusedUISlot() : ReusedUISlotAssem<ShareUserSimpleReusedUISlot>(), AssemBindable, ScopeProvider {
    var avatarLoader: IDMAvatarLoader? = null
    var disposable: StreamHandle? = null
    var content: ShareUserContent? = null
    val featureFlag: Int = FeatureFlags.ALL_ACTIONS

    init {
        checkSupervisorPrepared()
    }

    val rootView: LazyValue<View> = LazyFactory.create { containerView }
    val avatarView: LazyValue<View> = LazyFactory.create { containerView.findViewById<View>(R.id.avatar) }
    val nameView: LazyValue<View> = LazyFactory.create { containerView.findViewById<View>(R.id.name) }
    val descView: LazyValue<View> = LazyFactory.create { containerView.findViewById<View>(R.id.desc) }
    /**
     * This is non-null only when featureFlag is negative. featureFlag is declared above, so its
     * value is already set when this initializer runs.
     */
    val extraView: LazyValue<View>? =
        if (featureFlag < 0) LazyFactory.create { containerView.findViewById<View>(R.id.extra) } else null

    override fun onAttached() {
    }

    override fun onDetached(existScope: Any?) {
    }

    override fun checkParentScope() {
        ScopeChecker.check(this, ChatRoomScope::class.java)
    }

    /**
     * Disposing first stops a recycled slot from keeping the previous message's subscription alive
     * alongside the new one.
     */
    fun refreshContent() {
        disposable?.dispose()
        val wrapper = messageWrapper
        val content = getOrParseJsonContent(
            MessageConverter.contentOf(wrapper?.message as ChatMessageModel?),
            ShareUserContent::class.java
        )
        // Stored so that unBind can hand this same content to ShareUserCleaner.
        this.content = content
        val scope = lifecycleScope
        val shareUserSource = ShareUserSource(content, false, scope)
        disposable = EventStream.from(shareUserSource).subscribe { } as StreamHandle
    }

    /**
     * Null or empty payloads mean a full rebind, the same as onBind. Otherwise only PayloadItem
     * entries whose payload is a ShareUserUpdate act, and each of their two flags is applied
     * independently. If several updates ask for a refresh, the refresh runs once per update.
     */
    override fun onBindPayloads(value: BindableItem, payloads: List<Any?>?) {
        val item = value as ShareUserItem
        if (payloads.isNullOrEmpty()) {
            refreshContent()
            val config = item.backgroundConfig()
            RoundedBackgroundHelper.applyRoundedBackground(rootView.value, config)
        } else {
            val updates = payloads.filterIsInstance<PayloadItem>()
            for (payload in updates) {
                val updater = payload.payload
                when (updater) {
                    is ShareUserUpdate -> {
                        if (updater.isRefresh) {
                            refreshContent()
                        }
                        if (updater.hasBackground) {
                            val config = item.backgroundConfig()
                            RoundedBackgroundHelper.applyRoundedBackground(rootView.value, config)
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.cq3
    }

    /**
     * A new list is built on each call. Its single scope matches the one that checkParentScope
     * verifies.
     */
    override fun getParentScopes(): List<Class<*>?> {
        val parentScopes = ArrayList<Class<*>?>()
        parentScopes.add(ChatRoomScope::class.java)
        return parentScopes
    }

    /**
     * This accepts every item, but onBind and onBindPayloads cast to ShareUserItem, so callers
     * must pass only that type.
     */
    override fun canBind(item: Any?): Boolean {
        return true
    }

    override fun onBind(value: Any) {
        val item = value as ShareUserItem
        refreshContent()
        val config = item.backgroundConfig()
        RoundedBackgroundHelper.applyRoundedBackground(rootView.value, config)
    }

    override fun unBind() {
        disposable?.dispose()
        ShareUserCleaner.clear(content)
    }

    override fun onBeforeDestroy() {
        disposable?.dispose()
    }

    /**
     * The actions container is looked up with a nullable result, so a layout without it only skips
     * the colour. The avatar view must be a CoverImageView whose hierarchy is an ImageHierarchy,
     * or the cast fails.
     */
    override fun onViewCreated(view: View) {
        val actionsContainer = rootView.value.findViewById<View>(R.id.do_)
        actionsContainer?.setBackgroundColor(StringResolver.resolveColor(R.attr.a0q))
        ViewUtils.bindClickListener(View.OnClickListener { }, rootView.value)
        ((avatarView.value as CoverImageView).hierarchy as ImageHierarchy).setRounding(RoundingSpec.create())
        val avatarPadding = avatarView.value.resources.getDimensionPixelSize(R.dimen.a2v)
        avatarView.value.setPadding(avatarPadding, avatarPadding, avatarPadding, avatarPadding)
    }
}
