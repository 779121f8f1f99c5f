/*
 * Wires a smart-movie session from a workspace. It creates a processor and builds the adapter's
 * resource config from the workspace settings plus an optional template downloader. It then
 * settles the model-fetch state and creates the pipeline dependencies and model source. These
 * share the workspace, the processor and the adapter.
 */
package app.ui;

import com.bytedance.ies.cutsame.cut_android.SmartMovieAdapter;
import com.ss.android.ugc.aweme.cktemplate.download.WuZhuiDownloader;
import com.ss.android.ugc.aweme.cktemplate.resource.ITemplateResourceDownloaderService;

public final class SmartMovieSession {
    public final SmartMovieWorkspace workspace;
    public final SmartMovieAdapter adapter;
    public final PipelineDependencies dependencies;
    public final NleModelSource nleModelSource;

    public SmartMovieSession(SmartMovieWorkspace workspace) {
        this.workspace = workspace;
        SmartMovieProcessor processor = new SmartMovieProcessor(workspace);
        LogTag2 tag = LogTag2.DEFAULT;
        Logger11.logWithTag(tag, "SmartMovieExt", "init");
        // A downloader is passed only when the shared downloader service exists and reports itself
        // enabled. Otherwise null goes into the last config slot.
        ITemplateResourceDownloaderService downloaderService = TemplateDownloaderHolder.service;
        WuZhuiDownloader downloader = null;
        if (downloaderService != null) {
            if (downloaderService.isDownloaderEnabled()) {
                downloader = downloaderService.getDownloader();
            }
        }
        SmartMovieConfig config = workspace.config;
        // The arguments are positional, so their order must match the DavinciResConfig
        // constructor. Swapping two string fields would compile and still send the wrong values.
        SmartMovieAdapter.DavinciResConfig davinciResConfig = new SmartMovieAdapter.DavinciResConfig(
                config.accessKey, // index 0
                config.secretKey, // index 1
                config.appId, // index 2
                config.appVersion, // index 3
                config.platform, // index 4
                config.region, // index 5
                config.language, // index 6
                config.modelServer, // index 7
                config.modelVersion, // index 8
                config.resourceDir, // index 9
                config.templateId, // index 10
                config.cacheDir, // index 11
                config.finalTemplateId, // index 12
                downloader // index 13
        );


        this.adapter = new SmartMovieAdapter(davinciResConfig);
        // When a fetch is needed but no model names are set, the processor is told at once that
        // the fetch finished. When names are set, nothing is signalled here.
        if (workspace.needFetch) {
            if (workspace.config.modelNames.length() == 0) {
                processor.onFetchFinished();
            }
        } else {
            // When no fetch is needed, the processor is marked as skipped instead of finished.
            processor.onFetchSkipped();
        }
        // The dependencies and model source are built after the fetch state is settled, so they
        // get a processor that already carries any immediate finished or skipped signal.
        this.dependencies = new PipelineDependencies(workspace, processor);
        this.nleModelSource = new NleModelSource(workspace, this.adapter);
        Logger11.logWithTag(tag, "SmartMovieExt", "init done");
    }
}
