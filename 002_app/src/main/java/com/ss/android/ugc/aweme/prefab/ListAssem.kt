/*
 * Shows a list in a BulletinRecyclerView stacked over a StatusView inside a FrameLayout, driven by
 * a subclass's AssemListViewModel. onCreateContentView creates the views; onViewCreated then binds
 * the recycler to the view model, hides it, gives it an inflated empty view and subscribes to the
 * list state, with a NetworkHelper taking the success, loading and error callbacks. Subclasses
 * supply listViewModel() and may override listConfig列表() and bindList().
 */
package com.ss.android.ugc.aweme.prefab

import app.ui.BulletinRecyclerView
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FooterState
import app.ui.FragmentUtils3
import app.ui.LazyFactory
import app.ui.ListCallbacks
import app.ui.ListConfig
import app.ui.ListStateProperty
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.ViewUtils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner

import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.bytedance.ext_power_list.AssemListViewModel

import kotlin.jvm.internal.AwS215S0300000_24_I1
import kotlin.jvm.internal.AwS514S0100000_11_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1

import online.lihon.tiktok.R

/**
 * <h1>Một Assem hiển thị dữ liệu dưới dạng danh sách</h1>
 *
 *
 * Ghi đè [bindList] để thay đổi cách gắn danh sách với [listViewModel]
 */
abstract class ListAssem : DynamicAssem() {
    var statusView: StatusView? = null

    /**
     * Trả về [StatusModel], được tạo lười ở lần truy cập đầu tiên
     */
    fun statusModel(): StatusModel {
        return statusModel.value as StatusModel
    }

    /**
     * Both lazy values are created on first access; statusModel() casts the first one's value to
     * StatusModel.
     */
    val statusModel = LazyFactory.create(AwS527S0100000_24_I1(this, 573))

    val auxiliaryValue = LazyFactory.create(AwS527S0100000_24_I1(this, 574))

    /**
     * Returns darkTextColors, which holds the recycler once onCreateContentView has run and is
     * null before that.
     */
    fun currentRecycler列表(): BulletinRecyclerView? {
        return darkTextColors
    }

    /**
     * Cấu hình danh sách; ghi đè để thay đổi header và kích thước trang
     */
    open fun listConfig列表(): ListConfig {
        // Defaults: header on and page size 5.
        return ListConfig().also {
            it.hasHeader = true
            it.pageSize = 5
        }
    }

    /** [StatusView] được tạo trong [onCreateContentView]. */
    fun currentStatusView(): StatusView? {
        return statusView
    }

    /**
     * Ghi đè function này để thay đổi cách gắn [BulletinRecyclerView] với [listViewModel].
     */
    open fun bindList() {
        // Needs the recycler from onCreateContentView; the list config is applied first, then the
        // view model's list state and config.
        this.currentRecycler列表()!!.apply {
            setListConfig(this@ListAssem.listConfig列表())
            listViewModel().setListState(state)
            bindConfig(listViewModel().config)
        }
    }

    /**
     * The order is bind, hide the recycler (8 is View.GONE), attach the empty view, then subscribe
     * to the list state.
     */
    override fun onViewCreated(view: View) {
        bindList()
        ViewUtils.setVisibilityOfList(8, currentRecycler列表())
        // This local is the inflated empty view, not the statusView field; it takes the recycler's
        // layout params without being attached, and is hidden before becoming the empty view.
        val statusView = ViewUtils.inflate(
            ViewUtils.getLayoutInflater(currentRecycler列表()!!.context),
            R.layout.list_empty_view, currentRecycler列表(), false
        )
        ViewUtils.setVisibilityOfView(8, statusView)
        currentRecycler列表()!!.setEmptyView(statusView)
        val footerState = FooterState(currentRecycler列表(), ListCallbacks(this))
        val callback = AwS527S0100000_24_I1(this, 1501)
        val loadErrorCallback = AwS514S0100000_11_I1(statusView, 142)
        val emptyErrorCallback = AwS518S0100000_15_I1(statusView, 1525)
        // Throws IllegalArgumentException when the assem has no activity.
        val activity = requireNotNull(FragmentUtils3.getActivity(this))
        val lifecycleOwner: LifecycleOwner? = FragmentUtils3.findFragment(this)?.viewLifecycleOwner
        val helper = NetworkHelper(
            callback,
            null,
            loadErrorCallback,
            emptyErrorCallback,
            activity,
            null,
            1,
            lifecycleOwner,
            162
        )
        listViewModel().asyncSubscribe(
            ListStateProperty.INSTANCE,
            onSuccess = AwS215S0300000_24_I1(helper, this, footerState, 55),
            onLoading = AwS527S0100000_24_I1(helper, 1500),
            onError = AwS558S0100000_24_I1(helper, 936)
        )
    }

    abstract fun listViewModel(): AssemListViewModel<*, *, *>

    var darkTextColors: BulletinRecyclerView? = null

    override fun getViewType(): Int {
        return 0
    }

    /**
     * Returns without building anything when there is no host context.
     */
    final override fun onCreateContentView() {
        val context: Context = hostContext ?: return
        val root = FrameLayout(context)
        ViewUtils.setFrameLayoutParams(
            root,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        // The status view is 500 dp tall, converted and rounded to pixels.
        this.statusView = StatusView(context, null, 6).also {
            ViewUtils.setStatusViewLayoutParams(
                it,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DimenUtils.roundToPx(DpConverter.dpToPx(500))
                )
            )
        }
        darkTextColors = BulletinRecyclerView(context, null).also {
            ViewUtils.setListLayoutParams(
                it,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
        // The recycler is added after the status view, so it is drawn above it in the FrameLayout.
        root.addView(currentStatusView())
        root.addView(currentRecycler列表())
        addView(root)
        super.onCreateContentView()
    }
}
