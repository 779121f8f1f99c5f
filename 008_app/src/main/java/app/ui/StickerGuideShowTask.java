/*
 * Returns a new show runnable for the sticker guide fragment on every call, so two calls never
 * give the same object to post or remove.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.TTStickerGuideFragment;

import kotlin.jvm.functions.Function0;

public final class StickerGuideShowTask extends LambdaBase implements Function0<Runnable> {
    public final TTStickerGuideFragment fragment;

    @Override
    public final Object invoke() {
        return new StickerGuideShowRunnable(this.fragment);
    }

    public StickerGuideShowTask(TTStickerGuideFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
