/*
 * Builds the same transcoder for every image format, passing on only the resizing flag.
 */
package transcode;

public final class ImageTranscoderFactory
{
    public ImageTranscoder createImageTranscoder(String imageFormat, boolean resizingEnabled) {
        return new ImageTranscoder(resizingEnabled);
    }
}
