/*
 * Service contract that returns an ExternalTool, plus a Companion constant tied to the interface.
 */
package com.ss.android.ugc.aweme.im.activity.status.sdk.api;

import shared.ExternalTool;
import shared.ExternalToolServiceCompanion;

public interface ActivityStatusExternalToolService {
    ExternalTool getExternalTool();

    ExternalToolServiceCompanion Companion = ExternalToolServiceCompanion.INSTANCE;
}
