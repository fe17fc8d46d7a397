package app.net.api;

import i.a.k_2;

import java.util.Map;

import okhttp3.ResponseBody;

import p.b0.a;
import p.b0.j_2;
import p.b0.n_2;
import p.b0.w;

public interface ApiService {
    /**
     * A single generic endpoint: url, body and headers all come from the HttpRequest.
     */
    @n_2
    k_2<p.z.a.e_2<ResponseBody>> request(@w String url, @a Object requestBody, @j_2 Map<String, Object> headers);
}
