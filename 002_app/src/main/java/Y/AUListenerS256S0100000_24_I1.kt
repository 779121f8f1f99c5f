/*
 * Serves nineteen different ValueAnimator animations from one update listener, choosing one by the
 * index fixed at construction. On each frame, onAnimationUpdate passes the animator to the
 * matching updateN method. That method casts the untyped target to the class that case expects,
 * reads the animator's current value (Int, Float or the fraction) and applies it to a view as
 * alpha, visibility, horizontal scroll, width or height, corner radius or progress. Index and
 * target must agree: a target of another type throws ClassCastException on the first frame.
 * Indices outside 0 to 18 do nothing.
 */
package Y

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import X.ContainerHolder
import X.DetailSlideContainer
import X.DetailSlidePanel
import X.FriendsEmptyPageView
import X.MathUtils2
import X.OverlayController
import X.ProgressHolder
import X.RoundedCornerView
import X.ValueBarView
import X.ViewUtils
import X.ViewUtils2
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel
import com.ss.android.ugc.aweme.feed.assem.desc.LandscapeDescAssem
import com.ss.android.ugc.aweme.feed.assem.ffpbutton.FollowButtonFFPAssem
import com.ss.android.ugc.feed.platform.panel.adaption.IScreenComponentAbility

class  AUListenerS256S0100000_24_I1: ValueAnimator.AnimatorUpdateListener {
				
	/**
	 * Untyped receiver of every update; each updateN casts it anew, so its type must stay
	 * consistent with index for as long as the listener is attached.
	 */
	var target:Any?
	
	
	
	
	private fun update0(param1:ValueAnimator){
		
		// Case 0 expects an Int-valued animator; if lifecycleHelper is null the frame is skipped
		// without error.
		var receiver= this.target as DetailFragmentPanel
		var receiver2: IScreenComponentAbility? = receiver.lifecycleHelper
		receiver2?.updateAnimatedValue(param1.animatedValue as Int)
				
		return
      
		
	}
	
	override fun onAnimationUpdate(p0: ValueAnimator) {
		
		// An index with no case falls into the empty else branch, so the animation runs but
		// changes nothing.
		val i = index;
		when (i) {
			0 -> {
				update0(p0)
				return
			}
			1 -> {
				update1(p0)
				return
			}
			2 -> {
				update2(p0)
				return
			}
			3 -> {
				update3(p0)
				return
			}
			4 -> {
				update4(p0)
				return
			}
			5 -> {
				update5(p0)
				return
			}
			6 -> {
				update6(p0)
				return
			}
			7 -> {
				update7(p0)
				return
			}
			8 -> {
				update8(p0)
				return
			}
			9 -> {
				update9(p0)
				return
			}
			10 -> {
				update10(p0)
				return
			}
			11 -> {
				update11(p0)
				return
			}
			12 -> {
				update12(p0)
				return
			}
			13 -> {
				update13(p0)
				return
			}
			14 -> {
				update14(p0)
				return
			}
			15 -> {
				update15(p0)
				return
			}
			16 -> {
				update16(p0)
				return
			}
			17 -> {
				update17(p0)
				return
			}
			18 -> {
				update18(p0)
				return
			}
			else -> {}
		}
		
	}
	
	
	private fun update1(param1: ValueAnimator){
		// Animates the view's width; when debugScoreView is null the frame is skipped.
		val debugScoreView: View? = (this.target as ContainerHolder).debugScoreView
		if (debugScoreView != null) {
			// The width is written into the existing layout params in place, so requestLayout is
			// needed for the new width to be measured.
			debugScoreView.layoutParams.width = param1.animatedValue as Int
			(this.target as ContainerHolder).debugScoreView!!.requestLayout()
		}
	}
	private fun update2(param1: ValueAnimator){
		val roundedCornerView = this.target as RoundedCornerView
		val animatedValue = param1.animatedValue
		// non-Float values fall back to a zero radius
		val value: Float = (animatedValue as? Float) ?: 0.0f
		roundedCornerView.setRadius(value)
	}
	private fun update3(param1: ValueAnimator){
		val floatValue = param1.animatedValue as Float
		val viewGroup: ViewGroup? = (this.target as DetailSlideContainer).editExitApi
		if (viewGroup != null) {
			ViewUtils.setAlpha(floatValue, viewGroup)
		}
		// Fade-in: once alpha is above zero the view gets visibility 0, the value of View.VISIBLE.
		// For values 0f to 1f, the 0f frame leaves visibility as it was and a frame of 0.1f shows
		// the view.
		if (floatValue > 0.0f) {
			val editExitApi: ViewGroup? = (this.target as DetailSlideContainer).editExitApi
			if (editExitApi != null) {
				ViewUtils.setVisibility(0, editExitApi)
			}
		}
	}
	private fun update4(param1: ValueAnimator){
		val floatValue = param1.animatedValue as Float
		val viewGroup: ViewGroup? = (this.target as DetailSlideContainer).aiLivePhotoApi
		if (viewGroup != null) {
			ViewUtils.setAlpha(floatValue, viewGroup)
		}
		// Fade-out: at 0f or below the view gets 8, the value of View.GONE, so it stops taking
		// space once fully transparent.
		if (floatValue <= 0.0f) {
			val aiLivePhotoApi: ViewGroup? = (this.target as DetailSlideContainer).aiLivePhotoApi
			if (aiLivePhotoApi != null) {
				ViewUtils.setVisibility(8, aiLivePhotoApi)
			}
		}
	}
	private fun update5(param1: ValueAnimator){
		val intValue = param1.animatedValue as Int
		val editExitApi2: View? = (this.target as DetailSlideContainer).editExitApi
		if (editExitApi2 != null) {
			// scrollX shifts the view's content, not the view itself, so its bounds and layout
			// stay unchanged.
			editExitApi2.scrollX = intValue
		}
	}
	private fun update6(param1: ValueAnimator){
		val intValue = param1.animatedValue as Int
		val aiLivePhotoApi2: View? = (this.target as DetailSlideContainer).aiLivePhotoApi
		if (aiLivePhotoApi2 != null) {
			aiLivePhotoApi2.scrollX = intValue
		}
	}
	
	private fun update7(param1: ValueAnimator){
		val intValue = param1.animatedValue as Int
		val aiLivePhotoApi: View? = (this.target as DetailSlideContainer).aiLivePhotoApi
		if (aiLivePhotoApi != null) {
			val layoutParams: ViewGroup.LayoutParams? = aiLivePhotoApi.layoutParams
			if (layoutParams != null) {
				// The height is set on the existing params object, and requestLayout below runs
				// even when params are null.
				layoutParams.height = intValue
			}
		}
		val aiLivePhotoApi2: View? = (this.target as DetailSlideContainer).aiLivePhotoApi
		if (aiLivePhotoApi2 != null) {
			aiLivePhotoApi2.requestLayout()
		}
	}
	
	private fun update8(param1: ValueAnimator){
		val floatValue = param1.animatedValue as Float
		val viewGroup: ViewGroup? = (this.target as DetailSlidePanel).editExitApi
		if (viewGroup != null) {
			ViewUtils.setAlpha(floatValue, viewGroup)
		}
		// Unlike update4, this case hides with 4, the value of View.INVISIBLE, so the panel's view
		// keeps its place in the layout.
		if (floatValue <= 0.0f) {
			val editExitApi: ViewGroup? = (this.target as DetailSlidePanel).editExitApi
			if (editExitApi != null) {
				ViewUtils.setVisibility(4, editExitApi)
			}
		}
	}
	private fun update9(param1: ValueAnimator){
		val floatValue = param1.animatedValue as Float
		val viewGroup: ViewGroup? = (this.target as DetailSlidePanel).aiLivePhotoApi
		if (viewGroup != null) {
			ViewUtils.setAlpha(floatValue, viewGroup)
		}
		if (floatValue > 0.0f) {
			val aiLivePhotoApi: ViewGroup? = (this.target as DetailSlidePanel).aiLivePhotoApi
			if (aiLivePhotoApi != null) {
				ViewUtils.setVisibility(0, aiLivePhotoApi)
			}
		}
	}
	
	private fun update10(param1: ValueAnimator){
		val intValue = param1.animatedValue as Int
		val editExitApi2: View? = (this.target as DetailSlidePanel).editExitApi
		if (editExitApi2 != null) {
			editExitApi2.scrollX = intValue
		}
		// hide the view once it has scrolled to the target position
		val editExitApi3: View? = (this.target as DetailSlidePanel).editExitApi
		if (editExitApi3 != null && editExitApi3.scrollX == intValue) {
			val editExitApi: ViewGroup? = (this.target as DetailSlidePanel).editExitApi
			if (editExitApi != null) {
				ViewUtils.setVisibility(8, editExitApi)
			}
		}
	}
	
	private fun update11(param1: ValueAnimator){
		val intValue = param1.animatedValue as Int
		val aiLivePhotoApi2: View? = (this.target as DetailSlidePanel).aiLivePhotoApi
		if (aiLivePhotoApi2 != null) {
			aiLivePhotoApi2.scrollX = intValue
		}
	}
	private fun update12(param1: ValueAnimator){
		val intValue = param1.animatedValue as Int
		val aiLivePhotoApi: View? = (this.target as DetailSlidePanel).aiLivePhotoApi
		if (aiLivePhotoApi != null) {
			val layoutParams: ViewGroup.LayoutParams? = aiLivePhotoApi.layoutParams
			if (layoutParams != null) {
				layoutParams.height = intValue
			}
		}
		val aiLivePhotoApi2: View? = (this.target as DetailSlidePanel).aiLivePhotoApi
		if (aiLivePhotoApi2 != null) {
			aiLivePhotoApi2.requestLayout()
		}
	}
	private fun update13(param1: ValueAnimator){
		val emptyPagePowerListFromXml2: View? = (this.target as FriendsEmptyPageView).emptyPagePowerListFromXml
		// Uses animatedFraction rather than animatedValue, so alpha follows the run's progress
		// whatever type or range the animator's values have.
		val animatedFraction = param1.animatedFraction
		ViewUtils2.checkNotNull(emptyPagePowerListFromXml2)
		emptyPagePowerListFromXml2!!.alpha = animatedFraction
	}
	
	private fun update14(param1: ValueAnimator){
		val floatValue = param1.animatedValue as Float
		val followButton2: View? = (this.target as FollowButtonFFPAssem).followButton
		ViewUtils2.checkNotNull(followButton2)
		followButton2!!.alpha = floatValue
	}
	
	private fun update15(param1: ValueAnimator){
		val intValue = param1.animatedValue as Int
		val followButton2: View? = (this.target as FollowButtonFFPAssem).followButton
		// A view without layout params raises NullPointerException here rather than skipping the
		// frame.
		val layoutParams: ViewGroup.LayoutParams = followButton2!!.layoutParams
			?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
		layoutParams.height = intValue
		// The params object whose height was just changed is handed back through
		// ViewUtils.setLayoutParams.
		ViewUtils.setLayoutParams(followButton2, layoutParams)
	}
	
	private fun update16(param1: ValueAnimator){
		val bar: ValueBarView = (this.target as ProgressHolder).debugMatcherView
		val floatValue = param1.animatedValue as Float
		// The value is passed to MathUtils2.clamp with bounds 0 and 1 before it becomes progress,
		// and invalidate then asks the bar to redraw.
		bar.progress = MathUtils2.clamp(floatValue, 0.0f, 1.0f)
		bar.invalidate()
	}
	
	private fun update17(param1: ValueAnimator) {
		// Visibility 0 (View.VISIBLE) is applied on every frame before the height is set, so an
		// expanding description shows from the first frame.
		ViewUtils.setViewVisibility((this.target as LandscapeDescAssem).descTextView, 0)
		val intValue = param1.animatedValue as Int
		(this.target as LandscapeDescAssem).descTextView.setHeight(intValue)
	}
	
	private fun update18(param1: ValueAnimator){
		(this.target as OverlayController).currentValue = param1.animatedValue as Float
		val controller = this.target as OverlayController
		controller.applyValue(controller.currentValue)
	}
	
	
	/**
	 * Binds the target to a fixed case index; index is a val, so one listener instance always runs
	 * the same update.
	 */
	constructor(target : Any?,index:Int){
		this.index=index
		this.target=target
		
	}
	val index: Int
	
}
