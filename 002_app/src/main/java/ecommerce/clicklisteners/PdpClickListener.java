/*
 * Routes clicks to one of many static handlers, chosen by the kind number fixed when the listener
 * is built. Each listener carries an owner object, and the handler picked by kind casts that owner
 * to the type it needs: a V1, V2 or V3 seller-module holder, a carousel video assem, an
 * ActionTracker3 or a Function0 callback. Most handlers open the shop with a tap label and a code
 * string, one shows shop reviews, one drives the carousel video, and four show a toast and then
 * report tracking data. Every handler does nothing when the view is null. Many kinds lead to
 * identical calls, so the handler body alone decides the outcome.
 */
package ecommerce.clicklisteners;

import app.ui.ActionTracker3;
import app.ui.CardType6;
import app.ui.CarouselVideoItem;
import app.ui.CarouselVideoView;
import app.ui.DebouncedClickListener3;
import common.FloatParser;
import app.ui.ParamsResolver;
import common.ToastBuilder;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem.carouselpowercells.PdpCarouselVideoReusedAssem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.PdpShopLogicAssem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.USSESSellerModuleV2VH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.USSESSellerModuleV3VH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.USSESSellerModuleVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.USSESSellerModuleVO;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.text.b0;

/**
 * Overrides onClick to switch on kind; kinds outside 0 to 28 fall back to the parent's onClick.
 */
public class PdpClickListener extends DebouncedClickListener3 {
    /**
     * The object each handler casts and acts on. It is public and not final, so it can be replaced
     * after construction, and each click reads its current value. Its runtime type must match what
     * the handler for kind expects, or the cast throws ClassCastException on click.
     */
    public Object owner;
    /**
     * Selects the handler in onClick and stays fixed for the listener's lifetime; for example kind
     * 19 always means onShopReviewClicked.
     */
    public final int kind;

    /**
     * Pairs an owner with a kind without checking them, so a mismatched pair fails only on the
     * first click with a non-null view.
     */
    public PdpClickListener(Object owner, int kind) {
        // The parent constructor runs with 700L before owner and kind are assigned.
        super( 700L);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * In this class the "view_shop" label is always paired with c2857.d6868, while every other
     * label uses c2857.d0.
     */
    public static final void onV3ViewShopClicked(PdpClickListener listener, View view) {
        // A null view skips both the cast and the call, so a null click does nothing even when
        // owner has the wrong type.
        if (view != null) {
            USSESSellerModuleV3VH uSSESSellerModuleV3VH = (USSESSellerModuleV3VH) listener.owner;
            uSSESSellerModuleV3VH.openShop("view_shop", "c2857.d6868");
        }
    }
    /**
     * Makes the same call as onV3ViewShopClicked; kinds 0 and 1 differ only in the case that
     * reaches it.
     */
    public static final void onV3ViewShopRepeated(PdpClickListener listener, View view) {
        if (view != null) {
            USSESSellerModuleV3VH uSSESSellerModuleV3VH = (USSESSellerModuleV3VH) listener.owner;
            uSSESSellerModuleV3VH.openShop("view_shop", "c2857.d6868");
        }
    }
    /**
     * Always reports the click to the carousel ability with the item's elementId first, then
     * either opens the viewer or rewinds the video.
     */
    public static final void onCarouselVideoClicked(PdpClickListener listener, View view) {
        if (view != null) {
            PdpCarouselVideoReusedAssem pdpCarouselVideoReusedAssem = (PdpCarouselVideoReusedAssem) listener.owner;
            // The elementId comes from resolving the owner through ParamsResolver and casting the
            // result to CarouselVideoItem; this resolve and cast is repeated below rather than
            // stored, so each use reads whatever resolve returns at that moment.
            pdpCarouselVideoReusedAssem.getCarouselAbility().onVideoClick(((CarouselVideoItem) ParamsResolver.resolve((PdpCarouselVideoReusedAssem) listener.owner)).elementId);
            // Open the viewer unless the player is paused and only the video area reacts to taps
            if (((PdpCarouselVideoReusedAssem) listener.owner).getPlayer().isPlaying()
                    || !((CarouselVideoItem) ParamsResolver.resolve((PdpCarouselVideoReusedAssem) listener.owner)).allVideoAreaClick) {
                // Example: with isPlaying false and allVideoAreaClick false, the second operand is
                // true, so the viewer opens; with isPlaying false and allVideoAreaClick true,
                // control falls through to the rewind.
                pdpCarouselVideoReusedAssem.getViewerAbility().openViewer(((CarouselVideoItem) ParamsResolver.resolve((PdpCarouselVideoReusedAssem) listener.owner)).elementId);
                return;
            }
            // Reached only when the player is not playing and allVideoAreaClick is true; if
            // videoView is null, the tap ends after the click report.
            CarouselVideoView carouselVideoView = pdpCarouselVideoReusedAssem.videoView;
            if (carouselVideoView != null) {
                // Rewinds to position 0.0f instead of opening the viewer.
                carouselVideoView.seekTo(0.0f);
            }
        }
    }
    /**
     * The V3 holder opens the shop with the "shop_name" label, which only kind 11 uses.
     */
    public static final void onV3ShopNameClicked(PdpClickListener listener, View view) {
        if (view != null) {
            USSESSellerModuleV3VH uSSESSellerModuleV3VH = (USSESSellerModuleV3VH) listener.owner;
            uSSESSellerModuleV3VH.openShop("shop_name", "c2857.d0");
        }
    }
    /**
     * Kind 12 makes the same V3 "other" call as kinds 2, 3, 5, 24 and 26.
     */
    public static final void onV3OtherTapClicked(PdpClickListener listener, View view) {
        if (view != null) {
            USSESSellerModuleV3VH uSSESSellerModuleV3VH = (USSESSellerModuleV3VH) listener.owner;
            uSSESSellerModuleV3VH.openShop("other", "c2857.d0");
        }
    }
    /**
     * Kind 13 makes the same V3 "shop_pic" call as kind 4.
     */
    public static final void onV3ShopPicTapClicked(PdpClickListener listener, View view) {
        if (view != null) {
            USSESSellerModuleV3VH uSSESSellerModuleV3VH = (USSESSellerModuleV3VH) listener.owner;
            uSSESSellerModuleV3VH.openShop("shop_pic", "c2857.d0");
        }
    }
    /**
     * Kinds 14, 21 and 23 all call V2 openShop with "other" and c2857.d0.
     */
    public static final void onV2OtherClicked(PdpClickListener listener, View view) {
        if (view != null) {
            USSESSellerModuleV2VH uSSESSellerModuleV2VH = (USSESSellerModuleV2VH) listener.owner;
            List<String> keys = USSESSellerModuleV2VH.KEYS;
            uSSESSellerModuleV2VH.openShop("other", "c2857.d0");
        }
    }
    /**
     * V1 holders use jumpToShop instead of openShop, with the same label and code pairing as V2
     * and V3; kinds 15 and 17 both reach this call.
     */
    public static final void onV1OtherClicked(PdpClickListener listener, View view) {
        if (view != null) {
            USSESSellerModuleVH uSSESSellerModuleVH = (USSESSellerModuleVH) listener.owner;
            List<String> keys = USSESSellerModuleVH.KEYS;
            uSSESSellerModuleVH.jumpToShop("other", "c2857.d0");
        }
    }
    /**
     * Kinds 16 and 18 both call V2 openShop with "view_shop".
     */
    public static final void onV2ViewShopClicked(PdpClickListener listener, View view) {
        if (view != null) {
            USSESSellerModuleV2VH uSSESSellerModuleV2VH = (USSESSellerModuleV2VH) listener.owner;
            uSSESSellerModuleV2VH.openShop("view_shop", "c2857.d6868");
        }
    }
    public static final void onV1OtherTapClicked(PdpClickListener listener, View view) {
        if (view != null) {
            USSESSellerModuleVH uSSESSellerModuleVH = (USSESSellerModuleVH) listener.owner;
            List<String> keys = USSESSellerModuleVH.KEYS;
            uSSESSellerModuleVH.jumpToShop("other", "c2857.d0");
        }
    }
    public static final void onV2ViewShopTapped(PdpClickListener listener, View view) {
        if (view != null) {
            USSESSellerModuleV2VH uSSESSellerModuleV2VH = (USSESSellerModuleV2VH) listener.owner;
            uSSESSellerModuleV2VH.openShop("view_shop", "c2857.d6868");
        }
    }
    /**
     * Shows shop reviews for a V1 holder, reading the review text, seller name, rating, brand
     * labels and detail infos from the holder's current item.
     */
    public static final void onShopReviewClicked(PdpClickListener listener, View view) {
        if (view != null) {
            USSESSellerModuleVH uSSESSellerModuleVH = (USSESSellerModuleVH) listener.owner;
            // An item that is not a USSESSellerModuleVO throws here.
            USSESSellerModuleVO item = (USSESSellerModuleVO) uSSESSellerModuleVH.getItem();
            String review = item.shopReview;
            // A null review, or one for which b0.LJJJJIZL returns true, ends the handler without
            // showing anything.
            if (!(review == null || b0.LJJJJIZL(review))) {
                // The shopLogicAssem comes from the holder's view model and may be null, in which
                // case nothing is shown.
                PdpShopLogicAssem pdpShopLogicAssem = uSSESSellerModuleVH.getPdpViewModel().shopLogicAssem;
                if (pdpShopLogicAssem != null) {
                    // The context comes from the holder's itemView, not from the clicked view.
                    Context context = uSSESSellerModuleVH.itemView.getContext();
                    String sellerName = item.sellerName;
                    String rating = item.rating;
                    // The rating is parsed only when it is non-null; a null rating passes null in
                    // that slot without calling FloatParser. The call also passes the view model's
                    // log params, the star shop label text built from brandLabels, the SHOP_CARD
                    // card type and c2857.d0, with several other arguments left null.
                    pdpShopLogicAssem.showShopReviews(context, review, sellerName, rating != null ? FloatParser.parseOrNull(rating) : null, "showcase_detail", uSSESSellerModuleVH.getStarShopLabelText(item.brandLabels), uSSESSellerModuleVH.getPdpViewModel().getLogParams(), null, null, "showcase_detail", item.shopDetailInfos, "shop_reviews", null, null, null, CardType6.SHOP_CARD, "c2857.d0", null, null, null);
                }
            }
        }
    }
    public static final void onV3OtherClicked(PdpClickListener listener, View view) {
        if (view != null) {
            USSESSellerModuleV3VH uSSESSellerModuleV3VH = (USSESSellerModuleV3VH) listener.owner;
            uSSESSellerModuleV3VH.openShop("other", "c2857.d0");
        }
    }
    /**
     * Kind 20 sends the V1 holder to jumpToShop with "shop_pic".
     */
    public static final void onV1ShopPicClicked(PdpClickListener listener, View view) {
        if (view != null) {
            USSESSellerModuleVH uSSESSellerModuleVH = (USSESSellerModuleVH) listener.owner;
            List<String> keys = USSESSellerModuleVH.KEYS;
            uSSESSellerModuleVH.jumpToShop("shop_pic", "c2857.d0");
        }
    }
    public static final void onV2OtherTapped(PdpClickListener listener, View view) {
        if (view != null) {
            USSESSellerModuleV2VH uSSESSellerModuleV2VH = (USSESSellerModuleV2VH) listener.owner;
            List<String> keys = USSESSellerModuleV2VH.KEYS;
            uSSESSellerModuleV2VH.openShop("other", "c2857.d0");
        }
    }
    /**
     * Kind 22 is the only V2 "shop_pic" path.
     */
    public static final void onV2ShopPicClicked(PdpClickListener listener, View view) {
        if (view != null) {
            USSESSellerModuleV2VH uSSESSellerModuleV2VH = (USSESSellerModuleV2VH) listener.owner;
            List<String> keys = USSESSellerModuleV2VH.KEYS;
            uSSESSellerModuleV2VH.openShop("shop_pic", "c2857.d0");
        }
    }
    public static final void onV2OtherTapClicked(PdpClickListener listener, View view) {
        if (view != null) {
            USSESSellerModuleV2VH uSSESSellerModuleV2VH = (USSESSellerModuleV2VH) listener.owner;
            List<String> keys = USSESSellerModuleV2VH.KEYS;
            uSSESSellerModuleV2VH.openShop("other", "c2857.d0");
        }
    }
    public static final void onV3OtherThirdTap(PdpClickListener listener, View view) {
        if (view != null) {
            USSESSellerModuleV3VH uSSESSellerModuleV3VH = (USSESSellerModuleV3VH) listener.owner;
            uSSESSellerModuleV3VH.openShop("other", "c2857.d0");
        }
    }
    /**
     * Kinds 25 and 27 both call V1 jumpToShop with "view_shop".
     */
    public static final void onV1ViewShopClicked(PdpClickListener listener, View view) {
        if (view != null) {
            USSESSellerModuleVH uSSESSellerModuleVH = (USSESSellerModuleVH) listener.owner;
            uSSESSellerModuleVH.jumpToShop("view_shop", "c2857.d6868");
        }
    }
    public static final void onV3OtherFourthTap(PdpClickListener listener, View view) {
        if (view != null) {
            USSESSellerModuleV3VH uSSESSellerModuleV3VH = (USSESSellerModuleV3VH) listener.owner;
            uSSESSellerModuleV3VH.openShop("other", "c2857.d0");
        }
    }
    public static final void onV1ViewShopTapped(PdpClickListener listener, View view) {
        if (view != null) {
            USSESSellerModuleVH uSSESSellerModuleVH = (USSESSellerModuleVH) listener.owner;
            uSSESSellerModuleVH.jumpToShop("view_shop", "c2857.d6868");
        }
    }
    /**
     * For kind 28 the owner must be a Function0; the value returned by invoke is discarded.
     */
    public static final void invokeCallbackClicked(PdpClickListener listener, View view) {
        if (view != null) {
            ((Function0) listener.owner).invoke();
        }
    }
    public static final void onV3OtherTapped(PdpClickListener listener, View view) {
        if (view != null) {
            USSESSellerModuleV3VH uSSESSellerModuleV3VH = (USSESSellerModuleV3VH) listener.owner;
            uSSESSellerModuleV3VH.openShop("other", "c2857.d0");
        }
    }
    public static final void onV3ShopPicClicked(PdpClickListener listener, View view) {
        if (view != null) {
            USSESSellerModuleV3VH uSSESSellerModuleV3VH = (USSESSellerModuleV3VH) listener.owner;
            uSSESSellerModuleV3VH.openShop("shop_pic", "c2857.d0");
        }
    }
    public static final void onV3OtherSecondTap(PdpClickListener listener, View view) {
        if (view != null) {
            USSESSellerModuleV3VH uSSESSellerModuleV3VH = (USSESSellerModuleV3VH) listener.owner;
            uSSESSellerModuleV3VH.openShop("other", "c2857.d0");
        }
    }
    /**
     * Builds a toast on the clicked view with a fixed string resource, shows it, then reports the
     * owner's data through ActionTracker3.report.
     */
    public static final void onFeedbackTipClicked(PdpClickListener pdpClickListener, View view) {
        if (view != null) {
            ToastBuilder toastBuilder = new ToastBuilder(view);
            toastBuilder.setMessage(2131845182);
            toastBuilder.show();
            // The report comes after show, so an owner that is not an ActionTracker3 still
            // displays the toast before the cast throws.
            ActionTracker3.report(((ActionTracker3) pdpClickListener.owner).data);
        }
    }
    /**
     * Performs the same steps as onFeedbackTipClicked; kinds 6 to 9 behave alike.
     */
    public static final void onFeedbackTipRepeated(PdpClickListener pdpClickListener, View view) {
        if (view != null) {
            ToastBuilder toastBuilder = new ToastBuilder(view);
            toastBuilder.setMessage(2131845182);
            toastBuilder.show();
            ActionTracker3.report(((ActionTracker3) pdpClickListener.owner).data);
        }
    }
    /**
     * Same toast and report as kinds 6 and 7, reached through kind 8.
     */
    public static final void onFeedbackTipAgain(PdpClickListener pdpClickListener, View view) {
        if (view != null) {
            ToastBuilder toastBuilder = new ToastBuilder(view);
            toastBuilder.setMessage(2131845182);
            toastBuilder.show();
            ActionTracker3.report(((ActionTracker3) pdpClickListener.owner).data);
        }
    }
    /**
     * Same toast and report, reached through kind 9.
     */
    public static final void onFeedbackTipLast(PdpClickListener pdpClickListener, View view) {
        if (view != null) {
            ToastBuilder toastBuilder = new ToastBuilder(view);
            toastBuilder.setMessage(2131845182);
            toastBuilder.show();
            ActionTracker3.report(((ActionTracker3) pdpClickListener.owner).data);
        }
    }

    // Dispatches the click to the handler selected by kind
    @Override
    public final void onClick(final View view) {
        // Each case passes this listener to a static handler, which then reads this listener's
        // owner; for example kind 10 reaches onCarouselVideoClicked.
        switch (kind) {
            case 0:
                onV3ViewShopClicked((PdpClickListener) this ,  view);
                break;
            case 1:
                onV3ViewShopRepeated((PdpClickListener) this ,  view);
                break;
            case 2:
                onV3OtherClicked((PdpClickListener) this ,  view);
                break;
            case 3:
                onV3OtherTapped((PdpClickListener) this ,  view);
                break;
            case 4:
                onV3ShopPicClicked((PdpClickListener) this ,  view);
                break;
            case 5:
                onV3OtherSecondTap((PdpClickListener) this ,  view);
                break;
            case 6:
                onFeedbackTipClicked((PdpClickListener) this ,  view);
                break;
            case 7:
                onFeedbackTipRepeated((PdpClickListener) this ,  view);
                break;
            case 8:
                onFeedbackTipAgain((PdpClickListener) this ,  view);
                break;
            case 9:
                onFeedbackTipLast((PdpClickListener) this ,  view);
                break;
            case 10:
                onCarouselVideoClicked((PdpClickListener) this ,  view);
                break;
            case 11:
                onV3ShopNameClicked((PdpClickListener) this ,  view);
                break;
            case 12:
                onV3OtherTapClicked((PdpClickListener) this ,  view);
                break;
            case 13:
                onV3ShopPicTapClicked((PdpClickListener) this ,  view);
                break;
            case 14:
                onV2OtherClicked((PdpClickListener) this ,  view);
                break;
            case 15:
                onV1OtherClicked((PdpClickListener) this ,  view);
                break;
            case 16:
                onV2ViewShopClicked((PdpClickListener) this ,  view);
                break;
            case 17:
                onV1OtherTapClicked((PdpClickListener) this ,  view);
                break;
            case 18:
                onV2ViewShopTapped((PdpClickListener) this ,  view);
                break;
            case 19:
                onShopReviewClicked((PdpClickListener) this ,  view);
                break;
            case 20:
                onV1ShopPicClicked((PdpClickListener) this ,  view);
                break;
            case 21:
                onV2OtherTapped((PdpClickListener) this ,  view);
                break;
            case 22:
                onV2ShopPicClicked((PdpClickListener) this ,  view);
                break;
            case 23:
                onV2OtherTapClicked((PdpClickListener) this ,  view);
                break;
            case 24:
                onV3OtherThirdTap((PdpClickListener) this ,  view);
                break;
            case 25:
                onV1ViewShopClicked((PdpClickListener) this ,  view);
                break;
            case 26:
                onV3OtherFourthTap((PdpClickListener) this ,  view);
                break;
            case 27:
                onV1ViewShopTapped((PdpClickListener) this ,  view);
                break;
            case 28:
                invokeCallbackClicked((PdpClickListener) this ,  view);
                break;
            // Any kind outside 0 to 28, including a negative one, passes the same view to the
            // parent's onClick.
            default:
                super.onClick(view);
                break;
        }
    }
}
