package app.ui;

// 空 stub
public final class EmptyStubX {
}
