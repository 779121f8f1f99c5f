/*
 * Lets the message list handle messages of type 4042, which are preshown sticker banners. Each
 * such message maps to the shared PlaceholderItemX and is drawn by PreshownStickerBannerPowerCell.
 * intercept reads the scene config from the fragment's MessageListFooterViewModel. It keeps the
 * list unchanged when a scene config exists outside the report page, and otherwise strips every
 * type-4042 message. toMessageListProtocol wraps this object in MessageListProtocolAdapter for the
 * list machinery.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.preshown

import androidx.fragment.app.Fragment

import app.ui.AssemVMFactory
import app.ui.AssemVMLazyFactory
import app.ui.ChatContext
import app.ui.ChatMessage2
import app.ui.CustomScope
import app.ui.DefaultScope
import app.ui.FragmentFactoryProvider
import app.ui.FragmentHookProvider
import app.ui.FragmentOwnerProvider
import app.ui.FragmentScopeProvider
import app.ui.FragmentStateProvider
import app.ui.ListItem2
import app.ui.MessageListHandler
import app.ui.MessageListProtocolAdapter
import app.ui.MessageTypeSet
import app.ui.MsgHandlerCheck
import app.ui.PlaceholderItemX
import app.ui.SharedScope
import app.ui.VMParams
import app.ui.ViewState6

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.im.messagelist.api.cell.IMMessageListProtocol
import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.mesagelist.MessageListFooterViewModel
import com.ss.android.ugc.aweme.im.strategy.businessconfig.PreshownStickerSceneConfig

class PreshownStickerBannerProtocol(fragment: Fragment, val chatParams: ChatContext?) :
    IMMessageListProtocol {

    /**
     * Only message type 4042 is routed to this protocol; intercept filters on the same value, so
     * the two must change together.
     */
    private val msgHandlerCheck: MsgHandlerCheck = MessageTypeSet(intArrayOf(4042))
    private val withCell: Class<out PowerCell<PlaceholderItemX>> =
        PreshownStickerBannerPowerCell::class.java
    private val interceptOrdering = MessageListProtocolEnum.PRESHOWN_STICKER_BANNER_PROTOCOL

    /**
     * The scope is fixed to DefaultScope, so the last branch builds the lazy view model from the
     * fragment's own store owner and factory, using non-shared (false) scope, state and hook
     * providers.
     */
    val messageListFooterViewModel: MessageListFooterViewModel by run {
        val scope: Any = DefaultScope
        val viewModelClass = MessageListFooterViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val stateMapper = { state: ViewState6 -> state }
        if (scope == SharedScope) {
            AssemVMLazy(
                AssemVMFactory.keyOf(fragment, viewModelClass), keyFactory, VMParams(),
                FragmentOwnerProvider(fragment, true), FragmentFactoryProvider(fragment, true),
                { fragment }, stateMapper,
                FragmentScopeProvider(fragment, true), FragmentStateProvider(fragment, true),
                FragmentHookProvider(fragment, true),
            )
        } else if (scope is CustomScope) {
            val hostProvider = { fragment }
            AssemVMLazyFactory.create(
                fragment, scope, AssemVMFactory.keyOf(fragment, viewModelClass), keyFactory,
                hostProvider, stateMapper, null, null, null,
            )
        } else {
            // Any scope other than shared, custom or default is rejected here rather than silently
            // falling back.
            if (scope != DefaultScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVMFactory.keyOf(fragment, viewModelClass), keyFactory, VMParams(),
                AssemVMFactory.storeOwnerOf(fragment), AssemVMFactory.factoryOf(fragment),
                { fragment }, stateMapper,
                FragmentScopeProvider(fragment, false), FragmentStateProvider(fragment, false),
                FragmentHookProvider(fragment, false),
            )
        }
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun getMsgHandlerCheck(): MsgHandlerCheck = msgHandlerCheck

    override fun getWithCell() = withCell

    override fun getInterceptOrdering(): MessageListProtocolEnum {
        return interceptOrdering
    }

    /**
     * No item class is given; mapToPowerItem returns the same PlaceholderItemX object for every
     * message, whatever its position.
     */
    override fun getPowerItemClazz(): Class<PlaceholderItemX>? = null

    override fun mapToPowerItem(
        powerCellList: MutableList<*>,
        message: ChatMessage2,
        msgPosition: Int
    ): ListItem2 {
        return PlaceholderItemX
    }

    override fun intercept(originList: MutableList<*>): MutableList<*> {
        val sessionInfo = chatParams?.sessionInfo
        // A missing chat context or session counts as not being on the report page.
        val isInreportPage = sessionInfo?.isReportPage() ?: false
        if (!isInreportPage) {
            // Outside the report page the list stays as it is while a scene config is present
            val footerAssemState = messageListFooterViewModel.getState_2()
            val sceneConfig: PreshownStickerSceneConfig? =
                (footerAssemState as ViewState6).sceneConfig
            if (sceneConfig != null) {
                return originList
            }
        }
        // Drop the preshown sticker banner messages
        val interceptList = mutableListOf<Any>()
        // Every item is cast to ChatMessage2. For example, a three-message list whose second
        // message has type 4042 becomes a new two-message list.
        originList.mapNotNullTo(interceptList) { item ->
            if ((item as ChatMessage2).msgType != 4042) {
                return@mapNotNullTo item
            }
            return@mapNotNullTo null
        }
        // A new list is returned, and originList itself is left untouched.
        return interceptList
    }

    override fun getCustomViewPoolSize(): Int? = null

    @Suppress("UNCHECKED_CAST")
    override fun toMessageListProtocol(): MessageListHandler<MessageListProtocolEnum, PlaceholderItemX> {
        // The cast is unchecked because the adapter's generic types cannot be verified at runtime.
        return MessageListProtocolAdapter(this) as MessageListHandler<MessageListProtocolEnum, PlaceholderItemX>
    }
}
