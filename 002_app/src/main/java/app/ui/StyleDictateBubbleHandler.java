/*
 * Shows a style dictate guide bubble. The host builds the popup from the event's gift guide
 * message and its style parameters, and it is shown under the event's guide type. Each missing
 * piece ends the handler quietly with nothing shown.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.GiftGuideMessage;
import com.bytedance.android.livesdk.model.message.StyleDictateParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StyleDictateBubbleHandler extends LambdaBase implements Function1 {
    public final GuideBubbleHost host;

    public StyleDictateBubbleHandler(GuideBubbleHost host) {
        super(1);
        this.host = host;
    }

    @Override
    public final Object invoke(Object event) {
        StyleDictateEvent e = (StyleDictateEvent) event;

        GiftGuideMessage guide = e.guideMessage;
        // The message is needed because both the style parameters and the popup builder depend on
        // it.
        if (guide == null) {
            return Unit.INSTANCE;
        }

        StyleDictateParams params = guide.styleDictateParams;
        if (params == null) {
            return Unit.INSTANCE;
        }

        // The host may return no builder, and in that case nothing is shown.
        PopupBuilder4 builder = host.buildPopup(
                params,
                e.guideMessage,
                e.guideType,
                e.logType
        );

        if (builder != null) {
            GuideType guideType = e.guideType;
            // The builder is already made before the guide type is checked, so a missing guide
            // type discards a built popup.
            if (guideType != null) {
                Popup popup = new Popup(builder);
                TooltipManager.INSTANCE.show(popup, guideType, app.ui.ArchiveNoticeFlags);
            }
        }

        return Unit.INSTANCE;
    }
}
