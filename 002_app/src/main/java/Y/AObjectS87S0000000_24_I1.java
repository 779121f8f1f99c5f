/*
 * Adds actions to the ActionDispatcher it is given, picked by kind 0, 1 or 2. Each kind dispatches
 * an AObjectS89S0100000_24_I1 built from the shared ColorResourceHolder.resolver and a number
 * specific to that kind. Kind 0 also dispatches an AObjectS50S0000000_24_I1 of kind 3. Each body
 * returns null.
 */
package Y;

import app.ui.ActionDispatcher;
import app.ui.ColorResourceHolder;
import app.ui.ColorResolver;

import com.ss.android.ugc.aweme.prop.activity.StickerPropDetailActicity;
import com.ss.android.ugc.aweme.share.gif.ui.VideoShare2GifEditActivity;
import com.ss.android.ugc.aweme.share.gif.ui.VideoShare2GifPreviewActivity;

import kotlin.jvm.functions.Function1;

public class AObjectS87S0000000_24_I1 implements Function1 {
    public final int kind;

    public AObjectS87S0000000_24_I1(int i) {
        this.kind = i;
    }

    public static final Object invoke$0(AObjectS87S0000000_24_I1 i, Object obj) {
        ActionDispatcher dispatcher = (ActionDispatcher) obj;
        String pageId = StickerPropDetailActicity._pnsPageId;
        ColorResolver resolver = ColorResourceHolder.resolver;
        // The two actions are dispatched one after the other, the resolver action first and the
        // kind 3 action second, so the dispatcher receives them in that order.
        dispatcher.dispatch(new AObjectS89S0100000_24_I1(resolver, 699));
        dispatcher.dispatch(new AObjectS50S0000000_24_I1(3));
        return null;
    }

    public static final Object invoke$1(AObjectS87S0000000_24_I1 i, Object obj) {
        ActionDispatcher dispatcher = (ActionDispatcher) obj;
        String pageId = VideoShare2GifEditActivity._pnsPageId;
        ColorResolver resolver = ColorResourceHolder.resolver;
        // Same shape as body 0, but with 758 and a single dispatch.
        dispatcher.dispatch(new AObjectS89S0100000_24_I1(resolver, 758));
        return null;
    }

    public static final Object invoke$2(AObjectS87S0000000_24_I1 i, Object obj) {
        ActionDispatcher dispatcher = (ActionDispatcher) obj;
        String pageId = VideoShare2GifPreviewActivity._pnsPageId;
        ColorResolver resolver = ColorResourceHolder.resolver;
        dispatcher.dispatch(new AObjectS89S0100000_24_I1(resolver, 759));
        return null;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only kinds 0 to 2 touch the dispatcher; any other kind returns null and leaves it
        // unchanged.
        switch (this.kind) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            case 2:
                return invoke$2(this, obj);
            default:
                return null;
        }
    }
}
