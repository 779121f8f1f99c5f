/*
 * Binds a PK pairing notice. It shows a fixed avatar icon and fills the text by formatting the
 * guide content with the expected pairing time. For notice type 1, it also reports the notice with
 * an event source chosen from the guide type.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.android.livesdk.model.message.LinkMicAnchorGuideMessage;
import com.bytedance.android.livesdk.model.message.OptPairInfo;

import java.util.Arrays;

import online.lihon.tiktok.R;

public final class PkPairingViewHolder extends ModelViewHolder {
    public PkPairingViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(CapsuleContext capsuleContext, ExtendedMessage message) {
        MessageHolder messageHolder = (MessageHolder) message;
        // The views are looked up anew on every bind.
        PkPairingViews views = new PkPairingViews(itemView);

        views.avatarView.setImageResource(R.drawable.ey8);

        String guideContent = "";
        TextView textView = views.textView;
        LinkMicAnchorGuideMessage guideMsg = ((LinkMicAnchorGuideMessage) messageHolder.message);
        // A null message or null guide content leaves an empty pattern.
        String content = (guideMsg == null || (content = guideMsg.guideContent) == null) ? "" : content;
        OptPairInfo optPairInfo = guideMsg.optPairInfo;
        // Seconds are turned into milliseconds before formatting, e.g. 90 becomes 90000; missing
        // pair info formats 0.
        Object[] args = new Object[]{
            DurationFormatter.format((optPairInfo != null ? optPairInfo.expectedTimeSec : 0L) * 1000)
        };
        textView.setText(ViewUtils.format(content, Arrays.copyOf(args, args.length)));

        LinkMicAnchorGuideMessage guideMessage = (LinkMicAnchorGuideMessage) messageHolder.message;
        // A null message yields -1, which matches none of the guide types checked below.
        int guideType = guideMessage != null ? guideMessage.guideType : -1;
        int noticeType = messageHolder.common.type;
        // Only notice type 1 reports. Guide type 4 maps to pk_pairing_alert, 6 to
        // pk_pairing_change and 9 to pk_pairing_reservation, and any other type reports an empty
        // source.
        if (noticeType == 1) {
            // Event source depends on the guide type.
            if (guideType != 4) {
                if (guideType != 6) {
                    if (guideType == 9) {
                        guideContent = "pk_pairing_reservation";
                    }
                } else {
                    guideContent = "pk_pairing_change";
                }
            } else {
                guideContent = "pk_pairing_alert";
            }
            PkPairingReporter.INSTANCE.reportPairing(guideMessage.optPairInfo, "pk_pairing_notice", guideContent);
        }
    }
}
