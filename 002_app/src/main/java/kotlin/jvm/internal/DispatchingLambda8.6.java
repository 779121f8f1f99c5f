/*
 * Packs one object and an integer selector into a single-argument function object. Every
 * constructor runs the same three steps: it passes 1 to the LambdaBase constructor, copies the int
 * into kind and copies the first argument into target. The many overloads therefore differ only in
 * which static argument types a call site may pass. After construction, instances differ only in
 * the kind value and the run-time class of target. kind is final and set once, whereas target is
 * public and mutable, so any holder of an instance may swap the wrapped object later.
 */
package kotlin.jvm.internal;
import app.ui.ArcLoadingDrawable;
import app.ui.AdEventCarrier;
import app.ui.CallbackHolder13;
import app.ui.ChatRoomType;
import app.ui.DwUploader;
import app.ui.Encoder2;
import app.ui.EditFlow;
import app.ui.FansClubAnchorEntranceWidget;
import app.ui.HolderBinder;
import app.LambdaBase;
import app.ui.MatrixHolder2;
import app.ui.PermissionRetry;
import app.ui.RoundRectLoadingDrawable;
import app.ui.SymphonyEngineInstance;
import app.ui.ToggleTarget;
import app.ContentHolder;
import app.EventHolder;
import app.ViewBinder;
import app.ItemHolder;
import app.TabHolder;
import app.SlotHolder;
import app.ProgressHolder;
import android.graphics.drawable.Drawable;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.RandomMatchFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.RandomMatchFragmentV2;
import com.bytedance.android.live.slot.LiveShopBagSlotManagerAnchor;
import com.bytedance.android.livesdk.broadcast.interaction.widget.netspeed.NetSpeedMonitorWidget;
import com.bytedance.android.livesdk.chatroom.model.AnchorReplaySettingsData;
import com.bytedance.android.livesdk.chatroom.model.AnchorReplaySettingsTab;
import com.bytedance.largetransaction.FixLargeTransactionFragment;
import com.bytedance.pipo.ttpay.recharge.RechargeFragment;
import com.bytedance.router.monitor.page.ActivityRouter;
import com.bytedance.router.monitor.page.FragmentRouter;
import com.bytedance.router.monitor.page.PageRouterHandler;
import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.assem.GroupDetailAvatarWithStoryAssem;
import com.ss.android.ugc.aweme.ecommerce.base.bundlepanel.BundlePanelLoadingAssem;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardHalfFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci.CreditCardInstallmentFragment;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.USSESSellerModuleV2VH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.USSESSellerModuleV3VH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.USSESSellerModuleVH;
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.productdescription.SkuProductTextCell;
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.productdescription.SkuProductVideoCell;
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.salepropselection.SkuImageSpecPowerCell;
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.salepropselection.SkuImageWithTextCell;
import com.ss.android.ugc.aweme.feed.assem.caution.VideoTopCautionVM;
import com.ss.android.ugc.aweme.feed.assem.relationbtn.VideoRelationBtnAssemV2;
import com.ss.android.ugc.aweme.feed.assem.share.VideoShareViewModel;
import com.ss.android.ugc.aweme.home.WalletHomeFragment;
import com.ss.android.ugc.aweme.im.ai.api.bot.ReplyAudienceSetting;
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.chatlistvo.ChatListGroupChatWithStoryVH;
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.NewSessionListSingleChatVH;
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.SessionListGroupChatVH;
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.SessionListGroupChatWithStoryVH;
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.SessionListIMBaseVH;
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.SessionListSingleChatVH;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.select.IMMessageListSelectTextAbility;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.LiveReplaySettingPageFragment;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.UpdateSettingState;
import com.ss.android.ugc.aweme.mix.addfeed.DefaultMixListCell;
import com.ss.android.ugc.aweme.model.ProgressHint;
import com.ss.android.ugc.aweme.notification.module.cell.TemplateCell;
import com.ss.android.ugc.aweme.rich.reward.ui.GmtRewardAdContainer;
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.account.AccountGroupVM;
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.ContentGroupVM;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.shortvideo.ui.permissionmanager.ShootPermissionPanel;
import com.ss.android.ugc.aweme.sticker.types.ar.backgroundvideo.BackgroundVideoStickerPresenter;
import com.ss.android.ugc.aweme.sticker.types.ar.backgroundvideo.DiyPropVideoStickerHandler;
import com.ss.android.ugc.aweme.sticker.types.ar.uploadpicsticker.UploadPicStickerARPresenter;
import com.ss.android.ugc.aweme.titlebar.GroupWithStoryTitleBarCenterAssem;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import tt_c2pa_sdk.proto.FuncReturnX0b7c3c1d607dee34;

import feature.FeatureHost;

// Each constructor stores a dispatch kind and a target object for a lambda of arity 1.
public class DispatchingLambda8 extends LambdaBase implements Function1 {

    /**
     * Selector copied unchanged from whichever constructor ran. No overload checks its range, so
     * zero, negative or repeated values are all stored as given. Being final, it is fixed for the
     * instance's lifetime, so code reading it can rely on it never changing after construction.
     */
    public final int kind;
    /**
     * Holds the single wrapped object under the common type Object, so the static type the caller
     * used is lost here. Code reading it back must cast to the expected class, and a wrong cast
     * fails with ClassCastException at that read, not at construction. Unlike kind, it is public
     * and not final, so another holder of the instance can replace it at any time. A null passed
     * through a typed variable is stored as null without complaint.
     */
    public Object target;

    /**
     * Java fixes the order inside each constructor: super(1) must come first, and the two field
     * stores follow. The 1 matches the single parameter of Function1. Java chooses the overload at
     * compile time from the argument's static type. For example, a variable declared as
     * ContentHolder lands here, and a cast such as (ContentHolder) null also selects this overload
     * and leaves target null.
     */
    public DispatchingLambda8(ContentHolder contentHolder, int kind) {
        super(1);
        this.kind = kind;
        this.target = contentHolder;
    }

    /**
     * As in every overload here, the AdEventCarrier is stored by reference rather than copied.
     * Later changes made through the carrier are therefore seen by whoever reads target.
     */
    public DispatchingLambda8(AdEventCarrier adEventCarrier, int kind) {
        super(1);
        this.kind = kind;
        this.target = adEventCarrier;
    }

    public DispatchingLambda8(PermissionRetry permissionRetry, int kind) {
        super(1);
        this.kind = kind;
        this.target = permissionRetry;
    }

    public DispatchingLambda8(EventHolder eventHolder, int kind) {
        super(1);
        this.kind = kind;
        this.target = eventHolder;
    }

    public DispatchingLambda8(ViewBinder viewBinder, int kind) {
        super(1);
        this.kind = kind;
        this.target = viewBinder;
    }

    public DispatchingLambda8(ItemHolder itemHolder, int kind) {
        super(1);
        this.kind = kind;
        this.target = itemHolder;
    }

    public DispatchingLambda8(HolderBinder holderBinder, int kind) {
        super(1);
        this.kind = kind;
        this.target = holderBinder;
    }

    /**
     * Widget, fragment and view-holder overloads such as this one keep a strong reference to the
     * UI object for as long as the lambda instance itself is reachable.
     */
    public DispatchingLambda8(FansClubAnchorEntranceWidget fansClubAnchorEntranceWidget, int kind) {
        super(1);
        this.kind = kind;
        this.target = fansClubAnchorEntranceWidget;
    }

    public DispatchingLambda8(MatrixHolder2 matrixHolder2, int kind) {
        super(1);
        this.kind = kind;
        this.target = matrixHolder2;
    }

    public DispatchingLambda8(SymphonyEngineInstance symphonyEngineInstance, int kind) {
        super(1);
        this.kind = kind;
        this.target = symphonyEngineInstance;
    }

    public DispatchingLambda8(EditFlow editFlow, int kind) {
        super(1);
        this.kind = kind;
        this.target = editFlow;
    }

    public DispatchingLambda8(ChatRoomType chatRoomType, int kind) {
        super(1);
        this.kind = kind;
        this.target = chatRoomType;
    }

    public DispatchingLambda8(Encoder2 encoder2, int kind) {
        super(1);
        this.kind = kind;
        this.target = encoder2;
    }

    /**
     * A new target type is supported by adding one more overload with the same three statements.
     * Because all overloads write to the same two fields, none of the existing ones needs any
     * change when another is added.
     */
    public DispatchingLambda8(CallbackHolder13 callbackHolder13, int kind) {
        super(1);
        this.kind = kind;
        this.target = callbackHolder13;
    }

    public DispatchingLambda8(TabHolder tabHolder, int kind) {
        super(1);
        this.kind = kind;
        this.target = tabHolder;
    }

    public DispatchingLambda8(SlotHolder slotHolder, int kind) {
        super(1);
        this.kind = kind;
        this.target = slotHolder;
    }

    public DispatchingLambda8(ProgressHolder progressHolder, int kind) {
        super(1);
        this.kind = kind;
        this.target = progressHolder;
    }

    public DispatchingLambda8(ToggleTarget toggleTarget, int kind) {
        super(1);
        this.kind = kind;
        this.target = toggleTarget;
    }

    public DispatchingLambda8(DwUploader dwUploader, int kind) {
        super(1);
        this.kind = kind;
        this.target = dwUploader;
    }

    /**
     * RoundRectLoadingDrawable and ArcLoadingDrawable each have their own overload, so a call with
     * either concrete type compiles directly without a cast to a shared supertype.
     */
    public DispatchingLambda8(RoundRectLoadingDrawable roundRectLoadingDrawable, int kind) {
        super(1);
        this.kind = kind;
        this.target = roundRectLoadingDrawable;
    }

    public DispatchingLambda8(ArcLoadingDrawable arcLoadingDrawable, int kind) {
        super(1);
        this.kind = kind;
        this.target = arcLoadingDrawable;
    }

    public DispatchingLambda8(RandomMatchFragment randomMatchFragment, int kind) {
        super(1);
        this.kind = kind;
        this.target = randomMatchFragment;
    }

    public DispatchingLambda8(RandomMatchFragmentV2 randomMatchFragmentV2, int kind) {
        super(1);
        this.kind = kind;
        this.target = randomMatchFragmentV2;
    }

    public DispatchingLambda8(LiveShopBagSlotManagerAnchor liveShopBagSlotManagerAnchor, int kind) {
        super(1);
        this.kind = kind;
        this.target = liveShopBagSlotManagerAnchor;
    }

    public DispatchingLambda8(NetSpeedMonitorWidget netSpeedMonitorWidget, int kind) {
        super(1);
        this.kind = kind;
        this.target = netSpeedMonitorWidget;
    }

    public DispatchingLambda8(AnchorReplaySettingsData anchorReplaySettingsData, int kind) {
        super(1);
        this.kind = kind;
        this.target = anchorReplaySettingsData;
    }

    public DispatchingLambda8(AnchorReplaySettingsTab anchorReplaySettingsTab, int kind) {
        super(1);
        this.kind = kind;
        this.target = anchorReplaySettingsTab;
    }

    public DispatchingLambda8(FixLargeTransactionFragment fixLargeTransactionFragment, int kind) {
        super(1);
        this.kind = kind;
        this.target = fixLargeTransactionFragment;
    }

    public DispatchingLambda8(RechargeFragment rechargeFragment, int kind) {
        super(1);
        this.kind = kind;
        this.target = rechargeFragment;
    }

    /**
     * ActivityRouter, FragmentRouter and PageRouterHandler arrive through separate overloads, yet
     * all three end up in the same target field. Only the run-time class of target and the kind
     * value tell them apart afterwards.
     */
    public DispatchingLambda8(ActivityRouter activityRouter, int kind) {
        super(1);
        this.kind = kind;
        this.target = activityRouter;
    }

    public DispatchingLambda8(FragmentRouter fragmentRouter, int kind) {
        super(1);
        this.kind = kind;
        this.target = fragmentRouter;
    }

    public DispatchingLambda8(PageRouterHandler pageRouterHandler, int kind) {
        super(1);
        this.kind = kind;
        this.target = pageRouterHandler;
    }

    public DispatchingLambda8(GroupDetailAvatarWithStoryAssem groupDetailAvatarWithStoryAssem, int kind) {
        super(1);
        this.kind = kind;
        this.target = groupDetailAvatarWithStoryAssem;
    }

    public DispatchingLambda8(BundlePanelLoadingAssem bundlePanelLoadingAssem, int kind) {
        super(1);
        this.kind = kind;
        this.target = bundlePanelLoadingAssem;
    }

    public DispatchingLambda8(CCDCAddCardHalfFragment cCDCAddCardHalfFragment, int kind) {
        super(1);
        this.kind = kind;
        this.target = cCDCAddCardHalfFragment;
    }

    public DispatchingLambda8(CreditCardInstallmentFragment creditCardInstallmentFragment, int kind) {
        super(1);
        this.kind = kind;
        this.target = creditCardInstallmentFragment;
    }

    /**
     * The three seller view-holder overloads differ only in parameter type. Switching which one a
     * call site uses changes nothing that is stored besides the object reference.
     */
    public DispatchingLambda8(USSESSellerModuleV2VH uSSESSellerModuleV2VH, int kind) {
        super(1);
        this.kind = kind;
        this.target = uSSESSellerModuleV2VH;
    }

    public DispatchingLambda8(USSESSellerModuleV3VH uSSESSellerModuleV3VH, int kind) {
        super(1);
        this.kind = kind;
        this.target = uSSESSellerModuleV3VH;
    }

    public DispatchingLambda8(USSESSellerModuleVH uSSESSellerModuleVH, int kind) {
        super(1);
        this.kind = kind;
        this.target = uSSESSellerModuleVH;
    }

    public DispatchingLambda8(SkuProductTextCell skuProductTextCell, int kind) {
        super(1);
        this.kind = kind;
        this.target = skuProductTextCell;
    }

    public DispatchingLambda8(SkuProductVideoCell skuProductVideoCell, int kind) {
        super(1);
        this.kind = kind;
        this.target = skuProductVideoCell;
    }

    public DispatchingLambda8(SkuImageSpecPowerCell skuImageSpecPowerCell, int kind) {
        super(1);
        this.kind = kind;
        this.target = skuImageSpecPowerCell;
    }

    public DispatchingLambda8(SkuImageWithTextCell skuImageWithTextCell, int kind) {
        super(1);
        this.kind = kind;
        this.target = skuImageWithTextCell;
    }

    /**
     * View-model overloads such as this one store the model object itself, not any value read from
     * it. target therefore reflects the model's current state whenever it is read.
     */
    public DispatchingLambda8(VideoTopCautionVM videoTopCautionVM, int kind) {
        super(1);
        this.kind = kind;
        this.target = videoTopCautionVM;
    }

    public DispatchingLambda8(VideoRelationBtnAssemV2 videoRelationBtnAssemV2, int kind) {
        super(1);
        this.kind = kind;
        this.target = videoRelationBtnAssemV2;
    }

    public DispatchingLambda8(VideoShareViewModel videoShareViewModel, int kind) {
        super(1);
        this.kind = kind;
        this.target = videoShareViewModel;
    }

    public DispatchingLambda8(WalletHomeFragment walletHomeFragment, int kind) {
        super(1);
        this.kind = kind;
        this.target = walletHomeFragment;
    }

    public DispatchingLambda8(ReplyAudienceSetting replyAudienceSetting, int kind) {
        super(1);
        this.kind = kind;
        this.target = replyAudienceSetting;
    }

    public DispatchingLambda8(ChatListGroupChatWithStoryVH chatListGroupChatWithStoryVH, int kind) {
        super(1);
        this.kind = kind;
        this.target = chatListGroupChatWithStoryVH;
    }

    public DispatchingLambda8(NewSessionListSingleChatVH newSessionListSingleChatVH, int kind) {
        super(1);
        this.kind = kind;
        this.target = newSessionListSingleChatVH;
    }

    public DispatchingLambda8(SessionListGroupChatVH sessionListGroupChatVH, int kind) {
        super(1);
        this.kind = kind;
        this.target = sessionListGroupChatVH;
    }

    public DispatchingLambda8(SessionListGroupChatWithStoryVH sessionListGroupChatWithStoryVH, int kind) {
        super(1);
        this.kind = kind;
        this.target = sessionListGroupChatWithStoryVH;
    }

    /**
     * When a caller's static type matches exactly one overload, that one is used. When it matches
     * several, Java picks the overload whose parameter type is a subtype of all the others. If
     * none qualifies, the call is rejected at compile time as ambiguous.
     */
    public DispatchingLambda8(SessionListIMBaseVH sessionListIMBaseVH, int kind) {
        super(1);
        this.kind = kind;
        this.target = sessionListIMBaseVH;
    }

    public DispatchingLambda8(SessionListSingleChatVH sessionListSingleChatVH, int kind) {
        super(1);
        this.kind = kind;
        this.target = sessionListSingleChatVH;
    }

    public DispatchingLambda8(IMMessageListSelectTextAbility iMMessageListSelectTextAbility, int kind) {
        super(1);
        this.kind = kind;
        this.target = iMMessageListSelectTextAbility;
    }

    public DispatchingLambda8(LiveReplaySettingPageFragment liveReplaySettingPageFragment, int kind) {
        super(1);
        this.kind = kind;
        this.target = liveReplaySettingPageFragment;
    }

    public DispatchingLambda8(UpdateSettingState updateSettingState, int kind) {
        super(1);
        this.kind = kind;
        this.target = updateSettingState;
    }

    public DispatchingLambda8(DefaultMixListCell defaultMixListCell, int kind) {
        super(1);
        this.kind = kind;
        this.target = defaultMixListCell;
    }

    public DispatchingLambda8(ProgressHint progressHint, int kind) {
        super(1);
        this.kind = kind;
        this.target = progressHint;
    }

    public DispatchingLambda8(TemplateCell templateCell, int kind) {
        super(1);
        this.kind = kind;
        this.target = templateCell;
    }

    public DispatchingLambda8(GmtRewardAdContainer gmtRewardAdContainer, int kind) {
        super(1);
        this.kind = kind;
        this.target = gmtRewardAdContainer;
    }

    public DispatchingLambda8(AccountGroupVM accountGroupVM, int kind) {
        super(1);
        this.kind = kind;
        this.target = accountGroupVM;
    }

    public DispatchingLambda8(ContentGroupVM contentGroupVM, int kind) {
        super(1);
        this.kind = kind;
        this.target = contentGroupVM;
    }

    public DispatchingLambda8(BaseSharePackage baseSharePackage, int kind) {
        super(1);
        this.kind = kind;
        this.target = baseSharePackage;
    }

    public DispatchingLambda8(ShootPermissionPanel shootPermissionPanel, int kind) {
        super(1);
        this.kind = kind;
        this.target = shootPermissionPanel;
    }

    public DispatchingLambda8(BackgroundVideoStickerPresenter backgroundVideoStickerPresenter, int kind) {
        super(1);
        this.kind = kind;
        this.target = backgroundVideoStickerPresenter;
    }

    public DispatchingLambda8(DiyPropVideoStickerHandler diyPropVideoStickerHandler, int kind) {
        super(1);
        this.kind = kind;
        this.target = diyPropVideoStickerHandler;
    }

    public DispatchingLambda8(UploadPicStickerARPresenter uploadPicStickerARPresenter, int kind) {
        super(1);
        this.kind = kind;
        this.target = uploadPicStickerARPresenter;
    }

    public DispatchingLambda8(GroupWithStoryTitleBarCenterAssem groupWithStoryTitleBarCenterAssem, int kind) {
        super(1);
        this.kind = kind;
        this.target = groupWithStoryTitleBarCenterAssem;
    }

    /**
     * A String argument selects this overload, since String implements CharSequence and no String
     * overload exists. The text object itself becomes target, so a mutable CharSequence such as a
     * StringBuilder that is changed later shows the change through target.
     */
    public DispatchingLambda8(CharSequence charSequence, int kind) {
        super(1);
        this.kind = kind;
        this.target = charSequence;
    }

    /**
     * Storing a Throwable does not throw it; the exception object is simply kept in target like
     * any other value.
     */
    public DispatchingLambda8(Throwable throwable, int kind) {
        super(1);
        this.kind = kind;
        this.target = throwable;
    }

    /**
     * Map.Entry and Map are unrelated interfaces. An entry taken from entrySet() selects this
     * overload, while a whole map such as a HashMap selects the next one, and both end up in the
     * same field.
     */
    public DispatchingLambda8(Map.Entry entry, int kind) {
        super(1);
        this.kind = kind;
        this.target = entry;
    }

    /**
     * The map is kept by reference, so entries added or removed after construction are visible
     * through target.
     */
    public DispatchingLambda8(Map map, int kind) {
        super(1);
        this.kind = kind;
        this.target = map;
    }

    /**
     * A Function0 stored here is only kept, not called; nothing in these constructors runs it.
     */
    public DispatchingLambda8(Function0 function0, int kind) {
        super(1);
        this.kind = kind;
        this.target = function0;
    }

    public DispatchingLambda8(TagLambda tagLambda, int kind) {
        super(1);
        this.kind = kind;
        this.target = tagLambda;
    }

    public DispatchingLambda8(PlaybookToolCallback playbookToolCallback, int kind) {
        super(1);
        this.kind = kind;
        this.target = playbookToolCallback;
    }

    public DispatchingLambda8(ClickLambda clickLambda, int kind) {
        super(1);
        this.kind = kind;
        this.target = clickLambda;
    }

    public DispatchingLambda8(LoadingLambda loadingLambda, int kind) {
        super(1);
        this.kind = kind;
        this.target = loadingLambda;
    }

    /**
     * Passing another DispatchingLambda8 nests one instance inside another. The outer instance's
     * kind is the value passed here, while the inner one keeps its own kind and target untouched.
     * Chains of any depth can be built this way, and an instance can come to refer to itself if
     * its public target is later set to that same instance.
     */
    public DispatchingLambda8(DispatchingLambda8 dispatchingLambda8, int kind) {
        super(1);
        this.kind = kind;
        this.target = dispatchingLambda8;
    }

    public DispatchingLambda8(PrivacyConfirmCallback privacyConfirmCallback, int kind) {
        super(1);
        this.kind = kind;
        this.target = privacyConfirmCallback;
    }

    /**
     * The parameter type name is used as it stands. The constructor treats the argument exactly
     * like every other overload does and stores it as target.
     */
    public DispatchingLambda8(FuncReturnX0b7c3c1d607dee34 funcReturnX0b7c3c1d607dee34, int kind) {
        super(1);
        this.kind = kind;
        this.target = funcReturnX0b7c3c1d607dee34;
    }

    public DispatchingLambda8(FeatureHost featureHost, int kind) {
        super(1);
        this.kind = kind;
        this.target = featureHost;
    }

    /**
     * This is the only overload with four parameters, and kind is still last, so call sites pass
     * the view model, a Drawable and a String before the selector. target receives the view model,
     * as in the two-argument VideoShareViewModel overload. With the same kind, instances from the
     * two forms hold identical field values.
     */
    public DispatchingLambda8(VideoShareViewModel videoShareViewModel, Drawable drawable, String str, int kind) {
        super(1);
        this.kind = kind;
        this.target = videoShareViewModel;
    }

}
