/*
 * Declares the active-status API: reading config and current state, refreshing or clearing it, and
 * computing exposure parameters and per-list status results for a message list type.
 */
package com.ss.android.ugc.aweme.im.saas.api.activestatus;

import app.ui.ActiveStatus2;
import common.ActiveStatusResult;
import common.ActivityStatusConfig;
import app.ui.ExposureParams;
import common.MessageListType;

public interface IMSaasActiveStatusApi {

    ExposureParams getExposureParams(MessageListType listType, boolean isParticipated);
    ActivityStatusConfig getStatusConfig();
    ActiveStatus2 getStatusState();
    void refreshStatus();
    ActiveStatusResult getStatusForContact(MessageListType listType);
    void clearStatus();

}
