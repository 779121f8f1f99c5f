/*
 * Creates the invite-friend contact-selector template under the key
 * CollectionInviteFriendTemplate, wrapping the given InviteTemplateParams in an InviteTemplate.
 */
package com.ss.android.ugc.aweme.favorites.business.collection.collaborative.invitepanel;

import app.ui.InviteTemplate;
import app.ui.InviteTemplateParams;
import app.ui.PanelContext3;
import app.ui.TemplateContext;

import com.ss.android.ugc.aweme.feature.newselector.IContactSelectorTemplateFactory;

public final class CollectionInviteFriendTemplateFactory implements IContactSelectorTemplateFactory {
    @Override
    public final String getTemplateKey() {
        return "CollectionInviteFriendTemplate";
    }

    @Override
    public final PanelContext3 createTemplate(TemplateContext templateContext) {
        InviteTemplateParams inviteTemplateParams;
        // A context that is not InviteTemplateParams, including null, yields null; a built
        // InviteTemplate is returned through the PanelContext3 return type.
        boolean condition = templateContext instanceof InviteTemplateParams;
        if (condition) {
            inviteTemplateParams = (InviteTemplateParams) templateContext;
        } else {
            inviteTemplateParams = null;
        }
        InviteTemplate inviteTemplate = null;
        if (inviteTemplateParams != null) {
            inviteTemplate = new InviteTemplate(inviteTemplateParams);
        }
        return inviteTemplate;
    }
}
