/*
 * Abstract base for an image-effect pager whose hook methods all default to doing nothing, so a
 * subclass overrides only the ones it needs. setup receives the coroutine scope, pager, adapter
 * helper, tab-fragment pairs and config, while the page state fields stay public and mutable.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.effectcreatormobile.effectimgcreator.publish.imgpage.EffectImgCreatorV2ViewModel;
import com.ss.android.ugc.aweme.IEffectConfig;
import com.ss.android.ugc.aweme.data.EffectImgPageConfig;
import com.ss.android.ugc.aweme.data.IconSelectData;

import java.util.List;

import kotlin.Pair;

public abstract class EffectImgPagerBase {
   public EffectImgPageConfig pageConfig;
   /**
    * Boxed Integer, so it can be null whenever no index has been set.
    */
   public Integer index;
   public EffectImgCreatorV2ViewModel viewModel;
   public FragmentManager fragmentManager;

   public void setup(LifecycleCoroutineScope scope, ViewPager2 pager, AdapterHelper adapterHelper,
         List<? extends Pair<? extends ImgPageTab, ? extends Fragment>> pages, IEffectConfig config) {
   }

   public void onIconSelected(IconSelectData data) {
   }

   public void reset() {
   }
}
