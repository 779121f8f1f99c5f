/*
 * Single query reporting whether a Cronet boot failure is expected.
 */
package app.ui;

/**
 * 功能描述：Cronet 启动异常检查器
 */
public interface CronetBootFailureChecker {
    boolean isCronetBootFailureExpected();
}
