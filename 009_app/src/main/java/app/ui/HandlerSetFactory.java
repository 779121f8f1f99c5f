/*
 * Builds the bottom bar action set for the crop panel. Each invoke creates a fresh set of bindings
 * around the same presenter and packs them into one Video2StickerBottomBarActions. All handlers
 * share that presenter, so whatever they do reads or changes its state.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 处理器集合请求者
 * 创建底部栏中所有可用的交互处理器
 */
public final class HandlerSetFactory
        extends Lambda implements Function0<Video2StickerBottomBarActions> {

    public final VideoCropPanel2 presenter;

    /**
     * The constructor arguments are not in creation order: startTime and endTime come before
     * videoOp, and minDuration follows holder. A reorder must match the
     * Video2StickerBottomBarActions parameters, or the handlers end up in the wrong slots.
     */
    @Override
    public final Object invoke() {
        // 编辑文本回调
        EditTextStickerBinding editText = new EditTextStickerBinding(presenter);

        // 裁剪处理器
        CropBinding crop = new CropBinding(presenter);

        // 资源路径处理器
        FilePathGetter filePath = new FilePathGetter(presenter);

        // 时间选择处理器
        SelectTimeBinding selectTime = new SelectTimeBinding(presenter);

        // 视频操作处理器
        VideoOperationBinding videoOp = new VideoOperationBinding(presenter);

        // 开始时间提供
        StartTimeBinding startTime = new StartTimeBinding(presenter);

        // 结束时间提供
        EndTimeBinding endTime = new EndTimeBinding(presenter);

        // 最小时长处理器
        MinDurationBinding minDuration = new MinDurationBinding(presenter);

        // 裁剪范围应用器
        TrimRangeApplier rangeApplier = new TrimRangeApplier(presenter);

        // 持有器
        ListenerRegistrar holder = new ListenerRegistrar(presenter);

        // 模型提供者
        ModelProvider modelProvider = new ModelProvider(presenter);

        // 组装为动作集
        return new Video2StickerBottomBarActions(editText, crop, filePath, selectTime, startTime, endTime,
                videoOp, rangeApplier, holder, minDuration, modelProvider);
    }

    public HandlerSetFactory(VideoCropPanel2 presenter) {
        super(0);
        this.presenter = presenter;
    }
}
