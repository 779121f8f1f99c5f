/*
 * Shows a random fireworks gift hint bubble for a gift hint event, but only when the event carries
 * a guide type and the host anchor has a context. The hint view comes from a factory built on the
 * event's hint info. A config keyed by the gift id is shared by the click and dismiss listeners.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.gift.model.GiftHintInfo;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GiftHintBubbleShower extends LambdaBase implements Function1 {
    public final GuideBubbleHost host;

    public GiftHintBubbleShower(GuideBubbleHost host) {
        super(1);
        this.host = host;
    }

    @Override
    public final Object invoke(Object event) {
        GiftHintEvent e = (GiftHintEvent) event;
        GiftHintInfo hintInfo = e.info;
        GuideType guideType = e.guideType;

        // Without a guide type the event is dropped and nothing is built.
        if (guideType != null) {
            long duration = TimeUnit.SECONDS.toMillis(20L);
            // The config takes the gift id from the hint info and a 20-second duration. The popup
            // itself is set to 5000 ms further down.
            BubbleConfig config = new BubbleConfig(
                    BubbleContentType.RANDOM_FIREWORKS, BubbleMode.BUBBLE, hintInfo.giftId, null, 24
            );
            config.durationMillis = duration;

            View anchor = host.anchorView;
            // The anchor and its context are both required to create the hint view, so a missing
            // one ends the handler quietly.
            if (anchor != null) {
                Context context = anchor.getContext();
                if (context != null) {
                    View hintView = GiftHintViewFactory.create(context, hintInfo);
                    PopupBuilder4 builder = new PopupBuilder4(host.anchorView);
                    builder.contentView = hintView;
                    builder.onClick = new GiftHintShowListener(hintInfo, host, config);
                    builder.onDismiss = new GiftHintDismissListener(host, config);
                    builder.durationMillis = 5000L;
                    builder.cancelable = true;

                    Popup popup = new Popup(builder);
                    // The bubble shows under the event's guide type, not a fixed one.
                    TooltipManager.INSTANCE.show(popup, guideType, app.ui.ArchiveNoticeFlags);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
