/*
 * Turns a PopupRequest into a built PopupDialog in two variants. buildPopup uses PopupBuilder and
 * takes text from a TextAnchor, while buildPopupForView uses PopupBuilderImpl and takes a content
 * view from a ViewAnchor. Both copy position, style, cancelable and overlay, and set the duration
 * only when one is given. Both then place the popup either against an anchor view or at a point
 * offset.
 */
package app.ui;

import android.graphics.Point;
import android.view.View;

/**
 * Implementation of {@link PopupFactory} that builds popups described by a
 * {@link PopupRequest}.
 */
public final class PopupBuilderFactory implements PopupFactory {
    @Override
    public final PopupDialog buildPopup(PopupRequest request) {
        PopupBuilder builder = new PopupBuilder(request.context);
        PopupConfig config = builder.config;
        config.position = request.position;
        config.style = request.style;
        config.cancelable = request.cancelable;
        builder.setOverlay(null, request.overlay);

        // A null duration leaves the builder's own default in place.
        Integer duration = request.duration;
        if (duration != null) {
            builder.setDuration(duration);
        }

        PopupAnchor anchor = request.anchor;
        // Any anchor that is not a TextAnchor gives empty text.
        String anchorText = anchor instanceof TextAnchor ? ((TextAnchor) anchor).text : "";
        builder.anchorText = anchorText;

        PopupLocation location = request.location;
        // A ViewLocation anchors the popup to that view, and a PointLocation uses its x and y as
        // the offset. Any other location throws UnknownStateException before build is reached.
        if (location instanceof ViewLocation) {
            builder.config.anchorView = ((ViewLocation) location).view;
        } else if (location instanceof PointLocation) {
            Point p = ((PointLocation) location).point;
            builder.setOffset(p.x, p.y);
        } else {
            throw new UnknownStateException();
        }

        return builder.build();
    }

    @Override
    public final PopupDialog buildPopupForView(PopupRequest request) {
        PopupBuilderImpl builder = new PopupBuilderImpl(request.context);
        PopupConfig config = builder.config;
        config.position = request.position;
        config.style = request.style;
        config.cancelable = request.cancelable;
        builder.setOverlay(null, request.overlay);

        Integer duration = request.duration;
        if (duration != null) {
            builder.setDuration(duration);
        }

        PopupAnchor anchor = request.anchor;
        // For any anchor other than a ViewAnchor, a new empty View is created on the request
        // context, so the content view is never null.
        View contentView = anchor instanceof ViewAnchor
                ? ((ViewAnchor) anchor).view
                : new View(request.context);
        // This is the same builder.config object configured above, read again from the builder.
        PopupConfig contentConfig = builder.config;
        contentConfig.contentView = contentView;

        PopupLocation location = request.location;
        if (location instanceof ViewLocation) {
            contentConfig.anchorView = ((ViewLocation) location).view;
        } else if (location instanceof PointLocation) {
            Point p = ((PointLocation) location).point;
            builder.setOffset(p.x, p.y);
        } else {
            throw new UnknownStateException();
        }

        return builder.build();
    }
}
