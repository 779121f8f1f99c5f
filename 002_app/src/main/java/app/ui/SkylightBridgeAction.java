/*
 * Zero-argument callback that fetches the ISkylightOutBridge service from ServiceManager and
 * returns whatever its createForCell builds for the stored cell.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.inbox.skylight.template.SkylightTemplateCell;
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.ISkylightOutBridge;

import kotlin.jvm.functions.Function0;

public final class SkylightBridgeAction extends LambdaBase implements Function0 {
    public final SkylightTemplateCell cell;
    @Override
    public final Object invoke() {
        // The service lookup happens on every invoke, not once at construction.
        return ServiceManager.get().getService(ISkylightOutBridge.class).createForCell(this.cell);
    }

    public SkylightBridgeAction(SkylightTemplateCell skylightTemplateCell) {
        super(0);
        this.cell = skylightTemplateCell;
    }
}
