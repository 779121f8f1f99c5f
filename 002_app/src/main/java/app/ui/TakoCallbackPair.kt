/*
 * Bundles two callbacks that take a CallbackParam, each defaulting to a no-op, with a hash built
 * from both.
 */
package app.ui

import unnamed.CallbackParam

/**
 * 处理回调事件成对的类
 * @property leftCallback 左边回调
 * @property rightCallback 右边回调
 */
public class TakoCallbackPair(
    public val leftCallback: (CallbackParam) -> Unit = {
    },
    public val rightCallback: (CallbackParam) -> Unit = {
    },
) {
    public override fun hashCode(): Int = leftCallback.hashCode() * 31 + rightCallback.hashCode()
}
