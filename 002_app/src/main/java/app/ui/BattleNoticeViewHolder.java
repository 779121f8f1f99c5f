/*
 * Binds a battle notice message to a row with an icon, title, button text and a clickable
 * container. The container width follows the public-screen shrink flag. The notice type selects
 * either anchor-guide texts or rule-guide texts looked up in a text dictionary, and each case sets
 * its own click listener on the container.
 */
package app.ui;

import app.lambda.BattleAnchorClickListener;
import app.lambda.BattleRuleClickListener;

import android.view.View;
import android.widget.ImageView;

import com.bytedance.android.livesdk.dataChannel.PublicScreenShrinkChannel;
import com.bytedance.android.livesdk.model.message.LinkMicBattleNoticeMessage;
import com.bytedance.android.livesdk.model.message.battle.BattleNoticeAnchorGuide;
import com.bytedance.android.livesdk.model.message.battle.BattleNoticeRuleGuide;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import online.lihon.tiktok.R;

public final class BattleNoticeViewHolder extends ModelViewHolder {
    public final ImageView icon;
    public final StyledTextView buttonView;
    public final StyledTextView titleView;
    public final View container;

    public BattleNoticeViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.f4d);
        icon = itemView.findViewById(R.id.ezf);
        titleView = itemView.findViewById(R.id.jui);
        buttonView = itemView.findViewById(R.id.llj);
    }

    @Override
    public final void bindData(CapsuleContext context, BaseMessageModel model) {
        // The model must be a MessageHolder whose message is a LinkMicBattleNoticeMessage, or the
        // casts fail.
        MessageHolder messageHolder = (MessageHolder) model;
        Boolean publicScreenShrinkValue;
        boolean publicScreenShrink;
        icon.setImageResource(R.drawable.ey7);
        DataChannel dataChannel = context.dataChannel;
        // A missing data channel or an unset shrink value counts as not shrunk.
        if (dataChannel != null && (publicScreenShrinkValue = (Boolean) dataChannel.get(PublicScreenShrinkChannel.class)) != null) {
            publicScreenShrink = publicScreenShrinkValue;
        } else {
            publicScreenShrink = false;
        }

        ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) container.getLayoutParams();
        // A shrunk screen lets the container take 99% of the constraint width; otherwise it takes
        // 80%.
        layoutParams.matchConstraintPercentWidth = (publicScreenShrink ? 0.99f : 0.8f);
        ViewUtils.updateLayoutParams(container, layoutParams);

        // Types 0 and 5 show the anchor guide and type 4 shows the rule guide; types 1, 2 and all
        // others leave the earlier texts and listener untouched.
        switch (((LinkMicBattleNoticeMessage) messageHolder.message).noticeType) {
            case 0:
            case 5:
                BattleNoticeAnchorGuide anchorGuide = ((LinkMicBattleNoticeMessage) messageHolder.message).anchorGuide;
                // The anchor-guide text fields are read without null checks, so content and button
                // content must be present.
                titleView.setText(anchorGuide.content.text);
                buttonView.setText(anchorGuide.buttonContent.text);
                ViewUtils.bindClickListener(new BattleAnchorClickListener(context, ((LinkMicBattleNoticeMessage) messageHolder.message).noticeType, 3), container);
                break;
            case 1:
            case 2:
            default:
                break;
            case 4:
                BattleNoticeRuleGuide ruleGuide = ((LinkMicBattleNoticeMessage) messageHolder.message).battleRuleGuide;
                // A missing rule-guide text or key, or a dictionary miss, is shown as an empty
                // string instead of null.
                String contentText = TextDictionary.getInstance().getText(ruleGuide.contentText != null ? ruleGuide.contentText.key : null);
                titleView.setText(contentText == null ? "" : contentText);
                String buttonText = TextDictionary.getInstance().getText(ruleGuide.buttonContentText != null ? ruleGuide.buttonContentText.key : null);
                buttonView.setText(buttonText != null ? buttonText : "");
                ViewUtils.bindClickListener(new BattleRuleClickListener(context, this, ruleGuide, 27), container);
                break;
        }
    }
}
