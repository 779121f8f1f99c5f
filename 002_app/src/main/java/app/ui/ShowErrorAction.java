/*
 * No-argument action that makes the profile aweme list fragment show an error, tagged with a fixed
 * reason string.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.framework.aweme.profile.tab.profiletab.ProfileBaseAwemeListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowErrorAction extends FunctionBase implements Function0<Object> {
    public final ProfileBaseAwemeListFragment fragment;

    public ShowErrorAction(ProfileBaseAwemeListFragment profileBaseAwemeListFragment) {
        super(0);
        this.fragment = profileBaseAwemeListFragment;
    }

    /**
     * The fixed key fresh_click_show_error is passed on every call; the fragment receives no other
     * context.
     */
    @Override
    public final Object invoke() {
        this.fragment.showError("fresh_click_show_error");
        return Unit.INSTANCE;
    }
}
