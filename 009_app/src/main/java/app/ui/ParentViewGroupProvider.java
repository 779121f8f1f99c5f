/*
 * Yields the ViewGroup that directly holds the assem's avatar view, or null when there is no
 * avatar view or its parent is not a ViewGroup.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentViewGroupProvider extends Lambda<ViewGroup> implements Function0<ViewGroup> {
    public final CallRoomAssem $assem;

    public ParentViewGroupProvider(CallRoomAssem callRoomAssem) {
        super(0);
        this.$assem = callRoomAssem;
    }

    @Override
    public final ViewGroup invoke() {
        ViewParent viewParent;
        View avatarView = this.$assem.getAvatarView();
        if (avatarView != null) {
            viewParent = avatarView.getParent();
        } else {
            viewParent = null;
        }
        // Checking instanceof before the cast stops a detached view or a parent of another kind
        // from throwing.
        return (ViewGroup) (!(viewParent instanceof ViewGroup) ? null : viewParent);
    }
}
