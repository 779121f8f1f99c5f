/*
 * Starts the order submit page request when it is subscribed to. subscribe builds a
 * PoiOrderSubmitSlashRequestBlock from the stored param, the view model and the given emitter. It
 * then launches that block through CoroutineLauncher in a scope created on Dispatchers2.IO, and
 * the block hands the result to the emitter.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.data.SlashRequestParam;

/**
 * PoiOrderSubmitSlashApiRequest - POI订单提交页Slash请求
 * <p>
 * 订阅时在协程中执行请求块，结果交给订阅方。
 */
public final class PoiOrderSubmitSlashApiRequest<T> implements AiContentObservableSource {

    /** Slash请求参数 */
    public final SlashRequestParam param;

    /** 订单提交ViewModel */
    public final OrderSubmitViewModel viewModel;

    /**
     * 构造函数
     *
     * @param param Slash请求参数
     * @param viewModel 订单提交ViewModel
     */
    public PoiOrderSubmitSlashApiRequest(SlashRequestParam param, OrderSubmitViewModel viewModel) {
        this.param = param;
        this.viewModel = viewModel;
    }

    /**
     * 发起请求
     *
     * @param emitter 接收请求结果的订阅方
     */
    @Override
    public final void subscribe(Emitter3 emitter) {
        // The trace section covers only the launch call, not the work done inside the block.
        TraceLogger.beginSection("PoiOrderSubmitSlashApiRequest@da68.request$1");
        CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.IO), null, null,
                new PoiOrderSubmitSlashRequestBlock(param, viewModel, emitter, null), 3);
        TraceLogger.endSection("PoiOrderSubmitSlashApiRequest@da68.request$1");
    }
}
