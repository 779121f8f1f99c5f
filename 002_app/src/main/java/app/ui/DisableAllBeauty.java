/*
 * Beauty option backed by the key_disable_all_beauty boolean in the story_ulike_repo Keva store,
 * which defaults to false. setDisabledFlag writes the value and isBeautyEnabled returns it. Node
 * application does nothing.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.beauty.ComposerBeauty;

public final class DisableAllBeauty extends BeautyOptionBase {
    public static final Keva ulikeRepo = Keva.getRepo("story_ulike_repo");

    public DisableAllBeauty() {
        super("");
    }

    @Override
    public final boolean isBeautyEnabled() {
        return ulikeRepo.getBoolean("key_disable_all_beauty", false);
    }

    @Override
    public final void applyNode(ComposerBeauty b, BeautyCallback controller, String newNode, float newState) {
    }

    @Override
    public final float adjustValue(ComposerBeauty b, BeautyCallback controller, String newNode, float newState) {
        return newState;
    }

    @Override
    public final void setDisabledFlag(boolean disabled) {
        ulikeRepo.storeBoolean("key_disable_all_beauty", disabled);
    }
}
