/*
 * Searches the parent of the assem's content view for a view with a fixed id, which lets it reach
 * views outside the content view itself.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContainerViewProvider extends Lambda<View> implements Function0<View> {
    public final CallRoomAssem $assem;

    public ContainerViewProvider(CallRoomAssem callRoomAssem) {
        super(0);
        this.$assem = callRoomAssem;
    }

    @Override
    public final View invoke() {
        View view;
        ViewParent parent = ((UIAssem) this.$assem).getContentView().getParent();
        // Only a ViewGroup parent can hold other views, so a detached content view or a parent of
        // another kind ends in null.
        if (parent instanceof ViewGroup) {
            view = (View) parent;
        } else {
            view = null;
        }
        if (view != null) {
            return view.findViewById(2080636962);
        }
        return null;
    }
}
