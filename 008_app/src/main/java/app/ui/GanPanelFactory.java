/*
 * Builds a view-model factory keyed by the panel fragment's feature id, which is read each time
 * the factory is requested.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment;

import kotlin.jvm.functions.Function0;

public final class GanPanelFactory extends LambdaBase implements Function0<ViewModelProvider.Factory> {
   public final GanPanelFragment fragment;

   @Override
   public final ViewModelProvider.Factory invoke() {
      Long featureId = this.fragment.getFeatureId();
      long id;
      if (featureId != null) {
         id = featureId;
      } else {
         // A missing feature id becomes -1, so the factory always receives a number; for example,
         // a null id yields a factory built with -1.
         id = -1L;
      }

      return new FeatureIdViewModelFactory(id);
   }

   public GanPanelFactory(GanPanelFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
