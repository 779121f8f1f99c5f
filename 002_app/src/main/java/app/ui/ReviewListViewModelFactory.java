/*
 * Factory that produces ReviewListViewModel bound to the UcpDataRepository given at construction.
 * The CreationExtras overloads hand off to ViewModelFactoryDefaults.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.ReviewListViewModel;

public final class ReviewListViewModelFactory implements ViewModelProvider.Factory {
    public final UcpDataRepository repository;

    public ReviewListViewModelFactory(UcpDataRepository ucpDataRepository) {
        this.repository = ucpDataRepository;
    }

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
        // Accepts ReviewListViewModel or any supertype of it, such as ViewModel; subclasses and
        // unrelated classes fall through.
        if (cls.isAssignableFrom(ReviewListViewModel.class)) {
            return (T) new ReviewListViewModel(this.repository);
        }
        // Unknown classes get IllegalArgumentException rather than a null result.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
