/*
 * A state's getState id is its key in BaseStateMachine, which calls destroy before leaving the
 * state and init on entering it.
 */
package app.ui;

public interface ViewState2<DATA> {

    void init(Object data, Integer fromState);

    int getState();

    /**
     * 需要处理，timer清理释放
     * */
    void destroy();

}
