/*
 * Bridges image-loader events for one video card cover to a two-argument callback that takes a
 * success flag and an optional message. A failure reports false with the throwable's message, and
 * a completed load reports true and then redraws the card background with a border.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoverImageLoadListener extends ImageLoadListener {
    public final Function2<Boolean, String, Unit> callback;
    public final RecUserVideoCardView cardView;

    public CoverImageLoadListener(
        VideoCoverLoadCallback imagePageListener,
        RecUserVideoCardView cardView
    ) {
        super();
        this.callback = imagePageListener;
        this.cardView = cardView;
    }

    @Override
    public final void onStart(Uri uri, View view) {
        super.onStart(uri, view);
    }

    @Override
    public final void onFailed(Uri uri, View view, Throwable th) {
        // A null throwable yields a null message rather than an exception.
        this.callback.invoke(false, th != null ? th.getMessage() : null);
    }

    @Override
    public final void onComplete(Uri uri, View view, DataSource2 dataSource, Animatable animatable) {
        this.callback.invoke(true, null);
        RecUserVideoCardView cardView = this.cardView;
        // Reuses the card's own corner flags, so only the border changes from the borderless
        // background the card's constructor drew.
        cardView.setBackground(cardView.buildCardBackground(true, cardView.hasTopRadius, cardView.hasBottomRadius));
    }
}
