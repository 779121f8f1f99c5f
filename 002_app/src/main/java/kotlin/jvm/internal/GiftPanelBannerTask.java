/*
 * Bundles four unrelated zero-argument callbacks into one Function0 class. Each constructor stores
 * a captured object in target, a boolean in flag and a selector in lambdaId, and invoke sends
 * control to the static handler for that selector. Each handler casts target to the type one
 * constructor accepts, so the selector must match the constructor used or the cast throws
 * ClassCastException. Every handler returns Unit.INSTANCE, and an unknown selector makes invoke
 * return null.
 */
package kotlin.jvm.internal;

import app.ui.FoldController;
import app.ui.GiftPanelBinder;
import app.LambdaBase;
import app.ui.LineLimitTextView;
import app.ui.SpaceEntranceInfo;

import tasks.ViewPostRunnable;

import android.content.Context;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.feed.view.assem.SubSpaceFeedAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class GiftPanelBannerTask extends LambdaBase implements Function0 {
    public final int lambdaId;
    public boolean flag;
    /**
     * Holds whatever object the constructor received; only lambdaId decides which type the
     * handlers cast it to.
     */
    public Object target;

    public GiftPanelBannerTask(FoldController foldController, boolean z, int i) {
        super(0);
        this.lambdaId = i;
        this.target = foldController;
        this.flag = z;
    }

    public GiftPanelBannerTask(Function1 function1, boolean z, int i) {
        super(0);
        this.lambdaId = i;
        this.target = function1;
        this.flag = z;
    }

    public GiftPanelBannerTask(boolean z, SubSpaceFeedAssem subSpaceFeedAssem, int i) {
        super(0);
        this.lambdaId = i;
        this.flag = z;
        this.target = subSpaceFeedAssem;
    }

    public GiftPanelBannerTask(LineLimitTextView lineLimitTextView, boolean z, int i) {
        super(0);
        this.lambdaId = i;
        this.target = lineLimitTextView;
        this.flag = z;
    }

    /**
     * The order matters here. First the content view's measure listener is cleared by passing
     * null. Then detailCallback runs, but only when it is set. Last, a ViewPostRunnable carrying
     * the same controller and flag is handed to HandlerHook.viewPost together with the content
     * view.
     */
    public static final Object handleMeasured(GiftPanelBannerTask self) {
        boolean z;
        ((FoldController) self.target).contentView.setMeasureListener(null);
        Function0<Unit> function0 = ((FoldController) self.target).detailCallback;
        if (function0 == null) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            function0.invoke();
        }
        final FoldController foldController = (FoldController) self.target;
        final boolean temp = self.flag;
        HandlerHook.viewPost(foldController.contentView, new ViewPostRunnable(foldController, temp, 0));
        return Unit.INSTANCE;
    }

    public static final Object showGiftPanelBanner(GiftPanelBannerTask self) {
        LineLimitTextView lineLimitTextView = (LineLimitTextView) self.target;
        final boolean temp2 = self.flag;
        Context context = lineLimitTextView.getContext();
        // The text view is used only as a source of Context. The flag goes to showBanner
        // unchanged, along with the fixed key.
        GiftPanelBinder.showBanner(context, "gift_pannel_banner", temp2);
        return Unit.INSTANCE;
    }

    public static final Object markEntranceShown(GiftPanelBannerTask self) {
        // A false flag makes this a no-op. With a true flag, entranceShown is set only when the
        // assem returns source params, and a null result is ignored.
        if (self.flag) {
            SubSpaceFeedAssem subSpaceFeedAssem = (SubSpaceFeedAssem) self.target;
            SpaceEntranceInfo sourceParams = subSpaceFeedAssem.getSourceParams();
            if (sourceParams != null) {
                sourceParams.entranceShown = true;
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object dispatchFlag(GiftPanelBannerTask self) {
        Function1 function1 = (Function1) self.target;
        // A null Function1 is tolerated. Otherwise the flag is boxed to Boolean and passed as the
        // single argument.
        if (function1 != null) {
            function1.invoke(self.flag);
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
        case 0:
            return handleMeasured(this);
        case 1:
            return showGiftPanelBanner(this);
        case 2:
            return markEntranceShown(this);
        case 3:
            return dispatchFlag(this);
        default:
            return null;
        }
    }
}
