/*
 * Runs as a two-argument callback that fills a DependencyContainer with the objects a creation
 * flow needs, timed as the dependency_setup step of a tracer. It validates the config, lets the
 * caller's setup block populate the container, and then reads the edit and record configs back out
 * to choose a creation id. From that id it builds a CreativeInfo, reports a start event, and adds
 * the context. Depending on which config sections exist, it also adds a ShortVideoContext and a
 * VideoPublishEditModel built by TangramServiceImpl.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.tangram.TangramPersistenceModel;
import com.ss.android.ugc.aweme.creative.model.tangram.TangramTempModel;
import com.ss.android.ugc.aweme.services.external.ui.EditConfig;
import com.ss.android.ugc.aweme.services.external.ui.RecordConfig;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.tangram.TangramServiceImpl;
import com.ss.android.vesdk.VESize;
import com.ss.ugc.aweme.CreationConfigModel;
import com.ss.ugc.aweme.creation.base.BasicModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CreationSetupFunction extends BaseLambda implements Function2 {
    public final PerformanceTracer2 tracer;
    public final Function1<DependencyContainer, Unit> setupBlock;
    /**
     * Used only as a fallback source of the creation id, and only when it is a
     * CreationConfigModel.
     */
    public final Object baseModel;
    public final Context context;
    public final TangramServiceImpl tangramService;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DependencyContainer container = (DependencyContainer) obj;
        CreationConfigModel config = (CreationConfigModel) obj2;
        Object baseModelObj = this.baseModel;
        PerformanceTracer2 tracerRef = this.tracer;
        PerformanceTracer2.startStep(tracerRef, "dependency_setup");
        try {
            ConfigUtils.validate(config);
            // Runs before the lookups below, so that configs the block adds to the container are
            // visible to them.
            this.setupBlock.invoke(container);
            EditConfig editCfg = (EditConfig) container.get(EditConfig.class);
            RecordConfig recordCfg = (RecordConfig) container.get(RecordConfig.class);

            // Record config wins over edit config, then the base model's basic settings
            String creationIdVal = null;
            if (recordCfg != null) {
                creationIdVal = recordCfg.getCreationId();
            } else if (editCfg != null) {
                creationIdVal = editCfg.getCreationId();
            } else {
                BasicModel basicModel = null;
                CreationConfigModel ccModel = baseModelObj instanceof CreationConfigModel ? (CreationConfigModel) baseModelObj : null;
                if (ccModel != null) {
                    basicModel = ccModel.getBasic();
                }
                if (basicModel != null) {
                    creationIdVal = basicModel.getCreationId();
                }
            }
            // Only a null id triggers generation. An empty string from a config is kept, and in
            // that case no start event is sent.
            CreativeInfo creativeInfo = new CreativeInfo(creationIdVal == null ? CreationIdGenerator.generate() : creationIdVal, 0, null, 6, null);
            PerformanceTracer2 pt2 = this.tracer;
            String creationId = creativeInfo.getCreationId();
            // Locking the tracer keeps the completed check and the report together, so no start
            // event is reported after completion.
            synchronized (pt2) {
                if (!pt2.completed.get()) {
                    if (!(creationId.length() == 0)) {
                        CreationStartEvent evt = new CreationStartEvent(creationId);
                        pt2.report(evt);
                    }
                }
            }

            container.put(CreativeInfo.class, creativeInfo);
            container.put(Context.class, this.context);
            // A ShortVideoContext is added only for record flows, and recordCfg may still be null
            // here if the container held none.
            if (config.getRecord() != null) {
                this.tangramService.getClass();
                container.put(ShortVideoContext.class, TangramServiceImpl.buildShortVideoContext(config, creativeInfo, recordCfg));
            }
            // The edit model is built when a basic or edit section exists. Each volume falls back
            // to 1.0 when editCfg or its value is absent: for example, editCfg with voiceVolume
            // 0.5 and no musicVolume gives 0.5 and 1.0.
            if (config.getBasic() != null || config.getEdit() != null) {
                container.put(VESize.class, VideoSizeProvider.getSize(this.context));
                this.tangramService.getClass();
                VideoPublishEditModel editModel = TangramServiceImpl.buildEditModel(config, creativeInfo, editCfg);
                editModel.creativeModel.tangramTempModel = new TangramTempModel(0);
                editModel.creativeModel.tangramPersistenceModel = new TangramPersistenceModel(null, null, null, null, null, null, null, false, null, null, null, null, 4095, null);
                editModel.setFastImport(true);
                Float voiceVol = editCfg != null ? editCfg.getVoiceVolume() : null;
                editModel.setVoiceVolume(voiceVol != null ? voiceVol.floatValue() : 1.0f);
                Float musicVol = editCfg != null ? editCfg.getMusicVolume() : null;
                editModel.setMusicVolume(musicVol != null ? musicVol.floatValue() : 1.0f);
                editModel.setFromCut(true);
                container.put(VideoPublishEditModel.class, editModel);
            }
            PerformanceTracer2.endStep(tracerRef, "dependency_setup");
            return Unit.INSTANCE;
        } catch (Throwable th) {
            PerformanceTracer2.failStep(tracerRef, "dependency_setup", th, null, 4);
            throw th;
        }
    }

    public CreationSetupFunction(PerformanceTracer2 tracer, Function1<? super DependencyContainer, Unit> setupBlock, Object baseModel, Context context, TangramServiceImpl tangramService) {
        super(2);
        this.tracer = tracer;
        this.setupBlock = (Function1<DependencyContainer, Unit>) setupBlock;
        this.baseModel = baseModel;
        this.context = context;
        this.tangramService = tangramService;
    }
}
