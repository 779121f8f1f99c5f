/*
 * Builds the GifsViewModel for a GifsFragment from the source string stored in its arguments. The
 * plain Class overload constructs the model directly, and the overloads with KClass or
 * CreationExtras hand off to ViewModelFactoryDefaults.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.gif.GifsFragment;
import com.bytedance.effectcreatormobile.creatortiktok.fragment.gif.GifsViewModel;

import kotlin.reflect.KClass;

public final class GifsViewModelFactory implements ViewModelProvider.Factory {
    public final GifsFragment fragment;

    public GifsViewModelFactory(GifsFragment gifsFragment2) {
        super();
        this.fragment = gifsFragment2;
    }

    public ViewModel create(KClass kClass, CreationExtras creationExtras) {
        return ViewModelFactoryDefaults.createFromKClass(this, kClass, creationExtras);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // Ignores cls and always returns a GifsViewModel; getArguments() must be non-null, or
        // dereferencing it throws.
        return (T) new GifsViewModel(this.fragment.getArguments().getString("key_gif_source"));
    }

    public ViewModel create(Class cls, CreationExtras creationExtras) {
        return ViewModelFactoryDefaults.createWithExtras(this, cls, creationExtras);
    }
}
