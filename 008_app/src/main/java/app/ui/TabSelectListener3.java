/*
 * Reacts to tab changes in the makeup panel. Selecting a tab restyles its title. If the tab's
 * category is not yet selected, it records the category as the view model's selected key, cancels
 * pending work, starts SelectCategoryCoroutine and dispatches a TabSelectEvent to a service.
 * Unselecting a tab resets its title style. The fragment's pendingTabIndex, set during pager
 * setup, causes one selection of a different tab to be skipped.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPanelFragment;
import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupViewModel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class TabSelectListener3 implements TabSelectionListener5 {

    public final MakeupPanelFragment fragment;

    public final List<CategoryInfo2> categories;

    public TabSelectListener3(MakeupPanelFragment makeupPanelFragment, List<CategoryInfo2> list) {
        this.fragment = makeupPanelFragment;
        this.categories = list;
    }

    public final void onTabReselected(FaceStretchCallback faceStretchCallback) {
    }

    public final void onTabSelected(FaceStretchCallback faceStretchCallback, boolean z) {
        StringBuilder sb = StringBuilderPool.obtain();
        sb.append("onTabSelected: isFromViewPager ");
        sb.append(z);
        Logger41.info("MakeupPanelFragment", StringBuilderPool.releaseToString(sb));
        MakeupPanelFragment makeupPanelFragment = this.fragment;
        // Example: with pendingTabIndex 2, selecting tab 0 only clears the index and returns; the
        // next selection is handled normally.
        int i = makeupPanelFragment.pendingTabIndex;
        // A pending tab index ignores selections of any other tab once.
        if (i >= 0 && i != faceStretchCallback.position) {
            makeupPanelFragment.pendingTabIndex = -1;
            return;
        }
        // It is also cleared on a match, so the pending index applies only to the first selection
        // after it was set.
        makeupPanelFragment.pendingTabIndex = -1;
        View view = faceStretchCallback.tabView;
        if (view != null) {
            TextView textView = (TextView) view.findViewById(2131398342);
            if (textView != null) {
                textView.setTextColor(textView.getResources().getColor(2131230767));
                textView.setBackgroundResource(1678049477);
            }
        }
        // The category at the tab's position is looked up again by key in the view model, to read
        // its current selection state.
        CategoryInfo2 keyCategory = this.fragment.viewModel().findCategoryByKey(((CategoryInfo2) ListProtector.get(this.categories, faceStretchCallback.position)).key);
        // Reselecting an already selected category does nothing beyond the restyle above.
        if (keyCategory != null && !keyCategory.isSelected) {
            MakeupPanelFragment makeupPanelFragment2 = this.fragment;
            MakeupViewModel model = makeupPanelFragment2.viewModel();
            model.selectedCategoryKey = keyCategory.key;
            model.cancelPendingJob();
            _03XA.LIZLLL(ViewModelKt.getViewModelScope(model), null, null, new SelectCategoryCoroutine(model, keyCategory, null), 3);
            TabSelectEvent tabSelectEvent = new TabSelectEvent(faceStretchCallback.position, keyCategory.key);
            LiquifyService service;
            // A negative hostPageIndex uses the lazily created default service. Otherwise a tab
            // service is created through the service locator, given a MakeupLooksTabInfo listener
            // and cached on the fragment.
            if (makeupPanelFragment2.hostPageIndex < 0) {
                service = (LiquifyService) makeupPanelFragment2.defaultServiceLazy.getValue();
            } else {
                service = makeupPanelFragment2.tabService;
                if (service == null) {
                    ServiceHolder5 holder = ServiceLocator25.get();
                    LiquifyService createdService = holder != null ? holder.createService() : null;
                    MakeupLooksTabInfo listener = new MakeupLooksTabInfo(makeupPanelFragment2);
                    if (createdService != null) {
                        createdService.setListener(listener);
                    }
                    // A null service is cached as well, so creation is tried again on the next
                    // selection.
                    makeupPanelFragment2.tabService = createdService;
                    service = createdService;
                }
            }
            // With no service the event is dropped, but the view model selection above has already
            // taken place.
            if (service == null) {
                return;
            }
            service.dispatch(tabSelectEvent);
        }
    }

    public final void onTabUnselected(FaceStretchCallback faceStretchCallback) {
        View view = faceStretchCallback.tabView;
        if (view != null) {
            TextView textView = (TextView) view.findViewById(2131398342);
            if (textView != null) {
                textView.setTextColor(textView.getResources().getColor(2131230840));
                // Background resource 0 removes the background that selection set.
                textView.setBackgroundResource(0);
            }
        }
    }
}
