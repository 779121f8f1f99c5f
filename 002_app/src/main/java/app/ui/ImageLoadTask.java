/*
 * Deferred load step for one photo in a SinglePhotoView. Invoking it marks the status view as
 * loading, then calls ImageLoader14.loadImage. The call receives the image, size pair, aweme and
 * position captured at construction, plus the view's image view, monitor listener and display
 * listener.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImage;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImageLoadTask extends Lambda implements Function0<Unit> {
    public final Aweme $aweme;
    public final PhotoModeImage $image;
    public final int $position;
    public final Pair<Integer, Integer> $sizePair;
    public final SinglePhotoView this$0;

    public ImageLoadTask(SinglePhotoView singlePhotoView, PhotoModeImage photoModeImage, Pair<Integer, Integer> pair, Aweme aweme, int i) {
        super(0);
        this.this$0 = singlePhotoView;
        this.$image = photoModeImage;
        this.$sizePair = pair;
        this.$aweme = aweme;
        this.$position = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The status view may be null; the load then starts without a loading state being shown.
        LoadStateListener2 loadStateListener2 = this.this$0.photoStatusView;
        if (loadStateListener2 != null) {
            loadStateListener2.onStateChanged(LoadState24.LOADING);
        }
        // The final argument is true only when the view's photoStyle is 0. The context comes from
        // the image view itself.
        ImageLoader14.loadImage(this.$image, this.this$0.getImgView(), this.$sizePair, this.$aweme, this.this$0.getMonitorListener(), this.this$0.getImgView().getContext(), this.$position, this.this$0.getImageDisplayListener(), this.this$0.photoStyle == 0);
        return Unit.INSTANCE;
    }
}
