/*
 * Decides whether to show the eligible-mention tooltip when the list changes. The tooltip is
 * dismissed unless the profile service's feature toggle is on, no mentions are pending and an
 * eligible item exists.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.als.extensions.LifecycleOwnerExtensionsKt;
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService;

import java.util.ArrayList;
import java.util.List;

public final class TheaterListObserver<T> implements Observer {
    public final MentionInputScene owner;

    public final void onChanged(Object obj) {
        List list = (List) obj;
        AITheaterProfileService profileService = ProfileServiceLocator.get();
        FeatureToggle theaterTipRelateFix = profileService != null ? profileService.getFeatureToggle() : null;
        // A missing profile service or toggle counts as disabled.
        if (theaterTipRelateFix == null || !theaterTipRelateFix.isEnabled()) {
            owner.dismissTooltip(true);
        } else if (!((ArrayList) owner.pendingMentions.items).isEmpty()) {
            owner.dismissTooltip(true);
        } else {
            ContentItem findFirstEligibleItem = owner.findFirstEligibleItem(list);
            if (findFirstEligibleItem == null) {
                owner.dismissTooltip(true);
            } else if (!owner.tipShown) {
                owner.tipShown = true;
                MentionInputScene mentionInputScene = owner;
                LifecycleOwnerExtensionsKt.runOnLifecycle(mentionInputScene, new ShowEligibleMentionTask(mentionInputScene, findFirstEligibleItem));
            }
        }
    }

    public TheaterListObserver(MentionInputScene mentionInputScene) {
        this.owner = mentionInputScene;
    }
}
