/*
 * Groups three Function1 callbacks, and switchingField picks which one runs. Case 0 fills a
 * ParamsBuilder with add-to-cart button tracking values for a product anchor. Cases 1 and 2 each
 * build a TemplateSearchComponent, one for a feed page and one for the tab, and hand it a start
 * time taken at the call. The primary, secondary, tertiary, idx and last slots hold different
 * types per constructor, so each handler works only on an instance its own constructor set up.
 */
package kotlin.jvm.internal;

import app.ui.ComponentBinder;
import app.ui.ComponentRegistry2;
import app.ui.LambdaBase;
import app.ui.AnchorTrackingCache;
import app.ui.AnchorDataUtils;
import app.ui.ParamsBuilder;
import app.ui.MultiColTemplateUIComponent;
import app.ui.TemplateSearchViewModel;
import app.ui.TemplateFeedUIComponent;
import app.ui.TemplateSearchComponent;
import app.ui.SearchSceneState;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfo;
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel;
import com.ss.android.ugc.aweme.ecommerce.model.AwemePruningModel;
import com.ss.android.ugc.aweme.ecommerce.model.SkuItem;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TabPageCreateLambda extends LambdaBase implements Function1 {

   public final int switchingField;
   public Object primary;
   public Object secondary;
   public Object tertiary;
   public int idx;
   public boolean last;

   /**
    * Cart variant. idx is the variant passed to fillAnchorParams, and primary and secondary are
    * the product and pruning models. tertiary is the list, and last says whether the product can
    * be added to cart.
    */
   public TabPageCreateLambda(int variant, AnchorProductInfoModel productModel, AwemePruningModel pruningModel, List list, boolean ableToCart, int switchingField) {
      super(1);
      this.switchingField = switchingField;
      this.last = ableToCart;
      this.primary = productModel;
      this.idx = variant;
      this.secondary = pruningModel;
      this.tertiary = list;
   }

   /**
    * Tab variant for createTabSearchComponent. secondary supplies the keyword tracker, and
    * tertiary supplies the scene state.
    */
   public TabPageCreateLambda(ComponentBinder binder, ComponentRegistry2 registry, MultiColTemplateUIComponent templateComponent, boolean last, SearchSceneState sceneState, int variant, int switchingField) {
      super(1);
      this.switchingField = switchingField;
      this.primary = registry;
      this.secondary = templateComponent;
      this.last = last;
      this.tertiary = sceneState;
      this.idx = variant;
   }

   /**
    * Feed variant for createFeedSearchComponent. The int keyword argument is kept in idx and
    * passed on as the component's int argument. The String keyword comes from the search view
    * model instead.
    */
   public TabPageCreateLambda(ComponentBinder binder, ComponentRegistry2 registry, SearchSceneState dataOf2, TemplateFeedUIComponent feedComponent, int keyword, boolean enabled, int switchingField) {
      super(1);
      this.switchingField = switchingField;
      this.primary = registry;
      this.secondary = dataOf2;
      this.tertiary = feedComponent;
      this.idx = keyword;
      this.last = enabled;
   }

   public static final Object fillCartButtonParams(TabPageCreateLambda lambda, Object arg) {
      ParamsBuilder params = (ParamsBuilder) arg;
      params.set("button_name", "add_to_cart");
      // button_type follows last: able_to_cart when true, unable_to_cart otherwise.
      params.set("button_type", !lambda.last ? "unable_to_cart" : "able_to_cart");
      Map promotionLogExtraInfo = ((AnchorProductInfoModel) lambda.primary).extraData.promotionLogExtraInfo;
      // The writes happen in a fixed order: button keys first, then the optional promotion extras,
      // then the anchor params, then the tracking info built from the SKUs.
      if (promotionLogExtraInfo != null) {
         params.setAll(promotionLogExtraInfo);
      }

      AnchorDataUtils.fillAnchorParams(lambda.idx, null, null, (AnchorProductInfoModel) lambda.primary, (AwemePruningModel) lambda.secondary, (List) lambda.tertiary, params);
      AnchorTrackingCache anchorTrackingCache = AnchorTrackingCache.instance;
      AnchorProductInfo extraData = ((AnchorProductInfoModel) lambda.primary).extraData;
      List<SkuItem> skus = extraData.skus;
      anchorTrackingCache.getClass();
      params.setAll(AnchorTrackingCache.trackingInfo(extraData, skus));
      return Unit.INSTANCE;
   }

   public static Object createFeedSearchComponent(TabPageCreateLambda tabPage, Object arg) {
      // Uptime is sampled first, so afterInit$als_release receives a time taken before the
      // component was constructed.
      long uptimeMillis = SystemClock.uptimeMillis();
      TemplateFeedUIComponent feedComponent = (TemplateFeedUIComponent) tabPage.tertiary;
      // pageType 3 selects the search result page name, and any other value gives the template
      // detail name.
      String pageName = feedComponent.pageType == 3 ? "create_tab_search_result_page" : "create_tab_template_detail";
      TemplateSearchViewModel searchViewModel = feedComponent.getSearchViewModel();
      // Without a search view model the keyword is null. last is passed both to keywordFor and to
      // the component.
      String keyword = searchViewModel != null ? searchViewModel.keywordFor(tabPage.last) : null;
      TemplateSearchComponent component = new TemplateSearchComponent((SearchSceneState) tabPage.secondary, pageName, tabPage.idx, tabPage.last, keyword);
      ((ComponentRegistry2) tabPage.primary).getClass();
      component.afterInit$als_release(uptimeMillis);
      return component;
   }

   public static Object createTabSearchComponent(TabPageCreateLambda tabPage, Object arg) {
      long uptimeMillis = SystemClock.uptimeMillis();
      // Same flow as the feed variant, but with the fixed page name create_tab and the keyword
      // taken from sessionTracker. The keyword is null when sessionTracker is absent.
      TemplateSearchViewModel sessionTracker = ((MultiColTemplateUIComponent) tabPage.secondary).sessionTracker;
      String keyword = null;
      if (sessionTracker != null) {
         keyword = sessionTracker.keywordFor(tabPage.last);
      }

      TemplateSearchComponent template = new TemplateSearchComponent((SearchSceneState) tabPage.tertiary, "create_tab", tabPage.idx, tabPage.last, keyword);
      ((ComponentRegistry2) tabPage.primary).getClass();
      template.afterInit$als_release(uptimeMillis);
      return template;
   }

   @Override
   public final Object invoke(Object arg) {
      // Any switchingField outside 0 to 2 returns null.
      switch (this.switchingField) {
         case 0:
            return fillCartButtonParams(this, arg);
         case 1:
            return createFeedSearchComponent(this, arg);
         case 2:
            return createTabSearchComponent(this, arg);
         default:
            return null;
      }
   }
}
