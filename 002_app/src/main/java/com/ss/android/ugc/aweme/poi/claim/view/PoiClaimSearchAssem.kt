package com.ss.android.ugc.aweme.poi.claim.view

import app.ui.Ability2
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemVMFactory
import app.ui.EditTextView
import app.ui.EditorActionListener
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.NewListFactory
import app.ui.Reflection
import app.ui.SearchTextWatcher
import app.ui.StringBuilderUtils
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils
import app.ui.click.CapturedAction
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.poi.claim.vm.PoiClaimPoiListViewModel
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import listeners.TouchListener
import online.lihon.tiktok.R

/**
 * 搜索栏 Assembly
 */
class PoiClaimSearchAssem : UIContentAssem(), IPoiClaimSearchAssemAbility, app.ui.AbilityProvider {

    @JvmField
    var selectRootAssem: IPoiClaimSelectRootAssemAbility? = null

    @JvmField
    val pageType: Int = FeatureFlags52.LAZY_SAAS_POI_CLAIM_SEARCH

    @JvmField
    val viewModelDelegate = run {
        val keyFactory = AFwS147S0000000_25_I1.`get$arr$`(103)
        val viewModelClass = Reflection.classOf(PoiClaimPoiListViewModel::class.java)
        val argumentsAcceptor = AFwS194S0000000_25_I1.`get$arr$`(151)
        val hostProvider = AwS528S0100000_25_I1(this, 230)
        val ownerProvider = ViewModelOwnerProvider(this, true, true)
        val config = AssemConfig(this)
        ViewModelLazy2(
            viewModelClass,
            keyFactory,
            NewListFactory(),
            AssemArgsProvider.from(this),
            AssemVMFactory.from(this),
            argumentsAcceptor,
            hostProvider,
            ownerProvider,
            config
        )
    }

    // Only created when the ability is resolved lazily
    @JvmField
    val listAbilityLazy: LazyValue<*>? = if (pageType < 0) {
        LazyFactory.create(AwS528S0100000_25_I1(this, 228))
    } else null

    @JvmField
    val selectRootLazy: LazyValue<*>? = if (pageType < 0) {
        LazyFactory.create(AwS528S0100000_25_I1(this, 229))
    } else null

    @JvmField
    var listAssem: IPoiClaimListAssemAbility? = null

    @JvmField
    var container: FrameLayout? = null
    @JvmField
    var searchInput: EditTextView? = null

    @JvmField
    var keyword: String = ""

    @JvmField
    val textWatcher = SearchTextWatcher(this)
    @JvmField
    val editorActionListener = EditorActionListener(this)
    @JvmField
    val touchListener = TouchListener(this, 0)

    override fun provideAbility(key: String): Ability2? {
        if (key.hashCode() != -2076409675) return null
        return this
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun onViewCreated(view: View) {
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("PoiClaimSearchAssem onViewCreated hashCode=").append(this.hashCode())
        )
        container = view.findViewById(R.id.rtt)
        searchInput = view.findViewById(R.id.rub)

        container?.let { ViewUtils.setClickListener(CapturedAction(this, 43, 42), it) }
        searchInput?.let {
            it.addTextChangedListener(textWatcher)
            it.setOnEditorActionListener(editorActionListener)
            it.setOnTouchListener(touchListener)
        }
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        searchInput?.let {
            it.removeTextChangedListener(textWatcher)
            it.setOnEditorActionListener(null)
            it.setOnTouchListener(null)
        }
    }

    override fun hideKeyboard() {
        searchInput?.let { KeyboardUtils.hideKeyboard(it) }
    }

    override fun resetSearch() {
        searchInput?.let {
            it.setText("")
            it.requestFocus()
            it.isCursorVisible = true
            it.setSelection(0)
        }
        container?.let { ViewUtils.setViewVisibility(View.GONE, it) }
    }

    fun getListAbility(): IPoiClaimListAssemAbility? {
        if (pageType < 0) return listAbilityLazy?.value as IPoiClaimListAssemAbility?
        if (listAssem == null) listAssem = AbilityLocator.get(AbilityLocator.getHost(this), IPoiClaimListAssemAbility::class.java, null)
        return listAssem
    }

    fun dispatchSearch(keyword: String, pageSwitch: Boolean) {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        getListAbility()?.updateKeyword(keyword)
        getListAbility()?.search(keyword, pageSwitch)
    }
}
