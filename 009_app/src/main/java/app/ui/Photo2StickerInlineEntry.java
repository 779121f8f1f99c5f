/*
 * Chat room component entry for the inline photo-to-sticker feature, naming
 * Photo2StickerInlineAssem as its assembler and PHOTO_2_STICKER as its type.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.im.common.experiment.IMPhoto2StickerInlineConfig;
import com.ss.android.ugc.aweme.im.sticker.df.photo2sticker.Photo2StickerInlineAssem;

public final class Photo2StickerInlineEntry implements ChatComponent {
    public final KClassRef assemblerClass = Reflection.getOrCreateKotlinClass(Photo2StickerInlineAssem.class);
    /**
     * Computed once when the entry is built. It is true only if the photo sticker gate is not
     * blocked and the inline config is enabled, so later config changes are not seen.
     */
    public final boolean enabled = !PhotoStickerGate.isBlocked() && ((IMPhoto2StickerInlineConfig) PhotoStickerConfigHolder.configLazy.getValue()).isEnabled;
    public final ChatComponentType type = ChatComponentType.PHOTO_2_STICKER;

    public final void attach(Fragment fragment, Assembler assembler) {
        ChatRoomUiHelper.renderFragment(this, fragment, assembler);
    }

    public final KClassRef getAssemblerProvider() {
        return this.assemblerClass;
    }

    public final ChatComponentType getType() {
        return this.type;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
