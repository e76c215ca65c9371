package expo.modules.notifications.service

class MessageDelegate(@JvmField val service: ExpoFirebaseMessagingService)

class ExpoFirebaseMessagingService {
  companion object {
    @JvmStatic fun b(service: ExpoFirebaseMessagingService): MessageDelegate = MessageDelegate(service)
  }
}
