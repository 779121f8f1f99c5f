/*
 * Wraps a single multi-host service reference in a final field.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multihost.core.service.IMultiHostService;

public final class MultiHostServiceHolder2 {
    public final IMultiHostService multiHostService;

    public MultiHostServiceHolder2(IMultiHostService iMultiHostService) {
        this.multiHostService = iMultiHostService;
    }
}
