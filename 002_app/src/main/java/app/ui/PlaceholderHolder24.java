package app.ui;

public final class PlaceholderHolder24 {
}
