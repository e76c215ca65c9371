/*
 * Settings keep an optional certificate and metadata plus two flags; a host reaches a possibly
 * null store through its components.
 */
package updates

class UpdatesSettings(
  @JvmField val certificate: String?,
  @JvmField val metadata: Map<String, String>?,
  @JvmField val includeChain: Boolean,
  @JvmField val allowUnsigned: Boolean,
)

class UpdatesComponents(@JvmField val store: Any?)

class UpdatesHost(@JvmField val components: UpdatesComponents)
