/*
 * Turns the end of a scroll into one exposure report for a point-of-interest list module.
 * onScrolled stores the latest delta in lastScrollY. onScrollStateChanged waits for the idle state
 * 0, reports only if that value is non-zero, and then clears it, so an idle state with no movement
 * since the last report sends nothing. The kind given at construction picks both handlers and
 * fixes what captured0 must be: 0 a PoiDetailRecommendDishesAssem, 1 a
 * PoiRecommendDishesNoPicAssem, 2 a PoiRecommendFeatureListAssem. Any other kind falls through to
 * the base listener.
 */
package Y;

import app.ui.AbilityHost;
import app.ui.AbilityLocator;
import app.ui.PoiDetailParams2;
import app.ui.PoiTracker;
import app.ui.ScrollListenerBase;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.detail.dishes.PoiDetailRecommendDishesAssem;
import com.ss.android.ugc.aweme.poi.detail.dishes.PoiRecommendDishesNoPicAssem;
import com.ss.android.ugc.aweme.poi.recommendfeature.list.component.list.PoiRecommendFeatureListAssem;

// Reports list exposure once scrolling has stopped; kind selects which assem is held in captured0.
public class AssemScrollListener extends ScrollListenerBase {
   /**
    * Holds only the most recent delta passed to onScrolled, not a running total, and is reset to 0
    * after each idle state.
    */
   public int lastScrollY;
   /**
    * Must be an instance of the assem type that kind selects, because every handler casts it
    * directly.
    */
   public Object captured0;
   public final int kind;

   public AssemScrollListener(Object captured0, int kind) {
      this.kind = kind;
      this.captured0 = captured0;
   }

   /**
    * Kind 0: on idle, gathers the POI id, collect info, module name, picture flag, ability host
    * and page finder from the assem and passes them all to the dishes exposure tracker. A null
    * detail response yields a null collect info instead of failing.
    */
   public static final void reportPoiDishesExposure(AssemScrollListener listener, RecyclerView recyclerView, int newState) {
      if (newState == 0) {
         if (listener.lastScrollY != 0) {
            String poiId = ((PoiDetailParams2)((PoiDetailRecommendDishesAssem)listener.captured0).getUiData()).getPoiId();
            PoiListApi.PoiDetailResponse response = ((PoiDetailRecommendDishesAssem)listener.captured0).getDetailResponse();
            String collectInfo = response != null ? response.getCollectInfo() : null;
            String moduleName = ((PoiDetailRecommendDishesAssem)listener.captured0).getModuleName();
            boolean hasPictures = ((PoiDetailRecommendDishesAssem)listener.captured0).hasDishPictures();
            AbilityHost host = AbilityLocator.findHost((PoiDetailRecommendDishesAssem)listener.captured0);
            PageFinder finder = ((PoiDetailRecommendDishesAssem)listener.captured0).getPageFinder();
            PoiTracker.reportDishesExposure(poiId, collectInfo, moduleName, hasPictures, host, finder);
         }

         // Cleared on every idle state, whether or not a report was sent, so the next report needs
         // a fresh non-zero delta.
         listener.lastScrollY = 0;
      }
   }

   /**
    * Kind 1: same flow as the dishes handler, but the module name is fixed to "dishes" and the
    * picture flag to false.
    */
   public static final void reportNoPicDishesExposure(AssemScrollListener listener, RecyclerView recyclerView, int newState) {
      if (newState != 0) {
         return;
      }

      if (listener.lastScrollY != 0) {
         String poiId = ((PoiDetailParams2)((PoiRecommendDishesNoPicAssem)listener.captured0).getUiData()).getPoiId();
         PoiListApi.PoiDetailResponse response = ((PoiRecommendDishesNoPicAssem)listener.captured0).getDetailResponse();
         String collectInfo = response != null ? response.getCollectInfo() : null;
         AbilityHost host = AbilityLocator.findHost((PoiRecommendDishesNoPicAssem)listener.captured0);
         PageFinder finder = ((PoiRecommendDishesNoPicAssem)listener.captured0).getPageFinder();
         PoiTracker.reportDishesExposure(poiId, collectInfo, "dishes", false, host, finder);
      }

      listener.lastScrollY = 0;
   }

   /**
    * Kind 2: on idle with pending movement, reports feature-list exposure with the assem's ability
    * host and a page finder built from its content view.
    */
   public static final void reportFeatureListExposure(AssemScrollListener listener, RecyclerView recyclerView, int newState) {
      if (newState != 0) {
         return;
      }

      if (listener.lastScrollY != 0) {
         AbilityHost host = AbilityLocator.findHost((PoiRecommendFeatureListAssem)listener.captured0);
         PageFinder finder = PageFinder.via(((PoiRecommendFeatureListAssem)listener.captured0).getContentView());
         PoiTracker.reportFeatureListExposure(finder, host);
      }

      listener.lastScrollY = 0;
   }

   /**
    * Kinds 0 and 1 store the horizontal delta dx, replacing any earlier value.
    */
   public static final void recordScrollYPoiDishes(AssemScrollListener listener, RecyclerView recyclerView, int dx, int dy) {
      listener.lastScrollY = dx;
   }

   public static final void recordScrollYNoPicDishes(AssemScrollListener listener, RecyclerView recyclerView, int dx, int dy) {
      listener.lastScrollY = dx;
   }

   /**
    * Kind 2 stores the vertical delta dy instead, so only vertical movement arms its report.
    */
   public static final void recordScrollYFeatureList(AssemScrollListener listener, RecyclerView recyclerView, int dx, int dy) {
      listener.lastScrollY = dy;
   }

   @Override
   public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      // For example, kind 1 with newState 0 and lastScrollY 12 sends one report with module
      // "dishes" and then sets lastScrollY to 0.
      switch(this.kind) {
      case 0:
         reportPoiDishesExposure(this, recyclerView, newState);
         return;
      case 1:
         reportNoPicDishesExposure(this, recyclerView, newState);
         return;
      case 2:
         reportFeatureListExposure(this, recyclerView, newState);
         return;
      default:
         super.onScrollStateChanged(recyclerView, newState);
      }
   }

   @Override
   public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      switch(this.kind) {
      case 0:
         recordScrollYPoiDishes(this, recyclerView, dx, dy);
         return;
      case 1:
         recordScrollYNoPicDishes(this, recyclerView, dx, dy);
         return;
      case 2:
         recordScrollYFeatureList(this, recyclerView, dx, dy);
         return;
      default:
         super.onScrolled(recyclerView, dx, dy);
      }
   }
}
