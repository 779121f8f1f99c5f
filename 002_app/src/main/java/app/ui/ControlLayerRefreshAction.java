/*
 * A no-argument Kotlin callback that refreshes the widget's play control from its card key and
 * returns Unit. It checks whether the key has a stream and passes that, plus the negation of
 * LivePreviewFlags for the same key, to updatePlayControl.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.widget.LivePreviewControlPlayLayerWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ControlLayerRefreshAction extends LambdaBase implements Function0 {
    public final LivePreviewControlPlayLayerWidget widget;

    public ControlLayerRefreshAction(LivePreviewControlPlayLayerWidget target) {
        super(0);
        this.widget = target;
    }

    @Override
    public Object invoke() {
        LivePreviewControlPlayLayerWidget widget = this.widget;
        LivePreviewUrlCheck urlCheck = LivePreviewUrlCheck.INSTANCE;
        String pageName = widget.cardKey;
        urlCheck.getClass();
        boolean hasStream = LivePreviewUrlCheck.hasStream(pageName);

        String pageName2 = this.widget.cardKey;

        // For example, a key with a stream and the flag enabled gives updatePlayControl(true,
        // false).
        widget.updatePlayControl(hasStream, !LivePreviewFlags.isEnabled(pageName2));
        return Unit.INSTANCE;
    }
}
