/*
 * On bind, clears the image and both text views of the reused item view. Then, when the view with
 * id dcw is a StyledTextView, it attaches an ItemClickListener built from the message and the code
 * 34.
 */
package app.ui;

import app.lambdas.ItemClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import online.lihon.tiktok.R;

public final class ClearableViewHolder extends ModelViewHolder {
    public ClearableViewHolder(final View view) {
        super(view);
    }

    @Override
    public void onBind(final CapsuleContext capsuleContext, final ExtendedMessage extendedMessage) {
        // The cast requires the bound message to be a SimpleMessageItem; any other type throws
        // ClassCastException.
        MessageHolder messageHolder = (SimpleMessageItem) extendedMessage;
        ImageView imageView = (ImageView)this.itemView.findViewById(R.id.kyx);
        if (imageView != null) {
            imageView.setImageDrawable(null);
        }
        TextView textView = (TextView)this.itemView.findViewById(R.id.f4d);
        if (textView != null) {
            textView.setText(null);
        }
        TextView userTextView = (TextView)this.itemView.findViewById(R.id.dcw);
        if (userTextView != null) {
            userTextView.setText(null);
        }
        // This is the same id as userTextView, looked up again to reach the StyledTextView type
        // for the click listener.
        StyledTextView styledTextView = (StyledTextView)this.itemView.findViewById(R.id.dcw);
        if (styledTextView != null) {
            ViewUtils.setOnClickListener(styledTextView, new ItemClickListener(messageHolder, 34));
        }
    }
}
