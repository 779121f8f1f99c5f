/*
 * Reacts to a dialog being cancelled by calling LIZ(null) on the PeoplePickerTemplate's
 * pendingJob. It therefore acts on whatever job the template holds at that moment.
 */
package app.ui;

import android.content.DialogInterface;

import kotlinx.coroutines.JobSupport;

public final class PickerDialogCancelListener implements DialogInterface.OnCancelListener {
    public final PeoplePickerTemplate template;

    public PickerDialogCancelListener(PeoplePickerTemplate peoplePickerTemplate) {
        this.template = peoplePickerTemplate;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        PeoplePickerTemplate peoplePickerTemplate = this.template;
        JobSupport jobSupport = peoplePickerTemplate.pendingJob;
        // When no job is stored, cancelling does nothing.
        if (jobSupport != null) {
            jobSupport.LIZ(null);
        }
        peoplePickerTemplate.getClass();
    }
}
