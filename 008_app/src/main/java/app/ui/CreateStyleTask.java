/*
 * Coroutine body that exports the current effect editor model as an artifact into a fixed root
 * directory and returns an EffectPathModel for that directory, or null. It runs only when the
 * config source is present and enabled. Around the export it makes two passes over the session's
 * features: the first switches off the tip-visible flag on each type-25 feature where that flag is
 * on and records the feature's object id, and the second switches the flag back on for the
 * recorded ids. The export therefore sees those tips hidden, while the live session keeps its
 * earlier flags afterwards.
 */
package app.ui;

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;
import com.bytedance.ies.effectcreator.swig.EEArtifactInfoResult;
import com.bytedance.ies.effectcreator.swig.EEEffectEditor;
import com.bytedance.ies.effectcreator.swig.EEModelExportArtifactParams;
import com.bytedance.ies.effectcreator.swig.EEStatus;
import com.bytedance.ies.effectcreator.swig.EEStatusType;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c="com.bytedance.effectcreatormobile.creatortiktok.preview.EffectImgCreatorStyleFactoryImpl$createStyle$2", f="EffectImgCreatorStyleFactoryImpl.kt", l={}, m="invokeSuspend")
public final class CreateStyleTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super EffectPathModel>, Object> {
    public final StyleFactory styleFactory;

    public CreateStyleTask(StyleFactory styleFactory, Continuation<? super CreateStyleTask> c) {
        super(2, c);
        this.styleFactory = styleFactory;
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super EffectPathModel> p2) {
        return ((CreateStyleTask)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("EffectImgCreatorStyleFactoryImpl@3118.createStyle$2");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure($result);
        ConfigDataSource effectConfig = EffectConfigProvider.getConfig();
        // A null config counts as disabled, so no directory is touched and null is returned.
        boolean enableFix = effectConfig != null && effectConfig.isEnabled();
        if (!enableFix) {
            TraceLogger.end("EffectImgCreatorStyleFactoryImpl@3118.createStyle$2");
            return null;
        }
        String outputPath = FilePathHelper.ROOT_PATH;
        File rootDir = new LocalFile(outputPath);
        // The root directory is prepared and created only when it is missing; an existing
        // directory is reused as is.
        if (!rootDir.exists()) {
            FileCopier.prepareDir(rootDir);
            rootDir.mkdirs();
        }
        // Object ids of features whose tip flag this call switched off; only these are switched
        // back on later, so a flag that was already off stays off.
        ArrayList<Long> disableIds = new ArrayList<>();
        // The current session is fetched again for each pass; with no session the loop is skipped
        // and the id list stays empty.
        EffectEditorSession session = CKEffectEditorContext.getCurrentSession();
        if (session != null) {
            List<AdjustEffectHandle> features = session.getFeatures();
            if (features != null) {
                Iterator<AdjustEffectHandle> iterator = features.iterator();
                while (iterator.hasNext()) {
                    AdjustEffectHandle feature = iterator.next();
                    StringBuilder sb = new StringBuilder(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("before create, go through feature, ").append(FeatureUtils.getFeatureName(feature)).append(", ")));
                    int n = FeatureUtils.getFeatureType(feature);
                    // feature type 25 is the face fusion GAN feature
                    if (n != 25) {
                        sb.append("not face fusion gan, continue.");
                        TagLogger.log("EffectImgCreatorStyleFactoryImpl", sb.toString());
                        continue;
                    }
                    BoolFeatureProperty tipVisible = StyleFactory.getTipProperty(feature);
                    if (tipVisible == null) {
                        sb.append("never find facefusion_tip_visible, continue.");
                        TagLogger.log("EffectImgCreatorStyleFactoryImpl", sb.toString());
                        continue;
                    }

                    boolean current = tipVisible.getValue();
                    // Only a flag that is currently on is changed and recorded; an off flag leaves
                    // the feature out of the id list.
                    if (!current) {
                        sb.append("facefusion_tip_visible current value is true, continue.");
                        TagLogger.log("EffectImgCreatorStyleFactoryImpl", sb.toString());
                        continue;
                    }
                    tipVisible.setValue(false);
                    disableIds.add(Long.valueOf(feature.effect.objectId()));
                    sb.append("set false success.");
                    TagLogger.log("EffectImgCreatorStyleFactoryImpl", sb.toString());
                }
            }
        }
        IdListHolder disableList = new IdListHolder(disableIds);
        EffectEditorSession session2 = CKEffectEditorContext.getCurrentSession();
        // Three outcomes: null when there is no session, a failed status when the session has no
        // editor or model interface, or the result of exportArtifact otherwise. The first two both
        // end in the null return below.
        EEArtifactInfoResult exportResult;
        if (session2 != null) {
            EEModelExportArtifactParams artParam = new EEModelExportArtifactParams();
            // Asks the export to include events in the artifact.
            artParam.setBContainEvents(true);
            exportResult = new EEArtifactInfoResult();
            exportResult.setStatus(EEStatus.makeFailed("no editor"));

            EEEffectEditor anEditor = session2.editor;
            if (anEditor != null && anEditor.getModelInterface() != null) {
                exportResult = session2.editor.getModelInterface().exportArtifact(outputPath, artParam);
            }
        } else {
            exportResult = null;
        }
        // The restore pass runs before the export result is checked, so the tip flags are put back
        // whether the export succeeded or failed.
        EffectEditorSession session3 = CKEffectEditorContext.getCurrentSession();
        if (session3 != null) {
            List<AdjustEffectHandle> features = session3.getFeatures();
            if (features != null) {
                Iterator<AdjustEffectHandle> iterator = features.iterator();
                while (iterator.hasNext()) {
                    AdjustEffectHandle feature = iterator.next();
                    StringBuilder sb = new StringBuilder(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("after create, go through feature, ").append(FeatureUtils.getFeatureName(feature))));
                    BoolFeatureProperty tipVisible = StyleFactory.getTipProperty(feature);
                    int n = FeatureUtils.getFeatureType(feature);
                    // A feature is restored only if it is type 25, has the tip property and its
                    // object id was recorded in the first pass; for example, with ids [7]
                    // recorded, a type-25 feature with id 9 keeps its flag unchanged.
                    if (n == 25 && tipVisible != null && disableList.ids.contains(feature.effect.objectId())) {
                        tipVisible.setValue(true);
                        sb.append("update facefusion_tip_visible = true success.");
                    }
                    TagLogger.log("EffectImgCreatorStyleFactoryImpl", sb.toString());
                }
            }
        }
        // Returns the model only when the result and its status both exist and the status is OK;
        // every other path logs the result with its error type and returns null.
        if (exportResult != null) {
            EEStatus status = exportResult.getStatus();
            if (status != null && status.isOK()) {
                EffectPathModel effectModel = new EffectPathModel(outputPath);
                TraceLogger.end("EffectImgCreatorStyleFactoryImpl@3118.createStyle$2");
                return effectModel;
            }
        }
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder().append("exportError = ").append(exportResult).append(", type = ");
        // Stays null when the result or its status is null, and the log then prints null as the
        // type.
        EEStatusType errorType = null;
        if (exportResult != null) {
            EEStatus status = exportResult.getStatus();
            if (status != null) {
                errorType = status.getEType();
            }
        }
        String string = StringBuilderUtils.build(stringBuilder.append(errorType));
        TagLogger.log("EffectImgCreatorStyleFactoryImpl", string);
        TraceLogger.end("EffectImgCreatorStyleFactoryImpl@3118.createStyle$2");
        return null;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return new CreateStyleTask(this.styleFactory, (Continuation)completion);
    }
}
