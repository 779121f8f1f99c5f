/*
 * Shows a floating suggestion bubble in a UI slot, driven by the fragment and speech view models.
 * On view creation it looks up the text, icon, image and emoji views and subscribes to two
 * fragment view model properties together. A single lambda holding those views handles the
 * updates. It also sets a 16dp right-arrow icon, makes the whole root clickable, and observes the
 * fragment view model and the speech view model's talking event. The context ability is resolved
 * in one of two ways chosen by sugFlag.
 */
package com.ss.android.ugc.aweme.tako.botpage.actionbar

import android.view.View
import app.ui.AbilityLocator
import app.ui.AssemVMFactory
import app.ui.DefaultVMScope
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.FeatureFlags52
import app.ui.FloatingChangeEventAltProperty
import app.ui.FloatingFragmentInit
import app.ui.FloatingSpeechInit
import app.ui.FloatingSugVisibilityProperty
import app.ui.IsTalkingEventProperty
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.SubscribeHelper
import app.ui.SugBubbleItem
import app.ui.TuxIconParams
import app.ui.VMStoreProviders
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.botpage.bottombox.vm.TakoSpeechViewModel
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.vm.TakoFragmentViewModel
import kotlin.jvm.internal.AwS168S0400000_33_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1
import kotlin.jvm.internal.AwS598S0100000_33_I1
import app.callbacks.ViewClickListener
import app.callbacks.ViewModelKeyLambda
import online.lihon.tiktok.R

class TakoFloatingSugAssem : UISlotAssem() {

    @JvmField
    val fragmentViewModelLazy: AssemVMLazy

    /**
     * Non-null only when sugFlag is negative.
     */
    @JvmField
    val lazyContextAbility: LazyValue<*>?

    @JvmField
    var contextAbility: ITakoContextAbility? = null

    @JvmField
    val speechViewModelLazy: AssemVMLazy

    @JvmField
    var sugHelper: SugBubbleItem? = null

    /**
     * Read once at construction, so the ability lookup path is fixed for this instance's lifetime.
     */
    @JvmField
    val sugFlag: Int = FeatureFlags52.floatingSugVariant

    init {
        val scope = DefaultVMScope.INSTANCE
        val fragmentClass = TakoFragmentViewModel::class
        val storeProvider = VMStoreProviders.DEFAULT
        val fragmentKey = ViewModelKeyLambda(fragmentClass, 115)
        val fragmentInit = FloatingFragmentInit.INSTANCE
        this.fragmentViewModelLazy = AssemVMFactory.create(this, AssemVMFactory.defaultKey(this, fragmentClass), scope, storeProvider, fragmentKey, fragmentInit, null, true)
        this.lazyContextAbility = if (this.sugFlag < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 390)) else null
        val speechClass = TakoSpeechViewModel::class
        val speechKey = ViewModelKeyLambda(speechClass, 116)
        val speechInit = FloatingSpeechInit.INSTANCE
        this.speechViewModelLazy = AssemVMFactory.create(this, AssemVMFactory.defaultKey(this, speechClass), scope, storeProvider, speechKey, speechInit, null, true)
    }

    /**
     * Example: with sugFlag -1 the lazy value is returned; with sugFlag 0 the first call looks the
     * ability up and caches it, but a null result is not cached, so later calls look again.
     */
    fun getContextAbility(): ITakoContextAbility? {
        if (this.sugFlag < 0) {
            // The lazy holder is non-null here because it was created under the same sugFlag < 0
            // test.
            return lazyContextAbility!!.value as ITakoContextAbility?
        }
        var cached = this.contextAbility
        if (cached == null) {
            cached = AbilityLocator.find(AbilityLocator.contextOf(this), ITakoContextAbility::class.java, null)
            contextAbility = cached
        }
        return cached
    }

    override fun getLayoutId(): Int {
        return R.layout.frk
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val text = view.findViewById<TuxTextView>(R.id.tv_floating_sug)
        val btn = view.findViewById<TuxIconView>(R.id.kds)
        val img = view.findViewById<SmartImageView>(R.id.m5i)
        val text2 = view.findViewById<TuxTextView>(R.id.tv_floating_sug_emoji)
        val fragmentViewModel: AssemViewModel = fragmentViewModelLazy.value
        val visibilityProperty = FloatingSugVisibilityProperty.INSTANCE
        val changeEventProperty = FloatingChangeEventAltProperty.INSTANCE
        val onSugUpdate = AwS168S0400000_33_I1(this, text2, img, text, 1)
        // Both properties feed one callback, and the dispatcher scope is chosen from whether the
        // view model is used in a reused scene.
        selectSubscribe(fragmentViewModel, visibilityProperty, changeEventProperty, DispatcherProvider.scopeFor(fragmentViewModel.usedInReusedScene), null, onSugUpdate)
        val iconParams = TuxIconParams()
        val iconSizeDp = 16
        // 16dp is converted to pixels for both width and height.
        iconParams.width = DimenUtils.toSize(DpConverter.dpToPx(iconSizeDp))
        iconParams.height = DimenUtils.toSize(DpConverter.dpToPx(iconSizeDp))
        iconParams.iconRes = R.raw.icon_arrow_right_ltr
        iconParams.tintAttr = R.attr.d7
        btn.setTuxIcon(iconParams)
        // The click listener is bound to the whole root view, not only the arrow icon.
        ViewUtils.bindClickListener(ViewClickListener(this, view, 49), view)
        // The cast matches the class the lazy was declared with in init.
        val fragmentViewModel2 = fragmentViewModelLazy.value as TakoFragmentViewModel
        fragmentViewModel2.observeChecked(AwS567S0100000_33_I1(this, 715))
        SubscribeHelper.subscribe(this, speechViewModelLazy.value, IsTalkingEventProperty.INSTANCE, null, AwS598S0100000_33_I1(this, 201), 6)
    }
}
