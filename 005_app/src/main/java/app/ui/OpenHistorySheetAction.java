/*
 * Click action for the history menu item. It closes the current sheet, pauses auto-play, reports
 * the click, then opens a bottom sheet hosting the visual search history fragment. That fragment
 * receives the current visual search enter model through its arguments. The sheet is shown on the
 * host fragment's child fragment manager, with a fling behavior chosen by TuxFlingConfig. The
 * clicked view is used only for its context; the second argument is ignored.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.BaseSheet;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;
import com.ss.android.ugc.aweme.search.model.VisualSearchEnterModel;
import com.ss.android.ugc.aweme.search.pages.visualsearch.historysearch.ui.SearchFixBottomSheetFlingBehavior;
import com.ss.android.ugc.aweme.search.pages.visualsearch.historysearch.ui.TuxSearchFixSheetFlingBehavior;
import com.ss.android.ugc.aweme.search.pages.visualsearch.historysearch.ui.VisualSearchHistoryFragment;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.assem.VisualSearchHeaderContainerAssem;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.ability.IVisualSearchAutoPlayAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchDetailSharedVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OpenHistorySheetAction extends LambdaBase implements Function2<View, SearchItem, Unit> {
    public final Fragment fragment;
    public final VisualSearchHeaderContainerAssem headerContainerAssem;

    public OpenHistorySheetAction(Fragment fragment, VisualSearchHeaderContainerAssem visualSearchHeaderContainerAssem) {
        super(2);
        this.headerContainerAssem = visualSearchHeaderContainerAssem;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        // Dismisses the assem's current sheet before the history sheet is built and shown.
        this.headerContainerAssem.dismissSheet();
        // If no auto-play ability is registered for the fragment, the pause is skipped and the
        // sheet still opens.
        IVisualSearchAutoPlayAbility iVisualSearchAutoPlayAbility = (IVisualSearchAutoPlayAbility) AbilityLocator.find(FragmentUtils2.getAbilityOwner(this.fragment, null), IVisualSearchAutoPlayAbility.class, null);
        if (iVisualSearchAutoPlayAbility != null) {
            iVisualSearchAutoPlayAbility.pauseAutoPlay(DismissReason2.OPEN_HISTORY);
        }
        this.headerContainerAssem.reportEllipsisClick(EllipsisClickSource.HISTORY);
        Bundle bundle = new Bundle();
        VisualSearchEnterModel enterModel = null;
        VisualSearchDetailSharedVM sharedVm = this.headerContainerAssem.getSharedVm();
        if (sharedVm != null) {
            SearchResultParam searchResultParam = sharedVm.searchResultParam;
            if (searchResultParam != null) {
                enterModel = searchResultParam.getVisualSearchEnterModel();
            }
        }
        // The enter model stays null when there is no shared view model, result param or enter
        // model. It is still handed to putBundleValue under the same key.
        AndroidUtils.putBundleValue(bundle, "enter_visual_search_enter_model", enterModel);
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        Context context = view.getContext();
        VisualSearchHistoryFragment historyFragment = new VisualSearchHistoryFragment();
        historyFragment.setArguments(bundle);
        // Configures a draggable sheet with a pull bar, no title and the new history fragment as
        // content. The mode is set before the height and callback.
        SheetBuilder sheetBuilder = new SheetBuilder(false);
        TuxSheet sheet = sheetBuilder.sheet;
        sheet.showPullBar = true;
        sheet.contentFragment = historyFragment;
        sheet.showTitle = false;
        sheet.draggable = true;
        sheetBuilder.setMode(1);
        // Sheet takes 70% of the screen height
        int sheetHeight = (int) (ScreenUtils.getScreenHeight(context) * 0.7);
        TuxSheet builtSheet = sheetBuilder.sheet;
        // Example: a screen height of 2341 gives 1638.7, and the int cast truncates it to 1638.
        builtSheet.sheetHeight = sheetHeight;
        ((BaseSheet) builtSheet).sheetCallback = new HistorySheetListener(historyFragment);
        // Only one of the two fling behaviors is installed, chosen by TuxFlingConfig.isEnabled().
        // Both are built with the same resource id.
        if (TuxFlingConfig.isEnabled()) {
            TuxSearchFixSheetFlingBehavior behavior = new TuxSearchFixSheetFlingBehavior(2131402179);
            sheetBuilder.sheet.tuxFlingBehavior = behavior;
        } else {
            SearchFixBottomSheetFlingBehavior behavior = new SearchFixBottomSheetFlingBehavior(2131402179);
            sheetBuilder.sheet.bottomSheetFlingBehavior = behavior;
        }
        // The sheet is shown under this tag on the host fragment's child manager, so it is tied to
        // that fragment's lifecycle rather than the activity's.
        sheetBuilder.sheet.show(childFragmentManager, "visual_search_history_sheet");
        return Unit.INSTANCE;
    }
}
