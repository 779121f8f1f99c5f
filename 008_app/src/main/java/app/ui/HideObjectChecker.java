/*
 * Shows a warning dialog built from an AnimationItem's triggers when at least one exists and an
 * editor fragment is available, logging a show event first.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideObjectChecker {
    public final AnalyticsSession session;
    public final AnimationItem source;

    /**
     * session comes from the current ServiceScope and is null when no scope is active.
     */
    public HideObjectChecker(AnimationItem source) {
        this.source = source;
        ServiceScope scope = ServiceLocator33.current();
        this.session = scope == null ? null : (AnalyticsSession) scope.getService(AnalyticsSession.class);
    }

    /**
     * Returns false without showing anything when there are no dialog items, no active editor, or
     * an editor with no fragment; it returns true once the dialog is requested.
     */
    public final boolean tryShowWarning(Function0<Unit> function0, Function0<Unit> function02) {
        EditorSession4 editorSession4;
        EventTracker36 eventTracker;
        List<TriggerItem2> triggers = this.source.getTriggers();
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(triggers, 10));
        for (TriggerItem2 trigger : triggers) {
            arrayList.add(new DialogItem(trigger.getTitle(), trigger.getContent()));
        }
        List nonNull = ListUtils3.nonNull(arrayList);
        if (!(!nonNull.isEmpty()) || (editorSession4 = ActiveEditorHolder.get()) == null) {
            return false;
        }
        Fragment fragment = editorSession4.getFragment();
        // requireContext throws IllegalStateException for a fragment that is not attached, instead
        // of yielding null.
        Context requireContext = fragment != null ? fragment.requireContext() : null;
        if (requireContext == null) {
            return false;
        }
        eventTracker = AnalyticsHolder4.get();
        if (eventTracker != null) {
            eventTracker.onEvent("interaction_hideobject_checkpop_show");
        }
        // Only the first item's title and description are shown, and the callback receives
        // function02, the trigger list and function0 in that order.
        DialogHelper4.show(DialogDispatcher.get(), requireContext, requireContext.getString(2131821029), requireContext.getString(2131821028), requireContext.getString(2131821031), requireContext.getString(2131821030), new HideObjectCallback(this, function02, triggers, function0), ((DialogItem) ListProtector.get(nonNull, 0)).title, null, null, ((DialogItem) ListProtector.get(nonNull, 0)).description, 1856);
        return true;
    }
}
