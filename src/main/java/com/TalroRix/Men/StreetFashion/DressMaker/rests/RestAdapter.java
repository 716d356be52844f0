/*
 * Builds a new Retrofit client for the given base URL on every call, with Gson converting replies,
 * and returns the generated ApiInterface.
 */
package com.TalroRix.Men.StreetFashion.DressMaker.rests;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestAdapter {
    public static ApiInterface createAPI(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(ApiInterface.class);
    }
}
