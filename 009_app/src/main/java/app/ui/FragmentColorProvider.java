/*
 * Produces an AvatarView by picking a color value from the fragment's state and resolving it
 * through ColorResolver.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.fragment.StickerSetDetailFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentColorProvider extends LambdaBase implements Function0<AvatarView> {

    public final StickerSetDetailFragment fragment;

    @Override
    public final Object invoke() {
        ColorResolver resolver = ColorResourceHolder.INSTANCE;
        StickerSetDetailFragment fragment = this.fragment;
        Integer colorRes;
        // A negative sourceFlag takes the value from contentLazy. Otherwise pendingIndex is used,
        // and when it is null the fixed fallback is stored back into the fragment so later calls
        // reuse it. Example: sourceFlag 0 and pendingIndex null resolve the fallback and leave
        // pendingIndex set to it.
        if (fragment.sourceFlag < 0) {
            colorRes = (Integer) fragment.contentLazy.getValue();
        } else {
            colorRes = fragment.pendingIndex;
            if (colorRes == null) {
                colorRes = 2131100571;
                fragment.pendingIndex = colorRes;
            }
        }
        int colorValue = colorRes.intValue();
        AvatarView view = ColorResolver.resolve(colorValue);
        return view;
    }

    public FragmentColorProvider(StickerSetDetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

}
