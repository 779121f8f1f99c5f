/*
 * Runs when the ellipsis panel is shown on the visual search result page. It pauses auto-play with
 * the open-feedback reason, then logs a panel-show event. The event's parameters are read from the
 * header container's shared view model. When there is no shared view model, only the pause happens
 * and nothing is logged.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.search.model.SearchResultParam;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.assem.VisualSearchHeaderContainerAssem;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.ability.IVisualSearchAutoPlayAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchDetailSharedVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EllipsisPanelTracker extends LambdaBase implements Function0<Unit> {
    public final Fragment fragment;
    public final VisualSearchHeaderContainerAssem headerContainerAssem;

    public EllipsisPanelTracker(Fragment fragment, VisualSearchHeaderContainerAssem visualSearchHeaderContainerAssem) {
        super(0);
        this.fragment = fragment;
        this.headerContainerAssem = visualSearchHeaderContainerAssem;
    }

    @Override
    public final Object invoke() {
        // The auto-play ability is looked up through the fragment's ability owner. If none is
        // registered, the pause is skipped and logging still proceeds.
        IVisualSearchAutoPlayAbility iVisualSearchAutoPlayAbility = (IVisualSearchAutoPlayAbility) AbilityLocator.find(FragmentUtils2.getAbilityOwner(this.fragment, null), IVisualSearchAutoPlayAbility.class, null);
        if (iVisualSearchAutoPlayAbility != null) {
            iVisualSearchAutoPlayAbility.pauseAutoPlay(DismissReason2.OPEN_FEEDBACK);
        }
        VisualSearchDetailSharedVM sharedVm = this.headerContainerAssem.getSharedVm();
        if (sharedVm != null) {
            String str = sharedVm.searchId;
            String enterMethod = sharedVm.getEnterMethod();
            SearchResultParam searchResultParam = sharedVm.searchResultParam;
            String str2 = null;
            String groupId = searchResultParam != null ? searchResultParam.getGroupId() : null;
            // A missing result param or group id is logged as an empty group id.
            if (groupId == null) {
                groupId = "";
            }
            DotSelectionInfo dotSelectionInfo = sharedVm.getDotSelectionInfo();
            CropRect cropRect;
            String str3;
            // Any missing link falls back to an empty position string: no dot selection, no crop
            // rect, or a null formatted position.
            if (dotSelectionInfo == null || (cropRect = dotSelectionInfo.cropRect) == null || (str3 = EntityFactory.formatPosition(cropRect)) == null) {
                str3 = "";
            }
            DotSelectionInfo dotSelectionInfo2 = sharedVm.getDotSelectionInfo();
            if (dotSelectionInfo2 != null) {
                str2 = dotSelectionInfo2.getTosKey();
            }
            String pauseTimePos = sharedVm.getPauseTimePos();
            ParamBuilder paramBuilder = new ParamBuilder();
            // search_id and visual_search_tos_key are blanked when null. enter_method and
            // visual_pause_time_pos are put exactly as returned, which may include null.
            paramBuilder.put("search_id", str == null ? "" : str);
            paramBuilder.put("enter_method", enterMethod);
            paramBuilder.put("enter_group_id", groupId);
            paramBuilder.put("visual_search_pos", str3);
            paramBuilder.put("visual_search_tos_key", str2 != null ? str2 : "");
            paramBuilder.put("visual_pause_time_pos", pauseTimePos);
            EventTracker2.logEvent("visual_result_ellipsis_panel_show", paramBuilder.values);
        }
        return Unit.INSTANCE;
    }
}
