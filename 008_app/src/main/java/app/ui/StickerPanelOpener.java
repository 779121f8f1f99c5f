/*
 * Opens the sticker list panel for a chosen sticker config. It writes the config and an
 * entry-source name into a shared bundle. It then navigates from the held fragment to the stored
 * destination id with that bundle.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.ss.android.ies.ugc.cam.creator.panel.sticker.StickerConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerPanelOpener extends LambdaBase implements Function1<StickerConfig, Unit> {
    public final int $containerId;
    public final ObjectHolder<Fragment> $fragmentRef;
    public final Bundle $this_apply;

    public StickerPanelOpener(Bundle bundle, ObjectHolder<Fragment> objectHolder, int i) {
        super(1);
        this.$this_apply = bundle;
        this.$fragmentRef = objectHolder;
        this.$containerId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(StickerConfig stickerConfig) {
        StickerConfig it = stickerConfig;
        try {
            ViewUtils.putValue(this.$this_apply, "sticker_config", it);
            ViewUtils.putString("enter_from_key", EnterFromType.PROMOTION_PAGE.getFromName(), this.$this_apply);
            // Another callback can clear the fragment reference. When it is null, no navigation
            // happens, although the bundle has already been filled.
            Fragment fragment = this.$fragmentRef.element;
            if (fragment != null) {
                NavController navController = NavHostFragment.findNavController(fragment);
                NavigationHelper.navigate(navController, this.$containerId, this.$this_apply);
            }
        } catch (Exception e) {
            Logger36 logger = LoggerProvider.get();
            if (logger != null) {
                logger.ensureNotReachHere(e, "showStickerListPanelFromStickerHomePanel");
            }
        }
        return Unit.INSTANCE;
    }
}
