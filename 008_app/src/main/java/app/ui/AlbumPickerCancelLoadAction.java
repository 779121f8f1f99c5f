/*
 * Zero-argument callback that logs, calls LIZ(null) on the repository's loadJob when one is set,
 * and then clears that field.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.JobSupport;

public final class AlbumPickerCancelLoadAction extends LambdaBase implements Function0<Unit> {
    public final AlbumPickerRepository picker;

    @Override
    public final Object invoke() {
        Logger41.info("AlbumPickerRepo", "load finish cancel job");
        JobSupport job = this.picker.loadJob;
        if (job != null) {
            job.LIZ(null);
        }
        // The field is nulled even when it was already null, so after this call the repository
        // never holds the old job.
        this.picker.loadJob = null;
        return Unit.INSTANCE;
    }

    public AlbumPickerCancelLoadAction(AlbumPickerRepository albumPickerRepository) {
        super(0);
        this.picker = albumPickerRepository;
    }
}
