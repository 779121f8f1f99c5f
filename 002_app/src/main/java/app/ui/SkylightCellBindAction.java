/*
 * Runs on a bound RecyclerView view holder in the skylight container. It first calls the adapter's
 * compensateLiveShow for the holder. Then, for active template cells whose item data has business
 * type 8, it sends an intercept event to the interceptor registered for that type. It always
 * returns Unit.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.inbox.skylight.SkylightBaseTemplateCell;
import com.ss.android.ugc.aweme.inbox.skylight.template.SkylightTemplateCell;
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.SkylightData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SkylightCellBindAction extends LambdaBase implements Function1 {
    public final SkylightContainer2 host;

    public SkylightCellBindAction(SkylightContainer2 skylightMultiContainer) {
        super(1);
        this.host = skylightMultiContainer;
    }

    @Override
    public final Object invoke(Object p1) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) p1;
        // This call runs for every holder, before the template-cell check.
        this.host.getAdapter().compensateLiveShow(viewHolder);
        if (viewHolder instanceof SkylightTemplateCell) {
            SkylightBaseTemplateCell cell = (SkylightBaseTemplateCell) viewHolder;
            if (cell != null) {
                SkylightItem2 item = (SkylightItem2) cell.getItem();
                if (item != null) {
                    SkylightData skylightData = item.skylightData;
                    // Only active cells of business type 8 are passed to the registered interceptor
                    if (skylightData != null && skylightData.bizType == 8 && cell.isActive) {
                        // The lookup uses cell.getSkylightData() rather than the item's
                        // skylightData checked above. If no interceptor is registered for that
                        // type, nothing is sent.
                        SkylightInterceptor interceptor = SkylightTemplateCell.interceptors.get(cell.getSkylightData().bizType);
                        if (interceptor != null) {
                            SkylightItem currentItem = (SkylightItem) cell.getItem();
                            // The event carries the item's data, or null when the cell currently
                            // has no item.
                            interceptor.intercept(new SkylightInterceptEvent(currentItem != null ? currentItem.data : null));
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
