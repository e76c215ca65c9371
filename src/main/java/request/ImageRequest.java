/*
 * Bundles rotation and resize options; the constructor accepts null for either, which
 * ImageTranscoder treats as no rotation or no resizing.
 */
package request;

import options.ResizeOptions;
import options.RotationOptions;

public final class ImageRequest
{
    public final RotationOptions rotationOptions;
    public final ResizeOptions resizeOptions;

    public ImageRequest(RotationOptions rotationOptions, ResizeOptions resizeOptions) {
        this.rotationOptions = rotationOptions;
        this.resizeOptions = resizeOptions;
    }
}
