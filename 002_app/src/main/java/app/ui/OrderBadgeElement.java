/*
 * Shows a seat's order number as a badge. onBind subscribes to the order observable of the seat's
 * holder once the identity, manager and holder checks pass. showCount inflates the badge once,
 * attaches it once, then sizes, fills and colors it for each number, and onUnbind detaches it
 * through detachView. rootView, badgeContainer and countText are filled together on first
 * inflation, and isBound tracks whether rootView is attached.
 */
package app.ui;

import Y.ConsumerDispatcher3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.lang.ref.WeakReference;

import online.lihon.tiktok.R;

import alrelin.linkmic.common.PosIdentity;

/**
 * OrderBadgeElement - shows the seat's order number as a badge.
 */
public final class OrderBadgeElement extends BaseElement {

    // ========== Fields ==========

    public final WeakReference<LinkMicManager2> managerRef;

    public View rootView;
    public ViewGroup badgeContainer;
    public StyledTextView countText;

    public boolean isBound;

    // ========== BaseElement overrides ==========

    @Override
    public final ElementType getElementType() {
        return ElementType.ORDER;
    }

    @Override
    public final void onBind() {
        PosIdentity identity = diContainer.getPosIdentity();
        // A subscription is made only with a type-1 identity that has a value, a live manager, a
        // holder and an order observable.
        if (identity == null || identity.type != 1) return;

        String posKey = identity.value;
        if (posKey == null) return;

        LinkMicManager2 manager = managerRef.get();
        if (manager == null) return;

        ChannelHolder4 holder = manager.getHolder(posKey,false, false);
        if (holder == null) return;

        // Follow the order updates of this seat
        Observable2 orderUpdates = holder.orderObservable;
        if (orderUpdates == null) return;

        RxObservable rx = orderUpdates
                .observeOn()
                .switchMap(new ConsumerDispatcher3(this, 117));

        Disposable2 disposable = new ObservableWrapper2<>(rx).subscribeOn().subscribe();

        // editPreviewApi keeps the disposable; detachView removes the view but does not dispose
        // it.
        editPreviewApi.add(disposable);
    }

    @Override
    public final void onUnbind() {
        detachView();
    }

    // ========== View management ==========

    /**
     * Removes the badge view if it is attached.
     */
    public final void detachView() {
        // Nothing has been inflated yet, so there is nothing to remove.
        if (rootView == null) return;
        if (isBound) {
            removeView(rootView);
            isBound = false;
        }
    }

    /**
     * Shows badge by inflating layout (once), attaching to slot, and updating text.
     *
     * @param count   Number shown in the badge
     * @param isHightlight Whether the number uses the highlight color
     */
    public final void showCount(int count, boolean isHightlight) {
        // Inflate the badge layout if needed
        if (rootView == null) {
            LayoutInflater inflater = ViewUtils.getInflater(featureEnabledCache);
            LinearLayout parent = new LinearLayout(featureEnabledCache);
            // The temporary LinearLayout lets inflation build matching layout parameters without
            // adding the view to it.
            rootView = ViewUtils.inflate(inflater, R.layout.i39, parent, false);

            // Either lookup can return null, which is why each later use of these views checks for
            // null.
            badgeContainer = rootView.findViewById(R.id.nv_);
            countText = rootView.findViewById(R.id.nva);

            // Alternative badge background when the flag is on
            if (ThemeFlags.isEnabled() && badgeContainer != null) {
                badgeContainer.setBackgroundResource(R.drawable.ef_);
            }
        }

        // Attach on first show (idempotent)
        if (!isBound) {
            BaseElement.attachTo(this, rootView);
            isBound = true;
        }

        // Adjust badge width based on digit count
        ViewGroup.LayoutParams params = badgeContainer != null ? badgeContainer.getLayoutParams() : null;
        // One-digit counts get a fixed 12dp width, and counts of 10 or more wrap their content.
        // For example, 9 gives 12dp, 12 gives WRAP_CONTENT, and a negative count also takes the
        // fixed width.
        boolean multiDigit = (count >= 10);
        int targetWidth;
        if (multiDigit) {
            targetWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Layout parameters are applied again only when the width actually changes, so the
            // same size does not request a new layout.
            if (params == null || params.width != targetWidth) {
                if (params != null) {
                    params.width = targetWidth;
                }
                if (badgeContainer != null) {
                    ViewUtils.setLayoutParams(params, badgeContainer);
                }
            }
        } else {
            targetWidth = (int) ResourceUtils.dpToPx(12f);
            if (params == null || params.width != targetWidth) {
                if (params != null) {
                    params.width = targetWidth;
                }
                if (badgeContainer != null) {
                    ViewUtils.setLayoutParams(params, badgeContainer);
                }
            }
        }

        if (badgeContainer != null) {
            // The container is made visible on every call, whatever its earlier state.
            ViewVisibility.setVisibility(View.VISIBLE, badgeContainer);
        }

        if (countText != null) {
            countText.setText(String.valueOf(count));
        }

        // Set color based on highlight state
        if (isHightlight && countText != null) {
            Integer primaryColor = AttrResolver.resolveColor(R.attr.cbf, featureEnabledCache);
            // A color attribute that does not resolve falls back to 0, which as an ARGB color is
            // fully transparent.
            countText.setTextColor(primaryColor != null ? primaryColor : 0);
        }else if (countText != null) {
            Integer sideColor = AttrResolver.resolveColor(R.attr.cbc, featureEnabledCache);
            countText.setTextColor(sideColor != null ? sideColor : 0);
        }
    }

    public OrderBadgeElement(Context context, ElementConfig config, DataChannel channel, WeakReference reference) {
        super(context, channel, config, null);
        managerRef = reference;
    }
}
