/*
 * Holds the dark-theme and light-theme illustration URLs for the pro inbox upgrade guide, each
 * field annotated with its key name.
 */
package com.ss.android.ugc.aweme.inbox.setting;

import X._02u2;

public final class ProInboxUpgradeGuideResource {
    @_02u2("pro_inbox_upgrade_guide_illustration_dark")
    public final String illustrationUrlDark;
    @_02u2("pro_inbox_upgrade_guide_illustration_light")
    public final String illustrationUrlLight;

    public ProInboxUpgradeGuideResource() {
        // With no arguments, both URLs are empty strings rather than null.
        this("", "");
    }

    public ProInboxUpgradeGuideResource(String illustrationUrlDark, String illustrationUrlLight) {
        this.illustrationUrlDark = illustrationUrlDark;
        this.illustrationUrlLight = illustrationUrlLight;
    }
}
