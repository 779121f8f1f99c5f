/*
 * Builds and binds the row that shows the permission option in the publish option list.
 * createViewHolder makes a horizontal OptionRowView, styles it and wraps it in
 * PermissionOptionViewHolder. bindViewHolder then links each PermissionState property from the
 * state store to the matching row setter and sends row clicks back to the binder. bindViewHolder
 * expects a holder made by createViewHolder and an item that is a PermissionClickHandler.
 */
package com.ss.android.ugc.aweme.shortvideo.component.permission

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionBinder
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionController
import com.ss.android.ugc.aweme.shortvideo.ui.OptionRowBase
import common.OptionStateStore
import app.ui.OptionViewHolder
import common.PermissionClickHandler
import common.RowStyleUtils
import common.RowTipSetting
import common.ThemeUtils
import online.lihon.tiktok.R
import widget.OptionRowView

class PermissionOptionAdapter :
    OptionController<Int, PermissionState, PermissionClickHandler>() {
    override fun createViewHolder(groupContext: Context, parent: ViewGroup): OptionViewHolder {
        // The row spans the parent's width and wraps its content's height; RowStyleUtils styles
        // the view before the layout params are assigned.
        val view = OptionRowView(groupContext).apply {
            orientation = LinearLayout.HORIZONTAL
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            RowStyleUtils.applyStyle(this)
            layoutParams = params
        }
        return PermissionOptionViewHolder(view)
    }

    class PermissionOptionViewHolder(view: OptionRowView) : OptionViewHolder(view) {
        init {
            // When the theme attribute does not resolve to a colour (null), setIconEnableColor is
            // skipped.
            ThemeUtils.resolveColor(R.attr.a2a, view.context)?.let {
                view.setIconEnableColor(it)
            }
        }

        /**
         * The same view typed as OptionRowBase, so the bind code can call the row setters through
         * it.
         */
        val container: OptionRowBase = view
    }

    override fun bindViewHolder(
        holder: OptionViewHolder,
        binder: OptionBinder<*, OptionViewHolder>,
        states: OptionStateStore,
        item: Any
    ) {
        // Both casts are unchecked: a holder from another controller, or an item that is not a
        // PermissionClickHandler, throws ClassCastException here before anything is bound.
        val viewHolder = holder as PermissionOptionViewHolder
        val state = item as PermissionClickHandler
        // Each binding below passes Lifecycle.State.STARTED and feeds one PermissionState property
        // into one row setter.
        bindState(states.getState(PermissionState::linkTitle), viewHolder, Lifecycle.State.STARTED) {
            viewHolder.container.setLinkTitle(it)
        }
        bindState(states.getState(PermissionState::linkTitleColor), viewHolder, Lifecycle.State.STARTED) {
            viewHolder.container.setLinkTitleColor(it)
        }
        bindState(states.getState(PermissionState::title), viewHolder, Lifecycle.State.STARTED) {
            viewHolder.container.setTitle(it)
        }
        bindState(states.getState(PermissionState::selectable), viewHolder, Lifecycle.State.STARTED) {
            viewHolder.container.setSelectable(it)
        }
        bindState(states.getState(PermissionState::enable), viewHolder, Lifecycle.State.STARTED) {
            viewHolder.container.setEnable(it)
        }
        bindState(states.getState(PermissionState::icon), viewHolder, Lifecycle.State.STARTED) {
            viewHolder.container.setIcon(it)
        }
        // Tips title and row tip are bound only while RowTipSetting is on; the tip background
        // below is bound either way.
        if (RowTipSetting.isEnabled()) {
            bindState(states.getState(PermissionState::tipsTitle), viewHolder, Lifecycle.State.STARTED) {
                viewHolder.container.setTipsTitle(it)
            }
            bindState(states.getState(PermissionState::rowTip), viewHolder, Lifecycle.State.STARTED) {
                viewHolder.container.setRowTip(it)
            }
        }
        bindState(states.getState(PermissionState::tipBackground), viewHolder, Lifecycle.State.STARTED) {
            viewHolder.container.setTipBackground(it)
        }
        // A click hands the bound item to the binder, not the holder or the state.
        viewHolder.container.setListener {
            binder.onOptionClick(state)
        }
    }
}
