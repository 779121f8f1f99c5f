/*
 * Listens to the crop animation. At start it shows the preview mask. At the end of a forward run,
 * when skipRatioSync is set, it copies the controller's scale, transform and ratio mode into the
 * sticker model's crop data. At the end of a reverse run it copies scale and Y into the view
 * state. Both directions finish by calling invokeAfterVideoCropAnimationEnd with the reverse flag.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ss.android.ugc.aweme.creative.model.video2sticker.Video2StickerModel;

import kotlin.Pair;

public final class VideoCropAnimatorListener extends AnimatorListenerAdapter {
   public final CropRatioScene scene;
   public final boolean reverse;

   @Override public final void onAnimationStart(Animator animation) {
      super.onAnimationStart(animation);
      ((VideoCropActions)((BaseEditFragment)this.scene).getActions()).setShowPreviewMaskView.invoke();
   }

   @Override public final void onAnimationEnd(Animator animation) {
      if (!this.reverse) {
         CropRatioScene scene2 = this.scene;
         // Forward ends with skipRatioSync false write nothing to the model.
         if (scene2.skipRatioSync) {
            // write the controller's current crop back into the sticker model
            Video2StickerModel model = scene2.stickerModel;
            Float scaleAfterCrop = model.videoCropData.scaleAfterCrop;
            // A null scaleAfterCrop is compared as the video's initializeScale.
            float scaleNow = scaleAfterCrop != null ? scaleAfterCrop.floatValue() : model.editVideoInfo.initializeScale;
            float newScale = ((Number)((VideoCropActions)((BaseEditFragment)scene2).getActions()).getScale.invoke()).floatValue();
            // Each model field is written only when its value differs from the controller's.
            if (scaleNow != newScale) {
               Video2StickerModel model2 = scene2.stickerModel;
               model2.videoCropData.scaleAfterCrop = newScale;
            }
            Pair transform = (Pair)((VideoCropActions)((BaseEditFragment)scene2).getActions()).getTransform.invoke();
            float nowX = ((Number)transform.getFirst()).floatValue();
            Video2StickerModel model3 = scene2.stickerModel;
            if (nowX != model3.videoCropData.transformX) {
               model3.videoCropData.transformX = ((Number)transform.getFirst()).floatValue();
            }
            float nowY = ((Number)transform.getSecond()).floatValue();
            Video2StickerModel model5 = scene2.stickerModel;
            // Y is stored with initializeTransY added, while X is stored as is. For example,
            // transform Y 20 with initializeTransY 5 stores 25.
            float y = nowY + model5.editVideoInfo.initializeTransY;
            if (y != model5.videoCropData.transformY) {
               model5.videoCropData.transformY = y;
            }
            int ratioMode = ((VideoCropViewStates)((BaseEditFragment)scene2).getStateHolder().text).ratioMode;
            Video2StickerModel model6 = scene2.stickerModel;
            // A changed ratio mode is stored and also announced through onCropRatioChanged with
            // TRUE and the converted ratio type.
            if (ratioMode != model6.videoCropData.cropRatioMode) {
               model6.videoCropData.cropRatioMode = ((VideoCropViewStates)((BaseEditFragment)scene2).getStateHolder().text).ratioMode;
               ((VideoCropActions)((BaseEditFragment)scene2).getActions()).onCropRatioChanged.invoke(Boolean.TRUE, CropRatioUtils.toRatioType(((VideoCropViewStates)((BaseEditFragment)scene2).getStateHolder().text).ratioMode));
            }
         }
      } else {
         CropRatioScene scene3 = this.scene;
         ((Number)((VideoCropActions)((BaseEditFragment)scene3).getActions()).getScale.invoke()).floatValue();
         Pair transform = (Pair)((VideoCropActions)((BaseEditFragment)scene3).getActions()).getTransform.invoke();
         ((BaseEditFragment)scene3).getStateHolder().text = VideoCropViewStates.copy$default((VideoCropViewStates)((BaseEditFragment)scene3).getStateHolder().text, ((Number)((VideoCropActions)((BaseEditFragment)scene3).getActions()).getScale.invoke()).floatValue(), ((Number)transform.getSecond()).floatValue(), 0, null, 121);
      }

      ((VideoCropActions)((BaseEditFragment)this.scene).getActions()).invokeAfterVideoCropAnimationEnd.invoke(this.reverse);
   }

   public VideoCropAnimatorListener(CropRatioScene scene, boolean reverse) {
      super();
      this.scene = scene;
      this.reverse = reverse;
   }
}
