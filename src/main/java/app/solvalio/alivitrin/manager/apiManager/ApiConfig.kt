/*
 * Holds the per-request settings that ApiManager reads. These say whether to route messages and
 * progress to their managers, which message and progress types to use, and which ApiHash groups
 * the request for cancellation. The nested Builder starts with defaults, lets chained setters
 * change them, and build copies its current fields into a new ApiConfig.
 */
package app.solvalio.alivitrin.manager.apiManager

data class ApiConfig(
    var id: Long,
    val tag: String,
    val isHandleMessage: Boolean,
    val isHandleProgress: Boolean,
    val isForceOnline: Boolean,
    val messageApiType: MessageApiType,
    val progressApiType: ProgressApiType,
    val apiHash: ApiHash,
) {
    class Builder {
        /**
         * The default id comes from System.nanoTime when the builder is created, unless setId
         * replaces it.
         */
        private var id: Long = System.nanoTime()
        private var tag: String = ""
        private var handleMessage: Boolean = true
        private var handleProgress: Boolean = true
        private var forceOnline: Boolean = true
        private var messageApiType:MessageApiType = MessageApiType.MAIN
        private var progressApiType:ProgressApiType = ProgressApiType.MAIN
        /**
         * A hash of 0 makes ApiManager.addRequest skip tracking, so requests built with this
         * default cannot be cancelled through cancelAllRequest.
         */
        private var apiHash:ApiHash = ApiHash(0,true)

        fun setId(id: Long): Builder {
            this.id = id
            return this
        }

        fun setTag(tag: String): Builder {
            this.tag = tag
            return this
        }

        fun setHandleMessage(handleMessage: Boolean): Builder {
            this.handleMessage = handleMessage
            return this
        }

        fun setHandleProgress(handleProgress: Boolean): Builder {
            this.handleProgress = handleProgress
            return this
        }

        fun setForceOnline(forceOnline: Boolean): Builder {
            this.forceOnline = forceOnline
            return this
        }

        fun setMessageType(messageApiType: MessageApiType): Builder {
            this.messageApiType = messageApiType
            return this
        }

        fun setProgressType(progressApiType: ProgressApiType): Builder {
            this.progressApiType = progressApiType
            return this
        }

        fun setApiHash(viewModelHash: ApiHash): Builder {
            this.apiHash = viewModelHash
            return this
        }
        fun build(): ApiConfig {
            return ApiConfig(id,tag,handleMessage,handleProgress,forceOnline,messageApiType,progressApiType
                ,apiHash)
        }

    }

}
