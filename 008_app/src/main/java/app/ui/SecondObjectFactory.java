/*
 * Creates a new SecondObjectPresenter bound to the second-object fragment on each call, so whoever
 * caches the result decides how many presenters exist.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.secondobj.BaseCreatorSecondObjectFragment;

import kotlin.jvm.functions.Function0;

public final class SecondObjectFactory extends LambdaBase implements Function0<SecondObjectPresenter> {
   public final BaseCreatorSecondObjectFragment fragment;

   @Override
   public final SecondObjectPresenter invoke() {
      BaseCreatorSecondObjectFragment fragment = this.fragment;
      // fails fast when the fragment is null
      fragment.getClass();
      // The presenter receives the fragment itself, so it stays tied to that fragment for its
      // whole life.
      return new SecondObjectPresenter(fragment);
   }

   public SecondObjectFactory(BaseCreatorSecondObjectFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
