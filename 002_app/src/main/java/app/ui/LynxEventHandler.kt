package app.ui

import android.view.View

import com.ss.android.ugc.aweme.poi.claim.view.PoiClaimLynxAssem
import com.ss.android.ugc.aweme.poi.detail.basicinfo.IPoiSlashContextAbility
import com.ss.android.ugc.aweme.poi.detail.lynx.PoiDetailLynxAssem
import com.ss.android.ugc.aweme.poi.detail.reviews.PoiDetailReviewsAssem
import com.ss.android.ugc.aweme.poi.detail.reviews.PoiDetailWriteReviewAssem
import com.ss.android.ugc.aweme.poi.detail.reviews.PoiDetailWriteReviewButtonAssem
import com.ss.android.ugc.aweme.poi.detail.reviews.v2.PoiDetailWriteReviewAssemV2
import com.ss.android.ugc.aweme.poi.quiz.assem.PoiQuizAnswerCardAssem
import com.ss.android.ugc.aweme.poi.reviews.landing.ui.PoiReviewNavAbility
import com.ss.android.ugc.aweme.poi.reviews.landing.ui.PoiReviewsBottomEntranceAssem
import com.ss.android.ugc.aweme.poi.reviews.landing.ui.PoiReviewsNavAssem
import com.ss.android.ugc.aweme.poi.search.assem.PoiSearchCreatorBannerAssem
import com.ss.android.ugc.aweme.slash.component.lynx.icon.BaseLynxComponent

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS14S2000000_25_I1

// One listener type shared by several screens; arity selects which screen's behaviour runs.
class LynxEventHandler(
    var target: Any?,
    val arity: Int,
) : BaseSparkListener() {

    override fun onLoadFinish(kitView: KitView) {
        when (arity) {
            0 -> {
                if (ReviewDisabledCheck.isDisabled) {
                    ToastHelper.instance.show()
                } else {
                    (target as View?)
                        ?.let { it.findFragment(null).locate(PoiReviewNavAbility::class.java, null) }
                        ?.showReviews()
                }
            }

            1 -> {
                if (ReviewDisabledCheck.isDisabled) {
                    ToastHelper.instance.show()
                } else {
                    (target as View?)
                        ?.let { it.findFragment(null).locate(PoiReviewNavAbility::class.java, null) }
                        ?.showReviews()
                }
            }

            2 -> {
                if (ReviewDisabledCheck.isDisabled) {
                    ToastHelper.instance.show()
                } else {
                    (target as View?)
                        ?.let { it.findFragment(null).locate(PoiReviewNavAbility::class.java, null) }
                        ?.showReviews()
                }
            }

            3 -> {
                if (ReviewDisabledCheck.isDisabled) {
                    ToastHelper.instance.show()
                } else {
                    (target as View?)
                        ?.let { it.findFragment(null).locate(PoiReviewNavAbility::class.java, null) }
                        ?.showReviews()
                }
            }

            4 -> {
                if (ReviewDisabledCheck.isDisabled) {
                    ToastHelper.instance.show()
                } else {
                    val reviewsBottomEntranceAssem = target as PoiReviewsBottomEntranceAssem
                    EventCenter.post("syncReviewToNative", reviewsBottomEntranceAssem)
                    EventCenter.post("closeReviewSubmitPage", reviewsBottomEntranceAssem)
                }
            }

            5 -> {
                if (ReviewDisabledCheck.isDisabled) {
                    ToastHelper.instance.show()
                } else {
                    val reviewsNavAssem1 = target as PoiReviewsNavAssem
                    EventCenter.post("syncReviewToNative", reviewsNavAssem1)
                    EventCenter.post("closeReviewSubmitPage", reviewsNavAssem1)
                    EventCenter.post("syncPOIReviewDeleted", reviewsNavAssem1)
                }
            }

            6 -> {
                if ((target as PoiSearchCreatorBannerAssem).loading) {
                    ClaimReporter.report(true)
                }
            }

            7 -> {
                ComponentRegistry.getRegistry().record(AFwS147S0000000_25_I1.`get$arr$`(524))
                val baseLynxComponent = target as BaseLynxComponent
                if (baseLynxComponent.kitView == null && baseLynxComponent.visibilityState === ComponentVisibilityState.APPEAR) {
                    kitView.onShow()
                    ComponentRegistry.getRegistry().record(AFwS147S0000000_25_I1.`get$arr$`(525))
                }
                baseLynxComponent.kitView = kitView
                val baseLynxComponent1 = target as BaseLynxComponent
                if (baseLynxComponent1.loading) {
                    baseLynxComponent1.getHost()?.getRepository()?.send(
                        kitView,
                        true,
                        "success",
                        baseLynxComponent1.getData(),
                        LynxEventPayload(
                            baseLynxComponent1.aimeRepository,
                            baseLynxComponent1.aimeSubRepository,
                            baseLynxComponent1.aimeFlag,
                            (baseLynxComponent1.getData() as UrlProvider?)?.getUrl(),
                            baseLynxComponent1.isRefine,
                            baseLynxComponent1.timestamp,
                        ),
                    )
                }
            }

            8 -> {
                StringBuilderUtils.log(
                    StringBuilderUtils.builder()
                        .append("SparkView onLoadFinish, iKitView=")
                        .append((target as PoiClaimLynxAssem).apiComponent)
                )
                if ((target as PoiClaimLynxAssem).apiComponent == null) {
                    kitView.onShow()
                }
                (target as PoiClaimLynxAssem).apiComponent = kitView
            }

            9 -> {
                val poiQuizAnswerCardAssem = target as PoiQuizAnswerCardAssem
                poiQuizAnswerCardAssem.kitView = kitView
                if (poiQuizAnswerCardAssem.answerLoaded) {
                    QuizReporter.report(true)
                }
            }

            10 -> {
                if (ReviewDisabledCheck.isDisabled) {
                    ToastHelper.instance.show()
                } else {
                    (target as View?)
                        ?.let { it.findFragment(null).locate(PoiReviewNavAbility::class.java, null) }
                        ?.showReviews()
                }
            }

            11 -> {
                if (ReviewDisabledCheck.isDisabled) {
                    ToastHelper.instance.show()
                } else {
                    (target as View?)
                        ?.let { it.findFragment(null).locate(PoiReviewNavAbility::class.java, null) }
                        ?.showReviews()
                }
            }

            12 -> {
                StringBuilderUtils.log(
                    StringBuilderUtils.builder()
                        .append("Spark onLoadFinish time: ")
                        .append(System.currentTimeMillis())
                )
                if (SparkExperimentGate.isEnabled) {
                    val poiDetailLynxAssem = target as PoiDetailLynxAssem
                    if (poiDetailLynxAssem.kitView == null) {
                        if (poiDetailLynxAssem.locate(IPoiSlashContextAbility::class.java, null)?.visibilityState == PoiVisibilityState.APPEAR) {
                            kitView.onShow()
                        }
                    }
                }
                (target as PoiDetailLynxAssem).kitView = kitView
                if ((target as PoiDetailLynxAssem).loading) {
                    (target as PoiDetailLynxAssem).showContent(kitView, true, "success")
                }
            }

            13 -> {
                if (ReviewDisabledCheck.isDisabled) {
                    ToastHelper.instance.show()
                } else {
                    (target as PoiDetailReviewsAssem).showReviews()
                }
            }

            14 -> {
                val poiDetailWriteReviewButtonAssem =
                    target as PoiDetailWriteReviewButtonAssem
                EventCenter.post(
                    "syncReviewToNative",
                    poiDetailWriteReviewButtonAssem
                )
                EventCenter.post(
                    "closeReviewSubmitPage",
                    poiDetailWriteReviewButtonAssem
                )
            }

            15 -> {
                if (ReviewDisabledCheck.isDisabled) {
                    ToastHelper.instance.show()
                } else {
                    val poiDetailWriteReviewAssem = target as PoiDetailWriteReviewAssem
                    EventCenter.post(
                        "syncReviewToNative",
                        poiDetailWriteReviewAssem
                    )
                    EventCenter.post(
                        "closeReviewSubmitPage",
                        poiDetailWriteReviewAssem
                    )
                }
            }

            16 -> {
                if (ReviewDisabledCheck.isDisabled) {
                    ToastHelper.instance.show()
                } else {
                    val poiDetailWriteReviewAssemV2 =
                        target as PoiDetailWriteReviewAssemV2
                    EventCenter.post(
                        "syncReviewToNative",
                        poiDetailWriteReviewAssemV2
                    )
                    EventCenter.post(
                        "closeReviewSubmitPage",
                        poiDetailWriteReviewAssemV2
                    )
                }
            }

            17 -> {
                (target as Function0<*>?)?.invoke()
            }

            18 -> {
                val poiClaimEntranceView = target as PoiClaimEntranceView
                if (poiClaimEntranceView.hasLoaded) {
                    ReviewReporter.report(poiClaimEntranceView.lynxUrl, true)
                }
            }

            else -> {
                super.onLoadFinish(kitView)
            }
        }
    }

    override fun onEvent(kitView: KitView, type: String, params: String) {
        when (this.arity) {
            6 -> {
                onError(kitView, type)
                ClaimReporter.report(false, type, params)
            }

            12 -> {
                onError(kitView, type)
                val poiDetailLynxAssem = this.target as PoiDetailLynxAssem
                poiDetailLynxAssem.showContent(kitView, false, params)
                if (HideLoadingExperiment.isEnabled) {
                    poiDetailLynxAssem.hideLoading(false)
                }
            }

            18 -> {
                onError(kitView, type)
                ReviewReporter.report(
                    (target as PoiClaimEntranceView).lynxUrl,
                    false,
                    type,
                    params
                )
            }

            7 -> {
                onError(kitView, type)
                val baseLynxComponent = this.target as BaseLynxComponent
                baseLynxComponent.getHost()?.getRepository()?.send(
                    kitView,
                    false,
                    params,
                    baseLynxComponent.getData(),
                    LynxEventPayload(
                        baseLynxComponent.aimeRepository,
                        baseLynxComponent.aimeSubRepository,
                        baseLynxComponent.aimeFlag,
                        (baseLynxComponent.getData() as UrlProvider?)
                            ?.getUrl(),
                        baseLynxComponent.isRefine,
                        baseLynxComponent.timestamp,
                    ),
                )
            }

            8 -> {
                onError(kitView, type)
                MonitorHub.instance
                    .report(
                        "load_content_error",
                        AwS14S2000000_25_I1((this.target as PoiClaimLynxAssem).buildFlag, params, 1),
                    )
            }

            9 -> {
                onError(kitView, type)
                QuizReporter.report(false, type, params)
            }

            else -> {
                super.onEvent(kitView, type, params)
            }
        }
    }

    override fun onError(kitView: KitView, message: String) {
        when (this.arity) {
            6 -> {
                ClaimReporter.report(false, message)
                (target as PoiSearchCreatorBannerAssem).updateAssemState(AFwS194S0000000_25_I1.`get$arr$`(450))
            }

            12 -> {
                StringBuilderUtils.log(
                    StringBuilderUtils.builder()
                        .append("Spark onLoadFailed time: ")
                        .append(System.currentTimeMillis())
                )
                (target as PoiDetailLynxAssem).setState(AFwS194S0000000_25_I1.`get$arr$`(799))
            }

            18 -> {
                ReviewReporter.report(
                    (target as PoiClaimEntranceView).lynxUrl,
                    false,
                    message
                )
            }

            7 -> {
                ComponentRegistry.getRegistry().record(AFwS147S0000000_25_I1.`get$arr$`(523))
                (target as BaseLynxComponent).setState(AFwS194S0000000_25_I1.`get$arr$`(621))
            }

            8 -> {
                MonitorHub.instance
                    .report(
                        "load_content_error",
                        AwS14S2000000_25_I1((this.target as PoiClaimLynxAssem).buildFlag, null, 1),
                    )
            }

            9 -> {
                QuizReporter.report(false, message)
                (target as PoiQuizAnswerCardAssem).updateAssemState(AFwS194S0000000_25_I1.`get$arr$`(694))
            }

            else -> {
                super.onError(kitView, message)
            }
        }
    }
}
