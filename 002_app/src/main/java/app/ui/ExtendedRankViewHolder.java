/*
 * Binds a RoomContext message into a text row.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.android.livesdk.livesetting.game.GameLandscapeExperienceConfigSetting;

import online.lihon.tiktok.R;

public final class ExtendedRankViewHolder extends ModelViewHolder {

    public final TextView textView;
    public final View extraView;

    public ExtendedRankViewHolder(View itemView) {
        super(itemView);
        this.textView = (TextView) itemView.findViewById(R.id.text);
        itemView.findViewById(R.id.knm);
        this.extraView = itemView.findViewById(R.id.ewr);
    }

    @Override
    public final void bind(CapsuleContext context, ExtendedMessage message) {
        RoomContext model = (RoomContext) message;
        // Only in portrait with the landscape public-chat experiment on: top padding becomes 0 and
        // bottom padding DisplayUtils3.toPx(13f), keeping the left and right padding.
        if (!context.isLandscape && GameLandscapeExperienceConfigSetting.isLandPublicChatExp()) {
            View extraView = this.extraView;
            if (extraView != null) {
                extraView.setPadding(extraView.getPaddingLeft(), 0, extraView.getPaddingRight(), DisplayUtils3.toPx(13.0f));
            }
        }
        CharSequence content = model.getContent();
        // A null content leaves the previous text in place, so a recycled row keeps its earlier
        // text.
        if (content != null) {
            TextView textView = this.textView;
            if (textView != null) {
                textView.setText(content);
            }
        }
    }
}
