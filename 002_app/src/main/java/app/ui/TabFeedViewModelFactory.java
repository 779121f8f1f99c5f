/*
 * ViewModel factory that builds a TabFeedViewModel from a presenter and optional header info; the
 * two overloads that take creation extras delegate to ViewModelFactoryDefaults helpers.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.livesdk.feed.repository.FeedRepository;
import com.bytedance.android.livesdk.feed.viewmodel.TabFeedViewModel;

public final class TabFeedViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Read on every create call, so it must be set before the model is requested; if it is unset,
     * null is passed through.
     */
    public FeedHeaderInfo headerInfo;
    public final FeedPresenter2 presenter;

    /**
     * The repository is stored as the presenter, so it has to implement FeedPresenter2.
     */
    public TabFeedViewModelFactory(FeedRepository repository) {
        this.presenter = repository;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // isAssignableFrom lets a request for TabFeedViewModel or any of its supertypes succeed;
        // any other class throws IllegalArgumentException naming that class.
        if (cls.isAssignableFrom(TabFeedViewModel.class)) {
            return (T) new TabFeedViewModel(this.presenter, this.headerInfo);
        }
        throw new IllegalArgumentException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("unknown model ").append(cls.getName())));
    }

    @Override
    public final ViewModel create(AssemComponent assemComponent, _01Du creationExtras) {
        return ViewModelFactoryDefaults.createWithExtras(this, assemComponent, creationExtras);
    }

    @Override
    public final ViewModel create(Class cls, _01Du creationExtras) {
        return ViewModelFactoryDefaults.createWithClassExtras(this, cls, creationExtras);
    }
}
