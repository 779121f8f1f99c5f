/*
 * Switches a PrefabPhotosEditPageFragment to the tab at tabIndex when that tab is clicked. It
 * updates the fragment's currentPage, restyles the tab labels, hides the old page view and shows
 * or creates the new one. It then launches PrefabEditRefreshBlock in the view model's scope.
 * Clicking the tab that is already current does nothing.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabEditViewModel;
import com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabPhotosEditPageFragment;

import java.util.Iterator;

/**
 * 分页选项栏点击监听器
 * 切换页面，展示对应的页数
 */
public final class PageTabClickListener implements View.OnClickListener {
    public final PrefabPhotosEditPageFragment fragment;
    public final int tabIndex;

    public PageTabClickListener(final PrefabPhotosEditPageFragment fragment, final int tabIndex) {
        this.fragment = fragment;
        this.tabIndex = tabIndex;
    }

    @Override
    public final void onClick(final View view) {
        final PrefabPhotosEditPageFragment pageFragment = this.fragment;
        final int tabIndex = this.tabIndex;
        if (pageFragment.currentPage != tabIndex) {
            // The old index must be read before currentPage is overwritten, because it selects the
            // view to hide below.
            final int oldPage = pageFragment.currentPage;
            pageFragment.currentPage = tabIndex;

            // 更新标签选中状态
            final PageTabAdapter adapter = pageFragment.tabAdapter;
            if (adapter != null) {
                final LinearLayout tabContainer = adapter.tabContainer;
                if (tabContainer != null) {
                    Iterator<View> iterator = new ViewGroupChildren(tabContainer).iterator();
                    int position = 0;
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        int nextPosition = position + 1;
                        // The counter turns negative only after int overflow, which
                        // ListUtils.throwIndexOverflow reports.
                        if (position < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        final View child = (View) element;
                        // Positions count every child, not only TextViews: with children TextView,
                        // divider, TextView and tabIndex 2, the third child is selected.
                        if (child instanceof TextView) {
                            PrefabPhotosEditPageFragment.setTabSelected((TextView) child, position == tabIndex);
                        }

                        position = nextPosition;
                    }
                }
            }

            // 隐藏旧页面，显示新页面
            CaptureController oldAdapter = (CaptureController) pageFragment.pageAdapters.get(oldPage);
            if (oldAdapter != null) {
                View oldView = oldAdapter.getView();
                if (oldView != null) {
                    // 8 is View.GONE, so the old page takes no layout space.
                    ViewUtils.setVisibility(8, oldView);
                }
            }

            // containsKey, not a null check, decides creation: a key mapped to null shows nothing
            // and does not call createPage.
            if (pageFragment.pageAdapters.containsKey(tabIndex)) {
                CaptureController selectedAdapter = (CaptureController) pageFragment.pageAdapters.get(tabIndex);
                if (selectedAdapter != null) {
                    View selectedView = selectedAdapter.getView();
                    if (selectedView != null) {
                        ViewUtils.setVisibility(0, selectedView);
                    }
                }
            } else {
                pageFragment.createPage(tabIndex);
            }

            // 在 viewModelScope 中启动协程
            final PrefabEditViewModel viewModel = pageFragment.viewModel();
            // This runs on every real page switch, after the new page view has been shown or
            // created.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                    new PrefabEditRefreshBlock(viewModel, 0, null), 3);
        }
    }
}
