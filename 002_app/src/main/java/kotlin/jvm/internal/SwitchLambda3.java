/*
 * Packs twenty-four different one-argument callbacks into one Function1 class, for popups,
 * assembler setup, point-of-interest map cards, order-submit quantity limits, search reporting,
 * dialogs and filter data. Each constructor stores up to four captured values in the generic
 * fields arg0 to arg3 together with an index. invoke uses that index to pick one static body,
 * which casts the fields back to their real types. A constructor, the field slots it fills and the
 * body chosen by its index must agree, because every body casts its fields blindly.
 */
package kotlin.jvm.internal;

import app.ui.ViewUtils;
import app.ui.PopupBuilder;
import app.ui.PopupStyle;
import app.ui.HostActivity;
import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.KotlinClassFactory;
import app.ui.ListUtils;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.RandomSource;
import app.ui.StringUtils4;
import app.ui.ListUtils3;
import app.ui.Dispatchers2;
import app.ui.DispatcherHandle;
import app.ui.CoroutineScopeFactory;
import app.ui.CoroutineLauncher;
import app.ui.DpConverter;
import app.ui.TuxIconParams;
import app.ui.RtlUtils;
import app.ui.BooleanHolder;
import app.ui.DimenUtils;
import app.ui.IoDispatcher;
import app.ui.ViewConfig;
import app.ui.PoiInfo;
import app.ui.PoiAnchorMobData;
import app.ui.SheetController;
import app.ui.TabScrollHelper;
import app.ui.DialogBuilder4;
import app.ui.PoiTracker;
import app.ui.PoiCardView;
import app.ui.PoiRecommendState;
import app.ui.CollectHierarchy;
import app.ui.PoiReviewFetchCoroutine;
import app.ui.MapController;
import app.ui.FilterListData;
import app.ui.FilterItemB;
import app.ui.DiggCountFormatter;
import app.ui.PoiDetailState2;
import app.ui.PoiDetailRequest;
import app.ui.CardBuilder2;
import app.ui.PoiLynxParams;
import app.ui.PoiInfo2;
import app.ui.OrderDataBundle;
import app.ui.OrderSubmitLogger;
import app.ui.SkuItemView;
import app.ui.QuantityLimit;
import app.ui.PageLoadTracker;
import app.ui.LoadType4;
import app.ui.LoadState23;
import app.ui.CachedData;
import app.ui.Callback11;
import app.ui.GameExitBridgeMethod;
import app.ui.CardActionInfo;
import app.ui.CloseRequest;

import runnables.LoaderPostRunnable;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.bytedance.android.bcm.api.model.BcmParams;
import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.bytedance.tux.drawable.TuxIconDrawable;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MinisFragment;
import com.ss.android.ugc.aweme.poi.PoiData;
import com.ss.android.ugc.aweme.poi.PoiDataStruct;
import com.ss.android.ugc.aweme.poi.collect.detailfeed.PoiFeedBottomAssem;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.PoiDetailHeaderAssem;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.cta.PoiDetailHeaderPoiShopCtaBaseAssem;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.food.PoiDetailFoodHeaderAssem;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.travel.PoiDetailTravelHeaderAssemV2;
import com.ss.android.ugc.aweme.poi.detail.cells.PoiCardCellData;
import com.ss.android.ugc.aweme.poi.detail.cells.PoiHotelCardCell;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.detail.container.background.map.PoiBackgroundMapAssem;
import com.ss.android.ugc.aweme.poi.detail.container.model.ChartInfo;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiButton;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiShopBookingInfo;
import com.ss.android.ugc.aweme.poi.detail.container.navbar.dynamic.assem.NavBarRightButtonsAssem;
import com.ss.android.ugc.aweme.poi.detail.discovery.PoiDiscoveryApi$PoiDiscoveryCardListResponse;
import com.ss.android.ugc.aweme.poi.detail.discovery.PoiDiscoveryApi$PoiDiscoveryCardListResponseV2;
import com.ss.android.ugc.aweme.poi.detail.lynx.PoiDetailLynxAssem;
import com.ss.android.ugc.aweme.poi.detail.map.PoiBackgroundMapComponent;
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiDiscoveryCard;
import com.ss.android.ugc.aweme.poi.osp.component.PoiOrderSubmitSkuListAssem;
import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuData;
import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuListData;
import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuQuantityLimit;
import com.ss.android.ugc.aweme.poi.recommendfeature.list.component.bottombar.PoiRecommendFeatureBottomBarAssem;
import com.ss.android.ugc.aweme.poi.recommendfeature.list.component.bottombar.PoiRecommendFeatureBottomBarModule;
import com.ss.android.ugc.aweme.poi.search.PoiSearchVM;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.parser.SearchBuiltInFeedbackAssem;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.parser.SearchSingleCardTemplateAssem;
import com.ss.android.ugc.aweme.services.publish.ExtensionMisc;
import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension;
import com.ss.android.ugc.aweme.services.publish.PublishOutput;
import com.ss.android.ugc.aweme.slash.cell.arc.SlashTrackConfig;
import com.ss.android.ugc.nearby.container.vm.NearbyContainerViewModel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import location.BaseDelegate;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import app.listeners.ArgBinderJ;

/**
 * One shared lambda type: super(1) declares arity one. The Object taken by invoke is the receiver
 * or the value the caller supplies, such as a builder, a state or a limit.
 */
public class SwitchLambda3 extends LambdaBase implements Function1 {
   /**
    * Selects the body in invoke; values 0 to 23 are handled there, and any other value makes
    * invoke return null.
    */
   public final int dispatchIndex;
   /**
    * Meaning depends on dispatchIndex; each body casts it to the type its own constructor stored
    * there.
    */
   public Object arg0;
   public Object arg1;
   public Object arg2;
   public Object arg3;

   /**
    * Builds the sheet-binding lambda (index 15), which reads the two callbacks from arg1 and arg3
    * and the activity from arg2.
    */
   public SwitchLambda3(SheetController res, Callback11 p2, Activity p3, Callback11 p4, int index) {
      super(1);
      this.dispatchIndex = index;
      this.arg0 = res;
      this.arg1 = p2;
      this.arg2 = p3;
      this.arg3 = p4;
   }

   /**
    * Builds the loader-posting lambda (index 14). That body casts arg2 and arg3 to Function0, so
    * the two binders stored here are handed on as plain zero-argument functions.
    */
   public SwitchLambda3(PoiDetailState2 res, PoiDetailRequest p2, ArgBinder p3, ArgBinderK p4, int index) {
      super(1);
      this.dispatchIndex = index;
      this.arg0 = res;
      this.arg1 = p2;
      this.arg2 = p3;
      this.arg3 = p4;
   }

   /**
    * With index 17 (buildConfirmDialog), arg1 holds the bridge method, arg2 the number and arg3
    * the fragment. With any other index, such as the 18 created by that dialog, arg1 holds the
    * fragment, arg2 the bridge and arg3 the number, which is what onConfirmClick reads.
    */
   public SwitchLambda3(GameExitBridgeMethod res, MiniGameFragment p2, Number p3, BooleanHolder p4, int index) {
      super(1);
      this.dispatchIndex = index;
      // the field order depends on which of the two lambdas is built
      if (17 - index != 0) {
         this.arg0 = p4;
         this.arg1 = p2;
         this.arg2 = res;
         this.arg3 = p3;
      } else {
         this.arg0 = p4;
         this.arg1 = res;
         this.arg2 = p3;
         this.arg3 = p2;
      }
   }

   /**
    * Builds the shop CTA popup lambda (index 4). The booking info goes into arg1 and the BcmParams
    * into arg3, the reverse of the parameter order, and bindShopCta reads them back that way.
    */
   public SwitchLambda3(View res, BcmParams p2, PoiDetailHeaderPoiShopCtaBaseAssem p3, PoiShopBookingInfo p4, int index) {
      super(1);
      this.dispatchIndex = index;
      this.arg0 = res;
      this.arg1 = p4;
      this.arg2 = p3;
      this.arg3 = p2;
   }

   /**
    * Builds the detail header popup lambda (index 3); arg0 is the anchor view.
    */
   public SwitchLambda3(View res, PoiDetailHeaderAssem p2, PoiListApi.PoiDetailResponse p3, ChartInfo p4, int index) {
      super(1);
      this.dispatchIndex = index;
      this.arg0 = res;
      this.arg1 = p2;
      this.arg2 = p3;
      this.arg3 = p4;
   }

   /**
    * Builds the food header popup lambda (index 5), with the same slot layout as the general
    * header.
    */
   public SwitchLambda3(View res, PoiDetailFoodHeaderAssem p2, PoiListApi.PoiDetailResponse p3, ChartInfo p4, int index) {
      super(1);
      this.dispatchIndex = index;
      this.arg0 = res;
      this.arg1 = p2;
      this.arg2 = p3;
      this.arg3 = p4;
   }

   /**
    * Builds the travel header popup lambda (index 6), with the same slot layout as the other
    * headers.
    */
   public SwitchLambda3(View res, PoiDetailTravelHeaderAssemV2 p2, PoiListApi.PoiDetailResponse p3, ChartInfo p4, int index) {
      super(1);
      this.dispatchIndex = index;
      this.arg0 = res;
      this.arg1 = p2;
      this.arg2 = p3;
      this.arg3 = p4;
   }

   /**
    * With index 1 (attachPublishAction), arg0 is the fragment, arg1 the extension and arg2 the
    * publish output. Any other index, such as 8 for attachLocation, puts the output in arg0, the
    * fragment in arg1 and the extension in arg2. The callback is arg3 in both layouts.
    */
   public SwitchLambda3(Fragment res, ExtensionMisc p2, IAVPublishExtension.Callback p3, PublishOutput p4, int index) {
      super(1);
      this.dispatchIndex = index;
      // the field order depends on which of the two lambdas is built
      if (1 - index != 0) {
         this.arg0 = p4;
         this.arg1 = res;
         this.arg2 = p2;
         this.arg3 = p3;
      } else {
         this.arg0 = res;
         this.arg1 = p2;
         this.arg2 = p4;
         this.arg3 = p3;
      }
   }

   /**
    * Builds the search card setup lambda (index 9); p3 becomes the root view of the config.
    */
   public SwitchLambda3(Assembler res, SearchSingleCardTemplateAssem p2, View p3, CardActionInfo p4, int index) {
      super(1);
      this.dispatchIndex = index;
      this.arg0 = res;
      this.arg1 = p2;
      this.arg2 = p3;
      this.arg3 = p4;
   }

   /**
    * Builds the hotel card popup lambda (index 19); the text view in arg0 serves as the popup
    * anchor.
    */
   public SwitchLambda3(TuxTextView res, PoiHotelCardCell p2, SlashTrackConfig p3, PoiCardCellData p4, int index) {
      super(1);
      this.dispatchIndex = index;
      this.arg0 = res;
      this.arg1 = p2;
      this.arg2 = p3;
      this.arg3 = p4;
   }

   /**
    * Serves both feed bottom attachers (index 11 or 12); they read the same four slots.
    */
   public SwitchLambda3(PoiFeedBottomAssem res, PoiDataStruct p2, PoiInfo p3, PoiAnchorMobData p4, int index) {
      super(1);
      this.dispatchIndex = index;
      this.arg0 = res;
      this.arg1 = p2;
      this.arg2 = p3;
      this.arg3 = p4;
   }

   /**
    * Builds the discovery card layout lambda (index 2); arg1 is the card list, of which only the
    * first two cards are laid out.
    */
   public SwitchLambda3(PoiBackgroundMapAssem res, List p2, Context p3, PoiDiscoveryApi$PoiDiscoveryCardListResponse p4, int index) {
      super(1);
      this.dispatchIndex = index;
      this.arg0 = res;
      this.arg1 = p2;
      this.arg2 = p3;
      this.arg3 = p4;
   }

   /**
    * Builds the nav bar buttons lambda (index 20).
    */
   public SwitchLambda3(NavBarRightButtonsAssem res, CollectHierarchy p2, PoiButton p3, View p4, int index) {
      super(1);
      this.dispatchIndex = index;
      this.arg0 = res;
      this.arg1 = p2;
      this.arg2 = p3;
      this.arg3 = p4;
   }

   /**
    * Builds the SKU quantity-limit handler (index 7); arg2 may be null, because the body checks it
    * before reading detail parameters.
    */
   public SwitchLambda3(SkuData res, PoiOrderSubmitSkuListAssem p2, OrderDataBundle p3, SkuListData p4, int index) {
      super(1);
      this.dispatchIndex = index;
      this.arg0 = res;
      this.arg1 = p2;
      this.arg2 = p3;
      this.arg3 = p4;
   }

   /**
    * Builds the recommend bottom bar lambda (index 22).
    */
   public SwitchLambda3(PoiRecommendFeatureBottomBarAssem res, PoiRecommendFeatureBottomBarModule p2, PoiRecommendState p3, PoiButton p4, int index) {
      super(1);
      this.dispatchIndex = index;
      this.arg0 = res;
      this.arg1 = p2;
      this.arg2 = p3;
      this.arg3 = p4;
   }

   /**
    * Builds the search-and-report lambda (index 0).
    */
   public SwitchLambda3(PoiSearchVM res, HostActivity p2, PoiData p3, BaseDelegate p4, int index) {
      super(1);
      this.dispatchIndex = index;
      this.arg0 = res;
      this.arg1 = p2;
      this.arg2 = p3;
      this.arg3 = p4;
   }

   /**
    * Builds the load-state reducer (index 10); arg1 and arg2 go straight to checkResponse.
    */
   public SwitchLambda3(NearbyContainerViewModel res, Pair p2, CachedData p3, PageLoadTracker p4, int index) {
      super(1);
      this.dispatchIndex = index;
      this.arg0 = res;
      this.arg1 = p2;
      this.arg2 = p3;
      this.arg3 = p4;
   }

   /**
    * Builds the review fetch launcher (index 21); all four values are passed on to the coroutine.
    */
   public SwitchLambda3(List res, PoiBackgroundMapComponent p2, Context p3, PoiDiscoveryApi$PoiDiscoveryCardListResponseV2 p4, int index) {
      super(1);
      this.dispatchIndex = index;
      this.arg0 = res;
      this.arg1 = p2;
      this.arg2 = p3;
      this.arg3 = p4;
   }

   /**
    * Builds the filter data lambda (index 23): selected list, option list, base filter map and the
    * item whose key is replaced.
    */
   public SwitchLambda3(List res, List p2, Map p3, FilterItemB p4, int index) {
      super(1);
      this.dispatchIndex = index;
      this.arg0 = res;
      this.arg1 = p2;
      this.arg2 = p3;
      this.arg3 = p4;
   }

   /**
    * Builds the card builder setup lambda (index 16): extras, params, then the Lynx map and assem.
    */
   public SwitchLambda3(Map res, Map p2, Map p3, PoiDetailLynxAssem p4, int index) {
      super(1);
      this.dispatchIndex = index;
      this.arg0 = res;
      this.arg1 = p2;
      this.arg2 = p3;
      this.arg3 = p4;
   }

   /**
    * Builds the detail load lambda (index 13); the Function0 in arg0 runs before any request work.
    */
   public SwitchLambda3(Function0 res, PoiDetailState2 p2, MapController p3, PoiDetailRequest p4, int index) {
      super(1);
      this.dispatchIndex = index;
      this.arg0 = res;
      this.arg1 = p2;
      this.arg2 = p3;
      this.arg3 = p4;
   }

   /**
    * Runs the search with the activity, data and delegate, then reports. The keyword and session
    * id are read from the view model only after runSearch returns, so the report carries whatever
    * values the search left there.
    */
   public static final Object runSearchAndReport$lambda$4$lambda$3(SwitchLambda3 this$0, Object poiData) {
      ((PoiSearchVM)this$0.arg0).runSearch((HostActivity)this$0.arg1, (PoiData)this$0.arg2, (BaseDelegate)this$0.arg3);
      PoiSearchVM searchVM = (PoiSearchVM)this$0.arg0;
      String keyword = searchVM.searchKeyword;
      String sessionId = searchVM.searchSessionId;
      PoiTracker.reportSearch(keyword, sessionId, true);
      return Unit.INSTANCE;
   }

   /**
    * Attaches a publish action to the fragment; the captured extension, output and callback go to
    * the action and not to the assembler.
    */
   public static final Object attachPublishAction$lambda$2(SwitchLambda3 this$0, Object builder) {
      ((Assembler)builder).attachToFragment((Fragment)this$0.arg0, new MultiActionLambda4((ExtensionMisc)this$0.arg1, (PublishOutput)this$0.arg2, (IAVPublishExtension.Callback)this$0.arg3, 0));
      return Unit.INSTANCE;
   }

   /**
    * Adds up to two discovery cards to the map container at random, non-overlapping-ish positions.
    * The argument is a width, and a value of zero or less falls back to the container's measured
    * width.
    */
   public static Object layoutDiscoveryCards$lambda$9$lambda$8(SwitchLambda3 this$0, Object widthValue) {
      int width = ((Number)widthValue).intValue();
      if (width <= 0) {
         width = ((PoiBackgroundMapAssem)this$0.arg0).getViewBinding5().mapContainer.getMeasuredWidth();
      }

      // Prefers the laid-out height and falls back to the measured height when layout has not yet
      // given the container a positive height.
      int height = ((PoiBackgroundMapAssem)this$0.arg0).getViewBinding5().mapContainer.getHeight() <= 0 ? ((PoiBackgroundMapAssem)this$0.arg0).getViewBinding5().mapContainer.getMeasuredHeight() : ((PoiBackgroundMapAssem)this$0.arg0).getViewBinding5().mapContainer.getHeight();
      List cards = (List)this$0.arg1;
      if (cards != null) {
         // Only the first two cards are placed; the second is shifted by a third of the width and
         // half of the height.
         List firstCards = ListUtils3.takeFirst(cards, 2);
         if (firstCards != null) {
            TuxIconDrawable iconDrawable = null;
            if (!firstCards.isEmpty()) {
               Context context = (Context)this$0.arg2;
               PoiBackgroundMapAssem this_$iv = (PoiBackgroundMapAssem)this$0.arg0;
               PoiDiscoveryApi$PoiDiscoveryCardListResponse data = (PoiDiscoveryApi$PoiDiscoveryCardListResponse)this$0.arg3;
               int index = 0;

               for (Object item : firstCards) {
                  int nextIndex = index + 1;
                  // Guards against the counter wrapping past Integer.MAX_VALUE; with at most two
                  // items it cannot trigger in practice.
                  if (index < 0) {
                     ListUtils.throwIndexOverflow();
                     throw null;
                  }

                  PoiDiscoveryCard card = (PoiDiscoveryCard)item;
                  // A null entry is skipped but still uses up its index, so a second card after a
                  // null first card still gets the shifted position.
                  if (card != null) {
                     PoiCardView cardView = new PoiCardView(context, null);
                     Object countResult;
                     try {
                        String reviewCount;
                        // A rating line is built only when noRating is not TRUE and a review count
                        // exists. A count that fails to parse lands in the catch, and the card
                        // then shows poiDisplay without a star.
                        if (!Intrinsics.areEqual(card.noRating, Boolean.TRUE) && (reviewCount = card.reviewCount) != null) {
                           countResult = DiggCountFormatter.formatCount(CastLongProtector.parseLong(reviewCount));
                        } else {
                           countResult = null;
                        }

                        Result2.constructor_impl(countResult);
                     } catch (Throwable e) {
                        countResult = new ResultFailure(e);
                        Result2.constructor_impl(countResult);
                     }

                     // Any failure, from parsing or formatting, turns into a null count text, so a
                     // bad count never stops the card from being added.
                     if (Result2.isFailure_impl(countResult)) {
                        countResult = null;
                     }

                     String countTxt = (String)countResult;
                     String displayText;
                     if (countTxt == null) {
                        displayText = card.poiDisplay;
                     } else {
                        // The star icon is 12dp square and exists only for rated cards; the text
                        // reads score followed by the count in parentheses.
                        TuxIconParams starParam = new TuxIconParams();
                        starParam.iconRes = online.lihon.tiktok.R.raw.icon_star_fill;
                        starParam.width = DimenUtils.toDimension(DpConverter.dpToPx(12));
                        starParam.height = DimenUtils.toDimension(DpConverter.dpToPx(12));
                        starParam.tintAttr = online.lihon.tiktok.R.attr.oa;
                        iconDrawable = starParam.build(cardView.getContext());
                        displayText = StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain()
                           .append(DiggCountFormatter.formatScore(card.reviewScore)).append('(').append(countTxt).append(')'));
                     }

                     String titleImg = card.poiTitleImg;
                     // A missing title image is bound as an empty string instead of null.
                     if (titleImg == null) {
                        titleImg = "";
                     }

                     cardView.bind(titleImg, card.poiName, null, displayText, iconDrawable);
                     ViewUtils.bindClickListener(new ArgBinderJ(data, this_$iv, card, 2), cardView);
                     Pair<Integer, Integer> size = cardView.measureSize();
                     int sw = ((Number)size.getFirst()).intValue();
                     int sh = ((Number)size.getSecond()).intValue();
                     // Caps the card at two thirds of the container. Example: width 900 gives a
                     // cap of 600, so a card measuring 700 is treated as 600 wide.
                     int maxCardWidth = width * 2 / 3;
                     if (sw > maxCardWidth) {
                        sw = maxCardWidth;
                     }

                     // Horizontal room left for a random offset. Example: width 900 and card width
                     // 500 give overlapX 300 and maxLeft 900 - 500 - 300 = 100. A negative result
                     // is clamped to 0.
                     int overlapX = width / 3;
                     int maxLeft = width - sw - overlapX;
                     if (maxLeft < 0) {
                        maxLeft = 0;
                     }

                     // Vertical room in the top half. Example: height 800 and card height 200 give
                     // overlapY 400 and maxTop 200; a card taller than half the height clamps
                     // maxTop to 0.
                     int overlapY = height / 2;
                     int maxTop = overlapY - sh;
                     if (maxTop < 0) {
                        maxTop = 0;
                     }

                     Object offsetXResult;
                     try {
                        // The upper bound is maxLeft + 1, so it is at least 1 after clamping; if
                        // the call still throws, the offset falls back to 0 below.
                        offsetXResult = RandomSource.Default.nextInt(0, maxLeft + 1);
                        Result2.constructor_impl(offsetXResult);
                     } catch (Throwable e) {
                        offsetXResult = new ResultFailure(e);
                        Result2.constructor_impl(offsetXResult);
                     }

                     if (Result2.exceptionOrNull_impl(offsetXResult) != null) {
                        offsetXResult = 0;
                     }

                     int ranOffsetX = ((Number)offsetXResult).intValue();
                     Object offsetYResult;
                     try {
                        // Same pattern as the horizontal offset, bounded by maxTop + 1 and falling
                        // back to 0 on failure.
                        offsetYResult = RandomSource.Default.nextInt(0, maxTop + 1);
                        Result2.constructor_impl(offsetYResult);
                     } catch (Throwable e) {
                        offsetYResult = new ResultFailure(e);
                        Result2.constructor_impl(offsetYResult);
                     }

                     if (Result2.exceptionOrNull_impl(offsetYResult) != null) {
                        offsetYResult = 0;
                     }

                     int ranOffsetY = ((Number)offsetYResult).intValue();
                     // The first card uses only its random offset. The second adds overlapX and
                     // overlapY, so with the numbers above it starts at least 300 right and 400
                     // down.
                     int leftMargin = ranOffsetX + (index == 0 ? 0 : overlapX);
                     int topMargin = ranOffsetY + (index == 0 ? 0 : overlapY);
                     ViewGroup mapContainer = this_$iv.getViewBinding5().mapContainer;
                     // The constructor arguments -2, -2 are ViewGroup.LayoutParams.WRAP_CONTENT
                     // for both width and height.
                     ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(-2, -2);
                     // In right-to-left layouts the horizontal offset is applied as a right
                     // margin, so the cards mirror across the container.
                     if (RtlUtils.isRtl(context)) {
                        params.setMargins(0, topMargin, leftMargin, 0);
                     } else {
                        params.setMargins(leftMargin, topMargin, 0, 0);
                     }

                     mapContainer.addView(cardView, params);
                     DispatchLambda9 scrollAction = new DispatchLambda9(this_$iv, 59);
                     // The card is added before the scroll helper is bound, so the helper gets a
                     // view that already has a parent.
                     TabScrollHelper.bind(cardView, new AssemblerActionLambda(card, this_$iv, 6), scrollAction);
                  }

                  index = nextIndex;
                  // The star drawable is cleared each pass so that an unrated card after a rated
                  // one does not reuse the previous card's star.
                  iconDrawable = null;
               }
            }
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * Configures a popup anchored on the header view; the assem, response and chart info feed its
    * content.
    */
   public static final Object bindDetailHeader$lambda$11$lambda$10(SwitchLambda3 this$0, Object builder) {
      PopupBuilder $this$PopupBuilder = (PopupBuilder)builder;
      $this$PopupBuilder.contentProvider = new ArgBinder((View)this$0.arg0, 337);
      $this$PopupBuilder.setContent(new ArgBinderE((PoiDetailHeaderAssem)this$0.arg1, (PoiListApi.PoiDetailResponse)this$0.arg2, (ChartInfo)this$0.arg3, 3));
      return Unit.INSTANCE;
   }

   /**
    * Like the header popups, but it also calls configure$default with PopupStyle.CUSTOMIZE before
    * setting the CTA click content; the booking info and BcmParams come from the swapped slots.
    */
   public static final Object bindShopCta$lambda$15$lambda$14(SwitchLambda3 this$0, Object builder) {
      PopupBuilder $this$PopupBuilder = (PopupBuilder)builder;
      $this$PopupBuilder.contentProvider = new ObserverLambda((View)this$0.arg0, 72);
      PopupBuilder.configure$default($this$PopupBuilder, false, false, 0.0F, 0, PopupStyle.CUSTOMIZE, AssemCellConfigurator.getArray(196), null, 79);
      $this$PopupBuilder.setContent(new PoiShopCtaClickHandler((View)this$0.arg0, (BcmParams)this$0.arg3, (PoiDetailHeaderPoiShopCtaBaseAssem)this$0.arg2, (PoiShopBookingInfo)this$0.arg1, 0));
      return Unit.INSTANCE;
   }

   /**
    * The food header variant differs from the general header only in the assem type and the
    * integer tags it passes.
    */
   public static final Object bindFoodHeader$lambda$17$lambda$16(SwitchLambda3 this$0, Object builder) {
      PopupBuilder $this$PopupBuilder = (PopupBuilder)builder;
      $this$PopupBuilder.contentProvider = new ArgBinder((View)this$0.arg0, 334);
      $this$PopupBuilder.setContent(new ArgBinderE((PoiDetailFoodHeaderAssem)this$0.arg1, (PoiListApi.PoiDetailResponse)this$0.arg2, (ChartInfo)this$0.arg3, 2));
      return Unit.INSTANCE;
   }

   /**
    * The travel header variant has the same shape as the other headers.
    */
   public static final Object bindTravelHeader$lambda$19$lambda$18(SwitchLambda3 this$0, Object builder) {
      PopupBuilder $this$PopupBuilder = (PopupBuilder)builder;
      $this$PopupBuilder.contentProvider = new ArgBinder((View)this$0.arg0, 379);
      $this$PopupBuilder.setContent(new ArgBinderE((PoiDetailTravelHeaderAssemV2)this$0.arg1, (PoiListApi.PoiDetailResponse)this$0.arg2, (ChartInfo)this$0.arg3, 4));
      return Unit.INSTANCE;
   }

   /**
    * Reacts to a quantity limit result. Exceeding the maximum is checked first, then the minimum,
    * and otherwise the item quantity is refreshed.
    */
   public static final Object handleSkuLimit$lambda$21(SwitchLambda3 this$0, Object limit) {
      QuantityLimit it = (QuantityLimit)limit;
      String collectInfo = "";
      PoiInfo2 detailParams = null;
      if (it.exceedsMax) {
         SkuQuantityLimit buyLimit = ((SkuData)this$0.arg0).buyLimit;
         // This branch runs only when a non-blank max hint exists. If the hint is missing or
         // blank, control falls through to the minimum check even when exceedsMax is set.
         if (StringUtils4.hasText(buyLimit != null ? buyLimit.violateMaxNumHint : null)) {
            Map<String, SkuItemView> skuItemMap = ((PoiOrderSubmitSkuListAssem)this$0.arg1).skuItemMap;
            String skuId = ((SkuData)this$0.arg0).skuId;
            String skuKey = skuId == null ? "" : skuId;
            // The lookup casts skuItemMap to LinkedHashMap, so the assem's map must be one. A null
            // skuId is looked up under the key "".
            SkuItemView skuItem = (SkuItemView)((LinkedHashMap)skuItemMap).get(skuKey);
            if (skuItem != null) {
               SkuData sku = (SkuData)this$0.arg0;
               OrderDataBundle bundle = (OrderDataBundle)this$0.arg2;
               SkuListData listData = (SkuListData)this$0.arg3;
               PoiOrderSubmitSkuListAssem this_$iv = (PoiOrderSubmitSkuListAssem)this$0.arg1;
               // The hint is shown and the submit event logged only when the item's quantity
               // cannot be edited; an editable item gets neither.
               if (!skuItem.isQuantityEditable()) {
                  SkuQuantityLimit skuLimit = sku.buyLimit;
                  skuItem.setSkuLimitHint(skuLimit != null ? skuLimit.violateMaxNumHint : null);
                  if (bundle != null) {
                     detailParams = bundle.detailParams;
                  }

                  String poiId;
                  // Each missing detail parameter, including the case where the bundle or its
                  // detailParams is null, becomes "". Missing maps become new empty maps, so
                  // logSubmit never receives null for these fields.
                  if (detailParams == null || (poiId = detailParams.getPoiId()) == null) {
                     poiId = "";
                  }

                  String poiPageFrom;
                  if (detailParams == null || (poiPageFrom = detailParams.getPoiDetailEnterFrom()) == null) {
                     poiPageFrom = "";
                  }

                  String poiPageMethod;
                  if (detailParams == null || (poiPageMethod = detailParams.getPoiDetailEnterMethod()) == null) {
                     poiPageMethod = "";
                  }

                  String enterFrom;
                  if (detailParams == null || (enterFrom = detailParams.getEnterFrom()) == null) {
                     enterFrom = "";
                  }

                  String enterMethod;
                  if (detailParams == null || (enterMethod = detailParams.getEnterMethod()) == null) {
                     enterMethod = "";
                  }

                  if (detailParams != null) {
                     String info = detailParams.getCollectInfo();
                     if (info != null) {
                        collectInfo = info;
                     }
                  }

                  Map<String, Object> passThroughInfo;
                  if (detailParams == null || (passThroughInfo = detailParams.getPassThroughInfo()) == null) {
                     passThroughInfo = new LinkedHashMap<>();
                  }

                  Map<String, Object> trackInfo;
                  if (detailParams == null || (trackInfo = detailParams.getTrackInfo()) == null) {
                     trackInfo = new LinkedHashMap<>();
                  }

                  String mobMerchantIds = listData.getMobMerchantIds();
                  OrderSubmitLogger.logSubmit(this_$iv.getPageFinder(), poiId, poiPageFrom, poiPageMethod, enterFrom, enterMethod, collectInfo, mobMerchantIds, passThroughInfo, trackInfo);
               }
            }

            // Returns as soon as a max hint existed, whether or not the item was found or logged,
            // so the min check and the refresh are skipped.
            return Unit.INSTANCE;
         }
      }

      if (it.exceedsMin) {
         SkuQuantityLimit buyLimit = ((SkuData)this$0.arg0).buyLimit;
         // Mirrors the max branch using violateMinNumHint; it is reached only when the max branch
         // did not return.
         if (StringUtils4.hasText(buyLimit != null ? buyLimit.violateMinNumHint : null)) {
            Map<String, SkuItemView> skuItemMap = ((PoiOrderSubmitSkuListAssem)this$0.arg1).skuItemMap;
            String skuId = ((SkuData)this$0.arg0).skuId;
            String skuKey = skuId == null ? "" : skuId;
            SkuItemView skuItem = (SkuItemView)((LinkedHashMap)skuItemMap).get(skuKey);
            if (skuItem != null) {
               SkuData sku = (SkuData)this$0.arg0;
               OrderDataBundle bundle = (OrderDataBundle)this$0.arg2;
               SkuListData listData = (SkuListData)this$0.arg3;
               PoiOrderSubmitSkuListAssem this_$iv = (PoiOrderSubmitSkuListAssem)this$0.arg1;
               if (!skuItem.isQuantityEditable()) {
                  SkuQuantityLimit skuLimit = sku.buyLimit;
                  skuItem.setSkuLimitHint(skuLimit != null ? skuLimit.violateMinNumHint : null);
                  if (bundle != null) {
                     detailParams = bundle.detailParams;
                  }

                  String poiId;
                  if (detailParams == null || (poiId = detailParams.getPoiId()) == null) {
                     poiId = "";
                  }

                  String poiPageFrom;
                  if (detailParams == null || (poiPageFrom = detailParams.getPoiDetailEnterFrom()) == null) {
                     poiPageFrom = "";
                  }

                  String poiPageMethod;
                  if (detailParams == null || (poiPageMethod = detailParams.getPoiDetailEnterMethod()) == null) {
                     poiPageMethod = "";
                  }

                  String enterFrom;
                  if (detailParams == null || (enterFrom = detailParams.getEnterFrom()) == null) {
                     enterFrom = "";
                  }

                  String enterMethod;
                  if (detailParams == null || (enterMethod = detailParams.getEnterMethod()) == null) {
                     enterMethod = "";
                  }

                  if (detailParams != null) {
                     String info = detailParams.getCollectInfo();
                     if (info != null) {
                        collectInfo = info;
                     }
                  }

                  Map<String, Object> passThroughInfo;
                  if (detailParams == null || (passThroughInfo = detailParams.getPassThroughInfo()) == null) {
                     passThroughInfo = new LinkedHashMap<>();
                  }

                  Map<String, Object> trackInfo;
                  if (detailParams == null || (trackInfo = detailParams.getTrackInfo()) == null) {
                     trackInfo = new LinkedHashMap<>();
                  }

                  String mobMerchantIds = listData.getMobMerchantIds();
                  OrderSubmitLogger.logSubmit(this_$iv.getPageFinder(), poiId, poiPageFrom, poiPageMethod, enterFrom, enterMethod, collectInfo, mobMerchantIds, passThroughInfo, trackInfo);
               }
            }

            // As in the max branch, the presence of a hint alone ends the handler here.
            return Unit.INSTANCE;
         }
      }

      // Reached only when no limit hint applied. collectInfo is still "" here because it is set
      // only in the branches that return, so a null skuId again maps to the key "".
      Map<String, SkuItemView> skuItemMap = ((PoiOrderSubmitSkuListAssem)this$0.arg1).skuItemMap;
      String skuId = ((SkuData)this$0.arg0).skuId;
      String skuKey = skuId != null ? skuId : collectInfo;
      SkuItemView skuItem = (SkuItemView)((LinkedHashMap)skuItemMap).get(skuKey);
      if (skuItem != null) {
         skuItem.refreshQuantity();
      }

      return Unit.INSTANCE;
   }

   /**
    * Attaches the location action to the fragment. The delegate is LOCATION_STICKER when the
    * publish output already carries POI data and ADD_LOCATION when it is null.
    */
   public static final Object attachLocation$lambda$0(SwitchLambda3 this$0, Object builder) {
      Assembler $this$builder = (Assembler)builder;
      PublishOutput publishOutput = (PublishOutput)this$0.arg0;
      PoiData poiData = publishOutput.poiData;
      BaseDelegate delegate = poiData != null ? BaseDelegate.LOCATION_STICKER : BaseDelegate.ADD_LOCATION;
      $this$builder.attachToFragment((Fragment)this$0.arg1, new PoiPublishAssemblerAction((ExtensionMisc)this$0.arg2, poiData, publishOutput, delegate, (IAVPublishExtension.Callback)this$0.arg3, 0));
      return Unit.INSTANCE;
   }

   /**
    * Attaches the card action first, then points the config at the built-in feedback component and
    * at the captured root view.
    */
   public static final Object bindSearchCard$lambda$13$lambda$12(SwitchLambda3 this$0, Object setup) {
      ViewConfig $this$setup = (ViewConfig)setup;
      Assembler assembler = (Assembler)this$0.arg0;
      SearchSingleCardTemplateAssem card = (SearchSingleCardTemplateAssem)this$0.arg1;
      assembler.attach(card, new PoiDetailLambda((CardActionInfo)this$0.arg3, card, 119));
      $this$setup.componentClass = KotlinClassFactory.kotlinClassOf(SearchBuiltInFeedbackAssem.class);
      $this$setup.rootView = (View)this$0.arg2;
      return Unit.INSTANCE;
   }

   /**
    * Returns a copy of the load state whose result comes from checkResponse for a pull-down load
    * and whose tracker is the captured one. The null arguments and the final integer go to the
    * generated copy helper unchanged.
    */
   public static final Object reduceLoadMore$lambda$2(SwitchLambda3 this$0, Object state) {
      return LoadState23.copyState$default((LoadState23)state, ((NearbyContainerViewModel)this$0.arg0).checkResponse(LoadType4.PULL_DOWN_LOAD, (Pair)this$0.arg1, (CachedData)this$0.arg2), null, (PageLoadTracker)this$0.arg3, null, null, null, null, null, 250);
   }

   /**
    * Attaches two actions and an extra config to the same feed bottom assem, in that order.
    */
   public static final Object attachFeedBottomFirst$lambda$5(SwitchLambda3 this$0, Object builder) {
      Assembler $this$builder = (Assembler)builder;
      PoiFeedBottomAssem assem = (PoiFeedBottomAssem)this$0.arg0;
      $this$builder.attach(assem, new MultiActionLambda4((PoiDataStruct)this$0.arg1, (PoiInfo)this$0.arg2, assem, 35));
      $this$builder.attach((PoiFeedBottomAssem)this$0.arg0, new PoiDetailLambda((PoiAnchorMobData)this$0.arg3, (PoiInfo)this$0.arg2, 162));
      $this$builder.attachExtra((PoiFeedBottomAssem)this$0.arg0, AssemCellConfigurator.getArray(708));
      return Unit.INSTANCE;
   }

   /**
    * Same three attachments as the first variant, with different integer tags and a different
    * config array.
    */
   public static final Object attachFeedBottomSecond$lambda$7(SwitchLambda3 this$0, Object builder) {
      Assembler $this$builder = (Assembler)builder;
      PoiFeedBottomAssem assem = (PoiFeedBottomAssem)this$0.arg0;
      $this$builder.attach(assem, new MultiActionLambda4((PoiDataStruct)this$0.arg1, (PoiInfo)this$0.arg2, assem, 36));
      $this$builder.attach((PoiFeedBottomAssem)this$0.arg0, new PoiDetailLambda((PoiAnchorMobData)this$0.arg3, (PoiInfo)this$0.arg2, 163));
      $this$builder.attachExtra((PoiFeedBottomAssem)this$0.arg0, AssemCellConfigurator.getArray(709));
      return Unit.INSTANCE;
   }

   /**
    * Runs the captured callback first, then stores a fresh request token on the state before
    * dispatching the fetch action built from that state, controller and request.
    */
   public static final Object loadDetailThenFetch$lambda$3(SwitchLambda3 this$0, Object it) {
      ((Function0)this$0.arg0).invoke();
      ((PoiDetailState2)this$0.arg1).pendingRequest = ((MapController)this$0.arg2).createRequestToken();
      MapController controller = (MapController)this$0.arg2;
      controller.dispatch(new MultiActionLambda4((PoiDetailState2)this$0.arg1, controller, (PoiDetailRequest)this$0.arg3, 40));
      return Unit.INSTANCE;
   }

   /**
    * The argument is the loader. It is stored on the state first, then a runnable holding the
    * loader, request and both callbacks is handed to HandlerHook.viewPost with the state as
    * target, so the remaining work runs deferred rather than inline.
    */
   public static final Object postLoaderResult$lambda$1(SwitchLambda3 this$0, Object it) {
      MapController loader = (MapController)it;
      ((PoiDetailState2)this$0.arg0).loader = loader;
      PoiDetailState2 state = (PoiDetailState2)this$0.arg0;
      HandlerHook.viewPost(state, new LoaderPostRunnable(state, loader, (PoiDetailRequest)this$0.arg1, (Function0)this$0.arg2, (Function0)this$0.arg3, 1));
      return Unit.INSTANCE;
   }

   /**
    * Binds both callbacks to the same dialog builder and activity, arg1 before arg3.
    */
   public static final Object bindSheets$lambda$7$lambda$6(SwitchLambda3 this$0, Object dialogBuilder) {
      DialogBuilder4 $this$dialogBuilder = (DialogBuilder4)dialogBuilder;
      SheetController.bindSheet($this$dialogBuilder, (Callback11)this$0.arg1, (Activity)this$0.arg2);
      SheetController.bindSheet($this$dialogBuilder, (Callback11)this$0.arg3, (Activity)this$0.arg2);
      return Unit.INSTANCE;
   }

   /**
    * Sets extras, then params, then Lynx params built from the third map and the assem.
    */
   public static final Object configureCardBuilder$lambda$4$lambda$3(SwitchLambda3 this$0, Object setup) {
      CardBuilder2 $this$setup = (CardBuilder2)setup;
      $this$setup.setExtras((Map)this$0.arg0);
      $this$setup.setParams((Map)this$0.arg1);
      $this$setup.setLynxParams(new PoiLynxParams((Map)this$0.arg2, (PoiDetailLynxAssem)this$0.arg3));
      return Unit.INSTANCE;
   }

   /**
    * Adds a Cancel button and a Confirm button that share one BooleanHolder. Confirm is a new
    * instance of this class with index 18, so the constructor stores the fragment in arg1 and the
    * bridge in arg2, matching onConfirmClick.
    */
   public static final Object buildConfirmDialog$lambda$4(SwitchLambda3 this$0, Object dialogBuilder) {
      DialogBuilder4 $this$dialogBuilder = (DialogBuilder4)dialogBuilder;
      $this$dialogBuilder.addButton(1, "Cancel", new MultiActionLambda4((BooleanHolder)this$0.arg0, (GameExitBridgeMethod)this$0.arg1, (Number)this$0.arg2, 44));
      BooleanHolder handled = (BooleanHolder)this$0.arg0;
      MiniGameFragment fragment = (MiniGameFragment)this$0.arg3;
      $this$dialogBuilder.addButton(0, "Confirm", new SwitchLambda3((GameExitBridgeMethod)this$0.arg1, fragment, (Number)this$0.arg2, handled, 18));
      return Unit.INSTANCE;
   }

   public static final Object onConfirmClick$lambda$2(SwitchLambda3 this$0, Object it) {
      BooleanHolder handled = (BooleanHolder)this$0.arg0;
      // The shared flag makes this run once: the first call sets it, and any later call, or a call
      // after another holder user set it, does nothing.
      if (!handled.element) {
         handled.element = true;
         MinisFragment fragment = (MiniGameFragment)this$0.arg1;
         // The fragment is closed before the bridge responds with an empty JSON object.
         fragment.closeMinis(CloseRequest.BACKPRESS, false);
         ((GameExitBridgeMethod)this$0.arg2).respond((Number)this$0.arg3, new JSONObject());
      }

      return Unit.INSTANCE;
   }

   /**
    * Hotel card popup anchored on the captured text view; the cell, track config and cell data
    * build its content.
    */
   public static final Object bindHotelCard$lambda$1$lambda$0(SwitchLambda3 this$0, Object builder) {
      PopupBuilder $this$PopupBuilder = (PopupBuilder)builder;
      $this$PopupBuilder.contentProvider = new ArgBinder((TuxTextView)this$0.arg0, 2134);
      $this$PopupBuilder.setContent(new ArgBinderE((PoiHotelCardCell)this$0.arg1, (SlashTrackConfig)this$0.arg2, (PoiCardCellData)this$0.arg3, 10));
      return Unit.INSTANCE;
   }

   /**
    * Makes three attachments to the nav bar assem: the collect hierarchy action, the button
    * action, then an extra action for the captured view.
    */
   public static final Object attachNavButtons$lambda$3(SwitchLambda3 this$0, Object builder) {
      Assembler $this$builder = (Assembler)builder;
      $this$builder.attach((NavBarRightButtonsAssem)this$0.arg0, new DispatchLambda9((CollectHierarchy)this$0.arg1, 929));
      NavBarRightButtonsAssem assem = (NavBarRightButtonsAssem)this$0.arg0;
      $this$builder.attach(assem, new PoiDetailLambda((PoiButton)this$0.arg2, assem, 240));
      $this$builder.attachExtra((NavBarRightButtonsAssem)this$0.arg0, new DispatchLambda9((View)this$0.arg3, 930));
      return Unit.INSTANCE;
   }

   /**
    * Launches the review fetch coroutine on a scope for the IO dispatcher and returns at once
    * without waiting; the index argument is not used.
    */
   public static final Object launchReviewFetch$lambda$1(SwitchLambda3 this$0, Object index) {
      DispatcherHandle defaultDispatcher = Dispatchers2.DEFAULT;
      CoroutineLauncher.launch$default(CoroutineScopeFactory.scopeFor(IoDispatcher.IO), null, null, new PoiReviewFetchCoroutine((List)this$0.arg0, (PoiBackgroundMapComponent)this$0.arg1, (Context)this$0.arg2, (PoiDiscoveryApi$PoiDiscoveryCardListResponseV2)this$0.arg3, null), 3);
      return Unit.INSTANCE;
   }

   /**
    * Attaches the bottom bar action built from the module, state and button, then an extra config
    * array.
    */
   public static final Object attachBottomBar$lambda$1(SwitchLambda3 this$0, Object builder) {
      Assembler $this$builder = (Assembler)builder;
      $this$builder.attach((PoiRecommendFeatureBottomBarAssem)this$0.arg0, new MultiActionLambda4((PoiRecommendFeatureBottomBarModule)this$0.arg1, (PoiRecommendState)this$0.arg2, (PoiButton)this$0.arg3, 66));
      $this$builder.attachExtra((PoiRecommendFeatureBottomBarAssem)this$0.arg0, AssemCellConfigurator.getArray(899));
      return Unit.INSTANCE;
   }

   /**
    * Copies the base map into a new LinkedHashMap so the captured map is not changed. It then puts
    * the option list under the item's key, replacing any earlier entry, and returns filter data
    * with the flag true.
    */
   public static final Object buildFilterData$lambda$20(SwitchLambda3 this$0, Object filterData) {
      List selected = (List)this$0.arg0;
      List options = (List)this$0.arg1;
      HashMap filterMap = new LinkedHashMap((Map)this$0.arg2);
      FilterItemB fib = (FilterItemB)this$0.arg3;
      filterMap.put(fib.key, (List)this$0.arg1);
      return new FilterListData(true, selected, options, filterMap);
   }

   /**
    * Routes each call to the body named by dispatchIndex. A wrong index or a wrong slot layout
    * leads to a ClassCastException inside the chosen body.
    */
   @Override
   public final Object invoke(Object p1) {
      Object var10000;
      switch(this.dispatchIndex) {
      case 0:
         var10000 = runSearchAndReport$lambda$4$lambda$3(this, p1);
         break;
      case 1:
         var10000 = attachPublishAction$lambda$2(this, p1);
         break;
      case 2:
         var10000 = layoutDiscoveryCards$lambda$9$lambda$8(this, p1);
         break;
      case 3:
         var10000 = bindDetailHeader$lambda$11$lambda$10(this, p1);
         break;
      case 4:
         var10000 = bindShopCta$lambda$15$lambda$14(this, p1);
         break;
      case 5:
         var10000 = bindFoodHeader$lambda$17$lambda$16(this, p1);
         break;
      case 6:
         var10000 = bindTravelHeader$lambda$19$lambda$18(this, p1);
         break;
      case 7:
         var10000 = handleSkuLimit$lambda$21(this, p1);
         break;
      case 8:
         var10000 = attachLocation$lambda$0(this, p1);
         break;
      case 9:
         var10000 = bindSearchCard$lambda$13$lambda$12(this, p1);
         break;
      case 10:
         var10000 = reduceLoadMore$lambda$2(this, p1);
         break;
      case 11:
         var10000 = attachFeedBottomFirst$lambda$5(this, p1);
         break;
      case 12:
         var10000 = attachFeedBottomSecond$lambda$7(this, p1);
         break;
      case 13:
         var10000 = loadDetailThenFetch$lambda$3(this, p1);
         break;
      case 14:
         var10000 = postLoaderResult$lambda$1(this, p1);
         break;
      case 15:
         var10000 = bindSheets$lambda$7$lambda$6(this, p1);
         break;
      case 16:
         var10000 = configureCardBuilder$lambda$4$lambda$3(this, p1);
         break;
      case 17:
         var10000 = buildConfirmDialog$lambda$4(this, p1);
         break;
      case 18:
         var10000 = onConfirmClick$lambda$2(this, p1);
         break;
      case 19:
         var10000 = bindHotelCard$lambda$1$lambda$0(this, p1);
         break;
      case 20:
         var10000 = attachNavButtons$lambda$3(this, p1);
         break;
      case 21:
         var10000 = launchReviewFetch$lambda$1(this, p1);
         break;
      case 22:
         var10000 = attachBottomBar$lambda$1(this, p1);
         break;
      case 23:
         var10000 = buildFilterData$lambda$20(this, p1);
         break;
      // An index outside 0 to 23 does nothing and yields null rather than Unit.
      default:
         var10000 = null;
      }

      return var10000;
   }
}
