package com.ss.android.ugc.aweme.chatdetail.redesign.operation.editinfo

import android.view.View
import app.ui.AssemParamsProvider
import app.ui.DescErrorField
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EditGroupParams
import app.ui.LazyValue3
import app.ui.SubscribeHelper
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS117S1100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import online.lihon.tiktok.R

/**
 * 编辑群简介子Assem
 */
class EditGroupInfoEditDescAssem : BaseEditGroupInfoAssem() {

    private val minHeight: Int = DimenUtils.toPx(DpConverter.dp(74))

    private val stateProvider: LazyValue3<EditGroupParams> =
        LazyValue3(checkSupervisorPrepared(), AssemParamsProvider(this, EditGroupParams::class.java, null))

    override fun getEditViewId(): Int = R.id.h2v
    override fun getDescriptionResId(): Int = 2131831979
    override fun getHintResId(): Int = 2131831960
    override fun getMaxLength(): Int = 100
    override fun getCounterViewId(): Int? = R.id.h2u
    override fun getMinHeight(): Int = minHeight

    override fun getInitialText(): String {
        return getViewModel().getState_2().description
    }

    override fun onTextChanged(text: String) {
        val model = getViewModel()
        model.setState(AwS117S1100000_21_I1(model, text, 21))

        if (stateProvider.value?.enabled == true) {
            getViewModel().setState(AFwS187S0000000_21_I1.`get$arr$`(365))
        }
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        if (stateProvider.value?.enabled == true) {
            SubscribeHelper.subscribe(this, getViewModel(), DescErrorField, null, AwS586S0100000_21_I1(this, 41), 6)
        }
    }
}
