/*
 * Property reference for ExploreFeedState2.refreshState that behaves like RefreshStateAltProperty.
 * get casts, null-checks through getClass, and reads via ListExtractor.getRefreshState.
 */
package app.ui;

import X._02qU;

public final class RefreshStateProperty7 extends _02qU {
        public static final RefreshStateProperty7 INSTANCE = new RefreshStateProperty7();

        public RefreshStateProperty7() {
            super(ExploreFeedState2.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
        }

        @Override
        public final Object get(Object obj) {
            ExploreFeedState2 exploreFeedState2 = (ExploreFeedState2) obj;
            exploreFeedState2.getClass();
            return ListExtractor.getRefreshState(exploreFeedState2);
        }
    }
