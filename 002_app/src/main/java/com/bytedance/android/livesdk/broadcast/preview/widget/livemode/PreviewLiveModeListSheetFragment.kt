/*
 * Shows the live-mode list as a bottom sheet. The sheet inflates a fixed layout and is titled from
 * live_mode_list_title with the drag handle hidden. Once the view exists, onViewCreated finds the
 * list RecyclerView, caches it, and attaches the lazily built adapter with a vertical linear
 * layout. onDestroyView drops the cached list, so a recreated view looks it up again.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.livemode

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.RecyclerAdapter
import app.ui.ResourceUtils
import app.ui.SheetConfig4
import app.ui.ViewUtils
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import kotlin.jvm.internal.AwS520S0100000_17_I1
import online.lihon.tiktok.R

class PreviewLiveModeListSheetFragment : LiveSheetFragment() {
    companion object {
        const val _pnsPageId =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KjcjKCswKTY4Zz8hLTMlLDh9HELIOSPywoLionZiklPyo+JyEpZx8hLTMlLDgfITMpBCA3LQklOjsAICApPQkhKSIhLCEn"
    }

    /**
     * Built on the first getValue in onViewCreated; because it lives on the fragment, later view
     * recreations reuse the same adapter.
     */
    @JvmField
    val adapter: LazyValue<*> = LazyFactory.create(AwS520S0100000_17_I1(this, 218))

    @JvmField
    var recyclerView: RecyclerView? = null

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ViewUtils.inflate(inflater, R.layout.beet_top_banner_fl, container, false)
    }

    override fun getSheetConfig(): SheetConfig4 {
        return SheetConfig4().also {
            it.setTitle(ResourceUtils.getString(R.string.live_mode_list_title))
            it.isShowDragHandle = false
        }
    }

    override fun getSheetOptions(context: Context): SheetOptions {
        val sheetOptions = SheetOptions()
        // Returns a new SheetOptions on each call, with only the height mode changed.
        sheetOptions.setHeightMode(3, null)
        return sheetOptions
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this reset, the next onViewCreated would reuse the RecyclerView from the
        // destroyed view.
        recyclerView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the cached list if present, otherwise looks up live_mode_list in the view just
        // created and caches the result, even if it is null.
        val rv = recyclerView ?: kotlin.run {
            getView()?.findViewById<RecyclerView>(R.id.live_mode_list)
        }.also {
            recyclerView = it
        }
        // Throws if the layout has no live_mode_list.
        rv!!.adapter = adapter.getValue() as RecyclerAdapter
        // Orientation 1 is vertical, and false keeps the item order unreversed.
        rv.layoutManager = LinearLayoutManager(rv.context, 1, false)
    }
}
