package app.ui

import android.view.MotionEvent
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AwS30S0200100_34_I1
import kotlin.jvm.internal.AwS430S0200000_34_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1

/**
 * Контроллер дорожки.
 *
 * Содержит элементы дорожки, список видимых слотов, очередь слотов,
 * ожидающих размещения, и ссылку на текущую задачу layout.
 */
abstract class TrackController2<T : TrackItem2> : TrackApi, TrackLifecycle {

    /**
     * Set only in attach; reading these earlier throws UninitializedPropertyAccessException.
     */
    lateinit var host: EditorHost2
    lateinit var layouter: Layouter
    var layoutJob: LayoutJob? = null
    lateinit var context: EditorContext2

    /** Сумма значений, которые вернули элементы при последней раскладке. */
    var offset: Int = 0

    // ширина и высота вью, полученные при изменении размера
    var viewWidth: Int = 0
    var viewHeight: Int = 0

    val visibleSlots = LinkedList<TrackSlot<ClipInfo>>()
    /**
     * Iterators see a snapshot, so items can be removed while iterating.
     */
    val items = CopyOnWriteArrayList<T>()
    val queuedSlots = LinkedList<TrackSlot<ClipInfo>>()

    /** Вызывается при изменении размеров вью. */
    override fun onSizeChanged(w: Int, h: Int) {
        // Size is stored before rebuild so the rebuild sees the new dimensions.
        viewWidth = w
        viewHeight = h
        rebuild()
    }

    /** Передача события касания в дочерний *TouchTarget*. */
    override fun hitTest(event: MotionEvent): TouchTarget? {
        // по умолчанию направляем событие дочерним элементам по Y координате
        for (child in items) {
            // Assumes children are in top-to-bottom order: the first one reaching the touch
            // decides, and a gap above it yields null.
            if (event.y <= child.top + child.height) {
                return if (event.y >= child.top && child.onTouchEvent(event)) child else null
            }
        }
        return null
    }

    /**
     * Выполняет перераскладку всех элементов дорожки.
     *
     * @return сумма значений, которые вернули элементы
     */
    override fun doLayout(time: Long, force: Boolean, notify: Boolean): Int {
        // The task rewrites offset, so the value returned is the one from this pass.
        TrackLayoutTask(this, time, force, notify).invoke()
        return offset
    }

    open fun onReset() {}

    /**
     * Пытается поместить слот на дорожку.
     *
     * @return успех размещения
     */
    abstract fun tryPlace(time: Long, slot: TrackSlot<ClipInfo>): Boolean

    /** Перестраивает элементы дорожки. */
    abstract fun rebuild()

    /** Создаёт новую задачу layout. */
    abstract fun createTask(): LayoutJob

    /** Возвращает список видимых слотов. */
    override fun getVisibleSlots(): List<TrackSlot<ClipInfo>> {
        AwS537S0100000_34_I1(this, 1099).invoke()
        // Returns the field itself, not a copy, so later changes show through.
        return visibleSlots
    }

    final override fun flushLayout() {
        AwS537S0100000_34_I1(this, 1098).invoke()
    }

    /** Присоединяет контроллер к хосту и создаёт задачу layout. */
    final override fun attach(c: EditorHost2, l: TrackListener) {
        host = c
        layouter = l
        context = c.config
        // Created last because subclasses read context in createTask.
        layoutJob = createTask()
    }

    /** Удаляет слоты по условию. */
    override fun removeIf(filter: (ClipInfo) -> Boolean) {
        AwS430S0200000_34_I1(this, filter, 80).invoke()
    }

    /** Удаляет один слот и уведомляет хост. */
    override fun remove(slot: TrackSlot<ClipInfo>) {
        // The host hears 1001 before the slot is removed.
        host.dispatch(1001, slot.clipInfo(), null)
        AwS430S0200000_34_I1(this, slot, 81).invoke()
    }

    /** Пакетное размещение слотов. */
    override fun placeAll(time: Long, slots: List<TrackSlot<ClipInfo>>) {
        AwS30S0200100_34_I1(this, slots, time, 2).invoke()
    }
}
