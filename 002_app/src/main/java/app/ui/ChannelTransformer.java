/*
 * Converts a raw model value into a channel value for the given channel.
 */
package app.ui;

/**
 * 数据通道转换器
 */
public interface ChannelTransformer<T, M> {
    public Object transform(Object modelValue, DataChannelBase dataChannel);
}
