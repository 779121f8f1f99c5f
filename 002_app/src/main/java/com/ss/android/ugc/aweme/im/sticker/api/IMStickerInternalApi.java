/*
 * Lists internal sticker operations that chat code calls: sending stickers and video stickers, and
 * showing, refreshing or dismissing the panel. It also covers building the panel fragment,
 * reference and share data, and reading availability and aspect ratio.
 */
package com.ss.android.ugc.aweme.im.sticker.api;

import app.ui.ChatMessage2;
import app.ui.InternalApiProvider;

import androidx.fragment.app.Fragment;

import com.bytedance.im.core.proto.ReferenceInfo;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.common.model.VideoSticker;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.Map;

public interface IMStickerInternalApi {

    /**
     * Implicitly public static final, bound once to the provider's singleton.
     */
    InternalApiProvider defaultImpl = InternalApiProvider.INSTANCE;

    /**
     * The extras map carries string key/value pairs, and the reference info ties the sent sticker
     * to a message.
     */
    void sendVideoSticker(VideoSticker videoSticker, String title, String avatarUrl, Map<String, String> extras, ReferenceInfo referenceInfo);

    void dismissStickerPanel();

    void sendSticker(StickerItem sticker);

    /**
     * The conversation type, message id, conversation id, source and forum id are passed through
     * so the fragment can be created for a particular chat.
     */
    Fragment newStickerFragment(int conversationType, long messageId, String conversationId, String source, String forumId);

    boolean isStickerAvailable();

    void refreshStickerPanel();

    ReferenceInfo buildReferenceInfo(ChatMessage2 message);

    SharePackage buildSharePackage(VideoSticker videoSticker,String entrance);

    boolean isStickerPanelShowing();

    float getStickerAspectRatio();
}
