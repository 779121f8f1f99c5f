/*
 * Abstract, empty Serializable base for singleton result states like SkuLoading.
 */
package app.ui;

import java.io.Serializable;

public abstract class SkuResultState implements Serializable {
}
