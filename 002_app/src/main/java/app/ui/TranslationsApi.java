/*
 * Network interface that fetches region translations from the regions path; PROVIDER points to
 * TranslationsApiProvider.
 */
package app.ui;

import com.ss.android.ugc.aweme.geofencing.model.Translations;

public interface TranslationsApi {

    TranslationsApiProvider PROVIDER = TranslationsApiProvider.INSTANCE;

    @GetPath("/aweme/v1/translations/regions/")
    ObservableFactory<Translations> getRegions();
}
