/*
 * Contract for reacting to a failed request, given the request and its view action provider.
 */
package app.net.error.base;

import app.net.api.ViewActionProvider;
import app.net.request.HttpRequest;

public interface ErrorCallback {
    void onError(HttpRequest<?> httpRequest, ViewActionProvider viewActionProvider);
}
