package requests

class Request(@JvmField val url: String)

class RequestTask(@JvmField val request: Request)
