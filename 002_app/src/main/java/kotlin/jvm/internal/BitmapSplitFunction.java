/*
 * Holds one of two deferred actions in a single Function0, and the tag field picks which one runs.
 * Tag 0 reports a height and width to a split callback and then destroys the session. Tag 1 puts a
 * scaled bitmap into an image view and recycles the bitmap it replaced. Each constructor fills
 * target and source with different types, so the tag must match the constructor used, or the casts
 * in invoke throw ClassCastException.
 */
package kotlin.jvm.internal;

import X.BaseLambda;
import X.SplitImageView;
import X.BitmapScaler;
import X.SplitSession;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.aweme.services.ISDKService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class BitmapSplitFunction extends BaseLambda implements Function0 {
   /**
    * Holds the split callback for tag 0 or the image view for tag 1, depending on the constructor.
    */
   public Object target;
   /**
    * Holds the split session for tag 0 or the bitmap to show for tag 1.
    */
   public Object source;
   public int height;
   public int width;
   // Selects which lambda body invoke runs.
   public final int tag;

   /**
    * The callback receives height then width, and only after that call returns is the session
    * destroyed.
    */
   public static Object notifySplitSuccess(BitmapSplitFunction function) {
      ((ISDKService.SplitCallback)function.target).onSuccess(function.height, function.width);
      ((SplitSession)function.source).destroy();
      return Unit.INSTANCE;
   }

   @Override
   public Object invoke() {
      Object fallback = null;
      Object result;
      switch(this.tag) {
      case 0:
         result = this.notifySplitSuccess(this);
         break;
      case 1:
         result = this.applyBitmap(this);
         break;
      default:
         // Any tag other than 0 or 1 makes invoke return null instead of Unit.
         result = fallback;
      }

      return result;
   }

   public BitmapSplitFunction(ISDKService.SplitCallback callback, int height, int width, SplitSession session, int tag) {
      super(0);
      this.tag = tag;
      this.target = callback;
      this.height = height;
      this.width = width;
      this.source = session;
   }

   /**
    * This constructor takes width before height, the reverse of the callback constructor.
    */
   public BitmapSplitFunction(SplitImageView imageView, Bitmap bitmap, int width, int height, int tag) {
      super(0);
      this.tag = tag;
      this.target = imageView;
      this.source = bitmap;
      this.width = width;
      this.height = height;
   }

   /**
    * Reads the old bitmap first, because after setImageBitmap the view's drawable no longer points
    * at it.
    */
   public static Object applyBitmap(BitmapSplitFunction function) {
      Drawable drawable = ((SplitImageView)function.target).getDrawable();
      Bitmap oldBitmap;
      // A drawable that is not a BitmapDrawable, including no drawable at all, leaves nothing to
      // recycle.
      if (drawable instanceof BitmapDrawable) {
         BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
         if (bitmapDrawable != null) {
            oldBitmap = bitmapDrawable.getBitmap();
         } else {
            oldBitmap = null;
         }
      } else {
         oldBitmap = null;
      }

      ((SplitImageView)function.target).setImageBitmap(BitmapScaler.scale((Bitmap)function.source, function.width, function.height, 0, 1));
      // Recycling happens only after the view holds the scaled bitmap, and each recycle is then
      // recorded with the crash checker.
      if (oldBitmap != null) {
         oldBitmap.recycle();
         BitmapCrashChecker.recordBitmapRecyclePoint(oldBitmap);
      }

      return Unit.INSTANCE;
   }
}
