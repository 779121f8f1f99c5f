/*
 * Binds a poll title row. The input and counter views are looked up once in the constructor; each
 * bind then ties the input to the row's PollData through TitleTextWatcher2 and reports focus
 * through PollOptionFocusListener.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.newpost.vm.SubSpaceNewPostVM;

import online.lihon.tiktok.R;

public final class PollHolder extends BaseHolder {
    public final EditTextView pollInput;
    public final TextView counterText;
    public final View itemView;
    public final SubSpaceNewPostVM viewModel;

    public PollHolder(View itemView, SubSpaceNewPostVM viewModel) {
        super(itemView);
        this.itemView = itemView;
        this.viewModel = viewModel;
        this.pollInput = itemView.findViewById(R.id.sgd);
        this.counterText = itemView.findViewById(R.id.ysy);
    }

    @Override
    public void bind(FeedItem9 row, DramaBlockHierarchy model) {
        // bind does nothing unless the row is a PollRow and the model is a PollModel.
        if (!(row instanceof PollRow)) return;
        PollRow pollRow = (PollRow) row;
        if (pollRow == null) return;
        if (!(model instanceof PollModel)) return;
        PollModel pollModel = (PollModel) model;
        if (pollModel == null) return;

        // counter
        counterText.setText((CharSequence) "0/50");

        // edit title
        pollInput.addTextChangedListener(new TitleTextWatcher2(this, pollRow));
        // Each bind resets the counter to 0/50, and the watcher added here rewrites it on every
        // change; gaining focus reports an edit with the model's text.
        pollInput.setOnFocusChangeListener(new PollOptionFocusListener(pollModel));
    }
}
