/*
 * Passes each Broadcastable call on to the selector's parts, all reached through a
 * SelectorContext, in one fixed order shared by all eight methods. The order is: protocol,
 * selection module, tab module, content module, then each registered section's list state followed
 * by that section's listeners, then the panel module, and last the list module. Sections and
 * listeners are read from the host on every call, so parts registered later still receive later
 * calls.
 */
package app.ui;

/**
 * Forwards every lifecycle call to each component of the selector, including every section and its listeners.
 */
public final class SelectorBroadcaster implements Broadcastable {
    /**
     * Source of every target. Each getter is called again on every broadcast rather than cached,
     * so the targets are whatever the host returns at that moment.
     */
    public final SelectorContext host;

    public SelectorBroadcaster(SelectorContext host) {
        this.host = host;
    }

    @Override
    public final void reset() {
        // Calls run one after another on the caller's thread. If any target throws, the targets
        // after it are not reached.
        host.getProtocol().reset();
        host.getSelectionModule().reset();
        host.getTabModule().reset();
        host.getContentModule().reset();
        // Within a section, its list state is handled before its listeners, so each listener runs
        // after that section's list state has been reset.
        for (ContactSection section : host.getSectionRegistry().getSections()) {
            section.getListState().reset();
            for (Broadcastable listener : section.getListeners()) {
                listener.reset();
            }
        }
        // The panel and list module come after every section. With two sections A and B the order
        // is A's list state, A's listeners, B's list state, B's listeners, the panel, then the
        // list module.
        host.getPanelModule().reset();
        // The list module is reached through a holder, which is looked up again on each call.
        host.getListModuleHolder().getListModule().reset();
    }

    @Override
    public final void notifyTabSelected(String key) {
        // The same key goes unchanged to every target, null included.
        host.getProtocol().notifyTabSelected(key);
        host.getSelectionModule().notifyTabSelected(key);
        host.getTabModule().notifyTabSelected(key);
        host.getContentModule().notifyTabSelected(key);
        for (ContactSection section : host.getSectionRegistry().getSections()) {
            section.getListState().notifyTabSelected(key);
            for (Broadcastable listener : section.getListeners()) {
                listener.notifyTabSelected(key);
            }
        }
        host.getPanelModule().notifyTabSelected(key);
        host.getListModuleHolder().getListModule().notifyTabSelected(key);
    }

    @Override
    public final void notifyTabUnselected(String key) {
        // Unselecting uses the same forward order as selecting; it does not reverse it.
        host.getProtocol().notifyTabUnselected(key);
        host.getSelectionModule().notifyTabUnselected(key);
        host.getTabModule().notifyTabUnselected(key);
        host.getContentModule().notifyTabUnselected(key);
        for (ContactSection section : host.getSectionRegistry().getSections()) {
            section.getListState().notifyTabUnselected(key);
            for (Broadcastable listener : section.getListeners()) {
                listener.notifyTabUnselected(key);
            }
        }
        host.getPanelModule().notifyTabUnselected(key);
        host.getListModuleHolder().getListModule().notifyTabUnselected(key);
    }

    @Override
    public final void onResume() {
        // The protocol resumes first and the list module last, the same order used for start.
        host.getProtocol().onResume();
        host.getSelectionModule().onResume();
        host.getTabModule().onResume();
        host.getContentModule().onResume();
        for (ContactSection section : host.getSectionRegistry().getSections()) {
            section.getListState().onResume();
            for (Broadcastable listener : section.getListeners()) {
                listener.onResume();
            }
        }
        host.getPanelModule().onResume();
        host.getListModuleHolder().getListModule().onResume();
    }

    @Override
    public final void onPause() {
        // Pause also keeps the forward order, so the protocol is paused before any section.
        host.getProtocol().onPause();
        host.getSelectionModule().onPause();
        host.getTabModule().onPause();
        host.getContentModule().onPause();
        for (ContactSection section : host.getSectionRegistry().getSections()) {
            section.getListState().onPause();
            for (Broadcastable listener : section.getListeners()) {
                listener.onPause();
            }
        }
        host.getPanelModule().onPause();
        host.getListModuleHolder().getListModule().onPause();
    }

    @Override
    public final void onStart() {
        // Start follows the shared order, so sections start only after the four modules ahead of
        // them.
        host.getProtocol().onStart();
        host.getSelectionModule().onStart();
        host.getTabModule().onStart();
        host.getContentModule().onStart();
        for (ContactSection section : host.getSectionRegistry().getSections()) {
            section.getListState().onStart();
            for (Broadcastable listener : section.getListeners()) {
                listener.onStart();
            }
        }
        host.getPanelModule().onStart();
        host.getListModuleHolder().getListModule().onStart();
    }

    @Override
    public final void onStop() {
        // Stop does not unwind in reverse: the protocol stops first and the list module last.
        host.getProtocol().onStop();
        host.getSelectionModule().onStop();
        host.getTabModule().onStop();
        host.getContentModule().onStop();
        for (ContactSection section : host.getSectionRegistry().getSections()) {
            section.getListState().onStop();
            for (Broadcastable listener : section.getListeners()) {
                listener.onStop();
            }
        }
        host.getPanelModule().onStop();
        host.getListModuleHolder().getListModule().onStop();
    }

    @Override
    public final void onDestroyView() {
        // View teardown also runs front to back, so the list module is the last target told its
        // view is gone.
        host.getProtocol().onDestroyView();
        host.getSelectionModule().onDestroyView();
        host.getTabModule().onDestroyView();
        host.getContentModule().onDestroyView();
        for (ContactSection section : host.getSectionRegistry().getSections()) {
            section.getListState().onDestroyView();
            for (Broadcastable listener : section.getListeners()) {
                listener.onDestroyView();
            }
        }
        host.getPanelModule().onDestroyView();
        host.getListModuleHolder().getListModule().onDestroyView();
    }
}
