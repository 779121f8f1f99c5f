/*
 * Registers a Gecko resource client with one custom check-update parameter, business_version,
 * whose value comes from a lambda returning the fixed string 0.2.3. Its root directory is the
 * absolute path GeckoRootDir gives for the context.
 */
package app.ui;

import android.content.Context;

import com.bytedance.geckox.OptionCheckUpdateParams;
import com.bytedance.geckox.settings.IGeckoRegister;

import java.util.Map;

import kotlin.Pair;

public abstract class GeckoRegisterBase implements IGeckoRegister {
   public static final AGameScriptConfig Companion = new AGameScriptConfig();

   public static final Object registerCustomParams$lambda$0() {
      return "0.2.3";
   }

   public Map<String, OptionCheckUpdateParams.CustomValue> registerCustomParams() {
      // The value is a callback, so the version string is produced whenever the library calls it
      // rather than when the map is built.
      OptionCheckUpdateParams.CustomValue value = () -> registerCustomParams$lambda$0();
      return MapUtils.mapOf(new Pair<>("business_version", value));
   }

   public String registerRootDir(Context context) {
      GeckoRootDir.INSTANCE.getClass();
      return GeckoRootDir.getRootDir(context).getAbsolutePath();
   }
}
