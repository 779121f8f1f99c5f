/*
 * Shows a non-draggable bottom sheet listing three share-revenue options, valued 1 to 3, and lets
 * the host pick one. The caller sets layoutMode before showing it so the adapter starts from the
 * current choice. A tap writes the new value back into layoutMode and then passes it to
 * onSelectListener. Sheet state changes go to sheetStateListener, and a "page_show" event is
 * logged each time the content view is built.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.sharerevenue

import app.ui.AnchorLinkState
import app.ui.ColorUtils3
import app.ui.DimenUtils
import app.ui.LayoutInflaterUtils
import app.ui.LinkEventParams
import app.ui.OrderAdapter
import app.ui.OrderItem
import app.ui.ShareRevenueEventLogger
import app.ui.ShareRevenueOptionText
import app.ui.SheetConfig4
import app.ui.StringResolver7
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R

class MultiGuestSelectShareRevenueSheetFragment : LiveSheetFragment() {
    /**
     * Current option, read when the adapter and the page_show event are created and overwritten on
     * each selection; the default 0 is not one of the listed values 1 to 3.
     */
    var layoutMode: Int = 0
    var dataChannel: DataChannel? = null
    var onSelectListener: ((Int) -> Unit)? = null
    /**
     * Receives every sheet state change without filtering.
     */
    var sheetStateListener: ((Int) -> Unit)? = null

    override fun getBackgroundColor(context: Context): Int {
        return ColorUtils3.resolveAttrColor(R.attr.f4o, context)
    }

    override fun getSheetOptions(context: Context): SheetOptions {
        return SheetOptions().apply {
            draggable = false
            setHeightMode(3, null)
            cornerRadius = DimenUtils.dpToPx(26.0f).toInt()
        }
    }

    override fun createSheetConfig(): SheetConfig4 {
        return SheetConfig4().apply {
            // This single header icon is the only way to dismiss from the header, because the
            // built-in close icon is turned off below.
            headerIcons = mutableListOf(
                createHeaderIcon(View.OnClickListener { dismiss() })
            )
            showCloseIcon = false
            setTitle(
                StringResolver7.getString(
                    2131856496,
                    "ttlive_multiguest_contributionreward_settings_entry"
                )
            )
        }
    }

    override fun onSheetStateChanged(newState: Int) {
        sheetStateListener?.invoke(newState)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflaterUtils.inflate(inflater, R.layout.gh4, container, false)
        view.findViewById<RecyclerView>(R.id.w5c).let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(context)
            // Each of the values 1, 2 and 3 gives one row whose title and description come from
            // ShareRevenueOptionText, so rows appear in ascending value order.
            val data = listOf(1, 2, 3).map {
                OrderItem(ShareRevenueOptionText.getTitle(it), it, ShareRevenueOptionText.getDescription(it))
            }
            // The adapter starts from layoutMode as it is now; the callback updates the field
            // before notifying the listener, so later reads already see the new choice.
            recyclerView.adapter = OrderAdapter(data, layoutMode) { selected ->
                layoutMode = selected
                onSelectListener?.invoke(selected)
            }
        }
        // Runs on every content-view build and logs the mode as passed in, since no selection can
        // have happened yet.
        ShareRevenueEventLogger.log(
            LinkEventParams.of(AnchorLinkState.getCurrent()), layoutMode, null, "page_show"
        )
        return view
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiZy49Ky0jO2HELIOSEgLTE4ICE0ZjYkKD02OiA6LCEmLWsBPCMnIQI5LDwnGyAgLCwnGy0tOyoBLTMpJzo2Gy0pLDsVOiQrJCo9PA=="
    }
}
