/*
 * Returns the current EnableAndroidNewDecoder value from the ABSettingManager instance on each
 * invoke, so the setting is read fresh every time.
 */
package app.ui;

import com.bytedance.ilasdk.jni.ABSettingManager;

import kotlin.jvm.functions.Function0;

public final class NewDecoderEnabledQuery extends LambdaBase implements Function0<Boolean> {
   public NewDecoderEnabledQuery() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return ABSettingManager.instance().EnableAndroidNewDecoder();
   }
}
