package app.ui

import lambdas.ViewPostRunnable

import android.view.View
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.bpea.transmit.hook.HandlerHook

import kotlin.jvm.internal.AFwS182S0000000_18_I1
import kotlin.jvm.internal.AwS14S0401000_18_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.jvm.internal.Ref

import online.lihon.tiktok.R

fun getPreviewHolder(): LayoutSettingState? =
    ScopedLinkInjector.getInstance("MULTI_GUEST_PREVIEW_LIVE_DATA_HOLDER") as LayoutSettingState?

fun showGuestCountPopup(view: View, type: Int, selected: Int, function: (Int, Int) -> Unit, source: String) {
    val context = view.context ?: return
    val inflate = ViewUtils.inflate(R.layout.hja, ViewUtils.getLayoutInflater(context), null)
    val panelList = inflate.findViewById<RecyclerView>(R.id.sid)

    val guestCountList = GuestCountHelper.getGuestCountList(type).toMutableList()

    val popupWindow = PopupWindow(inflate, -2, -2, true)
    popupWindow.setBackgroundDrawable(context.getDrawable(R.drawable.f9s))
    popupWindow.setElevation(ResourceUtils.dp2px(2f).toInt().toFloat())
    val userTapped = Ref.BooleanRef()
    val previewAdapter = PreviewAdapter(
        null,
        guestCountList,
        selected,
        AFwS182S0000000_18_I1.`get$arr$`(466),
        AFwS182S0000000_18_I1.`get$arr$`(467),
        AwS14S0401000_18_I1(userTapped, view, popupWindow, function, type, 3),
        AwS521S0100000_18_I1(popupWindow, 1317),
    )
    popupWindow.setOnDismissListener(PopupDismissListener3(source, userTapped, selected))
    panelList.setAdapter(previewAdapter)
    panelList.setLayoutManager(LinearLayoutManager(context))
    val scrollTo = guestCountList.indexOf(selected)
    if (scrollTo != -1) {
        panelList.scrollToPosition(scrollTo)
    }

    HandlerHook.viewPost(view, ViewPostRunnable(view, inflate, popupWindow, 10))

    PopupReporter.reportGuestCountSelect(selected, selected, "drop_down", "", source)
}
