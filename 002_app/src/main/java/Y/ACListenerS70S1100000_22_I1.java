/*
 * Dispatches taps on banners, notice rows and link buttons in gift and recharge screens by kind, 0
 * to 9; other kinds do nothing. Each instance holds an owner, cast to a different type per kind (a
 * banner view, notice holder, link host, gift favorite panel or a Kotlin function), and a $link
 * string. Most handlers pass $link to the IActionHandlerService obtained from ServiceLocator7,
 * some after reporting an analytics event built with EventFactory. Others hand the link to the
 * owner or show a confirmation dialog with the link as its message.
 */
package Y;

import app.ui.AlertDialogBuilder;
import app.ui.CampaignBannerView;
import app.ui.CampaignNoticeHolder;
import app.ui.ChallengeBannerView;
import app.ui.ChallengeNoticeHolder;
import app.ui.DialogButtonBuilder;
import app.ui.DialogButtonConfig;
import app.ui.DialogContent2;
import app.ui.DialogDismissAction;
import app.ui.DialogItem;
import app.ui.DialogItemList;
import app.ui.DialogItemWrapper;
import app.ui.EventBuilder3;
import app.ui.EventFactory;
import app.ui.EventParams;
import app.ui.FavoriteGiftItem;
import app.ui.FeaturedGiftTracker;
import app.ui.GiftFavoritePanelState;
import app.ui.GiftPointsEntry;
import app.ui.GiftPointsResolver;
import app.ui.GiftStageReward;
import app.ui.LinkHost;
import app.ui.ListUtils;
import app.ui.LongParser;
import app.ui.ParamsBuilder3;
import app.ui.PromoNotice;
import app.ui.RechargeTracker;
import app.ui.ResourceUtils;
import app.ui.ServiceLocator7;
import app.ui.SpecialNotice;
import app.ui.VaultBannerHolder;
import app.ui.ViewUtils;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.gift.base.business.dialog.v2.favorite.GiftFavoritePanelAssem;
import com.bytedance.android.livesdk.wallet.NoticesResult;
import com.bytedance.mt.protector.impl.UriProtector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public class ACListenerS70S1100000_22_I1 implements View.OnClickListener {
    public final int kind;
    public Object owner;
    public String $link;

    public ACListenerS70S1100000_22_I1(Object obj, String str, int i) {
        this.kind = i;
        this.owner = obj;
        this.$link = str;
    }

    /**
     * Runs the link through ParamsBuilder3 and UriProtector.parse to get a Uri, then opens it
     * against the banner's context. Nothing happens when no action handler service is available.
     */
    public static final void onCampaignBannerClick(ACListenerS70S1100000_22_I1 aCListenerS70S1100000_22_I1, View view) {
        Uri build = UriProtector.parse(new ParamsBuilder3(aCListenerS70S1100000_22_I1.$link).build());
        IActionHandlerService iActionHandlerService = ServiceLocator7.getService(IActionHandlerService.class);
        if (iActionHandlerService != null) {
            iActionHandlerService.handle(((CampaignBannerView) aCListenerS70S1100000_22_I1.owner).getContext(), build);
        }
    }

    /**
     * Opens the built link first, then reports a click event only when the banner has a points
     * entry. When no stage reward is resolved from the entry, the remaining progress defaults to 0
     * and the gift to unlock to null.
     */
    public static final void onGiftPartyBannerClick(ACListenerS70S1100000_22_I1 aCListenerS70S1100000_22_I1, View view) {
        Uri build = UriProtector.parse(new ParamsBuilder3(aCListenerS70S1100000_22_I1.$link).build());
        ServiceLocator7.getService(IActionHandlerService.class).handle(((ChallengeBannerView) aCListenerS70S1100000_22_I1.owner).getContext(), build);
        GiftPointsEntry giftPointsEntry = ((ChallengeBannerView) aCListenerS70S1100000_22_I1.owner).pointsEntry;
        if (giftPointsEntry != null) {
            GiftStageReward resolveCost = GiftPointsResolver.resolveCost(giftPointsEntry);
            long timestamp = giftPointsEntry.timestamp();
            int points = resolveCost != null ? resolveCost.points : 0;
            int ongoingStage = giftPointsEntry.ongoingStage();
            Long valueOf = resolveCost != null ? Long.valueOf(resolveCost.unlockGiftId) : null;
            EventBuilder3 create = EventFactory.create("livesdk_gift_party_banner_click");
            EventParams.addSessionParams(create);
            create.put(timestamp, "gift_id");
            create.put(points, "task_left_progress");
            create.put(ongoingStage, "ongoing_stage");
            create.put(valueOf, "ongoing_to_unlock_gift_id");
            create.put("top_of_gift_panel", "show_entrance");
            create.report();
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 2 and 3 run identical code, and kind 9 only checks that the link is present.
        switch (this.kind) {
            case 0:
                onCampaignBannerClick(this, view);
                return;
            case 1:
                onGiftPartyBannerClick(this, view);
                return;
            case 2:
                onLinkClick(this, view);
                return;
            case 3:
                onSecondaryLinkClick(this, view);
                return;
            case 4:
                onRecoverFeaturedClick(this, view);
                return;
            case 5:
                onLinkCallbackClick(this, view);
                return;
            case 6:
                onCampaignNoticeClick(this, view);
                return;
            case 7:
                onTopBannerClick(this, view);
                return;
            case 8:
                onVaultBannerClick(this, view);
                return;
            case 9:
                onNonEmptyLinkClick(this, view);
                return;
            default:
                return;
        }
    }

    /**
     * Hands the raw link string to the service, without ParamsBuilder3, using the LinkHost's
     * context; onSecondaryLinkClick does exactly the same.
     */
    public static final void onLinkClick(ACListenerS70S1100000_22_I1 aCListenerS70S1100000_22_I1, View view) {
        ServiceLocator7.getService(IActionHandlerService.class).handle(((LinkHost) aCListenerS70S1100000_22_I1.owner).context, aCListenerS70S1100000_22_I1.$link);
    }

    public static final void onSecondaryLinkClick(ACListenerS70S1100000_22_I1 aCListenerS70S1100000_22_I1, View view) {
        ServiceLocator7.getService(IActionHandlerService.class).handle(((LinkHost) aCListenerS70S1100000_22_I1.owner).context, aCListenerS70S1100000_22_I1.$link);
    }

    /**
     * Reports an event describing the featured gifts, then, if the panel has a context, asks for
     * confirmation in a dialog whose message is $link. The report is sent even when there is no
     * context.
     */
    public static final void onRecoverFeaturedClick(ACListenerS70S1100000_22_I1 aCListenerS70S1100000_22_I1, View view) {
        String buttonType = ((GiftFavoritePanelAssem) aCListenerS70S1100000_22_I1.owner).getFavoritePanelState().buttonType;
        List<FavoriteGiftItem> list = ((GiftFavoritePanelState) ((GiftFavoritePanelAssem) aCListenerS70S1100000_22_I1.owner).getFavoriteViewModel2().getState_2()).favoriteList;
        // Null gift ids are dropped here. Zero ids are kept for now and filtered out of both the
        // id set and the count below; for example, ids [5, 0, null, 7] give [5, 0, 7], a reported
        // set of [5, 7] and a count of 2.
        ArrayList<Long> arrayList = new ArrayList();
        for (FavoriteGiftItem favoriteGiftItem : list) {
            Long giftId = favoriteGiftItem.giftId;
            if (giftId != null) {
                arrayList.add(giftId);
            }
        }
        EventBuilder3 create = EventFactory.create("edit_featured_area_recover_button_click");
        create.setEventType();
        FeaturedGiftTracker.addCommonParams(create);
        create.put(buttonType, "button_type");
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            if (((Number) obj).longValue() != 0) {
                arrayList2.add(obj);
            }
        }
        create.put(arrayList2, "featured_gift_id_set");
        int i = 0;
        if (!arrayList.isEmpty()) {
            int i2 = 0;
            for (Long l : arrayList) {
                // The count is an int, so the check reports overflow if it ever wraps below zero.
                // An empty list skips the loop and leaves the count at 0.
                if (l.longValue() != 0 && (i2 = i2 + 1) < 0) {
                    ListUtils.throwCountOverflow();
                }
            }
            i = i2;
        }
        create.put(i, "featured_gift_cnt");
        create.report();
        Context context = ((GiftFavoritePanelAssem) aCListenerS70S1100000_22_I1.owner).getContext_2();
        if (context != null) {
            String message = aCListenerS70S1100000_22_I1.$link;
            GiftFavoritePanelAssem giftFavoritePanelAssem = (GiftFavoritePanelAssem) aCListenerS70S1100000_22_I1.owner;
            // The dismiss button only closes the dialog. The other button, added to the list
            // first, runs an action built from the panel with kind 14.
            DialogButtonBuilder dialogButtonBuilder = new DialogButtonBuilder();
            dialogButtonBuilder.text = ResourceUtils.getString(R.string.f_t);
            dialogButtonBuilder.clickAction = DialogDismissAction.INSTANCE;
            DialogItemWrapper dialogItemWrapper = new DialogItemWrapper(dialogButtonBuilder);
            DialogButtonConfig dialogButtonConfig = new DialogButtonConfig();
            dialogButtonConfig.text = ResourceUtils.getString(2131845088);
            dialogButtonConfig.clickAction = new AcS502S0100000_22_I1(giftFavoritePanelAssem, 14);
            DialogItem dialogItem = new DialogItem(dialogButtonConfig);
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context);
            alertDialogBuilder._title = ResourceUtils.getString(2131845086);
            alertDialogBuilder.setMessage(message);
            DialogItemList dialogItemList = new DialogItemList();
            dialogItemList.mode = 2;
            dialogItemList.addItem(dialogItem);
            dialogItemList.addItem(dialogItemWrapper);
            alertDialogBuilder.setContent(new DialogContent2(dialogItemList));
            ViewUtils.showDialog(alertDialogBuilder.build());
        }
    }

    /**
     * Passes the link to the owner function only when it is non-empty, so an empty string makes
     * the tap do nothing.
     */
    public static final void onLinkCallbackClick(ACListenerS70S1100000_22_I1 aCListenerS70S1100000_22_I1, View view) {
        String str = aCListenerS70S1100000_22_I1.$link;
        if (str.length() > 0) {
            ((Function1) aCListenerS70S1100000_22_I1.owner).invoke(str);
        }
    }

    /**
     * Tracks the click only when the holder has a notice. It then opens the link only if the
     * banner view has a context, the link is non-empty and an action handler service exists.
     * Unlike the campaign banner case, the built string is passed directly rather than parsed into
     * a Uri.
     */
    public static final void onCampaignNoticeClick(ACListenerS70S1100000_22_I1 aCListenerS70S1100000_22_I1, View view) {
        NoticesResult.Notice notice;
        SpecialNotice specialNotice = ((CampaignNoticeHolder) aCListenerS70S1100000_22_I1.owner).specialNotice;
        if (specialNotice == null || (notice = specialNotice.notice) == null) {
            notice = null;
        }
        if (notice != null) {
            String str = notice.id;
            String str2 = aCListenerS70S1100000_22_I1.$link;
            Integer num = notice.type;
            // A notice type of 0 is reported as 6 and any other value as is; for example, type 3
            // is reported as 3.
            Integer type = num.intValue() != 0 ? num.intValue() : 6;
            RechargeTracker.trackNoticeClick(type, null, str, str2, null, "campaign");
        }
        Context context = ((CampaignNoticeHolder) aCListenerS70S1100000_22_I1.owner).bannerView.getContext();
        if (context == null) {
            return;
        }
        if (aCListenerS70S1100000_22_I1.$link.length() != 0) {
            IActionHandlerService iActionHandlerService = ServiceLocator7.getService(IActionHandlerService.class);
            if (iActionHandlerService != null) {
                String str3 = aCListenerS70S1100000_22_I1.$link;
                iActionHandlerService.handle(context, new ParamsBuilder3(str3).build());
            }
        }
    }

    /**
     * The banner click is tracked before any check, so it is counted even when there is no context
     * or the link is empty and nothing opens.
     */
    public static final void onTopBannerClick(ACListenerS70S1100000_22_I1 aCListenerS70S1100000_22_I1, View view) {
        RechargeTracker.trackBannerClick("top_banner");
        Context context = ((ChallengeNoticeHolder) aCListenerS70S1100000_22_I1.owner).bannerView.getContext();
        if (context == null) {
            return;
        }
        if (aCListenerS70S1100000_22_I1.$link.length() != 0) {
            String str = aCListenerS70S1100000_22_I1.$link;
            ParamsBuilder3 paramsBuilder3 = new ParamsBuilder3(str);
            ServiceLocator7.getService(IActionHandlerService.class).handle(context, paramsBuilder3.build());
        }
    }

    /**
     * Reads gift_id and vault_type from the promo notice's extra map. A missing notice, map or key
     * leaves the value null, and a null is put into the event as is. The event is reported before
     * the context check, and openVaultRecharge receives $link even when it is empty.
     */
    public static final void onVaultBannerClick(ACListenerS70S1100000_22_I1 aCListenerS70S1100000_22_I1, View view) {
        VaultBannerHolder vaultBannerHolder = (VaultBannerHolder) aCListenerS70S1100000_22_I1.owner;
        PromoNotice promoNotice = vaultBannerHolder.promoNotice;
        Object obj = null;
        NoticesResult.Notice notice;
        Map<String, String> map;
        String str;
        Integer num;
        if (promoNotice != null && (notice = promoNotice.notice) != null && (map = notice.extra) != null
                && (str = map.get("gift_id")) != null) {
            // The gift id string is parsed with LongParser.parse and the result is stored as an
            // Integer.
            num = LongParser.parse(str);
        } else {
            num = null;
        }
        PromoNotice promoNotice2 = vaultBannerHolder.promoNotice;
        if (promoNotice2 != null) {
            NoticesResult.Notice notice2 = promoNotice2.notice;
            if (notice2 != null) {
                Map<String, String> map2 = notice2.extra;
                if (map2 != null) {
                    obj = map2.get("vault_type");
                }
            }
        }
        EventBuilder3 create = EventFactory.create("livesdk_vault_recharge_banner_click");
        create.put(num, "gift_id");
        create.put("banner", "banner_type");
        create.put("app", "app_type");
        create.put(obj, "vault_type");
        create.report();
        Context context = ((VaultBannerHolder) aCListenerS70S1100000_22_I1.owner).view.getContext();
        if (context == null) {
            return;
        }
        ((VaultBannerHolder) aCListenerS70S1100000_22_I1.owner).openVaultRecharge(context, aCListenerS70S1100000_22_I1.$link);
    }

    /**
     * The owner takes no argument, so the link only gates the call: a null or empty link skips it.
     */
    public static final void onNonEmptyLinkClick(ACListenerS70S1100000_22_I1 aCListenerS70S1100000_22_I1, View view) {
        String str = aCListenerS70S1100000_22_I1.$link;
        if (str != null) {
            if (str.length() != 0) {
                ((Function0) aCListenerS70S1100000_22_I1.owner).invoke();
            }
        }
    }
}
