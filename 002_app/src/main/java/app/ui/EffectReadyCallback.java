/*
 * Once the effect service is ready, drops the repository's cached entries for seven string keys; a
 * null repository leaves everything untouched.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.external.ability.IAVEffectService;

public final class EffectReadyCallback implements IAVEffectService.IAVEffectReadyCallback {
   @Override
   public final void finish(Object value) {
      // The cast throws ClassCastException if the ready value is not a TemplateRepository.
      TemplateRepository repository = (TemplateRepository)value;
      if (repository != null) {
         repository.clearCache("default");
         repository.clearCache("colorfilternew");
         repository.clearCache("colorfilterexperiment");
         repository.clearCache("mv");
         repository.clearCache("infosticker");
         repository.clearCache("infostickerv2");
         repository.clearCache("emoji-android");
      }

   }
}
