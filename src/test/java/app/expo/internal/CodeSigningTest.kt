/*
 * Tests certificate chain checking by minting real EC certificates with Bouncy Castle, turning
 * them into PEM text and running DispatchLambda on the chain, leaf first. A shared three-level
 * chain of root, middle and leaf, all carrying project p, must pass, and one broken variant per
 * rule must fail with its own message.
 */
package app.expo.internal

import codesigning.CertificateChain
import codesigning.Certificates
import java.math.BigInteger
import java.security.*
import java.security.cert.*
import java.util.Base64
import java.util.Date
import org.bouncycastle.asn1.*
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.*
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.cert.jcajce.*
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import org.junit.Assert.*
import org.junit.Test

class CodeSigningTest {
  private val day = 86_400_000L

  /**
   * Each call makes a fresh 256-bit EC key pair, so a certificate has its own key unless one is
   * passed in.
   */
  private fun keys(): KeyPair = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()

  // A CA when pathLength is given; else a leaf with the given usages.
  private fun cert(
    name: String, keys: KeyPair, issuer: String = name, issuerKeys: KeyPair = keys, pathLength: Int? = null,
    ca: Boolean = pathLength != null, codeSigning: Boolean = true, project: String? = null, expired: Boolean = false,
  ): X509Certificate {
    // All certificates start two days back, so each counts as current now unless marked expired,
    // which ends it a day ago.
    val notAfter = Date(System.currentTimeMillis() + if (expired) -day else day)
    val builder = JcaX509v3CertificateBuilder(X500Name("CN=$issuer"), BigInteger.ONE, Date(System.currentTimeMillis() - 2 * day), notAfter, X500Name("CN=$name"), keys.public)
    if (ca) {
      // ca defaults to true only when pathLength is given, which the !! relies on.
      builder.addExtension(Extension.basicConstraints, true, BasicConstraints(pathLength!!))
      builder.addExtension(Extension.keyUsage, true, KeyUsage(KeyUsage.keyCertSign))
    } else {
      // A leaf always gets digitalSignature, and the code signing usage unless codeSigning is
      // false, as the last refusal case needs.
      builder.addExtension(Extension.keyUsage, true, KeyUsage(KeyUsage.digitalSignature))
      if (codeSigning) builder.addExtension(Extension.extendedKeyUsage, false, ExtendedKeyUsage(KeyPurposeId.id_kp_codeSigning))
    }
    // Any certificate given a project gets the project extension, CA or leaf; the refusal cases
    // vary it at the middle and at the leaf.
    if (project != null) builder.addExtension(ASN1ObjectIdentifier(Certificates.EXPO_PROJECT_INFORMATION_OID), false, DERUTF8String(project))
    // Signing with issuerKeys is what links a child to its parent; by default a certificate signs
    // itself with its own key.
    return JcaX509CertificateConverter().getCertificate(builder.build(JcaContentSignerBuilder("SHA256withECDSA").build(issuerKeys.private)))
  }

  /**
   * PEM text is MIME Base64 of the DER bytes, wrapped at 76 characters, between the certificate
   * markers.
   */
  private fun pem(certificate: X509Certificate) =
    "-----BEGIN CERTIFICATE-----\n" + Base64.getMimeEncoder().encodeToString(certificate.encoded) + "\n-----END CERTIFICATE-----\n"

  /**
   * check returns what invoke gives back, which the first test expects to be the leaf.
   */
  private fun check(vararg chain: X509Certificate) = DispatchLambda(27, CertificateChain(chain.map(::pem))).invoke()

  private fun refusal(vararg chain: X509Certificate): String? = assertThrows(CertificateException::class.java) { check(*chain) }.message

  private val rootKeys = keys()
  private val middleKeys = keys()
  private val leafKeys = keys()
  /**
   * Root allows one CA below it and middle none, so the three-level chain sits exactly at the
   * limit.
   */
  private val root = cert("root", rootKeys, pathLength = 1, project = "p")
  private val middle = cert("middle", middleKeys, "root", rootKeys, pathLength = 0, project = "p")
  private val leaf = cert("leaf", leafKeys, "middle", middleKeys, project = "p")

  @Test
  fun acceptsAValidChainOrASelfSignedLeaf() {
    // A lone self-signed leaf with no project information passes too.
    assertEquals(leaf, check(leaf, middle, root))
    val alone = cert("alone", leafKeys)
    assertEquals(alone, check(alone))
  }

  @Test
  fun refusesEachBrokenRule() {
    assertEquals("No code signing certificates provided", assertThrows(CertificateException::class.java) { DispatchLambda(27, CertificateChain(emptyList())).invoke() }.message)
    // Without the middle, the leaf's issuer matches nothing after it.
    assertEquals("Certificates do not chain", refusal(leaf, root))
    // Right names but signed with the root's key; any exception type counts here.
    assertThrows(Exception::class.java) { check(cert("leaf", leafKeys, "middle", rootKeys), middle, root) }
    assertThrows(CertificateException::class.java) { check(cert("leaf", leafKeys, expired = true)) }
    assertEquals("Root certificate not self-signed", refusal(leaf, middle))
    // The last certificate is self-signed but has no CA constraint.
    assertEquals("Root certificate subject must be a Certificate Authority", refusal(leaf, cert("middle", middleKeys, ca = false)))
    val plainMiddle = cert("middle", middleKeys, "root", rootKeys, ca = false, project = "p")
    // A middle signed by the root but without CA constraints.
    assertEquals("Non-leaf certificate subject must be a Certificate Authority", refusal(leaf, plainMiddle, root))
    val otherMiddle = cert("middle", middleKeys, "root", rootKeys, pathLength = 0, project = "q")
    // Project q at the middle against p at the root.
    assertEquals("Expo project information must be a subset or equal of that of parent certificates", refusal(leaf, otherMiddle, root))
    assertEquals("Expo project information must be a subset of or equal to that of parent certificates", refusal(cert("leaf", leafKeys, "middle", middleKeys, project = "q"), middle, root))
    val lowRoot = cert("root", rootKeys, pathLength = 0, project = "p")
    // A root with path length 0 allows no CA beneath it, so the middle breaks the limit.
    assertEquals("pathLenConstraint violated by intermediate certificate", refusal(leaf, middle, lowRoot))
    // Only the start of this message is compared.
    assertTrue(refusal(cert("leaf", leafKeys, "middle", middleKeys, codeSigning = false, project = "p"), middle, root)!!.startsWith("First certificate in chain is not a code signing"))
  }
}
