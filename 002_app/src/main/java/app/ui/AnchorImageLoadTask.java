/*
 * A zero-argument function object that starts loading the anchor's prefix secondary images when
 * invoked. It passes the target view and the three callbacks it was built with to
 * SpanImageConfig.loadSecondaryImages, then returns Unit.
 */
package app.ui;

import android.text.SpannableString;

import com.ss.android.ugc.aweme.feed.model.ECAnchorInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AnchorImageLoadTask extends LambdaBase implements Function0 {
    public final ECAnchorInfo anchorInfo;
    public final SpanHostView target;
    public final Function1<SpannableString, Unit> onSpanReady;
    public final Function0<Unit> onFailure;
    public final Function0<Unit> onProgressStart;

    public AnchorImageLoadTask(
        ECAnchorInfo anchorInfo,
        SpanHostView target,
        Function1<? super SpannableString, Unit> onSpanReady,
        Function0<Unit> onFailure,
        Function0<Unit> onProgressStart
    ) {
        super(0);
        this.anchorInfo = anchorInfo;
        this.target = target;
        // Unchecked cast that narrows the wildcard function type so it can be stored and passed on
        // as is.
        this.onSpanReady = (Function1<SpannableString, Unit>) onSpanReady;
        this.onFailure = onFailure;
        this.onProgressStart = onProgressStart;
    }

    @Override
    public final Object invoke() {
        // The URL list is read from anchorInfo at invoke time, not at construction, so it reflects
        // the anchor's state when the task runs.
        List<String> secondaryImageUrls = anchorInfo.prefixSecondaryImageUrls;
        SpanHostView host = target;
        Function1<SpannableString, Unit> spanCallback = onSpanReady;
        Function0<Unit> failureCallback = onFailure;
        Function0<Unit> progressCallback = onProgressStart;
        SpanImageConfig.loadSecondaryImages(secondaryImageUrls, host, spanCallback, failureCallback, progressCallback);
        return Unit.INSTANCE;
    }
}
