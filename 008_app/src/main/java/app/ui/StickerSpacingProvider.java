/*
 * Computes four times the base spacing for the sticker fragment's context and returns it boxed as
 * an Integer.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ugc.effectcreator.sticker.frame.StickerOperateFragment;

import X._02pH;
import kotlin.jvm.functions.Function0;

public final class StickerSpacingProvider extends _02pH implements Function0<Integer> {
    public final StickerOperateFragment fragment;

    public StickerSpacingProvider(StickerOperateFragment stickerOperateFragment) {
        super(0);
        this.fragment = stickerOperateFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        // requireContext throws when the fragment is not attached. For example, a base spacing of
        // 8 gives 32.
        return Integer.valueOf(ScreenUtils10.getBaseSpacing(((Fragment) this.fragment).requireContext()) * 4);
    }
}
