/*
 * Picks the starting tab when an EffectIconResult arrives. It parses the result's sdkExtra, and if
 * that describes a valid green screen, it finds the CAMERA entry in the tab list. Otherwise it
 * uses index 0. The chosen index is applied to the ViewPager2 and to the AdapterHelper's tab
 * selection, and either one is skipped when null.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.ss.android.ugc.aweme.data.EffectSdkExtra;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PagerSelectCallback extends LambdaBase implements Function1<EffectIconResult, Unit> {
   public final AdapterHelper adapterHelper;
   public final ViewPager2 viewPager;
   public final EffectImgCreatorController controller;
   public final List<Pair<EditorTab, Fragment>> tabs;

   @Override
   public final Object invoke(Object arg) {
      EffectIconResult iconResult = (EffectIconResult)arg;
      // A null result leaves both the pager and the tab strip untouched.
      if ((EffectIconResult)arg != null) {
         EffectImgCreatorController creatorController = this.controller;
         List<Pair<EditorTab, Fragment>> tabList = this.tabs;
         creatorController.getClass();
         Object cameraTab = null;
         EffectSdkExtra extra;
         // A null or empty sdkExtra skips parsing and counts as no green screen.
         if (iconResult.sdkExtra != null && iconResult.sdkExtra.length() != 0) {
            extra = EffectSdkExtraParser.loadExtra(iconResult.sdkExtra);
         } else {
            extra = null;
         }

         boolean hasGreenScreen;
         if (extra != null && extra.hasValidGreenScreen()) {
            hasGreenScreen = true;
         } else {
            hasGreenScreen = false;
         }

         // Effects with a valid green screen open on the camera tab; everything else on the first tab.
         int index;
         if (hasGreenScreen) {
            index = 0;

            // index counts the entries before the first CAMERA pair; a list whose second entry is
            // CAMERA stops at index 1.
            for (Pair<EditorTab, Fragment> pair : tabList) {
               if (pair.getFirst() == EditorTab.CAMERA) {
                  cameraTab = pair;
                  break;
               }

               index++;
            }

            // With no CAMERA tab the loop leaves index equal to the list size, so it is reset to 0
            // rather than pointing past the last tab.
            if ((Pair)cameraTab == null) {
               index = 0;
            }
         } else {
            index = 0;
         }

         ViewPager2 pager = this.viewPager;
         if (pager != null) {
            // false jumps straight to the page without the smooth-scroll animation.
            pager.setCurrentItem(index, false);
         }

         AdapterHelper helper = this.adapterHelper;
         if (helper != null) {
            // The tab at the same index is selected so the tab strip matches the page shown.
            helper.selectTab(this.adapterHelper.getTabAt(index), true, false);
         }
      }

      return Unit.INSTANCE;
   }

   public PagerSelectCallback(EffectImgCreatorController controller, java.util.List<? extends Pair<? extends EditorTab, ? extends Fragment>> tabs, ViewPager2 viewPager, AdapterHelper adapterHelper) {
      super(1);
      this.controller = controller;
      this.tabs = (java.util.List)tabs;
      this.viewPager = viewPager;
      this.adapterHelper = adapterHelper;
   }
}
