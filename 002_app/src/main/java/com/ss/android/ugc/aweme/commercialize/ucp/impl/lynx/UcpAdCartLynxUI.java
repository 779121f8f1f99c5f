/*
 * Hosts a CartContainer as a Lynx UI element and ties its life to the cart tracker events.
 * createView builds the container, registers one listener under four cart page and tab event
 * names, and announces "ad_cart_native_ready" both to Lynx and to AnalyticsTracker. destroy undoes
 * those registrations, releases the container at most once and removes its fragment from the host
 * activity. measure and layout clamp the element's height to the room the parent leaves below its
 * top, and consumePayload keeps the first payload with an enterFrom of "ad" or "shop".
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.lynx;

import common.ActivityResolver;
import common.AnalyticsTracker;
import app.ui.CartContainer;
import app.ui.EventEmitter;
import common.FragmentTransaction;
import common.HostActivity;
import app.ui.NamedEvent;
import common.Result;
import common.ResultFailure;
import common.StringBuilderUtils;
import app.ui.UcpAdCartLynxEventListener;
import app.ui.UcpLogger;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.lynx.tasm.behavior.ui.LynxBaseUI;
import com.lynx.tasm.behavior.ui.view.UISimpleView;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.route.cart.UcpCartPayload;

import kotlin.Unit;

import lynx.LynxUiContext;

public final class UcpAdCartLynxUI extends UISimpleView {
    /**
     * Set in createView and nulled at the end of destroy, so it is null before the view exists and
     * after teardown.
     */
    public CartContainer containerView;
    /**
     * The one listener registered under four event names; destroy needs this reference to
     * unregister each of them.
     */
    public UcpAdCartLynxEventListener lifecycleListener;
    public UcpCartPayload payload;
    public String enterFrom;
    /**
     * Last clamp value that was logged; starts at 0 and only prevents the overflow warning from
     * repeating for the same height.
     */
    public int lastClampedHeight;

    public UcpAdCartLynxUI(LynxUiContext context) {
        super(context);
    }

    @Override
    public final View createView(Context context) {
        View containerView = new CartContainer(
            context);
        CartContainer container = (CartContainer) containerView;
        // The listener gets this UI, so tracker events reach the element while it is registered.
        UcpAdCartLynxEventListener eventListener = new UcpAdCartLynxEventListener(this);
        this.containerView = container;
        this.lifecycleListener = eventListener;
        AnalyticsTracker.instance().register(
            "ad_cart_page_enter",
            eventListener
        );
        AnalyticsTracker.instance().register(
            "ad_cart_page_leave",
            eventListener
        );
        AnalyticsTracker.instance().register(
            "ad_cart_tab_active",
            eventListener
        );
        AnalyticsTracker.instance().register(
            "ad_cart_tab_inactive",
            eventListener
        );
        // The same name goes to the Lynx event dispatch and the tracker emit with a "{}" payload;
        // when mContext or its emitter is null only the dispatch is skipped.
        String eventName = "ad_cart_native_ready";
        NamedEvent readyEvent = new NamedEvent(
            this.getSign(),
            eventName
        );
        LynxUiContext lynxContext = this.mContext;
        if (lynxContext != null) {
            EventEmitter emitter = lynxContext.eventEmitter;
            if (emitter != null) {
                emitter.dispatch(readyEvent);
            }
        }

        String msg = StringBuilderUtils.release(StringBuilderUtils.obtain().append("cart lynx notify event=").append(eventName));
        UcpLogger.info("page", msg);
        AnalyticsTracker.instance().emit(eventName, "{}");
        UcpLogger.log("page", StringBuilderUtils.release(StringBuilderUtils.obtain().append("create cart LynxUI, ui=").append(System.identityHashCode(this))
                .append(" view=").append(System.identityHashCode(containerView)).append(" sign=").append(this.getSign())));
        return containerView;
    }

    @Override
    public final void destroy() {
        // A null listener means createView never ran or destroy already ran, and then
        // unregistration is skipped.
        UcpAdCartLynxEventListener listener = this.lifecycleListener;
        if (listener != null) {
            AnalyticsTracker tracker = AnalyticsTracker.instance();
            tracker.unregister("ad_cart_tab_inactive", listener);
            tracker = AnalyticsTracker.instance();
            tracker.unregister("ad_cart_tab_active", listener);
            tracker = AnalyticsTracker.instance();
            tracker.unregister("ad_cart_page_leave", listener);
            tracker = AnalyticsTracker.instance();
            tracker.unregister("ad_cart_page_enter", listener);
        }

        // Clearing the listener makes a repeated destroy skip the unregister calls.
        this.lifecycleListener = null;
        StringBuilder builder = new StringBuilder();
        builder.append("destroy cart LynxUI, ui=");
        builder.append(System.identityHashCode(this));
        builder.append(" view=");
        CartContainer container = this.containerView;
        // Logs null for the view when there is no container.
        builder.append(container != null ? System.identityHashCode((View) container) : null);
        builder.append(" sign=");
        builder.append(this.getSign());
        UcpLogger.log("page", builder.toString());
        container = this.containerView;
        // The released flag makes the release steps run at most once for a container.
        if (container != null && !container.released) {
            container.released = true;
            // Callbacks posted with pendingRunnable are removed before the visible flag is cleared
            // and release runs.
            HandlerHook.viewRemoveCallbacks(container, container.pendingRunnable);
            container.visibleFlag = Boolean.FALSE;
            container.release();
            UcpLogger.log("page", StringBuilderUtils.release(StringBuilderUtils.obtain().append("release cart container, ").append(container.describe())));
            // Fragment removal only happens when the container's context resolves to a host
            // activity and LJJJJZI returns a fragment for container.fragmentTag.
            HostActivity activity = ActivityResolver.findHostActivity(container.getContext());
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                Fragment fragment = fragmentManager.LJJJJZI(container.fragmentTag);
                if (fragment != null) {
                    Object outcome;
                    try {
                        // Any Throwable from building or committing the transaction becomes a
                        // ResultFailure, so a failed removal is only logged and destroy still
                        // nulls the container and calls super.destroy.
                        FragmentTransaction tx = fragmentManager.LJIIJ();
                        tx.remove(fragment);
                        tx.commit();
                        outcome = Unit.INSTANCE;
                        Result.constructor_impl(outcome);
                    } catch (Throwable throwable) {
                        outcome = new ResultFailure(throwable);
                        Result.constructor_impl(outcome);
                    }
                    Throwable error = Result.exceptionOrNull_impl(outcome);
                    if (error != null) {
                        UcpLogger.error("page", "remove cart fragment failed", error);
                    }
                }
            }
        }

        this.containerView = null;
        // The base teardown runs last, after listeners and the container are dealt with.
        super.destroy();
    }

    @Override
    public final void measure() {
        int availableHeight = this.getAvailableHeight();
        // Unclamped path. Example: parent height 800, top 600, own height 300 leaves 200, so the
        // else branch measures the view at exactly width by 200 instead of 300.
        if (availableHeight >= this.getHeight()) {
            super.measure();
        } else {
            // Clamp the element to the space left in its parent slot
            if (this.lastClampedHeight != availableHeight) {
                this.lastClampedHeight = availableHeight;
                String msg = StringBuilderUtils.release(StringBuilderUtils.obtain()
                        .append("cart element overflows parent slot, clamp height from ")
                        .append(this.getHeight())
                        .append(" to ")
                        .append(availableHeight));
                UcpLogger.warn("page", msg, null);
            }

            // Re-measures only when the view asked for layout; children and layout params are
            // updated first, then the view gets exact specs for width and the clamped height.
            if (this.mView.isLayoutRequested()) {
                this.measureChildren();
                this.setLayoutParamsInternal();
                this.mView.measure(View.MeasureSpec.makeMeasureSpec(this.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(availableHeight, 1073741824));
            }

        }
    }

    @Override
    public final void layout() {
        // The base layout places the view at full height first; when clamped it is laid out again
        // with the same left and top and a bottom at top plus the available height, e.g. top 600
        // and 200 give bottom 800.
        super.layout();
        int availableHeight = this.getAvailableHeight();
        if (availableHeight < this.getHeight()) {
            ((ViewGroup) this.mView).layout(this.getLeft(), this.getTop(), this.getLeft() + this.getWidth(), this.getTop() + availableHeight);
        }

    }

    public final void consumePayload(UcpCartPayload payload) {
        // Only the first payload is kept; while payload is non-null later calls are ignored. The
        // argument must be non-null, since isAdSource is called on it.
        if (this.payload == null) {
            this.payload = payload;
            String source;
            if (payload.isAdSource()) {
                source = "ad";
            } else {
                source = "shop";
            }

            this.enterFrom = source;
            StringBuilder builder = StringBuilderUtils.obtain();
            builder.append("cart payload consumed, enterFrom=");
            builder.append(this.enterFrom);
            builder.append(" first_track_id=");
            UcpCartPayload.Session session = payload.session;
            // A payload without a session logs null for the first track id.
            builder.append(session != null ? session.firstTrackId : null);
            UcpLogger.info("page", StringBuilderUtils.release(builder));
        }

    }

    // Height left in the parent below this element's top, or the own height when that space is not smaller
    public final int getAvailableHeight() {
        LynxBaseUI parent = this.getParentBaseUI();
        if (parent != null) {
            int parentHeight = parent.getHeight();
            // A parent with no height yet turns clamping off.
            if (parentHeight <= 0) {
                return this.getHeight();
            } else {
                int remaining = parentHeight - this.getTop();
                boolean fits;
                // Remaining room must be at least 1; when the top is at or below the parent's
                // bottom, e.g. parent 500 and top 600 giving -100, the own height is used instead
                // of zero or a negative size.
                if (1 <= remaining && remaining < this.getHeight()) {
                    fits = true;
                } else {
                    fits = false;
                }

                return fits ? remaining : this.getHeight();
            }
        } else {
            return this.getHeight();
        }
    }
}
