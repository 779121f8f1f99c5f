/*
 * Points the host spec's assem class at ChatCustomizeSkeletonLayoutAssembler. Unlike the child
 * binders, it sets no container id. It casts the ActivityAssemHost to AssemSpec, and a host of any
 * other type makes that cast throw.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.preview.ChatCustomizeSkeletonLayoutAssembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatCustomizeSkeletonBinder extends LambdaBase implements Function1<ActivityAssemHost, Unit> {
    public ChatCustomizeSkeletonBinder() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ActivityAssemHost activityAssemHost) {
        ((AssemSpec) activityAssemHost).assemClass = (AssemClass) ReflectionHelper.classReference(ChatCustomizeSkeletonLayoutAssembler.class);
        return Unit.INSTANCE;
    }
}
