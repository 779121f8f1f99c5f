/*
 * Supplies one extra-info string through getExtraInfo; Companion exposes the
 * ExtraProviderCompanion singleton.
 */
package com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base;

import app.ui.ExtraProviderCompanion;

public interface IChatNoticeExtraProvider {
    ExtraProviderCompanion Companion = ExtraProviderCompanion.INSTANCE;

    String getExtraInfo();
}
