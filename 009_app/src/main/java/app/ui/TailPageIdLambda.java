/*
 * Builds a CharSequence with TailTextBuilder from the captured fragment's context on every call;
 * requireContext throws IllegalStateException if the fragment is not attached.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.stickercreation.fragment.VideoCreationTailFragment;

import kotlin.jvm.functions.Function0;

public final class TailPageIdLambda extends LambdaBase implements Function0<CharSequence> {
    public final VideoCreationTailFragment fragment;

    public TailPageIdLambda(VideoCreationTailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        String pageId = VideoCreationTailFragment._pnsPageId;
        return TailTextBuilder.build(fragment.requireContext());
    }
}
