/*
 * Zero-argument action that sets the service's cache field to null on every invoke and returns
 * Unit, so the field is always null afterward.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ServiceCacheReset extends LambdaBase implements Function0 {

    public final PlaybookAnchorServiceV2 service;

    public ServiceCacheReset(PlaybookAnchorServiceV2 service) {
        super(0);
        this.service = service;
    }

    @Override
    public final Object invoke() {
        service.cache = null;
        return Unit.INSTANCE;
    }
}
