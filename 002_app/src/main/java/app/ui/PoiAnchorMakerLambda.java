/*
 * Zero-argument lambda that starts a PoiAnchorTask carrying the stored Aweme and text in the
 * LaunchScope taken from the delegate's scopeLazy. It returns null at once, without waiting for
 * the task.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.poi.anchor.PoiAnchorMakerDelegate;

import kotlin.jvm.functions.Function0;

public final class PoiAnchorMakerLambda extends LambdaBase<Object> implements Function0<Object> {
    public final PoiAnchorMakerDelegate delegate;
    public final String text;
    public final Aweme aweme;

    public PoiAnchorMakerLambda(PoiAnchorMakerDelegate delegate, String str, Aweme aweme) {
        super(0);
        this.delegate = delegate;
        this.text = str;
        this.aweme = aweme;
    }

    @Override
    public final Object invoke() {
        // Reading scopeLazy here means the scope is obtained only when the lambda is invoked.
        LaunchScope scope = (LaunchScope) delegate.scopeLazy.getValue();
        String str = text;
        Aweme aweme = this.aweme;
        CoroutineLauncher.launch(scope, null, null, new PoiAnchorTask(aweme, str, null), 3);
        return null;
    }
}
