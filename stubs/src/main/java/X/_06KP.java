// Stand-in for the maker's obfuscated network library: one part of a multipart request.
package X;

public final class _06KP {
    public final String name;
    public final String fileName;
    public final byte[] content;

    public _06KP(String name, String fileName, byte[] content) {
        this.name = name;
        this.fileName = fileName;
        this.content = content;
    }
}
