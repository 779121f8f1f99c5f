/*
 * Packs seventeen zero-argument actions into one Function0 object. A constructor stores an owner,
 * a subject and an index, and the fixed variant number decides which static body in the companion
 * runs when invoke() is called. Each body casts owner and subject back to the types it needs, so
 * the object must be built with the overload whose argument types fit the chosen variant, or the
 * call throws ClassCastException. Bodies 0 to 8 pass a View to a handler, 9 applies an image to a
 * collage, 10 to 13 run a callback and deselect an item, 14 handles a toolbar tap, 15 ends a tip
 * animation and 16 forwards a long click.
 */
package kotlin.jvm.internal

import android.view.View
import android.view.ViewGroup

import app.ui.CameraIconModel
import app.ui.CameraLayoutCallbacks
import app.ui.CameraLayoutViewState
import app.ui.CollagePresenter
import app.ui.EffectListFragment2
import app.ui.FeatureFlags105
import app.ui.ItemBinderA2
import app.ui.ItemBinderB
import app.ui.ItemBinderC
import app.ui.ItemSelectionHandler
import app.ui.LambdaBase
import app.ui.ListEntry
import app.ui.Logger40
import app.ui.ShimmerTipLayout
import app.ui.StickerTipController
import app.ui.ViewActionHandler
import app.ui.ViewLongClickHandler
import app.ui.ViewUtils

import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingsDepService

/**
 * The variant is set once by the private primary constructor, and nothing here changes it. Every
 * public overload calls that constructor before it assigns the three mutable fields.
 */
open class AwS129S0201000_36_I1 private constructor(val variant: Int) : LambdaBase(0), Function0<Any?> {
    // region fields

    var index: Int = 0

    /**
     * The object the action works on: a View, ListEntry, ShimmerTipLayout, ItemSelectionHandler or
     * SingleImageData, depending on the overload used. It is typed Any? so one field serves every
     * variant.
     */
    var subject: Any? = null

    /**
     * The receiver of the action, such as a handler, presenter, fragment or controller. Bodies 10
     * to 13 call it directly as a function instead of calling a method on it.
     */
    var owner: Any? = null

    // endregion

    // region constructors

    constructor(index: Int, owner: StickerTipController, subject: ShimmerTipLayout, variant: Int) : this(variant) {
        // This overload and the EffectListFragment2 one take index first, and the rest take owner
        // first. Either way they all set the same three fields.
        this.index = index
        this.owner = owner
        this.subject = subject
    }

    constructor(index: Int, owner: EffectListFragment2, subject: ListEntry, variant: Int) : this(variant) {
        this.index = index
        this.owner = owner
        this.subject = subject
    }

    /**
     * The three ItemBinder overloads all take an ItemSelectionHandler as subject, which bodies 10
     * to 13 call setSelected on.
     */
    constructor(owner: ItemBinderA2, subject: ItemSelectionHandler, index: Int, variant: Int) : this(variant) {
        this.owner = owner
        this.subject = subject
        this.index = index
    }

    constructor(owner: ItemBinderB, subject: ItemSelectionHandler, index: Int, variant: Int) : this(variant) {
        this.owner = owner
        this.subject = subject
        this.index = index
    }

    constructor(owner: ItemBinderC, subject: ItemSelectionHandler, index: Int, variant: Int) : this(variant) {
        this.owner = owner
        this.subject = subject
        this.index = index
    }

    constructor(owner: CollagePresenter, subject: SingleImageData, index: Int, variant: Int) : this(variant) {
        this.owner = owner
        this.subject = subject
        this.index = index
    }

    /**
     * Both View overloads share the View subject. Body 16 casts owner to ViewLongClickHandler, and
     * bodies 0 to 8 cast it to ViewActionHandler.
     */
    constructor(owner: ViewLongClickHandler, subject: View, index: Int, variant: Int) : this(variant) {
        this.owner = owner
        this.subject = subject
        this.index = index
    }

    constructor(owner: ViewActionHandler, subject: View, index: Int, variant: Int) : this(variant) {
        this.owner = owner
        this.subject = subject
        this.index = index
    }

    // endregion

    // region Function0<T> members

    final override fun invoke(): Any? = when (this.variant) {
        // For example, variant 9 runs the collage image change, while a variant such as 17 falls
        // through to else and returns null with no side effect.
        0 -> invoke0(this)
        1 -> invoke1(this)
        2 -> invoke2(this)
        3 -> invoke3(this)
        4 -> invoke4(this)
        5 -> invoke5(this)
        6 -> invoke6(this)
        7 -> invoke7(this)
        8 -> invoke8(this)
        9 -> invoke9(this)
        10 -> invoke10(this)
        11 -> invoke11(this)
        12 -> invoke12(this)
        13 -> invoke13(this)
        14 -> invoke14(this)
        15 -> invoke15(this)
        16 -> invoke16(this)
        else -> null
    }

    // endregion

    companion object {

        // region members

        @JvmStatic
        fun invoke0(instance: AwS129S0201000_36_I1): Any? {
            // Bodies 0 to 8 are identical: each passes index and the View subject to
            // ViewActionHandler.handleAction and returns Unit.
            with(instance) {
                (this.owner as ViewActionHandler).handleAction(index, this.subject as View)
            }
            return Unit
        }

        @JvmStatic
        fun invoke1(instance: AwS129S0201000_36_I1): Any? {
            with(instance) {
                (this.owner as ViewActionHandler).handleAction(index, this.subject as View)
            }
            return Unit
        }

        @JvmStatic
        fun invoke2(instance: AwS129S0201000_36_I1): Any? {
            with(instance) {
                (this.owner as ViewActionHandler).handleAction(index, this.subject as View)
            }
            return Unit
        }

        @JvmStatic
        fun invoke3(instance: AwS129S0201000_36_I1): Any? {
            with(instance) {
                (this.owner as ViewActionHandler).handleAction(index, this.subject as View)
            }
            return Unit
        }

        @JvmStatic
        fun invoke4(instance: AwS129S0201000_36_I1): Any? {
            with(instance) {
                (this.owner as ViewActionHandler).handleAction(index, this.subject as View)
            }
            return Unit
        }

        @JvmStatic
        fun invoke5(instance: AwS129S0201000_36_I1): Any? {
            with(instance) {
                (this.owner as ViewActionHandler).handleAction(index, this.subject as View)
            }
            return Unit
        }

        @JvmStatic
        fun invoke6(instance: AwS129S0201000_36_I1): Any? {
            with(instance) {
                (this.owner as ViewActionHandler).handleAction(index, this.subject as View)
            }
            return Unit
        }

        @JvmStatic
        fun invoke7(instance: AwS129S0201000_36_I1): Any? {
            with(instance) {
                (this.owner as ViewActionHandler).handleAction(index, this.subject as View)
            }
            return Unit
        }

        @JvmStatic
        fun invoke8(instance: AwS129S0201000_36_I1): Any? {
            with(instance) {
                (this.owner as ViewActionHandler).handleAction(index, this.subject as View)
            }
            return Unit
        }

        @JvmStatic
        fun invoke9(instance: AwS129S0201000_36_I1): Any? {
            with(instance) {
                // The controller's current model is handed to the presenter's editor first. If
                // either the model or the editor is null this step is skipped, and the image step
                // below still runs.
                val model = (this.owner as CollagePresenter).collageController.currentModel()
                if (model != null) {
                    val editor = (owner as CollagePresenter).editor
                    if (editor != null) {
                        editor.setModel(model)
                    }
                }

                // With the flag on, the image is only marked as an AI cover at index. With it off,
                // the image at index is replaced in the editor view model, the provider gets the
                // source path, and the image-changed flag is set.
                if (FeatureFlags105.isEnabled()) {
                    (this.owner as CollagePresenter).markAsAiCover(this.subject as SingleImageData, index)
                } else {
                    (this.owner as CollagePresenter).editorVm.replaceImage(this.index, this.subject as SingleImageData)

                    // If aiCoverProvider is null, no notification is sent, but
                    // setImageChanged(true) still runs.
                    val callback = (this.owner as CollagePresenter).aiCoverProvider

                    if (callback != null) {
                        callback.onImageReplaced(this.index, (this.subject as SingleImageData).srcImageInfo.path)
                    }

                    (this.owner as CollagePresenter).editorVm.setImageChanged(true)
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke10(instance: AwS129S0201000_36_I1): Any? {
            // Bodies 10 and 12 call owner with 1, while 11 and 13 call it with no argument. All
            // four then clear the selection at index and return true rather than Unit.
            with(instance) {
                (this.owner as (Int) -> Unit)(1)
                (this.subject as ItemSelectionHandler)
                    .setSelected(this.index, false)
                return true
            }
        }

        @JvmStatic
        fun invoke11(instance: AwS129S0201000_36_I1): Any? {
            with(instance) {
                (this.owner as Function0<Unit>)()
                (this.subject as ItemSelectionHandler)
                    .setSelected(this.index, false)
                return true
            }
        }

        @JvmStatic
        fun invoke12(instance: AwS129S0201000_36_I1): Any? {
            with(instance) {
                (this.owner as (Int) -> Unit)(1)
                (this.subject as ItemSelectionHandler)
                    .setSelected(this.index, false)
                return true
            }
        }

        @JvmStatic
        fun invoke13(instance: AwS129S0201000_36_I1): Any? {
            with(instance) {
                (this.owner as Function0<Unit>)()
                (this.subject as ItemSelectionHandler)
                    .setSelected(this.index, false)
                return true
            }
        }

        @JvmStatic
        fun invoke14(instance: AwS129S0201000_36_I1): Any? {
            with(instance) {
                // The index is logged before the enabled check, so a tap that is then ignored is
                // still recorded.
                Logger40.info(
                    "CameraLayoutToolbarScene",
                    "on toolbar panel icon clicked: $index"
                )

                // The tap takes effect only while the toolbar view state is enabled. The entry
                // then becomes the selected option, after which a CameraIconModel reports its
                // iconKey to onIconSelected with false and any other entry triggers
                // onOptionSelected.
                if (((owner as EffectListFragment2).toolbarState().value as CameraLayoutViewState).enabled) {
                    (owner as EffectListFragment2).getRecyclerView().setOption(this.subject as ListEntry)

                    // The cast to ListEntry throws if subject is of another type, so only the
                    // EffectListFragment2 overload fits this body.
                    if (subject as ListEntry is CameraIconModel) {
                        ((owner as EffectListFragment2).iconCallbacks() as CameraLayoutCallbacks)
                            .onIconSelected((this.subject as CameraIconModel).iconKey, false)
                    } else {
                        ((owner as EffectListFragment2).iconCallbacks() as CameraLayoutCallbacks).onOptionSelected()
                    }
                } else {
                    Logger40.info("CameraLayoutToolbarScene", "do nothing on panel icon clicked")
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke15(instance: AwS129S0201000_36_I1): Any? {
            with(instance) {
                // The stored index serves as a token here. The teardown runs only while it still
                // equals the controller's animationToken, so a callback whose token no longer
                // matches does nothing.
                if (index == (owner as StickerTipController).animationToken) {
                    (subject as ShimmerTipLayout).animate().cancel()

                    (subject as ShimmerTipLayout).parent.let {
                        // The tip is detached only when its parent is a ViewGroup. A null parent
                        // skips the removal, and the reset below still runs.
                        if (it is ViewGroup) {
                            ViewUtils.removeFromParent((subject as ShimmerTipLayout), it)
                        }
                    }

                    // put the tip view back to its resting state
                    val tip: View? = subject as ShimmerTipLayout
                    // The animation is cancelled a second time, and alpha 1.0 and translationY 0.0
                    // are written. Then isAnimatingIn is cleared so the controller can start
                    // another animation.
                    if (tip != null) {
                        tip.animate().cancel()
                        ViewUtils.setViewAlpha(tip, 1.0f)
                        ViewUtils.setViewTranslationY(tip, 0.0f)
                    }

                    (owner as StickerTipController).isAnimatingIn = false
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke16(instance: AwS129S0201000_36_I1): Any? {
            // The service is looked up on every call and may be null. A null service counts as not
            // locked, so the long click is still forwarded.
            val service = pluggableSpi(IPrivacySettingsDepService::class.java) as IPrivacySettingsDepService?

            val silent = service != null && service.isSettingLocked("privacy_settings_private_account")

            // When the private-account setting is locked, the long click is dropped without any
            // message, and Unit is still returned.
            if (!silent) {
                (instance.owner as ViewLongClickHandler).handleLongClick(instance.index, instance.subject as View)
            }
            return Unit
        }

        // endregion
    }
}
