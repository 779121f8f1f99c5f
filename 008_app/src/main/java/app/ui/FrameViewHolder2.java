/*
 * Extends a frame view holder with a cover overlay that is created on first show. The constructor
 * looks up the cover image, title and container views inside the given frame. setCoverVisible
 * creates the overlay in the container when first shown, sets its frame height to 142 dp, and
 * toggles its visibility.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class FrameViewHolder2 extends BaseFrameViewHolder {
    public final ViewGroup container;
    public final ImageView coverImage;
    public final TextView titleText;
    public FrameViewHolder2(ViewGroup fragmentWrapper, FrameLayout frameContainer) {
        super(fragmentWrapper, frameContainer);
        this.coverImage = (ImageView) frameContainer.findViewById(1678115398);
        this.titleText = (TextView) frameContainer.findViewById(1678115397);
        this.container = (ViewGroup) frameContainer.findViewById(1678115399);
    }

    @Override
    public final void setCoverVisible(boolean visible) {
        FrameLayout overlayFrame;
        if (visible) {
            CoverOverlay coverOverlay = super.overlay;
            // The overlay is inflated only once and then reused from the parent class's field.
            if (coverOverlay == null) {
                coverOverlay = CoverOverlay.inflate(ViewUtils.getLayoutInflater(itemView.getContext()), container);
            }
            super.overlay = coverOverlay;
            FrameLayout frame = coverOverlay.frame;
            if (frame != null) {
                ViewGroup.LayoutParams layoutParams = frame.getLayoutParams();
                // The height is reapplied on every show, converted from 142 dp to pixels.
                layoutParams.height = DpConverter2.toPx(142);
                ViewUtils.setLayoutParams(frame, layoutParams);
            }
        }
        CoverOverlay currentOverlay = super.overlay;
        // Hiding never inflates the overlay, so nothing changes if none exists yet; 0 and 8 are
        // View.VISIBLE and View.GONE.
        if (currentOverlay != null && (overlayFrame = currentOverlay.frame) != null) {
            ViewUtils.setVisibility(visible ? 0 : 8, overlayFrame);
        }
    }
}
