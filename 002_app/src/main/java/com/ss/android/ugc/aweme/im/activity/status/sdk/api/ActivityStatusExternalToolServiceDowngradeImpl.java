/*
 * Fallback ExternalToolService whose getExternalTool always returns null, so callers must handle a
 * missing tool.
 */
package com.ss.android.ugc.aweme.im.activity.status.sdk.api;

import shared.ExternalTool;

public final class ActivityStatusExternalToolServiceDowngradeImpl implements ActivityStatusExternalToolService {

    @Override
    public final ExternalTool getExternalTool() {
        return null;
    }
}
