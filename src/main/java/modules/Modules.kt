/*
 * Two holders that each keep a nullable app context reference as a plain field.
 */
package modules

class ModuleAccessor(@JvmField val appContext: Any?)

class ModuleComponent(@JvmField val appContext: Any?)
