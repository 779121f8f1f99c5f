/*
 * Holds many unrelated one-argument callbacks in a single class. Each constructor stores up to
 * three captured values and an int tag. invoke(Object) then switches on the tag to a static
 * invoke$N body, which casts the slots back to the types it expects. The bodies cover POI detail
 * popups and chart clicks, map chips, cards and markers, search card assembly, filter state,
 * location permission outcomes, bridge handlers and tracking. Most of them act through side
 * effects and return Unit.INSTANCE. Some bodies create further instances of this class with
 * another tag, so tags 23, 25 and 24 run as a chain, and so do 27 and 28. A tag must be paired
 * with the constructor whose slot order its body reads; a mismatch only fails when invoke runs.
 */
package kotlin.jvm.internal;

import app.ui.AbilityHost;
import app.ui.AbilityLocator;
import app.ui.ActionButton2;
import app.ui.ActivityBridgeMethod;
import app.ui.AdInfoHolder;
import app.ui.AddYoursDetailParams;
import app.ui.AnimationOptions;
import app.ui.AppContextHolder6;
import app.ui.AssemBuilder;
import app.ui.AssemBuilderHolder;
import app.ui.AssemClass;
import app.ui.AsyncLease;
import app.ui.AuthorIdExtractor;
import app.ui.AwemeCardPresenter;
import app.ui.BannerExtras;
import app.ui.BooleanRef;
import app.ui.BottomBarHierarchy;
import app.ui.BridgeCallbacks;
import app.ui.ButtonConfig2;
import app.ui.ButtonType3;
import app.ui.ButtonWidthMode;
import app.ui.CameraPosition;
import app.ui.CardBuilder2;
import app.ui.CardBuilder3;
import app.ui.CardComponent;
import app.ui.CardProtocolHolder;
import app.ui.CertUtils;
import app.ui.CheckBalanceHandler;
import app.ui.ChipPosition;
import app.ui.ClaimService;
import app.ui.CollectHierarchy;
import app.ui.CollectSource;
import app.ui.ComplianceChecker;
import app.ui.ComponentBuilder;
import app.ui.DarkModeChecker;
import app.ui.DataEventSink;
import app.ui.DataSourceTracker;
import app.ui.DetailResponseCallback;
import app.ui.DialogBuilder4;
import app.ui.DialogBuilder7;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.EcomSearchServiceHolder;
import app.ui.EnterParams4;
import app.ui.EventReporter;
import app.ui.ExposureTextView;
import app.ui.ExtraCardParams;
import app.ui.FeatureFlags8;
import app.ui.FeatureGate;
import app.ui.FilterItemB;
import app.ui.FilterListData;
import app.ui.FilterParams2;
import app.ui.FloatUtils;
import app.ui.FragmentUtils2;
import app.ui.FragmentUtils4;
import app.ui.GameExitBridgeMethod;
import app.ui.HeaderCallback2;
import app.ui.HostActivity;
import app.ui.ImageConfig4;
import app.ui.ImageDisplayConfig;
import app.ui.ImageDisplayOptions;
import app.ui.ImageFallback;
import app.ui.ImageLoadRequest;
import app.ui.ImagePriority;
import app.ui.ImageRequestBuilder2;
import app.ui.ImageRoundingConfig;
import app.ui.ItemBuilder;
import app.ui.ItemTypeMode;
import app.ui.LambdaBase;
import app.ui.LatLng2;
import app.ui.ListUtils3;
import app.ui.LocationHolder;
import app.ui.LocationPermissionController;
import app.ui.Logger7;
import app.ui.MapCenterCardView;
import app.ui.MapController;
import app.ui.MapFilterA;
import app.ui.MapFilterB;
import app.ui.MapMarker;
import app.ui.MapStateSheet;
import app.ui.MobEnterPropsConverter;
import app.ui.ModelFactory;
import app.ui.NearbyChipLoadCallback;
import app.ui.NearbyChipView;
import app.ui.NearbyFilterState;
import app.ui.NearbyLoadType;
import app.ui.NearbyStateReducer;
import app.ui.NearbyTabState;
import app.ui.NimbleCardSlotBinder;
import app.ui.OverlayMode;
import app.ui.PageLoadTracker;
import app.ui.PageTrackSource;
import app.ui.ParamsBuilderWithCallbacks;
import app.ui.ParamsHolder;
import app.ui.PayHandler;
import app.ui.PermissionResult;
import app.ui.PoiCardView;
import app.ui.PoiChartTracker;
import app.ui.PoiDetailRequest;
import app.ui.PoiDetailState2;
import app.ui.PoiImageTarget;
import app.ui.PoiInfo;
import app.ui.PoiKeyParams;
import app.ui.PoiLocationConverter;
import app.ui.PoiMapState;
import app.ui.PoiRecommendState;
import app.ui.PoiTagTrackData;
import app.ui.PoiTagTrackHelper;
import app.ui.PoiTracker;
import app.ui.PopupBuilder;
import app.ui.PostParams;
import app.ui.PowerListView;
import app.ui.PromoteResult;
import app.ui.PromoteSource;
import app.ui.PublishExtensionData;
import app.ui.RechargeHandler;
import app.ui.ReportHelper;
import app.ui.ReportManager2;
import app.ui.ReportOption;
import app.ui.ReportPayload;
import app.ui.ReportTarget;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.ResultHolder;
import app.ui.ReviewCellState;
import app.ui.RevisitMarkerParams;
import app.ui.RtlUtils;
import app.ui.SearchCardConfig;
import app.ui.SettingsOutcome;
import app.ui.SettingsOutcomeCompleted;
import app.ui.SettingsOutcomeEmpty;
import app.ui.SettingsOutcomeUnknown;
import app.ui.SortState;
import app.ui.StringBuilderUtils;
import app.ui.TabScrollHelper;
import app.ui.ToastBuilder2;
import app.ui.Top1Initializer;
import app.ui.Top1NimbleCardItem;
import app.ui.UnknownStateException;
import app.ui.ViewConfig2;
import app.ui.ViewInjector;
import app.ui.ViewUtils;
import app.ui.ViewVisibility;
import app.ui.ViewVisibility2;

import app.ui.click.CapturedAction;
import app.ui.click.CapturedClickAction;

import adapters.ClickListenerLambda;
import adapters.RunnableLambda;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.click.TrackedClickListener;

import clickguard.ClickGuardWrapper;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.bpea.cert.token.TokenCert;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.commerce.AwemeCommerceStruct;
import com.ss.android.ugc.aweme.discover.model.FeedbackMultipleChoice;
import com.ss.android.ugc.aweme.poi.PoiDataStruct;
import com.ss.android.ugc.aweme.poi.PoiLeaderboardInfo;
import com.ss.android.ugc.aweme.poi.activity.PoiActivityApi;
import com.ss.android.ugc.aweme.poi.albummix.assem.PoiAlbumMixPageFooterAssem;
import com.ss.android.ugc.aweme.poi.collect.detailfeed.PoiFeedBottomAssem;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.PoiDetailContentHeaderBaseAssemV3;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.PoiDetailHeaderAssem;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.food.PoiDetailFoodHeaderAssem;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.travel.PoiDetailTravelHeaderAssemV2;
import com.ss.android.ugc.aweme.poi.detail.cells.PoiCardCellData;
import com.ss.android.ugc.aweme.poi.detail.cells.PoiCommonCardCell;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.detail.container.background.map.PoiBackgroundMapAssem;
import com.ss.android.ugc.aweme.poi.detail.container.model.ChartInfo;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiButton;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiDetailTag;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiShopBookingInfo;
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi;
import com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailSlashFragment;
import com.ss.android.ugc.aweme.poi.detail.map.PoiBackgroundMapComponent;
import com.ss.android.ugc.aweme.poi.detail.nearbyv2.assem.PoiDetailNearbyV2MapTopViewAssem;
import com.ss.android.ugc.aweme.poi.detail.nearbyv2.model.PoiNearbyV2Tab;
import com.ss.android.ugc.aweme.poi.detail.post.assem.PoiPostPageFooterAssem;
import com.ss.android.ugc.aweme.poi.detail.ugc.PoiUgcItem;
import com.ss.android.ugc.aweme.poi.detail.ugc.list.thirdparty.AbstractPoiUgcThirdPartyCell;
import com.ss.android.ugc.aweme.poi.detail.videolist.ui.PoiMergedListItemBannerCell;
import com.ss.android.ugc.aweme.poi.map.model.DynamicMapParams;
import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiGeneralCard;
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailFilterVM;
import com.ss.android.ugc.aweme.poi.model.PoiCurrentSessionInfo;
import com.ss.android.ugc.aweme.poi.quiz.data.PoiQuizToastModel;
import com.ss.android.ugc.aweme.poi.recommendfeature.list.component.bottombar.PoiRecommendFeatureBottomBarAssem;
import com.ss.android.ugc.aweme.poi.recommendfeature.list.component.bottombar.PoiRecommendFeatureBottomBarModule;
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;
import com.ss.android.ugc.aweme.poi.revisit.api.PoiRevisitApi;
import com.ss.android.ugc.aweme.poi.revisit.view.PoiRevisitMapAssem;
import com.ss.android.ugc.aweme.poi.ugcuserhistorycontent.PoiUgcUserHistoryContentFragment;
import com.ss.android.ugc.aweme.poi_api.model.PoiLocation;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.parser.SearchSingleCardTemplateAssem;
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter;
import com.ss.android.ugc.aweme.search.arch.v2.services.signal.impl.SearchContextAbilityImpl;
import com.ss.android.ugc.aweme.search.ecommerce.live.ITopLiveProductViewProvider;
import com.ss.android.ugc.aweme.search.pages.result.common.scrolling.firstscreen.assem.FirstScreenHelperAbility;
import com.ss.android.ugc.aweme.search.pages.result.nimble.v2.component.Top1SurroundedImageListAssem;
import com.ss.android.ugc.aweme.search.pages.result.photosearch.SearchCardCellCommonAbilityImpl;
import com.ss.android.ugc.aweme.search.pages.result.photosearch.SearchCardCellMobAbilityImpl;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.mixlive.ui.SearchMixLiveCardContentAssem;
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.nativetab.ui.cell.SearchCardBaseCell;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;
import com.ss.android.ugc.aweme.services.publish.ExtensionMisc;
import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension;
import com.ss.android.ugc.aweme.services.publish.PublishOutput;
import com.ss.android.ugc.aweme.slash.cell.arc.SlashTrackConfig;
import com.ss.android.ugc.aweme.slash.component.glue.BaseSlashGlueReusedAssem;
import com.ss.android.ugc.aweme.slash.data.AnchorComponentInfo;
import com.ss.android.ugc.aweme.slash.page.SlashFragment;
import com.ss.android.ugc.nearby.container.vm.NearbyContainerViewModel;
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

import online.lihon.tiktok.R;

import org.json.JSONObject;

import scene.PublishScene;

/**
 * Merged single-argument lambda: {@link #tag} selects which body {@link #invoke} runs
 * on the three captured values.
 */
public class AwS216S0300000_25_I1 extends LambdaBase implements Function1 {
   /**
    * Chooses the body. invoke sends 0 through 79 to invoke$0 through invoke$79 and returns null
    * for any other value. It is final, so an instance keeps its behaviour for life, and two
    * constructors also read it to decide slot order.
    */
   public final int tag;
   /**
    * capture0 to capture2 hold whatever the chosen constructor stored. Their types are checked
    * only by the casts in the invoked body, so a tag paired with the wrong constructor throws
    * ClassCastException at call time, not at construction. The slots are public and not final, so
    * other code can replace them between calls.
    */
   public Object capture0;
   public Object capture1;
   public Object capture2;

   /**
    * The order flag, fragment, view matches what invoke$13 reads. The BooleanRef is held by
    * reference, so setting it is seen by every other holder of the same object.
    */
   public AwS216S0300000_25_I1(BooleanRef handled, PoiDetailSlashFragment fragment, View view, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = handled;
      this.capture1 = fragment;
      this.capture2 = view;
   }

   /**
    * The order ViewGroup, View, ExtraCardParams matches what invoke$37 passes on to its popup
    * mutation.
    */
   public AwS216S0300000_25_I1(ViewGroup group, View view, ExtraCardParams params, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = group;
      this.capture1 = view;
      this.capture2 = params;
   }

   /**
    * invoke$41 reads the sheet from capture0 and binds firstState before secondState, following
    * slot order.
    */
   public AwS216S0300000_25_I1(MapStateSheet sheet, PoiMapState firstState, PoiMapState secondState, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = sheet;
      this.capture1 = firstState;
      this.capture2 = secondState;
   }

   /**
    * Matches invoke$6: a plain View feeds the popup factory, and the default header assem and the
    * detail response feed the mutation.
    */
   public AwS216S0300000_25_I1(View view, PoiDetailHeaderAssem assem, PoiListApi.PoiDetailResponse response, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = view;
      this.capture1 = assem;
      this.capture2 = response;
   }

   /**
    * Matches invoke$73, the food-header variant of the same popup setup.
    */
   public AwS216S0300000_25_I1(View view, PoiDetailFoodHeaderAssem assem, PoiListApi.PoiDetailResponse response, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = view;
      this.capture1 = assem;
      this.capture2 = response;
   }

   /**
    * Matches invoke$42, the travel-header variant of the same popup setup.
    */
   public AwS216S0300000_25_I1(View view, PoiDetailTravelHeaderAssemV2 assem, PoiListApi.PoiDetailResponse response, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = view;
      this.capture1 = assem;
      this.capture2 = response;
   }

   /**
    * invoke$46 binds a slot on the ReusedUIAssem, built from the ViewGroup in capture2 and the
    * slot assem in capture1.
    */
   public AwS216S0300000_25_I1(ReusedUIAssem assem, ReusedUISlotAssem slotAssem, ViewGroup group, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = assem;
      this.capture1 = slotAssem;
      this.capture2 = group;
   }

   /**
    * Same slot layout as the View overloads but with a SmartImageView; invoke$8 reads it for the
    * default header.
    */
   public AwS216S0300000_25_I1(SmartImageView view, PoiDetailHeaderAssem assem, PoiListApi.PoiDetailResponse response, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = view;
      this.capture1 = assem;
      this.capture2 = response;
   }

   /**
    * SmartImageView overload for the food header, read by invoke$10.
    */
   public AwS216S0300000_25_I1(SmartImageView view, PoiDetailFoodHeaderAssem assem, PoiListApi.PoiDetailResponse response, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = view;
      this.capture1 = assem;
      this.capture2 = response;
   }

   /**
    * SmartImageView overload for the travel header, read by invoke$12.
    */
   public AwS216S0300000_25_I1(SmartImageView view, PoiDetailTravelHeaderAssemV2 assem, PoiListApi.PoiDetailResponse response, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = view;
      this.capture1 = assem;
      this.capture2 = response;
   }

   /**
    * Serves invoke$35 and invoke$36, which both build the same collect hierarchy. poiInfo may be
    * null, and then the POI counts as not collected.
    */
   public AwS216S0300000_25_I1(PoiDataStruct struct, PoiInfo poiInfo, PoiFeedBottomAssem assem, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = struct;
      this.capture1 = poiInfo;
      this.capture2 = assem;
   }

   /**
    * invoke$2 passes the assem and info to the popup factory and all three values to the mutation.
    */
   public AwS216S0300000_25_I1(PoiAlbumMixPageFooterAssem assem, AnchorComponentInfo info, ActionButton2 button, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = assem;
      this.capture1 = info;
      this.capture2 = button;
   }

   /**
    * invoke$61 binds data built from the response and the callback onto the content header assem.
    */
   public AwS216S0300000_25_I1(PoiDetailContentHeaderBaseAssemV3 assem, PoiListApi.PoiDetailResponse response, DetailResponseCallback callback, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = assem;
      this.capture1 = response;
      this.capture2 = callback;
   }

   /**
    * The parameters arrive as assem, response, info but are stored as assem, info, response.
    * invoke$7 expects ChartInfo in capture1 and the response in capture2.
    */
   public AwS216S0300000_25_I1(PoiDetailHeaderAssem assem, PoiListApi.PoiDetailResponse response, ChartInfo info, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = assem;
      this.capture1 = info;
      this.capture2 = response;
   }

   /**
    * invoke$62 pairs the booking info with the callback as the data bound to the header assem.
    */
   public AwS216S0300000_25_I1(PoiDetailHeaderAssem assem, PoiShopBookingInfo info, DetailResponseCallback callback, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = assem;
      this.capture1 = info;
      this.capture2 = callback;
   }

   /**
    * Stores info before response, like the default-header chart overload, for invoke$9.
    */
   public AwS216S0300000_25_I1(PoiDetailFoodHeaderAssem assem, PoiListApi.PoiDetailResponse response, ChartInfo info, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = assem;
      this.capture1 = info;
      this.capture2 = response;
   }

   /**
    * invoke$74 calls mobPicMode on capture2 directly, so the response must not be null for that
    * tag.
    */
   public AwS216S0300000_25_I1(PoiDetailFoodHeaderAssem assem, PoiDetailTag detailTag, PoiListApi.PoiDetailResponse response, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = assem;
      this.capture1 = detailTag;
      this.capture2 = response;
   }

   /**
    * The list holds PoiDetailTag items. invoke$75 reads index 1, invoke$76 and invoke$77 read
    * index 0, and all three accept a null response.
    */
   public AwS216S0300000_25_I1(PoiDetailFoodHeaderAssem assem, List list, PoiListApi.PoiDetailResponse response, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = assem;
      this.capture1 = list;
      this.capture2 = response;
   }

   /**
    * Stores info before response for invoke$11, the travel-header chart click.
    */
   public AwS216S0300000_25_I1(PoiDetailTravelHeaderAssemV2 assem, PoiListApi.PoiDetailResponse response, ChartInfo info, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = assem;
      this.capture1 = info;
      this.capture2 = response;
   }

   /**
    * invoke$47 passes the cell to the popup factory and all three slots to the mutation.
    */
   public AwS216S0300000_25_I1(PoiCommonCardCell cell, SlashTrackConfig config, PoiCardCellData data, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = cell;
      this.capture1 = config;
      this.capture2 = data;
   }

   /**
    * invoke$4 centres the card view inside the assem's map container. The Context decides whether
    * the offset goes into the left or the right margin.
    */
   public AwS216S0300000_25_I1(PoiBackgroundMapAssem assem, MapCenterCardView cardView, Context context, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = assem;
      this.capture1 = cardView;
      this.capture2 = context;
   }

   /**
    * invoke$3 casts capture1 and capture2 to Function0. capture1 runs as soon as the controller is
    * stored on the assem; capture2 waits for the controller's onReady.
    */
   public AwS216S0300000_25_I1(PoiBackgroundMapAssem assem, AwS528S0100000_25_I1 onBound, AwS528S0100000_25_I1 onLoaded, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = assem;
      this.capture1 = onBound;
      this.capture2 = onLoaded;
   }

   /**
    * invoke$49 labels the dialog action with the data's button text and builds the action from the
    * model and the map.
    */
   public AwS216S0300000_25_I1(PoiDetailApi.PrivacyPopupData data, PoiDetailApi.PrivacyPopupModel model, Map map, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = data;
      this.capture1 = model;
      this.capture2 = map;
   }

   /**
    * Same centring as the assem overload, but invoke$48 reads the container through the
    * component's binding.
    */
   public AwS216S0300000_25_I1(PoiBackgroundMapComponent component, MapCenterCardView cardView, Context context, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = component;
      this.capture1 = cardView;
      this.capture2 = context;
   }

   /**
    * invoke$14 reads capture1 as a map from quadrant numbers 1 to 4 to cards. It uses capture2 as
    * the Context for new chip views and for layout direction.
    */
   public AwS216S0300000_25_I1(PoiDetailNearbyV2MapTopViewAssem assem, Map map, Context context, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = assem;
      this.capture1 = map;
      this.capture2 = context;
   }

   /**
    * invoke$78 builds a NearbyTabState straight from the three slots.
    */
   public AwS216S0300000_25_I1(PoiNearbyV2Tab tab, Map map, NearbyFilterState filterState, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = tab;
      this.capture1 = map;
      this.capture2 = filterState;
   }

   /**
    * invoke$32 binds the hierarchy and the post params as two separate data entries on the footer
    * assem.
    */
   public AwS216S0300000_25_I1(PoiPostPageFooterAssem assem, CollectHierarchy hierarchy, PostParams params, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = assem;
      this.capture1 = hierarchy;
      this.capture2 = params;
   }

   /**
    * invoke$15 uses the cell and the model for the same-review check; state may be null.
    */
   public AwS216S0300000_25_I1(AbstractPoiUgcThirdPartyCell cell, PoiReviewsApi.PoiReviewModel model, ReviewCellState state, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = cell;
      this.capture1 = model;
      this.capture2 = state;
   }

   /**
    * invoke$38 reads the cell, banner info and extras in this order.
    */
   public AwS216S0300000_25_I1(PoiMergedListItemBannerCell cell, PoiActivityApi.PoiBannerInfo info, BannerExtras extras, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = cell;
      this.capture1 = info;
      this.capture2 = extras;
   }

   /**
    * Serves invoke$64 and invoke$66, which wrap all three slots in a BottomBarHierarchy.
    */
   public AwS216S0300000_25_I1(PoiRecommendFeatureBottomBarModule module, PoiRecommendState state, PoiButton button, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = module;
      this.capture1 = state;
      this.capture2 = button;
   }

   /**
    * invoke$65 builds its hierarchy from the recommend state in capture1 and the poi id in
    * capture2.
    */
   public AwS216S0300000_25_I1(PoiRecommendFeatureBottomBarAssem assem, PoiRecommendState state, PoiKeyParams params, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = assem;
      this.capture1 = state;
      this.capture2 = params;
   }

   /**
    * Serves invoke$71 and invoke$72, which differ only in marker scale and in the flag bound to
    * the marker.
    */
   public AwS216S0300000_25_I1(PoiRevisitMapAssem assem, LatLng2 position, PoiRevisitApi.PoiRevisitCardModel model, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = assem;
      this.capture1 = position;
      this.capture2 = model;
   }

   /**
    * The chain runs 23, then 25, then 24: invoke$23 builds tag 25 and invoke$25 builds tag 24.
    * Both of those read span count and gravity from capture0 and capture1 and the assem from
    * capture2.
    */
   public AwS216S0300000_25_I1(Top1SurroundedImageListAssem assem, Integer first, Integer second, int tag) {
      super(1);
      this.tag = tag;
      // Only the body for tag 23 expects the assem first; the others expect it last.
      if (tag != 23) {
         this.capture0 = first;
         this.capture1 = second;
         this.capture2 = assem;
      } else {
         this.capture0 = assem;
         this.capture1 = first;
         this.capture2 = second;
      }
   }

   /**
    * invoke$34 passes all three slots into a factory object for the view config.
    */
   public AwS216S0300000_25_I1(SearchJediMixFeedFragment fragment, HostActivity host, View view, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = fragment;
      this.capture1 = host;
      this.capture2 = view;
   }

   /**
    * The ability is stored as its concrete type, but invoke$1 reads it as ISearchContextAbility.
    */
   public AwS216S0300000_25_I1(SearchCardBaseCell cell, CardProtocolHolder protocolHolder, SearchContextAbilityImpl ability, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = cell;
      this.capture1 = protocolHolder;
      this.capture2 = ability;
   }

   /**
    * invoke$0 uses the misc object twice: its mobParam is converted, and the whole object is also
    * passed on.
    */
   public AwS216S0300000_25_I1(ExtensionMisc misc, PublishOutput output, IAVPublishExtension.Callback callback, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = misc;
      this.capture1 = output;
      this.capture2 = callback;
   }

   /**
    * invoke$27 builds a tag 28 instance through this same constructor. The same three values then
    * land as class, assem, index for invoke$28.
    */
   public AwS216S0300000_25_I1(BaseSlashGlueReusedAssem assem, Integer index, AssemClass assemClass, int tag) {
      super(1);
      this.tag = tag;
      // Only the body for tag 27 expects the assem first.
      if (tag != 27) {
         this.capture0 = assemClass;
         this.capture1 = assem;
         this.capture2 = index;
      } else {
         this.capture0 = assem;
         this.capture1 = assemClass;
         this.capture2 = index;
      }
   }

   /**
    * invoke$30 hands the class and the index to a config binding on the fragment.
    */
   public AwS216S0300000_25_I1(SlashFragment fragment, AssemClass assemClass, Integer index, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = fragment;
      this.capture1 = assemClass;
      this.capture2 = index;
   }

   /**
    * invoke$31 checks the pair as a full-load response and puts the result and the tracker into a
    * copied reducer state.
    */
   public AwS216S0300000_25_I1(NearbyContainerViewModel model, Pair pair, PageLoadTracker tracker, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = model;
      this.capture1 = pair;
      this.capture2 = tracker;
   }

   /**
    * Serves invoke$68 and invoke$69. capture0 becomes the item list unchanged, capture1 is copied,
    * and capture2 is the selection map.
    */
   public AwS216S0300000_25_I1(List list, List secondList, Map map, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = list;
      this.capture1 = secondList;
      this.capture2 = map;
   }

   /**
    * invoke$67 uses the list both as the new items and as the selection stored under the item's
    * key.
    */
   public AwS216S0300000_25_I1(List list, Map map, FilterItemB item, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = list;
      this.capture1 = map;
      this.capture2 = item;
   }

   /**
    * Serves invoke$29 and invoke$33; there, only the first map is checked for null.
    */
   public AwS216S0300000_25_I1(Map map, Map secondMap, Map thirdMap, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = map;
      this.capture1 = secondMap;
      this.capture2 = thirdMap;
   }

   /**
    * invoke$60 treats the first Function0 as optional and the second as required.
    */
   public AwS216S0300000_25_I1(Function0 function, PoiUgcItem item, Function0 secondFunction, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = function;
      this.capture1 = item;
      this.capture2 = secondFunction;
   }

   /**
    * Stored as callback, function, secondFunction rather than in parameter order, because
    * invoke$59 reads the Function1 from capture0 and calls it first with the text.
    */
   public AwS216S0300000_25_I1(Function0 function, Function0 secondFunction, Function1 callback, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = callback;
      this.capture1 = function;
      this.capture2 = secondFunction;
   }

   /**
    * Serves invoke$18 to invoke$22. Each passes holder and choice to the Function2 when it is
    * non-null.
    */
   public AwS216S0300000_25_I1(Function2 function, AdInfoHolder holder, FeedbackMultipleChoice choice, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = function;
      this.capture1 = holder;
      this.capture2 = choice;
   }

   /**
    * Stored as model, function, toast builder, the order invoke$45 reads them. The model must be
    * non-null because its button text is read directly.
    */
   public AwS216S0300000_25_I1(ToastBuilder2 toastBuilder, PoiQuizToastModel model, Function0 function, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = model;
      this.capture1 = function;
      this.capture2 = toastBuilder;
   }

   /**
    * invoke$43 compares each visited RecyclerView against capture0 and appends the accepted ones
    * to capture2, so that list must accept additions.
    */
   public AwS216S0300000_25_I1(PowerListView listView, PoiUgcUserHistoryContentFragment fragment, List list, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = listView;
      this.capture1 = fragment;
      this.capture2 = list;
   }

   /**
    * invoke$79 casts the map's keys and values to String when adding route parameters.
    */
   public AwS216S0300000_25_I1(PoiCardView cardView, PoiLeaderboardInfo info, Map map, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = cardView;
      this.capture1 = info;
      this.capture2 = map;
   }

   /**
    * invoke$39 applies the config to an ActionButton2. The Context supplies the screen width and
    * the text resource.
    */
   public AwS216S0300000_25_I1(ButtonConfig2 config, ButtonWidthMode widthMode, Context context, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = config;
      this.capture1 = widthMode;
      this.capture2 = context;
   }

   /**
    * invoke$70 puts the list under the params key in a copy of the current filter map and hands
    * that map to the view model.
    */
   public AwS216S0300000_25_I1(FilterParams2 params, List list, PoiMapDetailFilterVM viewModel, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = params;
      this.capture1 = list;
      this.capture2 = viewModel;
   }

   /**
    * invoke$40 compares the controller's current camera with the one saved on capture0.
    */
   public AwS216S0300000_25_I1(PoiDetailState2 page, MapController controller, PoiDetailRequest request, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = page;
      this.capture1 = controller;
      this.capture2 = request;
   }

   /**
    * Stores target, payload and completion block. invoke$58 reports the payload and then completes
    * the block.
    */
   public AwS216S0300000_25_I1(ReportTarget target, HostActivity host, ReportPayload payload, CompletionBlock block, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = target;
      this.capture1 = payload;
      this.capture2 = block;
   }

   /**
    * invoke$5 posts its result through the controller. The list is reported as the permissions
    * when the settings session returned no reading.
    */
   public AwS216S0300000_25_I1(LocationPermissionController controller, PromoteSource source, List list, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = controller;
      this.capture1 = source;
      this.capture2 = list;
   }

   /**
    * Serves invoke$55, which calls runWith, and invoke$56, which calls run.
    */
   public AwS216S0300000_25_I1(CheckBalanceHandler handler, AsyncLease lease, Number number, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = handler;
      this.capture1 = lease;
      this.capture2 = number;
   }

   /**
    * Serves invoke$53, which calls runWith, and invoke$54, which calls run.
    */
   public AwS216S0300000_25_I1(PayHandler handler, AsyncLease lease, Number number, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = handler;
      this.capture1 = lease;
      this.capture2 = number;
   }

   /**
    * Serves invoke$51, which calls runWith, and invoke$52, which calls run.
    */
   public AwS216S0300000_25_I1(RechargeHandler handler, AsyncLease lease, Number number, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = handler;
      this.capture1 = lease;
      this.capture2 = number;
   }

   /**
    * Serves invoke$57, which calls runWith.
    */
   public AwS216S0300000_25_I1(ActivityBridgeMethod method, AsyncLease lease, Number number, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = method;
      this.capture1 = lease;
      this.capture2 = number;
   }

   /**
    * Serves invoke$16 for the primary component and invoke$17 for the secondary one.
    */
   public AwS216S0300000_25_I1(CardBuilder3 builder, Assembler assembler, SearchSingleCardTemplateAssem assem, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = builder;
      this.capture1 = assembler;
      this.capture2 = assem;
   }

   /**
    * invoke$26 reads the presenter's aweme several times without a null check, so it must be
    * non-null for that tag.
    */
   public AwS216S0300000_25_I1(AwemeCardPresenter presenter, SearchMixLiveCardContentAssem assem, View view, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = presenter;
      this.capture1 = assem;
      this.capture2 = view;
   }

   /**
    * invoke$63 uses the Context for string resources and each Function0 as the action of one
    * dialog option.
    */
   public AwS216S0300000_25_I1(Context context, Function0 function, Function0 secondFunction, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = context;
      this.capture1 = function;
      this.capture2 = secondFunction;
   }

   /**
    * Sharing the BooleanRef means invoke$44 answers the bridge call at most once across every
    * holder of that flag.
    */
   public AwS216S0300000_25_I1(BooleanRef handled, GameExitBridgeMethod method, Number number, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = handled;
      this.capture1 = method;
      this.capture2 = number;
   }

   /**
    * invoke$50 checks each of the three values for null separately, so any of them may be absent.
    */
   public AwS216S0300000_25_I1(Context context, TokenCert cert, PermissionResult result, int tag) {
      super(1);
      this.tag = tag;
      this.capture0 = context;
      this.capture1 = cert;
      this.capture2 = result;
   }

   /**
    * Writes a PublishExtensionData into the holder. It is built from the converted mob params, the
    * misc object, the output's media location list, the POI edit post scene and the callback, with
    * null as the third argument. The holder's tag is set to the matching key string in the same
    * call.
    */
   public static final Object invoke$0(AwS216S0300000_25_I1 lambda, Object arg) {
      ResultHolder holder = (ResultHolder) arg;
      holder.value = new PublishExtensionData(MobEnterPropsConverter.convert(((ExtensionMisc) lambda.capture0).mobParam), (ExtensionMisc) lambda.capture0, null, ((PublishOutput) lambda.capture1).mediaLocationMetaDataList, PublishScene.POI_EDIT_POST, (IAVPublishExtension.Callback) lambda.capture2);
      holder.tag = "PoiPublishExtensionDataV2";
      return Unit.INSTANCE;
   }

   /**
    * Appends three pairs of interface class and implementation to the argument list, in a fixed
    * order: common ability, mob ability, then the search context ability itself. Both new impls
    * take the protocol from capture1. The mob ability also wraps capture2, so the same context
    * object is reachable directly and through it.
    */
   public static final Object invoke$1(AwS216S0300000_25_I1 lambda, Object arg) {
      List list = (List) arg;
      Class commonAbilityClass = SearchServiceCenter.CardCommonAbility.class;
      SearchCardCellCommonAbilityImpl commonAbility = new SearchCardCellCommonAbilityImpl((SearchCardBaseCell) lambda.capture0, ((CardProtocolHolder) lambda.capture1).getProtocol());
      list.add(new Pair(commonAbilityClass, commonAbility));
      Class mobAbilityClass = SearchServiceCenter.MobAbility.class;
      SearchCardCellMobAbilityImpl mobAbility = new SearchCardCellMobAbilityImpl(((SearchCardBaseCell) lambda.capture0).getMobContext(), ((CardProtocolHolder) lambda.capture1).getProtocol(), (ISearchContextAbility) lambda.capture2);
      list.add(new Pair(mobAbilityClass, mobAbility));
      Class contextAbilityClass = ISearchContextAbility.class;
      ISearchContextAbility contextAbility = (ISearchContextAbility) lambda.capture2;
      list.add(new Pair(contextAbilityClass, contextAbility));
      return Unit.INSTANCE;
   }

   /**
    * Sets the popup's view factory from the food header's image view, then applies a mutation
    * built from the assem and the response. The factory is assigned before mutate runs. The small
    * numbers passed along are tags that pick bodies in those other classes.
    */
   public static final Object invoke$10(AwS216S0300000_25_I1 lambda, Object arg) {
      PopupBuilder builder = (PopupBuilder) arg;
      builder.factory = new AwS523S0100000_20_I1((SmartImageView) lambda.capture0, 110);
      builder.mutate(new AwS451S0200000_25_I1((PoiDetailFoodHeaderAssem) lambda.capture1, (PoiListApi.PoiDetailResponse) lambda.capture2, 5));
      return Unit.INSTANCE;
   }

   /**
    * Handles a click on the travel header's chart by sending two reports. The first goes to
    * PoiChartTracker with the view, poi ids, region id, collect info, chart type, chart id and
    * session id. The second goes to ReportHelper with the chart topic name and the ability host
    * found from the assem.
    */
   public static final Object invoke$11(AwS216S0300000_25_I1 lambda, Object arg) {
      View view = (View) arg;
      Context context = view.getContext();
      String poiId = ((PoiDetailTravelHeaderAssemV2) lambda.capture0).getPoiParams().poiId;
      String regionPoiId = ((ChartInfo) lambda.capture1).regionPoiId;
      HeaderCallback2 headerCallback = ((PoiDetailTravelHeaderAssemV2) lambda.capture0).getDetailState().headerCallback;
      // headerCallback may be null, and then the region id is sent as null.
      String regionId = headerCallback != null ? headerCallback.regionId : null;
      String collectInfo = ((PoiListApi.PoiDetailResponse) lambda.capture2).getCollectInfo();
      Integer chartType = ((ChartInfo) lambda.capture1).chartType;
      // A missing chart type is reported as 0: a ChartInfo with chartType null still produces both
      // reports, with type 0.
      int chartTypeValue = chartType != null ? chartType.intValue() : 0;
      String chartId = ((ChartInfo) lambda.capture1).chartId;
      PoiCurrentSessionInfo sessionInfo = ((PoiDetailTravelHeaderAssemV2) lambda.capture0).getSessionInfo();
      // Without session info the session id is sent as null.
      String sessionId = sessionInfo != null ? sessionInfo.poiSessionId : null;
      PoiChartTracker.report(context, view, poiId, regionPoiId, regionId, collectInfo, chartTypeValue, chartId, sessionId, null);
      String reportPoiId = ((PoiDetailTravelHeaderAssemV2) lambda.capture0).getPoiParams().poiId;
      String reportCollectInfo = ((PoiListApi.PoiDetailResponse) lambda.capture2).getCollectInfo();
      HeaderCallback2 reportCallback = ((PoiDetailTravelHeaderAssemV2) lambda.capture0).getDetailState().headerCallback;
      String reportRegionId = reportCallback != null ? reportCallback.regionId : null;
      String chartTopicName = ((ChartInfo) lambda.capture1).chartTopicName;
      AbilityHost host = AbilityLocator.locate((PoiDetailTravelHeaderAssemV2) lambda.capture0);
      ReportHelper.reportChart(reportPoiId, reportCollectInfo, reportRegionId, chartTopicName, host);
      return Unit.INSTANCE;
   }

   /**
    * Travel-header version of the popup setup: the image view factory is set first, then the
    * mutation from assem and response is applied.
    */
   public static final Object invoke$12(AwS216S0300000_25_I1 lambda, Object arg) {
      PopupBuilder builder = (PopupBuilder) arg;
      builder.factory = new AwS523S0100000_20_I1((SmartImageView) lambda.capture0, 113);
      builder.mutate(new AwS451S0200000_25_I1((PoiDetailTravelHeaderAssemV2) lambda.capture1, (PoiListApi.PoiDetailResponse) lambda.capture2, 8));
      return Unit.INSTANCE;
   }

   /**
    * Acts only on the first true value. The argument is unboxed, so it must be a non-null Boolean.
    * The shared flag is set before the page is marked ready and the follow-up is posted, so later
    * true values do nothing, including those from other lambdas sharing the flag.
    */
   public static final Object invoke$13(AwS216S0300000_25_I1 lambda, Object arg) {
      if ((Boolean) arg) {
         BooleanRef handled = (BooleanRef) lambda.capture0;
         if (!handled.element) {
            handled.element = true;
            ((PoiDetailSlashFragment) lambda.capture1).getHeaderState().pageReady = true;
            View view = (View) lambda.capture2;
            // The runnable gets the same fragment and view, and HandlerHook.viewPost receives that
            // view together with it.
            HandlerHook.viewPost(view, new RunnableLambda((PoiDetailSlashFragment) lambda.capture1, view, 15));
         }
      }

      return Unit.INSTANCE;
   }

   // Adds one chip per quadrant (1..4) around the map center, reusing positions saved for the current tab.
   public static Object invoke$14(AwS216S0300000_25_I1 lambda, Object arg) {
      // The argument is the container width in pixels, and the height is read from the chip
      // container itself. Nothing is added when that container is null.
      int containerWidth = ((Number) arg).intValue();
      View container = ((PoiDetailNearbyV2MapTopViewAssem) lambda.capture0).chipContainer;
      if (container != null) {
         int height = container.getHeight();
         int quadrant = 1;
         // Quadrants 1 to 4 are looked up as boxed Integer keys, and a quadrant without a card is
         // skipped. For example, a map holding only key 3 adds exactly one chip.
         do {
            PoiGeneralCard card = (PoiGeneralCard) ((Map) lambda.capture1).get(quadrant);
            if (card != null) {
               Context context = (Context) lambda.capture2;
               NearbyChipView chip = new NearbyChipView(context);
               PoiDetailNearbyV2MapTopViewAssem assem = (PoiDetailNearbyV2MapTopViewAssem) lambda.capture0;
               String poiName = card.getPoiName();
               String poiCropHeadImg = card.getPoiCropHeadImg();
               // A null or empty name hides the title view instead of showing blank text.
               if (poiName != null && poiName.length() != 0) {
                  ExposureTextView title = chip.titleView;
                  if (title != null) {
                     ViewVisibility2.show(title);
                  }

                  TextView titleText = chip.titleView;
                  if (titleText != null) {
                     titleText.setText(poiName);
                  }

                  ExposureTextView rippleTitle = chip.titleView;
                  if (rippleTitle != null) {
                     // The ripple is turned off in dark mode and on otherwise, and the view is
                     // then invalidated so it redraws.
                     if (DarkModeChecker.isDarkMode(rippleTitle.getContext())) {
                        rippleTitle.tabRipple = false;
                     } else {
                        rippleTitle.tabRipple = true;
                     }

                     rippleTitle.invalidate();
                  }
               } else {
                  ExposureTextView title = chip.titleView;
                  if (title != null) {
                     ViewVisibility2.hide(title);
                  }
               }

               // The image uses an 8 dp corner radius and a 20 dp square icon size. Each is
               // converted to pixels through the same DpConverter and DimenUtils pair.
               ImageDisplayOptions displayOptions = new ImageDisplayOptions();
               Integer radiusDp = 8;
               displayOptions.cornerRadius = DimenUtils.toPx(DpConverter.toDp(radiusDp));
               displayOptions.overlayMode = OverlayMode.BITMAP_ONLY;
               Context chipContext = chip.getContext();
               ImageFallback fallback = ImageFallback.FALLBACK_MARKER_ROUNDED_12_PX;
               Float radius = (float) DimenUtils.toPx(DpConverter.toDp(radiusDp));
               ImageRoundingConfig rounding = new ImageRoundingConfig(radius);
               Integer iconWidth = DimenUtils.toPx(DpConverter.toDp(20));
               Integer iconHeight = DimenUtils.toPx(DpConverter.toDp(20));
               Pair iconSize = new Pair<>(iconWidth, iconHeight);
               ImageConfig4 imageConfig = new ImageConfig4(chipContext, fallback, rounding, iconSize);
               ImageRequestBuilder2 requestBuilder = new ImageRequestBuilder2("poi_detail", "poi_detail_nearby_v2", imageConfig);
               // A null crop image URL becomes an empty string, so load always receives a non-null
               // value.
               if (poiCropHeadImg == null) {
                  poiCropHeadImg = "";
               }

               ImageLoadRequest request = requestBuilder.load(poiCropHeadImg);
               ImageDisplayConfig displayConfig = new ImageDisplayConfig(displayOptions);
               request.options.displayConfig = displayConfig;
               request.resize(DimenUtils.toPx(DpConverter.toDp(20)), DimenUtils.toPx(DpConverter.toDp(20)));
               ImagePriority priority = ImagePriority.HIGH;
               request.options.priority = priority;
               request.into(chip.imageView);
               request.listener(new NearbyChipLoadCallback(chip));
               // The click listener is wrapped in ClickGuardWrapper only when
               // FeatureFlags8.enabled is set, and always wrapped in TrackedClickListener last.
               View.OnClickListener listener = new ClickListenerLambda(assem, 47);
               if (FeatureFlags8.enabled) {
                  listener = new ClickGuardWrapper(listener);
               }

               TrackedClickListener trackedListener = new TrackedClickListener(listener);
               if (AppContextHolder6.service.isOffline()) {
                  ViewInjector.INSTANCE.injectViewListener(chip);
               }

               chip.setOnClickListener(trackedListener);
               PoiDetailNearbyV2MapTopViewAssem tabAssem = (PoiDetailNearbyV2MapTopViewAssem) lambda.capture0;
               Map<String, List<ChipPosition>> chipMap = tabAssem.tabChipMap;
               // Saved positions are keyed by the current tab's key; with no tab, the lookup uses
               // a null key.
               PoiNearbyV2Tab tab = ((NearbyTabState) tabAssem.getViewModel().getState_2()).tab;
               String tabKey = null;
               String currentTabKey = tab != null ? tab.getTabKey() : null;
               List positions = (List) ((LinkedHashMap) chipMap).get(currentTabKey);
               ChipPosition saved;
               // Scans the tab's saved list for the first entry with this quadrant. A missing
               // list, or one without that quadrant, yields no saved position.
               if (positions != null) {
                  Iterator iterator = positions.iterator();
                  while (true) {
                     Object next;
                     if (iterator.hasNext()) {
                        next = iterator.next();
                        if (((ChipPosition) next).quadrant != quadrant) {
                           continue;
                        }
                     } else {
                        next = null;
                     }

                     saved = (ChipPosition) next;
                     break;
                  }
               } else {
                  saved = null;
               }

               Pair position;
               // A saved entry is reused unchanged, so a chip keeps the position it got the first
               // time this tab placed that quadrant.
               if (saved != null) {
                  Integer savedStart = saved.marginStart;
                  Integer savedEnd = saved.marginEnd;
                  position = new Pair<>(savedStart, savedEnd);
               } else {
                  // The measured width and height are read right after this call and feed the
                  // offsets below.
                  TabScrollHelper.resetScroll(chip);
                  PoiDetailNearbyV2MapTopViewAssem positionAssem = (PoiDetailNearbyV2MapTopViewAssem) lambda.capture0;
                  int measuredWidth = chip.getMeasuredWidth();
                  int measuredHeight = chip.getMeasuredHeight();
                  Pair computed;
                  // Each branch computes a raw left and top, floors both at 0, passes each through
                  // clampPosition with 0 as fallback if it throws, and adds fixed offsets. Example
                  // for quadrant 1, assuming 25 dp is 50 px, GAP_X is 20, the chip is 200 by 80,
                  // the container 1000 by 600, and clampPosition returns its input: left =
                  // 500-50-200 = 250, top = 300-20-80 = 200, so x = 250+500+50 = 800 and y =
                  // 200+20 = 220.
                  if (quadrant != 1) {
                     if (quadrant != 2) {
                        if (quadrant != 3) {
                           if (quadrant != 4) {
                              continue;
                           }

                           // For its left edge, quadrant 4 subtracts 66 dp and 50 dp from half the
                           // width and ignores the chip's measured width. x then adds back half
                           // the width and 66 dp, and y adds half the height.
                           int halfWidth = containerWidth / 2;
                           int left = halfWidth - DimenUtils.toPx(DpConverter.toDp(66)) - DimenUtils.toPx(DpConverter.toDp(50));
                           if (left < 0) {
                              left = 0;
                           }

                           int halfHeight = height / 2;
                           int top = halfHeight - PoiDetailNearbyV2MapTopViewAssem.GAP_X - measuredHeight;
                           if (top < 0) {
                              top = 0;
                           }

                           Object clampedLeft;
                           try {
                              // The Result2 wrapping turns an exception from clampPosition into a
                              // failure value, which the check below replaces with 0.
                              clampedLeft = positionAssem.clampPosition(0, left);
                              Result2.constructorImpl(clampedLeft);
                           } catch (Throwable e) {
                              clampedLeft = new ResultFailure(e);
                              Result2.constructorImpl(clampedLeft);
                           }

                           if (Result2.exceptionOrNull(clampedLeft) != null) {
                              clampedLeft = 0;
                           }

                           int offsetX = ((Number) clampedLeft).intValue();
                           Object clampedTop;
                           try {
                              clampedTop = positionAssem.clampPosition(0, top);
                              Result2.constructorImpl(clampedTop);
                           } catch (Throwable e) {
                              clampedTop = new ResultFailure(e);
                              Result2.constructorImpl(clampedTop);
                           }

                           if (Result2.exceptionOrNull(clampedTop) != null) {
                              clampedTop = 0;
                           }

                           int offsetY = ((Number) clampedTop).intValue();
                           Integer x = offsetX + halfWidth + DimenUtils.toPx(DpConverter.toDp(66));
                           Integer y = offsetY + halfHeight;
                           computed = new Pair<>(x, y);
                        } else {
                           // Quadrant 3 uses GAP_Y rather than GAP_X for the top. x is the offset
                           // plus GAP_X, and y is the offset plus half the height.
                           int left = containerWidth / 2 - DimenUtils.toPx(DpConverter.toDp(66)) - PoiDetailNearbyV2MapTopViewAssem.GAP_X - measuredWidth;
                           if (left < 0) {
                              left = 0;
                           }

                           int halfHeight = height / 2;
                           int top = halfHeight - PoiDetailNearbyV2MapTopViewAssem.GAP_Y - measuredHeight;
                           if (top < 0) {
                              top = 0;
                           }

                           Object clampedLeft;
                           try {
                              clampedLeft = positionAssem.clampPosition(0, left);
                              Result2.constructorImpl(clampedLeft);
                           } catch (Throwable e) {
                              clampedLeft = new ResultFailure(e);
                              Result2.constructorImpl(clampedLeft);
                           }

                           if (Result2.exceptionOrNull(clampedLeft) != null) {
                              clampedLeft = 0;
                           }

                           int offsetX = ((Number) clampedLeft).intValue();
                           Object clampedTop;
                           try {
                              clampedTop = positionAssem.clampPosition(0, top);
                              Result2.constructorImpl(clampedTop);
                           } catch (Throwable e) {
                              clampedTop = new ResultFailure(e);
                              Result2.constructorImpl(clampedTop);
                           }

                           if (Result2.exceptionOrNull(clampedTop) != null) {
                              clampedTop = 0;
                           }

                           int offsetY = ((Number) clampedTop).intValue();
                           Integer x = offsetX + PoiDetailNearbyV2MapTopViewAssem.GAP_X;
                           Integer y = offsetY + halfHeight;
                           computed = new Pair<>(x, y);
                        }
                     } else {
                        // Quadrant 2 starts from half the width minus 25 dp, then subtracts GAP_X
                        // and the chip width. With the example numbers, left = 450-20-200 = 230
                        // and top = 200, which gives x = 250 and y = 220.
                        int halfWidthInset = containerWidth / 2 - DimenUtils.toPx(DpConverter.toDp(25));
                        int gap = PoiDetailNearbyV2MapTopViewAssem.GAP_X;
                        int left = halfWidthInset - gap - measuredWidth;
                        if (left < 0) {
                           left = 0;
                        }

                        int top = height / 2 - gap - measuredHeight;
                        if (top < 0) {
                           top = 0;
                        }

                        Object clampedLeft;
                        try {
                           clampedLeft = positionAssem.clampPosition(0, left);
                           Result2.constructorImpl(clampedLeft);
                        } catch (Throwable e) {
                           clampedLeft = new ResultFailure(e);
                           Result2.constructorImpl(clampedLeft);
                        }

                        if (Result2.exceptionOrNull(clampedLeft) != null) {
                           clampedLeft = 0;
                        }

                        int offsetX = ((Number) clampedLeft).intValue();
                        Object clampedTop;
                        try {
                           clampedTop = positionAssem.clampPosition(0, top);
                           Result2.constructorImpl(clampedTop);
                        } catch (Throwable e) {
                           clampedTop = new ResultFailure(e);
                           Result2.constructorImpl(clampedTop);
                        }

                        if (Result2.exceptionOrNull(clampedTop) != null) {
                           clampedTop = 0;
                        }

                        int offsetY = ((Number) clampedTop).intValue();
                        int gapOffset = PoiDetailNearbyV2MapTopViewAssem.GAP_X;
                        Integer x = offsetX + gapOffset;
                        Integer y = offsetY + gapOffset;
                        computed = new Pair<>(x, y);
                     }
                  } else {
                     // Quadrant 1 places the chip right of centre: x is the clamped offset plus
                     // half the width plus 25 dp, and y is the clamped offset plus GAP_X.
                     int halfWidth = containerWidth / 2;
                     int left = halfWidth - DimenUtils.toPx(DpConverter.toDp(25)) - measuredWidth;
                     if (left < 0) {
                        left = 0;
                     }

                     int top = height / 2 - PoiDetailNearbyV2MapTopViewAssem.GAP_X - measuredHeight;
                     if (top < 0) {
                        top = 0;
                     }

                     Object clampedLeft;
                     try {
                        clampedLeft = positionAssem.clampPosition(0, left);
                        Result2.constructorImpl(clampedLeft);
                     } catch (Throwable e) {
                        clampedLeft = new ResultFailure(e);
                        Result2.constructorImpl(clampedLeft);
                     }

                     if (Result2.exceptionOrNull(clampedLeft) != null) {
                        clampedLeft = 0;
                     }

                     int offsetX = ((Number) clampedLeft).intValue();
                     Object clampedTop;
                     try {
                        clampedTop = positionAssem.clampPosition(0, top);
                        Result2.constructorImpl(clampedTop);
                     } catch (Throwable e) {
                        clampedTop = new ResultFailure(e);
                        Result2.constructorImpl(clampedTop);
                     }

                     if (Result2.exceptionOrNull(clampedTop) != null) {
                        clampedTop = 0;
                     }

                     int offsetY = ((Number) clampedTop).intValue();
                     int xValue = offsetX + halfWidth + DimenUtils.toPx(DpConverter.toDp(25));
                     int yValue = offsetY + PoiDetailNearbyV2MapTopViewAssem.GAP_X;
                     Integer x = xValue;
                     Integer y = yValue;
                     computed = new Pair<>(x, y);
                  }

                  // The computed position is appended to the tab's saved list only if that list
                  // already exists. No list is created here, so without one the position is
                  // computed again next time.
                  int computedStart = ((Number) computed.getFirst()).intValue();
                  int computedTop = ((Number) computed.getSecond()).intValue();
                  PoiDetailNearbyV2MapTopViewAssem storeAssem = (PoiDetailNearbyV2MapTopViewAssem) lambda.capture0;
                  Map<String, List<ChipPosition>> storeMap = storeAssem.tabChipMap;
                  PoiNearbyV2Tab storeTab = ((NearbyTabState) storeAssem.getViewModel().getState_2()).tab;
                  if (storeTab != null) {
                     tabKey = storeTab.getTabKey();
                  }

                  List storeList = (List) ((LinkedHashMap) storeMap).get(tabKey);
                  if (storeList != null) {
                     storeList.add(new ChipPosition(quadrant, computedStart, computedTop));
                  }

                  Integer storedStart = computedStart;
                  Integer storedTop = computedTop;
                  position = new Pair<>(storedStart, storedTop);
               }

               // The second value of the pair is used as the top margin, whether it came from a
               // saved entry or was just computed.
               int marginStart = ((Number) position.getFirst()).intValue();
               int marginTop = ((Number) position.getSecond()).intValue();
               ((ArrayList) ((PoiDetailNearbyV2MapTopViewAssem) lambda.capture0).chipViews).add(chip);
               // Quadrant 4 gets a fixed width equal to its measured width when that is positive.
               // Every other chip, and a quadrant 4 chip measuring 0, uses wrap_content (-2).
               int width = quadrant == 4 && chip.getMeasuredWidth() > 0 ? chip.getMeasuredWidth() : -2;
               ViewGroup group = ((PoiDetailNearbyV2MapTopViewAssem) lambda.capture0).chipContainer;
               if (group != null) {
                  ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(width, -2);
                  // In right-to-left layouts the start offset goes into the right margin, so the
                  // same stored value mirrors the chip.
                  if (RtlUtils.isRtl((Context) lambda.capture2)) {
                     params.setMargins(0, marginTop, marginStart, 0);
                  } else {
                     params.setMargins(marginStart, marginTop, 0, 0);
                  }

                  group.addView(chip, params);
               }
            }
         } while (++quadrant < 5);
      }

      return Unit.INSTANCE;
   }

   /**
    * Stores the text on the review cell state only if the cell still matches the captured review
    * model, so text for a different review is dropped. A null state is ignored.
    */
   public static final Object invoke$15(AwS216S0300000_25_I1 lambda, Object arg) {
      String text = (String) arg;
      if (((AbstractPoiUgcThirdPartyCell) lambda.capture0).isSameReview((PoiReviewsApi.PoiReviewModel) lambda.capture1)) {
         ReviewCellState state = (ReviewCellState) lambda.capture2;
         if (state != null) {
            state.text = text;
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * Binds the primary component's detail params as data on the template assem when they exist. It
    * then always fills the builder's source id, view id and key from the primary component, which
    * must be non-null.
    */
   public static final Object invoke$16(AwS216S0300000_25_I1 lambda, Object arg) {
      AssemBuilder builder = (AssemBuilder) arg;
      CardComponent primary = ((CardBuilder3) lambda.capture0).primary;
      AddYoursDetailParams detailParams = primary.detailParams;
      if (detailParams != null) {
         ((Assembler) lambda.capture1).bindData((SearchSingleCardTemplateAssem) lambda.capture2, new AwS559S0100000_25_I1(detailParams, 499));
      }

      CardComponent component = ((CardBuilder3) lambda.capture0).primary;
      builder.sourceId = component.componentId;
      builder.viewId = R.id.ipq;
      builder.sourceKey = component.key;
      return Unit.INSTANCE;
   }

   /**
    * Secondary-component version of invoke$16, with its own view id and data tag.
    */
   public static final Object invoke$17(AwS216S0300000_25_I1 lambda, Object arg) {
      AssemBuilder builder = (AssemBuilder) arg;
      CardComponent secondary = ((CardBuilder3) lambda.capture0).secondary;
      AddYoursDetailParams detailParams = secondary.detailParams;
      if (detailParams != null) {
         ((Assembler) lambda.capture1).bindData((SearchSingleCardTemplateAssem) lambda.capture2, new AwS559S0100000_25_I1(detailParams, 500));
      }

      CardComponent component = ((CardBuilder3) lambda.capture0).secondary;
      builder.sourceId = component.componentId;
      builder.viewId = R.id.o7l;
      builder.sourceKey = component.key;
      return Unit.INSTANCE;
   }

   /**
    * Passes the ad holder and the feedback choice to the Function2, and does nothing when it is
    * null. invoke$19 to invoke$22 have the same body.
    */
   public static final Object invoke$18(AwS216S0300000_25_I1 lambda, Object arg) {
      Function2 function = (Function2) lambda.capture0;
      if (function != null) {
         function.invoke((AdInfoHolder) lambda.capture1, (FeedbackMultipleChoice) lambda.capture2);
      }

      return Unit.INSTANCE;
   }

   /**
    * Same forwarding as invoke$18.
    */
   public static final Object invoke$19(AwS216S0300000_25_I1 lambda, Object arg) {
      Function2 function = (Function2) lambda.capture0;
      if (function != null) {
         function.invoke((AdInfoHolder) lambda.capture1, (FeedbackMultipleChoice) lambda.capture2);
      }

      return Unit.INSTANCE;
   }

   /**
    * Builds the album-mix footer popup: the factory takes the assem and the anchor info, and the
    * mutation also gets the action button.
    */
   public static final Object invoke$2(AwS216S0300000_25_I1 lambda, Object arg) {
      PopupBuilder builder = (PopupBuilder) arg;
      builder.factory = new AwS421S0200000_25_I1((PoiAlbumMixPageFooterAssem) lambda.capture0, (AnchorComponentInfo) lambda.capture1, 5);
      builder.mutate(new AwS277S0300000_25_I1((PoiAlbumMixPageFooterAssem) lambda.capture0, (AnchorComponentInfo) lambda.capture1, (ActionButton2) lambda.capture2, 0));
      return Unit.INSTANCE;
   }

   /**
    * Same forwarding as invoke$18.
    */
   public static final Object invoke$20(AwS216S0300000_25_I1 lambda, Object arg) {
      Function2 function = (Function2) lambda.capture0;
      if (function != null) {
         function.invoke((AdInfoHolder) lambda.capture1, (FeedbackMultipleChoice) lambda.capture2);
      }

      return Unit.INSTANCE;
   }

   /**
    * Same forwarding as invoke$18.
    */
   public static final Object invoke$21(AwS216S0300000_25_I1 lambda, Object arg) {
      Function2 function = (Function2) lambda.capture0;
      if (function != null) {
         function.invoke((AdInfoHolder) lambda.capture1, (FeedbackMultipleChoice) lambda.capture2);
      }

      return Unit.INSTANCE;
   }

   /**
    * Same forwarding as invoke$18.
    */
   public static final Object invoke$22(AwS216S0300000_25_I1 lambda, Object arg) {
      Function2 function = (Function2) lambda.capture0;
      if (function != null) {
         function.invoke((AdInfoHolder) lambda.capture1, (FeedbackMultipleChoice) lambda.capture2);
      }

      return Unit.INSTANCE;
   }

   /**
    * First link of the chain. It binds a slot for the assem through NimbleCardSlotBinder using a
    * tag 25 instance, which the Top1SurroundedImageListAssem constructor fills with the integers
    * first.
    */
   public static final Object invoke$23(AwS216S0300000_25_I1 lambda, Object arg) {
      Assembler assembler = (Assembler) arg;
      Top1SurroundedImageListAssem assem = (Top1SurroundedImageListAssem) lambda.capture0;
      NimbleCardSlotBinder.bind(assembler, assem, new AwS216S0300000_25_I1(assem, (Integer) lambda.capture1, (Integer) lambda.capture2, 25));
      return Unit.INSTANCE;
   }

   /**
    * Fills the card config: one title line and one row, span count and gravity from the captured
    * integers, layout type 0, scrolling and divider on, and item bind and click callbacks that
    * point back at the assem. When FeatureGate is on, the card data comes from the assem's params
    * holder value.
    */
   public static final Object invoke$24(AwS216S0300000_25_I1 lambda, Object arg) {
      SearchCardConfig config = (SearchCardConfig) arg;
      config.titleLines = config.rowCount = 1;
      config.spanCount = (Integer) lambda.capture0;
      config.gravity = (Integer) lambda.capture1;
      config.layoutType = 0;
      config.maxLines = DimenUtils.toPx(DpConverter.toDp(8));
      config.showDivider = true;
      config.onItemBind = new AwS590S0100000_25_I1((Top1SurroundedImageListAssem) lambda.capture2, 168);
      config.onItemClick = new AwS590S0100000_25_I1((Top1SurroundedImageListAssem) lambda.capture2, 169);
      config.itemType = ItemTypeMode.BY_ITEM_TYPE;
      config.enableScroll = true;
      if (FeatureGate.isEnabled()) {
         ParamsHolder holder = ((Top1SurroundedImageListAssem) lambda.capture2).paramsHolder;
         config.cardData = ((Top1NimbleCardItem) (holder != null ? holder.value : null)).getData();
      }

      return Unit.INSTANCE;
   }

   /**
    * Middle link of the chain. It wraps a tag 24 instance holding the same three values in a
    * Top1Initializer and sets that as the item builder's binder, with a fixed view id.
    */
   public static final Object invoke$25(AwS216S0300000_25_I1 lambda, Object arg) {
      ItemBuilder builder = (ItemBuilder) arg;
      Integer spanCount = (Integer) lambda.capture0;
      Integer gravity = (Integer) lambda.capture1;
      Top1SurroundedImageListAssem assem = (Top1SurroundedImageListAssem) lambda.capture2;
      AwS216S0300000_25_I1 configLambda = new AwS216S0300000_25_I1(assem, spanCount, gravity, 24);
      builder.binder = new Top1Initializer(configLambda);
      builder.viewId = R.id.vf0;
      return Unit.INSTANCE;
   }

   /**
    * Fills the tracking parameters for a live search card in this order: room id from the author,
    * compliance certification as 1 or 0, first-screen flag, and an optional coupon type. The
    * completion callback is then set, and finally every non-null entry of the assem's extras is
    * added as text.
    */
   public static final Object invoke$26(AwS216S0300000_25_I1 lambda, Object arg) {
      ParamsBuilderWithCallbacks params = (ParamsBuilderWithCallbacks) arg;
      User author = ((AwemeCardPresenter) lambda.capture0).aweme.getAuthor();
      params.putParam("room_id", String.valueOf(author != null ? Long.valueOf(AuthorIdExtractor.extract(author)) : null));
      AwemeCommerceStruct commerceVideoAuthInfo = ((AwemeCardPresenter) lambda.capture0).aweme.getCommerceVideoAuthInfo();
      boolean compliant = ComplianceChecker.check(commerceVideoAuthInfo != null ? commerceVideoAuthInfo.getEcSearchBoBcLabelText() : null);
      // is_first_screen stays 0 unless the first-screen ability exists and resolves a non-null id
      // for the author.
      String firstScreen = "0";
      params.putParam("compliance_certification", compliant ? "1" : "0");
      FirstScreenHelperAbility ability = AbilityLocator.resolve(AbilityLocator.locate((SearchMixLiveCardContentAssem) lambda.capture1), FirstScreenHelperAbility.class, null);
      if (ability != null) {
         User firstScreenAuthor = ((AwemeCardPresenter) lambda.capture0).aweme.getAuthor();
         String resolved = ability.resolveId(firstScreenAuthor != null ? Long.valueOf(AuthorIdExtractor.extract(firstScreenAuthor)).toString() : null, null);
         if (resolved != null) {
            firstScreen = resolved;
         }
      }

      params.putParam("is_first_screen", firstScreen);
      // The coupon parameter uses a key chosen by the provider. It is skipped when there is no
      // provider or no coupon type.
      ITopLiveProductViewProvider provider = EcomSearchServiceHolder.get().getProductViewProvider();
      if (provider != null) {
         String couponType = provider.getCouponType(((AwemeCardPresenter) lambda.capture0).aweme);
         if (couponType != null) {
            params.putParam(provider.getCouponTypeKey(), couponType);
         }
      }

      params.onComplete = new AwS390S0200000_25_I1((SearchMixLiveCardContentAssem) lambda.capture1, (View) lambda.capture2, 139);
      Map extras = ((SearchMixLiveCardContentAssem) lambda.capture1).extras;
      if (extras != null) {
         for (Map.Entry entry : (Set<Map.Entry>) extras.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            if (value != null) {
               params.putParam(key, value.toString());
            }
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * Binds data built from the assem, then a config from a tag 28 instance. The constructor
    * reorders the values, so invoke$28 receives the class first.
    */
   public static final Object invoke$27(AwS216S0300000_25_I1 lambda, Object arg) {
      Assembler assembler = (Assembler) arg;
      BaseSlashGlueReusedAssem assem = (BaseSlashGlueReusedAssem) lambda.capture0;
      assembler.bindData(assem, new AwS559S0100000_25_I1(assem, 596));
      BaseSlashGlueReusedAssem configAssem = (BaseSlashGlueReusedAssem) lambda.capture0;
      AssemClass assemClass = (AssemClass) lambda.capture1;
      assembler.bindConfig(configAssem, new AwS216S0300000_25_I1(configAssem, (Integer) lambda.capture2, assemClass, 28));
      return Unit.INSTANCE;
   }

   /**
    * Copies the assem class, the assem's group key and extra params, and the index into the
    * component builder.
    */
   public static final Object invoke$28(AwS216S0300000_25_I1 lambda, Object arg) {
      ComponentBuilder builder = (ComponentBuilder) arg;
      builder.assem = (AssemClass) lambda.capture0;
      builder.groupKey = ((BaseSlashGlueReusedAssem) lambda.capture1).getGroupKey();
      builder.instanceId = (Integer) lambda.capture2;
      builder.extraParams = ((BaseSlashGlueReusedAssem) lambda.capture1).getExtraParams();
      return Unit.INSTANCE;
   }

   /**
    * Applies the field map only when it is non-null, then the extras map, then builds with a
    * MapFilterB over the third map.
    */
   public static final Object invoke$29(AwS216S0300000_25_I1 lambda, Object arg) {
      CardBuilder2 builder = (CardBuilder2) arg;
      Map fields = (Map) lambda.capture0;
      if (fields != null) {
         builder.fields(fields);
      }

      builder.extras((Map) lambda.capture1);
      builder.build(new MapFilterB((Map) lambda.capture2));
      return Unit.INSTANCE;
   }

   /**
    * Runs when the map controller is handed over. It fits the camera to the response's bounds when
    * the map view has a size, stores the controller on the assem, runs the first callback, and
    * defers the second until onReady.
    */
   public static final Object invoke$3(AwS216S0300000_25_I1 lambda, Object arg) {
      MapController controller = (MapController) arg;
      PoiBackgroundMapAssem assem = (PoiBackgroundMapAssem) lambda.capture0;
      View mapView = assem.getViewBinding().mapView;
      if (mapView != null) {
         int width;
         // A view that has not been measured reports 0, so the size falls back to
         // TabScrollHelper's own measurement. Fitting is skipped unless both sides come out
         // positive.
         if (mapView.getMeasuredWidth() <= 0) {
            width = TabScrollHelper.measureWidth(mapView);
         } else {
            width = mapView.getMeasuredWidth();
         }

         int height;
         if (mapView.getMeasuredHeight() <= 0) {
            height = TabScrollHelper.measureHeight(mapView);
         } else {
            height = mapView.getMeasuredHeight();
         }

         if (width > 0 && height > 0) {
            PoiListApi.PoiDetailResponse response = assem.getDetailResponse();
            if (response != null) {
               DynamicMapParams dynamicMapParams = response.getDynamicMapParams();
               // All four bounds must be present. The north-west corner is (latMax, lngMin) and
               // the south-east corner is (latMin, lngMax). For example, lat 30 to 31 and lng 120
               // to 121 give corners (31, 120) and (30, 121).
               if (dynamicMapParams != null && dynamicMapParams.lngMin != null && dynamicMapParams.lngMax != null
                     && dynamicMapParams.latMax != null && dynamicMapParams.latMin != null) {
                  LatLng2 northWest = new LatLng2(FloatUtils.toFloat(dynamicMapParams.latMax), FloatUtils.toFloat(dynamicMapParams.lngMin));
                  LatLng2 southEast = new LatLng2(FloatUtils.toFloat(dynamicMapParams.latMin), FloatUtils.toFloat(dynamicMapParams.lngMax));
                  AnimationOptions options = new AnimationOptions();
                  // The fit is applied without animation.
                  options.animate = false;
                  controller.fitBounds(northWest, southEast, width, height, options);
               }
            }
         }
      }

      ((PoiBackgroundMapAssem) lambda.capture0).mapController = controller;
      ((Function0) lambda.capture1).invoke();
      // capture1 has already run at this point, after the controller was stored, so it can read
      // mapController. capture2 is wrapped and runs only through onReady.
      controller.onReady(new AwS528S0100000_25_I1((Function0) lambda.capture2, 39));
      return Unit.INSTANCE;
   }

   /**
    * Binds a config to the slash fragment from the captured class and index.
    */
   public static final Object invoke$30(AwS216S0300000_25_I1 lambda, Object arg) {
      ((Assembler) arg).bindConfig((SlashFragment) lambda.capture0, new AwS378S0200000_13_I1((AssemClass) lambda.capture1, (Integer) lambda.capture2, 25));
      return Unit.INSTANCE;
   }

   /**
    * Returns a new reducer state rather than Unit. The pair is first checked as a FULL_LOAD
    * response; that result and the tracker replace their fields, and copy$default keeps the rest.
    */
   public static final Object invoke$31(AwS216S0300000_25_I1 lambda, Object arg) {
      return NearbyStateReducer.copy$default((NearbyStateReducer) arg, ((NearbyContainerViewModel) lambda.capture0).checkResponse(NearbyLoadType.FULL_LOAD, (Pair) lambda.capture1, null), null,
            (PageLoadTracker) lambda.capture2, null, null, null, null, null, 250);
   }

   /**
    * Binds the hierarchy and the post params as two data entries on the footer assem, then adds
    * two fixed configs taken from AFwS194S0000000_25_I1.
    */
   public static final Object invoke$32(AwS216S0300000_25_I1 lambda, Object arg) {
      Assembler assembler = (Assembler) arg;
      assembler.bindData((PoiPostPageFooterAssem) lambda.capture0, new AwS559S0100000_25_I1((CollectHierarchy) lambda.capture1, 662));
      assembler.bindData((PoiPostPageFooterAssem) lambda.capture0, new AwS559S0100000_25_I1((PostParams) lambda.capture2, 663));
      assembler.bindConfig((PoiPostPageFooterAssem) lambda.capture0, AFwS194S0000000_25_I1.get$arr$(684));
      assembler.bindConfig((PoiPostPageFooterAssem) lambda.capture0, AFwS194S0000000_25_I1.get$arr$(685));
      return Unit.INSTANCE;
   }

   /**
    * MapFilterA counterpart of invoke$29, with the same optional field map.
    */
   public static final Object invoke$33(AwS216S0300000_25_I1 lambda, Object arg) {
      CardBuilder2 builder = (CardBuilder2) arg;
      Map fields = (Map) lambda.capture0;
      if (fields != null) {
         builder.fields(fields);
      }

      builder.extras((Map) lambda.capture1);
      builder.build(new MapFilterA((Map) lambda.capture2));
      return Unit.INSTANCE;
   }

   /**
    * Sets the view config's assem factory to a holder around a new object built from the fragment,
    * host and view, and fixes its view id.
    */
   public static final Object invoke$34(AwS216S0300000_25_I1 lambda, Object arg) {
      ViewConfig2 config = (ViewConfig2) arg;
      config.assemFactory = new AssemBuilderHolder(new AwS228S0300000_37_I1((SearchJediMixFeedFragment) lambda.capture0, (HostActivity) lambda.capture1, (View) lambda.capture2, 17));
      config.viewId = R.id.ipv;
      return Unit.INSTANCE;
   }

   /**
    * Writes a CollectHierarchy for the feed bottom bar into the holder. Id and name come from the
    * POI struct, and the collected state comes from PoiInfo, false when it is null. Address,
    * source and enter params come from the assem's current hierarchy, each null when that
    * hierarchy is null. invoke$36 has the same body.
    */
   public static final Object invoke$35(AwS216S0300000_25_I1 lambda, Object arg) {
      ResultHolder holder = (ResultHolder) arg;
      String poiId = ((PoiDataStruct) lambda.capture0).poiId;
      PoiInfo poiInfo = (PoiInfo) lambda.capture1;
      boolean collected = false;
      if (poiInfo != null) {
         collected = poiInfo.isCollected();
      }

      String poiName = ((PoiDataStruct) lambda.capture0).poiName;
      // getCollectHierarchy is called once per field, so each field reads the hierarchy as it is
      // at that moment.
      CollectHierarchy addressHierarchy = ((PoiFeedBottomAssem) lambda.capture2).getCollectHierarchy();
      String poiAddress = addressHierarchy != null ? addressHierarchy.poiAddress : null;
      CollectHierarchy sourceHierarchy = ((PoiFeedBottomAssem) lambda.capture2).getCollectHierarchy();
      CollectSource collectSource = sourceHierarchy != null ? sourceHierarchy.collectSource : null;
      CollectHierarchy paramsHierarchy = ((PoiFeedBottomAssem) lambda.capture2).getCollectHierarchy();
      EnterParams4 enterParams = paramsHierarchy != null ? paramsHierarchy.enterParams : null;
      holder.value = new CollectHierarchy(poiId, collected, 1, poiName, poiAddress, false, collectSource, enterParams, null, false, 1824);
      holder.tag = "PoiCollectHierarchyData";
      return Unit.INSTANCE;
   }

   /**
    * Same as invoke$35, with the same key string on the holder.
    */
   public static final Object invoke$36(AwS216S0300000_25_I1 lambda, Object arg) {
      ResultHolder holder = (ResultHolder) arg;
      String poiId = ((PoiDataStruct) lambda.capture0).poiId;
      PoiInfo poiInfo = (PoiInfo) lambda.capture1;
      boolean collected = false;
      if (poiInfo != null) {
         collected = poiInfo.isCollected();
      }

      String poiName = ((PoiDataStruct) lambda.capture0).poiName;
      CollectHierarchy addressHierarchy = ((PoiFeedBottomAssem) lambda.capture2).getCollectHierarchy();
      String poiAddress = addressHierarchy != null ? addressHierarchy.poiAddress : null;
      CollectHierarchy sourceHierarchy = ((PoiFeedBottomAssem) lambda.capture2).getCollectHierarchy();
      CollectSource collectSource = sourceHierarchy != null ? sourceHierarchy.collectSource : null;
      CollectHierarchy paramsHierarchy = ((PoiFeedBottomAssem) lambda.capture2).getCollectHierarchy();
      EnterParams4 enterParams = paramsHierarchy != null ? paramsHierarchy.enterParams : null;
      holder.value = new CollectHierarchy(poiId, collected, 1, poiName, poiAddress, false, collectSource, enterParams, null, false, 1824);
      holder.tag = "PoiCollectHierarchyData";
      return Unit.INSTANCE;
   }

   /**
    * Configures the popup with its two flags true, then sets a factory built around the builder
    * itself and a mutation from the group, view and extra params.
    */
   public static final Object invoke$37(AwS216S0300000_25_I1 lambda, Object arg) {
      PopupBuilder builder = (PopupBuilder) arg;
      PopupBuilder.configure$default(builder, true, true, 0.0F, 0, null, null, null, 112);
      builder.factory = new AwS517S0100000_14_I1(builder, 503);
      builder.mutate(new AwS277S0300000_25_I1((ViewGroup) lambda.capture0, (View) lambda.capture1, (ExtraCardParams) lambda.capture2, 7));
      return Unit.INSTANCE;
   }

   /**
    * Sets the banner factory before calling configure$default with both flags false, then applies
    * the banner mutation. This is the reverse order of invoke$37, where configure$default runs
    * before the factory is set.
    */
   public static final Object invoke$38(AwS216S0300000_25_I1 lambda, Object arg) {
      PopupBuilder builder = (PopupBuilder) arg;
      builder.factory = new AwS421S0200000_25_I1((PoiMergedListItemBannerCell) lambda.capture0, (PoiActivityApi.PoiBannerInfo) lambda.capture1, 77);
      PopupBuilder.configure$default(builder, false, false, 0.0F, 0, null, null, null, 123);
      builder.mutate(new AwS277S0300000_25_I1((PoiMergedListItemBannerCell) lambda.capture0, (PoiActivityApi.PoiBannerInfo) lambda.capture1, (BannerExtras) lambda.capture2, 8));
      return Unit.INSTANCE;
   }

   /**
    * Applies a ButtonConfig2 to the button argument: optional size, a maximum width in HUG mode,
    * shape from the style, optional text resource, optional variant and click action. Finally it
    * sets wrap_content width on existing layout params.
    */
   public static Object invoke$39(AwS216S0300000_25_I1 lambda, Object arg) {
      ActionButton2 button = (ActionButton2) arg;
      Integer size = ((ButtonConfig2) lambda.capture0).size;
      if (size != null) {
         button.setButtonSize(size);
      }

      if ((ButtonWidthMode) lambda.capture1 == ButtonWidthMode.HUG) {
         // HUG caps the width at the screen width minus 64 dp. On a 1080 px screen where 64 dp is
         // 168 px, the cap is 912 px.
         button.setMaxWidth(ViewVisibility.screenWidth((Context) lambda.capture2) - DimenUtils.toPx(DpConverter.toDp(64)));
      }

      ButtonType3 style = ((ButtonConfig2) lambda.capture0).style;
      // PILL_BUTTON sets the pill shape and SQUARED_BUTTON clears it. NO_BUTTON leaves the shape
      // unchanged, and any other value throws UnknownStateException before text, variant or click
      // are applied.
      switch (style) {
         case PILL_BUTTON:
            button.setPillShape(true);
            break;
         case SQUARED_BUTTON:
            button.setPillShape(false);
            break;
         case NO_BUTTON:
            break;
         default:
            throw new UnknownStateException();
      }

      Integer textRes = ((ButtonConfig2) lambda.capture0).textRes;
      if (textRes != null) {
         button.setText(((Context) lambda.capture2).getString(textRes.intValue()));
      }

      Integer variant = ((ButtonConfig2) lambda.capture0).variant;
      if (variant != null) {
         button.setButtonVariant(variant);
      }

      Function0<Unit> onClick = ((ButtonConfig2) lambda.capture0).onClick;
      if (onClick != null) {
         ViewUtils.bindClickListener(new CapturedAction(onClick, 52, 42), button);
      }

      // Layout params are changed only if the button already has them; otherwise the width is left
      // unchanged.
      ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
      if (layoutParams != null) {
         layoutParams.width = -2;
      }

      return Unit.INSTANCE;
   }

   /**
    * Centres the card in the map container; the argument is the width, and the container's height
    * is read now. With width 1080, height 600 and a 400 by 200 card, left = 340 and top = 200.
    * Integer division drops half pixels, and a card larger than the container gives negative
    * margins.
    */
   public static final Object invoke$4(AwS216S0300000_25_I1 lambda, Object arg) {
      int width = ((Number) arg).intValue();
      int height = ((PoiBackgroundMapAssem) lambda.capture0).getViewBinding().mapContainer.getHeight();
      Pair<Integer, Integer> cardSize = ((MapCenterCardView) lambda.capture1).measure();
      int cardWidth = ((Number) cardSize.getFirst()).intValue();
      int cardHeight = ((Number) cardSize.getSecond()).intValue();
      int left = (width - cardWidth) / 2;
      int top = (height - cardHeight) / 2;
      ViewGroup container = ((PoiBackgroundMapAssem) lambda.capture0).getViewBinding().mapContainer;
      MapCenterCardView cardView = (MapCenterCardView) lambda.capture1;
      ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(-2, -2);
      // Right-to-left layouts put the offset in the right margin, so the card stays centred.
      if (RtlUtils.isRtl((Context) lambda.capture2)) {
         params.setMargins(0, top, left, 0);
      } else {
         params.setMargins(left, top, 0, 0);
      }

      container.addView(cardView, params);
      return Unit.INSTANCE;
   }

   /**
    * Reports one camera-move event when any of bearing, tilt, zoom or centre differs from the last
    * saved camera, then saves the current one. For example, zoom going from 15 to 16 with the rest
    * equal gives one report. With no saved camera, nothing is reported or saved.
    */
   public static final Object invoke$40(AwS216S0300000_25_I1 lambda, Object arg) {
      PoiDetailState2 page = (PoiDetailState2) lambda.capture0;
      CameraPosition current = ((MapController) lambda.capture1).cameraPosition();
      PoiDetailRequest request = (PoiDetailRequest) lambda.capture2;
      String enterFrom = request.enterFrom;
      String poiId = request.poiId;
      CameraPosition last = page.lastCameraPosition;
      if (last != null) {
         if (last.bearing == current.bearing) {
            if (last.tilt == current.tilt) {
               if (last.zoom == current.zoom) {
                  // The centre is compared with Intrinsics.areEqual, so two null centres count as
                  // equal.
                  if (!Intrinsics.areEqual(last.latLon, current.latLon)) {
                     PageFinder finder = PageFinder.via(page);
                     PoiTracker.trackCameraMove(finder, enterFrom, poiId);
                  }
               } else {
                  PageFinder finder = PageFinder.via(page);
                  PoiTracker.trackCameraMove(finder, enterFrom, poiId);
               }
            } else {
               PageFinder finder = PageFinder.via(page);
               PoiTracker.trackCameraMove(finder, enterFrom, poiId);
            }
         } else {
            PageFinder finder = PageFinder.via(page);
            PoiTracker.trackCameraMove(finder, enterFrom, poiId);
         }

         page.lastCameraPosition = current;
      }

      return Unit.INSTANCE;
   }

   /**
    * Binds the sheet builder to the first state, then to the second, in slot order.
    */
   public static final Object invoke$41(AwS216S0300000_25_I1 lambda, Object arg) {
      DialogBuilder4 sheetBuilder = (DialogBuilder4) arg;
      ((MapStateSheet) lambda.capture0).bindSheet(sheetBuilder, (PoiMapState) lambda.capture1);
      ((MapStateSheet) lambda.capture0).bindSheet(sheetBuilder, (PoiMapState) lambda.capture2);
      return Unit.INSTANCE;
   }

   /**
    * Travel-header popup with a plain View factory and a travel-header mutation.
    */
   public static final Object invoke$42(AwS216S0300000_25_I1 lambda, Object arg) {
      PopupBuilder builder = (PopupBuilder) arg;
      builder.factory = new AwS523S0100000_20_I1((View) lambda.capture0, 731);
      builder.mutate(new AwS451S0200000_25_I1((PoiDetailTravelHeaderAssemV2) lambda.capture1, (PoiListApi.PoiDetailResponse) lambda.capture2, 38));
      return Unit.INSTANCE;
   }

   /**
    * Collects every RecyclerView other than the captured list view whose layout is not horizontal.
    * A non-linear or null layout manager counts, and a LinearLayoutManager counts only when
    * vertical (orientation 1).
    */
   public static final Object invoke$43(AwS216S0300000_25_I1 lambda, Object arg) {
      RecyclerView view = (RecyclerView) arg;
      if (view != (PowerListView) lambda.capture0) {
         RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
         if (!(layoutManager instanceof LinearLayoutManager) || ((LinearLayoutManager) layoutManager).getOrientation() == 1) {
            ((List) lambda.capture2).add(view);
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * Sends a cancel reply to the bridge call at most once. The shared flag is set before the JSON
    * body with error code 3 and the message user cancel is built, so a second call does nothing
    * even if building the first reply threw.
    */
   public static final Object invoke$44(AwS216S0300000_25_I1 lambda, Object arg) {
      try {
         BooleanRef handled = (BooleanRef) lambda.capture0;
         if (!handled.element) {
            handled.element = true;
            JSONObject result = new JSONObject();
            result.put("error_code", 3);
            result.put("error_msg", "user cancel");
            ((GameExitBridgeMethod) lambda.capture1).handleBridgeCall((Number) lambda.capture2, result);
         }

         return Unit.INSTANCE;
      } catch (Throwable undeclared$) {
         // JSONObject.put can throw the checked JSONException; rethrow$ passes it on unchanged
         // without declaring it.
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Builds a squared ActionButton2 with size 0 and variant 0, labelled with the model's right
    * button text, and adds it to the given group. Its click action captures the function and the
    * toast builder.
    */
   public static Object invoke$45(AwS216S0300000_25_I1 lambda, Object arg) {
      ViewGroup group = (ViewGroup) arg;
      ActionButton2 button = new ActionButton2(group.getContext(), null, 6, 0);
      PoiQuizToastModel model = (PoiQuizToastModel) lambda.capture0;
      Function0 function = (Function0) lambda.capture1;
      ToastBuilder2 toastBuilder = (ToastBuilder2) lambda.capture2;
      button.setButtonSize(0);
      button.setPillShape(false);
      button.setButtonVariant(0);
      button.setText(model.rightBtnText);
      ViewUtils.bindClickListener(new CapturedClickAction(function, toastBuilder, 20), button);
      group.addView(button);
      return Unit.INSTANCE;
   }

   /**
    * Binds a slot on the reused assem, built from the container group and the slot assem.
    */
   public static final Object invoke$46(AwS216S0300000_25_I1 lambda, Object arg) {
      Assembler assembler = (Assembler) arg;
      ReusedUIAssem assem = (ReusedUIAssem) lambda.capture0;
      ReusedUISlotAssem slotAssem = (ReusedUISlotAssem) lambda.capture1;
      ViewGroup group = (ViewGroup) lambda.capture2;
      assembler.bindSlot(assem, new AwS390S0200000_25_I1(group, slotAssem, 234));
      return Unit.INSTANCE;
   }

   /**
    * Card-cell popup: the factory gets the cell, and the mutation gets the cell, the track config
    * and the data.
    */
   public static final Object invoke$47(AwS216S0300000_25_I1 lambda, Object arg) {
      PopupBuilder builder = (PopupBuilder) arg;
      builder.factory = new AwS528S0100000_25_I1((PoiCommonCardCell) lambda.capture0, 2133);
      builder.mutate(new AwS277S0300000_25_I1((PoiCommonCardCell) lambda.capture0, (SlashTrackConfig) lambda.capture1, (PoiCardCellData) lambda.capture2, 9));
      return Unit.INSTANCE;
   }

   /**
    * Same centring as invoke$4, with the container read from the component's binding.
    */
   public static final Object invoke$48(AwS216S0300000_25_I1 lambda, Object arg) {
      int width = ((Number) arg).intValue();
      int height = ((PoiBackgroundMapComponent) lambda.capture0).getBinding().mapContainer.getHeight();
      Pair<Integer, Integer> cardSize = ((MapCenterCardView) lambda.capture1).measure();
      int cardWidth = ((Number) cardSize.getFirst()).intValue();
      int cardHeight = ((Number) cardSize.getSecond()).intValue();
      int left = (width - cardWidth) / 2;
      int top = (height - cardHeight) / 2;
      ViewGroup container = ((PoiBackgroundMapComponent) lambda.capture0).getBinding().mapContainer;
      MapCenterCardView cardView = (MapCenterCardView) lambda.capture1;
      ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(-2, -2);
      if (RtlUtils.isRtl((Context) lambda.capture2)) {
         params.setMargins(0, top, left, 0);
      } else {
         params.setMargins(left, top, 0, 0);
      }

      container.addView(cardView, params);
      return Unit.INSTANCE;
   }

   /**
    * Adds one dialog action at index 0, labelled with the popup's button text or an empty label
    * when that is null.
    */
   public static final Object invoke$49(AwS216S0300000_25_I1 lambda, Object arg) {
      DialogBuilder7 dialogBuilder = (DialogBuilder7) arg;
      String button = ((PoiDetailApi.PrivacyPopupData) lambda.capture0).button;
      dialogBuilder.action(0, button == null ? "" : button,
            new AwS390S0200000_25_I1((PoiDetailApi.PrivacyPopupModel) lambda.capture1, (Map) lambda.capture2, 248));
      return Unit.INSTANCE;
   }

   /**
    * Turns the settings outcome into a PromoteResult and posts it on the controller's result
    * channel. A completed outcome gives Granted if any returned pair is Granted, and Denied
    * otherwise, including for an empty list. An empty or unknown outcome gives Cancel with the
    * requested permissions. Any other outcome throws UnknownStateException before anything is
    * posted.
    */
   public static final Object invoke$5(AwS216S0300000_25_I1 lambda, Object arg) {
      SettingsOutcome outcome = (SettingsOutcome) arg;
      LocationPermissionController controller = (LocationPermissionController) lambda.capture0;
      PromoteSource source = (PromoteSource) lambda.capture1;
      List permissions = (List) lambda.capture2;
      PromoteResult result;
      if (outcome instanceof SettingsOutcomeCompleted) {
         SettingsOutcomeCompleted completed = (SettingsOutcomeCompleted) outcome;
         List<Pair<String, PermissionResult>> results = completed.results;
         boolean isCollection = results instanceof Collection;
         boolean granted = false;
         if (!isCollection || !results.isEmpty()) {
            Iterator iterator = results.iterator();
            while (iterator.hasNext()) {
               // Example: results [(a, Denied), (b, Granted)] stop at b and give Granted, while
               // [(a, Denied)] gives Denied.
               if (((Pair) iterator.next()).getSecond() == PermissionResult.Granted) {
                  granted = true;
                  break;
               }
            }
         }

         Logger7.info("LocationController", "requestPermissions(new): back from settings, granted=" + granted);
         result = new PromoteResult(granted ? PermissionResult.Granted : PermissionResult.Denied, source, null, completed.results, 4);
      } else {
         if (!Intrinsics.areEqual(outcome, SettingsOutcomeEmpty.INSTANCE) && !Intrinsics.areEqual(outcome, SettingsOutcomeUnknown.INSTANCE)) {
            throw new UnknownStateException();
         }

         Logger7.warn("LocationController",
               StringBuilderUtils.release(StringBuilderUtils.obtain()
                     .append("requestPermissions(new): settings session ended without a reading: ").append(outcome)), null);
         // The requested list is used here because this outcome carries no per-permission results.
         result = new PromoteResult(PermissionResult.Cancel, source, null, permissions, 4);
      }

      controller.resultChannel.post(result);
      return Unit.INSTANCE;
   }

   /**
    * Fills the event sink from three optional sources. A context adds need-promote,
    * system-precise, in-app-precise and has-location flags. A cert adds enable and allow flags and
    * the token, and a result adds its enum name. Each part is skipped on its own when its source
    * is null.
    */
   public static final Object invoke$50(AwS216S0300000_25_I1 lambda, Object arg) {
      DataEventSink sink = (DataEventSink) arg;
      Context context = (Context) lambda.capture0;
      if (context != null) {
         ILocationBaseServiceForMT service = LocationHolder.service;
         // The location service may be null; the Boolean is then null, and FragmentUtils4.toInt
         // decides the value recorded.
         sink.setNeedPromote(FragmentUtils4.toInt(service != null ? Boolean.valueOf(service.needPromote(context)) : null), "need_promote");
         sink.setSystemIsPrecise(FragmentUtils4.toInt(service != null ? Boolean.valueOf(service.isSystemPrecise(context)) : null), "system_is_precise");
         int inAppPrecise = FragmentUtils4.toInt(service != null ? Boolean.valueOf(service.isInAppPrecise()) : null);
         sink.inAppIsPrecise = new Pair<>("inapp_is_precise", inAppPrecise);
         int hasLocation = FragmentUtils4.toInt(ClaimService.INSTANCE.checkClaim(0, context));
         sink.hasLocation = new Pair<>("has_location", hasLocation);
      }

      TokenCert cert = (TokenCert) lambda.capture1;
      if (cert != null) {
         sink.setCertIsEnable(FragmentUtils4.toInt(CertUtils.isCertEnable(cert)), "cert_is_enable");
         sink.setCertIsAllow(FragmentUtils4.toInt(CertUtils.isCertAllow(cert)), "cert_is_allow");
         String token = cert.getToken();
         // A null token is recorded as an empty string.
         String certToken = token == null ? "" : token;
         sink.cert = new Pair<>("cert", certToken);
      }

      PermissionResult result = (PermissionResult) lambda.capture2;
      if (result != null) {
         String resultName = result.name();
         sink.resultType = new Pair<>("resultType", resultName);
      }

      return Unit.INSTANCE;
   }

   /**
    * Passes the string argument, with the lease and the number, to the recharge handler's runWith
    * and returns that call's result instead of Unit.
    */
   public static final Object invoke$51(AwS216S0300000_25_I1 lambda, Object arg) {
      String params = (String) arg;
      return ((RechargeHandler) lambda.capture0).runWith((AsyncLease) lambda.capture1, (Number) lambda.capture2, params);
   }

   /**
    * Same as invoke$51 but calls run on the recharge handler.
    */
   public static final Object invoke$52(AwS216S0300000_25_I1 lambda, Object arg) {
      String params = (String) arg;
      return ((RechargeHandler) lambda.capture0).run((AsyncLease) lambda.capture1, (Number) lambda.capture2, params);
   }

   /**
    * Pay-handler counterpart of invoke$51, through runWith.
    */
   public static final Object invoke$53(AwS216S0300000_25_I1 lambda, Object arg) {
      String params = (String) arg;
      return ((PayHandler) lambda.capture0).runWith((AsyncLease) lambda.capture1, (Number) lambda.capture2, params);
   }

   /**
    * Pay-handler counterpart of invoke$52, through run.
    */
   public static final Object invoke$54(AwS216S0300000_25_I1 lambda, Object arg) {
      String params = (String) arg;
      return ((PayHandler) lambda.capture0).run((AsyncLease) lambda.capture1, (Number) lambda.capture2, params);
   }

   /**
    * Balance-check counterpart of invoke$51, through runWith.
    */
   public static final Object invoke$55(AwS216S0300000_25_I1 lambda, Object arg) {
      String params = (String) arg;
      return ((CheckBalanceHandler) lambda.capture0).runWith((AsyncLease) lambda.capture1, (Number) lambda.capture2, params);
   }

   /**
    * Balance-check counterpart of invoke$52, through run.
    */
   public static final Object invoke$56(AwS216S0300000_25_I1 lambda, Object arg) {
      String params = (String) arg;
      return ((CheckBalanceHandler) lambda.capture0).run((AsyncLease) lambda.capture1, (Number) lambda.capture2, params);
   }

   /**
    * Activity bridge counterpart of invoke$51, through runWith.
    */
   public static final Object invoke$57(AwS216S0300000_25_I1 lambda, Object arg) {
      String params = (String) arg;
      return ((ActivityBridgeMethod) lambda.capture0).runWith((AsyncLease) lambda.capture1, (Number) lambda.capture2, params);
   }

   /**
    * Ignores its argument. It first files the payload with ReportManager2, then completes the
    * bridge block with a newly created ReportOption result model.
    */
   public static final Object invoke$58(AwS216S0300000_25_I1 lambda, Object arg) {
      ReportPayload payload = (ReportPayload) lambda.capture1;
      ReportManager2.get().report(new AwS559S0100000_25_I1(payload, 974));
      BridgeCallbacks.complete((CompletionBlock) lambda.capture2, (XBaseResultModel) ModelFactory.create(ReportOption.class, null));
      return Unit.INSTANCE;
   }

   /**
    * Acts only on non-empty text. It calls the optional Function1 with the text, then the optional
    * Function0, then the required Function0 in capture2, which must be non-null. Null or empty
    * text calls nothing.
    */
   public static final Object invoke$59(AwS216S0300000_25_I1 lambda, Object arg) {
      String text = (String) arg;
      if (text != null && text.length() != 0) {
         Function1 callback = (Function1) lambda.capture0;
         if (callback != null) {
            callback.invoke(text);
         }

         Function0 function = (Function0) lambda.capture1;
         if (function != null) {
            function.invoke();
         }

         ((Function0) lambda.capture2).invoke();
      }

      return Unit.INSTANCE;
   }

   /**
    * Default-header popup with a plain View factory.
    */
   public static final Object invoke$6(AwS216S0300000_25_I1 lambda, Object arg) {
      PopupBuilder builder = (PopupBuilder) arg;
      builder.factory = new AwS523S0100000_20_I1((View) lambda.capture0, 111);
      builder.mutate(new AwS451S0200000_25_I1((PoiDetailHeaderAssem) lambda.capture1, (PoiListApi.PoiDetailResponse) lambda.capture2, 6));
      return Unit.INSTANCE;
   }

   /**
    * On true, runs the optional first function, marks the item as wanting translation, then runs
    * the required second function, which therefore sees the flag already set. The argument is
    * unboxed and must be non-null.
    */
   public static final Object invoke$60(AwS216S0300000_25_I1 lambda, Object arg) {
      if ((Boolean) arg) {
         Function0 function = (Function0) lambda.capture0;
         if (function != null) {
            function.invoke();
         }

         ((PoiUgcItem) lambda.capture1).setWantTranslate(true);
         ((Function0) lambda.capture2).invoke();
      }

      return Unit.INSTANCE;
   }

   /**
    * Binds the response and callback as data on the content header, then a fixed config.
    */
   public static final Object invoke$61(AwS216S0300000_25_I1 lambda, Object arg) {
      Assembler assembler = (Assembler) arg;
      assembler.bindData((PoiDetailContentHeaderBaseAssemV3) lambda.capture0,
            new AwS390S0200000_25_I1((PoiListApi.PoiDetailResponse) lambda.capture1, (DetailResponseCallback) lambda.capture2, 278));
      assembler.bindConfig((PoiDetailContentHeaderBaseAssemV3) lambda.capture0, AFwS194S0000000_25_I1.get$arr$(892));
      return Unit.INSTANCE;
   }

   /**
    * Binds the booking info and callback as data on the header, then a fixed config.
    */
   public static final Object invoke$62(AwS216S0300000_25_I1 lambda, Object arg) {
      Assembler assembler = (Assembler) arg;
      assembler.bindData((PoiDetailHeaderAssem) lambda.capture0,
            new AwS390S0200000_25_I1((PoiShopBookingInfo) lambda.capture1, (DetailResponseCallback) lambda.capture2, 279));
      assembler.bindConfig((PoiDetailHeaderAssem) lambda.capture0, AFwS194S0000000_25_I1.get$arr$(893));
      return Unit.INSTANCE;
   }

   /**
    * Adds two dialog options, at index 0 and 1, with labels from the captured context's string
    * resources. Each option runs its own Function0.
    */
   public static final Object invoke$63(AwS216S0300000_25_I1 lambda, Object arg) {
      DialogBuilder4 dialogBuilder = (DialogBuilder4) arg;
      dialogBuilder.addOption(0, ((Context) lambda.capture0).getResources().getString(2131837148),
            new AwS559S0100000_25_I1((Function0) lambda.capture1, 1041));
      dialogBuilder.addOption(1, ((Context) lambda.capture0).getResources().getString(2131837164),
            new AwS559S0100000_25_I1((Function0) lambda.capture2, 1042));
      return Unit.INSTANCE;
   }

   /**
    * Stores a BottomBarHierarchy of the three slots under its key string; invoke$66 is identical.
    */
   public static final Object invoke$64(AwS216S0300000_25_I1 lambda, Object arg) {
      ResultHolder holder = (ResultHolder) arg;
      holder.value = new BottomBarHierarchy((PoiRecommendFeatureBottomBarModule) lambda.capture0, (PoiRecommendState) lambda.capture1, (PoiButton) lambda.capture2);
      holder.tag = "PoiRecommendFeatureBottomBarHierarchyData";
      return Unit.INSTANCE;
   }

   /**
    * Builds a bottom-bar CollectHierarchy from the recommend state. collected is false unless the
    * response exists and reports true. Name, address and collect info come from the response, and
    * the initial enter fields from the detail params, each null when its source is null. The
    * collect source is fixed to bottom_operate_btn with two new empty extras maps.
    */
   public static final Object invoke$65(AwS216S0300000_25_I1 lambda, Object arg) {
      ResultHolder holder = (ResultHolder) arg;
      PoiRecommendState state = (PoiRecommendState) lambda.capture1;
      String poiId = ((PoiKeyParams) lambda.capture2).poiId;
      PoiListApi.PoiDetailResponse poiDetailResponse = state.poiDetailResponse;
      Boolean collected;
      boolean isCollected;
      if (poiDetailResponse != null && (collected = poiDetailResponse.isCollected()) != null) {
         isCollected = collected;
      } else {
         isCollected = false;
      }

      PoiListApi.PoiDetailResponse nameResponse = state.poiDetailResponse;
      String name = nameResponse != null ? nameResponse.getName() : null;
      PoiListApi.PoiDetailResponse addressResponse = state.poiDetailResponse;
      String address = addressResponse != null ? addressResponse.getAddress() : null;
      EnterParams4 enterFromParams = state.poiDetailParams;
      String initialEnterFrom = enterFromParams != null ? enterFromParams.getInitialEnterFrom() : null;
      EnterParams4 enterMethodParams = state.poiDetailParams;
      String initialEnterMethod = enterMethodParams != null ? enterMethodParams.getInitialEnterMethod() : null;
      EnterParams4 groupParams = state.poiDetailParams;
      String initialPoiFromGroupId = groupParams != null ? groupParams.getInitialPoiFromGroupId() : null;
      PoiListApi.PoiDetailResponse collectResponse = state.poiDetailResponse;
      String collectInfo = collectResponse != null ? collectResponse.getCollectInfo() : null;
      LinkedHashMap<String, String> firstExtras = new LinkedHashMap<>();
      LinkedHashMap<String, String> secondExtras = new LinkedHashMap<>();
      CollectSource collectSource = new CollectSource(null, "bottom_operate_btn", null, 0, null, null, null, null, initialEnterFrom, initialEnterMethod, initialPoiFromGroupId, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, collectInfo, firstExtras, null, null, null, null,
            secondExtras);
      holder.value = new CollectHierarchy(poiId, isCollected, 3, name, address, false, collectSource, null, null, false, 1952);
      holder.tag = "PoiCollectHierarchyData";
      return Unit.INSTANCE;
   }

   /**
    * Same as invoke$64.
    */
   public static final Object invoke$66(AwS216S0300000_25_I1 lambda, Object arg) {
      ResultHolder holder = (ResultHolder) arg;
      holder.value = new BottomBarHierarchy((PoiRecommendFeatureBottomBarModule) lambda.capture0, (PoiRecommendState) lambda.capture1, (PoiButton) lambda.capture2);
      holder.tag = "PoiRecommendFeatureBottomBarHierarchyData";
      return Unit.INSTANCE;
   }

   /**
    * Returns a copy of the filter data with the captured items and a new selection map. The
    * captured selections are copied and the item's key is mapped to the list, so the captured map
    * is left unchanged. With null selections the copy gets null.
    */
   public static final Object invoke$67(AwS216S0300000_25_I1 lambda, Object arg) {
      FilterListData data = (FilterListData) arg;
      List items = (List) lambda.capture0;
      Map selections = (Map) lambda.capture1;
      HashMap updated;
      if (selections != null) {
         updated = new LinkedHashMap<>(selections);
         FilterItemB item = (FilterItemB) lambda.capture2;
         List selectedItems = (List) lambda.capture0;
         // Example: selections {price: [a]} and an item keyed sort give {price: [a], sort: items};
         // an existing sort entry would be replaced.
         updated.put(item.key, selectedItems);
      } else {
         updated = null;
      }

      return FilterListData.copy$default(data, null, items, updated, 1);
   }

   /**
    * Builds new filter data flagged false from the items, a copy of the second list and the
    * selection map.
    */
   public static final Object invoke$68(AwS216S0300000_25_I1 lambda, Object arg) {
      List items = (List) lambda.capture0;
      List copy = ListUtils3.copyOf((List) lambda.capture1);
      Map selections = (Map) lambda.capture2;
      return new FilterListData(false, items, copy, selections);
   }

   /**
    * Same as invoke$68, except a null second list stays null instead of being copied.
    */
   public static final Object invoke$69(AwS216S0300000_25_I1 lambda, Object arg) {
      List items = (List) lambda.capture0;
      List source = (List) lambda.capture1;
      List copy = source != null ? ListUtils3.copyOf(source) : null;
      Map selections = (Map) lambda.capture2;
      return new FilterListData(false, items, copy, selections);
   }

   /**
    * Default-header chart click: sends the same two reports as invoke$11, with poi params, detail
    * state and session read from the PoiDetailHeaderAssem.
    */
   public static final Object invoke$7(AwS216S0300000_25_I1 lambda, Object arg) {
      View view = (View) arg;
      Context context = view.getContext();
      String poiId = ((PoiDetailHeaderAssem) lambda.capture0).getPoiParams().poiId;
      String regionPoiId = ((ChartInfo) lambda.capture1).regionPoiId;
      HeaderCallback2 headerCallback = ((PoiDetailHeaderAssem) lambda.capture0).getDetailState().headerCallback;
      String regionId = headerCallback != null ? headerCallback.regionId : null;
      String collectInfo = ((PoiListApi.PoiDetailResponse) lambda.capture2).getCollectInfo();
      Integer chartType = ((ChartInfo) lambda.capture1).chartType;
      int chartTypeValue = chartType != null ? chartType.intValue() : 0;
      String chartId = ((ChartInfo) lambda.capture1).chartId;
      PoiCurrentSessionInfo sessionInfo = ((PoiDetailHeaderAssem) lambda.capture0).getSessionInfo();
      String sessionId = sessionInfo != null ? sessionInfo.poiSessionId : null;
      PoiChartTracker.report(context, view, poiId, regionPoiId, regionId, collectInfo, chartTypeValue, chartId, sessionId, null);
      String reportPoiId = ((PoiDetailHeaderAssem) lambda.capture0).getPoiParams().poiId;
      String reportCollectInfo = ((PoiListApi.PoiDetailResponse) lambda.capture2).getCollectInfo();
      HeaderCallback2 reportCallback = ((PoiDetailHeaderAssem) lambda.capture0).getDetailState().headerCallback;
      String reportRegionId = reportCallback != null ? reportCallback.regionId : null;
      String chartTopicName = ((ChartInfo) lambda.capture1).chartTopicName;
      AbilityHost host = AbilityLocator.locate((PoiDetailHeaderAssem) lambda.capture0);
      ReportHelper.reportChart(reportPoiId, reportCollectInfo, reportRegionId, chartTopicName, host);
      return Unit.INSTANCE;
   }

   /**
    * Copies the current filter map, or starts an empty one, puts the list under the params key,
    * and sets that map as new view model state. Copying leaves the SortState it came from
    * unchanged, and an existing entry for the same key is replaced.
    */
   public static final Object invoke$70(AwS216S0300000_25_I1 lambda, Object arg) {
      Map filters = ((SortState) arg).filters;
      HashMap updated;
      if (filters != null) {
         updated = new LinkedHashMap<>(filters);
      } else {
         updated = new LinkedHashMap<>();
      }

      updated.put((FilterParams2) lambda.capture0, (List) lambda.capture1);
      ((PoiMapDetailFilterVM) lambda.capture2).setState(new AwS559S0100000_25_I1(updated, 1065));
      return Unit.INSTANCE;
   }

   /**
    * Adds a marker from the bitmap at the captured position, anchored at its centre and scaled 2x,
    * then binds the card's id, its location and true to it. Nothing happens without a controller,
    * and nothing is bound when addMarker returns null.
    */
   public static final Object invoke$71(AwS216S0300000_25_I1 lambda, Object arg) {
      Bitmap bitmap = (Bitmap) arg;
      MapController controller = ((PoiRevisitMapAssem) lambda.capture0).mapController;
      if (controller != null) {
         LatLng2 position = (LatLng2) lambda.capture1;
         PoiImageTarget markerOptions = new PoiImageTarget();
         markerOptions.bitmap = bitmap;
         markerOptions.anchorX = 0.5F;
         markerOptions.anchorY = 0.5F;
         markerOptions.scale = 2.0F;
         markerOptions.visible = true;
         MapMarker marker = controller.addMarker(position, markerOptions);
         if (marker != null) {
            PoiRevisitApi.PoiRevisitCardModel model = (PoiRevisitApi.PoiRevisitCardModel) lambda.capture2;
            String poiId = model.poiId;
            PoiLocation location = model.location;
            // A card model without a location binds a null position.
            LatLng2 latLng = location != null ? PoiLocationConverter.toLatLng(location) : null;
            PoiRevisitApi.PoiGeoInfo poiGeoInfo = model.poiGeoInfo;
            marker.bindMarker(new RevisitMarkerParams(poiId, latLng, true));
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * Same as invoke$71 with scale 1 and false bound to the marker.
    */
   public static final Object invoke$72(AwS216S0300000_25_I1 lambda, Object arg) {
      Bitmap bitmap = (Bitmap) arg;
      MapController controller = ((PoiRevisitMapAssem) lambda.capture0).mapController;
      if (controller != null) {
         LatLng2 position = (LatLng2) lambda.capture1;
         PoiImageTarget markerOptions = new PoiImageTarget();
         markerOptions.bitmap = bitmap;
         markerOptions.anchorX = 0.5F;
         markerOptions.anchorY = 0.5F;
         markerOptions.scale = 1.0F;
         markerOptions.visible = true;
         MapMarker marker = controller.addMarker(position, markerOptions);
         if (marker != null) {
            PoiRevisitApi.PoiRevisitCardModel model = (PoiRevisitApi.PoiRevisitCardModel) lambda.capture2;
            String poiId = model.poiId;
            PoiLocation location = model.location;
            LatLng2 latLng = location != null ? PoiLocationConverter.toLatLng(location) : null;
            PoiRevisitApi.PoiGeoInfo poiGeoInfo = model.poiGeoInfo;
            marker.bindMarker(new RevisitMarkerParams(poiId, latLng, false));
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * Food-header popup with a plain View factory.
    */
   public static final Object invoke$73(AwS216S0300000_25_I1 lambda, Object arg) {
      PopupBuilder builder = (PopupBuilder) arg;
      builder.factory = new AwS523S0100000_20_I1((View) lambda.capture0, 872);
      builder.mutate(new AwS451S0200000_25_I1((PoiDetailFoodHeaderAssem) lambda.capture1, (PoiListApi.PoiDetailResponse) lambda.capture2, 51));
      return Unit.INSTANCE;
   }

   /**
    * Tracks the tag as ordinary, with the tag type as text, the response's pic mode and the
    * assem's page finder. The host comes from AbilityLocator.
    */
   public static final Object invoke$74(AwS216S0300000_25_I1 lambda, Object arg) {
      DataSourceTracker tracker = (DataSourceTracker) arg;
      AbilityHost host = AbilityLocator.locate((PoiDetailFoodHeaderAssem) lambda.capture0);
      String tagType = String.valueOf(((PoiDetailTag) lambda.capture1).tagType);
      String picMode = ((PoiListApi.PoiDetailResponse) lambda.capture2).mobPicMode();
      PageFinder finder = ((PoiDetailFoodHeaderAssem) lambda.capture0).getPageFinder();
      PoiTracker.trackTag(host, false, null, tagType, picMode, "ordinary", finder, tracker);
      return Unit.INSTANCE;
   }

   /**
    * Tracks the list's second tag as business. The host is looked up through the assem's fragment
    * and is null when no fragment is found; a null response sends a null pic mode.
    */
   public static final Object invoke$75(AwS216S0300000_25_I1 lambda, Object arg) {
      DataSourceTracker tracker = (DataSourceTracker) arg;
      Fragment fragment = FragmentUtils4.findFragment((PoiDetailFoodHeaderAssem) lambda.capture0);
      AbilityHost host = fragment != null ? FragmentUtils2.hostOf(fragment, null) : null;
      String tagType = String.valueOf(((PoiDetailTag) ListProtector.get((List) lambda.capture1, 1)).tagType);
      PoiListApi.PoiDetailResponse response = (PoiListApi.PoiDetailResponse) lambda.capture2;
      String picMode = response != null ? response.mobPicMode() : null;
      PageFinder finder = ((PoiDetailFoodHeaderAssem) lambda.capture0).getPageFinder();
      PoiTracker.trackTag(host, false, null, tagType, picMode, "business", finder, tracker);
      return Unit.INSTANCE;
   }

   /**
    * Same as invoke$75 for the first tag in the list; invoke$77 is identical.
    */
   public static final Object invoke$76(AwS216S0300000_25_I1 lambda, Object arg) {
      DataSourceTracker tracker = (DataSourceTracker) arg;
      Fragment fragment = FragmentUtils4.findFragment((PoiDetailFoodHeaderAssem) lambda.capture0);
      AbilityHost host = fragment != null ? FragmentUtils2.hostOf(fragment, null) : null;
      String tagType = String.valueOf(((PoiDetailTag) ListProtector.get((List) lambda.capture1, 0)).tagType);
      PoiListApi.PoiDetailResponse response = (PoiListApi.PoiDetailResponse) lambda.capture2;
      String picMode = response != null ? response.mobPicMode() : null;
      PageFinder finder = ((PoiDetailFoodHeaderAssem) lambda.capture0).getPageFinder();
      PoiTracker.trackTag(host, false, null, tagType, picMode, "business", finder, tracker);
      return Unit.INSTANCE;
   }

   /**
    * Same as invoke$76.
    */
   public static final Object invoke$77(AwS216S0300000_25_I1 lambda, Object arg) {
      DataSourceTracker tracker = (DataSourceTracker) arg;
      Fragment fragment = FragmentUtils4.findFragment((PoiDetailFoodHeaderAssem) lambda.capture0);
      AbilityHost host = fragment != null ? FragmentUtils2.hostOf(fragment, null) : null;
      String tagType = String.valueOf(((PoiDetailTag) ListProtector.get((List) lambda.capture1, 0)).tagType);
      PoiListApi.PoiDetailResponse response = (PoiListApi.PoiDetailResponse) lambda.capture2;
      String picMode = response != null ? response.mobPicMode() : null;
      PageFinder finder = ((PoiDetailFoodHeaderAssem) lambda.capture0).getPageFinder();
      PoiTracker.trackTag(host, false, null, tagType, picMode, "business", finder, tracker);
      return Unit.INSTANCE;
   }

   /**
    * Returns a new NearbyTabState from the three slots.
    */
   public static final Object invoke$78(AwS216S0300000_25_I1 lambda, Object arg) {
      PoiNearbyV2Tab tab = (PoiNearbyV2Tab) lambda.capture0;
      Map map = (Map) lambda.capture1;
      NearbyFilterState filterState = (NearbyFilterState) lambda.capture2;
      return new NearbyTabState(tab, map, filterState);
   }

   /**
    * Handles a leaderboard tag click in three independent steps: log the click event when the card
    * has track data, notify the card's onTagClick listener, and open the schema route with the
    * captured parameters. A card with no track data or listener still opens the route.
    */
   public static final Object invoke$79(AwS216S0300000_25_I1 lambda, Object arg) {
      View view = (View) arg;
      PoiCardView cardView = (PoiCardView) lambda.capture0;
      PoiTagTrackData trackData = cardView.tagTrackData;
      if (trackData != null) {
         Map params = PoiTagTrackHelper.buildParams(trackData, false);
         PageTrackSource trackSource = new PageTrackSource(PageFinder.via(cardView));
         EventReporter.onEvent("ttls_poi_tag_click", params, trackSource);
      }

      Function1 onTagClick = ((PoiCardView) lambda.capture0).onTagClick;
      if (onTagClick != null) {
         onTagClick.invoke((PoiLeaderboardInfo) lambda.capture1);
      }

      String schema = ((PoiLeaderboardInfo) lambda.capture1).schema;
      // The route opens only for a non-null schema for which b0.LJJJJIZL returns false. Entries
      // with null values are left out of the route.
      if (schema != null && !b0.LJJJJIZL(schema)) {
         SmartRoute route = SmartRouter.buildRoute(view.getContext(), schema);
         for (Map.Entry entry : (Set<Map.Entry>) ((Map) lambda.capture2).entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            if (value != null) {
               route.withParam(key, value);
            }
         }

         route.open();
      }

      return Unit.INSTANCE;
   }

   /**
    * Default-header popup with a SmartImageView factory.
    */
   public static final Object invoke$8(AwS216S0300000_25_I1 lambda, Object arg) {
      PopupBuilder builder = (PopupBuilder) arg;
      builder.factory = new AwS523S0100000_20_I1((SmartImageView) lambda.capture0, 112);
      builder.mutate(new AwS451S0200000_25_I1((PoiDetailHeaderAssem) lambda.capture1, (PoiListApi.PoiDetailResponse) lambda.capture2, 7));
      return Unit.INSTANCE;
   }

   /**
    * Food-header chart click, sending the same two reports as invoke$7.
    */
   public static final Object invoke$9(AwS216S0300000_25_I1 lambda, Object arg) {
      View view = (View) arg;
      Context context = view.getContext();
      String poiId = ((PoiDetailFoodHeaderAssem) lambda.capture0).getPoiParams().poiId;
      String regionPoiId = ((ChartInfo) lambda.capture1).regionPoiId;
      HeaderCallback2 headerCallback = ((PoiDetailFoodHeaderAssem) lambda.capture0).getDetailState().headerCallback;
      String regionId = headerCallback != null ? headerCallback.regionId : null;
      String collectInfo = ((PoiListApi.PoiDetailResponse) lambda.capture2).getCollectInfo();
      Integer chartType = ((ChartInfo) lambda.capture1).chartType;
      int chartTypeValue = chartType != null ? chartType.intValue() : 0;
      String chartId = ((ChartInfo) lambda.capture1).chartId;
      PoiCurrentSessionInfo sessionInfo = ((PoiDetailFoodHeaderAssem) lambda.capture0).getSessionInfo();
      String sessionId = sessionInfo != null ? sessionInfo.poiSessionId : null;
      PoiChartTracker.report(context, view, poiId, regionPoiId, regionId, collectInfo, chartTypeValue, chartId, sessionId, null);
      String reportPoiId = ((PoiDetailFoodHeaderAssem) lambda.capture0).getPoiParams().poiId;
      String reportCollectInfo = ((PoiListApi.PoiDetailResponse) lambda.capture2).getCollectInfo();
      HeaderCallback2 reportCallback = ((PoiDetailFoodHeaderAssem) lambda.capture0).getDetailState().headerCallback;
      String reportRegionId = reportCallback != null ? reportCallback.regionId : null;
      String chartTopicName = ((ChartInfo) lambda.capture1).chartTopicName;
      AbilityHost host = AbilityLocator.locate((PoiDetailFoodHeaderAssem) lambda.capture0);
      ReportHelper.reportChart(reportPoiId, reportCollectInfo, reportRegionId, chartTopicName, host);
      return Unit.INSTANCE;
   }

   /**
    * Dispatches on tag to the matching static body, passing this instance and the argument. Tags
    * outside 0 to 79 return null without touching the slots.
    */
   @Override
   public final Object invoke(Object arg) {
      switch (this.tag) {
         case 0:
            return invoke$0(this, arg);
         case 1:
            return invoke$1(this, arg);
         case 2:
            return invoke$2(this, arg);
         case 3:
            return invoke$3(this, arg);
         case 4:
            return invoke$4(this, arg);
         case 5:
            return invoke$5(this, arg);
         case 6:
            return invoke$6(this, arg);
         case 7:
            return invoke$7(this, arg);
         case 8:
            return invoke$8(this, arg);
         case 9:
            return invoke$9(this, arg);
         case 10:
            return invoke$10(this, arg);
         case 11:
            return invoke$11(this, arg);
         case 12:
            return invoke$12(this, arg);
         case 13:
            return invoke$13(this, arg);
         case 14:
            return invoke$14(this, arg);
         case 15:
            return invoke$15(this, arg);
         case 16:
            return invoke$16(this, arg);
         case 17:
            return invoke$17(this, arg);
         case 18:
            return invoke$18(this, arg);
         case 19:
            return invoke$19(this, arg);
         case 20:
            return invoke$20(this, arg);
         case 21:
            return invoke$21(this, arg);
         case 22:
            return invoke$22(this, arg);
         case 23:
            return invoke$23(this, arg);
         case 24:
            return invoke$24(this, arg);
         case 25:
            return invoke$25(this, arg);
         case 26:
            return invoke$26(this, arg);
         case 27:
            return invoke$27(this, arg);
         case 28:
            return invoke$28(this, arg);
         case 29:
            return invoke$29(this, arg);
         case 30:
            return invoke$30(this, arg);
         case 31:
            return invoke$31(this, arg);
         case 32:
            return invoke$32(this, arg);
         case 33:
            return invoke$33(this, arg);
         case 34:
            return invoke$34(this, arg);
         case 35:
            return invoke$35(this, arg);
         case 36:
            return invoke$36(this, arg);
         case 37:
            return invoke$37(this, arg);
         case 38:
            return invoke$38(this, arg);
         case 39:
            return invoke$39(this, arg);
         case 40:
            return invoke$40(this, arg);
         case 41:
            return invoke$41(this, arg);
         case 42:
            return invoke$42(this, arg);
         case 43:
            return invoke$43(this, arg);
         case 44:
            return invoke$44(this, arg);
         case 45:
            return invoke$45(this, arg);
         case 46:
            return invoke$46(this, arg);
         case 47:
            return invoke$47(this, arg);
         case 48:
            return invoke$48(this, arg);
         case 49:
            return invoke$49(this, arg);
         case 50:
            return invoke$50(this, arg);
         case 51:
            return invoke$51(this, arg);
         case 52:
            return invoke$52(this, arg);
         case 53:
            return invoke$53(this, arg);
         case 54:
            return invoke$54(this, arg);
         case 55:
            return invoke$55(this, arg);
         case 56:
            return invoke$56(this, arg);
         case 57:
            return invoke$57(this, arg);
         case 58:
            return invoke$58(this, arg);
         case 59:
            return invoke$59(this, arg);
         case 60:
            return invoke$60(this, arg);
         case 61:
            return invoke$61(this, arg);
         case 62:
            return invoke$62(this, arg);
         case 63:
            return invoke$63(this, arg);
         case 64:
            return invoke$64(this, arg);
         case 65:
            return invoke$65(this, arg);
         case 66:
            return invoke$66(this, arg);
         case 67:
            return invoke$67(this, arg);
         case 68:
            return invoke$68(this, arg);
         case 69:
            return invoke$69(this, arg);
         case 70:
            return invoke$70(this, arg);
         case 71:
            return invoke$71(this, arg);
         case 72:
            return invoke$72(this, arg);
         case 73:
            return invoke$73(this, arg);
         case 74:
            return invoke$74(this, arg);
         case 75:
            return invoke$75(this, arg);
         case 76:
            return invoke$76(this, arg);
         case 77:
            return invoke$77(this, arg);
         case 78:
            return invoke$78(this, arg);
         case 79:
            return invoke$79(this, arg);
         default:
            return null;
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The unchecked cast lets the original Throwable propagate as it is.
      throw (T) thrown;
   }
}
