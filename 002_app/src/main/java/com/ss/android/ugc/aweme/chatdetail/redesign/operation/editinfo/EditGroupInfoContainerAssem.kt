package com.ss.android.ugc.aweme.chatdetail.redesign.operation.editinfo

import android.view.View
import android.widget.LinearLayout
import adapters.ViewClickListener
import adapters.ViewModelSelector
import app.ui.AssemVMFactory
import app.ui.ContainerVMArguments
import app.ui.DefaultVMFactories
import app.ui.DefaultVMScope
import app.ui.DispatcherProvider
import app.ui.FeatureFlags
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LoadingDialog
import app.ui.SaveMessageField
import app.ui.SaveProgressField
import app.ui.SaveResultField
import app.ui.SubscribeHelper
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UIContentAssem
import kotlin.jvm.internal.AFwS236S0000000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS578S0100000_13_I1
import online.lihon.tiktok.R

/**
 * 编辑群信息容器Assem
 */
class EditGroupInfoContainerAssem : UIContentAssem() {

    private var cachedLoadingDialog: LoadingDialog? = null

    val featureFlag = FeatureFlags.NO_ANR_LAZY_VIEW

    // 仅在懒加载模式下使用
    private val loadingDialogLazy: LazyValue<*>? =
        if (featureFlag < 0) LazyFactory.create(AwS524S0100000_21_I1(this, 96)) else null

    private val vm: EditGroupInfoViewModel by run {
        val vmClass = EditGroupInfoViewModel::class
        AssemVMFactory.createLazy(
            this,
            AssemVMFactory.defaultKey(this, vmClass),
            DefaultVMScope,
            DefaultVMFactories.DEFAULT,
            ViewModelSelector(vmClass, 49),
            ContainerVMArguments,
            null,
            true
        )
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        SubscribeHelper.subscribe(this, vm, SaveProgressField, DispatcherProvider.main(), AwS578S0100000_13_I1(this, 7), 4)
        SubscribeHelper.subscribe(this, vm, SaveMessageField, DispatcherProvider.main(), AFwS236S0000000_21_I1.`get$arr$`(2), 4)
        SubscribeHelper.subscribe(this, vm, SaveResultField, DispatcherProvider.main(), AwS578S0100000_13_I1(this, 8), 4)

        ViewUtils.setOnClick(
            LJJIZ().findViewById<LinearLayout>(R.id.h18),
            ViewClickListener(view, 8)
        )
    }

    fun loadingDialog(): LoadingDialog {
        if (featureFlag < 0) {
            return loadingDialogLazy!!.value as LoadingDialog
        }
        var dialog = cachedLoadingDialog
        if (dialog == null) {
            dialog = LoadingDialog(LJJIZ().context)
            cachedLoadingDialog = dialog
        }
        return dialog
    }
}
