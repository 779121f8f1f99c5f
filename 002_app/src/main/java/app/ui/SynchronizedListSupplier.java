/*
 * Each invocation returns a new, separate list; per Collections.synchronizedList, iterating it
 * still needs a manual lock on the list itself.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.jvm.functions.Function0;

/**
 * 提供一个同步列表：把底层 ArrayList 包一层同步代理，单次 add/remove/get 等操作在锁内执行。
 */
public final class SynchronizedListSupplier extends LambdaBase implements Function0 {
    public SynchronizedListSupplier() {
        super(0);
    }


    @Override
    public final Object invoke() {
        return Collections.synchronizedList(new ArrayList());
    }
}
