/*
 * Builds and shows a fans club guide bubble from a fans club message. It first checks the message
 * level against the viewer's fans club level. It then inflates the bubble layout, fills in the
 * text and image, and picks a guide spec from the message level. It records the message id on the
 * host and shows the popup through the tooltip manager. The host supplies the anchor view and
 * flags and receives the target id, so this handler reads and writes state shared with it.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.android.livesdk.livesetting.gift.LiveGuideBubbleDurationSetting;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class FansClubBubbleShower extends LambdaBase implements Function1 {
    public final GuideBubbleHost host;

    public FansClubBubbleShower(GuideBubbleHost host) {
        super(1);
        this.host = host;
    }

    @Override
    public final Object invoke(Object msg) {
        FansClubMessage fansClubMessage = (FansClubMessage) msg;
        // True only when the message and its level exist and the level is exactly 0. A null
        // message or a null level counts as not zero.
        boolean isLevelZero = fansClubMessage != null && fansClubMessage.level != null && fansClubMessage.level == 0;

        GuideBubbleHost host = this.host;
        FansClubInfo fansClubInfo = ServiceLocator7.getService(IFansClubService.class).getFansClubData();
        // Premium means the service returned club data with a level above 1. Missing data counts
        // as not premium.
        boolean isPremium = fansClubInfo != null && fansClubInfo.level > 1L;

        // Nothing is shown only when the message level is 0 and the viewer is not premium. For
        // example, message level 0 with club level 2 still shows, while message level 0 with club
        // level 1 or no club data falls through and returns.
        if (isPremium || !isLevelZero) {
            View view = host.anchorView;
            // The anchor and its context are needed both to inflate the layout and to anchor the
            // popup, so both must exist before any view work starts.
            if (view == null || view.getContext() == null || app.ui.ArchiveNoticeFlags == null) {
                return Unit.INSTANCE;
            }

            // Inflate the bubble layout
            View popupView = LayoutInflateHelper.inflate(LayoutInflateHelper.INSTANCE,
                    R.layout.hzt, null, false,
                    host.anchorView != null ? host.anchorView.getContext() : null,
                    false, 52);

            TextView textView = (TextView) popupView.findViewById(R.id.f72);
            Text text = fansClubMessage != null ? fansClubMessage.text : null;
            // A null message gives a null text, which is passed to the formatter as is.
            textView.setText(GiftTextFormatter.format(text));

            AnimatedImageView avatar = (AnimatedImageView) popupView.findViewById(R.id.user_level_image);
            ImageLoader16.load(fansClubMessage != null ? fansClubMessage.image : null, avatar);

            // Message levels 1 to 4 each select their own content, guide and log types. Level 4
            // reuses the plain level gift guide type. Any other level, and a missing level or
            // message, falls back to the plain level gift spec.
            GuideSpec spec;
            if (fansClubMessage != null && fansClubMessage.level != null) {
                int level = fansClubMessage.level;
                if (level == 1) {
                    spec = new GuideSpec(BubbleContentType.FANS_CLUB_CELEBRATION_GIFT, GuideType.FANS_CELEBRATION_GIFT, GuideLogType.FANS_CLUB_CELEBRATION_GIFT);
                } else if (level == 2) {
                    spec = new GuideSpec(BubbleContentType.FANS_CLUB_UPGRADE_MEMBER_LEVEL_GIFTS, GuideType.FANS_CLUB_UPGRADE_MEMBER_LEVEL_GIFTS, GuideLogType.FANS_CLUB_UPGRADE_MEMBER_LEVEL_GIFTS);
                } else if (level == 3) {
                    spec = new GuideSpec(BubbleContentType.FANS_CLUB_CUSTOMIZE_LEVEL_GIFTS, GuideType.FANS_CLUB_CUSTOMIZE_LEVEL_GIFTS, GuideLogType.FANS_CLUB_CUSTOMIZE_LEVEL_GIFTS);
                } else if (level == 4) {
                    spec = new GuideSpec(BubbleContentType.FANS_CLUB_CLIENT_COMMON_GUIDE_GIFT, GuideType.FANS_LEVEL_GIFT, GuideLogType.FANS_CLUB_CLIENT_COMMON_GUIDE_GIFT);
                } else {
                    spec = new GuideSpec(BubbleContentType.FANS_CLUB_LEVEL_GIFT, GuideType.FANS_LEVEL_GIFT, GuideLogType.FANS_CLUB_LEVEL_GIFT);
                }
            } else {
                spec = new GuideSpec(BubbleContentType.FANS_CLUB_LEVEL_GIFT, GuideType.FANS_LEVEL_GIFT, GuideLogType.FANS_CLUB_LEVEL_GIFT);
            }

            // The target id must be stored on the host before the show config is built, because
            // that config reads it back from the host. A missing id is stored as 0.
            host.targetId = fansClubMessage != null && fansClubMessage.id != null ? fansClubMessage.id : 0L;

            BubbleConfig config = new BubbleConfig(spec.contentType, BubbleMode.BUBBLE, this.host.targetId, null, 24);
            // The dismiss config carries the same content type but a target id of 0, unlike the
            // show config.
            BubbleConfig dismissConfig = new BubbleConfig(spec.contentType, BubbleMode.BUBBLE, 0L, null, 24);

            PopupBuilder4 builder = new PopupBuilder4(this.host.anchorView);
            builder.contentView = popupView;
            // The title reuses the text already formatted into the view rather than formatting it
            // again.
            builder.title = textView.getText();
            builder.onDismiss = new BubbleDismissListener(host, dismissConfig);
            builder.onClick = new BubbleShowListener(host, config, fansClubMessage, spec.logType);
            // The setting value is scaled by 1000 into milliseconds, so a value of 5 gives 5000
            // ms.
            builder.durationMillis = LiveGuideBubbleDurationSetting.INSTANCE.getValue() * 1000L;
            builder.cancelable = true;

            Popup popup = new Popup(builder);
            // The popup goes to the tooltip manager with the chosen guide type and the host's
            // flags.
            TooltipManager.INSTANCE.show(popup, spec.guideType, this.host.ArchiveNoticeFlags);
        }

        return Unit.INSTANCE;
    }
}
