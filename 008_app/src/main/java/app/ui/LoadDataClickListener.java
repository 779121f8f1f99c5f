/*
 * Click handler that reloads the second-object fragment's data on every click. The clicked view is
 * ignored, so the same handler can serve several views.
 */
package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.secondobj.BaseCreatorSecondObjectFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadDataClickListener extends LambdaBase implements Function1<View, Unit> {
   public final BaseCreatorSecondObjectFragment fragment;

   @Override
   public final Unit invoke(View view) {
      this.fragment.loadData();
      return Unit.INSTANCE;
   }

   public LoadDataClickListener(BaseCreatorSecondObjectFragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
