/*
 * Supplies the face-fusion page fragment's parent fragment as the view-model store owner, so view
 * models obtained with it are scoped to the parent. It throws if the fragment has no parent.
 */
package app.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.effectcreatormobile.creatortiktok.gan.FaceFusionGanPageFragment;

import kotlin.jvm.functions.Function0;

public final class FaceFusionParentOwnerSupplier extends LambdaBase implements Function0<ViewModelStoreOwner> {
   public final FaceFusionGanPageFragment fragment;

   @Override
   public final ViewModelStoreOwner invoke() {
      return this.fragment.requireParentFragment();
   }

   public FaceFusionParentOwnerSupplier(FaceFusionGanPageFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
