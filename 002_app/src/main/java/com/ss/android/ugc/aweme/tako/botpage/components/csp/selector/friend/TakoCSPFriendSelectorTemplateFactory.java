/*
 * Supplies a fixed template name and builds a TakoCSPFriendSelectorTemplate, but only from a
 * TakoCSPFriendSelectorContext.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.csp.selector.friend;

import app.ui.PanelContext3;
import common.TakoCSPFriendSelectorContext;
import common.TakoCSPFriendSelectorTemplate;
import app.ui.TemplateContext;

import com.ss.android.ugc.aweme.feature.newselector.IContactSelectorTemplateFactory;

public final class TakoCSPFriendSelectorTemplateFactory implements IContactSelectorTemplateFactory {
    @Override // com.ss.android.ugc.aweme.feature.newselector.IContactSelectorTemplateFactory
    public String getTemplateName() {
        return "TakoCSPFriendSelectorTemplate";
    }

    @Override // com.ss.android.ugc.aweme.feature.newselector.IContactSelectorTemplateFactory
    public PanelContext3 createTemplate(TemplateContext templateContext) {
        // Any other TemplateContext subtype, or a null context, fails the instanceof check and
        // produces null, so callers must handle a null template.
        if (templateContext instanceof TakoCSPFriendSelectorContext) {
            return new TakoCSPFriendSelectorTemplate((TakoCSPFriendSelectorContext) templateContext);
        }
        return null;
    }
}
