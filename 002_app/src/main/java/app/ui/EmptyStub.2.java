package app.ui;

// 占位符类
public final class EmptyStub {
}
