package com.ss.android.ugc.aweme.verify.pin

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.verify.BaseVerifyFragment
import common.AlbumPageMarker
import common.AssemVMHelpers
import common.AssemVMScope
import common.AssemViewModelFactory
import common.BackNavHelper
import common.BtmTokenRequest
import common.IdVerifyTracker
import common.LazyInitConfig
import common.VerifyUtils
import common.ViewUtils
import common.earthquakes
import kotlin.jvm.internal.AFwS205S0000000_32_I1
import online.lihon.tiktok.R

@AlbumPageMarker
class PinVerifyFragment : BaseVerifyFragment() {
    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjMpHELIOSOyY1MWs8ICF9GCwiHyohISM1Dz0yLygpJzs="
    }

    private val featureFlag: Int = LazyInitConfig.mode
    private var cachedTracker: IdVerifyTracker? = null
    val viewModel: PinVerifyViewModel by PinVerifyViewModel::class.let { viewModelClass ->
        AssemVMLazy<PinVerifyViewModel>(
            AssemVMHelpers.storeOwnerOf(this, viewModelClass),
            { viewModelClass.java.name },
            AssemViewModelFactory(),
            AssemVMHelpers.ownerOf(this),
            AssemVMHelpers.hostOf(this),
            { arguments },
            AssemVMScope.DEFAULT,
        )
    }
    private val trackerDelegate: Lazy<IdVerifyTracker?>? =
        if (featureFlag < 0) lazy { viewModel.diContainer } else null

    // A negative mode resolves the tracker through the lazy delegate; otherwise it is cached on first read.
    val tracker: IdVerifyTracker?
        get() {
            if (featureFlag < 0) {
                return trackerDelegate!!.value
            }

            return cachedTracker ?: viewModel.diContainer.also {
                cachedTracker = it
            }

        }

    override fun onClose() {
        val t = tracker
        t?.reportLeave("close")
        super.onClose()
    }

    override fun onDestroyView() {
        tracker?.reportLeave("unmount")
        super.onDestroyView()
    }

    override fun getLayoutId() = R.layout.ih9

    override fun onBackPressed() {
        tracker?.reportLeave("return")
        val request = BtmTokenRequest()
        request.btm = "a2270.b87466"
        request.pageFinder = PageFinder.via(view)
        val token = BtmSDK.createJumpSourceBtmToken(request)
        getVerifyParams()?.resultCallback?.let { callback ->
            VerifyUtils.homeBosomToast(
                context = callback,
                fragment = this,
                button = "CANCEL",
                prdCode = "bnpl_pin_use",
                sourceParams = token)
        }

        BackNavHelper.popBack(this)
    }

    override fun onCancel(dialog: DialogInterface) {
        tracker?.reportLeave("user_cancel")
        val request = BtmTokenRequest()
        request.btm = "a2270.b87466"
        request.pageFinder = PageFinder.via(view)
        val token = BtmSDK.createJumpSourceBtmToken(request)
        getVerifyParams()?.resultCallback?.let { callback ->
            VerifyUtils.homeBosomToast(
                context = callback,
                fragment = this,
                button = "CANCEL",
                prdCode = "bnpl_pin_use",
                sourceParams = token)
        }

    }

    override fun getScene() = "bnpl_pin_use"

    override fun onCreate(savedInstanceState: Bundle?) {
        applyPageConfig(AFwS205S0000000_32_I1.`get$arr$`(346))
        super.onCreate(savedInstanceState)
        BtmSDK.registerBtmPageOnCreate(this, "a2270.b87466", getPageParams())
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        val model = viewModel
        val params = getVerifyParams()
        model.verifyParams = params
        model.diContainer = params?.let { IdVerifyTracker(it, "pin_page") }
        tracker?.enterTime = System.currentTimeMillis()
        super.onViewCreated(v, savedInstanceState)
        earthquakes { onBackPressed() }
    }

    override fun postDelayedLoad() {
        ViewUtils.postDelayed(
            100L, BPEAHandler(Looper.getMainLooper())
        ) {
            this.initViews()
        }

    }
}
