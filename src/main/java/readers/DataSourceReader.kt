/*
 * Holds the data source it reads from, fixed at construction.
 */
package readers

import sources.DataSource

class DataSourceReader(@JvmField val source: DataSource)
