/*
 * An effect tab host whose pages are scenes hosted by a group scene. It builds a scene-backed
 * pager adapter from the categories and keeps the pager's selection in sync. It can also swallow
 * all touches meant for its children.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;

import java.util.List;

public final class CategoryProvider3 extends EffectTabHost {
    /**
     * setupPages requires this to be non-null and throws when it is null.
     */
    public final SceneHost groupScene;
    public MultiPageProvider pageProvider;
    public PagerAdapterHolder pageAdapter;
    public boolean interceptAllEvent;

    public CategoryProvider3(Context context, SceneHost groupScene) {
        super(context, null, 0);
        this.groupScene = groupScene;
    }

    @Override
    public void setupPages(List<CategoryItem2> categories) {
        if (this.groupScene == null) {
            throw new RuntimeException("GroupScene must not be null");
        }

        TransitionTabConfig config = getMultiPageConfig();
        // Nothing happens until both a config and a page provider are set, so the provider must be
        // assigned before categories arrive.
        if (config != null && this.pageProvider != null) {
            SceneHost scene = this.groupScene;
            MultiPageProvider provider = this.pageProvider;

            PagerAdapterHolder adapter = new PagerAdapterHolder(scene, provider, categories);
            this.pageAdapter = adapter;

            ResourceViewPager viewPager = getResourceViewPagerFromXml();
            viewPager.setAdapter(adapter);
            viewPager.setNoScroll(config.noScroll);

            // The pager jumps to the saved selection without a scroll animation. It moves only
            // when the selection differs from the current item.
            if (getSelectIndex() != viewPager.getCurrentItem()) {
                viewPager.setCurrentItem(getSelectIndex(), false);
            }

            MultiTabView tabView = getResourceMultiTab();
            if (tabView != null) {
                tabView.applyConfig(config);
            }

            // The tab view is looked up again after applyConfig before it is bound to the pager
            // and categories.
            MultiTabView tabViewAfterRemeasure = getResourceMultiTab();
            if (tabViewAfterRemeasure != null) {
                tabViewAfterRemeasure.bindViewPager(getResourceViewPagerFromXml(), categories);
            }
        }
    }

    public boolean getInterceptAllEvent() {
        return this.interceptAllEvent;
    }

    public MultiPageProvider getMultiPageViewProvider() {
        return this.pageProvider;
    }

    public PagerAdapterHolder getPageAdapter() {
        return this.pageAdapter;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When this flag is true, every touch stops at this view, and no child gets any event.
        if (this.interceptAllEvent) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    public void setInterceptAllEvent(boolean interceptAllEvent) {
        this.interceptAllEvent = interceptAllEvent;
    }

    public void setMultiPageViewProvider(MultiPageProvider multiPageViewProvider) {
        this.pageProvider = multiPageViewProvider;
    }

    public void setPageAdapter(PagerAdapterHolder pageAdapterHolderByGroupScene) {
        this.pageAdapter = pageAdapterHolderByGroupScene;
    }
}
