package app.ui;

/**
 * 视图过渡动画的规格
 */
public interface ViewTransition {
   
}
