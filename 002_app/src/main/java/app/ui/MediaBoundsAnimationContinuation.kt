/*
 * Starts a decay fling for a media preview from a zero offset, using the gesture's velocity. The
 * decay run is handed a FlingFrameHandler built from the same session, scope, gesture state,
 * bounds flag, animatables and media that the drag path uses, so both paths work on the same
 * ObjectRef holders.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import converters.OffsetConverters

suspend fun animateBy(velocity: PackedVelocity,
                      decaySpec: DecaySpec<AnimationEvent>,
                      flingSession: FlingSession,
                      scope: LaunchScope,
                      state: MediaGestureState,
                      clampToBounds: Boolean,
                      offsetAnimatable: ObjectRef<ProgressSource<AnimationEvent, AnimationValue2>>,
                      dragProgressAnimatable: ObjectRef<ProgressSource<Float, AnimationValue1>>,
                      scaleAnimatable: ObjectRef<ProgressSource<Float, AnimationValue1>>,
                      media: SocMediaResource,
                      mediaSizeState: StateHolder<FloatSize>) {
  val converter = OffsetConverters.offsetConverter
  val start = AnimationEvent(0L)
  val x = velocity.x
  val y = velocity.y
  // Fling starts at zero offset with the gesture's velocity as the initial velocity
  val initialVelocity = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
  val flingState = AnimationStateFactory.create(converter, start, AnimationEvent(initialVelocity))
  // The decay runs from the state built above with decaySpec, and the handler receives the
  // caller's references rather than copies of their values.
  DecayRunner.animateDecay(flingState, decaySpec, false,
    FlingFrameHandler(flingSession, scope, state, clampToBounds, offsetAnimatable, dragProgressAnimatable,
      scaleAnimatable, media, mediaSizeState))
}
