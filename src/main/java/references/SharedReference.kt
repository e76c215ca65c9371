/*
 * Keeps one nullable reference in a field fixed at construction.
 */
package references

class SharedReference(@JvmField val ref: Any?)
