/*
 * Mutable integer rectangle bounds with extra content edges and a flag field.
 */
package app.geometry;

public final class IntRect {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int contentLeft;
    public int contentRight;

    public final int getWidth() {
        return right - left;
    }

    public int flag;
}
