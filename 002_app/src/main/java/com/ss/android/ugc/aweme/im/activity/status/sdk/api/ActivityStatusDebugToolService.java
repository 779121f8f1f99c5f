/*
 * Service interface with no methods; it only exposes its Companion constant.
 */
package com.ss.android.ugc.aweme.im.activity.status.sdk.api;

import shared.DebugToolServiceCompanion;

public interface ActivityStatusDebugToolService {

    DebugToolServiceCompanion Companion = DebugToolServiceCompanion.INSTANCE;
}
