/*
 * Kotlin one-argument function that passes a panel state to a record-page initializer. If a
 * callback was supplied, it receives the state directly. Otherwise each call builds a new
 * BeautyRecordInitializer from the short-video context, the filter, beauty, sticker, reset and
 * smooth flags, and the name nodeNameProvider returns at that moment, then passes the state to it.
 * The result is always Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BeautyPresenterLambda extends LambdaBase implements Function1 {
	public final Function1<BeautyPanelState2, Unit> callback;
	public final ShortVideoContext shortVideoContext;
	public final boolean enableFilter;
	public final boolean enableBeauty;

	public final Function0<String> nodeNameProvider;
	public final boolean enableSticker;
	public final boolean enableReset;
	public final boolean enableSmooth;

    public BeautyPresenterLambda(Function1<? super BeautyPanelState2, Unit> callback,
                                 ShortVideoContext shortVideoContext,
                                 boolean enableFilter,
                                 boolean enableBeauty,
                                 Function0<String> nodeNameProvider,
                                 boolean enableSticker,
                                 boolean enableReset,
                                 boolean enableSmooth) {
        // Declares arity 1 to the Kotlin lambda base.
        super(1);
        this.callback = (Function1<BeautyPanelState2, Unit>) callback;
        this.shortVideoContext = shortVideoContext;
        this.enableFilter = enableFilter;
        this.enableBeauty = enableBeauty;
        this.nodeNameProvider = nodeNameProvider;
        this.enableSticker = enableSticker;
        this.enableReset = enableReset;
        this.enableSmooth = enableSmooth;
    }

    @Override
    public final Object invoke(Object state) {
        Function1 lambda = this.callback;
		// nodeNameProvider and shortVideoContext are read only on this path. When a callback is
		// present, they play no part in the result.
		if (lambda == null) {
			lambda = new BeautyRecordInitializer(
				shortVideoContext,
				enableFilter,
				enableBeauty,
				nodeNameProvider.invoke(),
				enableSticker,
				enableReset,
				enableSmooth);
		}
        lambda.invoke(state);
        return Unit.INSTANCE;
    }
}
