package app.ui

import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import org.json.JSONObject

/**
 * Turns UGen view events for one component into ad actions and log reports. "sendAdLog" events are
 * routed by their "label" param. realtime_click goes to UGenActions.handleClick with enter-from
 * 87, otherclick reports an otherclick log, and close reports a close log. A "carouselClick"
 * realtime_click uses handleClick with cRouter on and enter-from 2, and a top-level "close"
 * dispatches CloseEvent4. applyFullScreenParam must run before a click dispatch so
 * rawAd.ugenPdpUrl is current.
 */
class UGenClickListener(
    val model: AnoleComponentModel,
    val adData: AdComponentData,
    val dispatcher: AdEventDispatcher,
    val container: UGenContainer,
    val tag: String,
    val refer: String
) : UGenEventListener {

    override fun onUGenEvent2(viewEvent: UGenViewEvent?, event: UGenEvent?) {
        logStr("AnoleUgenEventListener onUGenEvent(), name = ${event?.name},getParams = ${event?.params}")
        if (event == null) return
        when (event.name) {
            "sendAdLog" -> {
                // The !! throws if a "sendAdLog" event arrives with null params.
                when (event.params!!["label"]) {
                    "realtime_click" -> {
                        val view = viewEvent?.view
                        // A click on a capsule view is dropped unless the experiment flag is on.
                        if (view != null && !ExperimentFlag55.flag.value && CapsuleChecker.isCapsule(view)) {
                            return
                        }
                        UGenActions.handleClick(this, event, model.enableCRouter, 87)
                    }
                    "otherclick" -> {
                        // For shake-surprise stickers, the sticker refer is first forwarded to the
                        // component as a customized event and a click dispatch.
                        if (model.type == ComponentType3.SHAKE_SURPRISE_UGEN_STICKER.type) {
                            val stickerRefer = event.params?.get("shake_surprise_sticker_refer") as? String
                            handleShakeSurpriseSticker(event, stickerRefer)
                        }
                        // A "mask" refer on a shake-surprise sticker reports nothing here. Other
                        // refers, and all other component types, report otherclick with container
                        // params merged last.
                        if (model.type == ComponentType3.SHAKE_SURPRISE_UGEN_STICKER.type &&
                            event.params?.get("shake_surprise_sticker_refer") == "mask") {
                        } else {
                            val realTag = UGenParamsHelper.tagOf(event, tag)
                            val realRefer = UGenParamsHelper.referOf(event, refer)
                            val params = LinkedHashMap<String, Any?>()
                            params.putAll(UGenParamsHelper.eventParams(event) ?: emptyMap())
                            params.putAll(UGenParamsHelper.modelParams(model, "otherclick") ?: emptyMap())
                            params.putAll(container.buildParams())
                            UGenParamsHelper.reportUGenClick(
                                "otherclick",
                                realTag,
                                realRefer,
                                model,
                                adData,
                                params
                            )
                        }
                    }
                    "close" -> {
                        val params = LinkedHashMap<String, Any?>()
                        params.putAll(UGenParamsHelper.eventParams(event) ?: emptyMap())
                        params.putAll(UGenParamsHelper.modelParams(model, "close") ?: emptyMap())
                        UGenParamsHelper.reportUGenClick(
                            "close",
                            tag,
                            refer,
                            model,
                            adData,
                            params
                        )
                    }
                }
            }
            "carouselClick" -> {
                if (event.params!!["label"] == "realtime_click") {
                    val view = viewEvent?.view
                    if (view != null && !ExperimentFlag55.flag.value && CapsuleChecker.isCapsule(view)) {
                        return
                    }
                    // Carousel clicks pass cRouter as enabled regardless of model.enableCRouter,
                    // and use enter-from 2 instead of 87.
                    UGenActions.handleClick(this, event, true, 2)
                }
            }
            "close" -> {
                dispatcher.dispatch(CloseEvent4(model.type), container)
            }
            "convert" -> Unit
        }
    }

    override fun onDetach() {}

    private fun handleShakeSurpriseSticker(event: UGenEvent, stickerRefer: String?) {
        if (stickerRefer.isNullOrEmpty()) {
            logStr("handleShakeSurpriseSticker skipped, stickerRefer=$stickerRefer")
            return
        }
        // Only "desc", "image" and "mask" are forwarded; any other value is logged and ignored.
        if (stickerRefer != "desc" && stickerRefer != "image" && stickerRefer != "mask") {
            logStr("handleShakeSurpriseSticker skipped, stickerRefer=$stickerRefer")
            return
        }

        logStr("handleShakeSurpriseSticker() forward sticker_refer=$stickerRefer to component")

        val sticker = JSONObject().put("sticker_refer", stickerRefer)
        // The payload uses the "sticker_refer" key that HapticPlugin.handleEvent reads to switch
        // haptics.
        container.dispatchEvent(BusinessCustomizedEvent(payload = sticker))
        applyFullScreenParam()
        // The dispatch carries DISABLE_OPEN_LANDPAGE true and REPORT_CLICK false, unlike the
        // params built in UGenActions.handleClick.
        val params = mapOf(
            AdLogKey.ENTER_FROM.rName to 87,
            AdLogKey.REFER.rName to UGenParamsHelper.referOf(event, refer),
            AdLogKey.TAG.rName to UGenParamsHelper.tagOf(event, tag),
            AdLogKey.DISABLE_OPEN_LANDPAGE.rName to true,
            AdLogKey.REPORT_CLICK.rName to false
        ).toMutableMap()
        params[AdLogKey.AD_EXTRA_DATA.rName] = LinkedHashMap<String, Any?>().apply {
            putAll(UGenParamsHelper.eventParams(event) ?: emptyMap())
            putAll(UGenParamsHelper.adParams(adData, model))
            putAll(container.buildParams())
        }
        dispatcher.dispatch(AdEventParams(params), container)
    }

    fun applyFullScreenParam() {
        // The !! throws when adData has no raw ad; a null openUrl leaves ugenPdpUrl unchanged.
        val rawAd = adData.rawAd!!
        var url = rawAd.openUrl ?: return
        val pdpScreenOpenType = model.pdpScreenOpenType
        if (pdpScreenOpenType != null) {
            // A value of 1 maps to "true" and 2 to "false". Any other value gives an empty string,
            // which leaves the URL unchanged.
            val fullScreenParam = when (pdpScreenOpenType.toInt()) {
                1 -> "true"
                2 -> "false"
                else -> ""
            }
            // Worked example: "x/pdp?id=5" with value 2 splits into "x/" and "id=5". Joining gives
            // "x/pdp?fullScreen=true&id=5", and the replace turns that into
            // "x/pdp?fullScreen=false&id=5". A URL without "pdp?" stays as it is.
            url = if (fullScreenParam.isNotEmpty() && !url.contains("fullScreen")) {
                url.split("pdp?").joinToString("pdp?fullScreen=true&").replace("fullScreen=true", "fullScreen=${fullScreenParam}")
            } else if (fullScreenParam.isNotEmpty()) {
                // If the URL already has "fullScreen", only a literal "fullScreen=true" is
                // rewritten. An existing "fullScreen=false" stays as it is.
                url.replace("fullScreen=true", "fullScreen=${fullScreenParam}")
            } else {
                url
            }
            // ugenPdpUrl is written only when pdpScreenOpenType is non-null, and openUrl itself is
            // never modified.
            rawAd.ugenPdpUrl = url
        }
    }
}
