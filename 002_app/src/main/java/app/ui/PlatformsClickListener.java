/*
 * Handles a tap on a game card's supported-platforms entry by opening GamePlatformsDialog for the
 * card and its platform list, then reporting an "available_on" click through PreRegisterTracker.
 * The dialog is shown through the fragment manager obtained for the page host's fragment.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.additional.GameInfoAdditionalCard;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.platforms.GamePlatformsDialog;
import com.bytedance.android.livesdk.game.model.GameStationSupportPlatformInfo;

import java.util.List;

public final class PlatformsClickListener implements View.OnClickListener {
    public final GameInfoAdditionalCard card;
    public final List<GameStationSupportPlatformInfo> platforms;

    public PlatformsClickListener(
            GameInfoAdditionalCard card,
            List<GameStationSupportPlatformInfo> platforms
    ) {
        this.card = card;
        this.platforms = platforms;
    }

    @Override
    public void onClick(View view) {
        Fragment newInstance = card.page.getHost().getFragment();
        // Without a host fragment or fragment manager the dialog is skipped, yet the click below
        // is still reported.
        if (newInstance != null) {
            FragmentManager createFragmentManager = CreativeToolHolder.getFragmentManager(newInstance, true);
            if (createFragmentManager != null) {
                // The tag "GamePlatformsDialog" names the dialog in the fragment manager, and the
                // trailing null and 0 are passed through to FragmentNavigator2 as given.
                FragmentNavigator2.showDialog(
                        createFragmentManager,
                        new GamePlatformsDialog(
                                card,
                                platforms
                        ),
                        "GamePlatformsDialog",
                        null,
                        0
                );
            }
        }
        PreRegisterTracker.reportClick(card.page, "available_on");
    }
}
