/*
 * Provides one shared page spec for the peer-to-peer transfer screen, built once when the class
 * loads. Its config uses a default FragmentConfig. Its single section has an empty title, a fixed
 * page id and a new ListConfig.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class P2pTransferPage extends PageSpec {
    public static final P2pTransferPage instance;
    public static final PageConfig2 config;
    public static final List<PageSection> sections;

    static {
        // Created before config and sections are assigned; the getters read the static fields, so
        // any call after class loading sees them set.
        instance = new P2pTransferPage();
        FragmentConfig fragmentConfig = new FragmentConfig();
        PageConfig2 config2 = new PageConfig2(fragmentConfig);
        config = config2;
        PageKey2 pageKey21 = new PageKey2("", "p2p_transfer_main");
        ProtocolConfig protocolConfig = new ProtocolConfig(new ListConfig(), false, true);
        List listOf = Collections.singletonList(new PageSection(pageKey21, protocolConfig));
        sections = listOf;
    }

    @Override
    public final PageConfig2 getConfig() {
        return config;
    }

    @Override
    public final List<PageSection> getSections() {
        return sections;
    }
}
