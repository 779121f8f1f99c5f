/*
 * Activates the fragment's category in the makeup view model if that category has a selected item,
 * and otherwise tells the user with a toast. The category is found by the fragment's key, and its
 * items are scanned in order for the first selected one. Whether one is found decides which branch
 * runs.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPageFragment;
import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MakeupPageCategoryAction extends Lambda implements Function0<Unit> {
    public final MakeupPageFragment fragment;

    public MakeupPageCategoryAction(MakeupPageFragment makeupPageFragment) {
        super(0);
        this.fragment = makeupPageFragment;
    }

    @Override
    public final Unit invoke() {
        MakeupViewModel viewModel = this.fragment.getViewModel();
        String str = this.fragment.categoryKey;
        if (str == null) {
            str = null;
        }
        CategoryInfo2 categoryInfo3 = viewModel.findCategoryByKey(str);
        // First selected item of the category, if any
        CategoryItem selectedItem = null;
        List<CategoryItem> items;
        // A missing category or a null item list leaves selectedItem null, which leads to the
        // toast branch.
        if (categoryInfo3 != null && (items = categoryInfo3.getItems()) != null) {
            for (CategoryItem categoryItem : items) {
                if (categoryItem.isSelected()) {
                    selectedItem = categoryItem;
                    break;
                }
            }
        }
        if (selectedItem != null) {
            MakeupViewModel viewModel2 = this.fragment.getViewModel();
            String str2 = this.fragment.categoryKey;
            if (str2 == null) {
                str2 = null;
            }
            // The active key is set before the coroutine is launched, so it is already in place
            // when the change of active items runs in the view model scope.
            viewModel2.activeCategoryKey = str2;
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel2), null, null, new MakeupViewModelChangeActiveItemsCoroutine(viewModel2, str2, null), 3);
        } else {
            // The message comes from a string resource of the fragment's context; the final true
            // is passed on to the toast helper.
            ToastUtils2.instance.showToast(this.fragment.requireContext(), this.fragment.requireContext().getString(2131821111), true);
        }
        return Unit.INSTANCE;
    }
}
