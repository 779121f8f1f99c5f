/*
 * Abstract public-screen view holder whose model must be a MessageItem of a BaseMessage2 subtype.
 * It adds no behavior.
 */
package app.ui;

import android.view.View;

import items.MessageItem;

public abstract class BaseViewHolder3<MODEL extends MessageItem<? extends BaseMessage2>> extends PublicScreenViewHolder<MODEL> {

    public BaseViewHolder3(View view) {
        super(view);
    }
}
