package app.network

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The backend's REST API. Retrofit builds it (RestServerFactoryDefinition) on the base URL the app
 * is set to.
 */
interface ApiCall {
    @FormUrlEncoded
    @POST("device/register")
    suspend fun registerDeviceToken(
        @Field("device_id") deviceId: String?,
        @Field("device_token") deviceToken: String,
        @Field("version_code") versionCode: String,
        @Field("sdk_type") sdkType: String,
        @Field("os_version") osVersion: String,
        @Field("app_version") appVersion: String,
        @Field("device_model") deviceModel: String,
        @Field("country") country: String,
        @Field("referrer") referrer: String,
        @Field("install_from_play_store") installFromPlayStore: Boolean
    )
}
