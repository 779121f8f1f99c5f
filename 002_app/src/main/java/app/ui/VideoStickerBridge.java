/*
 * Contract for sending video cards, text cards and stickers from a chat, opening a video picker,
 * running a boolean check that reports an integer through a callback, and sharing a link.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.im.common.model.VideoSticker;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface VideoStickerBridge {
    void sendVideoCard(FragmentActivity ctx, String cid, String videoId, boolean isPortrait,
                       String thumbUrl, int width, int height, long durationMs,
                       ArrayList tags, boolean isSelf, String coverMetricsJson);

    void sendTextCard(Context ctx, String cid, String title, String desc, String btnText);

    void sendSticker(FragmentActivity ctx, VideoSticker sticker);

    void openVideoPicker(Context ctx);

    /**
     * Returns whether the check passed; the no-op bridge returns false without ever calling back.
     */
    boolean checkAndRequest(Context ctx, int type, int record, String source, Function1<? super Integer, Unit> callback);

    void shareLink(FragmentActivity ctx, String url);
}
