/*
 * A coroutine body that takes the image bytes handed to it, records them on the dot selection and
 * at once asks the shared visual-search view model to run a general search for the captured index.
 * invoke builds a fresh instance carrying the captured selection, view model, index, callback,
 * refresh flag, source tag and load parameters. It stores the bytes and runs invokeSuspend
 * straight away, and its Long argument is not used. invokeSuspend never suspends; it reads the
 * play position from the view model's enter model, copies the selected entity and passes
 * everything on with the pv-limit flag.
 */
package app.ui;

import com.bytedance.retrofit2.mime.TypedByteArray;
import com.ss.android.ugc.aweme.search.model.VisualSearchEnterModel;
import com.ss.android.ugc.aweme.search.model.VisualSearchVideoPlayModel;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.EntityStruct;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.VisualSearchGeneralResponse;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchDetailSharedVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// dispatchGeneralSearchTabImmediately 中拿到图片字节后立即分发综合搜索请求的协程体
@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchDetailSharedVM$dispatchGeneralSearchTabImmediately$3$1", f = "VisualSearchDetailSharedVM.kt", l = {}, m = "invokeSuspend")
public final class GeneralSearchTabDispatchContinuation extends SuspendLambda implements Function4<CoroutineScope, byte[], Long, Continuation<? super Unit>, Object> {

    public final String sourceTag;
    // Set only by invoke before invokeSuspend runs; it may be null, in which case no request body
    // is built.
    public byte[] bytes;

    public final Function1<VisualSearchGeneralResponse, Unit> callback;

    public final boolean forceRefresh;

    public final int index;

    public final DotSelectionInfo selectionInfo;

    public final GeneralTabPvLimitRequestSnapshot loadParams;

    public final VisualSearchDetailSharedVM vm;

    @Override
    public final Object invoke(CoroutineScope coroutineScope, byte[] bArr, Long l, Continuation<? super Unit> continuation) {
        GeneralSearchTabDispatchContinuation generalSearchTabDispatchContinuation = new GeneralSearchTabDispatchContinuation(selectionInfo, vm, index, callback, forceRefresh, sourceTag, loadParams, (Continuation) continuation);
        // The bytes must be assigned before invokeSuspend, because the body reads this field
        // first.
        generalSearchTabDispatchContinuation.bytes = bArr;
        return generalSearchTabDispatchContinuation.invokeSuspend(Unit.INSTANCE);
    }

    public GeneralSearchTabDispatchContinuation(DotSelectionInfo dotSelectionInfo, VisualSearchDetailSharedVM visualSearchDetailSharedVM, int i, Function1<? super VisualSearchGeneralResponse, Unit> function1, boolean z, String str, GeneralTabPvLimitRequestSnapshot generalTabPvLimitRequestSnapshot, Continuation<? super GeneralSearchTabDispatchContinuation> continuation) {
        super(4, continuation);
        this.selectionInfo = dotSelectionInfo;
        this.vm = visualSearchDetailSharedVM;
        this.index = i;
        this.callback = (Function1<VisualSearchGeneralResponse, Unit>) function1;
        this.forceRefresh = z;
        this.sourceTag = str;
        this.loadParams = generalTabPvLimitRequestSnapshot;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("VisualSearchDetailSharedVM@fd36.dispatchGeneralSearchTabImmediately$3$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows when the resume value carries a failure; a normal value is otherwise ignored.
        ResultUtils.throwOnFailure(obj);
        byte[] bArr = this.bytes;
        DotSelectionInfo dotSelectionInfo = this.selectionInfo;
        // Writes onto the shared selection object, so every holder of this DotSelectionInfo sees
        // the new bytes, including a null.
        dotSelectionInfo.responseBytes = bArr;
        VisualSearchDetailSharedVM visualSearchDetailSharedVM = this.vm;
        int i = this.index;
        // Null bytes give a null typed array rather than an empty body.
        TypedByteArray createTypedByteArray = bArr != null ? ImageUploader.createTypedByteArray(bArr) : null;
        Function1<VisualSearchGeneralResponse, Unit> function1 = this.callback;
        // Prefers itemPlayTime and falls back to photoIndex, and stays null when the enter model
        // or play model is missing; for example, itemPlayTime null and photoIndex 3 gives 3.
        Long l = null;
        VisualSearchEnterModel visualSearchEnterModel = this.vm.enterModel;
        if (visualSearchEnterModel != null) {
            VisualSearchVideoPlayModel visualSearchVideoPlayModel = visualSearchEnterModel.videoPlayModel;
            l = visualSearchVideoPlayModel != null ? visualSearchVideoPlayModel.itemPlayTime : null;
            if (l == null) {
                VisualSearchVideoPlayModel visualSearchVideoPlayModel2 = visualSearchEnterModel.videoPlayModel;
                l = visualSearchVideoPlayModel2 != null ? visualSearchVideoPlayModel2.photoIndex : null;
            }
        }
        // 以 entityId 生成的实体复制当前选中的 entity
        EntityStruct copyWith = dotSelectionInfo.entity;
        // A null selected entity stays null and no copy is made.
        if (copyWith != null) {
            copyWith = EntityStruct.copyWith(copyWith, EntityFactory.createEntity(dotSelectionInfo.entityId));
        }
        // entityId feeds both the copied entity and the flag argument; loadParams must be non-null
        // because its pvLimitFlag is read here.
        VisualSearchDetailSharedVM.dispatchGeneralSearch$default(visualSearchDetailSharedVM, i, createTypedByteArray, null, 0, function1, l, copyWith, this.forceRefresh, EntityFactory.createFlag(this.selectionInfo.entityId), null, this.sourceTag, false, false, this.loadParams.pvLimitFlag, false, 23040);
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("VisualSearchDetailSharedVM@fd36.dispatchGeneralSearchTabImmediately$3$1");
        return unit;
    }
}
