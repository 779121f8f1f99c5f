/*
 * Narrows a broad sticker event listener to one sticker class. Each per-model event is forwarded
 * to a typed hook only when the model's runtime class equals stickerClass exactly. Hooks default
 * to empty bodies, so subclasses override just the ones they need and must supply getStickerType.
 * That type becomes the only entry of getSupportedTypes. Many forwarders are final, so subclasses
 * react to those events only through hooks. The forwarders for visibility, deselect, flip and
 * ignore match but call no hook. Page, count, position, panel and edit-state events do nothing
 * here.
 */
package app.ui

import android.view.MotionEvent
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel

abstract class StickerModelListenerAdapter<NAME : StickerModel>(@JvmField val stickerClass: Class<NAME>) : StickerModelListener {
    override fun onModelAdded(model: StickerModel) {
        // The check uses exact class equality, not instanceof. A model whose class is a subclass
        // of stickerClass is dropped, and the cast to NAME follows the checked class.
        if (model.javaClass == stickerClass) {
            onAdded(model as NAME)
        }
    }

    final override fun onModelToggled(model: StickerModel, value: Boolean) {
        if (model.javaClass == stickerClass) {
            onToggled(model as NAME, value)
        }
    }

    final override fun onModelAnimated(model: StickerModel) {
        if (model.javaClass == stickerClass) {
            onAnimated(model as NAME)
        }
    }

    override fun onModelBound(model: StickerModel) {
        if (model.javaClass == stickerClass) {
            onBound(model as NAME)
        }
    }

    override fun onModelCropped(model: StickerModel) {
        if (model.javaClass == stickerClass) {
            onCropped(model as NAME)
        }
    }

    final override fun onModelDragged(model: StickerModel) {
        if (model.javaClass == stickerClass) {
            onDragged(model as NAME)
        }
    }

    final override fun onModelEdited(model: StickerModel) {
        if (model.javaClass == stickerClass) {
            onEdited(model as NAME)
        }
    }

    /**
     * The model is nullable here. A null model gives a null class, which never equals
     * stickerClass.
     */
    final override fun onModelVisibilityChanged(model: StickerModel?, visible: Boolean) {
        if (model?.javaClass == stickerClass) {
        }
    }

    final override fun onEditStarted() {
    }

    final override fun onModelDeselected(model: StickerModel) {
        if (model.javaClass == stickerClass) {
        }
    }

    override fun onModelLayered(model: StickerModel) {
        if (model.javaClass == stickerClass) {
            onLayered(model as NAME)
        }
    }

    override fun onModelTextChanged(model: StickerModel, text: String) {
        if (model.javaClass == stickerClass) {
            onTextChanged(model as NAME, text)
        }
    }

    final override fun onModelLongPressed(model: StickerModel) {
        if (model.javaClass == stickerClass) {
            onLongPressed(model as NAME)
        }
    }

    override fun onModelIndexChanged(model: StickerModel, index: Int) {
        if (model.javaClass == stickerClass) {
            onIndexChanged(model as NAME, index)
        }
    }

    final override fun onModelPreviewed(model: StickerModel) {
    }

    override fun onStickerCountChanged(count: Int) {
    }

    final override fun onModelMoved(model: StickerModel) {
        if (model.javaClass == stickerClass) {
            onMoved(model as NAME)
        }
    }

    final override fun onSelectedIndexChanged(index: Int) {
    }

    final override fun onModelRemoved(model: StickerModel) {
        if (model.javaClass == stickerClass) {
            onRemoved(model as NAME)
        }
    }

    override fun onPageChanged(page: Int) {
    }

    final override fun onModelRotated(model: StickerModel) {
        if (model.javaClass == stickerClass) {
            onRotated(model as NAME)
        }
    }

    final override fun onModelScaled(model: StickerModel) {
        if (model.javaClass == stickerClass) {
            onScaled(model as NAME)
        }
    }

    final override fun onModelFlipped(model: StickerModel) {
        if (model.javaClass == stickerClass) {
        }
    }

    final override fun onEditFinished() {
    }

    override fun onModelSelected(model: StickerModel) {
        if (model.javaClass == stickerClass) {
            onSelected(model as NAME)
        }
    }

    final override fun onModelTapped(model: StickerModel) {
        if (model.javaClass == stickerClass) {
            onTapped(model as NAME)
        }
    }

    override fun onPlayPositionChanged(position: Int) {
    }

    final override fun onModelTouched(model: StickerModel, event: MotionEvent) {
        if (model.javaClass == stickerClass) {
            onTouched(model as NAME, event)
        }
    }

    final override fun onModelTimed(model: StickerModel) {
        if (model.javaClass == stickerClass) {
            onTimed(model as NAME)
        }
    }

    override fun onModelIgnored(model: StickerModel) {
        if (model.javaClass == stickerClass) {
        }
    }

    override fun onModelFlagsChanged(model: StickerModel, flag1: Boolean, flag2: Boolean) {
        if (model.javaClass == stickerClass) {
            onFlagsChanged(model as NAME, flag1, flag2)
        }
    }

    final override fun onPanelOpened() {
    }

    override fun onLayerCountChanged(count: Int) {
    }

    final override fun onPanelClosed() {
    }

    final override fun onModelUpdated(model: StickerModel) {
        if (model.javaClass == stickerClass) {
            onUpdated(model as NAME)
        }
    }

    final override fun onEditStateChanged(state: Int) {
    }

    /**
     * Always returns one element: the subclass's type. The method is final, so a subclass cannot
     * widen it.
     */
    final override fun getSupportedTypes(): Array<StickerType> {
        return arrayOf(getStickerType())
    }

    /**
     * Every hook runs only after the class check, with the model already cast to NAME.
     */
    open fun onAdded(model: NAME) {}

    abstract fun getStickerType(): StickerType

    open fun onIndexChanged(model: NAME, index: Int) {}

    open fun onTapped(model: NAME) {}

    open fun onFlagsChanged(model: NAME, flag1: Boolean, flag2: Boolean) {}

    open fun onLongPressed(model: NAME) {}

    open fun onLayered(model: NAME) {}

    open fun onEdited(model: NAME) {}

    open fun onBound(model: NAME) {}

    open fun onMoved(model: NAME) {}

    open fun onCropped(model: NAME) {}

    open fun onTextChanged(model: NAME, text: String) {}

    open fun onAnimated(model: NAME) {}

    open fun onToggled(model: NAME, value: Boolean) {}

    open fun onTimed(model: NAME) {}

    open fun onUpdated(model: NAME) {}

    open fun onDragged(model: NAME) {}

    open fun onRotated(model: NAME) {}

    open fun onScaled(model: NAME) {}

    open fun onRemoved(model: NAME) {}

    open fun onTouched(model: NAME, event: MotionEvent) {}

    open fun onSelected(model: NAME) {}
}
