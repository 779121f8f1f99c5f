/*
 * Runs one of two tasks, chosen by type, in a TraceLogger section with the same ExceptionFilter
 * rethrow rule. The single constructor fills all five Object fields, and each task casts them to
 * its own types. Type 0 calls addVideoToFyp with the host, dialog, AtomicBoolean and callback,
 * passing false as the last argument. Type 1 updates the assem's badge position and then binds the
 * live photo to its player and container.
 */
package Y;

import app.ExceptionFilter;
import app.HostActivity;
import app.IncentiveAddVideoToFypMethod;
import app.ui.LivePhotoCallback;
import app.ui.LoadingDialog3;
import app.TraceLogger;
import app.ui.VideoPlayer;

import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.comment.model.CommentLivePhotoInfoModel;
import com.ss.android.ugc.aweme.comment.photocomment.CommentInnerPhotoAssem;

import java.util.concurrent.atomic.AtomicBoolean;

public class ARunnableS18S0500000_37_I1 implements Runnable {
   public Object third;
   public Object second;
   public Object fourth;
   public Object fifth;
   public Object first;
   // Selects which of the merged tasks run() executes.
   public final int type;

   public ARunnableS18S0500000_37_I1(Object first, Object second, Object third, Object fourth, Object fifth, int type) {
      this.type = type;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   public static final void runTask0(ARunnableS18S0500000_37_I1 task) {
      TraceLogger.begin("IncentiveAddVideoToFypMethod@3eff.handle$1$1$1");
      try {
         IncentiveAddVideoToFypMethod method = (IncentiveAddVideoToFypMethod)task.first;
         HostActivity host = (HostActivity)task.second;
         LoadingDialog3 dialog = (LoadingDialog3)task.third;
         AtomicBoolean handled = (AtomicBoolean)task.fourth;
         Runnable callback = (Runnable)task.fifth;
         int sequence = IncentiveAddVideoToFypMethod.sequence;
         method.addVideoToFyp(host, dialog, handled, callback, false);
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }
      TraceLogger.end("IncentiveAddVideoToFypMethod@3eff.handle$1$1$1");
   }

   public static final void runTask1(ARunnableS18S0500000_37_I1 task) {
      TraceLogger.begin("CommentInnerPhotoAssem@eb60.tryStartLivePhoto$setPlayerContainer$1$2");
      try {
         ((CommentInnerPhotoAssem)task.first).updateBadgePosition();
         // The badge position is updated before binding, and both use the same assem held in
         // first.
         CommentInnerPhotoAssem.bindLivePhoto((CommentInnerPhotoAssem)task.first, (VideoPlayer)task.second, (LivePhotoCallback)task.third, (CommentLivePhotoInfoModel)task.fourth, (FrameLayout)task.fifth);
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }
      TraceLogger.end("CommentInnerPhotoAssem@eb60.tryStartLivePhoto$setPlayerContainer$1$2");
   }

   @Override
   public void run() {
      // Any other type value does nothing.
      switch (this.type) {
         case 0:
            runTask0(this);
            break;
         case 1:
            runTask1(this);
      }

   }

   @Override
   public String toString() {
      return this.type + "_" + super.toString();
   }
}
