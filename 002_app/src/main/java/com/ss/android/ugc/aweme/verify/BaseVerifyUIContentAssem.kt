/*
 * Base for verification content pieces: it reads the VerifyContext out of a VerifyHierarchyData
 * view model and offers shared actions to subclasses. The mode flag, read once, chooses between a
 * lazy delegate and a field cached on first use; getContentModel hides the difference.
 * startCountdown, showAlert and the result paths end in reportResult. reportResult passes the
 * result to the enclosing BaseVerifyFragment and to the reporter bridge. It then either hands the
 * result to the host or, for half-page layouts, closes the verify fragment.
 */
package com.ss.android.ugc.aweme.verify

import android.view.View

import com.bytedance.pipo.verify.base.model.response.AlertMsg
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.verify.ocr.OCRScannedAssem

import app.ui.DialogBuilder3
import app.ui.DialogHelper6
import app.ui.DialogShower
import app.ui.FeatureFlags52
import app.ui.FragmentNavigator
import app.ui.FragmentUtils3
import app.ui.NavigationTarget
import app.ui.OcrFragmentLocator
import app.ui.SupervisedValue
import app.ui.ToastBuilder
import app.ui.ToastDuration
import app.ui.ToastHelper9
import app.ui.VerifyContext
import app.ui.VerifyCountdownTimer
import app.ui.VerifyHierarchyData
import app.ui.VerifyPageMode
import app.ui.ViewModelFactory2

import online.lihon.tiktok.R

abstract class BaseVerifyUIContentAssem : ThemedContextUIContentAssem() {

    /**
     * Read once at construction; every later strategy check compares it against DEFAULT_MODE.
     */
    @JvmField
    val mode = FeatureFlags52.VALUE

    @JvmField
    val dataHolder = SupervisedValue<VerifyHierarchyData>(
        checkSupervisorPrepared(),
        ViewModelFactory2(this, VerifyHierarchyData::class.java, "data_key")
    )

    /**
     * Example: mode -1 is below 0, so a lazy is built; mode 0 or above leaves this null and uses
     * the contentModel cache instead.
     */
    @JvmField
    val lazyContentModel = if (mode < DEFAULT_MODE) {
        lazy {
            (dataHolder.value as VerifyHierarchyData).context
        }
    } else {
        null
    }

    /**
     * Filled on the first getContentModel call in the non-lazy mode; while the context stays null,
     * every call reads the view model again.
     */
    @JvmField
    var contentModel: VerifyContext? = null

    /**
     * Kept so that onDestroy can cancel a running countdown.
     */
    @JvmField
    var countdownTimer: VerifyCountdownTimer? = null
    /**
     * Stays false until onViewCreated runs; reportResult uses it to choose between closing the
     * fragment and handing the result to the host.
     */
    @JvmField
    var isHalfPage = false

    fun showRetryHint() {
        OcrFragmentLocator.findVerifyFragment(this)?.let {
            ToastBuilder(it).apply {
                setTextRes(R.string.mgi)
                setHighlighted(true)
                show()
            }
        }
    }

    fun startCountdown(defaultValue: Boolean, formId: String?, toastStr: Int?) {
        // Example: if the request's countdownEnabled flag and defaultValue combine to false, no
        // timer starts and PASS is reported at once with formId.
        if (ToastHelper9.combineDefAndValue(getContentModel()?.params?.request?.countdownEnabled, defaultValue)) {
            countdownTimer = VerifyCountdownTimer(
                this,
                formId,
                ToastDuration.getToastDuration()
            ).apply { start() }
            FragmentUtils3.getFragment(this)?.let { fragment ->
                ToastHelper9.showToast(fragment, fragment.getString(toastStr ?: R.string.mhd), 0L, 28)
            }
        } else {
            reportResult("PASS", formId)
        }
    }

    /**
     * By default this is true only for OCRScannedAssem instances; subclasses may override it.
     */
    open fun isOcrScanned() = this is OCRScannedAssem

    fun showAlert(alertMsg: AlertMsg?, code: String?, formId: String?) {
        // Example: a null title with empty content, or a null alertMsg, reports REJECT and shows
        // no dialog.
        if (alertMsg?.title.isNullOrEmpty() && alertMsg?.content.isNullOrEmpty()) {
            reportResult("REJECT")
            return
        }
        // The alert is tracked only when both code and formId are non-null.
        if (code != null && formId != null) {
            OcrFragmentLocator.findVerifyFragment(this)?.tracker()?.trackAlert(formId, code)
        }
        // The dialog is shown only when editStickerScene is non-null; its confirm action adds no
        // work.
        editStickerScene?.let {
            DialogShower(DialogBuilder3(it).apply {
                setTitle(alertMsg?.title)
                setMessage(alertMsg?.content)
                DialogHelper6.setConfirmAction(this) { _, _ -> }
            }).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countdownTimer?.cancel()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Half-page mode needs both the HALF_PAGE page mode and a piece that is not OCR-scanned.
        isHalfPage = getContentModel()?.pageMode() == VerifyPageMode.HALF_PAGE && !isOcrScanned()
    }

    /**
     * Does nothing unless the host fragment is a BaseVerifyFragment; the result is stored on it
     * before any reporting or navigation.
     */
    fun reportResult(result: String, formID: String? = null) {
        (FragmentUtils3.getFragment(this) as? BaseVerifyFragment)?.let { verifyFragment ->
            verifyFragment.updateResult(result)
            // Reporting is skipped when the context or its reporter is null, but the navigation
            // below still runs.
            getContentModel()?.reporter?.let { bridge ->
                OcrFragmentLocator.reportResult(bridge, verifyFragment, result, verifyFragment.currentScene(), formID, null, 48)
            }
            if (!isHalfPage) {
                OcrFragmentLocator.handleResult(FragmentUtils3.getHost(this), getContentModel(), result)
            } else {
                val pageId = TuxSheet._pnsPageId
                FragmentNavigator.close(verifyFragment, NavigationTarget.DEFAULT)
            }
        }
    }

    fun getContentModel(): VerifyContext? {
        // Both branches give the same context; they differ only in where it is held once read.
        return if (mode < DEFAULT_MODE) {
            lazyContentModel?.value
        } else {
            if (contentModel == null) {
                contentModel = (dataHolder.value as VerifyHierarchyData).context
            }
            contentModel
        }
    }

    companion object {
        /**
         * The threshold for mode: values below it take the lazy path.
         */
        const val DEFAULT_MODE = 0
    }
}
