/*
 * Chooses a photo-swap mask for cover messages from the cover URL, an optional paired message id
 * and whether the message is the user's own, and says which masks block viewing.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;

public final class PhotoSwapMaskResolver {

    public static final boolean isMaskBlocking(MaskConstants mask) {
        // Only the nude and safety masks block; both photo-swap masks leave the content visible.
        return mask == MaskConstants.NUDE_MASK || mask == MaskConstants.SAFETY_MASK;
    }

    public static final MaskConstants resolveMask(ChatMessage2 message) {
        // Non-cover messages, and covers with an empty or absent URL, return null so that
        // MaskVisibilityChecker picks its own default.
        if (!CoverFactory.isCoverMessage(message)) return null;
        BaseTemplate bt = MessageCast.cast(message, BaseTemplate.class);
        String url = bt != null ? CoverFactory.getCoverUrl(bt) : null;
        if (StringUtils4.isEmpty(url)) return null;

        // getLocalExt is dereferenced without a check, so it must be non-null here.
        String pairMsgId = (String) message.getLocalExt().get("local_ext_paired_msg_id");
        if (pairMsgId != null && !pairMsgId.isEmpty()) {
            // A paired message gets a mask only if it is a cover reply; otherwise the result is
            // null.
            return CoverFactory.isCoverReply(message)
                    ? (MessageUtils.isInitiator(message) ? MaskConstants.PHOTO_SWAP_INITIATE_MASK
                                                          : MaskConstants.PHOTO_SWAP_REPLY_MASK)
                    : null;
        }

        return MessageUtils.isInitiator(message)
                ? MaskConstants.PHOTO_SWAP_INITIATE_MASK
                : MaskConstants.PHOTO_SWAP_REPLY_MASK;
    }
}
