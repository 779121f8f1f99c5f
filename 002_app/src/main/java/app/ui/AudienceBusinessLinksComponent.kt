/*
 * Drives a viewer-side live toolbar icon for a list of business link cards. prepareToShow reads
 * the room, the entry parameters and a JSON card list, puts the first parsed card into cards, and
 * reports through the callback whether the host has link permission. bindViewModel then stores the
 * slot view model and sets visibility, icons and description. onMessage keeps cards and visibility
 * in step with add and remove messages, dropping any message older than the last one applied. The
 * click action is handed this component, so it shares cards, room and the entry fields.
 */
package app.ui

import androidx.lifecycle.ViewModel

import com.bytedance.android.live.slot.IIconSlot
import com.bytedance.android.livesdk.model.message.ext.BusinessLinksLiveMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.drawable.TuxIconDrawable
import com.google.gson.Gson
import com.ss.android.ugc.aweme.commercialize.live.business.links.model.ActiveCard
import com.ss.android.ugc.aweme.commercialize.live.business.links.model.BusinessLinksCardList
import com.ss.ugc.live.sdk.message.data.IMessage

import online.lihon.tiktok.R

/**
 * 观众端商业外链入口按钮
 */
class AudienceBusinessLinksComponent : RowComponent(), IRoomEventHook {
    @JvmField
    var room: Room? = null
    /**
     * Highest opTime applied so far; a message with a smaller value is dropped, so a late older
     * add cannot undo a newer remove.
     */
    @JvmField
    var lastOpTime = 0L

    /**
     * Newest first: additions go in at index 0 and removals match by id.
     */
    @JvmField
    val cards = mutableListOf<ActiveCard>()
    @JvmField
    var cardListData: BusinessLinksCardList? = null
    @JvmField
    var viewModel: IIconSlot.SlotViewModel? = null

    @JvmField
    var host: SlotHost? = null
    @JvmField
    var enterFrom: String? = null;
    @JvmField
    var enterMethod: String? = null;
    /**
     * 1 when entry came from an effect ad, else 0; stays 0 until prepareToShow runs.
     */
    @JvmField
    var enterFromEffectAd: Int? = null

    init {
        enterFromEffectAd = 0
    }

    override fun getSlotKey(): String {
        return "business_links"
    }

    override fun getIconDrawable(): TuxIconDrawable? {
        return slotHost?.let {
            it.context?.let { cxt ->
                IconDrawableBuilder().apply {
                    icon = R.raw.icon_color_link
                }.build(cxt)
            }
        }
    }

    override fun getSelectedIconDrawable(): TuxIconDrawable? {
        return slotHost?.let {
            it.context?.let { cxt ->
                IconDrawableBuilder().apply {
                    icon = R.raw.icon_link_fill
                    tintColor = AttrColorResolver.resolveColor(R.attr.f2k, cxt)
                }.build(cxt)
            }
        }
    }

    override fun getName(): String {
        return "AudienceBALinks"
    }

    override fun getClickAction(): Any {
        return SlotClickHandler(BusinessLinksClickAction(this))
    }

    override fun bindViewModel(viewModel: ViewModel, host: SlotHost) {
        viewModel as IIconSlot.SlotViewModel
        slotViewModel = viewModel
        slotHost = host
        this.host = host
        this.viewModel = viewModel

        // -1 stands for an absent list, so a missing list and an empty one both fail the check
        // below.
        val itemCnt = this.cardListData?.cardList?.size ?: -1
        viewModel.let {
            // A parsed list of 3 cards gives true; a list of 0 cards or no parsed data gives
            // false.
            val hasShow = this.cardListData != null && itemCnt > 0
            it.isShow.value = hasShow
            it.iconNormal.value = toSlotIcon(host.context.getDrawable(R.drawable.bz3))
            it.iconSelect.value = toSlotIcon(host.context.getDrawable(R.drawable.bz4))
            it.contentDesc.value = host.context.getString(R.string.live_link_text)
        }
    }

    override fun getSlotType(): Enum<*> {
        return SlotType.SLOT_LIVE_WATCHER_TOOLBAR
    }

    override fun getComponentType(): Int? {
        return 161
    }

    override fun getMessageType(): List<Int> {
        // Only message type 20000 is requested, and onMessage further narrows it by class.
        return ListFactory.listOf(20000)
    }

    override fun onMessage(message: IMessage) {
        if (message !is BusinessLinksLiveMessage) {
            return
        }

        val linkMsg = message
        // Equal times pass, so two operations with the same opTime are both applied in arrival
        // order.
        if (linkMsg.opTime < lastOpTime) {
            // 收到的消息时间已经落后，不处理
            return
        }
        lastOpTime = linkMsg.opTime
        if (linkMsg.op == BusinessLinkOp.ADD.value) {
            val activeCard = ActiveCard(
                linkMsg.id,
                linkMsg.title,
                linkMsg.subtitle ?: "",
                linkMsg.url,
                linkMsg.pic,
                linkMsg.cardType,
                linkMsg.gameUrl,
                false,
                linkMsg.liveLogExtra
            )
            ListProtector.add(cards, 0, activeCard)
            // When the icon is already visible only the list changes; otherwise this add makes it
            // visible.
            if (viewModel?.isShow?.value == true) {
                return
            }
            viewModel?.isShow?.value = true

        } else if (linkMsg.op == BusinessLinkOp.REMOVE.value) {
            // Only the first card with a matching id goes; the break ends the loop right after the
            // removal, so iteration never continues over the changed list.
            for (card in cards) {
                if (linkMsg.id != card.id) {
                    continue
                }
                cards.remove(card)
                break
            }
            // Every remove hides the icon, whatever number of cards is left and whether or not an
            // id matched.
            if (viewModel?.isShow?.value == true) {
                viewModel?.isShow?.value = false
            }
        }
    }

    override fun prepareToShow(params: Map<String, Any?>, c: ShowCallback) {
        // 获取room
        room = params["param_room"] as? Room

        enterFrom = params["param_live_enter_from_merge"] as? String
        enterMethod = params["param_live_enter_method_merge"] as? String
        // Only an explicit Boolean true gives 1; a missing key or a value of another type gives 0.
        enterFromEffectAd = if (params["param_enter_from_effect_ad_bool"] as? Boolean == true) {
            1
        } else {
            0
        }
        // A parse failure is reported and leaves cardListData null, which keeps the icon hidden in
        // bindViewModel.
        this.cardListData = room?.baLinkStruct?.baLinkData?.let {
            try { Gson().fromJson(it, BusinessLinksCardList::class.java)} catch (e: Exception) { ErrorLogger.report(e); null }
        }

        cardListData?.cardList?.let {
            // Only the first parsed card is copied into cards; the rest stay in cardListData.
            ListProtector.get(it, 0)?.let { cards.add(it) }
        }


        // 是商家，显示icon
        val hostPermission = room?.baLinkStruct?.baLinkPermission == 1
        // The result depends only on the permission flag being 1, not on any card existing; a null
        // room gives false.
        c.onResult(hostPermission)
    }

}
