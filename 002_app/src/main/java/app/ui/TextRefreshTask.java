package app.ui;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Sets a TextView's current text onto itself again; throwables accepted by the
 * exception filter are swallowed, all others are rethrown.
 */
public final class TextRefreshTask implements Runnable {

    /**
     * The holder is stored as given; its textView is read again on every run.
     */
    @NonNull
    public final TextViewHolder host;

    public TextRefreshTask(@NonNull TextViewHolder host) {
        this.host = host;
    }

    @Override
    public void run() {
        // The rethrow compiles without a throws clause only because this body can throw nothing
        // checked.
        try {
            TextView view = host.textView;
            // Setting the view's own text back onto it makes the TextView process that text again.
            view.setText(view.getText());
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
    }
}
