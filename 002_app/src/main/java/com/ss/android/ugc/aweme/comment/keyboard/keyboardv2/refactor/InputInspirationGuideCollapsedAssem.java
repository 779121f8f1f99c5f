/*
 * Variant of InputInspirationGuideAssem whose collapsed-style check reads the inspiration guide's
 * own collapsed flag.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor;

public final class InputInspirationGuideCollapsedAssem extends InputInspirationGuideAssem {
    @Override // com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.InputInspirationGuideAssem
    public boolean isCollapsedStyle() {
        return getInspirationGuide().isCollapsed();
    }
}
