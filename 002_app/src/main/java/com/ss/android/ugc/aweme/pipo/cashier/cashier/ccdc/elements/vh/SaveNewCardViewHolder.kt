/*
 * Shows the optional save-card row of the add-card form. The row hides itself when the item's data
 * has no save-card info. Otherwise it pads the row, sets the title, tints the checkbox for TOKO
 * pay methods, mirrors the view model's save-card flag in the checkbox, and wires the info icon to
 * the view model's info handler. Child views are found on first use and cached in nullable fields,
 * so later binds reuse them. A checkbox tap goes through updateChecked, which updates the view and
 * writes the new value into view-model state.
 */
package com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.elements.vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.BindType2
import app.ui.CheckableView2
import app.ui.ColorResolver7
import app.ui.ItemBindable
import app.ui.ListItem2
import app.ui.SaveNewCardItem
import app.ui.ViewPaddingConfig
import app.ui.ViewPaddingHelper
import app.dp
import app.visibilityModule
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.CCDCAddCardViewModel
import online.lihon.tiktok.R

class SaveNewCardViewHolder : PowerCell(), ItemBindable {
    override val containerView: View?
        get() {
            return itemView
        }

    var infoIcon: TuxIconView? = null
    var saveDisplayTextView: TuxTextView? = null

    var checkBoxView: CheckableView2? = null

    /**
     * The first access looks up R.id.drc and caches the result. The !! throws if that view is not
     * in the layout.
     */
    val checkBox: CheckableView2
        get() {
            return checkBoxView ?: containerView?.findViewById<CheckableView2>(R.id.drc).also { checkBoxView = it }!!
        }
    val viewModel by assemViewModel { CCDCAddCardViewModel() }

    override fun onCreateItemView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.e17, parent, false)
    }
    override fun onBindItemView(u: ListItem2) {
        u as SaveNewCardItem
        super.onBindItemView(u)
        // The early return keeps any listeners and title set by an earlier bind on the now hidden
        // view.
        if (u.dataProvider().getRawTextAndIcon()?.securityInfo?.saveCardInfo == null) {
            itemView.visibility = View.GONE
            return
        }
        
        itemView.visibility = View.VISIBLE

        ViewPaddingHelper.applyPadding(itemView, ViewPaddingConfig(0.dp, 16.dp, 16.dp, 48, true))

        // 保存显示文本
        if (saveDisplayTextView == null) {
            saveDisplayTextView = itemView?.findViewById(R.id.tvSaveDisplayText)
        }
        (saveDisplayTextView as TextView).text = u.dataProvider().getRawTextAndIcon()?.securityInfo?.saveCardInfo?.saveCardTitle ?: ""

        // TOKO 时修改 checkBox 选中颜色
        if (viewModel.cashierParams?.getPayMethodType() == BindType2.TOKO) {
            checkBox.setCheckBoxCheckedColor(
                ColorResolver7.resolveColor(
                    R.attr.e6,
                    itemView.context
                )
            )
        }

        // 复选框状态
        checkBox.setChecked(viewModel.isCCDCSaveCardCheck)

        // The toggle is based on the view model's isCCDCSaveCardCheck flag, not on the checkbox's
        // own displayed state.
        checkBox.setOnClickListener { v ->
            updateChecked(!viewModel.isCCDCSaveCardCheck)
        }

        // 初始化信息图标
        if (infoIcon == null) {
            infoIcon = containerView?.findViewById(R.id.km6)
        }

        // The listener captures this bind's item, so the info call uses the current card type,
        // method and name.
        infoIcon!!.setOnClickListener { v ->
            viewModel.handleSaveCardInfoClick(
                context = v.context,
                type = u.cardType,
                method = u.method,
                methodName = u.name,
            )
        }

        if (infoIcon == null) {
            infoIcon = containerView?.findViewById(R.id.km6)
        }
        infoIcon!!.visibilityModule()

        // Track save card view
        viewModel.addressRequest.track("save", null)
    }

    fun updateChecked(isChecked: Boolean) {
        checkBox.setChecked(isChecked)
        // Only isChecked changes in the copied state. All other fields keep their values.
        viewModel.setState { copy(isChecked = isChecked) }
    }
}
