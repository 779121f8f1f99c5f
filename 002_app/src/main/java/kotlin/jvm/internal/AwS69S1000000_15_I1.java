/*
 * Runs one of ten small actions on a single captured string, chosen by kind, behind a no-argument
 * function. The two cache kinds return what PrefCache holds for the string, kind 8 returns the
 * string itself, and the rest report, remove, track, log or dispatch it and return Unit. Kind 6
 * posts a new kind-7 instance to the main thread, so that registry removal happens there rather
 * than on the caller's thread.
 */
package kotlin.jvm.internal;

import app.ui.BaseLambda;
import app.ui.BrowserEventLogger;
import app.ui.KeyHandler;
import app.ui.MainThreadRunner;
import app.ui.PrefCache;
import app.ui.RegistryHolder;
import app.ui.SchoolPageTracker;
import app.ui.ServiceLocator;

import com.ss.android.ugc.aweme.utils.MonitorRegistry;

import services.TcmServiceApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS69S1000000_15_I1 extends BaseLambda implements Function0 {
   /**
    * Ranges over 0 to 9; any other value makes invoke return null.
    */
   public final int kind;
   /**
    * With the kind-only constructor this starts as the fixed button key; otherwise it is whatever
    * string the caller passed.
    */
   public String value;

   public static final Object readCache(AwS69S1000000_15_I1 lambda) {
      return PrefCache.get(lambda.value);
   }

   /**
    * Same lookup as readCache; kinds 0 and 1 give the same result.
    */
   public static final Object readCacheCopy(AwS69S1000000_15_I1 lambda) {
      return PrefCache.get(lambda.value);
   }

   public static final Object notifyTcmService(AwS69S1000000_15_I1 lambda) {
      // With no registered TcmServiceApi nothing is reported, but Unit is still returned.
      TcmServiceApi service = ServiceLocator.getService(TcmServiceApi.class);
      if (service != null) {
         service.report(lambda.value);
      }

      return Unit.INSTANCE;
   }

   public static final Object removeMonitors(AwS69S1000000_15_I1 lambda) {
      // Drops the pending key before destroying the monitors for the same string.
      MonitorRegistry.pendingKeys.remove(lambda.value);
      MonitorRegistry.getInstance().destroyMonitors(lambda.value);
      return Unit.INSTANCE;
   }

   public static final Object dispatchToHandler(AwS69S1000000_15_I1 lambda) {
      KeyHandler.handle(lambda.value);
      return Unit.INSTANCE;
   }

   public static final Object trackSchoolPage(AwS69S1000000_15_I1 lambda) {
      SchoolPageTracker.track("school_community_page", lambda.value, null);
      return Unit.INSTANCE;
   }

   public static final Object postOnMainThread(AwS69S1000000_15_I1 lambda) {
      // Copies the string into a fresh kind-7 instance, so removeRegistry runs later when the main
      // thread picks it up, not during this call.
      MainThreadRunner.post(new AwS69S1000000_15_I1(lambda.value, 7));
      return Unit.INSTANCE;
   }

   public static final Object removeRegistry(AwS69S1000000_15_I1 lambda) {
      RegistryHolder.entries.remove(lambda.value);
      return Unit.INSTANCE;
   }

   public static final Object getValue(AwS69S1000000_15_I1 lambda) {
      return lambda.value;
   }

   public static final Object clearCookieDialogCancel(AwS69S1000000_15_I1 lambda) {
      BrowserEventLogger.logEvent("iab_clear_cookie_click", "dialog_cancel", lambda.value);
      return Unit.INSTANCE;
   }

   public AwS69S1000000_15_I1(int kind) {
      super(0);
      this.kind = kind;
      this.value = "feed_add_school_btn";
   }

   public AwS69S1000000_15_I1(String value, int kind) {
      super(0);
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            return readCache(this);
         case 1:
            return readCacheCopy(this);
         case 2:
            return notifyTcmService(this);
         case 3:
            return removeMonitors(this);
         case 4:
            return dispatchToHandler(this);
         case 5:
            return trackSchoolPage(this);
         case 6:
            return postOnMainThread(this);
         case 7:
            return removeRegistry(this);
         case 8:
            return getValue(this);
         case 9:
            return clearCookieDialogCancel(this);
         default:
            return null;
      }
   }
}
