/*
 * Returns "mdp_square" for that template type, otherwise the dispatch type parsed from the
 * cut-same URL, or null without a URL.
 */
package com.ss.android.ugc.aweme.template.anchor

import app.ui.DispatchType

class TemplateAnchorServiceImpl : ITemplateAnchorService {
    override fun resolveAnchorUrl(cutSameUrl: String?, templateType:String?): String? {
        return if (templateType == "mdp_square") {
            "mdp_square"
        } else {
            cutSameUrl?.let { DispatchType(it).parse().type }
        }

    }
}
