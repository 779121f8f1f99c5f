/*
 * Finds the target view inside the owner's anchorView by the fixed id R.id.c7u; it supplies
 * ViewHeightSyncer's targetViewLazy and gives null when no view matches.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class TargetViewFinder extends LambdaBase implements Function0 {
    public final ViewHeightSyncer owner;

    public TargetViewFinder(ViewHeightSyncer viewHeightSyncer) {
        super(0);
        this.owner = viewHeightSyncer;
    }

    @Override
    public final Object invoke() {
        return owner.anchorView.findViewById(R.id.c7u);
    }
}
