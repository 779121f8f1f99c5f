package com.ss.android.ugc.profile.business.ur.school.findschoolfriends

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import app.ui.AssemVMFactory
import app.ui.AssemVMLazies
import app.ui.AttrResolver
import app.ui.CampusVMArgs
import app.ui.CampusViewHolder
import app.ui.ClearableInput
import app.ui.DefaultVMScope
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DrawableBuilder
import app.ui.EditTextUtils
import app.ui.EditTextView
import app.ui.EmptyReason
import app.ui.EncodedText
import app.ui.EndActionStyle
import app.ui.FeatureFlags52
import app.ui.FragmentFinder
import app.ui.HostVMScope
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListenerRegistry
import app.ui.PowerListView
import app.ui.SchoolUserItemDecoration
import app.ui.SearchJob
import app.ui.SearchLayoutListener
import app.ui.SearchResultSelector
import app.ui.SearchVMArgs
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.SubscribeHelper
import app.ui.Subscription
import app.ui.SwitchingTextWatcher
import app.ui.TextEndAction
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolusers.SchoolUserItemCell
import com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusFlowViewModel
import com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusPageAssem
import kotlin.jvm.internal.AFwS134S0000000_14_I1
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1
import kotlinx.coroutines.JobSupport
import online.lihon.tiktok.R
import Y.ACListenerS142S0100000_15_I1
import Y.AObjectS78S0100000_12_I1
import Y.ARunnableS66S0200000_15_I1
import Y.AsS30S0100000_15_I1

class SearchSchoolMembersAssem: CampusPageAssem(CampusViewHolder.SEARCH_SCHOOL_FRIENDS) {

    // A negative mode makes the sizes below come from shared lazies instead of the local caches.
    val lazyMode: Int = FeatureFlags52.lazyMode

    val vm: SearchSchoolMembersViewModel by AssemVMLazies.create(
        this,
        AssemVMLazies.keyOf(this, SearchSchoolMembersViewModel::class),
        DefaultVMScope.INSTANCE,
        AssemVMFactory.DEFAULT,
        AObjectS78S0100000_12_I1(SearchSchoolMembersViewModel::class, 79),
        SearchVMArgs.INSTANCE,
        null,
        true
    )

    val campusVM: CampusFlowViewModel by AssemVMLazies.create(
        this,
        AssemVMLazies.keyOf(this, CampusFlowViewModel::class),
        HostVMScope.INSTANCE,
        AssemVMFactory.DEFAULT,
        AObjectS78S0100000_12_I1(CampusFlowViewModel::class, 80),
        CampusVMArgs.INSTANCE,
        null,
        true
    )

    val panelHeightLazy: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AFwS134S0000000_14_I1.`get$arr$`(314)) else null

    val iconSizeLazy: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AFwS134S0000000_14_I1.`get$arr$`(312)) else null

    var panelHeightCache: Int? = null

    var iconSizeCache: Int? = null

    var searchBar: ClearableInput? = null

    var recyclerView: PowerListView? = null

    var statusView: StatusView? = null

    var subscription: Subscription? = null

    var decorView: View? = null

    var globalLayoutListener: SearchLayoutListener? = null

    var job: SearchJob? = null

    override fun onCreateContent() {
        val ctx = context ?: return super.onCreateContent()
        LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            ViewUtils.setLayoutParams(this, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            AttrResolver.resolveColor(R.attr.a04, ctx)?.let { setBackgroundColor(it) }
            searchBar = ClearableInput(ctx).apply {
                isFocusable = true
                isFocusableInTouchMode = true
                editTextView.hint = ctx.getString(2131848619)
                setEditBackgroundRadius(DimenUtils.roundToInt(DpConverter.dpToPx(8)))
                setShowSeparator(false)
                editTextView.addTextChangedListener(SwitchingTextWatcher(this@SearchSchoolMembersAssem, 9))
                setEndAction(TextEndAction().apply {
                    setStyle(EndActionStyle.SECONDARY)
                    val endText = ctx.getString(R.string.f_t)
                    text = endText
                    textView?.text = endText
                    setInsets(
                        DimenUtils.roundToInt(DpConverter.dpToPx(16)),
                        DimenUtils.roundToInt(DpConverter.dpToPx(16)),
                        DimenUtils.roundToInt(DpConverter.dpToPx(0.5)),
                        DimenUtils.roundToInt(DpConverter.dpToPx(0.5))
                    )
                    val listener = ACListenerS142S0100000_15_I1(
                        AwS549S0100000_15_I1(this@SearchSchoolMembersAssem, 514),
                        216
                    )
                    clickListener = listener
                    textView?.let { ViewUtils.setOnClickListener(it, listener) }
                })
            }

            val activity = FragmentFinder.findActivity(this@SearchSchoolMembersAssem)
            val decorView = activity?.window?.decorView ?: this
            val newListener = SearchLayoutListener(decorView, this@SearchSchoolMembersAssem)
            this@SearchSchoolMembersAssem.decorView = decorView
            this@SearchSchoolMembersAssem.globalLayoutListener = newListener
            ViewUtils.addOnGlobalLayoutListener(decorView.viewTreeObserver, newListener)

            addView(searchBar, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            recyclerView = PowerListView(ctx, null).apply {
                registerCells(SchoolUserItemCell::class.java)
                addOnScrollListener(AsS30S0100000_15_I1(this@SearchSchoolMembersAssem, 9))
            }
            recyclerView!!.addItemDecoration(SchoolUserItemDecoration())
            addView(recyclerView, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            statusView = StatusView(ctx).apply {
                this@SearchSchoolMembersAssem.setStatus(EmptyReason.EMPTY_KEYWORD)
            }
            addView(statusView, LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            setupContentView(this)
        }
        super.onCreateContent()
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun onPageShow() {
        subscription = SubscribeHelper.selectSubscribe(
            this,
            vm,
            SearchResultSelector.INSTANCE,
            null,
            AwS580S0100000_15_I1(this, 152),
            6
        )
        searchBar?.editTextView?.let { editTextView ->
            HandlerHook.viewPost(editTextView, ARunnableS66S0200000_15_I1(editTextView, this, 40))
        }
    }

    fun setStatus(status: EmptyReason) {
        val view = statusView ?: return
        val model = StatusModel()
        val iconBuilder = DrawableBuilder()
        iconBuilder.resId = getStatusDrawableRes(status)
        val drawable = iconBuilder.build(view.context)
        model.iconResId = 0
        model.icon = drawable
        val context = view.context
        model.title = context.getString(
            when (status) {
                EmptyReason.EMPTY_KEYWORD -> 2131829314
                else -> 2131829315
            }
        )
        model.panelHeight = panelHeight
        model.iconSize = iconSize
        view.setStatus(model)
    }

    val panelHeight: Int
        get() {
            if (lazyMode < 0) {
                return panelHeightLazy!!.getValue() as Int
            }
            var height = panelHeightCache
            if (height == null) {
                height = DimenUtils.roundToInt(DpConverter.dpToPx(130))
                panelHeightCache = height
            }
            return height
        }

    val iconSize: Int
        get() {
            if (lazyMode < 0) {
                return iconSizeLazy!!.getValue() as Int
            }
            var size = iconSizeCache
            if (size == null) {
                size = DimenUtils.roundToInt(DpConverter.dpToPx(96))
                iconSizeCache = size
            }
            return size
        }

    override fun onPagePause() {
        searchBar?.editTextView?.let { editTextView ->
            editTextView.isCursorVisible = false
            editTextView.clearFocus()
            hideKeyboard(editTextView)
        }
        subscription?.dispose()
        subscription = null
        searchBar?.editTextView?.clearFocus()
        reset()
    }

    fun reset() {
        searchBar?.editTextView?.let { editTextView ->
            val editable = EditTextUtils.getText(
                editTextView,
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDje4rzugPCb+J8MThqgihdkCjz8Vc5tu97ZsxwG+mcId8a8DDPrQST/xq0AQroqxf6aYanJwjr9A9g0JHhu336/2FLjry2Q==",
                    null
                )
            )
            editable?.clear()
        }
        val support: JobSupport? = job
        support?.LIZ(null)
        job = null
        recyclerView?.state?.setItems(null)
        val model = vm
        model.searchDisposable?.dispose()
        model.setState(AFwS177S0000000_15_I1.`get$arr$`(529))
    }

    override fun onDestroy() {
        val view = decorView
        val listener = globalLayoutListener
        if (view != null && listener != null) {
            val vto = view.viewTreeObserver
            if (vto.isAlive) {
                vto.removeOnGlobalLayoutListener(listener)
                ListenerRegistry.unregister(
                    vto,
                    listener,
                    ViewTreeObserver.OnGlobalLayoutListener::class.java
                )
            }
        }
        decorView = null
        globalLayoutListener = null
        super.onDestroy()
    }

    companion object {

        private fun hideKeyboard(editText: EditTextView) {
            val imm = ViewUtils.getSystemService(editText.context, Context.INPUT_METHOD_SERVICE)
            if (imm is InputMethodManager) {
                imm.hideSoftInputFromWindow(editText.windowToken, 0)
            }
        }

        @JvmStatic
        fun showKeyboard(editText: EditTextView?) {
            val imm = editText?.context?.let { ViewUtils.getSystemService(it, Context.INPUT_METHOD_SERVICE) }
            if (imm is InputMethodManager) {
                imm.showSoftInput(editText, 1)
            }
        }

        @DrawableRes
        @JvmStatic
        fun getStatusDrawableRes(status: EmptyReason): Int {
            return when (status) {
                EmptyReason.EMPTY_RESULT -> R.drawable.ng
                EmptyReason.TIMEOUT -> R.drawable.ns
                else -> R.drawable.nn
            }
        }
    }
}
