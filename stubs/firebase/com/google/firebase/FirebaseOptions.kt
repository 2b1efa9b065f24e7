/*
 * Stand-in for com.google.firebase.FirebaseOptions (Firebase needs Google Play services and Google's
 * servers, which can't be had here). It holds the values FirebaseBootstrap builds, with only the
 * members QMAX calls.
 */
package com.google.firebase

class FirebaseOptions private constructor(
    val applicationId: String,
    val apiKey: String,
    val projectId: String?,
    val gcmSenderId: String?,
) {
    class Builder {
        private var applicationId: String? = null
        private var apiKey: String? = null
        private var projectId: String? = null
        private var gcmSenderId: String? = null

        fun setApplicationId(applicationId: String): Builder = apply { this.applicationId = applicationId }

        fun setApiKey(apiKey: String): Builder = apply { this.apiKey = apiKey }

        fun setProjectId(projectId: String?): Builder = apply { this.projectId = projectId }

        fun setGcmSenderId(gcmSenderId: String?): Builder = apply { this.gcmSenderId = gcmSenderId }

        /**
         * Like Firebase's own builder, it refuses options without an application id or API key.
         */
        fun build(): FirebaseOptions = FirebaseOptions(
            applicationId = applicationId?.takeIf { it.isNotBlank() } ?: throw IllegalStateException("ApplicationId must be set."),
            apiKey = apiKey?.takeIf { it.isNotBlank() } ?: throw IllegalStateException("ApiKey must be set."),
            projectId = projectId,
            gcmSenderId = gcmSenderId,
        )
    }
}
