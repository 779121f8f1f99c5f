/*
 * Callback that completes a suspended draft fetch. Both onSuccess and onFailure log, record
 * metrics on a fresh LoadTimer, build a FetchResult and resume the stored continuation once. A
 * success with forceUpdate also saves the update time, resets the draft state and stores the unzip
 * path, while a failure sets draftFailed on the shared recorder. The constructor casts the
 * continuation, so the caller must pass a CancellableContinuation2.
 */
package app.ui;

import X._03X3;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.Calendar;
import java.util.TimeZone;

public final class MainDraftFetcher extends FetchCallbackBase {
   public final MainPackageAndScriptFetcher fetcher;
   /**
    * Resumed by whichever of onSuccess or onFailure runs, since both call resumeWith on it.
    */
   public final CancellableContinuation2<FetchResult> continuation;
   public final boolean forceUpdate;


   public MainDraftFetcher(MainPackageAndScriptFetcher fetcher, PendingContinuation continuation, boolean forceUpdate) {
      super(null);
      this.fetcher = fetcher;
      this.continuation = (CancellableContinuation2) continuation;
      this.forceUpdate = forceUpdate;
   }

   public final void onSuccess(Effect effect, boolean isFromCache) {
      String TAG = "MainPackageAndScriptFetcher";
      Logger41.info(TAG,  "fetchMainPackage-draft success. result = " + effect + ", isFromCache = " + isFromCache + ", ");
      this.fetcher.getClass();
      // Only a forced update overwrites the stored time, draft state and path. A normal fetch,
      // even one served from cache, leaves them untouched.
      if (forceUpdate) {
         this.fetcher.cacheManager.getClass();
         long time = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai")).getTimeInMillis();
         Keva.getRepo("cke_repo_xx").storeLong("cke_main_draft_update_time", time);
         fetcher.cacheManager.getClass();
         CacheManager.resetDraftState();
         String unzipPath = effect.getUnzipPath();
         fetcher.cacheManager.getClass();
         Keva.getRepo("cke_repo_xx").storeString("main_draft_path", unzipPath);
      }

      LoadTimer timer = ClockFactory.createLoadTimer();
      int forceFlag = this.forceUpdate ? 1 : 0;
      // A success always records result code 1. The -999 branch can only apply in onFailure, where
      // the code may be null.
      Integer code = 1;
      timer.metrics.resultCode = code != null ? code.intValue() : -999;
      timer.metrics.duration = System.currentTimeMillis() - timer.startTime;
      timer.metrics.forceUpdate = forceFlag;
      // The draft success result carries the effect's unzip path and this callback's extraParams,
      // while the script callback's success result carries no path.
      FetchResult result = new FetchResult(effect.getUnzipPath(), FetchStatus2.SUCCESS, this.extraParams, (String)null, 8);
      _03X3 cont = this.continuation;
      Result2.constructor_impl(result);
      cont.resumeWith(result);
   }

   public final void onFailure(Integer errorCode, String errorMsg) {
      String TAG = "MainPackageAndScriptFetcher";
      Logger41.info(TAG,  "fetchMainPackage-draft failed. errorCode = " + errorCode + ", errorMsg = " + errorMsg + ", ");
      fetcher.getClass();
      LoadTimer timer = ClockFactory.createLoadTimer();
      int forceFlag = this.forceUpdate ? 1 : 0;
      // A null errorCode is recorded as -999. For example, errorCode 404 stays 404, while null
      // becomes -999.
      timer.metrics.resultCode = errorCode != null ? errorCode.intValue() : -999;
      timer.metrics.duration = System.currentTimeMillis() - timer.startTime;
      timer.metrics.forceUpdate = forceFlag;
      FetchStatus2 status = FetchStatus2.FAILED;
      String code;
      // For a null errorCode the string code falls back to "", so FetchResult never receives null
      // here.
      if (errorCode == null || (code = errorCode.toString()) == null) {
         code = "";
      }
      FetchResult result = new FetchResult((String)null, status, null, code, 4);
      // Sets the draft failure flag on the shared recorder before resuming, so code that runs
      // after the resume already sees it.
      ClockFactory.getRecorder().fetchState.draftFailed = true;
      _03X3 cont = this.continuation;
      Result2.constructor_impl(result);
      cont.resumeWith(result);
   }
}
