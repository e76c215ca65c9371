/*
 * Holds a rotation angle; ImageTranscoder swaps width and height when it is not a multiple of 180.
 */
package options;

/** Clockwise degrees, a multiple of 90. */
public final class RotationOptions
{
    public final int degrees;

    public RotationOptions(int degrees) {
        this.degrees = degrees;
    }
}
