/*
 * Wraps a reference to encoded image bytes in a ByteBuffer. The format, size and color space are
 * read lazily, by decoding only the bounds.
 */
package image;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import java.nio.ByteBuffer;

import format.DefaultImageFormats;
import ref.CloseableReference;

public final class EncodedImage
{
    public final CloseableReference reference;
    public String imageFormat;
    public ColorSpace colorSpace;
    /**
     * A value of -1 means the metadata is not parsed yet; parseMetaDataIfNeeded checks width for
     * this.
     */
    public int width = -1;
    public int height = -1;

    public EncodedImage(CloseableReference reference) {
        this.reference = reference;
    }

    public byte[] getBytes() {
        // The duplicate has its own position, so copying the remaining bytes leaves the shared
        // buffer's position unchanged. The reference must hold a ByteBuffer, or the cast throws.
        ByteBuffer buffer = ((ByteBuffer) reference.get()).duplicate();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }

    public void parseMetaDataIfNeeded() {
        if (width < 0) {
            parseMetaData();
        }
    }

    public void parseMetaData() {
        byte[] bytes = getBytes();
        // A format that is already set is kept. Otherwise, a buffer starting FF D8 is marked JPEG.
        if (imageFormat == null && bytes.length > 1 && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8) {
            imageFormat = DefaultImageFormats.JPEG;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        // When the bounds cannot be read, BitmapFactory reports -1, so the next
        // parseMetaDataIfNeeded call parses again.
        width = options.outWidth;
        height = options.outHeight;
        colorSpace = options.outColorSpace;
    }

    public void close() {
        CloseableReference.closeSafely(reference);
    }
}
