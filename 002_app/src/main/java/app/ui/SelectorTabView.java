/*
 * A tab view that holds contact items grouped into sections keyed by title. It binds to a tab
 * protocol under a lifecycle owner and supports selection, section edits, messages and state
 * restore.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.tiktok.im.contact.selector.impl.protocol.SelectorTabFragmentAbilityProtocol;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface SelectorTabView {
    void bindProtocol(SelectorTabFragmentAbilityProtocol protocol, LifecycleOwner lifecycleOwner);

    int getCount();

    Set<ContactItem> getAllItems();

    void setMultiSelect(boolean multiSelect);

    void clearSelection();

    Map<String, List<ContactItem>> getSections();

    /**
     * The message is an int, while the action is a string, and isError marks error styling.
     */
    void showMessage(int messageText, String messageAction, boolean isError);

    void refreshAll();

    void removeSection(String title);

    void selectSection(String title);

    Set<String> getSectionKeys();

    void updateSection(String title, List<? extends ContactModel> items);

    List<ContactModel> getItemsFor(String title);

    Map<String, List<ContactModel>> getAllSections();

    /**
     * Both arguments are raw types, so their element types are not checked when they are passed
     * in.
     */
    void restoreState(List tabTitles, Map selectedStates);
}
