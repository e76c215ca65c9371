/*
 * Declares the record shape of one notification action. identifier and buttonTitle are required,
 * textInput is optional, and options sets opensAppToForeground to true by default.
 */
package expo.modules.notifications.notifications.categories

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record
import expo.modules.kotlin.records.Required

internal class NotificationActionRecord : Record {
  @Field
  @Required
  val identifier = ""

  @Field
  @Required
  val buttonTitle = ""

  @Field
  val textInput: TextInput? = null

  @Field
  val options = Options()

  class TextInput : Record {
    @Field
    @Required
    val placeholder = ""
  }

  class Options : Record {
    @Field
    val opensAppToForeground = true
  }
}
