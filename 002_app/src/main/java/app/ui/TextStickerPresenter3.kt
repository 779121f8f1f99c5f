package app.ui

import Y.CallbackDispatcher6
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerString
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerTextWrap
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSVoiceModel
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AFwS144S0000000_23_I1

class TextStickerPresenter3(
    private val lifecycle: HostActivity,
    editorHost: EditorHost,
    stickers: EditPreviewApi2,
    interactionView: FrameLayout,
    private val stickerStrings: ClickTarget3,
    textEditHost: EffectComponentApi2,
    stickerData: LiveData<EditorState4>?,
    stickerId: InfoStickerQuery,
    initialParameters: Int,
    fakeFeedPlayerController: FakeFeedView?,
    isButtonInVisible: Boolean,
    tttvEditParam: TextEditParam?,
    callback: TextStickerDelegate,
    toastController: TTSVoiceModel?,
    onDismiss: (() -> Unit)?,
    private val diContainer: DiContainer
) : TextStickerPresenterBase(
    lifecycle,
    editorHost,
    stickers,
    interactionView,
    stickerStrings,
    textEditHost,
    stickerData,
    stickerId,
    initialParameters,
    fakeFeedPlayerController,
    isButtonInVisible,
    tttvEditParam,
    callback,
    toastController,
    onDismiss,
    diContainer
) {
    var pendingQueueField: EventSubject<Runnable>? = null
    var disposablesField: DisposableBag? = null
    var hasBeenShown: Boolean = false

    // A negative mode uses the shared lazy holders, otherwise the fields are filled on first use
    val lazyMode: Int = LazyMode.current
    private val pendingQueueLazy: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(851)) else null
    private val disposablesLazy: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(850)) else null

    val pendingQueue: EventSubject<Runnable>
        get() {
            if (lazyMode < 0) {
                return pendingQueueLazy!!.value as EventSubject<Runnable>
            }
            var subject = pendingQueueField
            if (subject == null) {
                subject = EventSubject()
                pendingQueueField = subject
            }
            return subject
        }

    private val disposables: DisposableBag
        get() {
            if (lazyMode < 0) {
                return disposablesLazy!!.value as DisposableBag
            }
            var bag = disposablesField
            if (bag == null) {
                bag = DisposableBag()
                disposablesField = bag
            }
            return bag
        }

    override fun getTextLimit(): Int = stickerStrings.dpToPx(20)

    override fun clearSelection() {
    }

    override fun createStickerView(initStickerData: TextStickerData?): StickerHandle {
        val stickerView = TextStickerView(
            lifecycle,
            getTextLimitHost(),
            initStickerData,
            !(initStickerData?.isCaption() ?: false),
            TextStickerViewListener(this),
            diContainer
        )
        stickerView.setSafeAreaHeight(stickerStrings.getSafeAreaHeight())
        return stickerView
    }

    override fun hasNonEmptyText(stickerStringArray: List<TextStickerTextWrap>): Boolean {
        for (textWrap in stickerStringArray) {
            if (textWrap.getStrMap().isEmpty() || textWrap.isReplaceString()) {
                break
            }
            val stickerStrings: Array<TextStickerString> = textWrap.getStickerStringArray()
            for (stickerString in stickerStrings) {
                if (stickerString.str.length > 0) {
                    return true
                }
            }
        }

        return false
    }

    override fun dispatchSelection(action: Int) {
        val runnable = Runnable { super.dispatchSelection(action) }
        if (hasBeenShown) {
            pendingQueue.onNext(runnable)
            return
        }
        runnable.run()
    }

    override fun dispatchDeferred(type: Int) {
        val runnable = Runnable { super.dispatchDeferred(type) }
        if (hasBeenShown) {
            pendingQueue.onNext(runnable)
            return
        }
        runnable.run()
    }

    override fun isInterceptTouchEvent(): Boolean = false

    override fun subscribeDebounced() {
        val disposable: IDisposable = pendingQueue.debounce(500L, TimeUnit.MILLISECONDS)
            .subscribeOn(IoScheduler.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(CallbackDispatcher6(this, 27))
        disposables.add(disposable)
    }

    override fun releaseResources() {
        super.releaseResources()
        disposables.dispose()
    }

    override fun onShow() {
        super.onShow()
        hasBeenShown = first
    }
}
