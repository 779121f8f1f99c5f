package app.ui;

public interface PanelApiMarkerD
extends ApiComponent {
}
