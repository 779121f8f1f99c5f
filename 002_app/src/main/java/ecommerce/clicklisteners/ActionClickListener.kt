package ecommerce.clicklisteners

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.listeners.SheetDismissListener
import app.ui.BooleanRef
import app.ui.ClearableInputHost
import app.ui.DebouncedClickListener3
import app.ui.DismissCallback
import app.ui.Dispatcher6
import app.ui.EventReporter3
import app.ui.FragmentFinder
import app.ui.LoadMoreFooterViewHolder
import app.ui.MapUtils2
import app.ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.ObjectRef
import app.ui.PhotoSearchHelpSwitch
import app.ui.QuitDialogFragment
import app.ui.SheetBuilder
import app.ui.SheetLauncher
import app.ui.StringResolver2
import app.ui.TemplateEditViewModel
import app.ui.ToastBuilder
import app.ui.ViewHider
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.base.address.widget.ZipCodePickerDialogFragment
import com.ss.android.ugc.aweme.ecommerce.compliance.utils.ComplianceDialogActivity
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoActivity
import com.ss.android.ugc.aweme.ecommerce.ug.popup.view.ShopTabOverlayActivity
import com.ss.android.ugc.aweme.ecommerce.ug.popup.view.ShopTabOverlayFragment
import com.ss.android.ugc.aweme.ecommercelive.audience.common.playback.ECLivePlayBackFragment
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.BillboardImagesFragment
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.BillboardTemplateFragment
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem.FlashDealTemplateEditAssem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem.TemplateEditBottomAreaAssem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.FlashDealTemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.powerlist.BaseTemplateCell
import kotlin.jvm.internal.AFwS198S0000000_27_I1
import kotlin.jvm.internal.AwS249S0300000_27_I1
import kotlin.jvm.internal.AwS530S0100000_27_I1
import online.lihon.tiktok.R

/**
 * Debounced click listener whose action is picked by [type]; [target] is the object the action works on.
 */
open class ActionClickListener(var target: Any?, val type: Int) : DebouncedClickListener3(700L) {

    final override fun onDebouncedClick(view: View?) {
        when(type) {
            0 -> {
                view ?: return
                (target as ECLivePlayBackFragment).sendClickEvent(
                    1004, MapUtils2.createMap(
                        Pair("click_area", "close"),
                        Pair("click_type", "click")
                    )
                )
            }
            1 -> {
                view ?: return
                val activity = target as EcTakePhotoActivity
                if (PhotoSearchHelpSwitch.enablePhotoSearchHelp()) {
                    val tuxSheetRef = ObjectRef<TuxSheet>()
                    val selfDismiss = BooleanRef().apply { this.element = true }
                    val dismissCallback = DismissCallback(activity, AwS249S0300000_27_I1(selfDismiss, tuxSheetRef, activity, 1))
                    val sheetBuilder = SheetBuilder(false)
                    val navActionsBuilder = NavActionsBuilder()
                    val navActions = arrayOfNulls<NavAction>(1)
                    val closeAction = NavIconAction()
                    closeAction.applyDefaults()
                    closeAction.iconResId = R.raw.icon_x_mark_small
                    closeAction.setOnClick(AwS530S0100000_27_I1(dismissCallback, 44))
                    navActions[0] = closeAction
                    navActionsBuilder.addActions(navActions)
                    val sheet = sheetBuilder.sheet
                    sheet.navActions = navActionsBuilder
                    sheet.titleView = null
                    sheet.onDismissListener = SheetDismissListener(activity, selfDismiss, 1)
                    sheet.draggable = false
                    sheetBuilder.setStyle(0)
                    val builtSheet = sheetBuilder.sheet
                    builtSheet.dismissCallback = dismissCallback
                    tuxSheetRef.element = builtSheet
                    builtSheet.show(activity.supportFragmentManager, "EcTakePhotoUserHelperDialog")
                    Dispatcher6.dispatch("photo_search_help_panel_show", activity.editModel, AFwS198S0000000_27_I1.`get$arr$`(246))
                }
                Dispatcher6.dispatch("photo_search_help_click", (target as EcTakePhotoActivity).editModel, AFwS198S0000000_27_I1.`get$arr$`(247))
            }
            2 -> {
                view ?: return
                (target as ZipCodePickerDialogFragment).sheetFragment?.dismiss()
            }
            3 -> {
                view ?: return
                if (!(target as ShopTabOverlayActivity).isFinishing()) {
                    (target as ShopTabOverlayActivity).finish()
                }
            }
            4 -> {
                view ?: return
                (target as ShopTabOverlayFragment).finish()
            }
            5 -> {
                view ?: return
                SheetLauncher.show(Bundle(), (target as BillboardImagesFragment).childFragmentManager)
            }
            6 -> {
                view ?: return
                (target as BillboardImagesFragment).releaseResources().refresh()
                val fragment = target as BillboardImagesFragment
                var errorLayout: View? = fragment.errorLayout
                if (errorLayout == null) {
                    // Look the layout up once and cache it on the fragment
                    errorLayout = fragment.view?.findViewById<View>(R.id.ih2)
                    fragment.errorLayout = errorLayout as FrameLayout?
                    if (errorLayout == null) {
                        return
                    }
                }
                ViewHider.hide(errorLayout)
            }
            7 -> {
                view ?: return
                SheetLauncher.show(Bundle(), (target as BillboardTemplateFragment).childFragmentManager)
            }
            8 -> {
                view ?: return
                (target as BillboardTemplateFragment).releaseResources().refresh()
                val fragment = target as BillboardTemplateFragment
                var errorLayout: View? = fragment.errorLayout
                if (errorLayout == null) {
                    // Look the layout up once and cache it on the fragment
                    errorLayout = fragment.view?.findViewById<View>(R.id.ih2)
                    fragment.errorLayout = errorLayout as FrameLayout?
                    if (errorLayout == null) {
                        return
                    }
                }
                ViewHider.hide(errorLayout)
            }
            9 -> {
                view ?: return
                (target as Function1<View, Unit>).invoke(view)
            }
            10 -> {
                view ?: return
                val toast = ToastBuilder((target as FlashDealTemplateEditAssem).getHostView())
                toast.setMessage(StringResolver2.resolve(2131833512))
                toast.show()
            }
            11 -> {
                view ?: return
                val toast = ToastBuilder((target as FlashDealTemplateEditAssem).getHostView())
                toast.setMessage(StringResolver2.resolve(2131833512))
                toast.show()
            }
            12 -> {
                view ?: return
                val toast = ToastBuilder((target as TemplateEditBottomAreaAssem).getHostView())
                toast.setMessage(StringResolver2.resolve(2131833640))
                toast.show()
            }
            13 -> {
                view ?: return
                (target as Function1<View, Unit>).invoke(view)
            }
            14 -> {
                view ?: return
                (target as Function1<View, Unit>).invoke(view)
            }
            15 -> {
                view ?: return
                (target as Function1<View, Unit>).invoke(view)
            }
            16 -> {
                view ?: return
                (target as Function1<View, Unit>).invoke(view)
            }
            17 -> {
                view ?: return
                (target as Function1<View, Unit>).invoke(view)
            }
            18 -> {
                view ?: return
                val toast = ToastBuilder((target as BaseTemplateCell).itemView)
                toast.setMessage(StringResolver2.resolve(2131833640))
                toast.show()
            }
            19 -> {
                view ?: return
                (target as QuitDialogFragment).setQuitType("close")
                (target as QuitDialogFragment).sheetFragment?.dismiss()
            }
            20 -> {
                view ?: return
                (target as LoadMoreFooterViewHolder).retryCallback?.invoke(-1, "load_more")
            }
            21 -> {
                view ?: return
                (target as LoadMoreFooterViewHolder).retryCallback?.invoke(-1, "fail_retry")
            }
            22 -> {
                view ?: return
                val fragment = FragmentFinder.find(view) ?: return
                if (!(target as FlashDealTemplateItem).isUsing) {
                    val toast = ToastBuilder(fragment)
                    toast.setMessage(StringResolver2.resolve(2131833515))
                    toast.show()
                } else {
                    val toast = ToastBuilder(fragment)
                    toast.setMessage(StringResolver2.resolve(2131833514))
                    toast.show()
                }
            }
            23 -> {
                view ?: return
                EventReporter3.trackEvent(
                    "creator_profile_pps_tag_click",
                    MapUtils2.createMap(
                        Pair("page_name", "creator_profile"),
                        Pair("module_name", "PPS"),
                        Pair("click_for", "PPS")
                    )
                )
                (target as View).performClick()
            }
            24 -> {
                view ?: return
                (target as ComplianceDialogActivity).resultCode = 1
                (target as ComplianceDialogActivity).isCloseRequested = true
                (target as ComplianceDialogActivity).finish()
            }
            25 -> {
                view ?: return
                (target as ComplianceDialogActivity).resultCode = 2
                (target as ComplianceDialogActivity).isCloseRequested = true
                (target as ComplianceDialogActivity).finish()
            }
            26 -> {
                view ?: return
                (target as ComplianceDialogActivity).resultCode = 4
                (target as ComplianceDialogActivity).isCloseRequested = true
                (target as ComplianceDialogActivity).finish()
            }
            27 -> {
                view ?: return
                (target as ComplianceDialogActivity).resultCode = 3
                (target as ComplianceDialogActivity).isCloseRequested = true
                (target as ComplianceDialogActivity).finish()
            }
            28 -> {
                view ?: return
                (target as ClearableInputHost).getEtInputFromXml().setText("")
            }
            29 -> {
                view ?: return
                if ((target as TemplateEditViewModel).selectedState.value != true) {
                    (target as TemplateEditViewModel).selectItem((target as TemplateEditViewModel).selectedItem)
                } else {
                    (target as TemplateEditViewModel).deselectItem((target as TemplateEditViewModel).selectedItem)
                }
            }
            30 -> {
                view ?: return
                (target as TemplateEditViewModel).deselectItem((target as TemplateEditViewModel).selectedItem)
            }
            31 -> {
                view ?: return
                (target as TemplateEditViewModel).selectItem((target as TemplateEditViewModel).selectedItem)
            }
            32 -> {
                view ?: return
                (target as TemplateEditViewModel).selectItem((target as TemplateEditViewModel).selectedItem)
            }
            33 -> {
                view ?: return
                (target as TemplateEditViewModel).deselectItem((target as TemplateEditViewModel).selectedItem)
            }
            else -> super.onDebouncedClick(view)
        }
    }
}
