/*
 * Builds one RemoteRequest per account-related server endpoint: each static factory turns a
 * /delivery/... path into a full URL with UrlUtils.absoluteUrl and passes the bean class the reply
 * is read into. The methods only construct and return the request; running it is left to the
 * caller. Factories that take a params object attach it whole with setBody, while
 * sendVerificationCode adds its two values as separate named fields. The class keeps no state, so
 * the factories can be called in any order.
 */
package app.account.api;

import com.ixrotix.panda.market.delivery.base.net.entity.data.DefaultDataBean;
import com.ixrotix.panda.market.delivery.ui.account.login.forget.entity.UpdatePasswordRequestParams;
import com.ixrotix.panda.market.delivery.ui.account.login.forget.entity.VerificationStatusBean;
import com.ixrotix.panda.market.delivery.ui.account.login.main.entity.LoginBean;
import com.ixrotix.panda.market.delivery.ui.account.login.main.entity.LoginRequestParams;
import com.ixrotix.panda.market.delivery.ui.account.main.entity.AccountInfoBean;
import com.ixrotix.panda.market.delivery.ui.account.main.entity.OnlineStatusRequestParams;
import com.ixrotix.panda.market.delivery.ui.account.main.entity.OnlineStatusResultBean;
import com.ixrotix.panda.market.delivery.ui.order.delivery.contact.entity.SmsMessageBean;
import com.ixrotix.panda.market.delivery.ui.order.delivery.contact.entity.SmsMessageRequestParams;
import com.ixrotix.panda.market.delivery.ui.order.delivery.map.entity.MapTrackEventRequestParams;

import app.net.api.UrlUtils;
import app.net.request.RemoteRequest;

/**
 * 账号接口
 */
public final class AccountApi {

	/**
	 * 用户信息
	 */
	public static RemoteRequest<AccountInfoBean> getAccountInfo() {
		// No body or fields are added, so this request carries only the endpoint and the reply
		// type.
		return new RemoteRequest<AccountInfoBean>(UrlUtils.absoluteUrl("/delivery/center"), AccountInfoBean.class);
	}

	/**
	 * 获取短信内容
	 * @param param param
	 */
	public static RemoteRequest<SmsMessageBean> getSmsMessage(SmsMessageRequestParams param){
		RemoteRequest<SmsMessageBean> request = new RemoteRequest<SmsMessageBean>(UrlUtils.absoluteUrl("/delivery/getMessage"), SmsMessageBean.class);

		// The params object is attached as the body as given; there is no null check here.
		request.setBody(param);
		return request;
	}


	/**
	 * 退出登录
	 */
	public static RemoteRequest<DefaultDataBean> logout() {
		// The reply is read as DefaultDataBean, the same generic reply type used by
		// addMapInvokeLog.
		return new RemoteRequest<DefaultDataBean>(UrlUtils.absoluteUrl("/delivery/logout"), DefaultDataBean.class);
	}
	/**
	 * 用户登录接口
	 *
	 * @param params 用户参数
	 */
	public static RemoteRequest<LoginBean> login(LoginRequestParams params) {
		// The credentials travel as the request body, not as named fields.
		RemoteRequest<LoginBean> request = new RemoteRequest<LoginBean>(UrlUtils.absoluteUrl("/delivery/login"), LoginBean.class);
		request.setBody(params);

		return request;
	}

	/**
	 * 上传地图相关操作
	 * @param params params
	 */
	public static RemoteRequest<DefaultDataBean> addMapInvokeLog(MapTrackEventRequestParams params){
		RemoteRequest<DefaultDataBean> request = new RemoteRequest<DefaultDataBean>(UrlUtils.absoluteUrl("/delivery/addMapInvokeLog"), DefaultDataBean.class);

		request.setBody(params);
		return request;
	}

	/**
	 * 发送验证码请求
	 *
	 * @param areaCode 国家码
	 * @param phone　  手机号
	 */
	public static RemoteRequest<VerificationStatusBean> sendVerificationCode(String areaCode, String phone) {
		// Unlike the other factories, this one has no params object, so areaCode and phone are
		// added as two named fields.
		RemoteRequest<VerificationStatusBean> request = new RemoteRequest<VerificationStatusBean>(UrlUtils.absoluteUrl("/delivery/send"), VerificationStatusBean.class);
		request.addField("areaCode", areaCode);
		request.addField("phone", phone);

		return request;
	}

	/**
	 * 设置上线、下线状态
	 * @param params params
	 */
	public static RemoteRequest<OnlineStatusResultBean> updateOnlineStatus(OnlineStatusRequestParams params) {
		RemoteRequest<OnlineStatusResultBean> request = new RemoteRequest<OnlineStatusResultBean>(UrlUtils.absoluteUrl("/delivery/status"), OnlineStatusResultBean.class);

		request.setBody(params);
		return request;
	}

	/**
	 * 修改密码
	 *
	 * @param params
	 */
	public static RemoteRequest<VerificationStatusBean> updatePassword(UpdatePasswordRequestParams params) {
		// The reply type is VerificationStatusBean, shared with sendVerificationCode.
		RemoteRequest<VerificationStatusBean> request = new RemoteRequest<VerificationStatusBean>(UrlUtils.absoluteUrl("/delivery/updatePassword"), VerificationStatusBean.class);
		request.setBody(params);

		return request;
	}

}
