/*
 * On a successful script fetch, records the update time, resets the script state in CacheManager
 * and saves the effect's unzip path under script keys in "cke_repo_xx". MainScriptFetcher makes
 * the same writes when it runs with forceUpdate.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.Calendar;
import java.util.TimeZone;

public final class ForceUpdateMainScriptCallback extends FetchCallbackBase {
   public final MainPackageAndScriptFetcher fetcher;


   public ForceUpdateMainScriptCallback(MainPackageAndScriptFetcher fetcher) {
      super(null);
      this.fetcher = fetcher;
   }

   public final void onSuccess(Effect effect, boolean isFromCache) {
      String TAG = "MainPackageAndScriptFetcher";
      Logger41.debug(TAG,  "asyncForceUpdateMainPackageAndScript fetchMainScriptRes success");
      fetcher.cacheManager.getClass();
      // getTimeInMillis gives epoch milliseconds, so the zone passed to Calendar does not change
      // the stored number.
      long time = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai")).getTimeInMillis();
      Keva.getRepo("cke_repo_xx").storeLong("cke_main_script_update_time", time);
      fetcher.cacheManager.getClass();
      CacheManager.resetScriptState();
      String unzipPath = effect.getUnzipPath();
      fetcher.cacheManager.getClass();
      Keva.getRepo("cke_repo_xx").storeString("main_script_path", unzipPath);
   }
}
