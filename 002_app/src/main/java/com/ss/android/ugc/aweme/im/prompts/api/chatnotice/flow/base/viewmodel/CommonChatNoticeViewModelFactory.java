/*
 * Builds a CommonChatNoticeViewModel for a given AssemHost; Companion exposes the FactoryCompanion
 * singleton.
 */
package com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base.viewmodel;

import app.ui.AssemHost;
import app.ui.CommonChatNoticeViewModel;
import app.ui.FactoryCompanion;

public interface CommonChatNoticeViewModelFactory {
    FactoryCompanion Companion = FactoryCompanion.INSTANCE;

    CommonChatNoticeViewModel create(AssemHost host);
}
