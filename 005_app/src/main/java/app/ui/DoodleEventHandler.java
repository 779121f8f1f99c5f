/*
 * Reacts to visual search events sent to the header container assem. Doodle, doodle click and
 * target-rect click mark doodling as active and hide the overlay with animation. A long press only
 * hides the overlay. Any other event type, a null holder or a null value leaves the assem
 * untouched. The first argument is ignored and the handler always returns Unit.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.assem.VisualSearchHeaderContainerAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DoodleEventHandler extends LambdaBase implements Function2<UIAssem, ValueHolder5<? extends VisualSearchEventType>, Unit> {
    public final VisualSearchHeaderContainerAssem headerContainerAssem;

    public DoodleEventHandler(VisualSearchHeaderContainerAssem visualSearchHeaderContainerAssem) {
        super(2);
        this.headerContainerAssem = visualSearchHeaderContainerAssem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ValueHolder5 valueHolder5 = (ValueHolder5) obj2;
        // A missing holder is treated the same as a missing event.
        VisualSearchEventType visualSearchEventType = valueHolder5 != null ? (VisualSearchEventType) valueHolder5.value : null;
        if (visualSearchEventType != null) {
            switch (visualSearchEventType) {
                case DOODLE:
                case DOODLE_CLICK:
                // doodleActive is set before the overlay is touched, so the flag is recorded even
                // when no overlay exists.
                case CLICK_TARGET_RECT: {
                    this.headerContainerAssem.doodleActive = true;
                    VisualSearchOverlay visualSearchOverlay = this.headerContainerAssem.overlay;
                    if (visualSearchOverlay != null) {
                        visualSearchOverlay.setVisibleAnimated$df_search_visualsearch_release(false);
                    }
                    break;
                }
                // Long press hides the overlay but leaves doodleActive as it was.
                case LONG_PRESS: {
                    VisualSearchOverlay visualSearchOverlay = this.headerContainerAssem.overlay;
                    if (visualSearchOverlay != null) {
                        visualSearchOverlay.setVisibleAnimated$df_search_visualsearch_release(false);
                    }
                    break;
                }
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
