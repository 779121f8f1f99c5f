/*
 * Attaches a collection list assem to an Assembler, together with a block built around a view.
 * Both the assem and the view are captured at construction and reused on every call.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.nows.feed.ui.other.collection.NowOtherCollectionListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CollectionAssemblerBinder extends LambdaBase implements Function1<Assembler, Unit> {
    public final NowOtherCollectionListAssem assem;
    public final View view;

    @Override
    public final Unit invoke(Assembler assembler) {
        // Each call builds a new CollectionAssemblerBlock from the same captured view and attaches
        // it together with the captured assem.
        assembler.attach(assem, new CollectionAssemblerBlock(view));
        return Unit.INSTANCE;
    }

    public CollectionAssemblerBinder(NowOtherCollectionListAssem assem, View view) {
        super(1);
        this.assem = assem;
        this.view = view;
    }
}
