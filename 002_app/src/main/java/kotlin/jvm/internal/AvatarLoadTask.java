/*
 * Three-argument callback that finds an avatar bitmap for a story background and hands it to an
 * AvatarResultLambda, which also holds the received target and bitmap plus the captured frame
 * layout, views and function. The selector picks the source: 0 reads a DraftData2 upload status
 * and uses a cached or remote loading image, the draft's avatar URLs, or the user's avatar; 1
 * always loads the user's avatar with its story note info. Each path builds its result lambda with
 * its own code, 2 to 5.
 */
package kotlin.jvm.internal;

import app.ui.AvatarCache;
import app.ui.AvatarSource3;
import app.ui.BitmapUtils3;
import app.ui.DraftData2;
import app.ui.ImageCallback2;
import app.ui.ImageLoader;
import app.ui.ImageUrlList;
import app.ui.LambdaBase;
import app.ui.LoadCallback2;
import app.ui.RenderTarget3;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.StoryBackgroundFrameLayout;
import app.ui.TriFunction;
import app.ui.UploadStatus2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.creative.model.StoryNoteInfoModel;
import com.ss.android.ugc.aweme.profile.model.User;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AvatarLoadTask extends LambdaBase implements TriFunction {
   public final int $arityinvoke$lambda$13extraInfoCtrl;
   /**
    * Field types depend on the constructor: user holds a DraftData2 or a User, and callback a User
    * or a StoryNoteInfoModel.
    */
   public Object user;
   public Object callback;
   public Object view;
   public Object frameLayout;
   public Object task;
   public Object targetView;

   public AvatarLoadTask(DraftData2 var1, User var2, StoryBackgroundFrameLayout var3, View var4, AssemBindingLambda var5, ImageView var6, int var7) {
      super(3);
      this.$arityinvoke$lambda$13extraInfoCtrl = var7;
      this.user = var1;
      this.callback = var2;
      this.view = var3;
      this.frameLayout = var4;
      this.task = var5;
      this.targetView = var6;
   }

   public AvatarLoadTask(User var1, StoryNoteInfoModel var2, StoryBackgroundFrameLayout var3, View var4, LambdaAdapter3 var5, ImageView var6, int var7) {
      super(3);
      this.$arityinvoke$lambda$13extraInfoCtrl = var7;
      this.user = var1;
      this.callback = var2;
      this.view = var3;
      this.frameLayout = var4;
      this.task = var5;
      this.targetView = var6;
   }

   public static final Object invoke$lambda$10(AvatarLoadTask loadTask, Object o, Object o1, Object o2) {
      RenderTarget3 target = (RenderTarget3)o;
      Bitmap bitmap = (Bitmap)o1;
      int taskStatus = ((DraftData2)loadTask.user).taskStatus;
      int inProgress = UploadStatus2.IN_PROGRESS.getValue();
      Object fallback = null;
      // An in-progress upload shows the LOADING source image, a finished one the draft's avatar
      // URLs, and any other status the avatar of the User stored in callback.
      if (taskStatus == inProgress) {
         AvatarSource3 source = AvatarSource3.LOADING;
         AvatarResultLambda onBitmap = new AvatarResultLambda(target, bitmap, (StoryBackgroundFrameLayout)loadTask.view, (View)loadTask.frameLayout, (Function1)loadTask.task,
               (ImageView)loadTask.targetView, 2);
         File file = AvatarCache.findCachedFile(source);
         if (file != null) {
            // Decode the cached file; a failed decode hands on null.
            Object decoded;
            // decoded ends up holding either the Bitmap or a ResultFailure, and isFailure_impl
            // tells them apart; if decodeFile returns null without throwing, null is handed on as
            // well.
            try {
               decoded = BitmapFactory.decodeFile(file.getAbsolutePath());
               Result2.constructor_impl(decoded);
            } catch (Throwable e) {
               decoded = new ResultFailure(e);
               Result2.constructor_impl(decoded);
            }

            onBitmap.invoke(!Result2.isFailure_impl(decoded) ? decoded : fallback);
         } else {
            // With no cached file, the image is loaded from the source's backup URL through
            // LoadCallback2.
            ImageLoader.fromUrl(source.getBackupUrl()).into(new LoadCallback2(onBitmap));
         }
      } else if (taskStatus == UploadStatus2.FINISHED.getValue()) {
         List<String> avatarUrls = ((DraftData2)loadTask.user).avatarUrls;
         AvatarResultLambda onBitmap = new AvatarResultLambda(target, bitmap, (StoryBackgroundFrameLayout)loadTask.view, (View)loadTask.frameLayout, (Function1)loadTask.task,
               (ImageView)loadTask.targetView, 3);
         // A null URL list reports null at once instead of starting a load.
         if (avatarUrls == null) {
            onBitmap.invoke(null);
         } else {
            ImageLoader.fromModel(new ImageUrlList(avatarUrls)).intoBitmap(new ImageCallback2(onBitmap));
         }
      } else {
         BitmapUtils3.loadUserAvatar((User)loadTask.callback, null,
               new AvatarResultLambda(target, bitmap, (StoryBackgroundFrameLayout)loadTask.view, (View)loadTask.frameLayout, (Function1)loadTask.task, (ImageView)loadTask.targetView,
               4));
      }

      return Unit.INSTANCE;
   }

   public static final Object invoke$lambda$11(AvatarLoadTask loadTask, Object o, Object o1, Object o2) {
      RenderTarget3 target = (RenderTarget3)o;
      Bitmap bitmap = (Bitmap)o1;
      // Selector 1 ignores upload status and passes the story note info along with the user.
      BitmapUtils3.loadUserAvatar((User)loadTask.user, (StoryNoteInfoModel)loadTask.callback,
            new AvatarResultLambda(target, bitmap, (StoryBackgroundFrameLayout)loadTask.view, (View)loadTask.frameLayout, (Function1)loadTask.task, (ImageView)loadTask.targetView, 5));
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object var1, Object var2, Object var3) {
      // Selectors other than 0 and 1 return null.
      switch(this.$arityinvoke$lambda$13extraInfoCtrl) {
      case 0:
         return invoke$lambda$10(this, var1, var2, var3);
      case 1:
         return invoke$lambda$11(this, var1, var2, var3);
      default:
         return null;
      }
   }
}
