/*
 * Creates a VideoStickerViewModelFactory from the fragment's creationArgs on every call, so the
 * factory gets whatever creationArgs holds at that moment rather than its value at construction.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.stickercreation.fragment.VideoCreationTailFragment;

import kotlin.jvm.functions.Function0;

public final class TailViewModelFactoryLambda extends LambdaBase implements Function0<ViewModelProvider.Factory> {
    public final VideoCreationTailFragment fragment;

    public TailViewModelFactoryLambda(VideoCreationTailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return new VideoStickerViewModelFactory(fragment.creationArgs);
    }
}
