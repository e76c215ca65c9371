/*
 * Decodes the bytes with the preferred color space, rotates them and optionally shrinks them
 * through one matrix, and writes the result as JPEG at quality 90. An undecodable input returns
 * status 2 before anything is written; otherwise the status is 1.
 */
package transcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.Matrix;

import java.io.OutputStream;

import image.EncodedImage;
import options.ResizeOptions;
import options.RotationOptions;
import results.TranscodeResult;

/**
 * Decodes an image, rotates it, scales it down to fit the requested size when resizing is on,
 * and writes it as JPEG.
 */
public final class ImageTranscoder
{
    public final boolean resizingEnabled;

    public ImageTranscoder(boolean resizingEnabled) {
        this.resizingEnabled = resizingEnabled;
    }

    public TranscodeResult transcode(EncodedImage image, OutputStream output, RotationOptions rotationOptions,
            ResizeOptions resizeOptions, ColorSpace colorSpace) {
        byte[] bytes = image.getBytes();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredColorSpace = colorSpace;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (bitmap == null) {
            return new TranscodeResult(2);
        }
        int degrees = rotationOptions == null ? 0 : rotationOptions.degrees;
        // At 90 or 270 degrees the output's width and height are swapped, so the bounds below are
        // compared against the turned sizes.
        boolean turned = degrees % 180 != 0;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        if (resizingEnabled && resizeOptions != null) {
            float width = turned ? bitmap.getHeight() : bitmap.getWidth();
            float height = turned ? bitmap.getWidth() : bitmap.getHeight();
            // The smaller ratio keeps the aspect, and the cap at 1 never enlarges: a 4000x3000
            // image turned 90 degrees into a 1000x1000 box compares 1000/3000 with 1000/4000,
            // giving 0.25 and a 750x1000 result.
            float scale = Math.min(1f, Math.min(resizeOptions.width / width, resizeOptions.height / height));
            matrix.postScale(scale, scale);
        }
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        result.compress(Bitmap.CompressFormat.JPEG, 90, output);
        return new TranscodeResult(1);
    }

    public String getIdentifier() {
        return "AndroidGraphicsTranscoder";
    }
}
