/*
 * Abstract class that combines BaseHolder's view field with the Lifecycle2 interface and adds
 * nothing else.
 */
package app.ui;

public abstract class BaseViewHolder5 extends BaseHolder implements Lifecycle2 {
}
