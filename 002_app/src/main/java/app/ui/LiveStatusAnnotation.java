/*
 * Annotation that exposes the shared LiveStatusNames instance as a constant.
 */
package app.ui;

public @interface LiveStatusAnnotation {
    LiveStatusNames names = LiveStatusNames.instance;
}
