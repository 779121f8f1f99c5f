/*
 * Applies an element's texture asset and 2D transform when invoked, then forwards the incoming
 * boolean to an optional callback. It looks up the element's handle in the editor session held by
 * CKEffectEditorContext. It takes the first parameter of type AssetTexture and the first of type
 * Transform2D, parses each, and calls ObjectEffectHandler.apply only when both parse.
 */
package app.ui;

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;
import com.bytedance.ies.effectcreator.swig.ChangeFrom;
import com.bytedance.ies.effectcreator.swig.UIAnnotationUIType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApplyTextureTransformAction extends LambdaBase implements Function1<Boolean, Unit> {
    public final Function1<Boolean, Unit> callback;
    /**
     * Id used to look up the effect handle in the current editor session.
     */
    public final long elementId;

    public ApplyTextureTransformAction(long j, Function1<? super Boolean, Unit> function1) {
        super(1);
        this.elementId = j;
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // The boolean is not used by the texture work; it is only forwarded to the callback at the
        // end.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        CKEffectEditorContext.INSTANCE.getClass();
        EffectEditorSession editorSession = CKEffectEditorContext.editorSession;
        // With no session or no handle for elementId, nothing is applied, but the callback below
        // still runs.
        if (editorSession != null) {
            AdjustEffectHandle handle = editorSession.getHandle(this.elementId);
            if (handle != null) {
                List<EffectParam2> params = FeatureUtils.getParams(handle);
                ElementAsset asset = null;
                if (params != null) {
                    ArrayList arrayList = new ArrayList();
                    for (Object next : params) {
                        if (FeatureUtils.getUIType((EffectParam2) next) == UIAnnotationUIType.UIAnnotationUIType_AssetTexture) {
                            arrayList.add(next);
                        }
                    }
                    // Only the first texture parameter counts; later ones are ignored, and an
                    // empty filter result leaves asset null.
                    EffectParam2 effectParam2 = (EffectParam2) ListUtils3.firstOrNull(arrayList);
                    if (effectParam2 != null) {
                        AssetAnnotation parse = AssetAnnotationParser.parse(effectParam2);
                        if (parse != null) {
                            asset = FeatureUtils.toAsset(parse);
                        }
                    }
                }
                // Parameters are read a second time for the transform pass, so a null list here
                // skips the apply even if an asset was found.
                List<EffectParam2> params2 = FeatureUtils.getParams(handle);
                if (params2 != null) {
                    ArrayList arrayList2 = new ArrayList();
                    for (Object next2 : params2) {
                        if (FeatureUtils.getUIType((EffectParam2) next2) == UIAnnotationUIType.UIAnnotationUIType_Transform2D) {
                            arrayList2.add(next2);
                        }
                    }
                    EffectParam2 effectParam22 = (EffectParam2) ListUtils3.firstOrNull(arrayList2);
                    if (effectParam22 != null) {
                        SecondPropertyRepresentative parse2 = TransformPropertyParser.parse(effectParam22);
                        // Both parts must be present. A missing texture asset suppresses the
                        // transform even when it parsed.
                        if (parse2 != null && asset != null) {
                            ChangeFrom changeFrom = ChangeFrom.None;
                            ObjectEffectHandler.apply(handle, asset, parse2, true);
                        }
                    }
                }
            }
        }
        // The callback runs on every path, including when nothing was applied, and a null callback
        // is skipped.
        Function1<Boolean, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(booleanValue));
        }
        return Unit.INSTANCE;
    }
}
