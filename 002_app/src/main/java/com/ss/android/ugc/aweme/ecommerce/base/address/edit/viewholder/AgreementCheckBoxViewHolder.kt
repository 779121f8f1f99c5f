package com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder

import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import common.AgreementCheckListener
import app.ui.AnimationEffectTypeA
import app.ui.CheckableView2
import app.ui.CheckedChangeListener2
import common.ClassRefs
import app.ui.InputItemState
import common.LazyFactory
import common.LazyValue
import app.ui.ViewBinder6
import app.ui.ViewInflater4
import common.ViewUtils
import kotlin.jvm.internal.AFwS203S0000000_30_I1
import kotlin.jvm.internal.AwS252S0300000_30_I1
import online.lihon.tiktok.R

class AgreementCheckBoxViewHolder(group: ViewGroup) : BaseViewHolder(
    ViewInflater4.inflate(group.context, R.layout.aid, group)) {
    
    var checkBox: CheckableView2? = null
    var isFirstBind = true
    val viewModelLazy6: LazyValue

    init {
        val viewModelClass = ClassRefs.of(AddressEditViewModel::class.java)
        viewModelLazy6 = LazyFactory.create(AwS252S0300000_30_I1(this, viewModelClass, viewModelClass, 11))
    }
    
    override fun onBind(item: InputItemState) {
        super.onBind(item)
        
        itemView.findViewById<TextView>(R.id.dz1)?.let { textView ->
            textView.text = item.fieldInfo.title
        }
        
        val checkBoxView = itemView.findViewById<CheckableView2>(R.id.tv_check_box)
        checkBox = checkBoxView
        
        checkBoxView?.let { box ->
            (item.value as? String)?.let { value ->
                box.isChecked = value == "1"
            }
            
            ViewUtils.setCheckListener(box, AgreementCheckListener(box, item, this))
        }
        
        if (isFirstBind) {
            (viewModelLazy6.value as AddressEditViewModel).agreementShown = true
            ViewBinder6.bind(
                itemView, 
                AnimationEffectTypeA(), 
                AFwS203S0000000_30_I1.`get$arr$`(148)
            )
            isFirstBind = false
        }
        
        if (!item.editable) {
            checkBox?.let { box ->
                ViewUtils.setCheckListener(box, CheckedChangeListener2(box, 9))
            }
        }
    }
    
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }
}
