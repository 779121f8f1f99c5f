/*
 * Hosts OCRScannedAssem as its only registered assem on the confirmation page, giving
 * BaseVerifyFragment the layout and page name, and hands data loading to OCRVerifyViewModel.
 */
package com.ss.android.ugc.aweme.verify.ocr

import app.ui.PageAnnotation
import helpers.interceptBackPress

import android.os.Bundle
import android.view.View

import com.bytedance.assem.arch.viewModel.assemViewModel
import com.ss.android.ugc.aweme.verify.BaseVerifyFragment

import online.lihon.tiktok.R

@PageAnnotation
public class OCRScannedFragment : BaseVerifyFragment() {
    private val vm: OCRVerifyViewModel by assemViewModel { this }

    override val pageName: String
        get() = "ocr_verification_confirm"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The assem is passed as a factory lambda, so a new instance is built whenever the base
        // fragment invokes it.
        registerAssems(arrayOf({ OCRScannedAssem() }))
    }

    override val layoutId: Int
        get() = R.layout.ih5

    override fun loadVerifyData() {
        vm.loadVerifyData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses are intercepted here and forwarded to the activity; with no attached
        // activity the press is dropped.
        interceptBackPress {
            activity?.onBackPressed()
        }
    }

    companion object {
        const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjMpHELIOSOyY1MWsjKj19BwYeGiwyJispLQkhKSIhLCEn"
    }
}
