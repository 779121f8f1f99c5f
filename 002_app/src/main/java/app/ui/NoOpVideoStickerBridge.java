/*
 * Inert VideoStickerBridge that the sticker service locator returns when no real bridge is
 * available. Every send, open and share call returns at once and does nothing.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.im.common.model.VideoSticker;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpVideoStickerBridge implements VideoStickerBridge {
 /**
  * The class holds no state, so this one shared object serves every caller.
  */
 public static final NoOpVideoStickerBridge INSTANCE = new NoOpVideoStickerBridge();

 @Override
 public void sendVideoCard(FragmentActivity ctx, String cid, String videoId, boolean isPortrait,
         String thumbUrl, int width, int height, long durationMs,
         ArrayList tags, boolean isSelf, String coverMetricsJson) {
 }

 @Override
 public void sendTextCard(Context ctx, String cid, String title, String desc, String btnText) {
 }

 @Override
 public void sendSticker(FragmentActivity ctx, VideoSticker sticker) {
 }

 @Override
 public void openVideoPicker(Context ctx) {
 }

 /**
  * Always reports false and never invokes the callback, so a caller waiting for that callback gets
  * no result.
  */
 @Override
 public boolean checkAndRequest(Context ctx, int type, int record, String source, Function1<? super Integer, Unit> callback) {
  return false;
 }

 @Override
 public void shareLink(FragmentActivity ctx, String url) {
 }
}
