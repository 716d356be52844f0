/*
 * Retrofit service with one call, a GET of api/get_settings relative to the base URL, parsed into
 * CallbackSettings.
 */
package com.TalroRix.Men.StreetFashion.DressMaker.rests;

import com.TalroRix.Men.StreetFashion.DressMaker.callbacks.CallbackSettings;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiInterface {
    @GET("api/get_settings")
    Call<CallbackSettings> getSettings();
}
