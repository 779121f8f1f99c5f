package com.ss.android.ugc.aweme.chatdetail.redesign.operation.editinfo

import android.view.View
import app.ui.NameErrorField
import app.ui.SubscribeHelper
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS117S1100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import online.lihon.tiktok.R

/**
 * 编辑群名称子Assem
 */
class EditGroupInfoEditNameAssem : BaseEditGroupInfoAssem() {

    override fun getEditViewId(): Int = R.id.h3z
    override fun getDescriptionResId(): Int = 2131831980
    override fun getHintResId(): Int = 2131831940
    override fun getMaxLength(): Int = 30
    override fun getCounterViewId(): Int? = R.id.h46

    override fun getInitialText(): String {
        return getViewModel().validName
    }

    override fun onTextChanged(text: String) {
        val model = getViewModel()
        model.setState(AwS117S1100000_21_I1(model, text, 22))
        getViewModel().setState(AFwS187S0000000_21_I1.`get$arr$`(366))
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        SubscribeHelper.subscribe(this, getViewModel(), NameErrorField, null, AwS586S0100000_21_I1(this, 42), 6)
    }
}
