/*
 * Declares the suspend calls Retrofit turns into HTTP requests: a form post that registers the
 * device, a multipart post that runs a tool on an image, and a GET of any URL. A non-2xx answer
 * makes a suspend call throw HttpException. A null mask part or a null option is left out of the
 * request. download reads the whole body into memory, since it is not marked @Streaming, and a
 * relative url resolves against the base URL.
 */
package app.network

import ixvelio.app.remove.network.model.ProcessResult
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The backend's REST API. Retrofit builds it (RestServerFactoryDefinition) on the base URL the app
 * is set to.
 */
interface ApiCall {
    /**
     * Each argument goes as one form pair: a null deviceId is left out, and installFromPlayStore
     * is sent as true or false. Nothing is read from the answer.
     */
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

    /** Runs a tool (enhance, remove, restyle, anime, anime_video) on the image part, with an optional mask part. */
    @Multipart
    @POST("process/{tool}")
    suspend fun process(
        @Path("tool") tool: String,
        @Part image: MultipartBody.Part,
        @Part mask: MultipartBody.Part?,
        @Query("option") option: String?
    ): ProcessResult

    /** Fetches a file the backend made, by the URL it answered. */
    @GET
    suspend fun download(@Url url: String): ResponseBody
}
