/*
 * Zero-argument function that captures a container; each invoke returns FragmentFinder.find's
 * result for that container, so the lookup happens when called rather than when built.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.feed.platform.container.core.BaseContainer;

import kotlin.jvm.functions.Function0;

public final class AssemLookupAction extends ArityLambda implements Function0 {
        public final ReusedUIAssem $container;

        public AssemLookupAction(BaseContainer container) {
            super(0);
            this.$container = container;
        }

        @Override
        public Object invoke() {
            return FragmentFinder.find($container);
        }
    }
