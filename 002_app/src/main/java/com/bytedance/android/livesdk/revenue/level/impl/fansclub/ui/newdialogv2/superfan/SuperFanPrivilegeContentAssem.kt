/*
 * Shows the super fan privilege list as a four-column grid, with a toggle that clips it to a fixed
 * height when there are more than four items. The view model registered under
 * "super_fan_privilege_view_model" pushes the list. Each update stores it in privileges and hands
 * it to the adapter, then runs bindPrivileges, updateListHeight and updateBottomShadow in that
 * order. The toggle click runs the same three methods. The shared expanded flag drives the label,
 * the arrow, the list height and the shadow, so all three must be rerun after it changes.
 */
package com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.newdialogv2.superfan

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.LifecycleBinder
import common.PrivilegeAdapter
import common.PrivilegeTouchListener
import common.ResourceUtils
import common.SpacingDecoration
import common.StyledTextView
import common.ViewUtils
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.newdialogv2.JoinDialogProxyViewModel
import com.bytedance.assem.arch.view.UISlotAssem
import online.lihon.tiktok.R
import webcast.data.SuperFanPrivilegeInfo

class SuperFanPrivilegeContentAssem : UISlotAssem() {
    var privilegeList: RecyclerView? = null
    var privilegeAdapter: PrivilegeAdapter? = null
    var bottomShadow: View? = null

    var expandLayout: LinearLayout? = null
    var expandText: StyledTextView? = null
    var expandArrow: View? = null

    /**
     * Whether the full list is shown; bindPrivileges forces it back to false whenever four or
     * fewer items arrive.
     */
    var expanded = false
    /**
     * Last list received from the view model; the click handler and updateListHeight read its
     * size, not the adapter's.
     */
    var privileges: List<SuperFanPrivilegeInfo> = emptyList()

    override fun getLayoutId() = R.layout.hzc

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        privilegeList = view.findViewById(R.id.c1c)
        bottomShadow = view.findViewById(R.id.c18)
        expandLayout = view.findViewById(R.id.hvz)
        expandText = view.findViewById(R.id.hwc)
        expandArrow = view.findViewById(R.id.hw5)

        privilegeAdapter = PrivilegeAdapter()
        privilegeList?.apply {
            // With four columns, a size above 4 is exactly when the list needs more than one row.
            layoutManager = GridLayoutManager(context, 4)
            adapter = privilegeAdapter
            itemAnimator = null
            isNestedScrollingEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
            addItemDecoration(SpacingDecoration(itemSpacing))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Rechecked on every scroll because reaching the bottom should hide the
                    // shadow.
                    updateBottomShadow()
                }
            })
            // Also rechecked on layout, since a height change from updateListHeight can change
            // whether more content lies below.
            addOnLayoutChangeListener(layoutChangeListener)
            addOnItemTouchListener(touchListener)
        }

        expandLayout?.let { anchor ->
            ViewUtils.bindClickListener(
                {
                    // Toggling only makes sense when the list is longer than one collapsed row
                    if (privileges.size > 4) {
                        expanded = !expanded
                        bindPrivileges(privileges)
                        updateListHeight()
                        updateBottomShadow()
                    }
                },
                anchor,
            )
        }

        // If the view model or its privilegeData is absent, nothing is observed and the list stays
        // empty.
        val viewModel = LifecycleBinder.findViewModel(
            this,
            "super_fan_privilege_view_model",
        ) as JoinDialogProxyViewModel?
        val data = viewModel?.privilegeData
        if (data != null) {
            actualLifecycleOwner
            data.observe(
                this,
                Observer<List<SuperFanPrivilegeInfo>> { list ->
                    privileges = list
                    privilegeAdapter?.bindData(list)
                    bindPrivileges(list)
                    updateListHeight()
                    updateBottomShadow()
                },
            )
        }
    }

    fun bindPrivileges(privileges: List<SuperFanPrivilegeInfo>) {
        // With 6 items collapsible is true and the toggle is shown; with 3 the toggle is hidden
        // and expanded resets, so a shrunk list is never left marked as expanded.
        val collapsible = privileges.size > 4
        if (!collapsible) {
            expanded = false
        }
        expandLayout?.let {
            ViewUtils.setVisibility(if (collapsible) View.VISIBLE else View.GONE, it)
        }
        expandText?.text = ResourceUtils.getStringRes(
            if (expanded) {
                2131845619
            } else {
                2131856678
            },
        )
        expandArrow?.let {
            // The arrow is turned 180 degrees while expanded and back to 0 while collapsed.
            ViewUtils.setRotation(it, if (expanded) 180f else 0f)
        }
    }

    fun updateListHeight() {
        val list = privilegeList ?: return
        val params = list.layoutParams
        // Only a collapsed list of more than four items is clipped; for example 8 items collapsed
        // get COLLAPSED_HEIGHT, while the same 8 expanded, or any 4 or fewer, wrap their content.
        val targetHeight = if (!expanded && privileges.size > 4) {
            COLLAPSED_HEIGHT
        } else {
            RecyclerView.LayoutParams.WRAP_CONTENT
        }
        // The existing layout params are changed and then reapplied so the new height takes
        // effect.
        params.height = targetHeight
        ViewUtils.updateLayoutParams(list, params)
    }

    fun updateBottomShadow() {
        val list = privilegeList ?: return
        // A list that is not visible hides the shadow with GONE instead of INVISIBLE.
        if (list.visibility != View.VISIBLE) {
            bottomShadow?.let { ViewUtils.setViewVisibility(View.GONE, it) }
            return
        }
        // The shadow appears only while expanded and there is still content below, since
        // canScrollVertically(1) checks downward scrolling; otherwise it is INVISIBLE and keeps
        // its space.
        val show = expanded && list.canScrollVertically(1)
        bottomShadow?.let { ViewUtils.setViewVisibility(if (show) View.VISIBLE else View.INVISIBLE, it) }
    }

    override fun onDestroy() {
        // Removes the listeners added in onViewCreated before the base teardown runs.
        privilegeList?.clearOnScrollListeners()
        privilegeList?.removeOnLayoutChangeListener(layoutChangeListener)
        privilegeList?.removeOnItemTouchListener(touchListener)
        super.onDestroy()
    }

    /**
     * Held as fields so that onDestroy can remove the same instances it added.
     */
    val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        updateBottomShadow()
    }

    val touchListener = PrivilegeTouchListener(this)

    companion object {
        // Pixel sizes converted from dp once, when the companion object is first used.
        val COLLAPSED_HEIGHT = ResourceUtils.dpToPx(108f).toInt()
        val itemSpacing = ResourceUtils.dpToPx(6f).toInt()
    }
}
