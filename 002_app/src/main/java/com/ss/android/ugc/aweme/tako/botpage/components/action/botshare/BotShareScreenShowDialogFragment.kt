/*
 * Full-screen dialog that shows a preview built from screenshot bitmaps above a horizontal row of
 * share actions. onCreate reads a BotShareData argument for bitmaps, scope and listener. It also
 * routes stateHolder's show and clear callbacks to that listener, registers lambdas that recycle
 * the preview and source bitmaps, and gets common params from the scope's ITakoContextAbility.
 * onViewCreated builds the nav bar and the action list from stateHolder.actions, reports a click
 * event and launches a PreviewLoader on the IO dispatcher. The loader's result is stored and
 * displayed. onStart fires the show callback and onDismiss fires the clear callback.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.action.botshare

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import common.AbilityHost
import common.AbilityLocator
import common.ActionCellItem
import app.ui.ActivityBinder
import common.ActivityHost
import common.AttrResolver
import common.BotShareData
import common.BotShareListener
import common.CoroutineLauncher
import common.CoroutineScopeFactory
import common.EventReporter
import common.IoDispatcher
import common.ListState
import app.ui.NavIconAction
import common.PopupConfig
import common.PopupController
import app.ui.PowerListView
import common.PreviewLoader
import common.ViewUtils
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.tako.botpage.components.action.cell.TakoActionCell
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tux.business.base.GlobalHookDialogFragment
import online.lihon.tiktok.R

class BotShareScreenShowDialogFragment : GlobalHookDialogFragment() {
    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEtIiB9Kio4OS40LWsvJiIjJyspJzsgZiHELIOSQvPSY8JmsuJjsgICQ+LGERJzEfIS4hLRYvOyo2JhYkJjgXISQgJigVOiQrJCo9PA=="
    }
    @JvmField
    var listener: BotShareListener? = null
    /**
     * Shared across lifecycle methods: its callbacks link to listener, and its actions list
     * supplies the share row.
     */
    @JvmField
    val stateHolder = PopupConfig()
    /**
     * Set by the preview callback in onViewCreated and recycled by the first cleanup lambda
     * registered in onCreate.
     */
    @JvmField
    var previewBitmap: Bitmap? = null
    @JvmField
    var commonParams: Map<String, String>? = null
    /**
     * Only the Bitmap half of each pair is recycled here; the whole list goes to PreviewLoader.
     */
    @JvmField
    var bitmaps: List<Pair<Boolean, Bitmap>>? = null
    @JvmField
    var scope: AbilityHost? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = arguments?.getSerializable("data")
        // If the arguments lack a BotShareData, bitmaps and scope stay null. No preview is loaded
        // and commonParams stays null.
        if (data is BotShareData) {
            bitmaps = data.bitmaps
            scope = data.scope
            listener = data.listener
        }
        stateHolder.callbacks.apply {
            onViewCreated = { listener?.onShow() }
            onCleared = { listener?.onDismiss() }
        }
        // Each lambda nulls its field after recycling, and the code below reads these fields only
        // through null checks.
        PopupController.setupListener(stateHolder, {
            previewBitmap?.recycle()
            previewBitmap = null
        }, {
            bitmaps?.forEach { it.second.recycle() }
            bitmaps = null
        }, false, null)
        commonParams = scope?.let { AbilityLocator.requireAbility(it, ITakoContextAbility::class.java, null)?.getCommonParams() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ViewUtils.inflate(inflater, R.layout.fwa, container, false) as? View
        // runCatching swallows any exception from setting the view-tree owners or from
        // ActivityBinder.setup, so the inflated view is returned either way.
        kotlin.runCatching {
            view?.also {
                it.setViewTreeLifecycleOwner(viewLifecycleOwner)
                it.setViewTreeViewModelStoreOwner(this)
                it.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.setup(activity as? ActivityHost)
            }
        }
        return view
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs the onCleared lambda set in onCreate, which calls listener.onDismiss.
        stateHolder.callbacks.onCleared.invoke()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // -1 is MATCH_PARENT in both dimensions, so the dialog fills the window, and the
            // transparent drawable removes the default window background.
            setLayout(-1, -1)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // onStart can run more than once while the dialog exists, so listener.onShow may be called
        // more than once.
        stateHolder.callbacks.onViewCreated.invoke()
        // The owners are set on the window's decor view as well as the content view, so lookups
        // from anywhere in the dialog's window find this fragment.
        dialog?.window?.decorView?.also {
            it.setViewTreeLifecycleOwner(this)
            it.setViewTreeViewModelStoreOwner(this)
            it.setTag(R.id.view_tree_saved_state_registry_owner, this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TuxNavBar>(R.id.prm).let {
            // Uses 0 as the background when the nav bar has no context.
            it.setNavBackground(it.context?.let { context -> AttrResolver.resolveAttr(R.attr.v1, context) } ?: 0)
            it.setTitleBarVisibility(false)
            it.addLeftAction(NavIconAction().apply {
                applyDefaults()
                iconRes = R.raw.icon_chevron_left_ltr
                onClick {
                    dismiss()
                }
            })
        }
        view.findViewById<PowerListView>(R.id.sn9).also {
            it.register(TakoActionCell::class.java)
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)

            // Builds one ActionCellItem per configured action. The click lambda passes the clicked
            // view to the action's optional handler, so actions without a handler ignore clicks.
            stateHolder.actions.forEach { a ->
                ListState.add(
                    it.getState(),
                    ActionCellItem(
                        a.titleRes,
                        a.titleTextColor,
                        a.iconParams,
                        { clicked: View -> a.onActionClick?.invoke(clicked) },
                        a.iconHeight,
                        a.iconWidth,
                        a.onBindCallback
                    )
                )
            }
        }

        EventReporter.reportClickEvent(24, EventReporter.INSTANCE, "conversation", "screen_shot", null, commonParams)
        val showView = view.findViewById<SmartImageView>(R.id.l5r)

        // Local copies let the null check smart-cast the mutable fields.
        val bitmaps = bitmaps
        val scope = scope
        if (bitmaps != null && scope != null) {
            // Storing the bitmap lets the cleanup lambda recycle it later.
            val onPreviewReady = { bitmap: Bitmap? ->
                previewBitmap = bitmap
                showView.setImageBitmap(bitmap)
            }
            CoroutineLauncher.launch(
                CoroutineScopeFactory.create(IoDispatcher.INSTANCE),
                null,
                null,
                PreviewLoader(onPreviewReady, bitmaps, scope, null),
                3
            )
        }
    }
}
