/*
 * Zero-argument task that records a selected index in the poll view model and sets the given text
 * on one content text view. It always reports success.
 */
package app.ui;

import android.widget.TextView;

import com.ss.android.ugc.aweme.inbox.bulletin.assem.poll.PollCreateContentAssem;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

/**
 * Stores the selected index in the view model and shows the given text.
 */
public final class PollOptionUpdateTask extends LambdaBase implements Function0 {
    public final int index;
    public final String text;
    public final PollCreateContentAssem assem;

    public PollOptionUpdateTask(PollCreateContentAssem assem, int i, String str) {
        // The 0 passed to LambdaBase matches the zero arguments of Function0.
        super(0);
        this.assem = assem;
        this.index = i;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        PollCreateContentAssem assem = this.assem;
        int i = this.index;
        String str = this.text;
        // The index is stored as given, with no range check against the options.
        assem.getViewModel().selectedIndex = i;
        TextView textView = (TextView) assem.getContentView().findViewById(R.id.d_b);
        textView.setText(str);
        // Returns TRUE on every path; failures surface only as exceptions from the view lookup.
        return Boolean.TRUE;
    }
}
