package app.interceptor.click;

/**
 * 沿用默认行为的拦截器
 *
 */
public class NoopClickInterceptor extends BaseClickInterceptor {
}
