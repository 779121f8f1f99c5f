/*
 * Runnable that reports an image exposure for a Top1AigcTitledInfographicAssem: it reads exposure
 * info from the assem's view-model state and, when both the info and a card ability are found,
 * passes the exposure data on, all between trace begin and end markers.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchPovCardAbility;
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.aigc.view.Top1AigcTitledInfographicAssem;

public final class ImageExposureTask implements Runnable {
    public final Top1AigcTitledInfographicAssem assem;

    public ImageExposureTask(Top1AigcTitledInfographicAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void run() {
        TraceLogger.begin("Top1AigcTitledInfographicAssem@24c.registerImageExposure$2");
        try {
            Top1AigcTitledInfographicAssem assem = this.assem;
            ExposureInfo exposureInfo = ((Top1State) ((AssemViewModel) assem.getViewModel()).getState()).exposureInfo;
            if (exposureInfo != null) {
                // A missing ability skips the report without error.
                ISearchPovCardAbility searchPovCardAbility = (ISearchPovCardAbility) AbilityLocator.getUISafeAbility(assem.getContext(), ISearchPovCardAbility.class, null);
                if (searchPovCardAbility != null) {
                    searchPovCardAbility.reportExposure(EventType5.IMAGE, null, exposureInfo.exposureData);
                }
            }
        } catch (Throwable throwable) {
            // Ignorable throwables are swallowed so the end marker is still written; any other is
            // rethrown and the end marker is skipped.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("Top1AigcTitledInfographicAssem@24c.registerImageExposure$2");
    }
}
