/*
 * Builds or reuses the card view held in a VsaCardState, binds the card data and a
 * CardActionListener to it, and then either shows it or marks the state pending. run() wraps
 * showCard() in a TraceLogger begin/end pair and rethrows a failure only when ExceptionFilter does
 * not ignore it. showCard() catches every Throwable itself, so a failure partway leaves the state
 * as far as it got, for example with a new view assigned but never bound.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.ecommerce.ug.vsa.repository.bean.VSACardsResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.AwemeTextLabelModel;

import java.util.Map;

public final class CardShowTask implements Runnable {
    /**
     * The shared state whose cardView showCard may replace and whose isPending it may set.
     */
    public final VsaCardState cardState;
    public final Aweme aweme;
    public final String sceneId;
    public final Context context;
    public final Fragment fragment;
    public final VSACardsResponse.VSACardData cardData;
    public final Bitmap cardBitmap;
    public final Aweme rawAweme;

    public CardShowTask(VsaCardState cs, Aweme aw, String sceneId, Context ctx, Fragment frag, VSACardsResponse.VSACardData data, Bitmap bmp, Aweme raw) {
        this.cardState = cs;
        this.aweme = aw;
        this.sceneId = sceneId;
        this.context = ctx;
        this.fragment = frag;
        this.cardData = data;
        this.cardBitmap = bmp;
        this.rawAweme = raw;
    }

    public void showCard() {
        try {
            VsaCardState state = cardState;
            VsaCardView view = state.cardView;
            // The existing view is kept only when all three checks hold: a view exists,
            // VsaCardStore reports the card displayed for this aweme and scene, and that view's
            // isShowing is true. For example, a view that exists but is not showing is released
            // and rebuilt.
            boolean needNew = true;
            if (view != null) {
                Aweme aw = aweme;
                String sid = sceneId;
                boolean displayed = VsaCardStore.isCardDisplayed(aw, sid);
                if (displayed) {
                    view = cardState.cardView;
                    if (view != null) {
                        boolean showing = view.isShowing;
                        if (showing) {
                            needNew = false;
                        }
                    }
                }
            }
            if (needNew) {
                view = cardState.cardView;
                if (view != null) {
                    // The old view is released before the state loses its only reference to it.
                    view.release();
                }
                AwemeRawAd raw = aweme.getAwemeRawAd();
                // The label name stays null when the aweme has no raw ad or the ad has no label,
                // and the view is still built with that null.
                String labelName = null;
                if (raw != null) {
                    AwemeTextLabelModel label = raw.getLabel();
                    if (label != null) {
                        labelName = label.getLabelName();
                    }
                }
                Context ctx = context;
                Fragment frag = fragment;
                VsaCardView newView = new VsaCardView(ctx, frag, labelName);
                cardState.cardView = newView;
            }

            // Read again because the branch above may have stored a new view; state and cardState
            // are the same object.
            view = state.cardView;
            if (view != null) {
                VSACardsResponse.VSACardData data = cardData;
                String sid = sceneId;
                CardActionListener listener = new CardActionListener(sid, state, rawAweme, aweme);
                Map<String, String> params = state.extraParams;
                Map<String, Map<String, String>> nested = state.nestedParams;
                view.bind(data, listener, params, nested);
            }

            // While VsaManager.cardSuppressed is set, the bound view is not shown and isPending is
            // set on the state instead. Otherwise the card is shown with the bitmap captured at
            // construction.
            boolean suppressed = VsaManager.cardSuppressed;
            if (!suppressed) {
                Context ctx = context;
                Bitmap bmp = cardBitmap;
                VsaCardDisplay.showCardView(ctx, state, true, bmp);
            } else {
                state.isPending = true;
            }
        } catch (Throwable t) {
            // swallow
        }
    }

    @Override
    public void run() {
        String name = "EcUgVSAManager@aafd.firstShowVSAProductCard$lambda$22$lambda$20$$inlined$runOnMainThread$1";

        TraceLogger.begin(name);
        try {
            showCard();
        } catch (Throwable t) {
            boolean shouldIgnore = ExceptionFilter.shouldIgnore(t);
            if (!shouldIgnore) {
                throw t;
            }
        }
        TraceLogger.end(name);
    }
}
