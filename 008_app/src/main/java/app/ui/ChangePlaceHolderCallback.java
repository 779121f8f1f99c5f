/*
 * Runs with a result string once an image output is ready. It logs the output's icon path and the
 * string, then installs that icon as the placeholder through changePlaceHolderInner with an album
 * asset source, and logs the boolean outcome. When a scope was captured, it then starts
 * ChangePlaceHolderCallback2 on the IO dispatcher with that outcome and the output.
 */
package app.ui;

import com.ss.android.ugc.aweme.EffectImgCreator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChangePlaceHolderCallback extends LambdaBase implements Function1<String, Unit> {
    public final EffectImgCreator.Output $output;
    public final TTGreenScreenFuncProvider this$0;
    public final AdjustEffectHandle $dataHolder;
    /**
     * This field may be null. When it is, no follow-up coroutine is started.
     */
    public final CoroutineScope $job;

    public ChangePlaceHolderCallback(EffectImgCreator.Output output, TTGreenScreenFuncProvider tTGreenScreenFuncProvider, AdjustEffectHandle adjustEffectHandle, CoroutineScope coroutineScope) {
        super(1);
        this.$output = output;
        this.this$0 = tTGreenScreenFuncProvider;
        this.$dataHolder = adjustEffectHandle;
        this.$job = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj) {
        // The incoming string is only logged. The placeholder path always comes from $output.
        String str = (String) obj;
        StringBuilder sb = StringBuilderCache.obtain();
        sb.append("changePlaceHolder img output path:");
        EffectImgCreator.Output output = this.$output;
        sb.append(output.effectIconPath);
        sb.append(" result:");
        sb.append(str);
        Logger41.log("TTGreenScreenFuncProvider", StringBuilderCache.release(sb));
        boolean access$changePlaceHolderInner = this.this$0.changePlaceHolderInner(this.$dataHolder, this.$output.effectIconPath, new AssetSource(AssetCategory.Album), true);
        StringBuilder sb2 = StringBuilderCache.obtain();
        sb2.append("changePlaceHolder changePlaceHolderInner ret:");
        sb2.append(access$changePlaceHolderInner);
        Logger41.log("TTGreenScreenFuncProvider", StringBuilderCache.release(sb2));
        // The outcome of changePlaceHolderInner is passed on to the follow-up coroutine, whether
        // it is true or false.
        CoroutineScope coroutineScope = this.$job;
        if (coroutineScope != null) {
            CoroutineDispatcher defaultDispatcher = Dispatchers2.DEFAULT;
            CoroutineLauncher.launch$default(coroutineScope, IoDispatcher.INSTANCE, null, new ChangePlaceHolderCallback2(this.this$0, access$changePlaceHolderInner, output, null), 2);
        }
        return Unit.INSTANCE;
    }
}
