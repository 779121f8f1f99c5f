package app.ui;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

/**
 * Implemented to react when a span's text extra is tapped.
 */
public interface TextExtraClickListener {
    /**
     * Called when the span for a text extra is clicked.
     */
    void onClick(TextExtraStruct extra);
}
