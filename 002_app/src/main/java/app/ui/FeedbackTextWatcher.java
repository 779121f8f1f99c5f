/*
 * Keeps the feedback form's character counter, over-limit warning and submit button in step with
 * the text. After each edit, afterTextChanged builds an "n/500" label. Above 500 characters it
 * colors the count digits, shows the over-limit text and icon, and disables submit. Otherwise it
 * shows the plain label, hides both warnings, and enables submit only when the fragment's feedback
 * state has a selectedCount above 0. The counter, text and icon views are looked up by id from the
 * fragment's root view on first use and cached in the fragment's fields, so later edits reuse
 * them.
 */
package app.ui;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.compliance.business.search.feedback.SearchAidFeedbackFragment;

import online.lihon.tiktok.R;

public final class FeedbackTextWatcher implements TextWatcher {
    public final FeedbackPanel panel;
    public final SearchAidFeedbackFragment fragment;

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public FeedbackTextWatcher(FeedbackPanel feedbackPanel, SearchAidFeedbackFragment searchAidFeedbackFragment) {
        this.panel = feedbackPanel;
        this.fragment = searchAidFeedbackFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // A null editable counts as 0 characters, which shows "0/500".
        int i = 0;
        if (editable != null) {
            i = editable.length();
        }
        // Example: 37 characters produce the label "37/500".
        String it = StringBuilderUtils.release(StringBuilderUtils.obtain().append(i).append("/500"));
        View lookedUpView = null;
        // The limit is exclusive: exactly 500 characters is still allowed, and 501 switches to the
        // over-limit state.
        if (i > 500) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(it);
            Integer color = AttrResolver.resolveColor(R.attr.a0f, this.panel.getContext());
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color != null ? color.intValue() : 0);
            // Only the digits are colored. For 512 characters the label "512/500" gets the span
            // over indices 0 to 3, and "/500" keeps the default color.
            int length = String.valueOf(i).length();
            try {
                // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE. If setting the span fails, the
                // label is shown without the color.
                spannableStringBuilder.setSpan(foregroundColorSpan, 0, length, 18);
            } catch (Throwable th) {
                // the text is shown without the span
            }
            SearchAidFeedbackFragment searchAidFeedbackFragment = this.fragment;
            // Cached counter view. When it is null it is looked up again, and a missing root view
            // caches null, so the next edit retries.
            View countView = searchAidFeedbackFragment.countView;
            if (countView == null) {
                View root = searchAidFeedbackFragment.getView();
                if (root != null) {
                    countView = root.findViewById(2131402602);
                } else {
                    countView = null;
                }
                searchAidFeedbackFragment.countView = (TuxTextView) countView;
            }
            ((TextView) countView).setText(spannableStringBuilder);
            SearchAidFeedbackFragment searchAidFeedbackFragment2 = this.fragment;
            View overLimitText = searchAidFeedbackFragment2.overLimitTextView;
            if (overLimitText == null) {
                View root = searchAidFeedbackFragment2.getView();
                if (root != null) {
                    overLimitText = root.findViewById(R.id.hqx);
                } else {
                    overLimitText = null;
                }
                searchAidFeedbackFragment2.overLimitTextView = (TuxTextView) overLimitText;
            }
            // Visibility 0 is View.VISIBLE, which shows the over-limit message.
            ViewUtils.setTextViewVisibility((TuxTextView) overLimitText, 0);
            SearchAidFeedbackFragment searchAidFeedbackFragment3 = this.fragment;
            View overLimitIcon = searchAidFeedbackFragment3.overLimitIconView;
            if (overLimitIcon == null) {
                View root = searchAidFeedbackFragment3.getView();
                if (root != null) {
                    lookedUpView = root.findViewById(R.id.hr0);
                }
                // lookedUpView stays null when the root is missing, and that null is both cached
                // and used.
                searchAidFeedbackFragment3.overLimitIconView = (TuxIconView) lookedUpView;
                overLimitIcon = lookedUpView;
            }
            ViewUtils.setIconViewVisibility((TuxIconView) overLimitIcon, 0);
            // Over the limit, submit is disabled whatever options are selected.
            this.fragment.getSubmitButton().setEnabled(false);
            return;
        }
        // Within the limit the same cached-view lookups run, but they set the plain label and hide
        // the warnings.
        SearchAidFeedbackFragment searchAidFeedbackFragment = this.fragment;
        View countView = searchAidFeedbackFragment.countView;
        if (countView == null) {
            View root = searchAidFeedbackFragment.getView();
            if (root != null) {
                countView = root.findViewById(2131402602);
            } else {
                countView = null;
            }
            searchAidFeedbackFragment.countView = (TuxTextView) countView;
        }
        ((TextView) countView).setText(it);
        SearchAidFeedbackFragment searchAidFeedbackFragment2 = this.fragment;
        View overLimitText = searchAidFeedbackFragment2.overLimitTextView;
        if (overLimitText == null) {
            View root = searchAidFeedbackFragment2.getView();
            if (root != null) {
                overLimitText = root.findViewById(R.id.hqx);
            } else {
                overLimitText = null;
            }
            searchAidFeedbackFragment2.overLimitTextView = (TuxTextView) overLimitText;
        }
        // Visibility 4 is View.INVISIBLE, which hides the warning but keeps its space so the
        // layout does not shift.
        ViewUtils.setTextViewVisibility((TuxTextView) overLimitText, 4);
        SearchAidFeedbackFragment searchAidFeedbackFragment3 = this.fragment;
        View overLimitIcon = searchAidFeedbackFragment3.overLimitIconView;
        if (overLimitIcon == null) {
            View root = searchAidFeedbackFragment3.getView();
            if (root != null) {
                lookedUpView = root.findViewById(R.id.hr0);
            }
            searchAidFeedbackFragment3.overLimitIconView = (TuxIconView) lookedUpView;
            overLimitIcon = lookedUpView;
        }
        ViewUtils.setIconViewVisibility((TuxIconView) overLimitIcon, 4);
        // Submit needs at least one selected option. For example, a selectedCount of 0 leaves it
        // disabled even with valid text.
        this.fragment.getSubmitButton().setEnabled(this.fragment.getFeedbackState().selectedCount > 0);
    }
}
