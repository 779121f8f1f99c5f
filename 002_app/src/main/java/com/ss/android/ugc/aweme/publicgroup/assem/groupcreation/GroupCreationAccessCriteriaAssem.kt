/*
 * Builds the access-criteria row of the group creation screen from layout cmx. Once the view
 * exists, it may hide the tdx view based on the style holder and subscribes to two
 * PublicGroupCreationVM selectors. It then tints the criteria view's background with the style
 * color and binds its click listener. The criteria view and the view model are both lazy and are
 * resolved on first use.
 */
package com.ss.android.ugc.aweme.publicgroup.assem.groupcreation

import common.ViewUtils
import common.LazyFactory
import common.LazyValue
import app.ui.LazyValue3
import app.ui.NoopComponentMarker
import app.ui.AssemVMFactory
import app.ui.DispatcherProvider
import app.ui.SubscribeHelper
import app.ui.ViewVisibility3
import app.ui.ChatViewUtils
import app.ui.ButtonStyleHolder
import common.CriteriaStateSelector
import common.CriteriaUiStateSelector
import common.CriteriaVmInitializer
import common.ImageUrlModel2
import common.ReflectionUtils
import app.ui.ViewModelFactory
import app.ui.click.AbS61S0100000_21_I1
import Y.AObjectS81S0100000_15_I1
import android.view.View
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.publicgroup.vm.PublicGroupCreationVM
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1

class GroupCreationAccessCriteriaAssem : UISlotAssem() {
    /**
     * Built the same way as in the edit assems, but with CriteriaVmInitializer.
     */
    @JvmField
    val vmLazy: AssemVMLazy = ReflectionUtils.getKClass(PublicGroupCreationVM::class.java).let { kClass ->
        LazyFactory.create(this, LazyFactory.defaultKey(this, kClass), NoopComponentMarker.INSTANCE, AssemVMFactory.DEFAULT, AObjectS81S0100000_15_I1(kClass, 323), CriteriaVmInitializer.INSTANCE, null, true)
    }
    @JvmField
    val stateHolder: LazyValue3<ButtonStyleHolder> = LazyValue3(checkSupervisorPrepared(), ViewModelFactory(this, ButtonStyleHolder::class.java, null))
    @JvmField
    val criteriaViewLazy: LazyValue<View> = ImageUrlModel2.createLazy(AwS518S0100000_15_I1(this, 888))
    @JvmField
    val auxViewLazy: LazyValue<View> = ImageUrlModel2.createLazy(AwS518S0100000_15_I1(this, 889))
    @JvmField
    val extraViewLazy: LazyValue<View> = ImageUrlModel2.createLazy(AwS518S0100000_15_I1(this, 887))

    public fun getCriteriaView(): View {
        return criteriaViewLazy.value as View
    }

    public fun getVm(): PublicGroupCreationVM {
        return vmLazy.value as PublicGroupCreationVM
    }

    public override fun getLayoutId(): Int = online.lihon.tiktok.R.layout.cmx

    public override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val value = stateHolder.value as ButtonStyleHolder?
        if (value?.shareContext?.styleColors?.showExtraInfo == false) {
            ViewVisibility3.hide(view.findViewById(online.lihon.tiktok.R.id.tdx))
        }
        // This criteria-state subscription names no dispatcher, unlike the UI-state one below,
        // which uses the main dispatcher.
        SubscribeHelper.subscribe(this, getVm(), CriteriaStateSelector.INSTANCE, null, AwS580S0100000_15_I1(this, 221), 6)
        SubscribeHelper.subscribe(this, getVm(), CriteriaUiStateSelector.INSTANCE, DispatcherProvider.main(), AwS580S0100000_15_I1(this, 223), 4)
        val criteriaView = getCriteriaView()
        val context = getCriteriaView().getContext()
        // The holder is read again here; a null anywhere in the chain gives a null tint color.
        val value2 = stateHolder.value as ButtonStyleHolder?
        criteriaView.setBackground(ChatViewUtils.createTintedDrawable(context, (value2?.shareContext?.styleColors?.backgroundColor)))
        ViewUtils.bindClickListener(AbS61S0100000_21_I1(this, 41), getCriteriaView())
    }
}
