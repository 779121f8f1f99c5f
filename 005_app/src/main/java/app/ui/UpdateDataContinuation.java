/*
 * Re-renders the music middle page with fresh history and trending data. invokeSuspend picks which
 * trending slot to fill from showTrending. It gathers flags from the content assem and the
 * compliance service, plus the current search keyword, and serialises them into a
 * MiddlePageRawData JSON string. Only when the assem already holds a container does it register
 * processor name and key services on that container's context holder and then call render.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.search.pages.choosemusic.core.viewmodel.ChooseSearchMusicStateViewModel;
import com.ss.android.ugc.aweme.search.pages.choosemusic.middlepage.core.lynx.model.MiddlePageRawData;
import com.ss.android.ugc.aweme.search.pages.choosemusic.middlepage.core.lynx.model.MusicSearchHistoryData;
import com.ss.android.ugc.aweme.search.pages.choosemusic.middlepage.core.lynx.model.MusicSearchTrendingData;
import com.ss.android.ugc.aweme.search.pages.choosemusic.middlepage.core.lynx.ui.LynxMiddlePageContentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.choosemusic.middlepage.core.lynx.ui.LynxMiddlePageContentAssem$updateData$1", f = "LynxMiddlePageContentAssem.kt", l = {}, m = "invokeSuspend")
public final class UpdateDataContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // Trending block that goes into exactly one of two slots in the page data, picked by
    // showTrending.
    public final MusicSearchTrendingData trendingData;

    public final boolean showTrending;

    public final LynxMiddlePageContentAssem contentAssem;

    public final MusicSearchHistoryData historyData;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateDataContinuation updateDataContinuation = (UpdateDataContinuation) create(obj, (Continuation<?>) obj2);
        Unit unit = Unit.INSTANCE;
        return updateDataContinuation.invokeSuspend(unit);
    }

    // Session identifier sent in the page data and appended to the processor key.
    public final String sessionKey;

    public final LynxProcessor processor;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LynxMiddlePageContentAssem@635b.updateData$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        MusicSearchTrendingData leadingTrendingData;
        MusicSearchTrendingData trailingTrendingData;
        // When showTrending is true, the data goes into the trailing slot and the leading one
        // stays null; when false, the reverse happens, so the two slots are never set together.
        if (showTrending) {
            leadingTrendingData = null;
            trailingTrendingData = trendingData;
        } else {
            leadingTrendingData = trendingData;
            trailingTrendingData = null;
        }
        boolean z = contentAssem.isUnlimitedMusicOnly();
        LynxMiddlePageContentAssem assem = contentAssem;
        boolean z2;
        // A negative mode reads the lazily computed flag. Otherwise the MusicSearchConfig value is
        // cached on the assem on first use: a first run with mode 0 stores it, and a second run
        // skips the config call.
        if (assem.mode < 0) {
            z2 = (Boolean) assem.extraLazy.getValue();
        } else {
            Boolean cachedValue = assem.cachedBoolean;
            if (cachedValue == null) {
                cachedValue = MusicSearchConfig.isEnabled();
                assem.cachedBoolean = cachedValue;
            }
            z2 = cachedValue;
        }
        boolean z3 = ComplianceServiceProvider.getService().isRestrictedMode();
        String extraValue = LynxPageConstants.extraValue;
        String baseValue = LynxPageConstants.baseValue;
        String keyword = ((ChooseSearchMusicStateViewModel) contentAssem.stateViewModelLazy.getValue()).getKeyword();
        LynxMiddlePageContainer lynxMiddlePageContainer = contentAssem.lynxKit;
        // Null when no container exists yet, in which case the render step below is skipped too.
        Boolean containerFlag = lynxMiddlePageContainer != null ? Boolean.valueOf(lynxMiddlePageContainer.flag) : null;
        MiddlePageRawData middlePageRawData = new MiddlePageRawData(historyData, leadingTrendingData, trailingTrendingData, z, z2, z3, baseValue, keyword, extraValue, containerFlag, sessionKey);
        String json = GsonProtectorUtils.toJson(JsonParser.getGson(), middlePageRawData);
        LynxMiddlePageContainer lynxMiddlePageContainer2 = contentAssem.lynxKit;
        if (lynxMiddlePageContainer2 != null) {
            LynxProcessor lynxProcessor = processor;
            // The builder from ArraysUtil gets an underscore, the processor name, another
            // underscore and the session key; e.g. processor "list" with session "s1" appends
            // "_list_s1".
            String processorKey = ArraysUtil.build(ArraysUtil.obtain().append('_').append(processor.getProcessorName()).append('_').append(sessionKey));
            LynxContextHolder contextHolder = lynxMiddlePageContainer2.contextHolder;
            String processorName = lynxProcessor.getProcessorName();
            ProcessorNameHolder nameHolder = new ProcessorNameHolder(processorName);
            // Both holders are put on the context holder before render is called, so they are
            // already in place when rendering starts.
            contextHolder.putService(ProcessorNameHolder.class, nameHolder);
            ProcessorKeyHolder keyHolder = new ProcessorKeyHolder(processorKey);
            contextHolder.putService(ProcessorKeyHolder.class, keyHolder);
            contextHolder.render(json, null);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LynxMiddlePageContentAssem@635b.updateData$1");
        return unit;
    }

    public UpdateDataContinuation(boolean z, MusicSearchTrendingData musicSearchTrendingData, LynxMiddlePageContentAssem lynxMiddlePageContentAssem, MusicSearchHistoryData musicSearchHistoryData, String str, final LynxProcessor lynxProcessor, Continuation<? super UpdateDataContinuation> continuation) {
        super(2, (Continuation) continuation);
        showTrending = z;
        trendingData = musicSearchTrendingData;
        contentAssem = lynxMiddlePageContentAssem;
        historyData = musicSearchHistoryData;
        sessionKey = str;
        processor = lynxProcessor;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create passes every captured value unchanged, so repeated invocations use the same
        // inputs but re-read the assem state and keyword each time.
        return new UpdateDataContinuation(showTrending, trendingData, contentAssem, historyData, sessionKey, processor, (Continuation<? super UpdateDataContinuation>) continuation);
    }
}
