/*
 * Pairs a caller-supplied multi-host service with the shared DefaultMultiHostConfig instance as
 * its logger, and has no behaviour of its own.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multihost.core.service.IMultiHostService;

public final class MultiHostRequestHolder {
    public final IMultiHostService multiHostService;
    public final LiveLogger3 logger;

    public MultiHostRequestHolder(IMultiHostService iMultiHostService) {
        DefaultMultiHostConfig defaultMultiHostConfig = DefaultMultiHostConfig.instance;
        this.multiHostService = iMultiHostService;
        this.logger = defaultMultiHostConfig;
    }
}
