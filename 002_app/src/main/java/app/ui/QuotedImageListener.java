/*
 * Listens to image load events for a quoted message area. Once the final image is set, it scrolls
 * the message list to the UUID of the message resolved from the assembly, using the default scroll
 * position. Submit, intermediate, failure and release events do nothing.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.QuotedAreaReusedAssem;

public final class QuotedImageListener implements ImageLoadListener {
    @Override
    public final void onLoadFailed(Uri uri, View view, Throwable th) {
    }

    @Override
    public final void onSubmit(Uri uri, View view) {
    }

	@Override
	public final void onFailure(Uri uri, Throwable th) {
	}

    @Override
    public final void onIntermediateImageSet(Uri uri, ImageInfo3 imageInfo) {
    }

    @Override
    public final void onRelease(Uri uri) {
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageInfo3 imageInfo, Animatable animatable) {
        MessageScrollController scrollController = this.assembly.getScrollController();
        // The message is looked up only when a scroll controller exists. The resolved value is
        // cast to MessageWrapper4 before conversion, so any other type there throws
        // ClassCastException.
        if (scrollController != null) {
            scrollController.scrollTo(MessageConverter2.convert((MessageWrapper4) ParamsResolver.resolve(this.assembly)).getUuid(), ScrollPosition.DEFAULT);
        }
    }

    public QuotedImageListener(QuotedAreaReusedAssem assembly2) {
        this.assembly = assembly2;
    }

    public final QuotedAreaReusedAssem assembly;
}
