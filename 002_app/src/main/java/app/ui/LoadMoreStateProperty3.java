/*
 * Singleton property reference for ExploreFeedState2.loadMoreState. get casts its argument, throws
 * on null through getClass, and reads the value via ListExtractor.getLoadMoreState.
 */
package app.ui;

import X._02qU;

public final class LoadMoreStateProperty3 extends _02qU {
        public static final LoadMoreStateProperty3 INSTANCE = new LoadMoreStateProperty3();

        public LoadMoreStateProperty3() {
            super(ExploreFeedState2.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
        }

        @Override
        public final Object get(Object obj) {
            ExploreFeedState2 exploreFeedState2 = (ExploreFeedState2) obj;
            exploreFeedState2.getClass();
            return ListExtractor.getLoadMoreState(exploreFeedState2);
        }
    }
