/*
 * Retrofit interface with a single POST call whose URL, body and header map are given per call,
 * returning the raw body wrapped in a Result.
 */
package app.net.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {
    @POST
    Observable<Result<ResponseBody>> request(@Url String url, @Body Object requestBody, @HeaderMap Map<String, Object> headers);
}
