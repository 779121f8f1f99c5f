/*
 * One-argument callback that writes the given string as the captured user's bio URL and returns
 * Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetBioUrlAction extends FunctionBase implements Function1<Object, Object> {
    public final User user;

    public SetBioUrlAction(User user) {
        super(1);
        this.user = user;
    }

    /**
     * A non-String argument throws ClassCastException; null is passed through to setBioUrl.
     */
    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        this.user.setBioUrl(str);
        return Unit.INSTANCE;
    }
}
