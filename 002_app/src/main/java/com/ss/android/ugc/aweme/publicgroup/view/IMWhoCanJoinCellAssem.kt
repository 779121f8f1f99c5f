/*
 * A reusable list cell for one "who can join" option of a group: onBind casts the bound data to
 * IMWhoCanJoinModel and shows its collection name, plus the selected criterion's description when
 * the collection has several criteria. It also shows an expand control when there is more than one
 * setting, sets an icon obtained from FoundationFeature, and mirrors the model's checked flag. The
 * checkbox does not take clicks itself; taps are handled by the listener set on the cell root in
 * onViewCreated, and IMWhoCanJoinVM is created lazily on first access.
 */
package com.ss.android.ugc.aweme.publicgroup.view

import app.ui.click.GroupChatClickListener
import android.view.View
import android.widget.TextView
import app.ui.AssemBindable
import app.ui.AssemLazyConfig
import app.ui.AssemViewModelFactory
import app.ui.AttrResolver
import app.ui.CheckableView3
import app.ui.IMWhoCanJoinModel
import app.ui.IMWhoCanJoinVmConfig
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.NoopComponentMarker
import app.ui.StringResolver3
import app.ui.TuxIconParams
import app.ui.ViewHolder2
import app.ui.ViewModelLazyFactory
import app.ui.ViewUtils
import app.ui.ViewVisibility3
import callbacks.CellClickListener
import callbacks.ViewModelArgs
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.saas.host.api.feature.foundation.FoundationFeature
import com.ss.android.ugc.aweme.publicgroup.data.GroupAccessCriteriaCollection
import com.ss.android.ugc.aweme.publicgroup.vm.IMWhoCanJoinVM
import kotlin.jvm.internal.AwS524S0100000_21_I1
import online.lihon.tiktok.R

class IMWhoCanJoinCellAssem : ReusedUISlotAssem<IMWhoCanJoinCellAssem>(),
        AssemBindable {

    val vm: IMWhoCanJoinVM by run {
        val viewModelClass = IMWhoCanJoinVM::class
        ViewModelLazyFactory.create(
            this,
            AssemViewModelFactory.createFactory(this, viewModelClass),
            NoopComponentMarker,
            AssemLazyConfig.defaultBuilder,
            ViewModelArgs(viewModelClass, 416),
            null,
            IMWhoCanJoinVmConfig
        )
    }

    private val titleView: LazyValue<TextView> =
        LazyFactory.create(AwS524S0100000_21_I1(this, 652))
    private val expandView: LazyValue<View> =
        LazyFactory.create(AwS524S0100000_21_I1(this, 649))
    private val checkBox: LazyValue<CheckableView3> =
        LazyFactory.create(AwS524S0100000_21_I1(this, 651))
    private val iconView: LazyValue<TuxIconView> =
        LazyFactory.create(AwS524S0100000_21_I1(this, 650))

    override fun Qh() {
    }

    override fun Yc(t: Any) {
    }

    override fun bb(t: Any): Boolean {
        return true
    }

    /**
     * Passes the holder straight to onBind, which casts it to IMWhoCanJoinModel.
     */
    override fun dh(holder: ViewHolder2, items: List<*>) {
        onBind(holder)
    }

    override fun dr(): Int {
        return online.lihon.tiktok.R.layout.cmd
    }

    override fun onBind(data: Any) {
        val iMWhoCanJoinModel = data
        val whoCanJoinModel = iMWhoCanJoinModel as IMWhoCanJoinModel
        // Reading vm forces the lazy view model to be created; the value is not used by this
        // statement.
        vm
        val accessCriteria: GroupAccessCriteriaCollection = whoCanJoinModel.collection
        // A selected criterion is used only when the collection reports multiple criteria;
        // otherwise the description is empty and the title is the bare name.
        val selectedAccessCriteria = if (accessCriteria.hasMultipleAccessCriteria) accessCriteria.selectedAccessCriteria else null
        val description = selectedAccessCriteria?.description ?: ""
        // For example, name "Anyone" with description "Followers" shows "Anyone · Followers".
        titleView.value.text = if (description.length > 0) {
            "${whoCanJoinModel.collection.name} \u00b7 $description"
        } else {
            whoCanJoinModel.collection.name
        }
        vm
        // With zero or one setting there is nothing to choose between, so the expand view is
        // hidden and gets no click listener.
        if (whoCanJoinModel.collection.accessCriteriaSetting.size > 1) {
            val expandView = expandView.value
            ViewUtils.bindClickListener(GroupChatClickListener(this, whoCanJoinModel, 16), expandView)
            ViewVisibility3.show(expandView)
        } else {
            ViewVisibility3.hide(expandView.value)
        }
        val feature = FoundationFeature.getInstance()
        val featureIcon = feature?.getIcon(LJJIZ().context, whoCanJoinModel.collection.accessCriteriaIcon)
        val iconView = iconView.value
        val tuxIconParams = TuxIconParams()
        // If FoundationFeature has no instance or returns no icon, resId is 0 and the color comes
        // from attribute a2a, resolved with StringResolver3.context instead of the cell's context.
        tuxIconParams.resId = featureIcon?.resId ?: 0
        var color = featureIcon?.color
        if (color == null) {
            color = AttrResolver.resolveColor(R.attr.a2a, StringResolver3.context)
        }
        tuxIconParams.color = color
        iconView.setTuxIcon(tuxIconParams)
        // With its own clicks turned off, the checkbox only reflects model.checked, and taps go to
        // the cell-level listener.
        checkBox.value.isClickable = false
        checkBox.value.isChecked = whoCanJoinModel.checked
    }

    override fun onViewCreated(view: View) {
        // Binds CellClickListener to the view returned by LJJIZ() once per created view.
        ViewUtils.bindClickListener(CellClickListener(this, 44), LJJIZ())
    }

    override fun unBind() {
    }
}
