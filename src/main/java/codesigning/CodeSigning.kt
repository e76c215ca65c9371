/*
 * Plain holders: a chain of certificate strings, and the code signing certificate with optional
 * metadata and two flags.
 */
package codesigning

class CertificateChain(@JvmField val certificateStrings: List<String>)

class CodeSigningSettings(
  @JvmField val certificate: String,
  @JvmField val metadata: Map<String, String>?,
  @JvmField val includeChain: Boolean,
  @JvmField val allowUnsigned: Boolean,
)
