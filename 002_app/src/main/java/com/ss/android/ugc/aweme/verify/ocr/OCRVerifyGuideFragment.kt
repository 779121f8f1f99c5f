/*
 * Hosts the OCR guide page, installs OCRVerifyGuideAssem as its content, and finishes the activity
 * when the close_ocr_verify_guide event arrives. Both the back key and the assem's close icon go
 * through handleClose. handleClose shows a retain dialog when the verify detail provides one, and
 * otherwise reports CANCEL and closes the page. OCRVerifyViewModel.recreateFlag is checked when
 * the fragment is restored and cleared in onDestroy.
 */
package com.ss.android.ugc.aweme.verify.ocr

import common.DialogBuilder
import common.DialogHelper
import common.DialogPresenter
import common.EventCenter
import common.JsonParser
import app.ui.PageAnnotation
import common.PageCloser
import app.ui.PipoEventListener
import common.PopupContentListToken
import common.VerifyFragments
import common.bindBackHandler

import android.os.Bundle
import android.view.View

import com.bytedance.pipo.verify.base.model.response.PopupContent
import com.ss.android.ugc.aweme.verify.BaseVerifyFragment

import online.lihon.tiktok.R

@PageAnnotation
class OCRVerifyGuideFragment : BaseVerifyFragment(), PipoEventListener {

    override fun getPageId() = "ocr_verification_guide"

    override val layoutRes: Int
        get() = R.layout.ih4

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjMpOyY1HELIOSMWsjKj19BwYeHyohISM1Djo6LCAKOy40JSAiPQ=="
    }

    // Shows the retain popup when the content allows it, otherwise reports a cancel and closes the page
    override fun handleClose() {
        val verifyDetail = getVerifyContent()?.getVerifyDetail()
        var hintText = ""
        var buttons: List<PopupContent>? = null
        val title = verifyDetail?.title ?: ""
        // Any parse failure, including a null content, yields null instead of throwing.
        val popupContents = runCatching {
            JsonParser.fromJson(verifyDetail?.content, PopupContentListToken().type) as List<PopupContent>?
        }.getOrNull()
        // The retain path starts when the title is non-empty, or when the title is empty but the
        // list has entries. For example, an empty title with a null list gives false and goes
        // straight to cancel.
        val hasRetainContent = if (title.isEmpty()) !popupContents.isNullOrEmpty() else true
        if (hasRetainContent) {
            if (popupContents != null) {
                // Buttons are collected only when a "hint" entry exists, and the first hint wins.
                val hint = popupContents.firstOrNull { it.type == "hint" }
                if (hint != null) {
                    hint.desc?.let { hintText = it }
                    buttons = popupContents.filter { it.type == "button" }
                }
            }
            // The popup-show event is logged whenever hasRetainContent is true, before the checks
            // that decide whether a dialog is built.
            getEventTracker().logPopupEvent("ocr_verify_retain", "rd_pipo_veri_center_popup_show")
            val buttonList = buttons
            // The dialog needs a title, a non-empty hint text and at least one button. A title
            // with a hint but no buttons falls through to cancel.
            if (context != null && title.isNotEmpty() && hintText.isNotEmpty() && buttonList != null && buttonList.isNotEmpty()) {
                context?.let { ctx ->
                    val builder = DialogBuilder(ctx)
                    builder.setTitle(title)
                    // With cancelable false, the back key and outside taps cannot dismiss the
                    // dialog, so only its buttons can.
                    builder.cancelable = false
                    builder.setMessage(hintText)
                    DialogHelper.addActions(builder) {
                        addButtons(buttonList, this@OCRVerifyGuideFragment)
                    }
                    DialogPresenter(builder).show()
                }
                // Returning here skips both the CANCEL result and closing the page.
                return
            }
        }
        // CANCEL is sent only when a callback exists, but the page is closed in both cases.
        getVerifyContent()?.callback?.let {
            VerifyFragments.notifyResult(it, this, "CANCEL", "bnpl_idc_verify")
        }
        PageCloser.close(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAssemFactory { OCRVerifyGuideAssem() }
        EventCenter().addListener("close_ocr_verify_guide", this)
        // A restore from saved state while recreateFlag is true clears the flag and finishes the
        // activity.
        if (savedInstanceState != null && OCRVerifyViewModel.recreateFlag == true) {
            OCRVerifyViewModel.recreateFlag = null
            activity?.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        OCRVerifyViewModel.recreateFlag = null
        EventCenter().removeListener("close_ocr_verify_guide", this)
    }

    override fun onEvent(eventType: String?, data: String?) {
        if (eventType == "close_ocr_verify_guide") {
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindBackHandler { handleClose() }
        if (savedInstanceState != null) {
            val tracker = getEventTracker()
            mapOf(
                "page_id" to "ocr_verification_guide",
                "extra" to (getVerifyContent() == null).toString()
            )
            // This is logged only when the fragment is restored from saved state.
            tracker.logEvent("rd_pipo_page_recreate", null)
        }
    }

}
