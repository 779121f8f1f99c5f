/*
 * On each emitted value, shows a popup toast built from a string resource at the top of the makeup
 * page, offset from the avatar view. It runs only when the binding, avatar view, an active
 * analytics session and a context all exist. It also tracks a show_toast_switch_dual_category
 * event and, once the popup is shown, calls onToastShown on the current session.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPageFragment;
import com.bytedance.effectcreatormobile.infrastructure.ui.base.BindingBaseFragment;

import X._02oW;
import X._03Fx;
import X._03W0;
import X._03X3;

import kotlin.Pair;
import kotlin.Unit;

public final class MakeupToastCollector<T> implements _03Fx {
    public final MakeupPageFragment fragment;
    public final _03W0 scope;

    public MakeupToastCollector(_03W0 coroutineScope, MakeupPageFragment fragment) {
        this.fragment = fragment;
        this.scope = coroutineScope;
    }

    @Override
    public final Object emit(T t, _03X3<? super Unit> continuation) {
        MakeupPageFragment makeupPageFragment = this.fragment;
        BindingHost binding = (BindingHost) ((BindingBaseFragment) makeupPageFragment).getBinding();
        if (binding != null) {
            ComposeView avatarView = binding.avatarView;
            if (avatarView != null) {
                AnalyticsSession session = AnalyticsSessionProvider.getSession();
                // Nothing is shown unless an analytics session exists and is active; the emitted
                // value is never read.
                if (session != null && session.isActive()) {
                    String str = null;
                    Context context = makeupPageFragment.getContext();
                    if (context != null) {
                        EventTracker36 tracker = AnalyticsProvider5.getTracker();
                        if (tracker != null) {
                            String fragmentCategory = makeupPageFragment.categoryKey;
                            // A null categoryKey is sent as null, because the fallback str is also
                            // null.
                            String categoryKey = fragmentCategory != null ? fragmentCategory : str;
                            tracker.track("show_toast_switch_dual_category", _02oW.LJ(new Pair("category_key", categoryKey)));
                        }
                        View makeToastView = ToastFactory.makeToastView(context, context.getString(2131821113));
                        // The popup wraps the toast view and takes its background from a color
                        // resource, using -1 when that lookup returns null.
                        PopupBuilder2 popupBuilder = new PopupBuilderImpl(context);
                        popupBuilder.config.contentView = makeToastView;
                        Integer color = ResourceUtils.getColor(2131101105, context);
                        popupBuilder.setBackgroundColor(color != null ? color.intValue() : -1);
                        PopupConfig popupConfig = popupBuilder.config;
                        popupConfig.duration = -1001L;
                        popupConfig.position = PopupPosition.TOP;
                        // anchor the popup to the top edge of the avatar view
                        popupBuilder.setOffset(MathUtils.roundToInt(DimenUtils.dpToPx(ScaledSize.of(32))), ViewBoundsUtils.getRectOnScreen(avatarView).top);
                        popupBuilder.config.cancelable = true;
                        popupBuilder.build().show();
                        // The session is fetched again after showing, and onToastShown is called
                        // only if one is returned.
                        AnalyticsSession shownSession = AnalyticsSessionProvider.getSession();
                        if (shownSession != null) {
                            shownSession.onToastShown();
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
