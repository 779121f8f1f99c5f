/*
 * Sets up the confirm area of the group creation screen from layout cmv. onViewCreated subscribes
 * to the confirm state on the main dispatcher, prepares the hint text view, enables the confirm
 * button and binds its click. It also listens for layout changes of the root view. The style
 * holder then decides whether the extra view appears and which top and bottom margins the button
 * gets.
 */
package com.ss.android.ugc.aweme.publicgroup.assem.groupcreation

import common.ConstraintLayoutParams
import common.ViewUtils
import common.LazyFactory
import common.LazyValue
import app.ui.LazyValue3
import app.ui.NoopComponentMarker
import app.ui.AssemVMFactory
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DispatcherProvider
import app.ui.SubscribeHelper
import app.ui.ActionButton2
import app.ui.ActivityAttachedChecker
import app.ui.ButtonStyleHolder
import common.ConfirmStateSelector
import common.ConfirmVmInitializer
import common.ImageUrlModel2
import common.ReflectionUtils
import app.ui.ViewModelFactory2
import app.ui.click.AbS61S0100000_21_I1
import Y.ACListenerS401S0100000_15_I1
import Y.AObjectS81S0100000_15_I1
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.publicgroup.vm.PublicGroupCreationVM
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1

class GroupCreationConfirmWidgetAssem : UISlotAssem() {
    @JvmField
    val stateHolder: LazyValue3<ButtonStyleHolder> = LazyValue3(checkSupervisorPrepared(), ViewModelFactory2(this, ButtonStyleHolder::class.java, null))
    /**
     * A lazy PublicGroupCreationVM built with ConfirmVmInitializer; onViewCreated reads
     * vmLazy.value directly, with no getter.
     */
    @JvmField
    val vmLazy: AssemVMLazy = ReflectionUtils.getKClass(PublicGroupCreationVM::class.java).let { kClass ->
        LazyFactory.create(this, LazyFactory.defaultKey(this, kClass), NoopComponentMarker.INSTANCE, AssemVMFactory.DEFAULT, AObjectS81S0100000_15_I1(kClass, 324), ConfirmVmInitializer.INSTANCE, null, true)
    }
    @JvmField
    val hintTextLazy: LazyValue<View> = ImageUrlModel2.createLazy(AwS518S0100000_15_I1(this, 890))
    @JvmField
    val confirmButtonLazy: LazyValue<View> = ImageUrlModel2.createLazy(AwS518S0100000_15_I1(this, 891))
    @JvmField
    val extraViewLazy: LazyValue<View> = ImageUrlModel2.createLazy(AwS518S0100000_15_I1(this, 892))

    public override fun getLayoutId(): Int = online.lihon.tiktok.R.layout.cmv

    public override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        SubscribeHelper.subscribe(this, vmLazy.value, ConfirmStateSelector.INSTANCE, DispatcherProvider.main(), AwS580S0100000_15_I1(this, 224), 4)
        // When it has text, the view gets link movement so that spans can be tapped, plus a zero
        // highlight color; with no text it is hidden.
        val textView = hintTextLazy.value as AppCompatTextView
        textView.setText("")
        if (textView.getText().length == 0) {
            ActivityAttachedChecker.hide(textView)
        } else {
            textView.setMovementMethod(LinkMovementMethod.getInstance())
            textView.setHighlightColor(0)
            ActivityAttachedChecker.show(textView)
        }
        (confirmButtonLazy.value as ActionButton2).setEnabled(true)
        ViewUtils.bindClickListener(AbS61S0100000_21_I1(this, 42), confirmButtonLazy.value as View)
        getRootView().addOnLayoutChangeListener(ACListenerS401S0100000_15_I1(this, 1))
        val buttonStyle = (stateHolder.value as ButtonStyleHolder).shareContext.styleColors
        // The extra view is only ever shown here, so when showConfirmExtra is false it keeps its
        // inflated visibility.
        if (buttonStyle.showConfirmExtra) {
            ActivityAttachedChecker.show(extraViewLazy.value as View)
        }
        // Both margins are given in dp and are converted to rounded pixels below.
        val topMargin = buttonStyle.confirmTopMargin
        val bottomMargin = buttonStyle.confirmBottomMargin
        val layoutParams = (confirmButtonLazy.value as View).getLayoutParams()
        // Margins apply only when the params are ConstraintLayoutParams that are also
        // MarginLayoutParams; any other params leave the button's margins as inflated. The changed
        // params are then passed back through ViewUtils.applyLayoutParams.
        if (layoutParams is ConstraintLayoutParams) {
            val params = layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                params.topMargin = DimenUtils.roundToPx(DpConverter.dpToPx(topMargin))
                params.bottomMargin = DimenUtils.roundToPx(DpConverter.dpToPx(bottomMargin))
                ViewUtils.applyLayoutParams(confirmButtonLazy.value as ActionButton2, params)
            }
        }
    }
}
