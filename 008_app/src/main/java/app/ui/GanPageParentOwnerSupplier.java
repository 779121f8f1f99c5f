/*
 * Supplies the page fragment's parent fragment as the view-model store owner, so view models
 * obtained through it are scoped to the parent; it throws when no parent exists.
 */
package app.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPageFragment;

import kotlin.jvm.functions.Function0;

public final class GanPageParentOwnerSupplier extends LambdaBase implements Function0<ViewModelStoreOwner> {
   public final GanPageFragment fragment;

   @Override
   public final ViewModelStoreOwner invoke() {
      return this.fragment.requireParentFragment();
   }

   public GanPageParentOwnerSupplier(GanPageFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
