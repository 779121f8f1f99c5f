/*
 * Fills an invite guide row. It loads the sender's avatar as a circle, formats the guide text with
 * the user's display name, sets the action label and click handler, and reports a show event for
 * one notice type. Views are looked up once in the constructor and reused on each bind.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.LinkMicAnchorGuideMessage;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Arrays;

import listeners.SharedClickListener;

import online.lihon.tiktok.R;

public final class LinkMicInviteGuideBinder implements GuideBinder {
    public final ImageView avatarView;
    public final StyledTextView guideTextView;
    public final StyledTextView actionView;

    public LinkMicInviteGuideBinder(View itemView) {
        this.avatarView = (ImageView) itemView.findViewById(R.id.ezf);
        this.guideTextView = (StyledTextView) itemView.findViewById(R.id.jui);
        this.actionView = (StyledTextView) itemView.findViewById(R.id.llj);
    }

    @Override
    public void bindGuide(CapsuleContext context, LinkMicAnchorGuideItem item) {
        User user = ((LinkMicAnchorGuideMessage) item.message).user;
        // A null user passes a null avatar source to the loader.
        ImageRequestBuilder imageBuilder = LiveImageLoader.instance().load(user != null ? user.getAvatarThumb() : null);
        imageBuilder.circleCrop = Boolean.TRUE;
        imageBuilder.placeholderRes = R.drawable.eqb;
        imageBuilder.into(avatarView);

        String guideContent = ((LinkMicAnchorGuideMessage) item.message).guideContent;
        String userName = UserNameFormatter.format(user);
        // The guide content serves as a format pattern whose single argument is the user's
        // formatted name.
        guideTextView.setText(ViewUtils.format(guideContent, Arrays.copyOf(new Object[]{userName}, 1)));

        actionView.setText(context.context.getString(2131854243));
        // The click listener keeps the user, this binder and the context, plus the constant 1.
        ViewUtils.setOnClick(actionView, new SharedClickListener(user, this, context, 1));

        // The show event is reported only when the item's common type is 1.
        if (item.common.type == 1) {
            DataChannel dataChannel = context.dataChannel;
            boolean isFollowRival = ((LinkMicAnchorGuideMessage) item.message).isFollowRival;
            LinkMicEventReporter.reportGuideShow(dataChannel, String.valueOf(context.getId()), isFollowRival);
        }
    }
}
