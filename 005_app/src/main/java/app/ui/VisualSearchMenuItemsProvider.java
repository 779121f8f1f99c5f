/*
 * Builds the menu items for the visual search header container, reading flags from its shared view
 * model. A history item comes first only when the result param's enter model supports visual
 * history. A tips item is always added. A question item is appended when the shared view model's
 * own enter model asks for the question icon.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.search.model.SearchResultParam;
import com.ss.android.ugc.aweme.search.model.VisualSearchEnterModel;
import com.ss.android.ugc.aweme.search.model.VisualSearchResultPageModel;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.assem.VisualSearchHeaderContainerAssem;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchDetailSharedVM;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class VisualSearchMenuItemsProvider extends LambdaBase implements Function0<List<? extends SearchItem>> {
    public final Fragment fragment;
    public final VisualSearchHeaderContainerAssem headerContainerAssem;

    public VisualSearchMenuItemsProvider(Fragment fragment, VisualSearchHeaderContainerAssem visualSearchHeaderContainerAssem) {
        super(0);
        this.headerContainerAssem = visualSearchHeaderContainerAssem;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        SearchResultParam searchResultParam;
        VisualSearchEnterModel visualSearchEnterModel;
        VisualSearchResultPageModel visualSearchResultPageModel;
        ArrayList arrayList = new ArrayList();
        VisualSearchDetailSharedVM sharedVm = this.headerContainerAssem.getSharedVm();
        boolean z = false;
        // A null anywhere along the chain leaves the history item out: shared view model, result
        // param, enter model or result page settings.
        if (!(sharedVm == null || (searchResultParam = sharedVm.searchResultParam) == null || (visualSearchEnterModel = searchResultParam.getVisualSearchEnterModel()) == null || (visualSearchResultPageModel = visualSearchEnterModel.resultPageSettings) == null || !visualSearchResultPageModel.supportVisualHistory)) {
            z = true;
        }
        if (z) {
            arrayList.add(new SearchItem(2130775106, this.fragment.getString(2131860829), null, new OpenHistorySheetAction(this.fragment, this.headerContainerAssem)));
        }
        // Because this entry is unconditional and the other two are not, the list always holds
        // between one and three items.
        arrayList.add(new SearchItem(2130774443, this.fragment.getString(2131836352), null, new OpenTipsAction(this.fragment, this.headerContainerAssem)));
        VisualSearchDetailSharedVM sharedVm2 = this.headerContainerAssem.getSharedVm();
        // The question item reads sharedVm.enterModel, a different field from the result param's
        // enter model used for history. It also fetches the shared view model again.
        VisualSearchEnterModel enterModel = sharedVm2 != null ? sharedVm2.enterModel : null;
        if (enterModel != null) {
            VisualSearchResultPageModel visualSearchResultPageModel2 = enterModel.resultPageSettings;
            if (visualSearchResultPageModel2 != null && visualSearchResultPageModel2.showQuestionIcon) {
                // A null string from getString falls back to empty. Unlike the other items, this
                // one fills both listener slots; the others pass null in the third slot and an
                // action in the fourth.
                String str = "";
                String string = this.fragment.getString(2131860835);
                if (string != null) {
                    str = string;
                }
                arrayList.add(new SearchItem(2130774053, str, new QuestionClickListener(this.headerContainerAssem), new QuestionLongClickListener(this.headerContainerAssem)));
            }
        }
        return arrayList;
    }
}
