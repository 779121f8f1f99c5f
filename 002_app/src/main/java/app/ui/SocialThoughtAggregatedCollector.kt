package app.ui

import kotlin.jvm.functions.Function0

suspend fun SocialThoughtAggregatedCollector(
    text: String,
    listener: ValueHolder<Function0<String>>,
    progress: ProgressSource<Float, AnimationValue>,
) {
    MethodTrace.begin("SocialThoughtAggregatedCellKt@4745.SocialThoughtAggregatedCell$3$1")
    // The block calls listener.value on every evaluation, and snapshotFlow emits only when the
    // comparison result changes, so repeated equal results cause no extra snaps.
    snapshotFlow { listener.value.invoke() == text }
        .collect { matches -> progress.snapTo(if (matches) 1f else 0f) }
    MethodTrace.end("SocialThoughtAggregatedCellKt@4745.SocialThoughtAggregatedCell$3$1")
}
