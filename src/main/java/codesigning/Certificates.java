/*
 * Inspects X.509 code signing certificates. isAuthority checks CA status together with the
 * certificate-signing key usage. projectInformation pulls a UTF-8 string out of a custom extension
 * by stripping two DER headers with derContent.
 */
package codesigning;

import java.nio.charset.StandardCharsets;
import java.security.cert.X509Certificate;
import java.util.Arrays;

public final class Certificates
{
    /** Extension holding the Expo project information of a code signing certificate. */
    public static final String EXPO_PROJECT_INFORMATION_OID = "1.2.840.113556.1.8000.2554.43437.254.128.102.157.7894389.20439.2.1";

    /** True for a CA certificate that may sign other certificates. */
    public static boolean isAuthority(final X509Certificate certificate) {
        final boolean[] keyUsage = certificate.getKeyUsage();
        // getBasicConstraints gives -1 for a certificate that is not a CA, and index 5 of the key
        // usage flags is keyCertSign. A missing or short array means false.
        return certificate.getBasicConstraints() != -1 && keyUsage != null && keyUsage.length > 5 && keyUsage[5];
    }

    /** The Expo project information the certificate carries, or null. */
    public static String projectInformation(final X509Certificate certificate) {
        final byte[] value = certificate.getExtensionValue(EXPO_PROJECT_INFORMATION_OID);
        if (value == null) {
            return null;
        }
        // An OCTET STRING wrapping the UTF8String
        return new String(derContent(derContent(value)), StandardCharsets.UTF_8);
    }

    private static byte[] derContent(final byte[] der) {
        // Skips the tag byte and reads the length. Below 0x80 the byte is the length itself, so 0C
        // 05 gives the five bytes from index 2. Otherwise its low seven bits count the length
        // bytes that follow, so 04 81 C8 gives 200 bytes from index 3.
        int length = der[1] & 0xff;
        int start = 2;
        if (length > 0x7f) {
            final int count = length & 0x7f;
            length = 0;
            for (int i = 0; i < count; i++) {
                length = (length << 8) | (der[start++] & 0xff);
            }
        }
        return Arrays.copyOfRange(der, start, start + length);
    }
}
