/*
 * ImageTranscoder returns 2 when decoding fails and 1 after writing the JPEG.
 */
package results;

/** status 1: done; 2: failed. */
public final class TranscodeResult
{
    public final int status;

    public TranscodeResult(int status) {
        this.status = status;
    }
}
