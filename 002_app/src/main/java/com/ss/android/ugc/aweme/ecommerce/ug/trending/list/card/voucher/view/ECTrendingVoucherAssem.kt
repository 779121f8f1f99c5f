/*
 * Shows one voucher card in a reused UI slot. onViewCreated looks up the text, container and
 * button views, gives the container a background with four 10dp corners, and looks up an anchor
 * view in the hosting activity rather than in the card. onBind, also reached through onBindHolder,
 * casts the data to VoucherHolder, shows or hides the description, and wires the action button to
 * the first voucher in the module's list. The button's shown state copies the anchor's visibility
 * at bind time. canBind accepts any data, and onUpdate, onRecycle and unBind do nothing.
 */
package com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.voucher.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ActionButton2
import app.ui.AssemBindable
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FragmentUtils3
import app.ui.GradientDrawableBuilder
import app.ui.LaneParamsReader
import app.ui.SubscribeHelper
import app.ui.ViewClickBinder
import app.ui.ViewHolder2
import app.ui.ViewUtils
import app.ui.VoucherClickListener
import app.ui.VoucherDefaults
import app.ui.VoucherEventKeys
import app.ui.VoucherHolder
import app.ui.VoucherLaneObserver
import app.ui.VoucherViewCallback
import app.ui.assemViewModel
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.vm.TrendingListViewModel
import online.lihon.tiktok.R

class ECTrendingVoucherAssem : ReusedUISlotAssem<ECTrendingVoucherAssem>(),
    AssemBindable {
    /**
     * The view model starts from VoucherDefaults.DEFAULT as its default state.
     */
    private val viewModel by assemViewModel(TrendingListViewModel::class, defaultState = {
        VoucherDefaults.DEFAULT
    })

    private var descView: TuxTextView? = null
    private var bgContainer: ConstraintLayout? = null

    private var voucherData: VoucherHolder? = null
    /**
     * Null when no activity is found or the activity lacks this view, which makes the button's
     * shown flag false.
     */
    private var anchorView: View? = null

    private var titleView: TuxTextView? = null
    private var subtitleView: TuxTextView? = null
    private var actionButton: ActionButton2? = null

    override fun getLayoutId(): Int {
        return R.layout.bv5
    }

    override fun onBind(data: Any) {
        // Throws ClassCastException when the bound data is not a VoucherHolder.
        val voucherHolder = data as VoucherHolder
        voucherData = voucherHolder

        // Empty text hides the view (8 is View.GONE) rather than showing a blank line.
        if (voucherHolder.text.isNotEmpty()) {
            descView?.text = voucherHolder.text
            descView?.let { ViewUtils.setVisibility(0, it) }
        } else {
            descView?.let { ViewUtils.setVisibility(8, it) }
        }

        SubscribeHelper.subscribe(
            this,
            viewModel,
            subscribeKey = VoucherEventKeys.DEFAULT,
        ) {
        }
        // Only the first voucher is used; a null or empty list leaves the button without a new
        // click listener and its shown state as a previous bind set it.
        val voucher = voucherHolder.module.voucher?.voucherList
            ?.firstOrNull()
        voucher?.let {
            // Example: an anchor that is VISIBLE gives true; INVISIBLE, GONE or a null anchor
            // gives false.
            actionButton?.setShown(anchorView?.visibility == View.VISIBLE)

            actionButton?.let { button ->
                ViewUtils.bindClick(
                    button,
                    VoucherClickListener(
                        owner = this,
                        voucher = it,
                        data = voucherHolder,
                    )
                )
            }
        }
    }

    override fun onUpdate(extras: Any?) {
    }

    override fun canBind(data: Any?): Boolean {
        // Returns true even for null, so every item is accepted.
        return true
    }

    override fun onBindHolder(data: ViewHolder2, extras: List<Any?>) {
        // The ViewHolder2 is passed to onBind as it is.
        onBind(data)
    }

    override fun onRecycle() {
    }

    override fun unBind() {
    }

    override fun onViewCreated(view: View) {
        titleView = view.findViewById(R.id.g99)
        subtitleView = view.findViewById(R.id.g9_)
        actionButton = view.findViewById(R.id.zs4)
        descView = view.findViewById(R.id.zsp)
        bgContainer = view.findViewById(R.id.zt1)
        val activity = FragmentUtils3.findActivity(this)

        anchorView = activity?.findViewById(R.id.zsz)
        // The background is built only while a context exists; all four corners use the same
        // rounded 10dp conversion.
        context?.let {
            bgContainer?.background = GradientDrawableBuilder().apply {
                colorAttr = R.attr.amr
                topLeftRadius = DimenUtils.round(DpConverter.dpToPx(10)).toFloat()
                topRightRadius = DimenUtils.round(DpConverter.dpToPx(10)).toFloat()
                bottomLeftRadius = DimenUtils.round(DpConverter.dpToPx(10)).toFloat()
                bottomRightRadius = DimenUtils.round(DpConverter.dpToPx(10)).toFloat()
            }.build(it)
        }

        ViewClickBinder.bind(view, VoucherViewCallback(this@ECTrendingVoucherAssem))
        LaneParamsReader.observe(getSlotOwner(), VoucherLaneObserver(this))
    }
}
