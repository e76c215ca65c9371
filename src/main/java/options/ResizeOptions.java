/*
 * Holds a target width and height, which ImageTranscoder treats as a box to fit within.
 */
package options;

public final class ResizeOptions
{
    public final int width;
    public final int height;

    public ResizeOptions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
