/*
 * Record marks record types. Field and Required are kept at run time, so reflection can read them
 * on fields.
 */
package expo.modules.kotlin.records

interface Record

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Field

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Required
