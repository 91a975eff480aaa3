package ic2.core.util.math;

/** A rectangle on a GUI: its corner and size in pixels. */
public class Box2D {
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public Box2D(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
