/*
 * View holder for interaction goal messages that shows the message text, puts a round avatar from
 * the first user piece into that text, and shows an optional action button. bindData can do one of
 * two things. When the payload carries a BitmapSizeInfo and the text on screen is a Spannable, it
 * only patches an icon into that text. Otherwise it does a full bind: it stores the content in
 * pendingText, reuses or starts an avatar load, and resets the button. Avatar results come back
 * through onBitmapResult and are applied only while the same message is still bound; otherwise
 * placeholders are stripped.
 */
package app.ui;

import app.lambdas.BindRunnable;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.livesetting.gift.LivePSMGiftIconSpaceFixSetting;
import com.bytedance.android.livesdk.model.message.InteractionHubGoalMessage;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdk.model.message.common.TextPiece;
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper;
import com.bytedance.mt.protector.impl.UriProtector;

import java.util.List;

import kotlin.Pair;
import kotlin.text.b0;

import online.lihon.tiktok.R;

import alrelin.api.creator_succ.ActionButton;

/**
 * 互动目标消息 holder
 */
public final class InteractionGoalHolder extends PayloadAwareViewHolder implements BitmapCallback, BitmapResultConsumer {

    /**
     * removeAvatarPlaceholders deletes this text, plus one following space, from pendingText when
     * no avatar is applied.
     */
    private final static String AVATAR_PLACEHOLDER = "AVATAR_PLACEHOLDER";
    public final LiveTextView textView;
    public final ActionButton2 actionButtonView;
    /**
     * This is the text set by the last full bind; avatar and icon steps modify this object and
     * then set it on textView again. A bind with null content leaves the previous value in place.
     */
    public CharSequence pendingText;

    public InteractionGoalHolder(View view, LabelViewHolder labelViewHolder) {
        super(view, labelViewHolder);
        this.textView = view.findViewById(R.id.z6u);
        this.actionButtonView = view.findViewById(R.id.z6m);
    }

    @Override
    public void unbind() {
        // The payload handler is recycled after the base unbind, and only when one exists.
        super.unbind();
        final LabelViewHolder labelViewHolder = this.payloadHandler;
        if (labelViewHolder != null) {
            labelViewHolder.onRecycle();
        }
    }

    @Override
    public void onBitmapReady(Bitmap bitmap, MessageHolder<? extends BaseMessage> messageHolder) {
        // A recycled holder that now shows another message ignores late bitmaps, so an icon never
        // lands in the wrong row's text.
        if (bitmap == null || messageHolder == null || this.boundMessage != messageHolder) {
            return;
        }
        // With the setting on, TextFormatter.applyIcon places the icon. With it off, the icon
        // covers one character starting one past the value b0.LJJJJJL returns for " . ", so a
        // result of 10 covers positions 11 to 12, and -1 skips it.
        if (LivePSMGiftIconSpaceFixSetting.INSTANCE.enabled()) {
            if (this.pendingText instanceof Spannable) {
                Spannable text = (Spannable) this.pendingText;
                if (text != null) {
                    TextFormatter.applyIcon(text, bitmap, messageHolder, true);
                }
            }
        } else {
            int newAvatarStartIndex = b0.LJJJJJL(String.valueOf(this.pendingText), " . ", 0, 6);
            if (newAvatarStartIndex != -1 && this.pendingText instanceof Spannable) {
                Spannable text = (Spannable) this.pendingText;
                if (text != null) {
                    TextFormatter.applyIconRange(text, bitmap, newAvatarStartIndex + 1, newAvatarStartIndex + 2, messageHolder);
                }
            }
        }
        // The text is set again even when no icon was applied, for example when pendingText is not
        // a Spannable.
        this.textView.setText(this.pendingText);
    }
    
    @Override
    public void onBitmapResult(Bitmap bitmap, MessageHolder<? extends BaseMessage> messageHolder) {
        // A null bitmap, a stale binding or a missing avatarRange leaves no avatar to show, so
        // placeholders are removed from the current pendingText.
        if (bitmap == null || messageHolder == null || this.boundMessage != messageHolder) {
            removeAvatarPlaceholders();
            return;
        }
        Pair<Integer, Integer> avatarPositions = ((MessageItem) messageHolder).avatarRange;
        if (avatarPositions == null) {
            removeAvatarPlaceholders();
            return;
        }
        if (this.pendingText instanceof Spannable) {
            Spannable text = (Spannable) this.pendingText;
            if (text != null) {
                TextFormatter.applyIconRange(
                    text,
                    bitmap, 
                    ((Number) avatarPositions.getFirst()).intValue(), 
                    ((Number) avatarPositions.getSecond()).intValue(),
                    messageHolder
                );
            }
        }
        this.textView.setText(this.pendingText);
    }

    /**
     * Builds an sslocal URI string from the gift_id and gift_count query values of uri, and
     * returns null if either is missing. need_pin is added only when isStart is true, and
     * tip_or_tag_id only for a non-empty goalId, which must not be null. For example, gift_id 5,
     * gift_count 10, isStart false and goalId "7" give the query
     * gift_id=5&gift_count=10&tip_or_tag_id=7.
     */
    public static String buildGoalUrl(Uri uri, String goalId, boolean isStart) {
        String giftId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "gift_id");
        if (giftId == null) return null;
        
        String giftCount = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "gift_count");
        if (giftCount == null) return null;
        
        Uri.Builder builder = new Uri.Builder()
            .scheme("sslocal")
            .authority("webcast_set_live_goal")
            .appendQueryParameter("gift_id", giftId)
            .appendQueryParameter("gift_count", giftCount);
        
        if (isStart) builder.appendQueryParameter("need_pin", "true");
        if (goalId.length() > 0) builder.appendQueryParameter("tip_or_tag_id", goalId);

        return builder.build().toString();
    }

    @Override
    public void bindData(CapsuleContext capsuleContext, MessageHolder messageHolder, List payload) {
        MessageItem item = (MessageItem) messageHolder;
        BitmapSizeInfo bitmapSizeInfo = null;
        for (Object obj : payload) {
            if (obj instanceof BitmapSizeInfo) {
                bitmapSizeInfo = (BitmapSizeInfo) obj;
                 break;
            }
        }

        // In a partial update the icon is applied to the text already on screen and the bind
        // stops, leaving avatar and button state unchanged. If that text is not a Spannable, the
        // full bind below runs instead.
        if (bitmapSizeInfo != null) {
            CharSequence tempText = this.textView.getText();
            if (tempText instanceof Spannable) {
                Spannable text = (Spannable) tempText;
                if (text != null) {
                    TextFormatter.applyIconRange(text, bitmapSizeInfo.info.getFirst(), ((Number) bitmapSizeInfo.info.getSecond()).intValue(), ((Number) bitmapSizeInfo.info.getThird()).intValue(), null);
                    this.textView.setText(text);
                }
                return;
            }
        }

        // 设置文本
        CharSequence contentText = item.getContent();
        if (contentText != null) {
            this.pendingText = contentText;
            this.textView.setText(contentText);
        }
        item.setBitmapConsumer(this);
        
        // A cached avatar is applied at once, and a load starts only when none is cached and none
        // is in flight. While a load is pending, nothing happens here.
        if (item.avatarBitmap != null) {
            onBitmapResult(item.avatarBitmap, item);
        } else if (!item.avatarLoading) {
            Text interactionTips = ((InteractionHubGoalMessage) item.message).interactionTips;
            if (interactionTips != null) {
                List<TextPiece> pieces = interactionTips.pieces;
                if (pieces != null) {
                    TextPiece pieceMatchedItem = null;
                    for (TextPiece textPiece: pieces) {
                        if (textPiece.type == PieceType.USER.getPieceType() && textPiece.userValue != null && textPiece.userValue.user != null && textPiece.userValue.user.getAvatarThumb() != null) {
                            pieceMatchedItem = textPiece;
                            break;
                        }
                    }
                    if (pieceMatchedItem != null && pieceMatchedItem.userValue != null && pieceMatchedItem.userValue.user != null) {
                        ImageModel imageModel = pieceMatchedItem.userValue.user.getAvatarThumb();
                        if (imageModel != null) {
                            // The flag is set before the load starts, so a rebind during the load
                            // does not start a second one; CircleAvatarCallback clears it when the
                            // load finishes.
                            item.avatarLoading = true;
                            ServiceLocator7.getService(IHostFrescoHelper.class).loadBitmap(imageModel, new CircleAvatarCallback(item, this));
                        }
                    }
                }
            }
        }
        
        // 每次更新前，先隐藏按钮并取消旧的点击事件
        ViewUtils.setVisibility(this.actionButtonView, View.GONE);
        // Without this reset, a message with no button would keep the previous row's button and
        // handler.
        ViewUtils.setClickAction(this.actionButtonView, null);

        // 设置按钮
        InteractionHubGoalMessage interactionHubGoalMessage = item.message;
        
        if (interactionHubGoalMessage.hasButton && interactionHubGoalMessage.actionButton != null) {
            ActionButton actionButton = interactionHubGoalMessage.actionButton;
            String buttonText = null;
            // The active text is preferred; the inactive text is used when the active one is
            // missing or empty. The button stays hidden if both are empty.
            if (actionButton.buttonActiveText != null) buttonText = actionButton.buttonActiveText.defaultPattern;

            if (actionButton.buttonInactiveText != null && (buttonText == null || buttonText.length() == 0)) {
                buttonText = actionButton.buttonInactiveText.defaultPattern;
            }

            if (buttonText != null && buttonText.length() > 0) {
                this.actionButtonView.setText(buttonText);
                ViewUtils.setVisibility(this.actionButtonView, View.VISIBLE);
                
                ViewUtils.setClickAction(this.actionButtonView, new ButtonClickListener(this, capsuleContext, item, actionButton, interactionHubGoalMessage));
            }
        }
            
        if (!item.showLogged) {
            // Posting makes the show-logged step run after this bind returns, and only for items
            // not yet marked showLogged.
            ViewPoster.post(this.itemView, new BindRunnable(this, item, capsuleContext, 14));
        }
    }
    
    public void removeAvatarPlaceholders() {
        CharSequence tempText = this.pendingText;
        // With no pending text there is nothing to strip, and textView is left unchanged when no
        // placeholder is found.
        if (tempText == null) {
            return;
        }
        
        SpannableStringBuilder text = new SpannableStringBuilder(tempText);
        int newAvatarStartIndex = b0.LJJJJ(text, AVATAR_PLACEHOLDER, 0, false, 6);
        if (newAvatarStartIndex == -1) {
            return;
        }

        // Each pass deletes AVATAR_PLACEHOLDER.length() (18) characters from the returned
        // position, plus a space right after them, and then queries again until the result is -1.
        // For "hi AVATAR_PLACEHOLDER joined" with a result of 3, it deletes positions 3 to 20 and
        // then the space, leaving "hi joined".
        while (newAvatarStartIndex != -1) {
            int newAvatarEndIndex = newAvatarStartIndex + AVATAR_PLACEHOLDER.length();
            text.delete(newAvatarStartIndex, newAvatarEndIndex);
            
            if (newAvatarStartIndex < text.length() && text.charAt(newAvatarStartIndex) == ' ') {
                text.delete(newAvatarStartIndex, newAvatarStartIndex + 1);
            }
            
            newAvatarStartIndex = b0.LJJJJ(text, AVATAR_PLACEHOLDER, 0, false, 6);
        }

        // The stripped copy becomes pendingText, so later icon steps work on positions in the
        // shortened text.
        this.pendingText = text;
        this.textView.setText(text);
    }
    
}
