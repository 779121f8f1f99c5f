/*
 * Zero-argument function that calls AssemDataLookup.find with the captured container and the
 * Kotlin class of the assem's runtime class. The lookup therefore uses the concrete subclass, not
 * the declared AssemHost type. The call is made each time the function is invoked, not when it is
 * built.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.feed.platform.container.core.BaseContainer;

import kotlin.jvm.functions.Function0;

public final class ReusedAssemLookup extends ArityLambda implements Function0 {
        public final ReusedUIAssem $container;
        public final AssemHost $assem;

        public ReusedAssemLookup(BaseContainer container, ReusedUISlotAssem assem) {
            super(0);
            this.$container = container;
            this.$assem = assem;
        }

        @Override
        public Object invoke() {
            return AssemDataLookup.find($container, KotlinClasses.of($assem.getClass()));
        }
    }
