/*
 * The JPEG format name that EncodedImage sets from the leading bytes.
 */
package format;

public final class DefaultImageFormats
{
    public static final String JPEG = "JPEG";
}
