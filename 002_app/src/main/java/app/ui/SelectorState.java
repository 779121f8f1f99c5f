/*
 * A selector state snapshot holding a session id, a mode flag, the selected keys and a confirm
 * flag. It offers read-only getters.
 */
package app.ui;

import java.util.Set;

public class SelectorState {

    public final String sessionId;
    public final boolean multiSelect;
    public final String subtitle;
    public final String title;
    public final boolean confirmEnabled;
    /**
     * Stored as the reference the caller passes, so later changes to that set show through this
     * state.
     */
    public final Set<ContactKey> selectedKeys;

    public SelectorState(String sessionId, boolean multiSelect, Set<ContactKey> selectedKeys, boolean confirmEnabled) {
        this.sessionId = sessionId;
        this.multiSelect = multiSelect;
        this.selectedKeys = selectedKeys;
        // The constructor always sets title and subtitle to empty strings. Because the fields are
        // final, they stay empty for the object's lifetime.
        this.title = "";
        this.subtitle = "";
        this.confirmEnabled = confirmEnabled;
    }

    public String getTitle() {
        return title;
    }

    public Set<ContactKey> getSelectedKeys() {
        return selectedKeys;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isConfirmEnabled() {
        return confirmEnabled;
    }
}
