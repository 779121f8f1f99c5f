/*
 * Supplies a RecordContext2. A non-null context from the profile service is returned as is, and a
 * new one is built only when the service or its context is missing.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService;

/**
 * RecordContext 属性提供者
 *
 * Priority: AITheaterProfileService > ProfileDefaults factory
 */
public final class AITheaterProfileServiceProvider extends app.ui.ProviderBase<app.ui.RecordContext2> {

    @Override
    public Object provide( DiContainer container) {
        AITheaterProfileService service = app.ui.ProfileServiceLocator.get();
        app.ui.RecordContext2 fromService = service != null ? service.getRecordContext() : null;
        if (fromService != null) {
            return fromService;
        }
        app.ui.ProfileDefaults defaults = app.ui.ProfileDefaults.INSTANCE;
        // The fallback builds its own scope from a new supervisor job combined with _03Sq.LIZJ.
        // Each fallback call therefore creates a separate scope and a separate record context.
        app.ui.CoroutineScope2 scope = app.ui.CoroutineScopeFactory.create(
                app.ui.ContextCombiner.combine(
                        app.ui.SupervisorJobFactory.create(),
                        _03Sq.LIZJ
                )
        );
        return defaults.createRecordContext(scope);
    }

}
