/*
 * Builds, on demand, either a log text or a set of report parameters from the captured scene,
 * dualChannel flag and uri. Variant 0 returns text such as "source=home, dualChannel=true,
 * payload=x" for scene "home", true and uri "x". Variant 1 returns the values of a ParamBuilder,
 * and other variants return null.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.ParamBuilder;
import app.ui.StringBuilderUtils;

import kotlin.jvm.functions.Function0;

// 日志文本与上报参数构建
public class AwS0S2010000_12_I1 extends LambdaBase implements Function0 {

    public final int variant;
    public String scene;
    public boolean dualChannel;
    public String uri;

    public AwS0S2010000_12_I1(String scene, boolean dualChannel, String uri, int variant) {
        super(0);
        this.variant = variant;
        this.scene = scene;
        this.dualChannel = dualChannel;
        this.uri = uri;
    }

    /**
     * Differs from the first constructor only in argument order; both store the same three fields
     * the same way.
     */
    public AwS0S2010000_12_I1(boolean dualChannel, String scene, String uri, int variant) {
        super(0);
        this.variant = variant;
        this.dualChannel = dualChannel;
        this.scene = scene;
        this.uri = uri;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return buildSource(this);
            case 1:
                return buildParams(this);
            default:
                return null;
        }
    }

    public static final Object buildSource(AwS0S2010000_12_I1 action) {
        // The scene is labelled "source" and the uri "payload". The builder from
        // StringBuilderUtils.obtain is passed to recycleToString, whose result is returned as the
        // text.
        return StringBuilderUtils.recycleToString(StringBuilderUtils.obtain()
            .append("source=").append(action.scene)
            .append(", dualChannel=").append(action.dualChannel)
            .append(", payload=").append(action.uri));
    }

    public static final Object buildParams(AwS0S2010000_12_I1 action) {
        ParamBuilder builder = new ParamBuilder();
        // The dualChannel flag goes in under "status" through putObject, while scene and uri go
        // through putEncoded under their own names.
        builder.putObject(action.dualChannel, "status");
        builder.putEncoded("scene", action.scene);
        builder.putEncoded("uri", action.uri);
        // Returns the builder's values field itself, not the builder.
        return builder.values;
    }
}
