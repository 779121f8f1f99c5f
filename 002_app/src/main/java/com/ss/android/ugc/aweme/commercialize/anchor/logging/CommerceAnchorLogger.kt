package com.ss.android.ugc.aweme.commercialize.anchor.logging

import app.ui.AnchorEvents
import app.ui.AnchorParamKeys
import app.ui.BaseCommerceLogger
import app.ui.InternalLogic
import app.ui.ServiceLocator
import com.ss.android.ugc.aweme.commercialize.anchor.interfaces.ICommerceAnchorLogger
import com.ss.android.ugc.aweme.commercialize.anchor.model.MapExtra
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AFwS220S0000000_40_I1
import kotlin.jvm.internal.AwS136S1100000_40_I1
import kotlin.jvm.internal.AwS1S3400000_40_I1
import kotlin.jvm.internal.AwS2S4400000_40_I1

class CommerceAnchorLogger : BaseCommerceLogger(), ICommerceAnchorLogger {
    @JvmField
    val logics: Array<InternalLogic<*>> = arrayOf(
        InternalLogic(AnchorParamKeys.PAGE_TYPE, AFwS220S0000000_40_I1.`get$arr$`(76)),
        InternalLogic(AnchorParamKeys.RAW_AD_EXTRA, AFwS220S0000000_40_I1.`get$arr$`(77)),
        InternalLogic(AnchorParamKeys.FEED_LABEL, AFwS220S0000000_40_I1.`get$arr$`(78)),
        InternalLogic(AnchorParamKeys.LOG_PB, AFwS220S0000000_40_I1.`get$arr$`(79)),
        InternalLogic(AnchorParamKeys.LOG_EXTRA, AFwS220S0000000_40_I1.`get$arr$`(80)),
        InternalLogic(AnchorParamKeys.ACTIVITY_ID, AFwS220S0000000_40_I1.`get$arr$`(81)),
        InternalLogic(AnchorParamKeys.REF, AFwS220S0000000_40_I1.`get$arr$`(82)),
        InternalLogic(AnchorParamKeys.JUMP_TYPE, AFwS220S0000000_40_I1.`get$arr$`(83)),
        InternalLogic(AnchorParamKeys.ORGANIC_RANK, AFwS220S0000000_40_I1.`get$arr$`(84))
    )

    override val internalLogics: Array<InternalLogic<*>>
        get() = logics

    override fun logAnchorShow(aweme: Aweme, enterMethod: String?) {
        log(AnchorEvents.SHOW, AwS136S1100000_40_I1(aweme, enterMethod, 4))
    }

    override fun logAnchorClick(
        aweme: Aweme,
        anchor: AnchorCommonStruct,
        anchorExtra: MapExtra,
        enterMethod: String?,
        relativeTime: Int?,
        adFromExtra: String?
    ) {
        log(AnchorEvents.CLICK, AwS2S4400000_40_I1(aweme, anchor, anchorExtra, enterMethod, relativeTime, adFromExtra, 0))
    }

    override fun logAnchorEnter(
        aweme: Aweme,
        anchor: AnchorCommonStruct,
        anchorExtra: MapExtra,
        enterMethod: String?,
        relativeTime: Int?,
        adFromExtra: String?
    ) {
        log(AnchorEvents.ENTER, AwS2S4400000_40_I1(aweme, anchor, anchorExtra, enterMethod, relativeTime, adFromExtra, 1))
    }

    override fun logAnchorExpose(
        aweme: Aweme,
        anchor: AnchorCommonStruct,
        anchorExtra: MapExtra,
        enterMethod: String?,
        source: String?,
        relativeTime: Int?,
        adFromExtra: String?
    ) {
        log(
            AnchorEvents.EXPOSE,
            AwS1S3400000_40_I1(aweme, anchor, anchorExtra, enterMethod, source, relativeTime, adFromExtra, 1)
        )
    }

    override fun logAnchorHide(
        aweme: Aweme,
        anchor: AnchorCommonStruct,
        anchorExtra: MapExtra,
        enterMethod: String?,
        source: String?,
        relativeTime: Int?,
        adFromExtra: String?
    ) {
        log(
            AnchorEvents.HIDE,
            AwS1S3400000_40_I1(aweme, anchor, anchorExtra, enterMethod, source, relativeTime, adFromExtra, 0)
        )
    }

    companion object {
        @JvmStatic
        val instance: ICommerceAnchorLogger
            get() = ServiceLocator.getService(ICommerceAnchorLogger::class.java, false) as ICommerceAnchorLogger?
                ?: CommerceAnchorLogger()
    }
}
