/*
 * Fills a ComponentBuilder so that it describes a CommentPanelFakeInput component placed in the
 * R.id.i0r container with the default mode.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.CommentPanelFakeInput;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class CommentPanelAssemblerConfigurer extends LambdaBase implements Function1<ComponentBuilder, Unit> {
    public CommentPanelAssemblerConfigurer() {
        super(1);
    }

    @Override
    public final Unit invoke(ComponentBuilder componentBuilder) {
        componentBuilder.assemClass = AssemClasses.from(CommentPanelFakeInput.class);
        componentBuilder.containerId = R.id.i0r;
        // DefaultMode.instance is one shared object, so every builder configured here holds the
        // same mode reference.
        componentBuilder.mode = DefaultMode.instance;
        return Unit.INSTANCE;
    }
}
