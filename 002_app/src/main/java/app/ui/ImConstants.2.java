/*
 * The static block builds one ImSessionFactory when this class is first initialized.
 */
package app.ui;

public abstract class ImConstants {

    public static final int DEFAULT_FLAG = 0;

    static {
        new ImSessionFactory();
    }
}
