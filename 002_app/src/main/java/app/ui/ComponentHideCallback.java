/*
 * Wraps one global component hide notification as a one-argument function. The constructor
 * captures the host activity, fragment, component, Aweme and context source.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.comment.api.ICommentTopBarImplementService;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.CommentTopBarComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComponentHideCallback extends LambdaBase implements Function1 {
    public final HostActivity hostActivity;
    public final Fragment fragment;
    public final CommentTopBarComponent component;
    public final Aweme aweme;
    public final CommentContextSource contextSource;

    /**
     * Casts its argument to ICommentTopBarImplementService and forwards all five captured values
     * to onGlobalComponentHide, returning Unit; an argument of another type makes the cast throw.
     */
    @Override
    public final Object invoke(Object obj) {
        ((ICommentTopBarImplementService) obj).onGlobalComponentHide(hostActivity, fragment, component, aweme, contextSource);
        return Unit.INSTANCE;
    }

    public ComponentHideCallback(HostActivity hostActivity, Fragment fragment, CommentTopBarComponent commentTopBarComponent, Aweme aweme, CommentContextSource commentContextSource) {
        super(1);
        this.hostActivity = hostActivity;
        this.fragment = fragment;
        this.component = commentTopBarComponent;
        this.aweme = aweme;
        this.contextSource = commentContextSource;
    }
}
