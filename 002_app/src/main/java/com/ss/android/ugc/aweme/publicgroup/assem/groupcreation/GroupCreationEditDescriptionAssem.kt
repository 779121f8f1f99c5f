/*
 * Specializes the base edit assem for the group description. It supplies the te_ input layout, the
 * te8 hint view, layout cmy, a hint string and a length limit of 100. It adds a description-state
 * subscription after the base one and may hide te9. On each text change it writes the text into
 * the view model state and then refreshes the background.
 */
package com.ss.android.ugc.aweme.publicgroup.assem.groupcreation

import app.ui.LazyValue3
import app.ui.ViewModelFactory
import app.ui.SubscribeHelper
import app.ui.DispatcherProvider
import app.ui.ViewVisibility3
import app.ui.ButtonStyleHolder
import common.DescriptionStateSelector
import android.view.View
import kotlin.jvm.internal.AwS39S1000000_15_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1

class GroupCreationEditDescriptionAssem : BaseGroupCreationEditAssem() {
    @JvmField
    val inputLayoutResId: Int = online.lihon.tiktok.R.id.te_
    @JvmField
    val hintTextRes: Int = 2131832038
    /**
     * Used by the base onViewCreated for both the length filter and the over-limit message.
     */
    @JvmField
    val maxTextLength: Int = 100
    @JvmField
    val hintViewResId: Int = online.lihon.tiktok.R.id.te8

    public override fun getHintRes(): Int = hintTextRes

    public override fun getMaxLength(): Int = maxTextLength

    public override fun getLayoutId(): Int = online.lihon.tiktok.R.layout.cmy

    public override fun getInputLayoutId(): Int = inputLayoutResId

    public override fun getHintViewId(): Int? = hintViewResId

    /**
     * A second holder, separate from the base stateHolder; only the te9 check reads it.
     */
    @JvmField
    val stateHolderDescription: LazyValue3<ButtonStyleHolder> = LazyValue3(checkSupervisorPrepared(), ViewModelFactory(this, ButtonStyleHolder::class.java, null))

    public override fun observeState() {
        super.observeState()
        SubscribeHelper.subscribe(this, getVm(), DescriptionStateSelector.INSTANCE, DispatcherProvider.main(), AwS580S0100000_15_I1(this, 125), 4)
    }

    public override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val value = stateHolderDescription.value as ButtonStyleHolder?
        if (value?.shareContext?.styleColors?.showExtraInfo == false) {
            ViewVisibility3.hide(view.findViewById(online.lihon.tiktok.R.id.te9))
        }
    }

    public override fun onTextChanged(text: String) {
        getVm().setState(AwS39S1000000_15_I1(text, 0))
        updateBackground()
    }
}
