/*
 * Packs many unrelated one-argument callbacks into a single Function1 class: each instance stores
 * a kind code plus up to three captured objects and one string, and invoke branches on kind to
 * code that casts those slots and its argument to the types that branch expects. The branches
 * either add tracking parameters to lane or event builders, return a new immutable UI state built
 * with a copy method (order submit, SKU panel, bottom bar, installment panel), open panels or
 * routes, or assemble and send the order-submit pay request. The constructors differ only in
 * parameter types and in which slot each value lands in, so the kind passed must fit the
 * constructor used, or the casts in invoke throw ClassCastException. Kinds 1 and 2, 6 and 7, and
 * 14 and 15 share one handler each, and any kind other than 0 to 27 makes invoke return null.
 */
package kotlin.jvm.internal;

import support.AddonPanelController;
import support.AddonPanelMonitor;
import support.AppealData;
import support.ApplicationHolder;
import app.ui.ArrayUtils;
import support.BillSummaryBuilder;
import support.BnplInstallmentPanel;
import support.BooleanRef;
import support.BottomBarData;
import support.BottomBarState;
import support.BottomButtonState;
import support.BtmClickReporter;
import support.BtmTokenProvider;
import support.BundlePanelController;
import support.ButtonEnabledState;
import support.ButtonStyle;
import support.CampaignCodHelper;
import support.CollectionUtils;
import app.ui.ContextUtils;
import support.CustomRedirectHelper;
import support.DividerConfigParser;
import support.EcServiceLocator;
import support.EventParamsBuilder;
import support.FloatParser;
import support.GalleryImageView;
import support.GalleryMedia;
import support.GalleryViewerHost;
import support.GodaModuleNode;
import support.GodaNodeAware;
import support.GodaNodeBindable;
import support.HostActivity;
import support.IdentityEditParams;
import support.InstallmentBankCell;
import support.InstallmentBankItem;
import support.InstallmentHeaderCell;
import support.InstallmentPanelState;
import support.JsonUtils;
import support.KeyValueStore;
import support.KvStorage;
import support.LambdaBase;
import support.LaneParamsUtils;
import support.ListItem;
import support.ListUtils;
import app.ui.ListUtils3;
import app.ui.Logger5;
import support.LogisticsTrackInfo;
import support.LynxPanelConfig;
import support.LynxPanelLauncher;
import support.MainScheduler;
import support.MapUtils2;
import support.MethodPriceInfo;
import support.ObjectRef;
import support.OneClickPayState;
import support.OptionSheetBuilder;
import support.OrderBizInfo;
import support.OrderSubmitUiState;
import support.OspBottomHost;
import support.PageSourceHelper;
import support.PayBeforeOrderSettings;
import support.PayCodeSettings;
import support.PayLatencyTracker;
import support.PayLoadingSettings;
import support.PayPollingInfo;
import support.PayResultObserver;
import support.PayResultSchemaBuilder;
import support.PaySuccessPageConfig;
import support.PaySuccessSchemaBuilder;
import support.PaySuccessSchemaSettings;
import support.PayTrackSettings;
import support.PaymentEventTracker;
import app.ui.PaymentGuideContext;
import support.PaymentMethodInfoFiller;
import support.PaymentModule;
import support.PaymentPageScene;
import support.PaymentPageTracker;
import support.PaymentParamsBuilder;
import support.PaymentParamsHelper;
import support.PaymentRetrofit;
import support.PaymentSceneHelper;
import support.PaymentSelector;
import support.PaymentClickEvent;
import support.PdpEventContext;
import support.PdpInfoListener;
import support.PdpModuleVO;
import support.PipoPollSettings;
import support.PowerListState;
import app.ui.PowerListView;
import support.PriceInfoTracker;
import support.PriceRecalcHelper;
import support.PudoEventLogger;
import support.ResultHolder;
import support.ResultTriple;
import support.RxTransformers;
import support.SalePropType;
import support.SchedulerProvider;
import support.SchemaUtils;
import support.SeaPdpEventContext;
import support.ServiceLoadMonitor;
import app.ui.ServiceLoadReporter;
import support.SkuCounterHost;
import support.SkuListItem;
import support.SkuSpecHeader;
import support.SkuSpecSection;
import support.SkuSpecState;
import support.SkuTextSpecItem;
import support.StringBuilderUtils;
import support.StringChecks;
import support.TrackParamFlattener;
import support.TrackParamsFilter;
import support.TrackParamsUtils;
import support.TryOnEntranceContext;
import support.UserRightClickEvent;
import support.UserRightClickInfo;

import lambdas.ViewModelConsumer;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.goda.v2.model.dto.GodaV2Feature;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.jedi.arch.JediViewModel;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.router.SmartRouter;
import com.lynx.tasm.TemplateData;
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX;
import com.ss.android.ugc.aweme.ecommerce.api.model.ToastContent;
import com.ss.android.ugc.aweme.ecommerce.base.addon.dto.GetAddonPanelLayoutResponseData;
import com.ss.android.ugc.aweme.ecommerce.base.addon.dto.ProductInfoMeta;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Price;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LeadMessage;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticItem;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticTextDTO;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.WarehouseTag;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelState;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.address.identity.AddressIdentityEditFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentState;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentIndependentPriceConfigSettings;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoTtsPaymentResultNativeQuerySettings;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.api.PaymentApi;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.Amount;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.Availability;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BindInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CommuteInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CommuteType;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.EntranceScene;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.OrderInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayRequest;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaySuccessSchemaParams;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.util.PaymentAppealHelper;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddonPanelInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillItem;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusInfoForBillSummary;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfoPanel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.InteractionConfiguration;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MainOrderInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PackedSku;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PayRiskControlParam;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PaymentExtra;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PriceSubText;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderNew;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SnsPeriodInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Summary;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BNPLTopWidget;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPaymentModule;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductBase;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SeaPaymentPanelInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.lockup.SeaPdpInfoViewHolder;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.userright.v3.SeaProductSelectUserRightVOV3;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.userright.v3.SeaUserRightViewHolderV3;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.divider.UsPdpDividerModuleVO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.PdpBodyVM;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.review.gallery.GalleryViewerViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuPurchaseMethodReusedAssem;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.CounterDescription;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropValue;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.SeaSkuSpecViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.spec.text.SeaSkuTextSpecCell;
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.spec.text.SeaSkuThreeRowExpandableFlowLayoutManager;
import com.ss.android.ugc.aweme.ecommerce.core.view.CommerceProductInfoView;
import com.ss.android.ugc.aweme.ecommerce.dependency.network.NetworkUtilDependencyService;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.network.INetworkUtilDependencyService;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

public class SwitchLambda10 extends LambdaBase implements Function1 {
    /**
     * Branch selector read once per invoke call; it is final and set only by a constructor, so one
     * instance always runs the same handler.
     */
    public final int kind;
    /**
     * First captured object; its real type depends on kind (for example SeaPdpInfoViewHolder for
     * kind 0, PdpEventContext for kinds 1 to 3, OrderSubmitAssemViewModel for kinds 8 and 9), and
     * each handler casts it without checking.
     */
    public Object arg1;
    /**
     * Second captured object, cast per kind like arg1; for kind 22 it is the order-submit view
     * model and for kind 21 the bottom-bar host.
     */
    public Object arg2;
    /**
     * Third captured object, cast per kind; several kinds let it be null and test for that (kind
     * 0's view, kind 1's extra map, kind 3's logistics info), while others such as kind 11's
     * period list are iterated without a null check.
     */
    public Object arg3;
    /**
     * Per-kind string argument: a route schema for kind 0, a module name for kind 3, a button name
     * for kind 5, an error code for kind 25, a BTM token or source for kinds 19, 22 and 26, and so
     * on; handlers read it as-is.
     */
    public String key;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 is handled inline here; every other kind goes through the switch below to a
        // private helper.
        int i = this.kind;
        if (i == 0) {
            // Interception is offered only when the page is not full screen; if the view holder
            // intercepts the payment click, the handler returns at once, so no click report,
            // routing or BNPL panel follows.
            if (!((SeaPdpMainState) obj).isFullScreen()) {
                SeaPdpInfoViewHolder seaPdpInfoViewHolder = (SeaPdpInfoViewHolder) this.arg1;
                PdpPaymentModule pdpPaymentModule = (PdpPaymentModule) this.arg2;
                // The getClass() call does nothing but throw NullPointerException when arg1 is
                // null, before the static intercept check runs.
                seaPdpInfoViewHolder.getClass();
                if (SeaPdpInfoViewHolder.interceptPaymentClick(pdpPaymentModule)) {
                    return Unit.INSTANCE;
                }
            }
            // arg3 holds the CommerceProductInfoView given to the constructor; the BTM click
            // report is sent only when that view exists, and the flow continues either way.
            View view = (View) this.arg3;
            if (view != null) {
                BtmClickReporter.reportClick(view, new PaymentClickEvent(), new ActionLambda8((SeaPdpInfoViewHolder) this.arg1, 24));
            }
            BNPLTopWidget bNPLTopWidget = ((PdpPaymentModule) this.arg2).bnplTopWidget;
            Integer actionType;
            // The BNPL panel path is taken only when bnplTopWidget is present and its actionType
            // is exactly 1; a missing widget, a null actionType or any other value such as 0 or 2
            // falls into the routing block.
            if (bNPLTopWidget == null || (actionType = bNPLTopWidget.actionType) == null || actionType.intValue() != 1) {
                String schema = this.key;
                Object holder = this.arg1;
                // A non-null schema in key has priority: the uri is parsed, rebuilt through
                // buildUpon() and opened with SmartRouter from the holder's context, skipping the
                // SKU panel entirely.
                if (schema != null) {
                    SmartRouter.buildRoute(((SeaPdpInfoViewHolder) holder).itemView.getContext(), UriProtector.parse(this.key).buildUpon().toString()).open();
                    return Unit.INSTANCE;
                }
                SeaPdpInfoViewHolder infoViewHolder = (SeaPdpInfoViewHolder) holder;
                ProductPackStruct productPackStruct = infoViewHolder.getPdpViewModel().productPackStruct;
                // With no schema, the SKU panel opens unless the product pack is in preview mode;
                // a missing productPackStruct counts as not preview, so the panel still opens.
                if (productPackStruct == null || !productPackStruct.isPreviewMode()) {
                    SeaPdpViewModel.openSkuPanel(infoViewHolder.getPdpViewModel(), infoViewHolder.itemView, 0, null, false, null, null, false, true, null, null, null, null, null, null, null, null, 65404);
                    return Unit.INSTANCE;
                }
                // Preview mode does not open the panel and instead pushes a cached state reducer
                // into the PDP view model.
                JediViewModel viewModel = infoViewHolder.getPdpViewModel();
                viewModel.getClass();
                viewModel.setState(CachedLambdas.get(570));
                return Unit.INSTANCE;
            }
            // In the BNPL branch, missing panel info means nothing is shown and the click is only
            // reported.
            SeaPaymentPanelInfo seaPaymentPanelInfo = ((PdpPaymentModule) this.arg2).bnplPanelInfo;
            if (seaPaymentPanelInfo == null) {
                return Unit.INSTANCE;
            }
            // The panel needs a view, its context, a host activity found from that context and its
            // support FragmentManager; if any link in that chain is null the handler returns Unit
            // without showing anything.
            View view2 = (View) this.arg3;
            if (view2 != null) {
                Context context = view2.getContext();
                if (context != null) {
                    HostActivity activity = ContextUtils.findActivity(context);
                    if (activity != null) {
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            // Shows the installment panel under the fragment tag
                            // "bnpl_installment_info".
                            BnplInstallmentPanel.show(supportFragmentManager, seaPaymentPanelInfo, "bnpl_installment_info", null, 20);
                            return Unit.INSTANCE;
                        }
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        switch (i) {
            case 1:
            case 2:
                // Kinds 1 and 2 come from the same constructor shape and build identical lane
                // parameters.
                return appendPdpLaneParams(obj);
            case 3:
                // Kind 3 reads a PdpEventContext, an extra map and optional LogisticsTrackInfo, as
                // set by the matching constructor.
                return trackPdpModule(obj);
            case 4:
                return fillIdentityParams(obj);
            case 5:
                return trackPayButtonClick(obj);
            case 6:
            case 7:
                // Kinds 6 and 7 share one handler, so the kind value makes no difference between
                // them.
                return onAppealShown(obj);
            case 8:
                return updateBillWithPaymentInfo(obj);
            case 9:
                return updateBillWithoutPaymentMethod(obj);
            case 10:
                return trackTryOnEntrance(obj);
            case 11:
                return appendPurchaseMethodParams(obj);
            case 12:
                return updateCounterDescription(obj);
            case 13:
                return submitSpecValues(obj);
            case 14:
            case 15:
                // Kinds 14 and 15 mirror kinds 1 and 2 but read the SEA PDP event context and view
                // model.
                return appendSeaPdpLaneParams(obj);
            case 16:
                return reportUserRightClick(obj);
            case 17:
                return openPudoAddress(obj);
            case 18:
                return buildLeaveOptions(obj);
            case 19:
                return onAddonPanelResult(obj);
            case 20:
                return loadGalleryImage(obj);
            case 21:
                return updateBottomButton(obj);
            case 22:
                return submitPayRequest(obj);
            case 23:
                return selectSkuImages(obj);
            case 24:
                return bindGodaModules(obj);
            case 25:
                return appendOneClickPayParams(obj);
            case 26:
                return onBundlePanelResult(obj);
            case 27:
                return buildInstallmentBanks(obj);
            default:
                // An unknown kind yields null instead of Unit.INSTANCE, with no exception.
                return null;
        }
    }

    /**
     * Fills LaneParams for a PDP event: the common parameter group from the PdpEventContext first,
     * then enter_from and enter_from_merge both set to the view model's enter-from value, then the
     * track source taken from key, and last every entry of the optional extra map in that map's
     * iteration order.
     */
    private Object appendPdpLaneParams(Object obj) {
        LaneParams params = (LaneParams) obj;
        params.withParamsGroup(((PdpEventContext) this.arg1).commonParams);
        params.plusAssign("enter_from_merge", ((PdpViewModel) this.arg2).getEnterFrom());
        params.plusAssign("enter_from", ((PdpViewModel) this.arg2).getEnterFrom());
        // key is passed through unchanged as the track source; whatever appendTrackSource does
        // with null applies here.
        LaneParamsUtils.appendTrackSource(params, this.key);
        Map extraParams = (Map) this.arg3;
        // A null extra map adds nothing; an empty one is iterated with no effect.
        if (extraParams != null) {
            for (Map.Entry entry : (Set<Map.Entry>) extraParams.entrySet()) {
                params.plusAssign((String) entry.getKey(), entry.getValue());
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the parameters of a PDP module event on the given builder: it merges common and extra
     * maps into builder.params (which must really be a HashMap for the casts), sets module_name
     * from key, then adds extra fields only for the "head_pic" and "logistics" modules; any other
     * module name gets just the merged maps and module_name.
     */
    private Object trackPdpModule(Object obj) {
        EventParamsBuilder builder = (EventParamsBuilder) obj;
        ConcurrentHashMap<String, Object> commonParams = ((PdpEventContext) this.arg1).commonParams;
        ((HashMap) builder.params).putAll(commonParams);
        Map extraParams = (Map) this.arg2;
        ((HashMap) builder.params).putAll(extraParams);
        builder.put("module_name", this.key);
        boolean isHeadPic = Intrinsics.areEqual(this.key, "head_pic");
        WarehouseTag noTag = null;
        // For the head picture module, sub_module_name is "skc" only when the product pack exists
        // and reports isSkc(); a missing pack gives "sku".
        if (isHeadPic) {
            ProductPackStruct struct = ((PdpEventContext) this.arg1).productPackStruct;
            builder.put("sub_module_name", struct != null && struct.isSkc() ? "skc" : "sku");
            IECommerceHostService networkService;
            // Both service lookups run init() on the locator first; when ServiceLoadMonitor is
            // enabled the lookup is timed from elapsedRealtime and reported with the interface
            // name, the implementation class name (or null) and whether a service was found,
            // otherwise the registry is queried directly.
            if (ServiceLoadMonitor.isEnabled()) {
                EcServiceLocator.INSTANCE.init();
                long startTime = SystemClock.elapsedRealtime();
                networkService = NetworkUtilDependencyService.createINetworkUtilDependencyServicebyMonsterPlugin(false);
                boolean found = networkService != null;
                ServiceLoadReporter.report(startTime, 1, INetworkUtilDependencyService.class.getName(),
                        networkService != null ? networkService.getClass().getName() : null, found);
            } else {
                EcServiceLocator.INSTANCE.init();
                networkService = EcServiceLocator.registry.getService(INetworkUtilDependencyService.class);
            }
            INetworkUtilDependencyService networkUtil = (INetworkUtilDependencyService) networkService;
            IECommerceHostService applicationService;
            if (ServiceLoadMonitor.isEnabled()) {
                EcServiceLocator.INSTANCE.init();
                long startTime = SystemClock.elapsedRealtime();
                applicationService = ServiceManager.get().getService(IApplicationDependencyService.class);
                boolean found = applicationService != null;
                ServiceLoadReporter.report(startTime, 1, IApplicationDependencyService.class.getName(),
                        applicationService != null ? applicationService.getClass().getName() : null, found);
            } else {
                EcServiceLocator.INSTANCE.init();
                applicationService = EcServiceLocator.registry.getService(IApplicationDependencyService.class);
            }
            // network_type is 1 on Wi-Fi and 0 otherwise; both services must have resolved, since
            // calling isWifi or getApplicationContext on a null service throws
            // NullPointerException.
            builder.put("network_type",
                    networkUtil.isWifi(((IApplicationDependencyService) applicationService).getApplicationContext()) ? 1 : 0);
        }
        // The logistics module adds shipping, delivery-day and fulfilment fields, each read from
        // the optional LogisticsTrackInfo in arg3 and skipped when its source is missing.
        if (Intrinsics.areEqual(this.key, "logistics")) {
            LogisticsTrackInfo info = (LogisticsTrackInfo) this.arg3;
            Price price;
            String priceVal;
            Float shippingPrice;
            // The shipping price text becomes a Float, so "3.99" gives 3.99f; text FloatParser
            // cannot convert yields null and shipping_price is left out.
            if (info != null && (price = info.shippingPrice) != null && (priceVal = price.getPriceVal()) != null) {
                shippingPrice = FloatParser.toFloatOrNull(priceVal);
            } else {
                shippingPrice = null;
            }
            LogisticsTrackInfo info1 = (LogisticsTrackInfo) this.arg3;
            Price price1;
            String currency;
            if (info1 != null && (price1 = info1.shippingPrice) != null) {
                currency = price1.getCurrency();
            } else {
                currency = null;
            }
            LogisticsTrackInfo info2 = (LogisticsTrackInfo) this.arg3;
            String freeShippingCondition;
            List<String> tagList;
            Map<String, String> extraTrackParams;
            if (info2 != null) {
                freeShippingCondition = info2.freeShippingCondition;
                tagList = info2.tagList;
                extraTrackParams = info2.extraTrackParams;
            } else {
                freeShippingCondition = null;
                tagList = null;
                extraTrackParams = null;
            }
            if (shippingPrice != null) {
                builder.put("shipping_price", shippingPrice);
            }
            if (currency != null) {
                builder.put("shipping_currency", currency);
            }
            if (freeShippingCondition != null) {
                builder.put("free_shipping_condition", freeShippingCondition);
            }
            // The presence of tagList gates the merge, but what is merged is trackJson parsed as a
            // map and flattened into a new map before being added to builder.params.
            if (tagList != null) {
                HashMap<String, Object> trackMap = JsonUtils.parseMap(((LogisticsTrackInfo) this.arg3).trackJson);
                if (trackMap != null) {
                    LinkedHashMap flatMap = new LinkedHashMap<>();
                    TrackParamFlattener.flatten(trackMap, flatMap);
                    ((HashMap) builder.params).putAll(flatMap);
                }
            }
            // This labelled block picks shipping_type: a non-blank value from extraTrackParams
            // wins, otherwise info.shippingType is used as a fallback.
            shippingType: {
                // The expression gives 0 only when extraTrackParams is non-null and non-empty, so
                // a null or empty map goes straight to the fallback.
                if ((extraTrackParams != null && !extraTrackParams.isEmpty() ? 0 : 1) == 0) {
                    String spendMoreAmount = extraTrackParams.get("spend_more_amount");
                    // Each extra value is written only when it is non-null and b0.LJJJJIZL returns
                    // false for it.
                    if (spendMoreAmount != null && !b0.LJJJJIZL(spendMoreAmount)) {
                        builder.putString("spend_more_amount", spendMoreAmount);
                    }
                    String spendMoreCurrency = extraTrackParams.get("spend_more_currency");
                    if (spendMoreCurrency != null && !b0.LJJJJIZL(spendMoreCurrency)) {
                        builder.putString("spend_more_currency", spendMoreCurrency);
                    }
                    String shippingTypeValue = extraTrackParams.get("shipping_type");
                    if (shippingTypeValue != null && !b0.LJJJJIZL(shippingTypeValue)) {
                        builder.putString("shipping_type", shippingTypeValue);
                        // Unit.INSTANCE is a non-null singleton, so this break always runs once
                        // shipping_type was written from extraTrackParams, and the fallback below
                        // is skipped.
                        if (Unit.INSTANCE != null) {
                            break shippingType;
                        }
                    }
                }
                LogisticsTrackInfo info3 = (LogisticsTrackInfo) this.arg3;
                if (info3 != null) {
                    String fallbackShippingType = info3.shippingType;
                    if (fallbackShippingType != null && !b0.LJJJJIZL(fallbackShippingType)) {
                        builder.putString("shipping_type", fallbackShippingType);
                    }
                }
            }
            LogisticsTrackInfo info3 = (LogisticsTrackInfo) this.arg3;
            LogisticItem item;
            String daInfo;
            if (info3 != null && (item = info3.logisticItem) != null) {
                daInfo = item.daInfo;
            } else {
                daInfo = null;
            }
            // The logistic item's daInfo string is parsed as a JSON map and all its entries are
            // added; missing or unparseable text adds nothing.
            HashMap<String, Object> daInfoMap = JsonUtils.parseMap(daInfo);
            if (daInfoMap != null) {
                builder.putAll(daInfoMap);
            }
            LogisticsTrackInfo info4 = (LogisticsTrackInfo) this.arg3;
            Integer maxDays;
            String maxDaysText;
            if (info4 != null && (maxDays = info4.maxDeliveryDays) != null) {
                maxDaysText = maxDays.toString();
            } else {
                maxDaysText = null;
            }
            // Delivery days are sent as strings, so maxDeliveryDays 5 becomes "5"; a null count
            // omits the key.
            if (maxDaysText != null) {
                builder.put("est_delivery_day_max", maxDaysText);
            }
            new ObjectRef<>();
            LogisticsTrackInfo info5 = (LogisticsTrackInfo) this.arg3;
            Integer minDays;
            String minDaysText;
            if (info5 != null && (minDays = info5.minDeliveryDays) != null) {
                minDaysText = minDays.toString();
            } else {
                minDaysText = null;
            }
            if (minDaysText != null) {
                builder.put("est_delivery_day_min", minDaysText);
            }
            new ObjectRef<>();
            LogisticsTrackInfo info6 = (LogisticsTrackInfo) this.arg3;
            LogisticTextDTO dto;
            LeadMessage leadMessage;
            String fromOverseas;
            if (info6 != null && (dto = info6.logisticText) != null && (leadMessage = dto.leadMessage) != null) {
                fromOverseas = leadMessage.fromOverseas;
            } else {
                fromOverseas = null;
            }
            // ship_from is "overseas" when the lead message's fromOverseas text is non-empty, and
            // "local" for null or "" and when any part of the chain is missing.
            builder.put("ship_from", fromOverseas != null && fromOverseas.length() > 0 ? "overseas" : "local");
            LogisticsTrackInfo info7 = (LogisticsTrackInfo) this.arg3;
            if (info7 != null) {
                // Entries in extraTrackParams are applied after the computed values, so they
                // replace them: computed est_delivery_day_max "5" with an override of "7" ends as
                // "7", while a key that is present but mapped to null leaves the computed value.
                Map<String, String> overrides = info7.extraTrackParams;
                if (overrides != null) {
                    if (overrides.containsKey("est_delivery_day_max")) {
                        Object value = overrides.get("est_delivery_day_max");
                        if (value != null) {
                            builder.put("est_delivery_day_max", value);
                        }
                    }
                    if (overrides.containsKey("est_delivery_day_min")) {
                        Object value = overrides.get("est_delivery_day_min");
                        if (value != null) {
                            builder.put("est_delivery_day_min", value);
                        }
                    }
                    if (overrides.containsKey("ship_from")) {
                        Object value = overrides.get("ship_from");
                        if (value != null) {
                            builder.put("ship_from", value);
                        }
                    }
                }
            }
            LogisticsTrackInfo info8 = (LogisticsTrackInfo) this.arg3;
            // When a warehouse tag exists, fulfilled_by is its fulfilledBy text or "" if that is
            // null; with no tag or no info it is "no_label".
            if ((info8 != null ? info8.warehouseTag : noTag) != null) {
                String fulfilledBy = info8.warehouseTag.fulfilledBy;
                builder.put("fulfilled_by", fulfilledBy == null ? "" : fulfilledBy);
            } else {
                builder.put("fulfilled_by", "no_label");
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Writes a new IdentityEditParams into the ResultHolder passed in, built from the identity
     * panel, the fixed identity scene, the fragment's address id, country code and track params,
     * key, and the captured Boolean; the return value is only Unit.
     */
    private Object fillIdentityParams(Object obj) {
        AddressIdentityEditFragment addressIdentityEditFragment;
        ((ResultHolder) obj).value = new IdentityEditParams((IdentityInfoPanel) this.arg1, AddressIdentityEditFragment.IDENTITY_SCENE, (addressIdentityEditFragment = (AddressIdentityEditFragment) this.arg2).addressId, this.key, addressIdentityEditFragment.countryCode, (Boolean) this.arg3, addressIdentityEditFragment.trackParams);
        return Unit.INSTANCE;
    }

    /**
     * Gathers everything the payment page's bottom pay button click event needs from the current
     * PaymentState and the PaymentFragment, and sends one trackPayButtonClick call with key as the
     * button name.
     */
    private Object trackPayButtonClick(Object obj) {
        PaymentState state = (PaymentState) obj;
        PaymentMethod checkedPaymentMethod = state.getCheckedPaymentMethod();
        PaymentFragment fragment = (PaymentFragment) this.arg1;
        String buttonName = this.key;
        ObjectRef firstRef = (ObjectRef) this.arg2;
        ObjectRef secondRef = (ObjectRef) this.arg3;
        PaymentMethod selectedMethod;
        InstallmentPlan plan;
        if (checkedPaymentMethod != null) {
            Map<String, Map<String, List<PaymentElement>>> elementsByMethod = fragment.getPaymentViewModel().paymentElements;
            String methodKey = checkedPaymentMethod.getMethodKey();
            // The paymentElements map is cast to LinkedHashMap before lookup, so that is the
            // concrete type it must have; a method with no entry is treated as an empty map.
            Map methodElements = (Map) ((LinkedHashMap) elementsByMethod).get(methodKey);
            List subTypeElements = (List) (methodElements == null ? new LinkedHashMap<>() : methodElements).get("sub_payment_type_element");
            PaymentElement element;
            String paramValue;
            // The sub-type to report comes from the paramValue of the first
            // "sub_payment_type_element" entry; without such an element or value the checked
            // method's own id is used.
            if (subTypeElements == null || (element = (PaymentElement) ListUtils3.getOrNull(0, subTypeElements)) == null
                    || (paramValue = element.paramValue) == null) {
                paramValue = checkedPaymentMethod.id;
            }
            // The reported method is the first sub payment method whose id equals that value, for
            // example sub methods with ids a and b and value b select b; no match or no sub list
            // falls back to the checked method itself.
            List<PaymentMethod> subPaymentMethods = checkedPaymentMethod.subPaymentMethods;
            if (subPaymentMethods != null) {
                Iterator<PaymentMethod> iterator = subPaymentMethods.iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!Intrinsics.areEqual(((PaymentMethod) candidate).id, paramValue));
                selectedMethod = (PaymentMethod) candidate;
                if (selectedMethod == null) {
                    selectedMethod = checkedPaymentMethod;
                }
            } else {
                selectedMethod = checkedPaymentMethod;
            }
            // The installment plan is resolved only when a method is checked; its tenure is
            // reported later, or null without a plan.
            plan = fragment.getPaymentViewModel().getInstallmentPlan(checkedPaymentMethod, "pm page bottom button click");
        } else {
            selectedMethod = null;
            plan = null;
        }
        PaymentPageTracker tracker = fragment.getPageTracker();
        String selectedMethodName = selectedMethod != null ? selectedMethod.getDisplayName() : null;
        boolean fromOrderSubmit = fragment.isFromOrderSubmit();
        // is_default_pay starts at "1" and is set to "0" by each failing check below.
        String isDefaultPay = "1";
        String fromOrderSubmitFlag = fromOrderSubmit ? "1" : "0";
        String[] trackTags = fragment.trackTags;
        Boolean isNewMethod = PaymentViewModel.isNewMethod(checkedPaymentMethod);
        BindInfo bindInfo;
        String bindStatus;
        if (checkedPaymentMethod != null && (bindInfo = checkedPaymentMethod.bindInfo) != null) {
            bindStatus = bindInfo.bindStatus;
        } else {
            bindStatus = null;
        }
        // When priceInfo.price is null, the price text is currency and totalPriceVal joined with
        // no separator, so currency "USD" and value "12.50" give "USD12.50".
        String price = fragment.priceInfo.price;
        if (price == null) {
            price = StringBuilderUtils.release(StringBuilderUtils.obtain().append(fragment.priceInfo.currency).append(fragment.priceInfo.totalPriceVal));
        }
        Boolean combined = fragment.getPaymentViewModel().getSelectionInfo().combined;
        String selectedIds = fragment.getPaymentViewModel().getSelectionInfo().selectedIds.toString();
        Integer selectedCount = fragment.getPaymentViewModel().getSelectionInfo().selectedCount;
        String tenure = plan != null ? plan.tenure : null;
        String checkedMethodName = checkedPaymentMethod != null ? checkedPaymentMethod.getDisplayName() : null;
        // The two ObjectRef elements are read when invoke runs, not when the lambda is built, so
        // later writes to those refs are reported.
        Integer firstValue = (Integer) firstRef.element;
        Integer secondValue = (Integer) secondRef.element;
        Map<String, Object> btmParams = fragment.getPaymentViewModel().btmHelper.getParams("c8510.d0");
        HashMap extraParams = new LinkedHashMap<>();
        OrderInfo orderInfo = fragment.priceInfo.orderInfo;
        String discountedAmount = "";
        String benefitEmphasisInfo;
        // place_order_button_campaign_name falls back to "" when there is no order info or
        // emphasis text, and discounted_amount likewise falls back to "".
        if (orderInfo == null || (benefitEmphasisInfo = orderInfo.benefitEmphasisInfo) == null) {
            benefitEmphasisInfo = "";
        }
        extraParams.put("place_order_button_campaign_name", benefitEmphasisInfo);
        Summary summary = fragment.getPaymentViewModel().billSummary;
        if (summary != null) {
            Price totalDiscount = summary.totalDiscount;
            if (totalDiscount != null) {
                String priceStr = totalDiscount.getPriceStr();
                if (priceStr != null) {
                    discountedAmount = priceStr;
                }
            }
        }
        extraParams.put("discounted_amount", discountedAmount);
        PaymentViewModel viewModel = fragment.getPaymentViewModel();
        // The default-pay check reads the view model's current state rather than the state passed
        // to invoke.
        PaymentState currentState = (PaymentState) viewModel.getCurrentState();
        EnterParams enterParams = viewModel.enterParams;
        // is_default_pay stays "1" only when the enter params have a preset method, its method key
        // equals the key of the checked method, and the preset credit method id equals the checked
        // credit method id (both null counts as equal); a missing link at any level gives "0".
        if (enterParams != null && enterParams.hasPresetMethod()) {
            EnterParams presetParams = viewModel.enterParams;
            if (presetParams != null) {
                PaymentInfo paymentInfo = presetParams.paymentInfo;
                if (paymentInfo != null) {
                    PaymentMethod paymentMethod = paymentInfo.paymentMethod;
                    String presetKey = paymentMethod != null ? paymentMethod.getMethodKey() : null;
                    PaymentMethod currentChecked;
                    String currentKey;
                    if (currentState != null && (currentChecked = currentState.getCheckedPaymentMethod()) != null) {
                        currentKey = currentChecked.getMethodKey();
                    } else {
                        currentKey = null;
                    }
                    if (Intrinsics.areEqual(presetKey, currentKey)) {
                        PaymentMethod presetCredit = paymentInfo.creditMethod;
                        String presetCreditId = presetCredit != null ? presetCredit.id : null;
                        PaymentMethod checkedCreditMethod;
                        String checkedCreditId;
                        if (currentState != null && (checkedCreditMethod = currentState.getCheckedCreditMethod()) != null) {
                            checkedCreditId = checkedCreditMethod.id;
                        } else {
                            checkedCreditId = null;
                        }
                        if (!Intrinsics.areEqual(presetCreditId, checkedCreditId)) {
                            isDefaultPay = "0";
                        }
                    } else {
                        isDefaultPay = "0";
                    }
                } else {
                    isDefaultPay = "0";
                }
            } else {
                isDefaultPay = "0";
            }
        } else {
            isDefaultPay = "0";
        }
        extraParams.put("is_default_pay", isDefaultPay);
        // The anchor method's display name comes from the invoke argument state, unlike the
        // default-pay check above.
        PaymentMethod checkedAnchorPaymentMethod = state.getCheckedAnchorPaymentMethod();
        PaymentPageTracker.trackPayButtonClick(tracker, buttonName, selectedMethodName, fromOrderSubmitFlag, trackTags, isNewMethod, bindStatus, price, combined, selectedIds, selectedCount, tenure, checkedMethodName, firstValue, secondValue, btmParams, extraParams,
                checkedAnchorPaymentMethod != null ? checkedAnchorPaymentMethod.getDisplayName() : null, PriceInfoTracker.getTrackValue(fragment.priceInfo),
                131072);
        return Unit.INSTANCE;
    }

    /**
     * Flags through the shared BooleanRef that the appeal was handled, shows the appeal when data
     * exists, then tracks the click with key and the guide's payment method display name (null
     * when absent).
     */
    private Object onAppealShown(Object obj) {
        ((BooleanRef) this.arg1).element = true;
        AppealData appealData = (AppealData) this.arg2;
        if (appealData != null) {
            PaymentAppealHelper.showAppeal(appealData);
        }
        String appealKey = this.key;
        PaymentInfo info = ((PaymentGuideContext) this.arg3).paymentInfo;
        PaymentMethod paymentMethod;
        String methodName;
        if (info != null && (paymentMethod = info.paymentMethod) != null) {
            methodName = paymentMethod.getDisplayName();
        } else {
            methodName = null;
        }
        PaymentEventTracker.trackAppealClick(appealKey, methodName);
        return Unit.INSTANCE;
    }

    /**
     * Returns a copy of the order-submit UI state whose list items are rebuilt from the view
     * model's bill data, the current expand state and the selected payment method, with the bottom
     * bar from arg3 and key written into both the item build and a state field.
     */
    private Object updateBillWithPaymentInfo(Object obj) {
        OrderSubmitUiState state = (OrderSubmitUiState) obj;
        OrderSubmitAssemViewModel viewModel = (OrderSubmitAssemViewModel) this.arg1;
        BillInfoData data = viewModel.billInfoData;
        // Expansion is read from the incoming state, so rebuilding keeps whatever price-detail
        // expand the user chose.
        boolean expanded = state.priceDetailExpanded;
        PaymentInfo info = viewModel.paymentInfo;
        return OrderSubmitUiState.copy(state, 0,
                OrderSubmitAssemViewModel.buildItems(viewModel, data, expanded, info != null ? info.paymentMethod : null, viewModel.promotionContext, true,
                false, EcPaymentIndependentPriceConfigSettings.isEnabled(), this.key, (ECRichText) this.arg2, 544), (BottomBarData) this.arg3,
                false, null, false, null, null, null, null, this.key, null, null, null, 0, null, null, 0, null, null, false,
                0L, false, false, null, null, false, null, null, null, null, null, false, null, null, false, null, null,
                null, null, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, false, null, null, false, null, false, 0, false, null, null, false, null, null, null, false,
                null, null, false, null, null, null, null, null, null, null, null, null, false, null, 0, null, null,
                null, null, null, null, null, null, null, null, null, false, null, null, false, null, null, false, null,
                null, null, null, null, null, null, -1031, -1, -8193, 8388607);
    }

    /**
     * Same rebuild as the kind 8 handler, but without a payment method and with the
     * independent-price setting passed as false instead of read from
     * EcPaymentIndependentPriceConfigSettings.
     */
    private Object updateBillWithoutPaymentMethod(Object obj) {
        OrderSubmitUiState state = (OrderSubmitUiState) obj;
        OrderSubmitAssemViewModel viewModel = (OrderSubmitAssemViewModel) this.arg1;
        return OrderSubmitUiState.copy(state, 0,
                OrderSubmitAssemViewModel.buildItems(viewModel, viewModel.billInfoData, state.priceDetailExpanded, null, viewModel.promotionContext, true, false, false, this.key,
                (ECRichText) this.arg2, 608), (BottomBarData) this.arg3, false, null, false, null, null, null, null, this.key, null, null,
                null, 0, null, null, 0, null, null, false, 0L, false, false, null, null, false, null, null, null, null,
                null, false, null, null, false, null, null, null, null, false, false, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, false, null, null, false, null, false, 0,
                false, null, null, false, null, null, null, false, null, null, false, null, null, null, null, null,
                null, null, null, null, false, null, 0, null, null, null, null, null, null, null, null, null, null,
                null, false, null, null, false, null, null, false, null, null, null, null, null, null, null, -1031, -1,
                -8193, 8388607);
    }

    /**
     * Fills a try-on entrance event: page params and extra params are merged, the color id,
     * category and picture index are read from the PDP view model when present, and the fixed
     * fields button_name "ai_try_on" and is_ai_scene 1 are set.
     */
    private Object trackTryOnEntrance(Object obj) {
        EventParamsBuilder builder = (EventParamsBuilder) obj;
        Map pageParams = (Map) this.arg1;
        if (pageParams != null) {
            builder.putAll(pageParams);
        }
        TryOnEntranceContext entrance = (TryOnEntranceContext) this.arg2;
        PdpViewModel pdpViewModel = entrance.pdpViewModel;
        int colorIndex;
        // colorIndex becomes the position of the first sale property whose type equals
        // SalePropType.COLOR, so properties [size, color] give 1; with no view model, pack,
        // property list or color property it is -1.
        colorIndexSearch: {
            if (pdpViewModel != null) {
                ProductPackStruct struct = pdpViewModel.productPackStruct;
                if (struct != null) {
                    List<SaleProp> saleProps = struct.saleProps;
                    if (saleProps != null) {
                        colorIndex = 0;
                        for (SaleProp prop : saleProps) {
                            Integer salePropType = prop.salePropType;
                            int colorType = SalePropType.COLOR.getValue();
                            if (salePropType != null && salePropType.intValue() == colorType) {
                                break colorIndexSearch;
                            }
                            colorIndex++;
                        }
                    }
                }
            }
            colorIndex = -1;
        }
        PdpViewModel pdpViewModel1 = entrance.pdpViewModel;
        Object noValue = null;
        SkuPanelState skuPanelState;
        String[] checkedSkuIds;
        Object colorId;
        // The color id is the checked SKU id at colorIndex, looked up through
        // ArrayUtils.getOrNull, or null when the SKU panel state or its id array is missing.
        if (pdpViewModel1 != null && (skuPanelState = pdpViewModel1.getSkuPanelState()) != null && (checkedSkuIds = skuPanelState.checkedSkuIds) != null) {
            colorId = ArrayUtils.getOrNull(colorIndex, checkedSkuIds);
        } else {
            colorId = null;
        }
        builder.put("color_id", colorId);
        PdpViewModel pdpViewModel2 = entrance.pdpViewModel;
        ProductPackStruct struct;
        ProductBase baseInfo;
        String categoryName;
        if (pdpViewModel2 != null && (struct = pdpViewModel2.productPackStruct) != null && (baseInfo = struct.baseInfo) != null) {
            categoryName = baseInfo.categoryName;
        } else {
            categoryName = null;
        }
        builder.put("product_category_lv1", categoryName);
        Map extraParams = (Map) this.arg3;
        if (extraParams != null) {
            builder.putAll(extraParams);
        }
        // try_on_source is key and entrance_form comes from the entrance context; the entrance's
        // own extra params are filtered through TrackParamsFilter before being added.
        builder.put("try_on_source", this.key);
        builder.put("entrance_form", entrance.entranceForm);
        Map<String, Object> entranceParams = entrance.getExtraParams();
        if (entranceParams != null) {
            builder.putAll(TrackParamsFilter.filter(entranceParams));
        }
        builder.put("button_name", "ai_try_on");
        builder.put("is_ai_scene", 1);
        Map pageParams1 = (Map) this.arg1;
        // Page params are shifted one level: their page_name becomes source_page_type and their
        // source_page_type becomes parent_source_page_type, both null when arg1 is null.
        builder.put("source_page_type", pageParams1 != null ? pageParams1.get("page_name") : null);
        Map pageParams2 = (Map) this.arg1;
        builder.put("parent_source_page_type", pageParams2 != null ? pageParams2.get("source_page_type") : noValue);
        PdpViewModel pdpViewModel3 = entrance.pdpViewModel;
        if (pdpViewModel3 != null) {
            // product_pic_index is added only when the entrance has a PDP view model.
            builder.put("product_pic_index", pdpViewModel3.picIndex);
        }
        return Unit.INSTANCE;
    }

    /**
     * Fills lane params for the purchase-frequency module: the purchase method label and the
     * button name of the subscription period that matches key.
     */
    private Object appendPurchaseMethodParams(Object obj) {
        LaneParams params = (LaneParams) obj;
        params.plusAssign("module_name", "purchase_frequency");
        Integer purchaseMethod = (Integer) this.arg2;
        // Only a value of exactly 1 gives "subscribe"; null, 0 or any other number gives "one-time
        // purchase".
        params.plusAssign("purchase_method",
                purchaseMethod != null && purchaseMethod.intValue() != 0 && purchaseMethod.intValue() == 1 ? "subscribe" : "one-time purchase");
        List periods = (List) this.arg3;
        String periodKey = this.key;
        // The period list in arg3 is iterated without a null check, and the first SnsPeriodInfo
        // whose matchesPeriod(key) returns true supplies button_name; no match sends null.
        Iterator iterator = periods.iterator();
        String noText;
        Object candidate;
        do {
            boolean hasNext = iterator.hasNext();
            noText = null;
            if (!hasNext) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while (!((SnsPeriodInfo) candidate).matchesPeriod(periodKey));
        SnsPeriodInfo info = (SnsPeriodInfo) candidate;
        params.plusAssign("button_name", info != null ? info.periodText : noText);
        return Unit.INSTANCE;
    }

    /**
     * Tells the counter host the quantity type changed, then returns a SkuState copy that differs
     * only in the hint (taken from key) and the counter description (from arg3); all other fields
     * are carried over unchanged.
     */
    private Object updateCounterDescription(Object obj) {
        SkuState state = (SkuState) obj;
        ((SkuCounterHost) this.arg1).onQuantityTypeChanged((Integer) this.arg2);
        String hint = this.key;
        CounterDescription counterDescription = (CounterDescription) this.arg3;
        return state.copy(state.checkedSkuArray, state.showToast, state.currentImage, state.buyButton,
                state.buyButtonInterestId, state.buttonDynamicData, state.secondaryButton, state.preOrderInfo,
                state.currentPriceData, state.hidePriceTip, hint, state.promotionDealVO, state.specifications,
                state.currentQuantityLimit, state.currentQuantity, state.currentImagePosition,
                state.currentInstallmentPlan, state.keyBoardVisibility, state.skuFragmentClosed, state.skuDataState,
                state.addToCartButton, state.paymentModule, state.showLoadingView, state.skuStockInfo,
                state.bmsmBenefitInfo, state.forceRefresh, state.originalProductPackStruct, state.localSizeSalePropList,
                state.isQuantityEditable, state.slideToBnpl, state.exceptionUX, counterDescription, state.topOutsideWidgetVisibleHeight,
                state.cutPriceSkuPanel, state.skuPanelWaistBanner, state.skuPanelSellingPoints,
                state.skuHeaderTopLabels, state.selectedPurchaseMethod, state.selectedPeriodText, state.campaignInfo);
    }

    /**
     * Rebuilds one text spec section of the SKU panel: it syncs the layout manager's expand flag,
     * turns the section's sale property values into items, and submits them after a header to the
     * section's list.
     */
    private Object submitSpecValues(Object obj) {
        List<String> selectedValueIds = ((SkuSpecState) obj).selectedValueIds;
        // The selected value id is the entry at this section's propIndex in the selected ids, or
        // null when the list is shorter.
        Object selectedValueId = ListUtils3.getOrNull(((SkuSpecSection) this.arg1).propIndex, selectedValueIds);
        SeaSkuSpecViewModel specViewModel = ((SeaSkuTextSpecCell) this.arg2).getSpecViewModel();
        String propName = this.key;
        // A section counts as expanded only if expandStates maps key to Boolean.TRUE; a missing
        // entry means collapsed.
        boolean expanded = Intrinsics.areEqual(((HashMap) specViewModel.expandStates).get(propName), Boolean.TRUE);
        RecyclerView recyclerView = ((SeaSkuTextSpecCell) this.arg2).specList;
        RecyclerView.LayoutManager layoutManager;
        if (recyclerView != null) {
            layoutManager = recyclerView.getLayoutManager();
        } else {
            layoutManager = null;
        }
        // Only the three-row expandable flow layout manager receives the flag; any other manager,
        // or no list, is left alone.
        if (layoutManager instanceof SeaSkuThreeRowExpandableFlowLayoutManager) {
            SeaSkuThreeRowExpandableFlowLayoutManager manager = (SeaSkuThreeRowExpandableFlowLayoutManager) layoutManager;
            if (manager != null) {
                manager.expanded = expanded;
            }
        }
        List values = (List) this.arg3;
        SkuSpecSection section = (SkuSpecSection) this.arg1;
        SeaSkuTextSpecCell cell = (SeaSkuTextSpecCell) this.arg2;
        ArrayList items = new ArrayList<>();
        int index = 0;
        // Values lacking an id or a text are skipped, but index still advances, so each item keeps
        // its position in the original list: values [a, no-id, c] give items with indices 0 and 2.
        for (Object valueObj : values) {
            int nextIndex = index + 1;
            // Guards against the int counter wrapping past Integer.MAX_VALUE into negatives.
            if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            SalePropValue value = (SalePropValue) valueObj;
            String propValueId = value.propValueId;
            if (propValueId != null) {
                String propValue = value.propValue;
                if (propValue != null) {
                    // Each item's state comes from the spec view model for this property and value
                    // id, and it is marked selected when its id equals the section's selected
                    // value id.
                    items.add(new SkuTextSpecItem(section.propIndex, index, cell.getSpecViewModel().specStyle, propValueId, propValue, value.salePropTag,
                            cell.getSpecViewModel().getValueState(section.propIndex, propValueId, selectedValueIds), Intrinsics.areEqual(selectedValueId, propValueId),
                            cell.cellConfig));
                }
            }
            index = nextIndex;
        }
        PowerListView listView = ((SeaSkuTextSpecCell) this.arg2).specList;
        if (listView != null) {
            PowerListState listState = listView.getState();
            if (listState != null) {
                // A header carrying key, the expand flag and the spec style is placed before the
                // items in the submitted list.
                listState.submitList(ListUtils3.prepend(new SkuSpecHeader(this.key, expanded, ((SeaSkuTextSpecCell) this.arg2).getSpecViewModel().specStyle), items), null);
                return Unit.INSTANCE;
            }
        }
        // When the list view or its state is missing, nothing is submitted and the handler returns
        // null instead of Unit.
        return null;
    }

    /**
     * SEA counterpart of the PDP lane-params handler: same order of common group, both enter-from
     * keys, track source from key and optional extra entries, read from the SEA event context and
     * view model.
     */
    private Object appendSeaPdpLaneParams(Object obj) {
        LaneParams params = (LaneParams) obj;
        params.withParamsGroup(((SeaPdpEventContext) this.arg1).commonParams);
        params.plusAssign("enter_from_merge", ((SeaPdpViewModel) this.arg2).getEnterFrom());
        params.plusAssign("enter_from", ((SeaPdpViewModel) this.arg2).getEnterFrom());
        LaneParamsUtils.appendTrackSource(params, this.key);
        Map extraParams = (Map) this.arg3;
        if (extraParams != null) {
            for (Map.Entry entry : (Set<Map.Entry>) extraParams.entrySet()) {
                params.plusAssign((String) entry.getKey(), entry.getValue());
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Reports a user-right click with page lookup through the PageFinder and key, attaching a
     * lambda that captures the SEA user-right view object and the click info passed in.
     */
    private Object reportUserRightClick(Object obj) {
        UserRightClickInfo clickInfo = (UserRightClickInfo) obj;
        BtmClickReporter.reportClickWithPage(((SeaUserRightViewHolderV3) this.arg1).itemView, new UserRightClickEvent(), this.key, (PageFinder) this.arg2,
                new TwoArgLambda((SeaProductSelectUserRightVOV3) this.arg3, clickInfo, 171));
        return Unit.INSTANCE;
    }

    /**
     * Collects address data for the pickup flow into a map, logs it, saves it as JSON in the
     * key-value store under "ecom_pudo_address_data", and only then opens the route built from key
     * and the arg2 map.
     */
    private Object openPudoAddress(Object obj) {
        DeliveryPanelState state = (DeliveryPanelState) obj;
        HashMap data = new HashMap<>();
        DeliveryPanelViewModel viewModel = (DeliveryPanelViewModel) this.arg3;
        DeliveryPanelStarter.EnterParam param = viewModel.enterParam;
        // create_order_info_from_bill is copied only when enter params exist and carry it.
        if (param != null) {
            String createOrderInfoFromBill = param.createOrderInfoFromBill;
            if (createOrderInfoFromBill != null) {
                data.put("create_order_info_from_bill", createOrderInfoFromBill);
            }
        }
        DeliveryPanelStarter.EnterParam param1 = viewModel.enterParam;
        String addressId = null;
        String shippingAddress;
        if (param1 != null) {
            shippingAddress = param1.shippingAddress;
        } else {
            shippingAddress = null;
        }
        // shipping_address prefers the enter-param string; otherwise the state's center address is
        // serialized to JSON; with neither, the key is left out.
        if (shippingAddress != null) {
            data.put("shipping_address", shippingAddress);
        } else if (state.getCenterAddress() != null) {
            data.put("shipping_address", JsonUtils.toJson(state.getCenterAddress()));
        }
        DeliveryPanelStarter.EnterParam param2 = viewModel.enterParam;
        String trackParams;
        Map trackMap;
        // Track params come from the enter params' JSON; missing or unparseable text gives a new
        // empty map, and previous_page is always set to "logistics" before the map is stored as
        // JSON.
        if (param2 == null || (trackParams = param2.trackParams) == null || (trackMap = JsonUtils.parseMap(trackParams)) == null) {
            trackMap = new LinkedHashMap<>();
        }
        trackMap.put("previous_page", "logistics");
        data.put("track_params", JsonUtils.toJson(trackMap));
        DeliveryPanelStarter.EnterParam param3 = viewModel.enterParam;
        if (param3 != null) {
            addressId = param3.selectedBuyerAddressId;
        }
        // A non-empty selectedBuyerAddressId wins as address_id; null or "" falls back to the
        // order detail's addressId, and the key is omitted if that is null too.
        if (addressId == null || addressId.length() == 0) {
            DeliveryPanelStarter.EnterParam param4 = viewModel.enterParam;
            if (param4 != null) {
                DeliveryPanelStarter.OrderDetail orderDetail = param4.orderDetail;
                if (orderDetail != null) {
                    addressId = orderDetail.addressId;
                    if (addressId != null) {
                        data.put("address_id", addressId);
                    }
                }
            }
        } else {
            data.put("address_id", addressId);
        }
        // In change-address mode the order type and order id from the order detail are added, each
        // only when present.
        if (viewModel.isChangeAddressMode()) {
            DeliveryPanelStarter.EnterParam param4 = viewModel.enterParam;
            if (param4 != null) {
                DeliveryPanelStarter.OrderDetail orderDetail = param4.orderDetail;
                if (orderDetail != null) {
                    Integer changeAddrOrderType = orderDetail.changeAddrOrderType;
                    if (changeAddrOrderType != null) {
                        data.put("change_addr_order_type", changeAddrOrderType.intValue());
                    }
                }
            }
            DeliveryPanelStarter.EnterParam param5 = viewModel.enterParam;
            if (param5 != null) {
                DeliveryPanelStarter.OrderDetail orderDetail = param5.orderDetail;
                if (orderDetail != null) {
                    String changeAddrOrderId = orderDetail.changeAddrOrderId;
                    if (changeAddrOrderId != null) {
                        data.put("change_addr_order_id", changeAddrOrderId);
                    }
                }
            }
        }
        MapArgLambda logAction = new MapArgLambda(data, 119);
        PudoEventLogger.log(logAction);
        // Saving happens before the route opens, so the data is already stored when the next page
        // starts.
        KeyValueStore.get((Context) this.arg1).save(JsonUtils.toJson(data), "ecom_pudo_address_data");
        SchemaUtils.buildRoute((Context) this.arg1, this.key, (Map) this.arg2, false).open();
        return Unit.INSTANCE;
    }

    /**
     * Adds two options to the sheet: option 0 labelled with key runs a lambda capturing the
     * order-submit fragment, Boolean and Integer, and option 1 uses a string resource from the
     * fragment and a cached lambda.
     */
    private Object buildLeaveOptions(Object obj) {
        OptionSheetBuilder sheet = (OptionSheetBuilder) obj;
        sheet.addOption(0, this.key, new ThreeArgLambda((OrderSubmitFragment) this.arg1, (Boolean) this.arg2, (Integer) this.arg3, 96));
        sheet.addOption(1, ((OrderSubmitFragment) this.arg1).getResources().getString(2131833966),
                CachedLambdas.get(562));
        return Unit.INSTANCE;
    }

    /**
     * Handles the addon panel result: true stops and reports the addon monitor, clears its pending
     * action, refreshes the controller and opens the addon panel with schema and init data; false
     * only updates the view model in arg3 through updateState, passing Boolean.TRUE in one slot.
     */
    private Object onAddonPanelResult(Object obj) {
        if ((Boolean) obj) {
            OrderSubmitAssemViewModel viewModel = ((AddonPanelController) this.arg1).viewModel;
            if (viewModel != null) {
                AddonPanelMonitor monitor = viewModel.addonMonitor;
                if (monitor != null) {
                    // stop() is called before report(), and the pending action is cleared
                    // afterwards; each step is skipped when the view model or its monitor is null.
                    monitor.stop();
                }
            }
            OrderSubmitAssemViewModel viewModel1 = ((AddonPanelController) this.arg1).viewModel;
            if (viewModel1 != null) {
                AddonPanelMonitor monitor = viewModel1.addonMonitor;
                if (monitor != null) {
                    monitor.report();
                }
            }
            AddonPanelController controller = (AddonPanelController) this.arg1;
            OrderSubmitAssemViewModel viewModel2 = controller.viewModel;
            HashMap<String, Object> trackParams = null;
            if (viewModel2 != null) {
                AddonPanelMonitor monitor = viewModel2.addonMonitor;
                if (monitor != null) {
                    monitor.pendingAction = null;
                }
            }
            controller.refresh();
            OrderSubmitAssemViewModel viewModel3 = ((AddonPanelController) this.arg1).viewModel;
            GetAddonPanelLayoutResponseData layout;
            String schema;
            // A missing view model, layout or schema leaves the schema as "", and track params are
            // still taken from the view model when it exists.
            if (viewModel3 == null || (layout = viewModel3.addonLayout) == null || (schema = layout.schema) == null) {
                schema = "";
                if (viewModel3 != null) {
                    trackParams = viewModel3.trackParams;
                }
            } else {
                trackParams = viewModel3.trackParams;
            }
            // Track params are copied before source_btm_token is added, so the view model's own
            // map is not changed here; a null key adds no token.
            HashMap<String, Object> queryParams = TrackParamsUtils.copyOf(trackParams);
            String btmToken = this.key;
            if (btmToken != null) {
                queryParams.put("source_btm_token", btmToken);
            }
            String panelSchema = SchemaUtils.appendQueryParams(schema, queryParams);
            HashMap initData = new LinkedHashMap<>();
            AddonPanelController controller1 = (AddonPanelController) this.arg1;
            // Init data holds request_data from the controller, plus response_data and
            // activity_product_info_list when the view model has them.
            initData.put("request_data", controller1.buildRequestData(controller1.viewModel));
            OrderSubmitAssemViewModel viewModel4 = controller1.viewModel;
            if (viewModel4 != null) {
                GetAddonPanelLayoutResponseData responseData = viewModel4.addonLayout;
                if (responseData != null) {
                    initData.put("response_data", responseData);
                }
            }
            OrderSubmitAssemViewModel viewModel5 = controller1.viewModel;
            if (viewModel5 != null) {
                AddonPanelInfo info = viewModel5.addonPanelInfo;
                if (info != null) {
                    List<ProductInfoMeta> productInfoList = info.productInfoList;
                    if (productInfoList != null) {
                        initData.put("activity_product_info_list", productInfoList);
                    }
                }
            }
            OrderSubmitAssemViewModel viewModel6 = ((AddonPanelController) this.arg1).viewModel;
            // Non-empty shop notes are written to KvStorage as JSON under "osp_shop_notes" before
            // the panel opens.
            if (viewModel6 != null && !viewModel6.shopNotes.isEmpty()) {
                KvStorage.getInstance().storeString("osp_shop_notes", JsonUtils.toJson(viewModel6.shopNotes));
            }
            Context context = (Context) this.arg2;
            LynxPanelConfig config = new LynxPanelConfig();
            // The whole init map is serialized to a JSON string and wrapped in TemplateData for
            // the panel config.
            config.initData = TemplateData.fromString(JsonUtils.toJson(initData));
            config.schema = panelSchema;
            LynxPanelLauncher.open(context, config);
        } else {
            OrderSubmitAssemViewModel viewModel = (OrderSubmitAssemViewModel) this.arg3;
            if (viewModel != null) {
                OrderSubmitAssemViewModel.updateState(viewModel, false, false, null, false, false, false, null, null, false, null,
                        null, null, null, null, null, null, null, Boolean.TRUE, null, null, null, null, false, 33030143);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Ignores the Boolean's value (unboxing it only throws on null), reloads the gallery image
     * from key at the view's current width, then tells the gallery view model, if any, that the
     * image loaded, passing true and the media url.
     */
    private Object loadGalleryImage(Object obj) {
        ((Boolean) obj).booleanValue();
        GalleryImageView imageView = (GalleryImageView) this.arg1;
        GalleryImageView.loadImage(imageView, this.key, imageView.getWidth(), 0, false, 28);
        GalleryViewerViewModel galleryViewerViewModel = ((GalleryViewerHost) this.arg2).viewModel;
        if (galleryViewerViewModel != null) {
            String url = ((GalleryMedia) this.arg3).url;
            galleryViewerViewModel.onImageLoaded((GalleryImageView) this.arg1, true, url);
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns a bottom bar state copy with a new bottom button: its text and style come from the
     * two ObjectRefs and key fills one field, all read at invoke time.
     */
    private Object updateBottomButton(Object obj) {
        return BottomBarState.copy((BottomBarState) obj, null, null, null, null, null, null, null, null, null,
                new BottomButtonState(new ButtonEnabledState(StringChecks.isNotEmpty((String) ((ObjectRef) this.arg1).element)
                && !((OspBottomViewModel) ((OspBottomHost) this.arg2).getViewModel()).isSubmitting, 2), (String) ((ObjectRef) this.arg1).element, null,
                null, Integer.valueOf(32), null, null, this.key, null, (ButtonStyle) ((ObjectRef) this.arg3).element, null, null, 7020),
                null, 1535);
    }

    /**
     * Builds and sends the order-submit pay request: it fixes a request id and start time, works
     * out campaign and method flags, the deep link, redirect url, method info, price summary and
     * payment params, sets a loading state, tracks the click, and sends the request with results
     * handled on the main thread.
     */
    private Object submitPayRequest(Object obj) {
        OrderSubmitUiState state = (OrderSubmitUiState) obj;
        // One random id per call is shared by the poll and pay-code links, the success schema
        // params, the request, the tracking event and the result observer, so they can be matched.
        String payRequestId = UUID.randomUUID().toString();
        long startTime = System.currentTimeMillis();
        // The latency tracker is reset first so its pay start time belongs to this request only.
        PayLatencyTracker.reset();
        PayLatencyTracker.payStartTime = System.currentTimeMillis();
        HashMap extraParams = new HashMap<>();
        OrderSubmitAssemViewModel viewModel = (OrderSubmitAssemViewModel) this.arg2;
        // Extra params start as a copy of the view model's extra track params; for each shop order
        // the sourceInfo strings of all its packed SKUs are gathered and put under "source_info".
        extraParams.putAll(viewModel.extraTrackParams);
        BillInfoData billInfo = viewModel.billInfoData;
        if (billInfo != null) {
            List<ShopOrderNew> newShopOrders = billInfo.newShopOrders;
            if (newShopOrders != null) {
                for (ShopOrderNew shopOrder : newShopOrders) {
                    ArrayList sourceInfos = new ArrayList<>();
                    List<MainOrderInfo> mainOrderInfos = shopOrder.mainOrderInfos;
                    if (mainOrderInfos != null) {
                        for (MainOrderInfo mainOrder : mainOrderInfos) {
                            List<PackedSku> packedSkus = mainOrder.packedSkus;
                            if (packedSkus != null) {
                                for (PackedSku sku : packedSkus) {
                                    String sourceInfo = sku.sourceInfo;
                                    if (sourceInfo != null) {
                                        sourceInfos.add(sourceInfo);
                                    }
                                }
                            }
                        }
                    }
                    extraParams.put("source_info", sourceInfos);
                }
            }
        }
        Boolean quickPay = (Boolean) this.arg1;
        String btmSource = this.key;
        HashMap trackParams = viewModel.trackParams;
        String scene = viewModel.scene;
        PaymentInfo paymentInfo = viewModel.paymentInfo;
        Boolean isPreOrder = viewModel.isPreOrder();
        BtmTokenProvider btmTokenProvider = viewModel.btmTokenProvider;
        OrderBizInfo orderBizInfo = viewModel.orderBizInfo;
        BillInfoData billInfoData = viewModel.billInfoData;
        String voucherId = viewModel.getVoucherId();
        PaymentInfo statePaymentInfo = state.paymentInfo;
        int combinePay;
        // combinePay and splitPay are 1 or 0 from the state's payment info; a null payment info
        // gives 0 for both, which leads to the single-method path below.
        if (statePaymentInfo != null && statePaymentInfo.isCombinePay()) {
            combinePay = 1;
        } else {
            combinePay = 0;
        }
        PaymentInfo statePaymentInfo1 = state.paymentInfo;
        int splitPay;
        if (statePaymentInfo1 != null && statePaymentInfo1.isSplitPay()) {
            splitPay = 1;
        } else {
            splitPay = 0;
        }
        Object sourcePageValue;
        if (trackParams != null) {
            sourcePageValue = trackParams.get("source_page_type");
        } else {
            sourcePageValue = null;
        }
        String sourcePageType;
        // source_page_type is used only when it is a String; any other type counts as null for the
        // campaign checks.
        if (sourcePageValue instanceof String) {
            sourcePageType = (String) sourcePageValue;
        } else {
            sourcePageType = null;
        }
        boolean fiftyOffCampaign = Intrinsics.areEqual(sourcePageType, "fifty_percent_off_campaign");
        boolean codCampaign = CampaignCodHelper.isCodCampaign(sourcePageType);
        int aggregateResult;
        // Aggregate result handling is 1 only when the scene is an aggregate scene and the
        // "ecom_checkout_payment_result_aggregate_config" setting is true (default false).
        if (PaymentSceneHelper.isAggregateScene(scene)) {
            if (SettingsManager.getBooleanValue("ecom_checkout_payment_result_aggregate_config", false)) {
                aggregateResult = 1;
            } else {
                aggregateResult = 0;
            }
        } else {
            aggregateResult = 0;
        }
        PaymentMethod paymentMethod;
        String methodId;
        if (paymentInfo != null && (paymentMethod = paymentInfo.paymentMethod) != null) {
            methodId = paymentMethod.id;
        } else {
            methodId = null;
        }
        boolean nativeQuery = PipoTtsPaymentResultNativeQuerySettings.isEnabled(methodId);
        PaymentMethod paymentMethod1;
        String methodId1;
        if (paymentInfo != null && (paymentMethod1 = paymentInfo.paymentMethod) != null) {
            methodId1 = paymentMethod1.id;
        } else {
            methodId1 = null;
        }
        boolean payCode = PayCodeSettings.isPayCodeMethod(methodId1);
        String resultSchema = !fiftyOffCampaign && !codCampaign ? aggregateResult != 0 ? "aweme://ec/payment_result_handler" : null : "aweme://ec/pay_result";
        String btmToken = btmTokenProvider.getToken("c7497.d4784", null);
        String paySchema = PayResultSchemaBuilder.buildSchema(null, null, "ordersubmit", paymentInfo, null, null, isPreOrder, resultSchema, btmToken);
        PaymentMethod paymentMethod2;
        String methodId2;
        if (paymentInfo != null && (paymentMethod2 = paymentInfo.paymentMethod) != null) {
            methodId2 = paymentMethod2.id;
        } else {
            methodId2 = null;
        }
        boolean pollMethod = PipoPollSettings.isPollMethod(methodId2);
        String deepLink;
        // Deep link priority: native result query first, then a poll method, then a pay-code
        // method, each with its own finish link; the last two add pay_request_id and pay_type;
        // anything else uses the pay result schema built above.
        if (nativeQuery) {
            deepLink = "aweme://ec/pay_finish";
        } else if (pollMethod) {
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair<>("pay_request_id", payRequestId);
            PaymentMethod paymentMethod3;
            String payType;
            if (paymentInfo != null && (paymentMethod3 = paymentInfo.paymentMethod) != null) {
                payType = paymentMethod3.getDisplayName();
            } else {
                payType = null;
            }
            pairs[1] = new Pair<>("pay_type", payType);
            deepLink = SchemaUtils.buildUri("aweme://ec/pipo_poll_finish", MapUtils2.mapOf(pairs)).toString();
        } else if (payCode) {
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair<>("pay_request_id", payRequestId);
            PaymentMethod paymentMethod3;
            String payType;
            if (paymentInfo != null && (paymentMethod3 = paymentInfo.paymentMethod) != null) {
                payType = paymentMethod3.getDisplayName();
            } else {
                payType = null;
            }
            pairs[1] = new Pair<>("pay_type", payType);
            deepLink = SchemaUtils.buildUri("aweme://ec/pay_code_finish", MapUtils2.mapOf(pairs)).toString();
        } else {
            deepLink = paySchema;
        }
        PaymentExtra paymentExtra = PaymentParamsBuilder.buildPaymentExtra(paymentInfo, null);
        // On the fifty-percent-off page with the method id "pm_pi_cod_cod_c_d", paymentExtra is
        // created if missing and copied with 1 in its discount slot.
        if (Intrinsics.areEqual(trackParams != null ? trackParams.get("source_page_type") : null, "fifty_percent_off_campaign")) {
            PaymentMethod paymentMethod3;
            String codMethodId;
            if (paymentInfo != null && (paymentMethod3 = paymentInfo.paymentMethod) != null) {
                codMethodId = paymentMethod3.id;
            } else {
                codMethodId = null;
            }
            if (Intrinsics.areEqual(codMethodId, "pm_pi_cod_cod_c_d")) {
                if (paymentExtra == null) {
                    paymentExtra = new PaymentExtra("", null, null);
                }
                paymentExtra = PaymentExtra.copy(paymentExtra, null, 1, 3);
            }
        }
        // A COD campaign page with the same method id copies paymentExtra again with the
        // campaign's discount type; this runs after the check above, so its value is the one kept
        // when both apply.
        if (CampaignCodHelper.isCodCampaign(sourcePageType)) {
            PaymentMethod paymentMethod3;
            String codMethodId;
            if (paymentInfo != null && (paymentMethod3 = paymentInfo.paymentMethod) != null) {
                codMethodId = paymentMethod3.id;
            } else {
                codMethodId = null;
            }
            if (Intrinsics.areEqual(codMethodId, "pm_pi_cod_cod_c_d")) {
                if (paymentExtra == null) {
                    paymentExtra = new PaymentExtra("", null, null);
                }
                paymentExtra = PaymentExtra.copy(paymentExtra, null, CampaignCodHelper.getCodDiscountType(sourcePageType), 3);
            }
        }
        // Risk params nest one map under "param" that holds the pay-before-real-order setting.
        HashMap riskParams = new LinkedHashMap<>();
        HashMap innerParams = new LinkedHashMap<>();
        innerParams.put("ecom_pay_before_real_order", PayBeforeOrderSettings.isEnabled());
        riskParams.put("param", innerParams);
        String bizId = orderBizInfo.bizId;
        List<String> orderIds = orderBizInfo.orderIds;
        Boolean enabled = Boolean.TRUE;
        PaymentMethodInfo methodInfo;
        // Without combine or split pay, a single method info is built with the bill's consultation
        // id, a price param when the method needs recalculation, and extra fields from
        // PaymentMethodInfoFiller; combine or split pay gets an empty method info carrying only
        // the consultation id.
        if (combinePay == 0 && splitPay == 0) {
            methodInfo = PaymentParamsBuilder.buildMethodInfo(state.paymentInfo, false, 6);
            PaymentMethodsData paymentMethods;
            String consultationId;
            if (billInfoData != null && (paymentMethods = billInfoData.paymentMethods) != null) {
                consultationId = paymentMethods.consultationId;
            } else {
                consultationId = null;
            }
            methodInfo.setConsultationId(consultationId);
            PriceRecalcHelper recalcHelper = PriceRecalcHelper.INSTANCE;
            PaymentInfo currentPaymentInfo = state.paymentInfo;
            if (PriceRecalcHelper.needsRecalc(recalcHelper, currentPaymentInfo != null ? currentPaymentInfo.paymentMethod : null)) {
                PaymentMethodsData methodsData = billInfoData != null ? billInfoData.paymentMethods : null;
                methodInfo.setPaymentPriceParam(PaymentParamsBuilder.buildPriceParam(state.paymentInfo, methodsData, "PayRequest_genPayRequest_normal_inner"));
            }
            PaymentMethodInfoFiller.fill(methodInfo, paymentInfo, billInfoData != null ? billInfoData.paymentMethods : null);
        } else {
            PaymentMethodsData paymentMethods;
            String consultationId;
            if (billInfoData != null && (paymentMethods = billInfoData.paymentMethods) != null) {
                consultationId = paymentMethods.consultationId;
            } else {
                consultationId = null;
            }
            methodInfo = PaymentParamsBuilder.buildEmptyMethodInfo(consultationId);
        }
        PaymentMethod paymentMethod3;
        String redirectMethodId;
        if (paymentInfo != null && (paymentMethod3 = paymentInfo.paymentMethod) != null) {
            redirectMethodId = paymentMethod3.id;
        } else {
            redirectMethodId = null;
        }
        String redirectUrl;
        // Methods that CustomRedirectHelper supports use its redirect url; if that is null, or the
        // method is not supported, the url is derived from the pay result schema.
        if (CustomRedirectHelper.isSupported(redirectMethodId)) {
            redirectUrl = CustomRedirectHelper.getRedirectUrl();
            if (redirectUrl == null) {
                redirectUrl = PayResultSchemaBuilder.toRedirectUrl(paySchema);
            }
        } else {
            redirectUrl = PayResultSchemaBuilder.toRedirectUrl(paySchema);
        }
        PaymentParamsHelper paramsHelper = PaymentModule.PARAMS_HELPER;
        PaymentInfo riskPaymentInfo = state.paymentInfo;
        PaymentMethod riskMethod = riskPaymentInfo != null ? riskPaymentInfo.paymentMethod : null;
        PayRiskControlParam riskParam = PaymentParamsHelper.buildRiskControlParam(riskMethod);
        PaymentMethod paymentMethod4;
        CommuteInfo commuteInfo;
        CommuteType commuteType;
        if (paymentInfo != null && (paymentMethod4 = paymentInfo.paymentMethod) != null
                && (commuteInfo = paymentMethod4.getCommuteInfo(false)) != null) {
            commuteType = commuteInfo.commuteType;
        } else {
            commuteType = null;
        }
        PaymentMethodsData billMethodsData = billInfoData != null ? billInfoData.paymentMethods : null;
        // The triple gives whether to use the selected method, the selected method key and the
        // selected promotions, which feed the bill summary build below.
        ResultTriple billContext = PaymentParamsHelper.resolveBillContext(paymentInfo, billMethodsData, false, true);
        boolean useSelectedMethod = (Boolean) billContext.getFirst();
        String selectedMethodKey = (String) billContext.getSecond();
        List selectedPromotions = (List) billContext.getThird();
        Summary summary;
        List<BillItem> billItems;
        Price total;
        Price paymentBeforePayPromotion;
        String totalIconInfo;
        PriceSubText totalPriceSubText;
        Integer descType;
        String daInfo;
        String totalDiscountBenefitText;
        List<PriceSubText> totalPriceSubTextList;
        BonusInfoForBillSummary bonusInfoForBillSummary;
        // The summary is built only when bill data exists and BillSummaryBuilder returns one;
        // otherwise every summary field stays null and the price summary is all nulls.
        if (billInfoData != null && (summary = BillSummaryBuilder.build(billInfoData, selectedMethodKey, useSelectedMethod, selectedPromotions, null, voucherId)) != null) {
            billItems = summary.billItems;
            total = summary.total;
            paymentBeforePayPromotion = summary.paymentBeforePayPromotion;
            totalIconInfo = summary.totalIconInfo;
            totalPriceSubText = summary.totalPriceSubText;
            descType = summary.descType;
            daInfo = summary.daInfo;
            totalDiscountBenefitText = summary.totalDiscountBenefitText;
            totalPriceSubTextList = summary.totalPriceSubTextList;
            bonusInfoForBillSummary = summary.bonusInfoForBillSummary;
        } else {
            billItems = null;
            total = null;
            paymentBeforePayPromotion = null;
            totalIconInfo = null;
            totalPriceSubText = null;
            descType = null;
            daInfo = null;
            totalDiscountBenefitText = null;
            totalPriceSubTextList = null;
            bonusInfoForBillSummary = null;
        }
        String trackBindStatus = null;
        String trackTotalPrice = null;
        String trackTenure = null;
        String trackInstallmentPlanId = null;
        String trackConsultationId = null;
        // The request's price summary copies only some summary fields, such as items, total,
        // pre-promotion payment and sub-texts; the rest are passed as null.
        Summary priceSummary = new Summary(billItems, total, null, totalIconInfo, null, null, null, null,
                paymentBeforePayPromotion, null, null, null, null, totalPriceSubText, null, descType, daInfo, null,
                totalDiscountBenefitText, totalPriceSubTextList, bonusInfoForBillSummary, null, null, null, null, null,
                null);
        // A method info list is sent only for combine or split pay; single-method requests send
        // null here.
        List methodInfoList = combinePay == 0 && splitPay == 0 ? null
                : PaymentParamsBuilder.buildMethodInfoList(state.paymentInfo, false, billInfoData != null ? billInfoData.paymentMethods : null, null, 10);
        String pageSource = PageSourceHelper.buildSource("order_submit", "payment");
        String trackMethodId = null;
        PaySuccessSchemaParams successParams;
        // Success-page params are built only when PaySuccessSchemaSettings is enabled; the action
        // is "pay_and_bindcard" when the method info's isChooseSave() is TRUE and "pay" otherwise.
        if (PaySuccessSchemaSettings.isEnabled()) {
            PaymentMethodInfo paymentMethodInfo;
            String payAction;
            if (paymentInfo != null && (paymentMethodInfo = paymentInfo.paymentMethodInfo) != null
                    && Intrinsics.areEqual(paymentMethodInfo.isChooseSave(), enabled)) {
                payAction = "pay_and_bindcard";
            } else {
                payAction = "pay";
            }
            PaymentMethod paymentMethod5;
            String payType;
            if (paymentInfo != null && (paymentMethod5 = paymentInfo.paymentMethod) != null) {
                payType = paymentMethod5.getDisplayName();
            } else {
                payType = null;
            }
            successParams = PaySuccessSchemaBuilder.build(payRequestId, extraParams, scene, payAction, payType, "ordersubmit", PaySuccessPageConfig.get());
        } else {
            successParams = null;
        }
        PayRequest request;
        // The request carries the biz id and order ids from the view model's orderBizInfo, so that
        // must be non-null, along with the link, redirect, risk, commute and price data built
        // above.
        request = new PayRequest(bizId, orderIds, enabled, methodInfo, deepLink, redirectUrl, riskParam, commuteType, btmSource, quickPay, payRequestId, priceSummary, methodInfoList, null,
                paymentExtra, riskParams, pageSource, null, null, null, successParams);
        PriceRecalcHelper recalcHelper = PriceRecalcHelper.INSTANCE;
        PaymentInfo scenePaymentInfo = state.paymentInfo;
        // The entrance scene is the recalc-price value when the selected method needs
        // recalculation, and the default value otherwise; the same check then decides whether an
        // outer price param is attached.
        request.entranceScene = PriceRecalcHelper.needsRecalc(recalcHelper, scenePaymentInfo != null ? scenePaymentInfo.paymentMethod : null)
                ? Integer.valueOf(EntranceScene.ENTRANCE_SCENE_RECALC_PRICE.getValue())
                : Integer.valueOf(EntranceScene.ENTRANCE_SCENE_DEFAULT.getValue());
        PaymentInfo pricePaymentInfo = state.paymentInfo;
        if (PriceRecalcHelper.needsRecalc(recalcHelper, pricePaymentInfo != null ? pricePaymentInfo.paymentMethod : null)) {
            PaymentMethodsData methodsData = billInfoData != null ? billInfoData.paymentMethods : null;
            request.paymentPriceParam = PaymentParamsBuilder.buildPriceParam(state.paymentInfo, methodsData, "PayRequest_genPayRequest_normal_outer");
        }
        PaymentMethodsData paymentMethods;
        String consultationId;
        if (billInfoData != null) {
            paymentMethods = billInfoData.paymentMethods;
            PaymentMethodsData billPaymentMethods = billInfoData.paymentMethods;
            if (billPaymentMethods != null) {
                consultationId = billPaymentMethods.consultationId;
            } else {
                consultationId = null;
            }
        } else {
            paymentMethods = null;
            consultationId = null;
        }
        // Payment params start from the bill's payment methods and consultation id; the method
        // info's own consultation id, when present, replaces it.
        Map paymentParam = PriceRecalcHelper.buildPaymentParam(paymentMethods, consultationId, null);
        String queryMethodId;
        if (paymentInfo != null) {
            PaymentMethodInfo paymentMethodInfo = paymentInfo.paymentMethodInfo;
            if (paymentMethodInfo != null) {
                String methodConsultationId = paymentMethodInfo.consultationId;
                if (methodConsultationId != null) {
                    paymentParam.put("consultation_id", methodConsultationId);
                }
            }
            PaymentMethod paymentMethod5 = paymentInfo.paymentMethod;
            if (paymentMethod5 != null) {
                queryMethodId = paymentMethod5.id;
            } else {
                queryMethodId = null;
            }
        } else {
            queryMethodId = null;
        }
        boolean nativeResultQuery = PipoTtsPaymentResultNativeQuerySettings.isEnabled(queryMethodId);
        // interaction_configuration records, as JSON, whether the native result query is enabled
        // for the selected method id.
        paymentParam.put("interaction_configuration", JsonUtils.toJson(new InteractionConfiguration(Boolean.valueOf(nativeResultQuery))));
        PaymentParamsHelper.appendDeviceParams(ApplicationHolder.get(), paymentParam);
        // update_payment_method is added only when PaymentMethodInfoFiller asks for it in the
        // order-pay scene.
        if (PaymentMethodInfoFiller.shouldUpdateMethod(paymentInfo, paymentMethods, PaymentPageScene.OSP_ORDER_PAY)) {
            paymentParam.put("update_payment_method", "true");
        }
        request.paymentParam = paymentParam;
        // The loading setting picks which of two cached state reducers is pushed to the view model
        // before the request is sent.
        if (PayLoadingSettings.isEnabled()) {
            viewModel.setState(CachedLambdas.get(821));
        } else {
            viewModel.setState(CachedLambdas.get(825));
        }
        Boolean quickPayFlag = (Boolean) this.arg1;
        // Tracking and stage reporting sit inside try/catch, so any exception there is only logged
        // and the pay call below still runs.
        try {
            if (PayTrackSettings.isEnabled()) {
                PaymentInfo trackPaymentInfo = state.paymentInfo;
                List<PaymentMethod> paymentMethodList = viewModel.getPaymentMethods();
                Pair saveCardFlags = PaymentEventTracker.getSaveCardFlags(trackPaymentInfo, paymentMethodList);
                PaymentInfo methodPaymentInfo = state.paymentInfo;
                String trackMethodName;
                // The method id is recorded when a method exists; with no payment info the name is
                // "", and with payment info but no method the name also ends as "".
                methodName: {
                    PaymentMethod idMethod;
                    if (methodPaymentInfo != null && (idMethod = methodPaymentInfo.paymentMethod) != null) {
                        trackMethodId = idMethod.id;
                    } else if (methodPaymentInfo == null) {
                        trackMethodName = "";
                        break methodName;
                    }
                    PaymentMethod nameMethod = methodPaymentInfo.paymentMethod;
                    if (nameMethod != null) {
                        trackMethodName = nameMethod.getDisplayName();
                    } else {
                        trackMethodName = "";
                    }
                }
                PaymentInfo combinePaymentInfo = state.paymentInfo;
                Boolean isCombine = combinePaymentInfo != null && combinePaymentInfo.isCombinePay();
                HashMap<String, Object> payTrackParams = viewModel.buildPayTrackParams(false);
                PaymentInfo typePaymentInfo = state.paymentInfo;
                String firstType;
                String secondType;
                methodTypes: {
                    PaymentMethod firstTypeMethod;
                    if (typePaymentInfo != null && (firstTypeMethod = typePaymentInfo.paymentMethod) != null) {
                        firstType = firstTypeMethod.firstType;
                    } else {
                        firstType = null;
                        if (typePaymentInfo == null) {
                            secondType = null;
                            break methodTypes;
                        }
                    }
                    PaymentMethod secondTypeMethod = typePaymentInfo.paymentMethod;
                    if (secondTypeMethod != null) {
                        secondType = secondTypeMethod.secondType;
                    } else {
                        secondType = null;
                    }
                }
                // hasSubType is true when the first and second method types differ; both null
                // counts as equal and gives false.
                Boolean hasSubType = !Intrinsics.areEqual(firstType, secondType);
                Boolean isDefaultMethod = viewModel.isDefaultMethod;
                Boolean saveCardFirst = (Boolean) saveCardFlags.getFirst();
                Boolean saveCardSecond = (Boolean) saveCardFlags.getSecond();
                PaymentInfo bindPaymentInfo = state.paymentInfo;
                if (bindPaymentInfo != null) {
                    PaymentMethod bindMethod = bindPaymentInfo.paymentMethod;
                    if (bindMethod != null) {
                        BindInfo bindInfo = bindMethod.bindInfo;
                        if (bindInfo != null) {
                            trackBindStatus = bindInfo.bindStatus;
                        }
                    }
                }
                // The tracked total price is read back from the request's summary, so it matches
                // what is sent.
                Summary priceInfo = request.priceInfo;
                if (priceInfo != null) {
                    Price summaryTotal = priceInfo.total;
                    if (summaryTotal != null) {
                        trackTotalPrice = summaryTotal.getPriceVal();
                    }
                }
                PaymentInfo installmentPaymentInfo = state.paymentInfo;
                // Tenure and installment plan id come from the payment method info when present;
                // the labelled break skips both when there is no payment info.
                installment: {
                    PaymentMethodInfo tenureInfo;
                    if (installmentPaymentInfo != null && (tenureInfo = installmentPaymentInfo.paymentMethodInfo) != null) {
                        trackTenure = tenureInfo.tenure;
                    } else if (installmentPaymentInfo == null) {
                        break installment;
                    }
                    PaymentMethodInfo planInfo = installmentPaymentInfo.paymentMethodInfo;
                    if (planInfo != null) {
                        trackInstallmentPlanId = planInfo.installmentPlanId;
                    }
                }
                InstallmentInfo installmentInfo = PaymentEventTracker.findInstallmentInfo(installmentPaymentInfo, viewModel.getPaymentMethods());
                String installmentJson = installmentInfo != null ? JsonUtils.toJson(installmentInfo) : null;
                PaymentInfo recommendPaymentInfo = state.paymentInfo;
                PaymentMethod recommendMethod;
                String recommendKey;
                if (recommendPaymentInfo != null && (recommendMethod = recommendPaymentInfo.paymentMethod) != null) {
                    recommendKey = recommendMethod.getMethodKey();
                } else {
                    recommendKey = null;
                }
                Boolean isRecommended = viewModel.isRecommendedMethod(recommendKey);
                PaymentInfo lastUsedPaymentInfo = state.paymentInfo;
                PaymentMethod lastUsedMethod;
                String currentKey;
                if (lastUsedPaymentInfo != null && (lastUsedMethod = lastUsedPaymentInfo.paymentMethod) != null) {
                    currentKey = lastUsedMethod.getMethodKey();
                } else {
                    currentKey = null;
                }
                // isLastUsed compares the method key with the view model's last used key, and both
                // null counts as a match.
                Boolean isLastUsed = Intrinsics.areEqual(currentKey, viewModel.lastUsedMethodKey);
                CommuteType requestCommuteType = request.commuteType;
                String requestPayRequestId = request.payRequestId;
                PaymentInfo payAmountInfo = state.paymentInfo;
                PaymentMethod payAmountMethod;
                MethodPriceInfo methodPriceInfo;
                Amount amount;
                String payAmount;
                if (payAmountInfo != null && (payAmountMethod = payAmountInfo.paymentMethod) != null
                        && (methodPriceInfo = payAmountMethod.priceInfo) != null && (amount = methodPriceInfo.payAmount) != null) {
                    payAmount = amount.getAmount();
                } else {
                    payAmount = null;
                }
                PaymentInfo discountAmountInfo = state.paymentInfo;
                PaymentMethod discountMethod;
                MethodPriceInfo discountPriceInfo;
                Amount discount;
                String discountAmount;
                if (discountAmountInfo != null && (discountMethod = discountAmountInfo.paymentMethod) != null
                        && (discountPriceInfo = discountMethod.priceInfo) != null && (discount = discountPriceInfo.discountAmount) != null) {
                    discountAmount = discount.getAmount();
                } else {
                    discountAmount = null;
                }
                Boolean payLaterEnabled = viewModel.payLaterEnabled;
                String requestDeepLink = request.deepLink;
                String requestRedirectUrl = request.redirectUrl;
                BillInfoData trackBillInfo = viewModel.billInfoData;
                if (trackBillInfo != null) {
                    PaymentMethodsData trackMethodsData = trackBillInfo.paymentMethods;
                    if (trackMethodsData != null) {
                        trackConsultationId = trackMethodsData.consultationId;
                    }
                }
                String cardBrand = PaymentEventTracker.getCardBrand(state.paymentInfo, viewModel.getPaymentMethods());
                String bankCode = PaymentEventTracker.getBankCode(state.paymentInfo, viewModel.getPaymentMethods());
                PaymentInfo availabilityInfo = state.paymentInfo;
                PaymentMethod availabilityMethod;
                Availability availability;
                Boolean available;
                if (availabilityInfo != null && (availabilityMethod = availabilityInfo.paymentMethod) != null
                        && (availability = availabilityMethod.availability) != null) {
                    available = availability.isAvailable();
                } else {
                    available = null;
                }
                String paymentTags = PaymentEventTracker.getPaymentTags(state.paymentInfo, viewModel.getPaymentMethods());
                PaymentInfo packagePaymentInfo = state.paymentInfo;
                String packageName;
                String extraInfo;
                packageInfo: {
                    PaymentMethod packageMethod;
                    if (packagePaymentInfo != null && (packageMethod = packagePaymentInfo.paymentMethod) != null) {
                        packageName = packageMethod.packageName;
                    } else {
                        packageName = null;
                        if (packagePaymentInfo == null) {
                            extraInfo = null;
                            break packageInfo;
                        }
                    }
                    PaymentMethod extraInfoMethod = packagePaymentInfo.paymentMethod;
                    if (extraInfoMethod != null) {
                        extraInfo = extraInfoMethod.extraInfo;
                    } else {
                        extraInfo = null;
                    }
                }
                String promotionIds = PaymentEventTracker.getPromotionIds(packagePaymentInfo, viewModel.getPaymentMethods());
                String promotionText = PaymentEventTracker.getPromotionText(state.paymentInfo, viewModel.getPaymentMethods());
                PaymentInfo statusPaymentInfo = state.paymentInfo;
                PaymentMethod statusMethod;
                Availability statusAvailability;
                String statusCode;
                if (statusPaymentInfo != null && (statusMethod = statusPaymentInfo.paymentMethod) != null
                        && (statusAvailability = statusMethod.availability) != null) {
                    statusCode = statusAvailability.statusCode;
                } else {
                    statusCode = null;
                }
                String disableReason = PaymentEventTracker.getDisableReason(statusPaymentInfo, viewModel.getPaymentMethods());
                BillInfoData extraBillInfo = viewModel.billInfoData;
                PaymentMethodsData extraMethodsData;
                Map<String, Object> methodsTrackExtra;
                if (extraBillInfo != null && (extraMethodsData = extraBillInfo.paymentMethods) != null) {
                    methodsTrackExtra = extraMethodsData.getTrackExtra();
                } else {
                    methodsTrackExtra = null;
                }
                PaymentInfo optionPaymentInfo = state.paymentInfo;
                PaymentMethodInfo optionMethodInfo;
                String installmentOptionId;
                if (optionPaymentInfo != null && (optionMethodInfo = optionPaymentInfo.paymentMethodInfo) != null) {
                    installmentOptionId = optionMethodInfo.installmentOptionId;
                } else {
                    installmentOptionId = null;
                }
                PaymentEventTracker.trackPayClick(trackMethodId, trackMethodName, isCombine, payTrackParams, hasSubType, isDefaultMethod, enabled, saveCardFirst, saveCardSecond, trackBindStatus, trackTotalPrice, trackTenure, trackInstallmentPlanId, installmentJson, quickPayFlag, isRecommended, isLastUsed,
                        requestCommuteType, requestPayRequestId, payAmount, discountAmount, payLaterEnabled, requestDeepLink, requestRedirectUrl, trackConsultationId, cardBrand, bankCode,
                        available, paymentTags, packageName, extraInfo, promotionIds, promotionText, "0", statusCode, disableReason, null, null, null, methodsTrackExtra, null,
                        null, null, null, null, null, null, null, null, installmentOptionId);
            }
            // The pay stage is reported with the milliseconds spent since startTime, which covers
            // building the request and tracking.
            OrderSubmitAssemViewModel.reportPayStage(viewModel, "sec_order_pay", state.paymentInfo,
                    System.currentTimeMillis() - startTime, null, null, null, null, null, null, null, null, enabled,
                    null, 24568);
        } catch (Throwable e) {
            Logger5.logException(e);
        }
        // The pay API call is subscribed on the io scheduler and observed on the main thread after
        // the request transformer; PayResultObserver, given the context, view model, state, start
        // time, request id and request, is the first subscribe callback and a ViewModelConsumer
        // the second.
        PaymentRetrofit.client.create(PaymentApi.class).pay(request).subscribeOn(SchedulerProvider.io()).observeOn(MainScheduler.mainThread()).compose(RxTransformers.REQUEST_TRANSFORMER)
                .subscribe(new PayResultObserver<>((Context) this.arg3, viewModel, state, startTime, payRequestId,
                request), new ViewModelConsumer(viewModel, 35));
        return Unit.INSTANCE;
    }

    /**
     * Returns an order-submit state copy that stores the chosen SKU, its id list, key, the image
     * list and its first image, and updates each SKU list item.
     */
    private Object selectSkuImages(Object obj) {
        OrderSubmitUiState state = (OrderSubmitUiState) obj;
        // The first image of the list, or null when the list is empty.
        Image image = (Image) ListUtils3.getOrNull(0, (List) this.arg1);
        String[] skuIds = (String[]) this.arg2;
        List skuIdList = skuIds != null ? ArrayUtils.toList(skuIds) : null;
        List<ListItem> items = state.items;
        String[] itemSkuIds = (String[]) this.arg2;
        ArrayList newItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
        // Every SkuListItem is copied with the new SKU id list (null when arg2 is null); all other
        // items are kept as they are, in the same order.
        for (ListItem item : items) {
            if (item instanceof SkuListItem) {
                item = SkuListItem.copy((SkuListItem) item, null, itemSkuIds != null ? ArrayUtils.toList(itemSkuIds) : null, null, 13);
            }
            newItems.add(item);
        }
        return OrderSubmitUiState.copy(state, 0, newItems, null, false, null, false, null, null, null, null, null, null, null, null, 0,
                null, null, 0, null, null, false, 0L, false, false, null, null, false, null, null, null, null, null,
                false, null, null, false, null, null, null, null, false, false, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, false, null, null, false, null, false, 0, false,
                null, null, false, null, null, null, false, null, null, false, null, null, null, null, null, null, null,
                null, null, false, null, 1, skuIdList, this.key, (SkuItem) this.arg3, image, (List) this.arg1, null, null, null, null,
                null, null, false, null, null, false, null, null, false, null, null, null, null, null, null, null, -3,
                -1, 268435455, 8388604);
    }

    /**
     * Prepares GODA modules for the PDP body and appends them, in order, to the list in arg2:
     * dividers get their type and associate id from the feature's custom config, node-aware
     * modules get the node id and key as group id, and bindable modules are bound to the node.
     */
    private Object bindGodaModules(Object obj) {
        List modules = (List) obj;
        GodaModuleNode node = (GodaModuleNode) this.arg1;
        GodaV2Feature feature = node.feature;
        Map<String, Object> customConfig;
        if (feature != null) {
            customConfig = feature.customConfig;
        } else {
            customConfig = null;
        }
        String groupId = this.key;
        ArrayList boundModules = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(modules, 10));
        // Each list element is cast to PdpModuleVO, so any other element type throws
        // ClassCastException.
        for (PdpModuleVO module : (List<PdpModuleVO>) modules) {
            if (module instanceof UsPdpDividerModuleVO) {
                UsPdpDividerModuleVO divider = (UsPdpDividerModuleVO) module;
                Object dividerType;
                if (customConfig != null) {
                    dividerType = customConfig.get("divider_type");
                } else {
                    dividerType = null;
                }
                // An Integer divider_type is kept, another Number is truncated through intValue()
                // (2.7 becomes 2), and any other value or a missing config gives null.
                divider.dividerType = dividerType instanceof Integer ? (Integer) dividerType
                        : dividerType instanceof Number ? Integer.valueOf(((Number) dividerType).intValue()) : null;
                divider.associateId = DividerConfigParser.parseAssociateId(customConfig);
            }
            if (module instanceof GodaNodeAware) {
                GodaNodeAware nodeAware = (GodaNodeAware) module;
                nodeAware.setGodaNodeId(node.nodeId);
                nodeAware.setGodaGroupId(groupId);
            }
            if (module instanceof GodaNodeBindable) {
                ((GodaNodeBindable) module).bindNode(node);
            }
            // Every module is appended, whether or not any of the steps above applied to it.
            boundModules.add(module);
        }
        ((List) this.arg2).addAll(boundModules);
        return Unit.INSTANCE;
    }

    /**
     * Fills lane params for a one-click pay failure event: fixed origin, page and source fields,
     * key as error_code, polling timings and order status when polling info exists, and order,
     * method, message and commute details from the one-click pay context.
     */
    private Object appendOneClickPayParams(Object obj) {
        LaneParams params = (LaneParams) obj;
        params.plusAssign("EVENT_ORIGIN_FEATURE", "TEMAI");
        params.plusAssign("page_name", "order_submit");
        params.plusAssign("error_code", this.key);
        PayPollingInfo pollingInfo = (PayPollingInfo) this.arg1;
        CommuteType commuteType = null;
        params.plusAssign("retry_time", pollingInfo != null ? pollingInfo.retryTime : null);
        PayPollingInfo pollingInfo1 = (PayPollingInfo) this.arg1;
        params.plusAssign("start_time", pollingInfo1 != null ? pollingInfo1.startTime : null);
        PayPollingInfo pollingInfo2 = (PayPollingInfo) this.arg1;
        params.plusAssign("cost_time", pollingInfo2 != null ? pollingInfo2.costTime : null);
        List<String> orderIds = ((OneClickPayState) this.arg2).payContext.orderIds;
        // Order ids are joined with commas, so ["a", "b"] gives "a,b"; a null list sends null.
        params.plusAssign("order_id", orderIds != null ? ListUtils3.joinToString(orderIds, ",", null, null, 0, null, null, 62) : null);
        PaymentInfo info = ((OneClickPayState) this.arg2).payContext.paymentInfo;
        String methodName = "";
        PaymentMethod paymentMethod;
        String methodId;
        // payment_method_id and payment_method_name fall back to "" rather than null when the
        // method is missing.
        if (info == null || (paymentMethod = info.paymentMethod) == null || (methodId = paymentMethod.id) == null) {
            methodId = "";
        }
        params.plusAssign("payment_method_id", methodId);
        PaymentInfo info1 = ((OneClickPayState) this.arg2).payContext.paymentInfo;
        if (info1 != null) {
            PaymentMethod paymentMethod1 = info1.paymentMethod;
            if (paymentMethod1 != null) {
                methodName = paymentMethod1.getDisplayName();
            }
        }
        params.plusAssign("payment_method_name", methodName);
        PayPollingInfo pollingInfo3 = (PayPollingInfo) this.arg1;
        params.plusAssign("order_status", pollingInfo3 != null ? pollingInfo3.orderStatus : null);
        ExceptionUX exceptionUX = (ExceptionUX) this.arg3;
        ToastContent toastContent;
        String message;
        if (exceptionUX != null && (toastContent = exceptionUX.toastContent) != null) {
            message = toastContent.message;
        } else {
            message = null;
        }
        params.plusAssign("message", message);
        params.plusAssign("log_id", ((OneClickPayState) this.arg2).payContext.logId);
        PaymentInfo info2 = ((OneClickPayState) this.arg2).payContext.paymentInfo;
        if (info2 != null) {
            PaymentMethod paymentMethod1 = info2.paymentMethod;
            if (paymentMethod1 != null) {
                CommuteInfo commuteInfo = paymentMethod1.getCommuteInfo(false);
                if (commuteInfo != null) {
                    commuteType = commuteInfo.commuteType;
                }
            }
        }
        // The commute type comes from getCommuteInfo(false) on the selected method and is null
        // when any part is missing.
        params.plusAssign("pay_commute_type", commuteType);
        params.plusAssign("buy_type", 3);
        params.plusAssign("order_source_type", "one_click_pay");
        return Unit.INSTANCE;
    }

    /**
     * Handles the bundle panel result: true runs the monitor stop, report and clear steps like the
     * addon handler, moves the addon controller to step 4 and refreshes it, then opens the bundle
     * panel; false forwards the currently selected method id to the payment selector.
     */
    private Object onBundlePanelResult(Object obj) {
        boolean confirmed = (Boolean) obj;
        String selectedMethodId = null;
        if (confirmed) {
            // Unlike the addon handler, this path reads the controller's view model without a null
            // check, so it must be set.
            AddonPanelMonitor monitor = ((BundlePanelController) this.arg1).viewModel.addonMonitor;
            if (monitor != null) {
                monitor.stop();
            }
            AddonPanelMonitor monitor1 = ((BundlePanelController) this.arg1).viewModel.addonMonitor;
            if (monitor1 != null) {
                monitor1.report();
            }
            OrderSubmitAssemViewModel viewModel = ((BundlePanelController) this.arg1).viewModel;
            AddonPanelMonitor monitor2 = viewModel.addonMonitor;
            if (monitor2 != null) {
                monitor2.pendingAction = null;
            }
            AddonPanelController addonController = viewModel.addonPanelController;
            if (addonController != null) {
                addonController.step = 4;
                addonController.refresh();
            }
            OrderSubmitAssemViewModel viewModel1 = ((BundlePanelController) this.arg1).viewModel;
            GetAddonPanelLayoutResponseData layout = viewModel1.bundleLayout;
            String schema;
            // A missing bundle layout or schema leaves the schema as "", to which the query params
            // are appended.
            if (layout == null || (schema = layout.schema) == null) {
                schema = "";
            }
            HashMap<String, Object> queryParams = TrackParamsUtils.copyOf(viewModel1.trackParams);
            String btmToken = this.key;
            if (btmToken != null) {
                queryParams.put("source_btm_token", btmToken);
            }
            String panelSchema = SchemaUtils.appendQueryParams(schema, queryParams);
            HashMap initData = new LinkedHashMap<>();
            BundlePanelController controller = (BundlePanelController) this.arg1;
            OrderSubmitAssemViewModel viewModel2 = controller.viewModel;
            AddonPanelController addonController1 = viewModel2.addonPanelController;
            if (addonController1 != null) {
                // request_data is added only when an addon panel controller exists; response_data
                // only when there is a bundle layout.
                initData.put("request_data", addonController1.buildRequestData(viewModel2));
            }
            GetAddonPanelLayoutResponseData responseData = controller.viewModel.bundleLayout;
            if (responseData != null) {
                initData.put("response_data", responseData);
            }
            OrderSubmitAssemViewModel viewModel3 = ((BundlePanelController) this.arg1).viewModel;
            if (!viewModel3.shopNotes.isEmpty()) {
                KvStorage.getInstance().storeString("osp_shop_notes", JsonUtils.toJson(viewModel3.shopNotes));
            }
            Context context = (Context) this.arg2;
            LynxPanelConfig config = new LynxPanelConfig();
            config.initData = TemplateData.fromString(JsonUtils.toJson(initData));
            config.schema = panelSchema;
            LynxPanelLauncher.open(context, config);
        } else {
            // On false, the selector is told the selected method id from the captured state, or
            // null when no method is selected.
            PaymentSelector selector = ((BundlePanelController) this.arg1).viewModel.paymentSelector;
            if (selector != null) {
                PaymentInfo info = ((OrderSubmitUiState) this.arg3).paymentInfo;
                if (info != null) {
                    PaymentMethod paymentMethod = info.paymentMethod;
                    if (paymentMethod != null) {
                        selectedMethodId = paymentMethod.id;
                    }
                }
                selector.onPaymentMethodSelected(selectedMethodId);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the installment panel cells: one cell per installment bank, each holding a copy of
     * the parent payment method whose sub-methods are filtered for that bank, after a header cell
     * at position 0.
     */
    private Object buildInstallmentBanks(Object obj) {
        InstallmentPanelState panelState = (InstallmentPanelState) obj;
        List installments = (List) this.arg1;
        PaymentMethod parentMethod = (PaymentMethod) this.arg2;
        String selectedKey = this.key;
        Map enabledMethodsByBank = (Map) this.arg3;
        ArrayList cells = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(installments, 10));
        int index = 0;
        for (Object installmentObj : installments) {
            int nextIndex = index + 1;
            ArrayList subMethods = null;
            if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            InstallmentInfo info = (InstallmentInfo) installmentObj;
            String iconUrl = info.iconUrl;
            String iconUrlDark = info.iconUrlDark;
            String bankCode = info.bankCode;
            String bankName = info.bankName;
            List<PaymentMethod> subPaymentMethods = parentMethod.subPaymentMethods;
            if (subPaymentMethods != null) {
                subMethods = new ArrayList<>();
                for (Object subMethodObj : subPaymentMethods) {
                    PaymentMethod method = (PaymentMethod) subMethodObj;
                    // A sub-method is kept when its id is in the enabled-id set for this bank's
                    // code, or else when its availability reports TRUE; for example with enabled
                    // set {m1}, m1 is kept even if unavailable, and m2 is kept only if available.
                    Set enabledIds = (Set) enabledMethodsByBank.get(info.bankCode);
                    if (enabledIds == null || !enabledIds.contains(method.id)) {
                        Availability availability = method.availability;
                        if (availability == null || !Intrinsics.areEqual(availability.isAvailable(), Boolean.TRUE)) {
                            continue;
                        }
                    }
                    subMethods.add(subMethodObj);
                }
            }
            // If the parent has no sub-methods, the copy gets a null sub list rather than an empty
            // one.
            PaymentMethod bankMethod = PaymentMethod.copy(parentMethod, null, null, null, subMethods, null, null, null, null, null, null,
                    false, null, null, null, null, null, null, null, -129, -1, -1, 131071);
            InstallmentBankItem bankItem = new InstallmentBankItem(iconUrl, iconUrlDark, bankCode, bankName, info, bankMethod, selectedKey, 64);
            // The cell index is the bank's position in the installment list, starting at 0.
            cells.add(new InstallmentBankCell(bankItem, index, false, true));
            index = nextIndex;
        }
        ArrayList allCells = new ArrayList<>(cells);
        // The header is inserted at position 0 of a new list, so bank cells shift one place down
        // in the submitted list.
        ListProtector.add(allCells, 0, new InstallmentHeaderCell(0));
        return InstallmentPanelState.copy(panelState, null, allCells, false, null, null, 29);
    }

    /**
     * Slot layout read by updateBottomButton (kind 21): button text ref, bottom host, key, button
     * style ref.
     */
    public SwitchLambda10(ObjectRef buttonTextRef, OspBottomHost bottomHost, String str, ObjectRef buttonStyleRef, int i) {
        super(1);
        this.kind = i;
        this.arg1 = buttonTextRef;
        this.arg2 = bottomHost;
        this.key = str;
        this.arg3 = buttonStyleRef;
    }

    /**
     * Slot layout read by onAppealShown (kinds 6 and 7): the flag ref, optional appeal data, key
     * as appeal key, guide context.
     */
    public SwitchLambda10(BooleanRef booleanRef, AppealData appealData, String str, PaymentGuideContext paymentGuideContext, int i) {
        super(1);
        this.kind = i;
        this.arg1 = booleanRef;
        this.arg2 = appealData;
        this.key = str;
        this.arg3 = paymentGuideContext;
    }

    /**
     * Slot layout read by onBundlePanelResult (kind 26): controller, context for the panel, the
     * order state used on the false path, key as BTM token.
     */
    public SwitchLambda10(BundlePanelController bundlePanelController, Context context, OrderSubmitUiState orderSubmitUiState, String str, int i) {
        super(1);
        this.kind = i;
        this.arg1 = bundlePanelController;
        this.arg2 = context;
        this.arg3 = orderSubmitUiState;
        this.key = str;
    }

    /**
     * Slot layout read by onAddonPanelResult (kind 19): controller, context, the view model
     * updated on the false path, key as BTM token.
     */
    public SwitchLambda10(AddonPanelController addonPanelController, Context context, OrderSubmitAssemViewModel orderSubmitAssemViewModel, String str, int i) {
        super(1);
        this.kind = i;
        this.arg1 = addonPanelController;
        this.arg2 = context;
        this.arg3 = orderSubmitAssemViewModel;
        this.key = str;
    }

    /**
     * Slot layout read by updateCounterDescription (kind 12): counter host, quantity type, key as
     * hint, counter description.
     */
    public SwitchLambda10(SkuCounterHost skuCounterHost, Integer num, String str, CounterDescription counterDescription, int i) {
        super(1);
        this.kind = i;
        this.arg1 = skuCounterHost;
        this.arg2 = num;
        this.key = str;
        this.arg3 = counterDescription;
    }

    /**
     * Slot layout read by submitSpecValues (kind 13): section, text spec cell, key as property
     * name, sale property values.
     */
    public SwitchLambda10(SkuSpecSection skuSpecSection, SeaSkuTextSpecCell seaSkuTextSpecCell, String str, List list, int i) {
        super(1);
        this.kind = i;
        this.arg1 = skuSpecSection;
        this.arg2 = seaSkuTextSpecCell;
        this.key = str;
        this.arg3 = list;
    }

    /**
     * Slot layout read by appendPdpLaneParams (kinds 1 and 2): event context, PDP view model, key
     * as track source, optional extra map.
     */
    public SwitchLambda10(PdpEventContext pdpEventContext, PdpViewModel pdpViewModel, String str, Map map, int i) {
        super(1);
        this.kind = i;
        this.arg1 = pdpEventContext;
        this.arg2 = pdpViewModel;
        this.key = str;
        this.arg3 = map;
    }

    /**
     * Slot layout read by trackPdpModule (kind 3): event context, extra map that must be non-null,
     * key as module name, optional logistics info.
     */
    public SwitchLambda10(PdpEventContext pdpEventContext, Map map, String str, LogisticsTrackInfo logisticsTrackInfo, int i) {
        super(1);
        this.kind = i;
        this.arg1 = pdpEventContext;
        this.arg2 = map;
        this.key = str;
        this.arg3 = logisticsTrackInfo;
    }

    /**
     * Slot layout read by appendSeaPdpLaneParams (kinds 14 and 15), the SEA version of the PDP
     * lane-params layout.
     */
    public SwitchLambda10(SeaPdpEventContext seaPdpEventContext, SeaPdpViewModel seaPdpViewModel, String str, Map map, int i) {
        super(1);
        this.kind = i;
        this.arg1 = seaPdpEventContext;
        this.arg2 = seaPdpViewModel;
        this.key = str;
        this.arg3 = map;
    }

    /**
     * Slot layout for bindGodaModules (kind 24): node in arg1, target list in arg2, and key as
     * group id.
     */
    public SwitchLambda10(GodaModuleNode godaModuleNode, List list, PdpBodyVM pdpBodyVM, String str, int i) {
        super(1);
        this.kind = i;
        this.arg1 = godaModuleNode;
        this.arg2 = list;
        this.arg3 = pdpBodyVM;
        this.key = str;
    }

    /**
     * Slot layout read by loadGalleryImage (kind 20): image view, key as image source, viewer
     * host, media whose url is reported.
     */
    public SwitchLambda10(GalleryImageView galleryImageView, String str, GalleryViewerHost galleryViewerHost, GalleryMedia galleryMedia, int i) {
        super(1);
        this.kind = i;
        this.arg1 = galleryImageView;
        this.key = str;
        this.arg2 = galleryViewerHost;
        this.arg3 = galleryMedia;
    }

    /**
     * Slot layout read by openPudoAddress (kind 17): context, key as route schema, route param
     * map, delivery panel view model.
     */
    public SwitchLambda10(Context context, String str, Map map, DeliveryPanelViewModel deliveryPanelViewModel, int i) {
        super(1);
        this.kind = i;
        this.arg1 = context;
        this.key = str;
        this.arg2 = map;
        this.arg3 = deliveryPanelViewModel;
    }

    /**
     * Parameter order differs from slot order here: the view holder goes to arg1 and the
     * PageFinder to arg2, as reportUserRightClick (kind 16) reads them.
     */
    public SwitchLambda10(PageFinder pageFinder, SeaProductSelectUserRightVOV3 seaProductSelectUserRightVOV3, SeaUserRightViewHolderV3 seaUserRightViewHolderV3, String str, int i) {
        super(1);
        this.kind = i;
        this.arg1 = seaUserRightViewHolderV3;
        this.key = str;
        this.arg2 = pageFinder;
        this.arg3 = seaProductSelectUserRightVOV3;
    }

    /**
     * Slot layout read by trackPayButtonClick (kind 5): payment fragment, key as button name, and
     * two integer refs read at invoke time.
     */
    public SwitchLambda10(PaymentFragment paymentFragment, String str, ObjectRef objectRef, ObjectRef objectRef2, int i) {
        super(1);
        this.kind = i;
        this.arg1 = paymentFragment;
        this.key = str;
        this.arg2 = objectRef;
        this.arg3 = objectRef2;
    }

    /**
     * Slot layout read by fillIdentityParams (kind 4): identity panel, edit fragment, key, and the
     * Boolean passed into the params.
     */
    public SwitchLambda10(IdentityInfoPanel identityInfoPanel, AddressIdentityEditFragment addressIdentityEditFragment, String str, Boolean bool, int i) {
        super(1);
        this.kind = i;
        this.arg1 = identityInfoPanel;
        this.arg2 = addressIdentityEditFragment;
        this.key = str;
        this.arg3 = bool;
    }

    /**
     * Slot layout read by the bill rebuild handlers (kinds 8 and 9): view model, key, rich text
     * for the items, bottom bar data.
     */
    public SwitchLambda10(OrderSubmitAssemViewModel orderSubmitAssemViewModel, String str, ECRichText eCRichText, BottomBarData bottomBarData, int i) {
        super(1);
        this.kind = i;
        this.arg1 = orderSubmitAssemViewModel;
        this.key = str;
        this.arg2 = eCRichText;
        this.arg3 = bottomBarData;
    }

    /**
     * Slot layout for kind 0: view holder, payment module, the product info view used for click
     * reports and as the BNPL panel's context source, and key as optional route schema.
     */
    public SwitchLambda10(SeaPdpInfoViewHolder seaPdpInfoViewHolder, PdpPaymentModule pdpPaymentModule, CommerceProductInfoView commerceProductInfoView, String str, PdpInfoListener pdpInfoListener, int i) {
        super(1);
        this.kind = i;
        this.arg1 = seaPdpInfoViewHolder;
        this.arg2 = pdpPaymentModule;
        this.arg3 = commerceProductInfoView;
        this.key = str;
    }

    /**
     * Slot layout read by appendPurchaseMethodParams (kind 11): purchase method code in arg2,
     * period list in arg3, key as period to match.
     */
    public SwitchLambda10(SkuPurchaseMethodReusedAssem skuPurchaseMethodReusedAssem, Integer num, List list, String str, int i) {
        super(1);
        this.kind = i;
        this.arg1 = skuPurchaseMethodReusedAssem;
        this.arg2 = num;
        this.arg3 = list;
        this.key = str;
    }

    /**
     * Slot layout read by submitPayRequest (kind 22): quick-pay flag, key as BTM source,
     * order-submit view model, context for the result observer.
     */
    public SwitchLambda10(Boolean bool, String str, OrderSubmitAssemViewModel orderSubmitAssemViewModel, Context context, int i) {
        super(1);
        this.kind = i;
        this.arg1 = bool;
        this.key = str;
        this.arg2 = orderSubmitAssemViewModel;
        this.arg3 = context;
    }

    /**
     * Slot layout read by appendOneClickPayParams (kind 25): key as error code, optional polling
     * info, one-click pay state, optional exception UX.
     */
    public SwitchLambda10(String str, PayPollingInfo payPollingInfo, OneClickPayState oneClickPayState, ExceptionUX exceptionUX, int i) {
        super(1);
        this.kind = i;
        this.key = str;
        this.arg1 = payPollingInfo;
        this.arg2 = oneClickPayState;
        this.arg3 = exceptionUX;
    }

    /**
     * Slot layout read by buildLeaveOptions (kind 18): key as the first option's label, fragment,
     * and the Boolean and Integer passed to its action.
     */
    public SwitchLambda10(String str, OrderSubmitFragment orderSubmitFragment, Boolean bool, Integer num, int i) {
        super(1);
        this.kind = i;
        this.key = str;
        this.arg1 = orderSubmitFragment;
        this.arg2 = bool;
        this.arg3 = num;
    }

    /**
     * Slot layout read by buildInstallmentBanks (kind 27): installment list, parent method, key as
     * selected key, enabled method ids by bank code.
     */
    public SwitchLambda10(List list, PaymentMethod paymentMethod, String str, Map map, int i) {
        super(1);
        this.kind = i;
        this.arg1 = list;
        this.arg2 = paymentMethod;
        this.key = str;
        this.arg3 = map;
    }

    /**
     * Slot layout read by selectSkuImages (kind 23): image list, optional SKU id array, key,
     * chosen SKU item.
     */
    public SwitchLambda10(List list, String[] strArr, String str, SkuItem skuItem, int i) {
        super(1);
        this.kind = i;
        this.arg1 = list;
        this.arg2 = strArr;
        this.key = str;
        this.arg3 = skuItem;
    }

    /**
     * Slot layout read by trackTryOnEntrance (kind 10): optional page params, entrance context,
     * optional extra params, key as try-on source.
     */
    public SwitchLambda10(Map map, TryOnEntranceContext tryOnEntranceContext, Map map2, String str, int i) {
        super(1);
        this.kind = i;
        this.arg1 = map;
        this.arg2 = tryOnEntranceContext;
        this.arg3 = map2;
        this.key = str;
    }
}
