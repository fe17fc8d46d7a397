/*
 * Holds the mock configuration fetched from the mock server. It answers whether mocking is on and
 * which mock URL replaces a given real URL. fetchMockConfig requests the configuration from the
 * mock base URL plus the config path, and stores the bean when the request succeeds. Until that
 * happens, isMockEnabled is false and getMockUrl returns null, so MockInterceptor sends every
 * request unchanged.
 */
package app.net.mock;

import com.ixrotix.panda.market.delivery.base.net.mock.entity.MockBean;

import app.net.api.RequestFactory;
import app.net.request.RemoteRequest;
import app.net.subscriber.SimpleSubscriber;
import app.util.ListUtils;
import app.util.StringsKt;
import app.util2.AppHelper;

/**
 * Mock接口配置管理
 *
 */
public class MockManager {

    public static MockManager getInstance() {
        return InstanceHolder.getInstance();
    }

    private static class InstanceHolder {
        static final MockManager instance = new MockManager();

        public static MockManager getInstance() {
            return instance;
        }
    }

    private MockManager() {
    }

    /**
     * Stays null until the first successful fetch. A failed fetch keeps whatever value was stored
     * before.
     */
    private MockBean mockBean;

    /**
     * 获取mock接口的URL地址
     *
     * @param url 原正式接口地址
     * @return 返回空表示没有配置mock接口
     */
    public String getMockUrl(String url) {
        if (StringsKt.isNotEmpty(url)) {
            // Removing the cached base URL leaves only the path. For example, with base U and url
            // U/a/b, the path is /a/b. A mock URL is built only when that exact string appears in
            // the bean's list.
            String path = url.replaceAll(AppHelper.getCache().getBaseUrl(), "");
            if (mockBean != null && ListUtils.isNotEmpty(mockBean.getMockUrls()) && mockBean.getMockUrls().stream().filter(u -> u.equals(path)).count() > 0) {
                return AppHelper.getCache().getMockBaseUrl() + path;
            }
        }
        return null;
    }

    public boolean isMockEnabled() {
        if (mockBean != null) {
            return mockBean.isMockEnable();
        }
        return false;
    }

    /**
     * 请求mock配置
     */
    public void fetchMockConfig() {
        // 配置地址 = 前缀 + 路径
        String mockConfigUrl = AppHelper.getCache().getMockBaseUrl() + AppHelper.getCache().getMockConfigPath();
        // The result is delivered through SimpleSubscriber, so the bean is stored only when its
        // isLogicOk check passes. Errors are ignored.
        RequestFactory.request(new RemoteRequest<>(mockConfigUrl, MockBean.class))
                .subscribe(new SimpleSubscriber<MockBean>() {
                    @Override
                    public void onSuccess(MockBean bean) {
                        mockBean = bean;
                    }
                });
    }

}
