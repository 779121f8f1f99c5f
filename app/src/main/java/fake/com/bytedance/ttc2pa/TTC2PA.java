/*
 * Singleton front end that runs manifest reads, ingredient reads and manifest signing on a
 * background executor, then reports each result to a TTC2PACallback and to the host's monitor log.
 * init must run first: it stores the host dependency, picks the executor and queues temp-dir setup
 * plus SignCertManager.init. Any async call made before that answers -1 at once, on the caller's
 * thread. Each task calls a Tt_c2pa_sdkKt function, adds cost, error_code and error_desc to a JSON
 * event, sends it through reportEventLog, and then calls back from the executor thread.
 */
package fake.com.bytedance.ttc2pa;

import app.ui.IoScheduledExecutor;
import app.ui.LocalFile;
import app.ui.ViewUtils;

import android.os.SystemClock;

import fake.core.Pair2;
import fake.com.bytedance.ttc2pa.localfiles.SignCertManager;
import fake.com.bytedance.ttc2pa.localfiles.SignCertManager$CertState;
import fake.com.bytedance.ttc2pa.utils.C2paThreadFactory;
import fake.com.bytedance.ttc2pa.utils.HttpRequestCall;
import fake.com.bytedance.ttc2pa.utils.Logger;
import fake.runtime.Intrinsics2;
import fake.text.Charsets2;

import java.io.File;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

import org.json.JSONException;
import org.json.JSONObject;

public final class TTC2PA {
   public static final TTC2PA INSTANCE = new TTC2PA();
   public static final String TAG = "TTC2PA";
   /**
    * Host dependency, stored once by init. A null value means not initialized, and each async
    * entry point tests the field directly rather than going through the getter.
    */
   public static volatile ITTC2PADepend mTtC2paDepend;
   /**
    * Executor for every task, chosen in init: either the host's IO executor or one built there.
    */
   public static ScheduledExecutorService mExecutor;

   /**
    * Returns the dependency, or goes through Intrinsics2's uninitialized-property error when init
    * has not stored one. The task code reaches it only after the entry point's null check.
    */
   public final ITTC2PADepend getMTtC2paDepend$ttc2pa_release() {
    ITTC2PADepend ttC2paDepend = mTtC2paDepend;
      if (ttC2paDepend == null) {
         Intrinsics2.throwUninitializedPropertyAccessException("mTtC2paDepend");
         return null;
      } else {
         return ttC2paDepend;
      }
   }

   public final void setMTtC2paDepend$ttc2pa_release(ITTC2PADepend depend) {
      Intrinsics2.checkNotNullParameter(depend, "<set-?>");
      mTtC2paDepend = depend;
   }

   public final ScheduledExecutorService getMExecutor$ttc2pa_release() {
    ScheduledExecutorService executor = mExecutor;
      if (executor == null) {
         Intrinsics2.throwUninitializedPropertyAccessException("mExecutor");
         return null;
      } else {
         return executor;
      }
   }

   public final void setMExecutor$ttc2pa_release(ScheduledExecutorService executor) {
      Intrinsics2.checkNotNullParameter(executor, "<set-?>");
      mExecutor = executor;
   }  

   /**
    * Sends the event to the host's monitorLogSend as a JSON string under the given type, and
    * mirrors it to the debug log.
    */
   private final void reportEventLog(String type, JSONObject content) {
      this.getMTtC2paDepend$ttc2pa_release().monitorLogSend(type, ViewUtils.toJsonString(content));
      Logger.INSTANCE.d("TTC2PA", "report type:" + type + ", content:" + content);
   }

   /**
    * Shared ending for signing. Cost uses the uptime clock, so a start of 1000 and a finish of
    * 1250 give cost 250. The event is reported as c2pa_write before the callback runs, and the
    * long error code is narrowed to int for the callback.
    */
   private final void onWriteComplete(TTC2PACallback callback, JSONObject event, long startTime, TtC2paResult result) {
      try {
         event.put("cost", SystemClock.uptimeMillis() - startTime);
         event.put("error_code", result.getErrorCode());
         event.put("error_desc", result.getErrorDesc());
         INSTANCE.reportEventLog("c2pa_write", event);
         callback.onResult((int)result.getErrorCode(), result.getErrorDesc(), result.getResultJson());
         Logger.INSTANCE.d("TTC2PA", "write callback: code:" + result.getErrorCode() + ", desc:" + result.getErrorDesc() + ", manifest:" + result.getResultJson());
      } catch (JSONException e) {
         throw rethrow(e);
      }
   }

   /**
    * Makes sure ttc2pa_cache exists as a directory under the host's cache dir and returns
    * (success, path). If a file already holds that name, it is deleted and a directory is made in
    * its place. The path is returned even when creation fails.
    */
   private final Pair2 checkTempDir() {
    File cacheDir = new LocalFile(ViewUtils.getCacheDir(this.getMTtC2paDepend$ttc2pa_release().getContext()), "/ttc2pa_cache/");
    boolean succed = true;
      if (!cacheDir.exists()) {
         succed = cacheDir.mkdir();
      } else if (!cacheDir.isDirectory()) {
         // Because of &&, mkdir is skipped when delete fails, which leaves success false.
         succed = cacheDir.delete() && cacheDir.mkdir();
      }

      String path = cacheDir.getPath();
      return new Pair2(succed, path);
   }

   /**
    * Only the first call takes effect; later calls, even with a different dependency, are ignored.
    */
   public final void init(ITTC2PADepend depend) {
      Intrinsics2.checkNotNullParameter(depend, "depend");
      if (mTtC2paDepend == null) {
         this.setMTtC2paDepend$ttc2pa_release(depend);
         if (this.getMTtC2paDepend$ttc2pa_release().enableDebug()) {
            // Sets logger level 3 when the host enables debug.
            Logger.INSTANCE.setLogLevel(3);
         }

         // Uses the host's IO executor if it supplies one; otherwise builds an IoScheduledExecutor
         // from 1 and a C2paThreadFactory.
         this.setMExecutor$ttc2pa_release((ScheduledExecutorService)(this.getMTtC2paDepend$ttc2pa_release().getIoExecutor() != null ? this.getMTtC2paDepend$ttc2pa_release().getIoExecutor() : new IoScheduledExecutor(1, (ThreadFactory)(new C2paThreadFactory()))));
         // Setup is queued on the executor rather than run on the calling thread, so init returns
         // before the temp dir and certificates are ready.
         this.getMExecutor$ttc2pa_release().submit(TTC2PA::init$lambda$0);
      }
   }

   /**
    * Passes the temp dir path on even when checkTempDir reported failure, because the success flag
    * is ignored here. The signing task checks it again before each write.
    */
   public static final void init$lambda$0() {
      Tt_c2pa_sdkKt.ttc2paSetTempDir((String)INSTANCE.checkTempDir().getSecond());
      SignCertManager.INSTANCE.init();
   }

   public final void asyncReadAndVerifyFromPath(String filePath, TTC2PACallback callback) {
      Intrinsics2.checkNotNullParameter(filePath, "filePath");
      Intrinsics2.checkNotNullParameter(callback, "callback");
      if (mTtC2paDepend == null) {
         callback.onResult(-1, "Must call init before use", "");
      } else {
    // The event and start time are created on the caller's thread, so the reported cost includes
    // time spent waiting in the executor queue.
    JSONObject event = new JSONObject();
    long start = SystemClock.uptimeMillis();
         this.getMExecutor$ttc2pa_release().submit(() -> {
            TTC2PA.asyncReadAndVerifyFromPath$lambda$3(filePath, event, start, callback);
         });
      }
   }

   /**
    * Reads and verifies the file's manifest, records the outcome as c2pa_read_manifest, then calls
    * back from the executor thread.
    */
   public static final void asyncReadAndVerifyFromPath$lambda$3(String $filePath, JSONObject $event, long $start, TTC2PACallback $callback) {
      TtC2paResult result = Tt_c2pa_sdkKt.ttc2paReadAndVerifyFromPath($filePath);

      try {
         $event.put("cost", SystemClock.uptimeMillis() - $start);
         $event.put("error_code", result.getErrorCode());
         $event.put("error_desc", result.getErrorDesc());
         INSTANCE.reportEventLog("c2pa_read_manifest", $event);
         $callback.onResult((int)result.getErrorCode(), result.getErrorDesc(), result.getResultJson());
         Logger.INSTANCE.d("TTC2PA", "read callback: code:" + result.getErrorCode() + ", desc:" + result.getErrorDesc() + ", manifest:" + result.getResultJson());
      } catch (JSONException e) {
         // A JSONException is rethrown unchecked, so the callback is skipped if the event cannot
         // be filled.
         throw rethrow(e);
      }

   }

   public final void asyncReadAsIngredientFromPath(String filePath, TTC2PACallback callback) {
      Intrinsics2.checkNotNullParameter(filePath, "filePath");
      Intrinsics2.checkNotNullParameter(callback, "callback");
      if (mTtC2paDepend == null) {
         callback.onResult(-1, "Must call init before use", "");
      } else {
    JSONObject event = new JSONObject();
    long start = SystemClock.uptimeMillis();
         this.getMExecutor$ttc2pa_release().submit(() -> {
            TTC2PA.asyncReadAsIngredientFromPath$lambda$2(filePath, event, start, callback);
         });
      }
   }

   /**
    * Same flow as the manifest read, but reads the file as an ingredient and reports under
    * c2pa_read_ingredient.
    */
   public static final void asyncReadAsIngredientFromPath$lambda$2(String $filePath, JSONObject $event, long $start, TTC2PACallback $callback) {
      TtC2paResult result = Tt_c2pa_sdkKt.ttc2paReadIngredientFromPath($filePath);

      try {
         $event.put("cost", SystemClock.uptimeMillis() - $start);
         $event.put("error_code", result.getErrorCode());
         $event.put("error_desc", result.getErrorDesc());
         INSTANCE.reportEventLog("c2pa_read_ingredient", $event);
         $callback.onResult((int)result.getErrorCode(), result.getErrorDesc(), result.getResultJson());
         Logger.INSTANCE.d("TTC2PA", "read callback: code:" + result.getErrorCode() + ", desc:" + result.getErrorDesc() + ", manifest:" + result.getResultJson());
      } catch (JSONException e) {
         throw rethrow(e);
      }

   }

   public final void asyncWriteAndSignManifest(String manifestJson, long tsaTimeout, boolean waitOnFail, TTC2PACallback callback) throws JSONException {
      Intrinsics2.checkNotNullParameter(manifestJson, "manifestJson");
      Intrinsics2.checkNotNullParameter(callback, "callback");
      if (mTtC2paDepend == null) {
         callback.onResult(-1, "Must call init before use", "");
      } else {
    JSONObject event = new JSONObject();
         // tsaTimeout is recorded in the event here and also passed unchanged to the signing call
         // along with waitOnFail.
         event.put("tsa_timeout", tsaTimeout);
         this.getMExecutor$ttc2pa_release().submit(() -> {
            asyncWriteAndSignManifest$lambda$1(callback, event, manifestJson, tsaTimeout, waitOnFail);
         });
      }
   }

   /**
    * Signing task. The start time is taken inside the task, so, unlike the reads, the cost leaves
    * out queue wait. A temp dir failure gives -15, and a missing certificate gives -2 after a
    * refresh is requested. Otherwise the signer runs with the certificate, an optional timestamp
    * URL and HttpRequestCall as its network caller.
    */
   public static final void asyncWriteAndSignManifest$lambda$1(TTC2PACallback $callback, JSONObject $event, String $manifestJson, long $tsaTimeout, boolean $waitOnFail) {
      long start = SystemClock.uptimeMillis();
      TtC2paResult result;
    Pair2 checkDir = INSTANCE.checkTempDir();
    // Stays empty unless the host supplies a timestamp host, and empty is what gets passed on in
    // that case.
    String tsaUrl = "";
      if (!(Boolean)checkDir.getFirst()) {
         result = new TtC2paResult(-15L, "Temp path check failed:" + (String)checkDir.getSecond(), "");
      } else {
    SignCertManager certManager = SignCertManager.INSTANCE;
    SignCertManager$CertState certState = certManager.currentCertState();
         if (certState.getCertInfo() == null) {
            certManager.retryRefreshCertIfNeed();
            result = new TtC2paResult(-2L, "Cert not ready, retry later, code:" + certState.getErrorCode() + ", " + certState.getErrorDesc(), "");
         } else {
            if (INSTANCE.getMTtC2paDepend$ttc2pa_release().getTimeStampRequestHost().length() > 0) {
               tsaUrl = "https://" + INSTANCE.getMTtC2paDepend$ttc2pa_release().getTimeStampRequestHost();
               Intrinsics2.checkNotNullExpressionValue(tsaUrl, "StringBuilder(\"https://\"…              .toString()");
            }

    // The certificate text is passed as UTF-8 bytes together with its fingerprint.
    byte[] certBytes = certState.getCertInfo().getCertContent().getBytes(Charsets2.UTF_8);
            Intrinsics2.checkNotNullExpressionValue(certBytes, "this as java.lang.String).getBytes(charset)");
    String certFingerPrint = certState.getCertInfo().getCertFingerPrint();
            result = Tt_c2pa_sdkKt.ttc2paWriteAndSignManifest($manifestJson, certBytes, certFingerPrint, tsaUrl, $tsaTimeout, $waitOnFail, HttpRequestCall.INSTANCE);
            long errorCode = result.getErrorCode();
            // Error code 83 marks the local certificate as mismatched, passing the error text
            // along. Codes 28, 31, 32 and 33 only ask the cert manager to refresh. In every case
            // the result itself is passed on unchanged.
            if (errorCode == 83L) {
               certManager.markLocalCertMisMatch(result.getErrorDesc());
            } else if (errorCode == 28L || errorCode == 31L || errorCode == 32L || errorCode == 33L) {
               certManager.retryRefreshCertIfNeed();
            }
         }
      }

      // All three branches end here, so each signing request produces one report and one callback
      // unless a JSONException escapes.
      INSTANCE.onWriteComplete($callback, $event, start, result);
    }

   // Rethrows a checked exception unchanged, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
