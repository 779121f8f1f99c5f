/*
 * ViewModel factory that delegates construction to a supplied Function0. The overloads that take
 * CreationExtras go through ViewModelFactoryDefaults.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryImpl implements ViewModelProvider.Factory {
    public final Function0<Object> factory;

    public ViewModelFactoryImpl(Function0<Object> function0) {
        this.factory = function0;
    }

    @Override
    public final ViewModel create(AssemClass af, CreationExtras creationExtras) {
        return ViewModelFactoryDefaults.createForAssemClass(this, af, creationExtras);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> clazz) {
        // The requested class is ignored and the function runs on every call; whether instances
        // are new or shared depends on that function. The cast to T is unchecked.
        return (T) factory.invoke();
    }

    @Override
    public final ViewModel create(Class clazz, CreationExtras creationExtras) {
        return ViewModelFactoryDefaults.createForClass(this, clazz, creationExtras);
    }
}
