/*
 * Adapts a TextContent4 to ElementProvider by holding it and returning that same reference from
 * getElement.
 */
package app.ui;

public final class ElementWrapper3 implements ElementProvider {
    public final TextContent4 element;

    public ElementWrapper3(TextContent4 content) {
        super();
        this.element = content;
    }

    @Override
    public ContentItem3 getElement() {
        return element;
    }
}
