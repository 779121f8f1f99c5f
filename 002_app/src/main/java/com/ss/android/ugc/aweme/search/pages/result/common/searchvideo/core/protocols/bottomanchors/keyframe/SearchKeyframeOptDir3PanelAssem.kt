package com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors.keyframe

import shared.AbilityLocator
import shared.AssemBindable
import app.ui.AssemVMFactory
import app.ui.ClickHandlerEntry
import shared.CoroutineLauncher
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import app.ui.FeatureFlags52
import app.ui.KeyframeAdapter
import app.ui.KeyframeItem2
import shared.PanelLaunchBlock
import shared.PanelStateProperty
import shared.PanelViewModelInit
import app.ui.SubscribeHelper
import app.ui.ViewAlphaUtils
import app.ui.ViewHolder2
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelScope
import shared.ViewUtils

import Y.ACListenerS140S0100000_13_I1

import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.ISearchVideoHolderAbility
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.videwmodel.SearchVideoKeyFrameViewModel

import kotlin.jvm.internal.AFwS134S0000000_14_I1
import kotlin.jvm.internal.AwS440S0200000_13_I1
import kotlin.jvm.internal.AwS517S0100000_14_I1
import kotlin.jvm.internal.AwS579S0100000_14_I1
import kotlin.jvm.internal.AwS608S0100000_13_I1

import online.lihon.tiktok.R

class SearchKeyframeOptDir3PanelAssem : ReusedUISlotAssem<SearchKeyframeOptDir3PanelAssem>(), AssemBindable {
    @JvmField
    val featureFlag: Int = FeatureFlags52.VALUE

    val keyFrameVM: SearchVideoKeyFrameViewModel by ViewModelLazyFactory.create(
        this,
        AssemVMFactory.ownerOf(this, SearchVideoKeyFrameViewModel::class),
        ViewModelScope.DEFAULT,
        DslBuilderHolder.DEFAULT,
        AFwS134S0000000_14_I1.`get$arr$`(130),
        null,
        PanelViewModelInit.INSTANCE
    )

    @JvmField
    val adapter = KeyframeAdapter()

    @JvmField
    val lazyAbility: Lazy<Any?>? = if (featureFlag < 0) lazy(AwS517S0100000_14_I1(this, 98)) else null

    @JvmField
    var items: List<KeyframeItem2> = emptyList()

    @JvmField
    var holderAbility: ISearchVideoHolderAbility? = null

    @JvmField
    var rootView: View? = null

    @JvmField
    var dividerView: View? = null

    @JvmField
    var recyclerView: RecyclerView? = null

    @JvmField
    var headerView: View? = null

    @JvmField
    var viewAllText: TuxTextView? = null

    // A negative flag resolves the ability lazily; otherwise it is looked up once and cached.
    fun findHolderAbility(): ISearchVideoHolderAbility? {
        if (featureFlag < 0) {
            return lazyAbility!!.value as ISearchVideoHolderAbility?
        }
        var ability = holderAbility
        if (ability == null) {
            val host = AbilityLocator.hostOf(this)
            ability = AbilityLocator.findAbility(host, ISearchVideoHolderAbility::class.java, null)
            holderAbility = ability
        }
        return ability
    }

    fun updateViewAllText(count: Int) {
        val textView = viewAllText ?: return
        val baseText = textView.context.getString(2131860603)
        textView.text = "$baseText ($count)"
    }

    override fun dr() = R.layout.d4r

    override fun onViewCreated(view: View) {
        rootView = view
        dividerView = view.findViewById(R.id.n2d)
        recyclerView = view.findViewById(R.id.uzj)
        headerView = view.findViewById(R.id.d3n)
        viewAllText = view.findViewById(R.id.tv_view_all)

        recyclerView?.let { rv ->
            adapter.itemCallback = AwS608S0100000_13_I1(this, 2)
            rv.layoutManager = object : LinearLayoutManager(rv.context) {
                override fun canScrollVertically(): Boolean = false
            }
            rv.adapter = adapter
            rv.isNestedScrollingEnabled = false
        }

        CoroutineLauncher.launch(lifecycleScope, null, null, PanelLaunchBlock(view, this, null), 3)
        val header = view.findViewById<View>(R.id.d3n)
        val divider = view.findViewById<View>(R.id.n2d)
        ViewAlphaUtils.setDimension(header, DpConverter.dp(200))
        findHolderAbility()?.addClickHandler(header, ClickHandlerEntry(2, null, AwS440S0200000_13_I1(header, this, 5)))
        ViewUtils.bindClickListener(ACListenerS140S0100000_13_I1(this, 15), divider)

        SubscribeHelper.selectSubscribe(this, keyFrameVM, PanelStateProperty.INSTANCE, null, AwS579S0100000_14_I1(view, 22), 6)
    }

    override fun onBind(data: Any?) {
    }

    override fun Qh() {
    }

    override fun dh(holder: ViewHolder2, data: MutableList<Any>) {
    }

    override fun Yc(data: Any?) {
    }

    override fun bb(data: Any?): Boolean {
        return true
    }

    override fun unBind() {
    }
}
