package app.ui;

public final class RefundCashierPlaceholder {
}
