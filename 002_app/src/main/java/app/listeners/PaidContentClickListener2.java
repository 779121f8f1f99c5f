/*
 * Handles six debounced clicks on paid content and course screens, picked by type, with the single
 * view field cast to what each case expects. That is a paid-content overlay for 0 and 1, a
 * deleted-course assem for 2, a guide sheet for 3 and 4, and a Function0 for 5. The overlay cases
 * open the refund panel or submit the chosen purchase option through the panel ability. The course
 * cases close a fragment, close the guide, or pass a fixed outreach URI to the action handler
 * service. Any other type defers to the superclass.
 */
package app.listeners;

import app.ui.ActivityHolder;
import app.ui.ActivityTracker;
import app.ui.AwemeUtils3;
import app.ui.BackgroundExecutor;
import app.ui.DebouncedClickListener2;
import app.ui.FragmentUtils3;
import app.ui.IapEtParams;
import app.ui.ItemEntry;
import app.ui.ItemListHolder3;
import app.ui.MainThreadRunnable2;
import ui.MapUtils2;
import app.ui.PaidOverlayBase;
import app.ui.PurchaseSourceInfo;
import app.ui.RecyclerAdapter;
import app.ui.ServiceLocator7;
import app.ui.SourceWay;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.ss.android.ugc.aweme.model.PurchaseOption;
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem.CourseDetailDeletedAssem;
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.dialog.PcsCourseM2GuideSheet;
import com.ss.android.ugc.aweme.series.commonfeed.overlay.PaidContentOverlayV1;
import com.ss.android.ugc.aweme.series.payment.serviceimpl.SeriesRefundServiceImpl;
import com.ss.android.ugc.aweme.service.IPaidContentPanelAbility;
import com.ss.android.ugc.aweme.service.ISeriesRefundService;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public class PaidContentClickListener2 extends DebouncedClickListener2 {
    public Object view;
    public final int type;

    public PaidContentClickListener2(Object obj, int i) {
        this.type = i;
        this.view = obj;
    }

    /**
     * Needs both a current activity and its fragment manager; if either is missing, nothing is
     * shown.
     */
    public static final void onPurchaseClick(PaidContentClickListener2 listener, View view) {
        ActivityHolder current = ActivityTracker.getCurrent();
        if (current != null) {
            FragmentManager fragmentManager = current.getFragmentManager();
            if (fragmentManager != null) {
                PaidOverlayBase overlay = (PaidContentOverlayV1) listener.view;
                // Resolve the refund service, caching it unless the lazy provider is used
                ISeriesRefundService refundService;
                // A negative serviceCacheIndex reads from the lazy holder on every click.
                // Otherwise the overlay's refundService field is filled from
                // SeriesRefundServiceImpl.getInstance() on first use and reused afterwards.
                if (overlay.serviceCacheIndex < 0) {
                    refundService = (ISeriesRefundService) overlay.refundServiceLazy.getValue();
                } else {
                    refundService = overlay.refundService;
                    if (refundService == null) {
                        refundService = SeriesRefundServiceImpl.getInstance();
                        overlay.refundService = refundService;
                    }
                }
                PurchaseSourceInfo sourceInfo = ((PaidContentOverlayV1) listener.view).sourceInfo;
                // enterFrom is passed only when source info exists; otherwise null is passed.
                refundService.show(fragmentManager, null, sourceInfo != null ? sourceInfo.enterFrom : null);
            }
        }
    }

    /**
     * Takes one of two paths. If the adapter has a selected entry and the panel ability exists,
     * that option is submitted and the method returns. Otherwise, when the adapter is present but
     * getItemCount() is 0, only the purchase callback is set. For example, an adapter with a
     * nonzero count and no selected entry leads to no action at all.
     */
    public static final void onBuyClick(PaidContentClickListener2 listener, View view) {
        ItemListHolder3 itemListHolder3 = ((PaidContentOverlayV1) listener.view).adapter;
        if (itemListHolder3 != null) {
            // Find the first selected purchase option
            ItemEntry currentSelected = null;
            // Only the first entry with selected set is used; any later selected entries are
            // ignored.
            Iterator it = ((ArrayList) itemListHolder3.items).iterator();
            while (it.hasNext()) {
                ItemEntry selectItem = (ItemEntry) it.next();
                if (selectItem.selected) {
                    currentSelected = selectItem;
                    break;
                }
            }
            if (currentSelected != null) {
                IPaidContentPanelAbility panelAbility = ((PaidContentOverlayV1) listener.view).getPanelAbility();
                if (panelAbility != null) {
                    PurchaseOption option = currentSelected.option;
                    PurchaseSourceInfo sourceInfo = ((PaidContentOverlayV1) listener.view).sourceInfo;
                    SourceWay sourceWay;
                    // Missing source info or a missing sourceWay falls back to SourceWay.UNKNOWN;
                    // the empty-adapter path below uses the same fallback.
                    if (sourceInfo == null || (sourceWay = sourceInfo.sourceWay) == null) {
                        sourceWay = SourceWay.UNKNOWN;
                    }
                    panelAbility.selectPurchaseOption(option, sourceWay, true, new IapEtParams("full", false, null, MapUtils2.createMap()));
                    return;
                }
            }
        }
        PaidContentOverlayV1 overlay = (PaidContentOverlayV1) listener.view;
        RecyclerAdapter recyclerAdapter = overlay.adapter;
        // This branch is also reached when a selected entry exists but getPanelAbility() returned
        // null above.
        if (recyclerAdapter != null && recyclerAdapter.getItemCount() == 0) {
            IPaidContentPanelAbility panelAbility = overlay.getPanelAbility();
            if (panelAbility != null) {
                PurchaseSourceInfo sourceInfo = overlay.sourceInfo;
                SourceWay sourceWay;
                if (sourceInfo == null || (sourceWay = sourceInfo.sourceWay) == null) {
                    sourceWay = SourceWay.UNKNOWN;
                }
                panelAbility.setPurchaseCallback(sourceWay);
            }
        }
    }

    public static final void onFragmentCloseClick(PaidContentClickListener2 listener, View view) {
        // Closes the fragment that hosts the deleted-course assem; if no fragment is found,
        // nothing happens.
        Fragment fragment = FragmentUtils3.findFragment((CourseDetailDeletedAssem) listener.view);
        if (fragment != null) {
            AwemeUtils3.closeFragment(fragment);
        }
    }

    public static final void onGuideCloseClick(PaidContentClickListener2 listener, View view) {
        ((PcsCourseM2GuideSheet) listener.view).close(1);
    }

    public static final void onInstallGuideClick(PaidContentClickListener2 listener, View view) {
        // The runnable is handed to the IO executor; execute returns nothing, so the action
        // handling below never waits on it.
        BackgroundExecutor.getIoExecutor().execute(MainThreadRunnable2.INSTANCE);
        IActionHandlerService actionHandlerService = ServiceLocator7.getService(IActionHandlerService.class);
        Context context = ((PcsCourseM2GuideSheet) listener.view).getContext();
        actionHandlerService.handle(context, "aweme://outreach?operation=open_or_install&open_schema=snssdkotl259%3A%2F%2F&install_schema=https%3A%2F%2Fplay.google.com%2Fd%3Fid%3DYOUR_PLAY_APP_ID&app_id=YOUR_APP_ID&is_mini_card=true&outreach_type=popup&outreach_intention=guide_download&outreach_key=m2_pns_popup_guide_download&outreach_landingpage_name=outer_store&outreach_to_app_id=259&enter_from=course");
    }

    /**
     * For type 5 the view field holds a Function0 callback, not a view, and the click simply
     * invokes it.
     */
    public static final void onInvokeCallbackClick(PaidContentClickListener2 listener, View view) {
        ((Function0) listener.view).invoke();
    }

    @Override
    public final void onDebouncedClick(View v) {
        // Each case returns after its handler, so one action runs per click.
        switch (type) {
            case 0:
                onPurchaseClick(this, v);
                return;
            case 1:
                onBuyClick(this, v);
                return;
            case 2:
                onFragmentCloseClick(this, v);
                return;
            case 3:
                onGuideCloseClick(this, v);
                return;
            case 4:
                onInstallGuideClick(this, v);
                return;
            case 5:
                onInvokeCallbackClick(this, v);
                return;
            default:
                super.onDebouncedClick(v);
                return;
        }
    }
}
