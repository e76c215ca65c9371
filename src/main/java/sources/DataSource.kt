/*
 * Identifies a data source by a URI string fixed at construction.
 */
package sources

class DataSource(@JvmField val uri: String)
