/*
 * Joins four page-related interfaces into one type and adds no members of its own.
 */
package app.ui;

public interface ICompositePageItem extends IMusicPageItem, IPageSource, IPutToCache, IPageComponent {
}
