/*
 * Renders one page component as a template view inside contentContainer. onBind takes the
 * ComponentData, may load the review module early, creates or reuses a TemplateViewFactory, builds
 * the view and attaches it. onCreate hands the container and a layout listener to the lazily
 * created ValueHolder and subscribes five purchase-related actions through the page view model's
 * lifecycleHelper, and onDestroy undoes both.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.spark

import android.os.SystemClock
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.BrickNameType
import app.ui.ComponentData
import app.ui.EventCenterSubscriber
import app.ui.EventHelper
import app.ui.FavoriteAction
import app.ui.GetShopSchemaAction
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LiveSettings
import app.ui.Logger
import app.ui.LynxLazyLoadConfigHolder
import app.ui.OpenCouponDetailsAction
import app.ui.PictureInPictureAction
import app.ui.PurchaseChangeReason
import app.ui.RenderState
import app.ui.ShareAction
import app.ui.TemplateViewFactory
import app.ui.ValueHolder
import com.bytedance.ies.abmock.SettingsManager
import com.lynx.tasm.TemplateData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.libra.PdpLynxLazyLoadConfig
import kotlin.jvm.internal.AwS23S0200100_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import lambdas.LayoutChangeListener

class PdpSparkLiteCardHolder(val hostView: ViewGroup, val contentContainer: ViewGroup) :
    AbsFullSpanVH(contentContainer) {

    /**
     * Resolved on first access; every use in this class goes through the pdpViewModel getter,
     * which casts the lazy value to PdpViewModel.
     */
    val pdpViewModelLazy: LazyValue = LazyFactory.create(AwS519S0100000_16_I1(this, 1560))

    var templateKey: String = "undefined"

    /**
     * 暂存模板渲染所需的上下文
     */
    val valueHolderLazy: LazyValue = LazyFactory.create(AwS519S0100000_16_I1(this, 1559))

    /**
     * Guards the render counter so each holder adds exactly one to pdpViewModel.stats.renderCount,
     * however many times it is rebound.
     */
    var firstBound = false

    override fun onBind(item: Any) {
        val data = item as ComponentData

        templateKey = data.templateKey

        // Only review bricks consult the lazy-load setting; when its reviewModuleEnable is false,
        // the review module is loaded right here during bind.
        if (data.brickType == BrickNameType.REVIEW.value) {
            val config: PdpLynxLazyLoadConfig? =
                SettingsManager.LIZLLL()
                    .LJIIIIZZ(
                        "ec_pdp_lynx_lazy_load_framework",
                        PdpLynxLazyLoadConfig::class.java,
                        LynxLazyLoadConfigHolder.CONFIG,
                    )
            // 配置缺失时回退到默认配置
            if ((config ?: LynxLazyLoadConfigHolder.CONFIG).reviewModuleEnable.not()) {
                pdpViewModel.reviewModule.load()
            }
        }

        val renderState = RenderState()
        val begin = SystemClock.elapsedRealtime()

        // The factory is built on the first bind and reused by later binds; once release() has set
        // it to null, the next bind builds a new one.
        val factory = templateFactory ?: TemplateViewFactory(contentContainer, AwS550S0100000_16_I1(this, 663))
        templateFactory = factory

        Logger.logLazily(AwS519S0100000_16_I1(data, 1822))
        Logger.logLazily(AwS519S0100000_16_I1(data, 1823))
        Logger.logLazily(AwS519S0100000_16_I1(data, 1824))

        val view = factory.createTemplateView(
            hostView.context,
            data.cardId,
            renderState,
            contentContainer,
            data.templateData?.let { TemplateData.LJIIIIZZ(it) },
            (valueHolderLazy.value as ValueHolder?)?.json,
        )
        // A view that already has a parent is not added again, since a ViewGroup throws when given
        // a child that is still attached elsewhere.
        if (view == null || view.parent == null) {
            contentContainer.addView(view)
        }

        Logger.logLazily(AwS23S0200100_16_I1(data, this, begin, 1))

        if (!firstBound) {
            firstBound = true
            pdpViewModel.stats.renderCount++
        }
    }

    override fun onCreate() {
        super.onCreate()
        (valueHolderLazy.value as ValueHolder?)?.apply {
            containerView = contentContainer
            layoutListener = LayoutChangeListener(this, 4)
            containerView!!.addOnLayoutChangeListener(layoutListener)
        }
        // Each subscription is keyed by the string form of a PurchaseChangeReason and tied to the
        // view model's lifecycleHelper; onDestroy drops them through EventCenterSubscriber and
        // removeSubscriber.
        EventHelper.subscribe(pdpViewModel.lifecycleHelper, this, PurchaseChangeReason.OPEN_COUPON_DETAILS.toString(), OpenCouponDetailsAction(this, null)
        )
        EventHelper.subscribe(pdpViewModel.lifecycleHelper, this, PurchaseChangeReason.GET_SHOP_SCHEMA.toString(), GetShopSchemaAction(this, null)
        )
        EventHelper.subscribe(pdpViewModel.lifecycleHelper, this, PurchaseChangeReason.FAVORITE_ACTION.toString(), FavoriteAction(this, null)
        )

        EventHelper.subscribe(pdpViewModel.lifecycleHelper, this, PurchaseChangeReason.SHARE_ACTION.toString(), ShareAction(this, null)
        )

        EventHelper.subscribe(pdpViewModel.lifecycleHelper, this, PurchaseChangeReason.PICTURE_IN_PICTURE_ACTION.toString(), PictureInPictureAction(this, null) )
    }

    override fun onDestroy() {
        EventCenterSubscriber.unsubscribe(this)
        (valueHolderLazy.value as ValueHolder?)?.apply {
            if (layoutListener != null) {
                containerView?.removeOnLayoutChangeListener(layoutListener)
            }
            layoutListener = null
            containerView = null
        }
        if (LiveSettings.getInstance().fixPdpSparkLiteCardLeak) {
            release()
        }
        pdpViewModel.lifecycleHelper.removeSubscriber(this)
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    var templateFactory: TemplateViewFactory? = null

    /**
     * Both branches release the factory, but only with fixPdpSparkLiteCardLeak on is the reference
     * dropped, so the next onBind creates a fresh factory instead of reusing the released one.
     */
    fun release(){

        if (!LiveSettings.getInstance().fixPdpSparkLiteCardLeak) {
            templateFactory?.release()
        } else {
            templateFactory?.release()
            templateFactory = null
        }

        Logger.log("PdpLynxCardHolder, released")
    }

    val pdpViewModel: PdpViewModel
        get() = pdpViewModelLazy.value as PdpViewModel
}
