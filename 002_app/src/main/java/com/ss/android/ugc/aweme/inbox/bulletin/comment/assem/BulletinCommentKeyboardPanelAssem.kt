/*
 * Hosts a system-emoji sticker panel for the bulletin comment input and links its events to a
 * BulletinCommentActionViewModel. onViewCreated attaches the panel to the root view and binds this
 * object as its host. It then forwards the panel's shown and hidden events and the comment panel
 * event; the hidden event clears switchToKeyboard, while requestKeyboard sets it. Most
 * StickerPanelHost members return fixed values or ignore their input. The cached view model
 * factory pairs BulletinCommentActionViewModel with its no-argument constructor alongside the
 * default factory.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.comment.assem

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.AbilityHost
import app.ui.AbilityScopes
import app.ui.AssemHostRef
import app.ui.AssemLifecycles
import app.ui.AssemOwnerOptions
import app.ui.AssemOwners
import app.ui.AssemSubscriber
import app.ui.AssemViewModelFactory
import app.ui.AssemViewModelLazy
import app.ui.ChatSessionState
import app.ui.CommentPanelEvent
import app.ui.EmojiType
import app.ui.KClassRefs
import app.ui.StickerPanelConfig
import app.ui.StickerPanelHiddenEvent
import app.ui.StickerPanelHost
import app.ui.StickerPanelListener
import app.ui.StickerPanelShownEvent
import app.ui.StickerPanels
import app.ui.ViewModelFactoryCache
import com.ss.android.ugc.aweme.im.assem.BasePanelContainerAssem
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.IMStickerPanelEventViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentActionViewModel
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class BulletinCommentKeyboardPanelAssem : BasePanelContainerAssem(), ChatSessionState, StickerPanelHost {

    /**
     * Built on first use in getDefaultViewModelProviderFactory and reused afterwards.
     */
    var viewModelFactory: ViewModelFactoryCache? = null

    var abilityHost: AbilityHost? = null

    /**
     * Each use is a safe call, so while it is null, prepare, onPanelShown and requestHideSelf are
     * skipped.
     */
    var panelListener: StickerPanelListener? = null

    /**
     * The default factory is fetched on every call, but only the one from the first call is
     * wrapped. The second check inside synchronized stops two threads from both building a cache.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val superFactory = super.getDefaultViewModelProviderFactory()
        // 双重检查，工厂只创建一次
        viewModelFactory?.let { return it }
        synchronized(this) {
            return viewModelFactory ?: ViewModelFactoryCache(
                arrayOf<Any>(BulletinCommentActionViewModel::class.java, { BulletinCommentActionViewModel() }),
                superFactory
            ).also { viewModelFactory = it }
        }
    }

    /**
     * Returns a new list whose only parent scope is BulletinFragmentScope, the same scope that
     * checkParentScope checks.
     */
    override fun getParentScopes(): List<Class<*>> {
        val parentScopes = ArrayList<Class<*>>()
        parentScopes.add(BulletinFragmentScope::class.java)
        return parentScopes
    }

    override fun checkParentScope() {
        AbilityScopes.checkScope(this, BulletinFragmentScope::class.java)
    }

    val panelActionViewModel = AssemViewModelLazy(
        KClassRefs.of(BulletinCommentActionViewModel::class.java),
        null,
        AssemViewModelFactory(),
        AssemOwners.storeOwner(this),
        AssemLifecycles.owner(this),
        { BulletinCommentActionViewModel::class.java.name },
        { this },
        AssemOwnerOptions(this, true, true),
        AssemHostRef(this)
    )

    /**
     * Fixed host values: always visible, mode 0, no count, and a timestamp that reads 0 and
     * ignores writes. The setters nearby also discard their arguments.
     */
    override val alwaysVisible: Boolean = true

    override val mode: Int
        get() = 0

    override fun setFlags(flags: Int) {}

    override fun setPanelState(state: Int) {}

    override val count: Int?
        get() = null

    override var timestamp: Long
        get() = 0L
        set(value) {}

    override fun setKeyboardHeight(height: Int) {}

    val stickerPanelEventViewModel = AssemViewModelLazy(
        KClassRefs.of(IMStickerPanelEventViewModel::class.java),
        { this },
        AssemViewModelFactory(),
        AssemOwners.storeOwner(this),
        AssemLifecycles.owner(this),
        { IMStickerPanelEventViewModel::class.java.name },
        { this },
        AssemOwnerOptions(this, true, true),
        AssemHostRef(this)
    )

    /**
     * Called by the panel to go back to the keyboard; it sets the same flag that the hidden event
     * clears.
     */
    override fun requestKeyboard() {
        (panelActionViewModel.value as BulletinCommentActionViewModel).setState { copy(switchToKeyboard = true) }
    }

    /**
     * 初始化
     *
     * @param view 根视图
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Allows only system emoji and no search. The scene string comes from this object's
        // hashCode, so each instance gets its own scene, and the same attribute is passed for
        // initial and max height.
        val stickerPanelConfig = StickerPanelConfig(
            listOf(EmojiType.SYSTEM_EMOJI),
            panelInitHeight = R.attr.v1,
            panelMaxHeight = R.attr.v1,
            scene = hashCode().toString(),
            showSearch = false
        )

        val attacher = StickerPanels.attacher
        val container = rootView as ViewGroup
        // 提前创建生命周期协程作用域
        lifecycleScope
        // Binds this object as the panel host with the config above.
        attacher.attach(container) {
            it.bind(this@BulletinCommentKeyboardPanelAssem, stickerPanelConfig)
        }
        // prepare runs in a coroutine tied to this assem's lifecycle.
        lifecycleScope.launch {
            panelListener?.prepare()
        }
        AssemSubscriber.selectSubscribe(this, stickerPanelEventViewModel.value as IMStickerPanelEventViewModel,
            StickerPanelShownEvent, null, { _ ->
                panelListener?.onPanelShown()
            }, 6)

        // When the panel hides, switchToKeyboard goes back to false.
        AssemSubscriber.selectSubscribe(this, stickerPanelEventViewModel.value as IMStickerPanelEventViewModel,
            StickerPanelHiddenEvent, null, { _ ->
                (panelActionViewModel.value as BulletinCommentActionViewModel).setState { copy(switchToKeyboard = false) }
            }, 6)

        // A CommentPanelEvent asks the listener to hide the panel, passing 0.
        AssemSubscriber.selectSubscribe(this, panelActionViewModel.value as BulletinCommentActionViewModel,
            CommentPanelEvent, null, { _ ->
                panelListener?.requestHideSelf(0)
            }, 6)
    }
}
