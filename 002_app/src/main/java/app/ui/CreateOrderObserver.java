/*
 * Consumes a Pair emitted when an order is created. It records the pair's first element in the
 * OrderStore pay cache against the user ID. Then, if a listener is set, it dispatches a
 * PaymentCommand built from the captured purchase fields and the pair's second element. Every
 * input except the pair is fixed at construction.
 */
package app.ui;

import com.bytedance.android.livesdk.wallet.Diamond;

import kotlin.Pair;

/**
 * 创建订单观察者
 */
public final class CreateOrderObserver<T> implements Consumer {
    
    public final String userId;
    
    /**
     * 消息监听器
     */
    public final MessageListener2 messageListener;
    
    /**
     * 钻石
     */
    public final Diamond diamond;
    
    /**
     * 数量
     */
    public final int count;
    
    /**
     * 来源
     */
    public final String source;
    
    /**
     * 是否来自面板
     */
    public final boolean fromPanel;
    
    /**
     * 下单参数
     */
    public final CashierPreload orderParams;
    
    @Override
    public final void accept(Object value) {
        TraceLogger.beginTrace("PayManager@437b.createOrderV3$observable$2");
        // The emitted value must be a Pair whose two elements are Strings; any other type fails
        // the casts with ClassCastException.
        Pair orderData = (Pair) value;
        
        // 保存订单
        ((PayCache) OrderStore.storeLazy.getValue()).putValue((String) orderData.getFirst(), userId);
        
        // 推送消息
        MessageListener2 messageListener = this.messageListener;
        // With a null listener the cache is still written; only the dispatch is skipped.
        if (messageListener != null) {
            PaymentCommand dataChannel = new PaymentCommand(
                    diamond,
                    count,
                    (String) orderData.getSecond(),
                    source,
                    fromPanel,
                    orderParams
            );
            messageListener.dispatch(dataChannel);
        }
        
        TraceLogger.endTrace("PayManager@437b.createOrderV3$observable$2");
    }
    
    public CreateOrderObserver(String userId, MessageListener2 messageListener, Diamond diamond, int count,
            String source, boolean fromPanel, CashierPreload orderParams) {
        this.userId = userId;
        this.messageListener = messageListener;
        this.diamond = diamond;
        this.count = count;
        this.source = source;
        this.fromPanel = fromPanel;
        this.orderParams = orderParams;
    }
}
