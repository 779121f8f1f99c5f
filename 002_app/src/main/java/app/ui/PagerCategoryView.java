package app.ui;

import android.content.Context;

import java.util.List;

/**
 * An effect tab host whose pages come from a plain page provider instead of scenes. It builds a
 * PageAdapter over the categories and binds the tab strip to the pager.
 */
public final class PagerCategoryView extends EffectTabHost {
    public PageProvider pageProvider;
    public PageAdapter pageAdapter;

    public PagerCategoryView(Context context) {
        super(context, null, 0);
    }

    @Override
    public void setupPages(List<CategoryItem2> categories) {
        TransitionTabConfig config = getMultiPageConfig();
        // Pages are built only when both a config and a provider exist. Otherwise the call does
        // nothing.
        if (config != null && this.pageProvider != null) {
            getContext();

            PageAdapter adapter = new PageAdapter(pageProvider, categories);
            this.pageAdapter = adapter;

            ResourceViewPager viewPager = getResourceViewPagerFromXml();
            // Unlike the scene-backed host, this host does not move the pager to a saved selection
            // index after it sets the adapter.
            viewPager.setAdapter(adapter);
            viewPager.setNoScroll(config.noScroll);

            MultiTabView tabView = getResourceMultiTab();
            if (tabView != null) {
                tabView.applyConfig(config);
            }

            // The tab view is fetched again after applyConfig and then bound to the pager and the
            // same category list.
            MultiTabView tabViewAfterRemeasure = getResourceMultiTab();
            if (tabViewAfterRemeasure != null) {
                tabViewAfterRemeasure.bindViewPager(getResourceViewPagerFromXml(), categories);
            }
        }
    }

    public PageProvider getMultiPageViewProvider() {
        return this.pageProvider;
    }

    public PageAdapter getPageAdapter() {
        return this.pageAdapter;
    }

    public void setMultiPageViewProvider(PageProvider pageProvider) {
        this.pageProvider = pageProvider;
    }

    public void setPageAdapter(PageAdapter pageAdapter) {
        this.pageAdapter = pageAdapter;
    }
}
