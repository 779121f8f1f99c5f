/*
 * Listens to image load events for a quoted message area. When the final image is set, it scrolls
 * the message list to the UUID of the message resolved from the assembly, at the default position.
 * Every other event is ignored.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.QuotedAreaReusedAssem2;

public final class QuotedImageListener2 implements ImageLoadListener {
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
        // The message is resolved only when a scroll controller exists. The cast to
        // MessageWrapper4 throws ClassCastException if the assembly resolves to another type.
        if (scrollController != null) {
            scrollController.scrollTo(MessageConverter2.convert((MessageWrapper4) ParamsResolver.resolve(this.assembly)).getUuid(), ScrollPosition.DEFAULT);
        }
    }

    public QuotedImageListener2(QuotedAreaReusedAssem2 assembly2) {
        this.assembly = assembly2;
    }

    public final QuotedAreaReusedAssem2 assembly;
}
