/*
 * Builds a DataSource for the heart_3d resource by reading its config JSON and pointing a portrait
 * DataInfo at the matching output.mp4. invoke makes a fresh instance through create, bound to the
 * same VibeDiggResManagerImpl, and runs invokeSuspend on it with Unit. invokeSuspend returns null
 * whenever a path is missing, the config gives no model or anything throws, so callers must handle
 * a null result.
 */
package app.ui;

import X._03W0;
import X._03X3;
import X._03X7;
import X._0ACI;

import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource;
import com.ss.android.ugc.aweme.vibefeed.model.VideoFileModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0ACI(c = "com.ss.android.ugc.aweme.vibefeed.feed.interact.digg.VibeDiggResManagerImpl$obtainDataSource$2", f = "VibeDiggResManagerImpl.kt", l = {}, m = "invokeSuspend")
public final class ObtainDataSourceFunction extends _03X7 implements Function2<_03W0, _03X3<? super DataSource>, Object> {
    // Outer instance, copied into each new instance made by create.
    public final VibeDiggResManagerImpl this$0;

    public ObtainDataSourceFunction(VibeDiggResManagerImpl this$0, _03X3<? super ObtainDataSourceFunction> continuation) {
        super(2, (_03X3) continuation);
        this.this$0 = this$0;
    }

    @Override
    public final _03X3<Unit> create(Object value, _03X3<?> continuation) {
        ObtainDataSourceFunction instance = new ObtainDataSourceFunction(this.this$0, (_03X3) continuation);
        return (_03X3<Unit>) (_03X3) instance;
    }

    @Override
    public final Object invoke(_03W0 scope, _03X3<? super DataSource> continuation) {
        // invokeSuspend ignores its argument, so Unit only fills that slot.
        return ((ObtainDataSourceFunction) (Object) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String outputFilePath;
        // Every return below, including the one in the catch, ends this section first so the begin
        // is matched by exactly one end.
        TraceLogger.beginSection("VibeDiggResManagerImpl@524d.obtainDataSource$2");
        try {
            String configFilePath = VibeDiggResManagerImpl.getResourcePath("/heart_3d/config.json");
            outputFilePath = VibeDiggResManagerImpl.getResourcePath("/heart_3d/output.mp4");
            // Both files must resolve: with config.json found but output.mp4 missing, the method
            // returns null without reading anything.
            if (configFilePath != null && outputFilePath != null) {
                String jsonContent = VibeDiggResManagerImpl.readFileContent(configFilePath);
                VideoFileModel videoFileModel = (VideoFileModel) JsonParser2.fromJson(jsonContent, VideoFileModel.class);
                // A null parse result ends in null rather than an empty DataSource.
                if (videoFileModel == null) {
                    TraceLogger.endSection("VibeDiggResManagerImpl@524d.obtainDataSource$2");
                    return null;
                }
                DataSource dataSource = new DataSource();
                VideoFileModel.Item portraitItem = videoFileModel.portrait;
                // Only the portrait entry is used; with no portrait the DataSource comes back
                // without portrait info, not as null.
                if (portraitItem != null) {
                    // The DataInfo points at the output video; its other fields come from the
                    // parsed item, with align becoming the scale type and alphaFrame and rgbFrame
                    // the alpha and RGB areas.
                    DataSource.DataInfo portraitDataInfo = new DataSource.DataInfo(outputFilePath);
                    portraitDataInfo.setScaleType(portraitItem.align);
                    portraitDataInfo.setVersion(portraitItem.version);
                    portraitDataInfo.setTotalFrame(portraitItem.totalFrame);
                    portraitDataInfo.setMasks(portraitItem.masks);
                    portraitDataInfo.setVideoWidth(portraitItem.videoWidth);
                    portraitDataInfo.setVideoHeight(portraitItem.videoHeight);
                    portraitDataInfo.setActualWidth(portraitItem.actualWidth);
                    portraitDataInfo.setActualHeight(portraitItem.actualHeight);
                    portraitDataInfo.setAlphaArea(portraitItem.alphaFrame);
                    portraitDataInfo.setLayers(portraitItem.getLayers());
                    portraitDataInfo.setRgbArea(portraitItem.rgbFrame);
                    dataSource.setPortraitDataInfo(portraitDataInfo);
                }
                TraceLogger.endSection("VibeDiggResManagerImpl@524d.obtainDataSource$2");
                return dataSource;
            }
            TraceLogger.endSection("VibeDiggResManagerImpl@524d.obtainDataSource$2");
            return null;
        } catch (Exception e) {
            TraceLogger.endSection("VibeDiggResManagerImpl@524d.obtainDataSource$2");
            return null;
        }
    }
}
