package com.ss.android.ugc.aweme.ad.feed.adexperience

import android.content.Context
import android.text.TextUtils
import app.ui.AdWebOpener
import app.ui.AdWebParamsBuilder
import app.AppContextHolder
import app.ConfirmClickHandler
import app.ui.ConfirmDialogBuilder
import app.ServiceLocator
import app.StringBuilderUtils
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.commercialize.model.AdDisclaimer
import com.ss.android.ugc.aweme.commercialize.model.AutoData
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import kotlin.jvm.internal.AFwS207S0000000_33_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1

class AutoAdIntroUtils : IAutoAdIntroUtils {

    private val firstSheetBuilder = (ConfirmDialogBuilder().apply {
        type = 1
        cancelable = true
        setMessage(AppContextHolder.context().getString(2131827225), AFwS207S0000000_33_I1.`get$arr$`(99))
    })

    private val secondSheetBuilder = (ConfirmDialogBuilder().apply {
        type = 1
        cancelable = true
        setMessage(AppContextHolder.context().getString(2131827225), AFwS207S0000000_33_I1.`get$arr$`(98))
    })

    override fun buildSheet(
        adDisclaimer: AdDisclaimer,
        path: String,
        source: Int,
        ad: AwemeRawAd
    ): TuxSheet? {
        val autoData = adDisclaimer.autoDataMap?.get(path) ?: return null
        return buildSheetFor(autoData, path, source, ad, 1, 0)
    }

    override fun buildSheetFor(
        autoData: AutoData,
        path: String,
        source: Int,
        ad: AwemeRawAd?,
        index: Int,
        subType: Int,
    ): TuxSheet? {
        ad ?: return null
        val builder = if (index == 1) firstSheetBuilder else secondSheetBuilder
        builder.action = AwS558S0100000_24_I1(autoData, 65)

        val buttonTitle = ad.buttonText.takeIf { !it.isNullOrBlank() }
            ?: AppContextHolder.context().getString(2131827224)

        val sourceName = when (source) {
            1 -> AppContextHolder.context().getString(2131827227)
            2 -> AppContextHolder.context().getString(2131827226)
            else -> ""
        }
        builder.subtitle = sourceName

        val bodyText = if (TextUtils.isEmpty(autoData.fullText)) (autoData.text ?: "") else (autoData.fullText ?: "")
        builder.bodyText = bodyText
        builder.setPositive(buttonTitle, ConfirmClickHandler(this, autoData, ad, index, subType, path, source))
        return builder.build().sheet
    }

    override fun openAdWeb(
        context: Context?,
        referSuffix: String,
        label: String,
        callbackData: String,
        ad: AwemeRawAd,
        supportDraw: Boolean
    ) {
        if (context == null) {
            return
        }
        val paramBuilder = AdWebParamsBuilder().apply {
            setLabel(label)
            setSupportDraw(supportDraw)
            setAd(ad)
            setTag("draw_ad")
            setRefer(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("draw_ad_").append(referSuffix)))
            setAdId(ad.adId ?: 0L)
            setCreativeId(ad.creativeId ?: 0L)
            setLogExtra(ad.logExtra)
            setGroupId(ad.groupId ?: 0L)
        }
        if (AdWebOpener.canOpen(context, paramBuilder.params).isHandled()) {
            return
        }
        paramBuilder.setCallbackData(callbackData)
        paramBuilder.params.config.forceInApp = true
        paramBuilder.setWebviewType(ad.webviewType)
        paramBuilder.setOpenMode(1)
        val openBuilder = AdWebOpener.open(context, paramBuilder.params)
        openBuilder.execute()
    }

    companion object {
        @JvmStatic
        fun getInstance(): IAutoAdIntroUtils {
            val obj = ServiceLocator.get(IAutoAdIntroUtils::class.java, false)
            if (obj != null) {
                return obj as IAutoAdIntroUtils
            }
            if (ServiceLocator.instance == null) {
                synchronized(IAutoAdIntroUtils::class.java) {
                    if (ServiceLocator.instance == null) {
                        ServiceLocator.instance = AutoAdIntroUtils()
                    }
                }
            }
            return ServiceLocator.instance
        }
    }
}
