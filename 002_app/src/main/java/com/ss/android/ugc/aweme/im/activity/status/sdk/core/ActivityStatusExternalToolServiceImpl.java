/*
 * Returns the ExternalTool from a public ExternalToolHolder that is assigned from outside; while
 * no holder is set, the method returns null.
 */
package com.ss.android.ugc.aweme.im.activity.status.sdk.core;

import shared.ExternalTool;
import shared.ExternalToolHolder;
import shared.ExternalToolImpl;

import com.ss.android.ugc.aweme.im.activity.status.sdk.api.ActivityStatusExternalToolService;

public final class ActivityStatusExternalToolServiceImpl implements ActivityStatusExternalToolService {

    /**
     * Stays null until something assigns it, and getExternalTool returns null for as long as it is
     * null.
     */
    public ExternalToolHolder toolHolder;

    @Override
    public final ExternalTool getExternalTool() {
        ExternalToolHolder holder = toolHolder;
        if (holder == null) {
            return null;
        }
        ExternalTool value;
        // A negative mode uses the lazily created tool; otherwise one is created on first use and cached.
        if (holder.cacheMode < 0) {
            value = (ExternalTool) holder.lazyTool.getValue();
        } else {
            value = holder.cachedTool;
            if (value == null) {
                // The assignment expression stores the new tool in the holder and returns it. With
                // cacheMode 0, for example, the first call creates an ExternalToolImpl from
                // holder.config and later calls return that cached tool.
                return holder.cachedTool = new ExternalToolImpl(holder.config);
            }
        }
        return value;
    }
}
