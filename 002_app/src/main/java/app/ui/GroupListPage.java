/*
 * Describes a single-section page for a group list tab, with fragments kept alive rather than
 * destroyed. The constructor resolves optional defaults from a bit mask and then wraps the item
 * list in one PageSection keyed by the tab key's value.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class GroupListPage extends PageSpec {
    public final PageConfig2 config;
    public final List<PageItem> items;
    public final List<PageSection> sections;

    // Set bits of mask select defaults: 2 for the item list, 4 for the list config, 0x20 for the protocol config
    public GroupListPage(TabKey tabKey, List list, ProtocolConfig protocolConfig, int mask) {
        if ((mask & 2) != 0) {
            list = CollectionsKt.emptyList();
        }
        // The default list config is used only when bit 0x20 also builds a fresh protocol config.
        // Mask 0x20 alone gives a ProtocolConfig with a null list config; mask 0x26 gives an empty
        // list and a fresh config wrapping the default.
        ListConfig listConfig = (mask & 4) != 0 ? PanelUtils.getDefaultListConfig() : null;
        ProtocolConfig sectionConfig = (mask & 0x20) != 0 ? new ProtocolConfig(listConfig, false, false) : protocolConfig;
        this.items = list;

        FragmentConfig fragmentConfig = new FragmentConfig();
        fragmentConfig.lifecycleMode = FragmentLifecycleMode.FRAGMENTS_NO_DESTROY;

        PageConfig2 config2 = new PageConfig2(fragmentConfig);
        this.config = config2;

        PageKey2 pageKey21 = new PageKey2("see me means wrong", tabKey.getValue());
        // items holds the bare list, while sections holds it wrapped in the single section.
        List listOf = Collections.singletonList(new PageSection(pageKey21, sectionConfig, list));

        sections = listOf;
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
