/*
 * Singleton property reference for ExploreFeedState2.refreshState. get casts its argument, throws
 * on null through getClass, and reads the value via ListExtractor.getRefreshState.
 */
package app.ui;

import X._02qU;

    public final class RefreshStateAltProperty extends _02qU {
        public static final RefreshStateAltProperty INSTANCE = new RefreshStateAltProperty();

        public RefreshStateAltProperty() {
            super(ExploreFeedState2.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
        }

        @Override
        public final Object get(Object obj) {
            ExploreFeedState2 exploreFeedState2 = (ExploreFeedState2) obj;
            exploreFeedState2.getClass();
            return ListExtractor.getRefreshState(exploreFeedState2);
        }
    }
