/*
 * Supplies the template button's default view state and a static check of whether a feed item can
 * show the button.
 */
package com.ss.android.ugc.aweme.feed.assem.pugc;

import app.ui.TemplateButtonState;
import app.ui.ViewState;

import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService;
import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseViewModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class VideoTemplateButtonViewModel extends FeedBaseViewModel {
    @Override
    public final ViewState defaultState() {
        // The initial state is a TemplateButtonState built with 0.
        return new TemplateButtonState(0);
    }

    /**
     * True only when commerce media is inactive and the item, its button config, the config's
     * buttonText and its schemaUrl are all non-null. The service is queried first, even for a null
     * item.
     */
    public static boolean hasValidTemplateButton(Aweme aweme) {
        if (ServiceManager.get().getService(ICommerceMediaService.class).isCommerceMediaActive() || aweme == null || aweme.getTemplateButtonConfig() == null
                || aweme.getTemplateButtonConfig().buttonText == null || aweme.getTemplateButtonConfig().schemaUrl == null) {
            return false;
        } else {
            return true;
        }
    }
}
