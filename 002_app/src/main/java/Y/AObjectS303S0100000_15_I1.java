package Y;

import app.ui.AnchorType;
import app.ui.AutoCutLogger;
import app.ui.CoroutineLauncher;
import app.ui.EditModelUtils;
import app.ui.EventScopeHolder;
import app.ui.EventTracker2;
import app.ui.HybridPageHandler;
import app.ui.HybridPageHandlerWrapper;
import app.ui.LogTag2;
import app.ui.PublishEventParams;
import app.ui.ScopedEvent;
import app.ui.ScopedEventTask;
import app.ui.StateHolder;
import app.ui.StringBuilderUtils;
import app.ui.TuxIconParams;

import android.app.Activity;
import android.graphics.Bitmap;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.hybrid.spark.SparkContext;
import com.ss.android.ugc.aweme.services.publish.AVPublishExtensionUtils;
import com.ss.android.ugc.aweme.shortvideo.component.PublishEditUtils;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.image.ImageCarouselHolder;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AObjectS303S0100000_15_I1 implements Function1 {
   public final int type;
   public Object target;

   public AObjectS303S0100000_15_I1(VideoPublishContainerScene target, int type) {
      this.type = type;
      // Every branch stores the scene the same way, so this constructor behaves like the Object
      // one for any type, 0, 16, 24 and 25 included.
      switch(type) {
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 17:
      case 18:
      case 19:
      case 20:
      case 21:
      case 22:
      case 23:
         this.target = target;
         return;
      default:
         this.target = target;
      }
   }

   public AObjectS303S0100000_15_I1(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final Object invoke(Object arg) {
      Object result;
      // Types 0 to 25 each run one body; any other type returns null. Some bodies return Unit and
      // others return null.
      switch(this.type) {
      case 0:
         result = invoke$0(this, arg);
         break;
      case 1:
         result = invoke$1(this, arg);
         break;
      case 2:
         result = invoke$2(this, arg);
         break;
      case 3:
         result = invoke$3(this, arg);
         break;
      case 4:
         result = invoke$4(this, arg);
         break;
      case 5:
         result = invoke$5(this, arg);
         break;
      case 6:
         result = invoke$6(this, arg);
         break;
      case 7:
         result = invoke$7(this, arg);
         break;
      case 8:
         result = invoke$8(this, arg);
         break;
      case 9:
         result = invoke$9(this, arg);
         break;
      case 10:
         result = invoke$10(this, arg);
         break;
      case 11:
         result = invoke$11(this, arg);
         break;
      case 12:
         result = invoke$12(this, arg);
         break;
      case 13:
         result = invoke$13(this, arg);
         break;
      case 14:
         result = invoke$14(this, arg);
         break;
      case 15:
         result = invoke$15(this, arg);
         break;
      case 16:
         result = invoke$16(this, arg);
         break;
      case 17:
         result = invoke$17(this, arg);
         break;
      case 18:
         result = invoke$18(this, arg);
         break;
      case 19:
         result = invoke$19(this, arg);
         break;
      case 20:
         result = invoke$20(this, arg);
         break;
      case 21:
         result = invoke$21(this, arg);
         break;
      case 22:
         result = invoke$22(this, arg);
         break;
      case 23:
         result = invoke$23(this, arg);
         break;
      case 24:
         result = invoke$24(this, arg);
         break;
      case 25:
         result = invoke$25(this, arg);
         break;
      default:
         result = null;
      }

      return result;
   }

   public static final Object invoke$0(AObjectS303S0100000_15_I1 self, Object arg) {
      VideoPublishEditModel model = (VideoPublishEditModel)self.target;
      Bitmap bitmap = (Bitmap)arg;
      // The target is an edit model here, not the scene; the returned value is whatever
      // mergeCoverText produces for the bitmap.
      return model.getCoverPublishModel().getEffectTextModel().mergeCoverText(bitmap);
   }

   public static final Object invoke$1(AObjectS303S0100000_15_I1 self, Object arg) {
      VideoPublishContainerScene scene = (VideoPublishContainerScene)self.target;
      // The flag is set before continuePublish runs, so anything that method reads from it already
      // sees true.
      scene.coverCheckSkipped = true;
      scene.continuePublish();
      return null;
   }

   public static final Object invoke$10(AObjectS303S0100000_15_I1 self, Object arg) {
      // The argument is ignored; the event parameters come from the scene's edit model at the time
      // of the call.
      EventTracker2.logEvent("dismiss_avoid_losing_access_banner", PublishEventParams.from(((VideoPublishContainerScene)self.target).editModel).params);
      return Unit.INSTANCE;
   }

   public static final Object invoke$11(AObjectS303S0100000_15_I1 self, Object arg) {
      Integer value = (Integer)arg;
      ((VideoPublishContainerScene)self.target).enterVideoEditPage(value, true);
      return null;
   }

   public static final Object invoke$12(AObjectS303S0100000_15_I1 self, Object arg) {
      Integer value = (Integer)arg;
      ((VideoPublishContainerScene)self.target).enterVideoEditPage(value, true);
      return null;
   }

   public static final Object invoke$13(AObjectS303S0100000_15_I1 self, Object arg) {
      Integer value = (Integer)arg;
      ((VideoPublishContainerScene)self.target).onAnchorEvent(value);
      return null;
   }

   public static final Object invoke$14(AObjectS303S0100000_15_I1 self, Object arg) {
      Integer value = (Integer)arg;
      ((VideoPublishContainerScene)self.target).enterVideoEditPage(value, true);
      return null;
   }

   public static final Object invoke$15(AObjectS303S0100000_15_I1 self, Object arg) {
      ((VideoPublishContainerScene)self.target).editModel.creativeModel.prePublishStatusModel.postPagePrePublishId = (String)arg;
      return null;
   }

   public static final Object invoke$16(AObjectS303S0100000_15_I1 self, Object arg) {
      // Only the photo spark anchor type clears hasSparkAnchor; any other anchor type leaves it
      // unchanged.
      if ((Integer)arg == AnchorType.PHOTO_SPARK_ANCHOR.getTYPE()) {
         ((VideoPublishContainerScene)self.target).editModel.creativeModel.sparkPublishModel.hasSparkAnchor = false;
      }

      return null;
   }

   public static final Object invoke$17(AObjectS303S0100000_15_I1 self, Object arg) {
      ((VideoPublishContainerScene)self.target).refreshPage();
      return null;
   }

   public static final Object invoke$18(AObjectS303S0100000_15_I1 self, Object arg) {
      Integer value = (Integer)arg;
      ((VideoPublishContainerScene)self.target).enterVideoEditPage(value, true);
      return null;
   }

   public static final Object invoke$19(AObjectS303S0100000_15_I1 self, Object arg) {
      Class modelClass = (Class)arg;
      // Types 7 and 19 both look the requested class up among the scene's extension models and
      // return what findModel finds.
      return AVPublishExtensionUtils.findModel(((VideoPublishContainerScene)self.target).extensionModels, modelClass);
   }

   public static final Object invoke$2(AObjectS303S0100000_15_I1 self, Object arg) {
      VideoPublishContainerScene scene = (VideoPublishContainerScene)self.target;
      Integer value = (Integer)arg;
      // Only value 2 with an attached banner parent does anything; other values, or a null parent,
      // return Unit with no effect.
      if (value == 2 && scene.bannerParentView != null) {
         TuxIconParams iconParams = new TuxIconParams();
         iconParams.iconRes = online.lihon.tiktok.R.raw.icon_2pt_exclamation_mark_circle;
         // The banner runnable is posted with a 200 ms delay, while the show event below is logged
         // at once, so the log comes before the banner appears.
         HandlerHook.viewPostDelay(scene.bannerParentView, new ARunnableS66S0200000_15_I1(iconParams, scene, 23), 200L);
         EventTracker2.logEvent("show_avoid_losing_access_banner", PublishEventParams.from(scene.editModel).params);
      }

      return Unit.INSTANCE;
   }

   public static final Object invoke$20(AObjectS303S0100000_15_I1 self, Object arg) {
      Integer value = (Integer)arg;
      ((VideoPublishContainerScene)self.target).anchorStateListener.onStateChanged(value);
      return Unit.INSTANCE;
   }

   public static final Object invoke$21(AObjectS303S0100000_15_I1 self, Object arg) {
      VideoPublishContainerScene scene = (VideoPublishContainerScene)self.target;
      // Only a true flag for an image album goes on; the cover is read on the calling thread, then
      // handed to the UI thread.
      if ((Boolean)arg && EditModelUtils.isImageAlbum(scene.editModel)) {
         Bitmap cover = scene.getCoverBitmap();
         Activity activity = scene.getFragmentActivity();
         // A null or finishing activity drops the cover update quietly.
         if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new ARunnableS66S0200000_15_I1(cover, scene, 24));
         }
      }

      return null;
   }

   public static final Object invoke$22(AObjectS303S0100000_15_I1 self, Object arg) {
      VideoPublishContainerScene scene = (VideoPublishContainerScene)self.target;
      if ((Boolean)arg && EditModelUtils.isImageAlbum(scene.editModel)) {
         Bitmap cover = scene.getCoverBitmap();
         // A non-null cover replaces the album cover, while a null cover resets it, so the album
         // is never left with a missing bitmap.
         if (cover != null) {
            ImageCarouselHolder holder = scene.imageAlbumController;
            VideoPublishEditModel model = scene.editModel;
            holder.updateCover(model, cover, true, false);
         } else {
            scene.imageAlbumController.resetCover();
         }
      }

      return null;
   }

   public static final Object invoke$23(AObjectS303S0100000_15_I1 self, Object arg) {
      Integer value = (Integer)arg;
      ((VideoPublishContainerScene)self.target).onAnchorEvent(value);
      return null;
   }

   public static final Object invoke$24(AObjectS303S0100000_15_I1 self, Object arg) {
      ((SparkContext)arg).LJJJJZI(new HybridPageHandlerWrapper((HybridPageHandler)self.target));
      return Unit.INSTANCE;
   }

   public static final Object invoke$25(AObjectS303S0100000_15_I1 self, Object arg) {
      EventScopeHolder holder = (EventScopeHolder)self.target;
      ScopedEvent event = (ScopedEvent)arg;
      // The task carries both the holder and the event and runs in the holder's scope, so it lives
      // only as long as that scope.
      CoroutineLauncher.launch(holder.scope, null, null, new ScopedEventTask(holder, event, null), 3);
      return Unit.INSTANCE;
   }

   public static final Object invoke$3(AObjectS303S0100000_15_I1 self, Object arg) {
      VideoPublishContainerScene scene = (VideoPublishContainerScene)self.target;
      Integer value = (Integer)arg;
      // Only the AI playground anchor type sets anchorRemoved; other anchor types are ignored.
      if (value == AnchorType.AI_PLAYGROUND_ANCHOR.getTYPE()) {
         scene.editModel.creativeModel.editorProAIGCInfoModel.aiPlaygroundCameraModel.anchorRemoved = true;
      }

      return null;
   }

   public static final Object invoke$4(AObjectS303S0100000_15_I1 self, Object arg) {
      VideoPublishContainerScene scene = (VideoPublishContainerScene)self.target;
      Integer value = (Integer)arg;
      int action = value;
      // Action 1 marks the music change as coming from the post page and runs the music action.
      // Action 3 marks continue as selected and continues. Action 5 runs the music action with
      // different flags. Action 6 does what action 1 does and also opens the default state, but
      // only when mActivity is non-null. Any other action does nothing.
      if (action != 1) {
         if (action != 3) {
            if (action != 5) {
               if (action == 6) {
                  Activity activity = scene.mActivity;
                  if (activity != null) {
                     scene.editModel.creativeModel.audioCopyrightDetectModel.setChangeMusicFrom("video_post_page");
                     scene.getCopyrightHandler().onMusicAction(false, scene.editModel.mIsFromDraft, true, false);
                     StateHolder.open(activity, PublishEditUtils.getDefault());
                  }
               }
            } else {
               scene.getCopyrightHandler().onMusicAction(false, scene.editModel.mIsFromDraft, false, true);
            }
         } else {
            scene.editModel.creativeModel.audioCopyrightDetectModel.setContinueSelected(true);
            scene.onContinueSelected();
         }
      } else {
         scene.editModel.creativeModel.audioCopyrightDetectModel.setChangeMusicFrom("video_post_page");
         scene.getCopyrightHandler().onMusicAction(false, scene.editModel.mIsFromDraft, true, false);
      }

      return null;
   }

   public static final Object invoke$5(AObjectS303S0100000_15_I1 self, Object arg) {
      VideoPublishContainerScene scene = (VideoPublishContainerScene)self.target;
      Integer value = (Integer)arg;
      if (value == AnchorType.LYRIC_EFFECT_ANCHOR.getTYPE()) {
         // The lyric anchor is marked removed and the removal is logged; for an argument of 7 the
         // message reads "REMOVED user-clicked-delete type=7".
         scene.editModel.creativeModel.stickerModel.lyricEffectAnchorRemoved = true;
         String tag = LogTag2.TAG;
         StringBuilder builder = StringBuilderUtils.obtain();
         builder.append("REMOVED user-clicked-delete type=");
         builder.append(value);
         AutoCutLogger.log(tag, "Anchor.Publish.Remove", StringBuilderUtils.release(builder));
      }

      return null;
   }

   public static final Object invoke$6(AObjectS303S0100000_15_I1 self, Object arg) {
      Integer value = (Integer)arg;
      ((VideoPublishContainerScene)self.target).onAnchorEvent(value);
      return null;
   }

   public static final Object invoke$7(AObjectS303S0100000_15_I1 self, Object arg) {
      Class modelClass = (Class)arg;
      return AVPublishExtensionUtils.findModel(((VideoPublishContainerScene)self.target).extensionModels, modelClass);
   }

   public static final Object invoke$8(AObjectS303S0100000_15_I1 self, Object arg) {
      VideoPublishContainerScene scene = (VideoPublishContainerScene)self.target;
      Boolean canContinue = (Boolean)arg;
      // The Boolean argument is stored as is in the edit page context, replacing any earlier
      // value.
      scene.editPageContext.mCanVideoContinueEdit = canContinue;
      return Unit.INSTANCE;
   }

   public static final Object invoke$9(AObjectS303S0100000_15_I1 self, Object arg) {
      Integer value = (Integer)arg;
      ((VideoPublishContainerScene)self.target).onAnchorEvent(value);
      return null;
   }
}
