/*
 * Shows the captured photo preview with retake and use buttons inside the Tako record surface, and
 * forwards both clicks to the record fragment view model. It subscribes to that view model's
 * state. While the stage is PhotoPreview, it shows the overlay and resizes the preview image to
 * the bitmap's aspect ratio. The assem requires a TakoSurfaceScope parent, and onDestroy cancels
 * its coroutine scope.
 */
package com.ss.android.ugc.aweme.tako.camera.record.pageui

import app.ui.AbilityHost2
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.CoroutineScopeFactory
import app.ui.DefaultLazyConfig
import app.ui.DefaultVMArgs
import app.ui.LazyValue3
import app.ui.MobParams
import app.ui.ScopeChecker
import app.ui.StateKeyProvider
import app.ui.ThemeUtils
import app.ui.TypedArgProvider
import app.ui.ViewModelFactory
import app.ui.setClickListener
import app.ui.subscribe
import app.ui.updateAlpha

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.updateLayoutParams

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.tako.camera.record.TakoSurfaceScope
import com.ss.android.ugc.aweme.tako.vm.TakoRecordFragmentStateImpl
import com.ss.android.ugc.aweme.tako.vm.TakoRecordFragmentViewModel

import online.lihon.tiktok.R

class TakoPhotoPreviewAssem :
    UISlotAssem(),
    AbilityHost2 {
    var previewImage: SmartImageView? = null

    /**
     * AssemVMFactory creates this on first access, using the owner resolved for this class and the
     * view model's class name as its key.
     */
    val recordFragmentVM: TakoRecordFragmentViewModel by run {
        val viewModelClass = TakoRecordFragmentViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.ownerFor(this, viewModelClass),
            DefaultLazyConfig,
            ViewModelFactory,
            { viewModelClass.java.name },
            DefaultVMArgs,
            null,
            true
        )
    }

    /**
     * Resolved lazily through TypedArgProvider for the MobParams class.
     */
    val mobParams: MobParams by LazyValue3(
        checkSupervisorPrepared(),
        TypedArgProvider(this, MobParams::class.java, null)
    )

    val scope = CoroutineScopeFactory.create()
    var overlayView: View? = null

    /**
     * Both scope methods name the same single parent, TakoSurfaceScope.
     */
    override fun checkParentScope() {
        ScopeChecker.verify(this, arrayOf<Class<*>>(TakoSurfaceScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(TakoSurfaceScope::class.java)
        return list
    }

    override fun ur() = R.layout.fyo

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The content starts fully transparent.
        contentView.updateAlpha(0f)
        previewImage = view.findViewById(R.id.ssg)
        view.findViewById<TextView>(R.id.bsq)?.apply {
            setTextColor(
                AttrResolver.resolveColor(R.attr.a1b, ThemeUtils.themedContext(context, false)) ?: 0
            )
            setClickListener(View.OnClickListener {
                recordFragmentVM.onRetakeClick()
            }, this)
        }
        view.findViewById<TextView>(R.id.ez6)?.apply {
            setTextColor(AttrResolver.resolveColor(R.attr.a2a, ThemeUtils.themedContext(context, false)) ?: 0)
            setClickListener(View.OnClickListener {
                recordFragmentVM.onUseButtonClick()
            }, this)
        }
        // overlayView is assigned only after this subscription, so a state delivered during the
        // subscribe call finds it null, and the safe calls skip it.
        subscribe(recordFragmentVM, StateKeyProvider::getStartCheckAtViewCreated) { state: TakoRecordFragmentStateImpl ->
            val currentStage = state.currentStage
            if (currentStage is TakoRecordFragmentStateImpl.Stage.PhotoPreview) {
                overlayView?.visibility = View.VISIBLE
                previewImage?.let {
                    // Sizing is posted so that it runs after layout, when the view's width and
                    // height are known.
                    it.post {
                        // Height = bitmap height / bitmap width × view width, capped at 80% of the
                        // view's current height. For example, a 1080×1920 bitmap in a 720×1000
                        // view gives 1280, which is capped to 800.
                        val time = it.getImageBitmap().height * 1f / it.getImageBitmap().width * it.width
                        it.updateLayoutParams<ViewGroup.LayoutParams> {
                            val targetHeight = time.coerceAtMost(it.height * 0.8f).toInt()
                            height = targetHeight
                        }
                    }
                }
            } else {
                // Any stage other than PhotoPreview hides the overlay.
                overlayView?.visibility = View.GONE
            }
        }
        overlayView = view.findViewById<View>(R.id.ea6)?.apply {
            setClickListener(View.OnClickListener {
                // Tapping the overlay hides it until a later PhotoPreview state shows it again.
                overlayView?.visibility = View.GONE
            }, this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the scope created at construction, so its coroutines stop with the assem.
        CoroutineScopeFactory.cancel(scope, null)
    }

}
