package app.net.api;

import app.net.request.HttpRequest;

import i.a.k_2;
import i.a.u.b.a;

/**
 * Binds one view provider so every request made through this helper reports to it.
 */
public class ApiRequestHelper {
    public ViewActionProvider viewActionProvider;

    public ApiRequestHelper(ViewActionProvider viewActionProvider) {
        this.viewActionProvider = viewActionProvider;
    }

    public <T> k_2<T> execute(HttpRequest<T> httpRequest) {
        // Same as requestWithView, with D(a.a()) applied to the result.
        return RequestFactory.requestWithView(httpRequest, this.viewActionProvider).D(a.a());
    }
}
