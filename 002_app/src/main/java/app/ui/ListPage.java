/*
 * Wraps a caller-given list of sections as a page spec with one page and fragments that are not
 * destroyed.
 */
package app.ui;

import java.util.List;

public final class ListPage extends PageSpec {
    public final List<PageSection> items;
    public final PageConfig2 config;
    public final List<PageSection> sections;

    public ListPage(List<PageSection> items) {
        FragmentConfig fragmentConfig = new FragmentConfig();
        fragmentConfig.lifecycleMode = FragmentLifecycleMode.FRAGMENTS_NO_DESTROY;
        fragmentConfig.pageCount = 1;

        PageConfig2 config2 = new PageConfig2(fragmentConfig);
        // items and sections point to the same list, so a change made through one is seen through
        // the other.
        this.items = items;
        this.config = config2;
        this.sections = items;
    }

    @Override
    public final PageConfig2 getConfig() {
        return this.config;
    }

    @Override
    public final List<PageSection> getSections() {
        return this.sections;
    }
}
