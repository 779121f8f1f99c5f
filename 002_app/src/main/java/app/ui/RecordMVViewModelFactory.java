/*
 * ViewModel factory that never builds RecordMVViewModel itself. The two CreationExtras overloads
 * pass the request to ViewModelFactoryDefaults, while the plain class overload always throws.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class RecordMVViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public final ViewModel create(AssemClass assemClass, CreationExtras creationExtras) {
        return ViewModelFactoryDefaults.createFromAssemClass(this, assemClass, creationExtras);
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        return ViewModelFactoryDefaults.createFromClass(this, cls, creationExtras);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("RecordMVViewModel");
        sb.append(" should be created in the activity before being used.");
        // Every requested class ends here with IllegalStateException, so the model has to come
        // from the activity's existing store.
        throw new IllegalStateException(StringBuilderUtils.build(sb));
    }
}
