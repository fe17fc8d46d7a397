/*
 * Binds one view action provider to RequestFactory.requestWithView so a request's view-side
 * effects reach that provider, and moves emissions onto the Android main thread.
 */
package app.net.api;

import app.net.request.HttpRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ApiRequestHelper {
    public ViewActionProvider viewActionProvider;

    public ApiRequestHelper(ViewActionProvider viewActionProvider) {
        this.viewActionProvider = viewActionProvider;
    }

    public <T> Observable<T> execute(HttpRequest<T> httpRequest) {
        // Same as requestWithView, observed on the main thread to the result.
        return RequestFactory.requestWithView(httpRequest, this.viewActionProvider).observeOn(AndroidSchedulers.mainThread());
    }
}
