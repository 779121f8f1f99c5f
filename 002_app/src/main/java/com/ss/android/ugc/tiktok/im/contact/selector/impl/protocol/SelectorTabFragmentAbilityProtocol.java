/*
 * Ability contract that a selector tab fragment exposes, so callers can move between its tabs,
 * read its tab setup, push contacts and search queries into it, and reload it.
 */
package com.ss.android.ugc.tiktok.im.contact.selector.impl.protocol;

import app.ui.ButtonProtocol;
import app.ui.ContactModel;
import app.ui.SelectorQuery;
import app.ui.SelectorTab;

import java.util.List;

public interface SelectorTabFragmentAbilityProtocol extends ButtonProtocol {
    void scrollToTab(int tabKey, boolean animated);

    String getTabKey();

    List<SelectorTab> getTabs();

    void submitContacts(List<? extends ContactModel> contacts);

    void updateQueries(List<SelectorQuery> queries, boolean animated);

    void refresh();
}
