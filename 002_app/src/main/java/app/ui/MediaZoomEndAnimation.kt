/*
 * Corrects the media position when a zoom gesture ends. The current offset is read from
 * layoutState and resource, then constrained to the content bounds according to applyBounds. That
 * constrained offset is aligned against the viewport to produce a correction, which is logged. The
 * shared offset progress then animates from its current value shifted by that correction, using a
 * 250 ms tween with standard easing.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import kotlin.jvm.internal.Ref

internal suspend fun mediaZoomEndAnimation(
    transformState: TransformableMediaState,
    applyBounds: Boolean,
    offsetProgressRef: Ref.ObjectRef<ProgressSource<PackedOffset, OffsetAnimationValue>>,
    resource: SocMediaResource,
    layoutState: MutableState<MediaLayout>
) {
    TraceLogger.begin("FullscreenMediaPreviewPageKt@a504.FullyTransformableMedia\$4\$3\$1")
    val contentBounds = transformState.contentBounds
    val viewportBounds = transformState.viewportBounds
    val fix = alignOffset(constrainOffset(currentMediaOffset(layoutState, resource), contentBounds, applyBounds), viewportBounds)
    // The logged input recomputes the constrained offset rather than reusing the value inside fix.
    previewLogger.log("zoom end fix: $fix, input: ${constrainOffset(currentMediaOffset(layoutState, resource), contentBounds, applyBounds)} $viewportBounds")
    // Animate the offset by the computed fix once zooming ends.
    val element = offsetProgressRef.element
    element.animateTo(element.value.offsetBy(fix), AnimationSpecs.tween(250, 0, Easings.Standard))
    TraceLogger.end("FullscreenMediaPreviewPageKt@a504.FullyTransformableMedia\$4\$3\$1")
}
