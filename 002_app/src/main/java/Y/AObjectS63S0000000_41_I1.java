/*
 * Runs one of four actions chosen by the $t tag. Tag 0 returns Unit and does nothing else. Tag 1
 * reports a heavy job starting and tag 2 reports its end, each looking up the IM service afresh.
 * Tag 3 builds a model downloader for template sources and initialises it before returning it, and
 * other tags return null.
 */
package Y;

import X.ChatMessageCardUtils;
import X.DownloaderConfig;
import X.IMHeavyJobControlService;
import X.NativeObjects;
import X.TemplateSourceProvider;

import com.bytedance.ies.cutsame.cut_android.NLETemplateSource;
import com.bytedance.ies.nle.editor_jni.NLEModelDownloader;
import com.bytedance.ies.nle.editor_jni.NLEModelDownloaderParams;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.service.IIMService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AObjectS63S0000000_41_I1 implements Function0 {
   public final int $t;

   public AObjectS63S0000000_41_I1(int i) {
      this.$t = i;
   }

   @Override
   public final Object invoke() {
      switch (this.$t) {
         case 0:
            return Unit.INSTANCE;
         case 1:
            ChatMessageCardUtils chatMessageCardUtils2 = ChatMessageCardUtils.INSTANCE;
            // If the service manager has no IIMService, or the service has no heavy job
            // controller, nothing is reported and the call still returns null.
            IIMService iIMService = (IIMService) ServiceManager.get().getService(IIMService.class);
            if (iIMService != null) {
               IMHeavyJobControlService iMHeavyJobControlService = iIMService.getHeavyJobControlService();
               if (iMHeavyJobControlService != null) {
                  iMHeavyJobControlService.onHeavyJobStart();
               }
            }
            return null;
         case 2:
            ChatMessageCardUtils chatMessageCardUtils = ChatMessageCardUtils.INSTANCE;
            IIMService iIMService2 =
                  (IIMService) ServiceManager.get().getService(IIMService.class);
            if (iIMService2 != null) {
               IMHeavyJobControlService iMHeavyJobControlService2 = iIMService2.getHeavyJobControlService();
               if (iMHeavyJobControlService2 != null) {
                  iMHeavyJobControlService2.onHeavyJobEnd();
               }
            }
            return null;
         case 3:
            DownloaderConfig downloaderConfig =
                  TemplateSourceProvider.config.downloaderConfigProvider.getDownloaderConfig();
            // The twelve config values are passed in field order, followed by four empty strings.
            // The channel is not a constructor argument, so it is set on the params afterwards.
            NLEModelDownloaderParams NLEModelDownloaderParams = new NLEModelDownloaderParams(
                  downloaderConfig.first, downloaderConfig.second, downloaderConfig.third,
                  downloaderConfig.fourth, downloaderConfig.fifth, downloaderConfig.sixth,
                  downloaderConfig.seventh, downloaderConfig.eighth, downloaderConfig.ninth,
                  downloaderConfig.tenth, downloaderConfig.eleventh, downloaderConfig.twelfth,
                  "", "", "", "");
            NLEModelDownloaderParams.setChannel(downloaderConfig.channel);
            NLEModelDownloader downloader = new NLEModelDownloader();
            // Both objects are passed to native initialisation in unwrapped form before the
            // downloader is returned, so callers receive a downloader that has already gone
            // through initNLEModelDownloader.
            NLETemplateSource.Companion.initNLEModelDownloader(NativeObjects.unwrap(downloader),
                  NativeObjects.unwrap(NLEModelDownloaderParams));
            return downloader;
         default:
            return null;
      }
   }
}
