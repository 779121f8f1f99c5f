/*
 * Event host for CellUserInfo that redeclares getEnterMethod as abstract.
 */
package app.ui;

public interface MusicDetailPageSource extends EventHost<CellUserInfo> {
    @Override
    String getEnterMethod();
}
