/*
 * Base message holder that reports no user and has empty attach, detach and recycle hooks.
 * Subclasses must supply clickability, content binding and an icon, and can override the fixed
 * tint color string.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;

public abstract class AbstractMessageHolder<MESSAGE extends BaseMessage2> extends MessageHolder<MESSAGE> {

    public AbstractMessageHolder(MESSAGE message) {
        super(message);
    }

    @Override public User getUser() { return null; }

    public abstract boolean isClickable();
    public abstract void bindContent();
    public abstract ImageModel getIcon();

    public void onAttach() { }
    public void onDetach() { }
    public void onRecycle() { }

    public String getTintColor() { return "#ff4e33"; }
}
