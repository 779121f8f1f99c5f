/*
 * Chooses a layout index for public screen models from the render mode and capsule visibility.
 * Capsule visibility is decided once per holder and stored in its cachedVisible field. Later calls
 * reuse that value and skip the service lookup, so filters or settings that change afterwards do
 * not affect a holder that was already indexed.
 */
package app.ui;

import com.bytedance.android.live.publicscreen.api.IPublicScreenService;
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveCapsuleStyleSetting;
import com.bytedance.android.livesdk.model.message.CapsuleMessage;

import java.util.Iterator;
import java.util.List;

public final class CapsuleTypeIndexer<T> implements TypeIndexer {
    
    /**
     * Supplies the render mode used for the hide check on every call.
     */
    public final RenderContext2 context;
    public CapsuleTypeIndexer(RenderContext2 ctx) {
        this.context = ctx;
    }

    /**
     * Returns 2 when the capsule message is hidden for the render mode,
     * 1 when it is shown with the capsule style, otherwise 0.
     */
    @Override
    public final int indexOf(Object model) {
        CapsuleMessageHolder holder = null;
        if (model instanceof CapsuleMessageHolder) {
            holder = (CapsuleMessageHolder) model;
        }

        int code = 0;
        // The hide check runs first, so a hidden holder yields 2 even when its cached visibility
        // is true.
        if (holder != null && holder.shouldHide(context.renderMode)) {
            code = 2;
        } else if (model instanceof CapsuleMessageHolder) {
            CapsuleMessageHolder messageHolder = (CapsuleMessageHolder) model;
            if (messageHolder == null) {
                return code;
            }

            boolean shouldShow;
            Boolean cachedVisible = messageHolder.cachedVisible;
            if (cachedVisible != null) {
                shouldShow = cachedVisible;
            } else {
                // Filters come from the public screen service and are keyed by the message's
                // capsule type.
                List<CapsuleFilter> filters = ServiceLocator7.get(IPublicScreenService.class).getCapsuleFilters(((CapsuleMessage) messageHolder.message).capsuleType);
                if (filters != null) {
                    boolean anyMatch = false;
                    // An empty list leaves anyMatch false, so the capsule is not shown; a null
                    // list goes to the setting-based branch instead.
                    if (!filters.isEmpty()) {
                        Iterator<CapsuleFilter> iterator3 = filters.iterator();
                        while (iterator3.hasNext()) {
                            CapsuleFilter filter = iterator3.next();
                            // Null entries are skipped, and the first matching filter ends the
                            // scan.
                            if (filter != null && filter.matches(messageHolder)) {
                                anyMatch = true;
                                break;
                            }
                        }

                    }

                    shouldShow = anyMatch;
                } else {

                    int limit = CapsuleMessageHolder.DEFAULT_LIMIT;
                    // Without filters, the capsule shows only when the capsule style setting
                    // equals 0 and the message style is positive. For example, setting 0 with
                    // style 2 gives true, while style 0 or any other setting gives false.
                    shouldShow = LiveCapsuleStyleSetting.INSTANCE.getValue() == 0 && ((CapsuleMessage) messageHolder.message).style > 0;
                }

                // The result is cached on the holder, so this lookup happens once per holder.
                messageHolder.cachedVisible = shouldShow;
            }
            if (shouldShow) {
                code = 1;
            }
        }

        return code;
    }
}
