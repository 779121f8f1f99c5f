/*
 * Lifecycle view-model factory that builds only the filter view model. The overloads taking extras
 * or a class reference delegate to shared default helpers. create(Class) checks the requested type
 * and builds the model with a new repository and a new data source on every call.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.effect.filter.data.ComposerFilterViewModel;

public final class ComposerFilterViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public final ViewModel create(AssemClass assemclass, CreationExtras creationextras) {
        return ViewModelFactoryDefaults_androidKt.createByKClass(this, assemclass, creationextras);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> aclass) {
        // The check passes when the requested class is the model class itself or one of its
        // supertypes, such as ViewModel. Any other class is rejected.
        if (!aclass.isAssignableFrom(ComposerFilterViewModel.class)) {
            throw new IllegalArgumentException("UnKnown class");
        }
        return (T) new ComposerFilterViewModel(new ComposerFilterRepository(), new ComposerFilterDataSource());
    }

    @Override
    public final ViewModel create(Class aclass, CreationExtras creationextras) {
        return ViewModelFactoryDefaults_androidKt.createWithExtras(this, aclass, creationextras);
    }
}
