/*
 * Fetches the liquify service from the located holder and registers with it a pass-through
 * provider bound to the panel fragment. It returns that service, or null when there is no holder
 * or the holder has no service.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment;

import kotlin.jvm.functions.Function0;

public final class GanPanelObserverRegistrar extends LambdaBase implements Function0<LiquifyService> {
   public final GanPanelFragment fragment;

   @Override
   public final LiquifyService invoke() {
      GanPanelFragment fragment = this.fragment;
      // fails fast when the fragment is null
      fragment.getClass();
      ServiceHolder5 holder = ServiceLocator25.getHolder();
      LiquifyService service;
      if (holder != null) {
         service = holder.getService();
      } else {
         service = null;
      }

      LiquifyService result = service;
      // The provider is built even when no service was found, but it is only registered when one
      // exists.
      PassThroughProvider provider = new PassThroughProvider(fragment);
      if (result != null) {
         result.register(provider);
      }

      return result;
   }

   public GanPanelObserverRegistrar(GanPanelFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
