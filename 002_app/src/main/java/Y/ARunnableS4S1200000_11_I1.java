/*
 * Runnable that holds an untyped target, payload and tag and, when run, picks one of three tasks
 * by the type code fixed in the constructor: reporting a throwable through ErrorLogger,
 * pre-rendering a web view for a banner, or tracking a banner event. The three fields mean
 * something different for each type, so a caller must pass objects that match that task's casts,
 * or run() fails with a ClassCastException. Each task sits between a TraceLogger begin and end
 * call. A throwable that ExceptionFilter does not report as handled is rethrown, and the end call
 * is then skipped.
 */
package Y;

import X.ErrorLogger;
import X.EditPreviewHolder;
import X.EventTracker2;
import X.ExceptionFilter;
import X.ParamBuilder;
import X.ServiceLocator3;
import X.TraceLogger;
import X.UrlNormalizer;
import X.UserService2;

import com.ss.android.ugc.aweme.feed.landscape.EducatePhotoModeServiceImpl;
import com.ss.android.ugc.aweme.model.BannerDisplayInfo;

import java.util.Map;

public class ARunnableS4S1200000_11_I1 implements Runnable {
   public final int type;
   public Object target;
   public Object payload;
   public String tag;

   /**
    * Builds the event parameters for a banner. The target must be a BannerDisplayInfo and the
    * payload an EditPreviewHolder, whose editPreviewApi is sent as session_id. The tag is not a
    * parameter; it becomes the event name passed to EventTracker2.track.
    */
   public final void logEvent() {
      String enterFrom = this.tag;
      ParamBuilder builder = new ParamBuilder();
      // enter_from is a fixed value here, while the local named enterFrom holds the tag, which is
      // used as the event name below.
      builder.putEncoded("enter_from", "personal_homepage");
      builder.putEncoded("topic_id", ((BannerDisplayInfo)this.target).trendId);
      builder.putObject(((BannerDisplayInfo)this.target).category, "category_name");
      builder.putEncoded("user_id", ((UserService2)ServiceLocator3.getUserService()).getCurUserId());
      builder.putEncoded("session_id", ((EditPreviewHolder)this.payload).editPreviewApi);
      builder.putInt(((BannerDisplayInfo)this.target).getTopicTypeActual(), "topic_type");
      builder.putEncoded("debuginfo", ((BannerDisplayInfo)this.target).debugInfo);
      builder.putEncoded("search_topic_id", ((BannerDisplayInfo)this.target).searchTopicId);
      // Only builder.values reaches the tracker, so every key must be added before this line.
      EventTracker2.track(enterFrom, builder.values);
   }

   public static final void reportCustomerThrowableTask(ARunnableS4S1200000_11_I1 task) {
      TraceLogger.begin("ReportServiceImpl@4933.reportCustomerThrowable$1");

      try {
         // Type 0 layout: the target is the Throwable, and the tag and payload Map are passed on
         // unchanged as the second and third arguments.
         ErrorLogger.reportThrowable((Throwable)task.target, task.tag, (Map)task.payload);
      } catch (Throwable e) {
         if (!ExceptionFilter.isHandled(e)) {
            throw e;
         }
      }

      TraceLogger.end("ReportServiceImpl@4933.reportCustomerThrowable$1");
   }

   public static final void preRenderWebViewTask(ARunnableS4S1200000_11_I1 task) {
      TraceLogger.begin("EducatePhotoModeServiceImpl@a1bb.preRenderWebViewNew$1");

      // Any Exception thrown in this block is dropped without reaching ExceptionFilter; only
      // throwables that are not Exceptions, such as Errors, are filtered and possibly rethrown.
      try {
         // The getClass() calls here and below only force a NullPointerException on a null
         // receiver before the static calls that follow.
         UrlNormalizer.instance.getClass();
         UrlNormalizer.prepare();
         EducatePhotoModeServiceImpl service = (EducatePhotoModeServiceImpl)task.target;
         BannerDisplayInfo info = (BannerDisplayInfo)task.payload;
         String tag = task.tag;
         service.getClass();
         EducatePhotoModeServiceImpl.preRenderWebView(info, tag);
      } catch (Exception ignored) {
      } catch (Throwable e) {
         if (!ExceptionFilter.isHandled(e)) {
            throw e;
         }
      }

      TraceLogger.end("EducatePhotoModeServiceImpl@a1bb.preRenderWebViewNew$1");
   }

   public static final void logEventTask(ARunnableS4S1200000_11_I1 task) {
      TraceLogger.begin("PhotoTopicBannerViewHolder@d7ad.logEventNew$1");

      try {
         task.logEvent();
      } catch (Throwable e) {
         if (!ExceptionFilter.isHandled(e)) {
            throw e;
         }
      }

      TraceLogger.end("PhotoTopicBannerViewHolder@d7ad.logEventNew$1");
   }

   public ARunnableS4S1200000_11_I1(Object target, Object payload, String tag, int type) {
      this.type = type;
      this.target = target;
      this.payload = payload;
      this.tag = tag;
   }

   // Dispatches to the task selected by type.
   @Override
   public final void run() {
      switch (this.type) {
         case 0:
            reportCustomerThrowableTask(this);
            return;
         case 1:
            preRenderWebViewTask(this);
            return;
         case 2:
            logEventTask(this);
            return;
         default:
            return;
      }
   }

   @Override
   public String toString() {
      // Puts the type code in front of Object's default identity string, for example "1_" followed
      // by the class name and hash, so a queued instance shows which task it holds.
      return this.type + "_" + super.toString();
   }
}
