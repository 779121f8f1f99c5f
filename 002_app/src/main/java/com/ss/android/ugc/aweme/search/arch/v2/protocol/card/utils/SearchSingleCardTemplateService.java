/*
 * Supplies the template class reference for a single search card and creates its
 * SearchSingleCardTemplateAssem from a card root.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.utils;

import app.ui.KClassRef;
import helpers.SearchCardRoot;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.parser.SearchSingleCardTemplateAssem;

public interface SearchSingleCardTemplateService {
    SearchSingleCardTemplateAssem createAssem(SearchCardRoot searchCardRoot);

    KClassRef getCardTemplate();
}
