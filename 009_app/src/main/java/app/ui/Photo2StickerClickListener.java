/*
 * Handles the trim screen's next step: it stops playback, and for a single-frame trim it pins the
 * start time to the current preview position. It then resolves the edit mode from the activity
 * intent, clears the CropLayoutMetrics overrides and pushes a photo-to-sticker edit scene. The
 * trim data is mutated in place on the shared edit model, so the next scene sees the updated start
 * time.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.bytedance.scene.Scene;
import com.bytedance.scene.navigation.NavigationScene;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.video2sticker.Video2StickerModel;
import com.ss.android.ugc.aweme.creative.model.video2sticker.VideoTimeTrimData;
import com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.Photo2StickerEditRootScene;
import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.ui.VideoTrimRootScene;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class Photo2StickerClickListener implements View.OnClickListener {
   public final VideoTrimRootScene scene;

   public Photo2StickerClickListener(VideoTrimRootScene scene) {
      this.scene = scene;
   }

   @Override public final void onClick(View view) {
      VideoTrimRootScene trimScene = this.scene;
      trimScene.stopPlayback();
      PlayerTimelineHost host = trimScene.timelineHost;
      if (host != null) {
         // The host is optional, and the action is skipped when it is null.
         host.sendAction(new PlayerAction(2, true));
      }

      VideoPublishEditModel editModel = trimScene.editModel;
      if (editModel != null) {
         CreativeModel creativeModel = editModel.creativeModel;
         if (creativeModel != null) {
            Video2StickerModel video2StickerModel = creativeModel.video2StickerModel;
            if (video2StickerModel != null) {
               VideoTimeTrimData trimData = video2StickerModel.videoTimeTrimData;
               if (trimData != null && trimData.isSingleFrame) {
                  // a single frame sticker starts at the current playback position
                  EditPreviewApi2 preview = trimScene.editPreview;
                  LiveData data;
                  CaptionRequestHolder value;
                  long startTime;
                  // When the preview or its progress value is missing, the old start time is
                  // written back unchanged.
                  if (preview != null && (data = preview.getProgressData()) != null && (value = (CaptionRequestHolder)data.getValue()) != null) {
                     startTime = value.getCurrentPosition();
                  } else {
                     startTime = trimData.startTime;
                  }
                  trimData.startTime = startTime;
               }
            }
         }
      }

      Intent intent = ((Scene)trimScene).requireActivity().getIntent();
      ImageContext defaultMode = ImageContext.LOCAL_VIDEO;
      // The extra is an enum ordinal, and LOCAL_VIDEO's ordinal is used when it is absent. A null
      // lookup result also falls back to LOCAL_VIDEO.
      ImageContext mode = (ImageContext)ArrayUtils2.getOrNull(intent.getIntExtra("video2sticker_edit_mode", defaultMode.ordinal()), ImageContext.values());
      if (mode == null) {
         mode = defaultMode;
      }

      // Clearing all four overrides makes the layout getters return their dp defaults (64, 279, 32
      // and 32) for the pushed scene.
      CropLayoutMetrics.topBarHeightOverride = (Float)null;
      CropLayoutMetrics.bottomBarHeightOverride = (Float)null;
      CropLayoutMetrics.leftMarginOverride = (Float)null;
      CropLayoutMetrics.rightMarginOverride = (Float)null;
      Photo2StickerEditRootScene editScene = new Photo2StickerEditRootScene(mode);
      NavigationScene navigationScene = FragmentRouter2.getNavigationScene((Scene)trimScene);
      // Without a navigation scene nothing is pushed, though playback was already stopped and the
      // model already updated.
      if (navigationScene != null) {
         navigationScene.push((Scene)editScene, null);
      }
   }
}
