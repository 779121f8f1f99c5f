/*
 * Builds the sending-side message cell for photo swap messages, whose attached assem turns each
 * chat message into media components. The assem looks up the chat room ability, the
 * photo-to-sticker view model and service, and the panel state view model from the surrounding
 * chat room scope, caching each lookup after its first success. createComponents gathers these
 * pieces and passes them to MediaComponentFactory, and returns an empty list when either the
 * fragment or the chat room ability cannot be found. onCellAttached runs a pending bridge ability
 * once per attach by removing it before posting its handler.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.mediarefactor.view.photoswap

import androidx.lifecycle.lifecycleScope
import app.ui.AbilityLazyConfig
import app.ui.AbilityScope
import app.ui.AssemConfig
import app.ui.AssemExt
import app.ui.AssemFragmentExt
import app.ui.AssemViewModelFactory
import app.ui.BridgeAbility
import app.ui.BridgeAbilityKey
import app.ui.ChatMessage
import app.ui.ChatRoomAbility
import app.ui.GameActionType
import app.ui.HighlightConfig
import app.ui.IIMPhoto2StickerService
import app.ui.MediaComponent
import app.ui.MediaComponentFactory
import app.ui.MediaComponentParam
import app.ui.Photo2StickerInlineRepository
import app.ui.ScopeChild
import app.ui.ScopeContainer
import app.ui.ScopeUtils
import app.ui.ServiceGetters
import app.ui.SourceGroup
import app.ui.VmHooks
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutPowerCell
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutReusedUISlotAssemSend
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.mediarefactor.view.photo.PrivateImageViewSendAssem
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.Photo2StickerViewModel
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel

/**
 * 照片互换消息的发送方单元格
 */
class PhotoSwapSendPowerCell : IMSkeletonLayoutPowerCell<PhotoSwapContent, GameActionType>() {
    override val highlightConfig: SourceGroup = HighlightConfig //返回一个高亮配置

    /**
     * A new assem object is built for each call, so every field below belongs to that one assem
     * instance rather than being shared across cells.
     */
    override fun createAssemAttached2Cell(): ReusedUISlotAssem =
        object : IMSkeletonLayoutReusedUISlotAssemSend(PrivateImageViewSendAssem::class), ScopeChild {
            // Only used when lazyMode is zero or above; stays null until a lookup in
            // createComponents succeeds.
            private var chatRoomAbility: ChatRoomAbility? = null

            // Volatile so the unlocked first read in photo2StickerRepo sees a value written inside
            // the synchronized block by another thread.
            @Volatile
            private var photo2StickerRepoCache: Photo2StickerInlineRepository? = null

            @Volatile
            private var photo2StickerSessionInfoCache: SessionInfo? = null

            @Volatile
            private var imPhoto2StickerServiceCache: IIMPhoto2StickerService? = null

            // Filled on the first photo2StickerSessionInfo read and reused after that.
            private var scopeContainer: ScopeContainer? = null

            // Stays null when no ChatRoomScope parent is found, so the next read searches again
            // rather than caching the miss.
            private var parentScope: AbilityScope? = null

            // 小于0时通过懒加载获取聊天室能力，否则在首次使用时查找并缓存
            private val lazyMode: Int = AbilityLazyConfig.mode

            // Null when lazyMode is zero or above, so createComponents only dereferences it inside
            // the lazyMode < 0 branch.
            private val chatRoomAbilityLazy: Lazy<ChatRoomAbility?>? =
                if (lazyMode < 0) {
                    lazy {
                        ScopeUtils.findScope(AssemExt.scopeOwnerOf(this), ChatRoomScope::class.java)
                            ?.getAbility(ChatRoomAbility::class.java) as? ChatRoomAbility
                    }
                } else {
                    null
                }

            // The session info lambda reads photo2StickerSessionInfo, which walks the scope tree,
            // so it may supply null if the cell is not yet inside a chat room scope.
            private val photo2StickerViewModel: Photo2StickerViewModel by run {
                val vmClass = Photo2StickerViewModel::class
                AssemViewModelFactory.create(
                    this,
                    AssemViewModelFactory.vmClassOf(this, vmClass),
                    AssemConfig,
                    VmHooks.DEFAULT,
                    { vmClass.java.name },
                    { it },
                    { photo2StickerSessionInfo },
                    true
                )
            }

            private val panelStateVM: PanelStateViewModel by run {
                val vmClass = PanelStateViewModel::class
                AssemViewModelFactory.create(
                    this,
                    AssemViewModelFactory.vmClassOf(this, vmClass),
                    AssemConfig,
                    VmHooks.DEFAULT,
                    { vmClass.java.name },
                    { it },
                    null,
                    true
                )
            }

            // Double-checked locking on the assem: the first check avoids taking the lock once the
            // service is cached, and the second check inside the lock stops two threads from both
            // fetching and storing it.
            private val imPhoto2StickerService: IIMPhoto2StickerService
                get() {
                    imPhoto2StickerServiceCache?.let { return it }
                    synchronized(this) {
                        imPhoto2StickerServiceCache?.let { return it }
                        val service = ServiceGetters.getIMPhoto2StickerService() as IIMPhoto2StickerService
                        imPhoto2StickerServiceCache = service
                        return service
                    }
                }

            // Follows the same double-checked pattern as imPhoto2StickerService, fetching the
            // repository once per assem.
            val photo2StickerRepo: Photo2StickerInlineRepository
                get() {
                    photo2StickerRepoCache?.let { return it }
                    synchronized(this) {
                        photo2StickerRepoCache?.let { return it }
                        val repo = ServiceGetters.getPhoto2StickerInlineRepository() as Photo2StickerInlineRepository
                        photo2StickerRepoCache = repo
                        return repo
                    }
                }

            // Resolution order is the cached parentScope, then the cached or newly found
            // container, then the nearest ChatRoomScope parent. A missing scope returns null
            // without being cached; a found scope has its SessionInfo ability passed through
            // ScopeUtils.checkAbility before being returned.
            val photo2StickerSessionInfo: SessionInfo?
                get() {
                    var scope = parentScope
                    if (scope == null) {
                        var container = scopeContainer
                        if (container == null) {
                            container = ScopeUtils.containerOf(this)
                            scopeContainer = container
                        }
                        scope = ScopeUtils.findParentScope(container, arrayOf<Class<*>>(ChatRoomScope::class.java))
                        parentScope = scope
                        if (scope == null) {
                            return null
                        }
                    }
                    val ability = scope.getAbility(SessionInfo::class.java) as SessionInfo?
                    ScopeUtils.checkAbility(ability, SessionInfo::class.java)
                    return ability
                }

            override fun onCellAttached() {
                super.onCellAttached()
                // The ability is removed before the post so that a later attach of the same cell
                // does not handle it a second time.
                val ability = getSkeletonBridge()?.findAbility(BridgeAbilityKey)
                if (ability is BridgeAbility) {
                    removeAbility(BridgeAbilityKey)
                    postAction { ability.handle(this) }
                }
            }

            override fun checkParentScope() {
                ScopeUtils.checkScopes(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
            }

            // For example, with lazyMode at -1 the ability comes from the lazy delegate and is
            // computed once. With lazyMode at 0 it is looked up on the first call and cached, and
            // a failed lookup is retried on the next call. Either way, a null ability yields an
            // empty list.
            override fun createComponents(bag: ChatMessage): List<MediaComponent<MediaComponentParam>> {
                val activity = this@PhotoSwapSendPowerCell.activity
                // Without a hosting fragment there is no lifecycle scope for the components, so
                // nothing is built.
                val lifecycleScope = AssemFragmentExt.findFragment(this)?.lifecycleScope ?: return emptyList()
                val cellContext = getCellContext()
                var ability: ChatRoomAbility?
                if (lazyMode < 0) {
                    ability = chatRoomAbilityLazy!!.value
                } else {
                    ability = chatRoomAbility
                    if (ability == null) {
                        val scope = ScopeUtils.findScope(AssemExt.scopeOwnerOf(this), ChatRoomScope::class.java)
                        ability = scope?.getAbility(ChatRoomAbility::class.java) as? ChatRoomAbility
                        chatRoomAbility = ability
                    }
                }
                if (ability == null) {
                    return emptyList()
                }
                // The view models and service are read here, after the null checks, so their lazy
                // creation only happens when components will actually be built.
                val stickerViewModel = photo2StickerViewModel
                val stickerService = imPhoto2StickerService
                val panelState = panelStateVM
                return MediaComponentFactory.create(
                    activity,
                    null,
                    bag,
                    ability,
                    null,
                    cellContext,
                    stickerService,
                    stickerViewModel,
                    panelState,
                    null,
                    lifecycleScope
                )
            }

            // Returns a fresh list on each call listing ChatRoomScope as the only required parent.
            override fun getParentScopes(): List<Class<*>> {
                val list = ArrayList<Class<*>>()
                list.add(ChatRoomScope::class.java)
                return list
            }
        }

}
