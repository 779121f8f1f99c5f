/*
 * Producer that returns a new ViewModelFactory on every call; AiselfDebugScene hands it to
 * ViewModelHelper.createViewModel.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProducer extends LambdaBase implements Function0<ViewModelProvider.Factory> {

    public ViewModelFactoryProducer() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelProvider.Factory invoke() {
        return new ViewModelFactory();
    }
}
