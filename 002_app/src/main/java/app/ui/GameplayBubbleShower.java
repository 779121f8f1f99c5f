/*
 * Shows a gameplay guide bubble for a gameplay event. It checks for an anchor and for the flags,
 * and skips invalid events. It then inflates the layout with the formatted event text and builds a
 * popup with click and dismiss listeners. It tags the event's guide type with the target id and
 * hands everything to the tooltip manager. Any exception along the way is logged, and the method
 * still returns Unit.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.android.livesdk.model.message.common.Text;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class GameplayBubbleShower extends LambdaBase implements Function1 {
    public final GuideBubbleHost host;

    public GameplayBubbleShower(GuideBubbleHost host) {
        super(1);
        this.host = host;
    }

    @Override
    public final Object invoke(Object event) {
        GameplayEvent gameplayEvent = (GameplayEvent) event;
        // Everything from the checks to the show call sits inside this try block. A failure in
        // inflation, formatting or showing is logged and is not thrown to the caller.
        try {
            View anchorView = host.anchorView;
            if (anchorView == null) {
                return Unit.INSTANCE;
            }
            if (app.ui.ArchiveNoticeFlags == null) {
                return Unit.INSTANCE;
            }
            // Events that report themselves invalid end here, before any view is inflated.
            boolean isValid = gameplayEvent.isValid();
            if (!isValid) {
                return Unit.INSTANCE;
            }

            BubbleConfig config2;
            long duration;

            // The config is keyed by the event id and given a 20-second duration. The popup below
            // dismisses itself after 5000 ms on its own timer.
            config2 = new BubbleConfig(BubbleContentType.GAMEPLAY_BUBBLE_GUIDE, BubbleMode.BUBBLE, gameplayEvent.id, null, 24);
            duration = TimeUnit.SECONDS.toMillis(20L);
            config2.durationMillis = duration;

            View contentView = host.anchorView;
            View inflatedView = LayoutInflateHelper.inflate(LayoutInflateHelper.INSTANCE,
                    R.layout.hzv, null, false,
                    contentView != null ? contentView.getContext() : null,
                    false, 52);

            TextView messageView = inflatedView.findViewById(R.id.f72);
            Text text = gameplayEvent.text;
            CharSequence formattedText = GiftTextFormatter.format(text);
            // Calling toString flattens the formatted text to a plain String, so any spans the
            // formatter added are not kept on the view.
            messageView.setText(formattedText.toString());

            PopupBuilder4 popupBuilder = new PopupBuilder4(host.anchorView);
            popupBuilder.contentView = inflatedView;
            popupBuilder.setStyleAttr(R.attr.g24);
            popupBuilder.onClick = new BubbleShowTask(host, config2, gameplayEvent);
            popupBuilder.onDismiss = new BubbleDismissListener2(host, config2);
            popupBuilder.durationMillis = 5000L;
            popupBuilder.cancelable = true;

            Popup popup = new Popup(popupBuilder);
            // The guide type is tagged with the event's target id, turned into a string, before
            // showing. The config above uses the event's id instead.
            gameplayEvent.getGuideType().setTargetId(String.valueOf(gameplayEvent.targetId));
            TooltipManager.INSTANCE.show(popup, gameplayEvent.getGuideType(), app.ui.ArchiveNoticeFlags);
        } catch (Exception e) {
            String message = "Gameplay bubble exception";
            ErrorLogger2.log(message, e);
        }

        return Unit.INSTANCE;
    }
}
