/*
 * Returns one of twenty-three values from a single Function0, with invoke switching on the $t tag
 * fixed at construction. Each call runs its case again, so nothing is cached here. Values come
 * from shared static state such as CachedReferences, FeatureFlags2 JSON strings, the
 * AppSettingsManager2 config, and TemplateSourceProvider's config and lazy members. Some cases
 * build fresh objects or start a thread, and any tag outside 0 to 22 yields null.
 */
package Y;

import X.AppSettingsManager2;
import X.CachedReferences;
import X.FeatureFlags2;
import X.LazyValue;
import X.MusicEndTimeFeature;
import X.PageDelegate;
import X.PageState;
import X.SettingsStore;
import X.StateHolder5;
import X.TemplateSourceConfig;
import X.TemplateSourceLoader;
import X.TemplateSourceProvider;
import X.ValueHolder;

import android.os.HandlerThread;

import com.bytedance.ies.cutsame.source.api.AfrApi;
import com.bytedance.ies.nle.editor_jni.NLEModelDownloader;
import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.activity.TimeUnlockActivity;
import com.ss.android.ugc.aweme.crossplatform.activity.CrossPlatformActivity;
import com.ss.android.ugc.aweme.live.LiveBroadcastActivity;
import com.ss.android.ugc.aweme.qrcode.QRCodeFragment;
import com.ss.android.ugc.aweme.qrcode.view.ScanQRCodeActivityV2;
import com.ss.android.ugc.aweme.shortvideo.ui.component.ComponentFeatures;
import com.ss.android.ugc.aweme.simkit.ISimKitConfig;
import com.ss.android.ugc.aweme.simkit.api.ICommonConfig;
import com.ss.android.ugc.aweme.simreporterdt.SimDtReportService;
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public class AObjectS61S0000000_39_I1 implements Function0 {
   public final int $t;

   public AObjectS61S0000000_39_I1(int classId) {
      this.$t = classId;
   }

   @Override
   public final Object invoke() {
      switch (this.$t) {
         case 0:
            // Clears both shared references and returns null, so any later reader of
            // CachedReferences sees null in both fields.
            CachedReferences.primary = null;
            CachedReferences.secondary = null;
            return null;
         case 1:
            String pageId = LiveBroadcastActivity._pnsPageId;
            return new PageDelegate();
         case 2:
            return ComponentFeatures.read(MusicEndTimeFeature.INSTANCE);
         case 3:
            LazyValue lazyValue = SettingsStore.lazyConfig;
            String configJson = FeatureFlags2.getConfigJson();
            // Cases 3 to 6 share one rule: text that fails to parse gives an empty JSONObject
            // instead of an exception. For example "{\"a\":1}" yields an object with key a, while
            // "abc" yields {}.
            try {
               return new JSONObject(configJson);
            } catch(Exception ignored) {
               return new JSONObject();
            }
         case 4:
            LazyValue lazyValue2 = SettingsStore.lazyConfig;
            String optionsJson = FeatureFlags2.getOptionsJson();
            try {
               return new JSONObject(optionsJson);
            } catch(Exception ignored) {
               return new JSONObject();
            }
         case 5:
            LazyValue lazyValue3 = SettingsStore.lazyConfig;
            String paramsJson = FeatureFlags2.getParamsJson();
            try {
               return new JSONObject(paramsJson);
            } catch(Exception ignored) {
               return new JSONObject();
            }
         case 6:
            LazyValue lazyValue4 = SettingsStore.lazyConfig;
            String configAppInfoMap = (String) FeatureFlags2.configAppInfoMap.getValue();
            try {
               return new JSONObject(configAppInfoMap);
            } catch(Exception ignored) {
               return new JSONObject();
            }
         case 7:
            String pageId2 = ScanQRCodeActivityV2._pnsPageId;
            return new PageState(0);
         case 8:
            String pageId3 = ScanQRCodeActivityV2._pnsPageId;
            return new PageDelegate();
         case 9:
            return SimDtReportService.executorService_delegate$lambda$0();
         case 10:
            String pageId4 = CrossPlatformActivity._pnsPageId;
            return new StateHolder5(true, true);
         case 11:
            // Tags 11 and 12 read two separate perf-event switches from the same sim player config
            // on each call rather than once.
            return AppSettingsManager2.getInstance().getConfig().getSimPlayerConfig().perfEventEnabled();
         case 12:
            return AppSettingsManager2.getInstance().getConfig().getSimPlayerConfig().perfEventEnabledInPlayRequest();
         case 13:
            String pageId5 = TimeUnlockActivity._pnsPageId;
            return new PageState(0);
         case 14:
            TemplateSourceConfig sourceConfig = TemplateSourceProvider.config;
            // Builds an AfrApi implementation through the factory held by the shared template
            // source config, anew on each call.
            return sourceConfig.apiFactory.create(AfrApi.class);
         case 15:
            // The loader takes the config host and options, plus the downloader and API read
            // through getValue on TemplateSourceProvider's lazy members, so both must be
            // obtainable before the loader is built.
            return new TemplateSourceLoader(TemplateSourceProvider.config.host,
                  (NLEModelDownloader) TemplateSourceProvider.modelDownloader.getValue(),
                  (AfrApi) TemplateSourceProvider.afrApi.getValue(),
                  TemplateSourceProvider.config.options);
         case 16:
            String pageId6 = QRCodeFragment._pnsPageId;
            return new PageState(0);
         case 17:
            // Each call creates and starts a new thread named "SimThread". It is started before
            // being returned, and it keeps running its looper until the caller quits it.
            Thread thread = new HandlerThread("SimThread");
            thread.start();
            return thread;
         case 18:
            ISimKitConfig config = AppSettingsManager2.getInstance().getConfig();
            // Null at either step gives a null result rather than a super-resolution config.
            if (config != null) {
               ICommonConfig commonConfig = config.getCommonConfig();
               if (commonConfig != null) {
                  return commonConfig.getSuperResolutionStrategyConfigV2();
               }
            }
            return null;
         case 19:
            return new ValueHolder();
         case 20:
            return new ARunnableS78S0000000_39_I1(10);
         case 21:
            return new ConcurrentHashSet<>();
         case 22:
            try {
               // This case always ends by throwing: the Exception is caught as Throwable and
               // handed to sneakyThrow, which throws it out of invoke even though invoke declares
               // no checked exceptions.
               throw new Exception("can't reach here");
            } catch (Throwable thrown) {
               throw sneakyThrow(thrown);
            }
         default:
            return null;
      }
   }

   // Rethrows any throwable without declaring it as checked.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Erasure makes the cast to T unchecked at run time, so the same throwable leaves unchanged.
      // The RuntimeException return type only lets callers write throw sneakyThrow(...), since the
      // method never returns normally.
      throw (T) thrown;
   }
}
