/*
 * Each call builds a new list view model for the upvote view and, before returning it, registers
 * an observer on its list live data with the view passed as owner.
 */
package app.ui;

import Y.AObserverS195S0200000_37_I1;

import com.ss.android.ugc.aweme.upvote.detail.UpvoteListViewModelNew;
import com.ss.android.ugc.aweme.upvote.detail.whitebar.UpvoteVideoAssemNew;

import kotlin.jvm.functions.Function0;

// Creates the upvote list view model and observes its list data.
public final class CreateListViewModel extends LambdaBase implements Function0 {
    public final UpvoteVideoAssemNew upvoteView;

    public CreateListViewModel(UpvoteVideoAssemNew view) {
        super(0);
        this.upvoteView = view;
    }

    @Override
    public final Object invoke() {
        UpvoteListViewModelNew viewModel = new UpvoteListViewModelNew(this.upvoteView);
        UpvoteVideoAssemNew view = this.upvoteView;
        // The observer receives the view model, the view and the value 2; calling again creates
        // another view model with its own observer.
        viewModel.getUpvoteListLiveData().observe(view, new AObserverS195S0200000_37_I1(viewModel, view, 2));
        return viewModel;
    }
}
