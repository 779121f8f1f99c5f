/*
 * Three LiveData observers live in one class, and the constant `$t` picks which handler runs.
 * Handlers 0 and 2 react to avatar-load events for an avatar tag: they show the tag, set a state
 * icon, and after a final state schedule a 20-second background follow-up stored on the view.
 * Handler 2 also attaches a tag container once before doing the same work. Handler 1 reads a price
 * map and publishes a purchase-button label, with a struck-through original price when a discount
 * exists. Each handler reads only the captured slots `l0`–`l2`, whose types depend on `$t`.
 */
package Y;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import X.ActionConsumer;
import X.AppContextHolder3;
import X.AttrResolver;
import X.AvatarLoadEvent;
import X.AvatarTagContainerView;
import X.AvatarTagLayouts;
import X.AvatarTagView;
import X.BooleanHolder;
import X.ColorUtils3;
import X.Disposable4;
import X.EmptyResult;
import X.ErrorConsumer;
import X.PriceInfo;
import X.ProductKeyHolder;
import X.SchedulerProvider;
import X.StateEnum;
import X.StringBuilderUtils;
import X.StringUtils4;
import X.SwitchRunnable;
import X.UnknownStateException;
import X.ValueHolder;
import X.ValueHolderImpl;
import X.ViewVisibility;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.ss.android.ugc.aweme.components.purchasebutton.PurchaseButtonParams;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.text.b0;

import online.lihon.tiktok.R;

public class AObserverS113S0300000_18_I1 implements Observer {
    /**
     * Set once in the constructor. 0, 1 and 2 select `onChanged$0`, `$1` and `$2`; any other value
     * makes `onChanged` do nothing.
     */
    public final int $t;
    /**
     * The meaning of the captured slots depends on `$t`. For 0 and 2 they are the skip flag, the
     * tag view and the `Context`. For 1 they are the product key holder, the button params and the
     * holder that receives the label.
     */
    public Object l0;
    public Object l1;
    public Object l2;

    public AObserverS113S0300000_18_I1(Object obj, Object obj2, Object obj3, int i) {
        this.$t = i;
        this.l0 = obj;
        this.l1 = obj2;
        this.l2 = obj3;
    }

    public static final void onChanged$0(AObserverS113S0300000_18_I1 observer, Object obj) {
        AvatarLoadEvent avatarLoadEvent = (AvatarLoadEvent) obj;
        // The flag object is shared with whoever built this observer, so either side can set it to
        // make the next event a no-op.
        BooleanHolder skipNext = (BooleanHolder) observer.l0;
        // One emission is skipped by clearing the flag instead of handling it.
        if (!skipNext.element) {
            // A null event means no load is active, so the tag falls back to the cached user id,
            // or to 0 when none is cached, and no icon or timer is touched.
            if (avatarLoadEvent == null) {
                AvatarTagView avatarTagView = (AvatarTagView) observer.l1;
                Long l = avatarTagView.cachedUserId;
                avatarTagView.showOrHideTag(l != null ? l.longValue() : 0L);
                return;
            }
            // Visibility 0 is `View.VISIBLE`. The tag is made visible for every non-null event
            // before its state is examined.
            View avatarTagView2 = ((AvatarTagView) observer.l1).getAvatarTagView(true);
            if (avatarTagView2 != null) {
                ViewVisibility.setVisibility(0, avatarTagView2);
            }
            StateEnum stateEnum = avatarLoadEvent.state;
            switch (stateEnum) {
                case STATE_PROGRESS: {
                    AvatarTagView avatarTagView3 = (AvatarTagView) observer.l1;
                    // Progress sets its icon only on the first progress event, guarded by `shown`.
                    // It returns early in every case, so progress never starts the follow-up
                    // timer.
                    if (!avatarTagView3.shown) {
                        avatarTagView3.shown = true;
                        LiveIconView liveIconView = avatarTagView3.iconView;
                        if (liveIconView != null) {
                            liveIconView.setIcon(ColorUtils3.resolveColor$default(R.attr.ebh, (Context) observer.l2));
                            return;
                        }
                    }
                    return;
                }
                // Success and failure differ only in the icon attribute. Both fall through the
                // switch to the timer below.
                case STATE_SUCCESS: {
                    LiveIconView liveIconView2 = ((AvatarTagView) observer.l1).iconView;
                    if (liveIconView2 != null) {
                        liveIconView2.setIcon(ColorUtils3.resolveColor$default(R.attr.ebn, (Context) observer.l2));
                    }
                    break;
                }
                case STATE_FAILED: {
                    LiveIconView liveIconView3 = ((AvatarTagView) observer.l1).iconView;
                    if (liveIconView3 != null) {
                        liveIconView3.setIcon(ColorUtils3.resolveColor$default(R.attr.eat, (Context) observer.l2));
                    }
                    break;
                }
                default:
                    // Any state other than the three handled ones is rejected with an exception,
                    // and no timer is scheduled.
                    throw new UnknownStateException();
            }
            // After a final state, wait 20 seconds in the background before the follow-up action.
            ((AvatarTagView) observer.l1).avatarState = (Disposable4) EmptyResult.instance.timeout(20L, TimeUnit.SECONDS).subscribeOn(SchedulerProvider.ioScheduler())
                    .doOnNext(new SwitchRunnable((AvatarTagView) observer.l1, 2)).onError(ErrorConsumer.instance).subscribe();
            // Every final state replaces the `avatarState` disposable with a new one, so a later
            // success or failure keeps only the newest subscription reference.
            return;
        }
        // The skipped event also clears the flag, so exactly one event is ignored per time the
        // flag is set.
        skipNext.element = false;
    }

    public static final void onChanged$1(AObserverS113S0300000_18_I1 observer, Object obj) {
        Map map = (Map) obj;
        // If the key is missing, or it maps to a null `PriceInfo`, the current label is left
        // unchanged.
        if (map.containsKey(((ProductKeyHolder) observer.l0).key)) {
            PriceInfo priceInfo = (PriceInfo) map.get(((ProductKeyHolder) observer.l0).key);
            if (priceInfo != null) {
                PurchaseButtonParams purchaseButtonParams = (PurchaseButtonParams) observer.l1;
                ValueHolder valueHolder = (ValueHolderImpl) observer.l2;
                // With no discount the label is the button text, a space, then the price. For
                // example, "Buy" with price "$8" gives "Buy $8", with no spans.
                if (!StringUtils4.isNotEmpty(priceInfo.discountPrice)) {
                    valueHolder.setValue(new SpannableStringBuilder(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(purchaseButtonParams.buttonText).append(' ')
                            .append(priceInfo.price))));
                    return;
                }
                String str = priceInfo.price;
                // With a discount the text becomes button text, discount price, then original
                // price. For example, "Buy", "$5" and "$8" give "Buy $5 $8".
                String build = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(purchaseButtonParams.buttonText).append(' ').append(priceInfo.discountPrice));
                String build2 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(build).append(' ').append(str));
                // The original price is struck through, tinted and shrunk.
                int start = b0.LJJJJ(build2, str, 0, false, 6);
                // The span range runs from the index returned for the original price, for a length
                // equal to that price's length. If start were 7 for "$8", the range would cover 7
                // to 9.
                int end = str.length() + start;
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(build2);
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                try {
                    // Flag 33 is `Spanned.SPAN_EXCLUSIVE_EXCLUSIVE`, so text inserted at either
                    // edge is not styled. Any throw from one `setSpan` is swallowed, so the later
                    // spans and the published value still happen.
                    spannableStringBuilder.setSpan(strikethroughSpan, start, end, 33);
                } catch (Throwable unused) {
                }
                // The tint comes from a theme attribute resolved against the app context. If it
                // doesn't resolve, the span stays null and its `setSpan` runs inside the same
                // swallow-all try.
                Integer resolveAttr = AttrResolver.resolveAttr(R.attr.a1k, AppContextHolder3.getContext());
                ForegroundColorSpan foregroundColorSpan = null;
                if (resolveAttr != null) {
                    foregroundColorSpan = new ForegroundColorSpan(resolveAttr.intValue());
                }
                try {
                    spannableStringBuilder.setSpan(foregroundColorSpan, start, end, 33);
                } catch (Throwable unused2) {
                }
                // The original price is sized at 13 units, and the `true` argument makes that dip
                // rather than pixels.
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(13, true);
                try {
                    spannableStringBuilder.setSpan(absoluteSizeSpan, start, end, 33);
                } catch (Throwable unused3) {
                }
                // The value is published only after all three span attempts, so observers of the
                // holder see the finished styling at once.
                valueHolder.setValue(spannableStringBuilder);
            }
        }
    }

    public static final void onChanged$2(AObserverS113S0300000_18_I1 observer, Object obj) {
        AvatarLoadEvent avatarLoadEvent = (AvatarLoadEvent) obj;
        BooleanHolder skipNext = (BooleanHolder) observer.l0;
        // One emission is skipped by clearing the flag instead of handling it.
        if (!skipNext.element) {
            if (avatarLoadEvent == null) {
                AvatarTagContainerView containerView = (AvatarTagContainerView) observer.l1;
                Long l = containerView.cachedUserId;
                containerView.showOrHideTag(l != null ? l.longValue() : 0L);
                return;
            }
            AvatarTagContainerView containerView2 = (AvatarTagContainerView) observer.l1;
            FrameLayout tagContainer = containerView2.getTagContainer();
            // The container is attached on the first non-null event only; `containerAttached`
            // keeps later events from attaching it again.
            if (!containerView2.containerAttached) {
                AvatarTagLayouts.attach(containerView2, tagContainer);
                containerView2.containerAttached = true;
            }
            View avatarTagView = ((AvatarTagContainerView) observer.l1).getAvatarTagView(true);
            if (avatarTagView != null) {
                ViewVisibility.setVisibility(0, avatarTagView);
            }
            StateEnum stateEnum = avatarLoadEvent.state;
            switch (stateEnum) {
                case STATE_PROGRESS: {
                    AvatarTagContainerView containerView3 = (AvatarTagContainerView) observer.l1;
                    if (!containerView3.shown) {
                        containerView3.shown = true;
                        LiveIconView liveIconView = containerView3.iconView;
                        if (liveIconView != null) {
                            liveIconView.setIcon(ColorUtils3.resolveColor$default(R.attr.ebh, (Context) observer.l2));
                            return;
                        }
                    }
                    return;
                }
                case STATE_SUCCESS: {
                    LiveIconView liveIconView2 = ((AvatarTagContainerView) observer.l1).iconView;
                    if (liveIconView2 != null) {
                        liveIconView2.setIcon(ColorUtils3.resolveColor$default(R.attr.ebn, (Context) observer.l2));
                    }
                    break;
                }
                case STATE_FAILED: {
                    LiveIconView liveIconView3 = ((AvatarTagContainerView) observer.l1).iconView;
                    if (liveIconView3 != null) {
                        liveIconView3.setIcon(ColorUtils3.resolveColor$default(R.attr.eat, (Context) observer.l2));
                    }
                    break;
                }
                default:
                    throw new UnknownStateException();
            }
            // After a final state, wait 20 seconds in the background before the follow-up action.
            ((AvatarTagContainerView) observer.l1).avatarState = (Disposable4) EmptyResult.instance.timeout(20L, TimeUnit.SECONDS).subscribeOn(SchedulerProvider.ioScheduler())
                    .doOnNext(new SwitchRunnable((AvatarTagContainerView) observer.l1, 10)).onError(ActionConsumer.instance).subscribe();
            // This runs after the timer is set up. It is reached only from the success and failure
            // branches, as progress returns inside the switch.
            return;
        }
        // As in handler 0, one event is swallowed and the flag is reset, so the next event is
        // handled normally.
        skipNext.element = false;
    }

    @Override
    public final void onChanged(Object obj) {
        // The handler is fixed by `$t` at construction, so one instance always routes every
        // emission to the same method.
        switch (this.$t) {
            case 0:
                onChanged$0(this, obj);
                return;
            case 1:
                onChanged$1(this, obj);
                return;
            case 2:
                onChanged$2(this, obj);
                return;
            default:
                return;
        }
    }
}
