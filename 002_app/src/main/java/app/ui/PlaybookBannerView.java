/*
 * Holds what a playbook banner needs to draw itself: the anchor view model, the dialog as
 * lifecycle owner, a context supplier and a dismiss callback. The context comes either from a lazy
 * value or from the provider on first use, chosen by the mode read once at construction. Color
 * strings from data are parsed with a theme-color fallback that needs that context. The Lynx
 * banner path depends on both a remote setting and a flag on the view model.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookPolymerizationDialog;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLynxBannerContainerSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class PlaybookBannerView {
    public final PlaybookAnchorViewModel anchorViewModel;
    public final LifecycleOwner lifecycleOwner;
    public final Function0<Context> contextProvider;
    public final Function0<Unit> dismissAction;
    public final int contextMode;
    public final LazyValue lazyContext;
    public AnimatedImageView bannerHost;
    public Context context;
    public MultiGuestBannerLynxView bannerDelegate;
    public View container;
    public LiveIconView iconView;
    public TextView titleView;

    public PlaybookBannerView(PlaybookAnchorViewModel playbookAnchorViewModel,
                               PlaybookPolymerizationDialog playbookPolymerizationDialog,
                               PlaybookDialogContextProvider playbookDialogContextProvider,
                               BannerDismissAction bannerDismissAction) {
        this.anchorViewModel = playbookAnchorViewModel;
        this.lifecycleOwner = playbookPolymerizationDialog;
        this.contextProvider = playbookDialogContextProvider;
        this.dismissAction = bannerDismissAction;
        // The mode is copied once here, so later changes to the shared config do not affect this
        // instance.
        this.contextMode = BannerContextConfig.mode;
        // A negative mode resolves the context lazily instead of through the provider
        this.lazyContext = this.contextMode < 0 ? LazyFactory.create(new BannerContextProvider(this)) : null;
    }

    /**
     * A negative mode reads the lazy value and leaves the cached field untouched. Otherwise the
     * provider is called on first use and its result cached, so a null result is asked for again
     * on the next call.
     */
    public final Context getContext() {
        if (this.contextMode < 0) {
            return (Context) this.lazyContext.getValue();
        }
        if (this.context == null) {
            this.context = this.contextProvider.invoke();
        }
        return this.context;
    }

    /**
     * Any failure in normalizing or parsing, such as a malformed string, is logged with the input
     * and the message. The call then returns a theme attribute color resolved against this
     * banner's context.
     */
    public static final int parseColorOrDefault(String str, PlaybookBannerView playbookBannerView) {
        try {
            return Color.parseColor(ColorStringNormalizer.normalize(str));
        } catch (Exception e) {
            StringBuilder sb = StringBuilderPool.acquire();
            sb.append("parseColor color:");
            sb.append(str);
            sb.append(" error:");
            sb.append(e.getMessage());
            LiveLogger.error("PlaybookBannerView", StringBuilderPool.release(sb));
            return ThemeColors.resolve(R.attr.f3t, playbookBannerView.getContext());
        }
    }

    /**
     * Both conditions must hold, and a null view model yields false.
     */
    public final boolean shouldShowLynxBanner() {
        if (!MultiGuestLynxBannerContainerSetting.isEnable()) {
            return false;
        }
        return this.anchorViewModel != null && this.anchorViewModel.lynxBannerEnabled;
    }
}
