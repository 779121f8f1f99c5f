/*
 * Describes one compile job from inputPath to outputPath with its parameters, and owns a lazily
 * created DynamicLightWaveUtil compiler. The constructor loads the NLE library first, and cancel
 * asks that compiler to stop. The callback field is not set here.
 */
package app.ui;

import Y.AObjectS104S0100000_39_I1;

import com.bytedance.ies.cutsame.source.model.ProcessorConfig;
import com.bytedance.ies.nle.editor_jni.DynamicLightWaveUtil;
import com.bytedance.ies.nleeditor.NLE;

public final class LightWaveCompileTask {
    public final CompileParams compileParams;
    public LightWaveCompileCallback callback;
    public final LazyValue compiler;
    public final String inputPath;
    public final String outputPath;

    public final void cancel() {
        LogHelper.log("cancel");
        ((DynamicLightWaveUtil) compiler.getValue()).cancelCompile();
    }

    public LightWaveCompileTask(String inputPath2, String outputPath2, CompileParams compileParams2, ProcessorConfig dlwConfig) {
        this.inputPath = inputPath2;
        this.outputPath = outputPath2;
        this.compileParams = compileParams2;
        // The library is loaded before the lazy compiler is set up, so the later creation of the
        // compiler can rely on it.
        NLE.INSTANCE.loadNLELibrary(false, false, true);
        this.compiler = LazyFactory.lazy(new AObjectS104S0100000_39_I1(this, 21));
    }
}
