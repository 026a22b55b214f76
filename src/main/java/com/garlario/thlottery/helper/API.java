/*
 * Declares the robot call: an Ask is sent as the POST body, and the reply is parsed into a Take.
 */
package com.garlario.thlottery.helper;

import com.garlario.thlottery.model.Ask;
import com.garlario.thlottery.model.Take;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The chat robot's service.
 */
public interface API {

    @POST("openapi/api/v2")
    Call<Take> request(@Body Ask ask);
}
