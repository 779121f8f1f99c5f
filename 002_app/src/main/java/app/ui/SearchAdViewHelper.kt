/*
 * Stateless helpers shared by the search ad callbacks and views. They cover tag views,
 * player-state dispatch, layout inflation, commerce navigation, fragment lifecycle capping and ad
 * event logging. The show-tracking method writes once-only flags back onto the aweme's promotion
 * anchor info, so repeated show events log only once. handleAnchorClick maps a click area to an
 * event definition. Flags from ConfigHolder, read on each call, choose layouts, the inflater and
 * the definition set for the card-show event.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.ugc.aweme.commercialize.search.ISearchAdEventLogger
import com.bytedance.tux.tag.TuxTag
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

object SearchAdViewHelper {
    /**
     * 显示PseudoAdDebug标签，没有时先加载
     */
    fun showPseudoAdDebugTag(vh: ViewGroup) {
        // The tag's presence decides the path: the first call inflates, styles and adds a tag view
        // to the group, and later calls only reset its text.
        val findViewById = vh.findViewById<TextView>(R.id.vhg)
        if (findViewById == null) {
            val v = ViewHelpers.inflate(
                ViewHelpers.getLayoutInflater(vh.context), R.layout.f9c,
                vh, false
            )
            v.findViewById<TuxTag>(R.id.vhg)?.apply {
                this.setTagSize(2)
                this.setText("PseudoAdDebug")
                this.setTagIcon(R.raw.icon_bubble_ellipsis_right_fill)
                ViewHelpers.setLeftIconVisibility(this, View.VISIBLE)
            }
            vh.addView(v)
        } else {
            findViewById.text = "PseudoAdDebug"
        }
        // The group is made visible on both paths; hideTag reverses this by clearing and hiding
        // it.
        ViewHelpers.setVisibility(View.VISIBLE, vh)
    }

    /**
     * 在生命周期作用域内按播放器状态执行对应回调
     */
    fun startPlayerStateHandling(
        player: AnchorPlayer,
        lifecycleOwner: LifecycleOwner?,
        stateType: Map<PlayerStateType, () -> Unit>
    ){
        // Without an owner nothing is collected; otherwise collection runs in the owner's
        // lifecycle scope and stops when that scope is cancelled.
        if (lifecycleOwner==null) return
        lifecycleOwner.lifecycleScope?.launch {
            launch {
                player.playerState.collect {
                    val playerState = it
                    // Dispatch uses the first component of each emitted state, and states with no
                    // entry in the map are ignored.
                    stateType[playerState.first]?.invoke()
                }
            }
        }
    }

    /**
     * 加载底部布局
     */
    fun inflateBottomLayout(context: Context, parent: ViewGroup): View {
        // The layout and the inflater are chosen by two independent settings flags, so any of four
        // combinations can occur.
        val layoutRes =  if (ConfigHolder.getSettings().enableNewBottomLayout) R.layout.ezh
        else R.layout.f0a

        val view = if(ConfigHolder.getSettings().enableSearchPreload){
            LayoutInflaterUtils.inflate(context, layoutRes, parent, true)
        }else{
            ViewHelpers.inflate(ViewHelpers.getLayoutInflater(context), layoutRes, parent, true)
        }
        return view
    }

    /**
     * 开关开启时判断aweme是否为广告
     */
    fun isCommerceAd(aweme: Aweme): Boolean{
        // With the switch off, every aweme counts as not an ad and the data holder is not
        // consulted.
        if (SearchAdSwitch.enabled) {
            val isModelAd = CommercializeServiceAccess.getAdDataHolder().isModelAd(aweme)
            return isModelAd
        }else return false
    }

    /**
     * 从搜索结果跳转到电商页面
     */
    fun navigateToCommercePage(aweme: Aweme?, context: Context?) {
        // A null aweme or context skips navigation, and a missing aid is sent as an empty string.
        if(aweme == null || context == null) return
        LogUtils.log(LogUtils.builder().append("[navigateToCommercePageFromSearchResult], refer: ").append("endlayer"))
        ServiceManager.get().getService(ICommerceService::class.java).getNavigateService().navigate(
            context,
            aweme,
            NavigateParams("result_ad", "endlayer", aweme.aid ?: "",
                aweme.requestId, null)
        )
    }

    fun removeContainerFragment(fragment: Fragment, view: View?, state: Lifecycle.State) {
        if(view== null || view.context== null) return
        // A missing context, activity, fragment manager or fragment tagged container returns
        // without changing any lifecycle.
        val managerBySP = SAFHelper.findFragmentManager(fragment, view.context?.findActivity() ?: return)
        val containerFragment = managerBySP?.findFragmentByTag("container") ?: return
        managerBySP.LJIIJ().apply {
            // Caps the container fragment at the given state instead of removing it.
            setMaxLifecycle(containerFragment, state)
            LJIIJJI()
        }
    }
    fun hideTag(view: ViewGroup) {
        ViewHelpers.clearView(view)
        ViewHelpers.setVisibility(View.GONE, view)
    }

    /**
     * 埋点优化卖点的展示
     */
    fun trackOptSellingPointShow(
        aweme:Aweme?,
        logger: ISearchAdEventLogger?,
        event: AnchorShowEvent
    ) {
        // Only the exact type opt_selling_point uses the selling-point flag; every other type,
        // null included, is treated as an anchor show.
        if (event.type == "opt_selling_point") {
            // 如果优化卖点存在，未上报过，需要进行上报，并修改原aweme的对象
            val searchAdInfo = aweme?.awemeRawAd?.searchAdInfo
            // The flag must equal false, and a missing promotionAnchorInfo skips logging; setting
            // the flag afterward makes later events for this aweme skip it.
            if (searchAdInfo?.promotionAnchorInfo != null && searchAdInfo.promotionAnchorInfo.hasTrackedOptSellingPointShow == false) {
                logger?.logAd(AdEventDefinitions.instance.resultAdOptSellingPoint) {
                    "引导页优化卖点回流展示"
                }
                aweme?.awemeRawAd?.searchAdInfo?.promotionAnchorInfo?.hasTrackedOptSellingPointShow = true
            }
        } else {
            // 商品锚点回流展示埋点只上报一次
            val searchAdInfo = aweme?.awemeRawAd?.searchAdInfo
            if (searchAdInfo?.promotionAnchorInfo != null && searchAdInfo.promotionAnchorInfo.hasTrackedAnchorShow == false) {
                logger?.logAd(AdEventDefinitions.instance.resultAdAnchorBack) {
                    "引导页商品锚点回流展示"
                }
                aweme?.awemeRawAd?.searchAdInfo?.promotionAnchorInfo?.hasTrackedAnchorShow = true
            }

        }
    }

    /**
     * anchor点击埋点
     */
    fun handleAnchorClick(
        logger: ISearchAdEventLogger?,
        event: AnchorClickEvent,
        model: AnoleComponentModel,
        callback: Function1<Boolean, Unit>?
    ) {
        // A missing index appears as -1 in the debug messages.
        val index = event.index ?: -1
        // The callback gets true before any logging, for every click area.
        callback?.invoke(true)
        // Unknown or null click areas fall through to the generic anchor click event.
        when (event.clickArea) {
            "product_image" ->
                logger?.logAd(AdEventDefinitions.instance.resultAdClickAnchorProductImage) {
                    "引导页主图点击, index:$index, ${model.type}, ${event.clickArea}"
                }
            "button" ->
                logger?.logAd(AdEventDefinitions.instance.resultAdOtherClickPayButton) {
                    "引导页支付按钮点击, index:$index, ${model.type}, ${event.clickArea}"
                }
            "view_more" ->
                logger?.logAd(AdEventDefinitions.instance.resultAdClickShopViewMore) {
                    "引导页 查看更多 点击, ${model.type}"
                }
            else -> {
                logger?.logAd(AdEventDefinitions.instance.searchCardAdAnchorClick) {
                    "引导页锚点点击, index:$index, ${model.type}, ${event.clickArea}"
                }
            }
        }
    }

    /**
     * 上报卡片展示埋点并发送show监测链接
     */
    fun logShowEvent(dv: AdBaseLogic, aweme: Aweme?, cardType: String, ds: DataSource7<*> ,function: Function1<*, *>?) {
        // The lite flag decides which definition set supplies the card-show event, and the message
        // text is the same either way.
        if (ConfigHolder.getSettings().enableLiteShowEventLogger) {
            dv.logAd(LiteAdEventDefinitions.instance.adCardShow) {
                "[processCardType $cardType] $ds $function"
            }
        }
        else {
            dv.logAd(AdEventDefinitions.instance.adCardShow) {
                "[processCardType $cardType] $ds $function"
            }
        }
        // Show monitoring URLs are sent only when the aweme carries a raw ad, and this happens
        // after the card-show event is logged.
        aweme?.awemeRawAd?.let {
            sendTrackUrlWithMob("show", it.trackUrlList, it.creativeId, it.logExtra)
        }
    }
}
