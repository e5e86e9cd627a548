/*
 * Builds two Retrofit clients on the unqualified OkHttpClient. One uses the "eMSP" URL and is
 * tagged with NAMED_EMSP_RETROFIT; the other is unqualified and uses the "pcp" URL. Each client
 * creates its endpoint interface. Both Gson instances use identity field naming, so JSON keys must
 * match property names exactly. Only the eMSP Gson also registers adapters for Tag and
 * StationType. Both base URLs come from named String bindings, which the graph must supply.
 */
package se.brinorex.di

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import java.time.LocalDateTime
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import se.brinorex.di.adapter.LocalDateTimeTypeAdapter
import se.brinorex.di.adapter.StationTypeAdapter
import se.brinorex.di.adapter.TagTypeAdapter
import se.brinorex.network.EMobilityEndpoints
import se.brinorex.network.PCPEndpoints
import se.brinorex.network.data.station.StationType
import se.brinorex.network.data.station.Tag

@Module(includes = [HttpModule::class])
abstract class RestClientModule {
    companion object {

        @Singleton
        @Provides
        @Named(HttpModule.NAMED_EMSP_RETROFIT)
        fun provideEMSPRetrofit(
            httpClient: OkHttpClient,
            @Named("eMSP") url: String
        ): Retrofit {
            // registerTypeAdapter matches the exact registered class, so subclasses of Tag or
            // StationType fall back to default reflection.
            val gson = GsonBuilder()
                .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeTypeAdapter())
                .registerTypeAdapter(Tag::class.java, TagTypeAdapter())
                .registerTypeAdapter(StationType::class.java, StationTypeAdapter())
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .create()
            // Retrofit requires a base URL with a path to end in "/", or building the client
            // throws.
            return Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build()
        }

        /**
         * Consumes the named Retrofit, so these endpoints always go to the "eMSP" base URL.
         */
        @Singleton
        @Provides
        fun provideEMSPApi(@Named(HttpModule.NAMED_EMSP_RETROFIT) retrofitClient: Retrofit): EMobilityEndpoints =
            retrofitClient.create(EMobilityEndpoints::class.java)


        /**
         * Unqualified, so any plain Retrofit injection, including providePCPEndpoints, gets this
         * "pcp" client and not the eMSP one.
         */
        @Singleton
        @Provides
        fun provideRetrofit(httpClient: OkHttpClient, @Named("pcp") url: String): Retrofit {
            // No Tag or StationType adapters here, so those types use Gson's default reflection on
            // this client.
            val gson = GsonBuilder()
                .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeTypeAdapter())
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .create()
            return Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build()
        }

        @Singleton
        @Provides
        fun providePCPEndpoints(retrofitClient: Retrofit): PCPEndpoints =
            retrofitClient.create(PCPEndpoints::class.java)
    }
}
