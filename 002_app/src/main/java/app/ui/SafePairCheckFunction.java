/*
 * Two-argument function that returns PairSafetyChecker.check on both strings and turns any
 * Exception it throws into false; Errors still propagate.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

/**
 * 安全配对检查函数
 * 包装 PairSafetyChecker 的 check 方法，处理异常
 */
public final class SafePairCheckFunction extends LambdaBase implements Function2<String, String, Boolean> {

    public SafePairCheckFunction() {
        super(2);
    }

    @Override
    public Boolean invoke(String pair1, String pair2) {
        try {
            return PairSafetyChecker.check(pair1, pair2);
        } catch (Exception e) {
            return false;
        }
    }
}
