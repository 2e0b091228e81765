/*
 * Bridges the fusion SDK's BaseAdapter calls to the channel SDK's singletons (Sdk, Platform, User,
 * Payment, Extend). initSDK registers one notifier per channel event and then starts the channel
 * SDK; each notifier turns the channel's callback into the matching afterXxx or afterXxxFailed
 * call on the base class. login, pay, logout, exit and role submission map the fusion entities
 * onto the channel's own OrderInfo and GameRoleInfo before calling it. Lifecycle callbacks are
 * forwarded after the base class handles them. mIsInTheGame ties role submission to logout
 * handling, and mPlatformName carries the login argument into the logout notifier.
 */
package com.oblelio.fusionsdk.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;
import com.oblelio.fusionsdk.util.FusionPermissionManagement2;
import com.oblelio.fusionsdk.util.JyLog;
import com.xunhanwlvivo.Extend;
import com.xunhanwlvivo.Payment;
import com.xunhanwlvivo.Platform;
import com.xunhanwlvivo.Sdk;
import com.xunhanwlvivo.User;
import com.xunhanwlvivo.entity.OrderInfo;
import com.xunhanwlvivo.entity.UserInfo;
import com.xunhanwlvivo.notifier.ExitNotifier;
import com.xunhanwlvivo.notifier.InitNotifier;
import com.xunhanwlvivo.notifier.LoginNotifier;
import com.xunhanwlvivo.notifier.LogoutNotifier;
import com.xunhanwlvivo.notifier.PayNotifier;
import com.xunhanwlvivo.notifier.SwitchAccountNotifier;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 适配器示例
 *
 */
public class SDKquicksdkAdapter extends BaseAdapter {
	/**
	 * Activity given to initSDK.
	 */
	private Activity _activity;
	/**
	 * Last platform name passed to login; the logout notifier reuses it to log in again.
	 */
	private String mPlatformName;
	/**
	 * True only after a role is submitted with data type 2 or 3; reset to false by initSDK and
	 * login, and read by the logout notifier to choose between reporting logout and logging in
	 * again.
	 */
	protected boolean mIsInTheGame;

	/**
	 * Picks the required permissions by channel type: channel 1778 needs storage write only,
	 * channel 0 needs phone state and storage write, and any other channel gets an empty list. The
	 * return value is true only for the two listed channels.
	 */
	@Override
	public boolean isCheckPermission() {
		int channel = Extend.getInstance().getChannelType();
		if (channel == 1778) {
			FusionPermissionManagement2.setMustPermissions(new String[] {
					Manifest.permission.WRITE_EXTERNAL_STORAGE });
			return true;
		} else if(channel == 0 ){
			FusionPermissionManagement2.setMustPermissions(new String[] {
					Manifest.permission.READ_PHONE_STATE,
					Manifest.permission.WRITE_EXTERNAL_STORAGE });
			return true;
		} else {
			FusionPermissionManagement2.setMustPermissions(new String[] {});
			return false;
		}
	}

	@Override
	public void onCreate(Activity activity) {
		super.onCreate(activity);
		// The channel SDK's onStart is called right after its onCreate, within this same call.
		Sdk.getInstance().onCreate(activity);
        Sdk.getInstance().onStart(activity);
	}

	@Override
	public void initSDK(Activity activity) {
		// Resetting mIsInTheGame here means a logout before any role enters the game triggers a
		// new login rather than afterLogoutSDK.
		_activity = activity;
		mIsInTheGame = false;
		doInit(activity);
	}

	/**
	 * Every notifier is registered before Sdk.init at the end, so the init result and any later
	 * event has a listener when the channel reports it. Failure codes passed on are -1, except a
	 * failed login, which uses -2.
	 */
	void doInit(final Activity activity) {
		// Sets the base class's adapter login dialog flag to true before any notifier is
		// registered.
		setIsAdapterLoginDialog(true);
        JyLog.i("doInit()");

		Platform.getInstance().setIsLandScape(isLandScape()); // 是否横屏

        Platform.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
				afterInitSDK();
			}

			@Override
			public void onFailed(String message, String extra) {
				afterInitSDKFailed(-1, message);
			}
		});

		// Logout success has two outcomes: in game it is reported through afterLogoutSDK,
		// otherwise login runs again with the stored platform name, which also resets mIsInTheGame
		// to false.
		Platform.getInstance().setLogoutNotifier(new LogoutNotifier() {

			@Override
			public void onSuccess() {
				if (mIsInTheGame) {
					afterLogoutSDK();
				} else {
					// 尚未进入游戏时直接重新登录
					login(activity, mPlatformName);
				}
			}

			@Override
			public void onFailed(String message, String extra) {
				afterLogoutSDKFailed(-1, message);
			}
		});

		// A successful account switch is reported to the game as a logout, so it returns to its
		// login flow; cancel and failure report nothing.
		Platform.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {

			@Override
			public void onSuccess(UserInfo userInfo) {
				// 切换账号成功时回调
				afterLogoutSDK();
			}

			@Override
			public void onCancel() {
				// 切换账号:取消 or 切出
			}

			@Override
			public void onFailed(String message, String extra) {
			}
		});

		Platform.getInstance().setPayNotifier(new PayNotifier() {

			@Override
			public void onSuccess(String cpOrderID, String quickOrderId, String extra) {
				// 支付成功
				afterPaySDK();
			}

			// Cancel passes the cp order ID as the failure message, while a failed payment passes
			// the channel's message.
			@Override
			public void onCancel(String cpOrderID) {
				// 支付取消
				afterPaySDKFailed(-1, cpOrderID);
			}

			@Override
			public void onFailed(String cpOrderID, String message, String extra) {
				// 支付异常
				afterPaySDKFailed(-1, message);
			}
		});

		Platform.getInstance().setExitNotifier(new ExitNotifier() {
			@Override
			public void onSuccess() {
				afterExitSDK();
			}

			@Override
			public void onFailed(String message, String extra) {
				// 不退出.继续游戏
			}
		});

		// Builds the login result map from the channel user's tokens, user name and channel type,
		// then derives the account ID passed to afterLoginSDK.
		Platform.getInstance().setLoginNotifier(new LoginNotifier() {

			@Override
			public void onSuccess(UserInfo userInfo) {
				final Map<String, Object> result = new HashMap<String, Object>();
				result.put("token", userInfo.getToken());
				result.put("channelToken", userInfo.getChannelToken());
				result.put("userName", userInfo.getUserName());
				result.put("quick_channel_id", "" + Extend.getInstance().getChannelType());

                JyLog.i("platformUserId = " + userInfo.getPlatformUid() + ", quick_channel_id = " + Extend.getInstance().getChannelType());

				// 默认使用 渠道号_UID
				String quickUid = Extend.getInstance().getChannelType() + "_" + userInfo.getUID();
				// 以下渠道直接使用UID
				List<Integer> notMasterUidList = Arrays.asList(9, 12, 14, 15, 24, 32, 308);
				if (notMasterUidList.contains(Extend.getInstance().getChannelType())) {
					quickUid = userInfo.getUID();
				}

                JyLog.i("quickUid = " + quickUid);
                afterLoginSDK(new ApiLoginAccount(quickUid, result));
			}

			@Override
			public void onCancel() {
				afterLoginSDKFailed(-1, "cancel");
			}

			@Override
			public void onFailed(String message, String extra) {
				// 失败 code:(-1 取消); (-2 接口调用异常/失败);
				afterLoginSDKFailed(-2, message + ":" + extra);
			}
		});

		// Init must come after the notifiers above; its outcome arrives through the InitNotifier.
		// The product code and key are read from the adapter's SDK parameters.
		Sdk.getInstance().init(activity, getSdkParam("product_code"), getSdkParam("product_key"));
        JyLog.i("com.quicksdk.Sdk.getInstance().init");
	}

	/**
	 * 注销登录
	 */
	@Override
	public void logout(Activity activity) {
		// The outcome arrives through the LogoutNotifier registered in doInit.
		User.getInstance().logout(activity);
	}

	@Override
	public void pay(final Activity activity, final FsOrderInfo orderInfo, GameRoleInfo roleInfo, JSONObject headerObj) {
		final com.xunhanwlvivo.entity.GameRoleInfo qroleInfo = new com.xunhanwlvivo.entity.GameRoleInfo();
		qroleInfo.setServerID(String.valueOf(roleInfo.getServerID()));
		qroleInfo.setServerName(roleInfo.getServerName());
		qroleInfo.setGameRoleName(roleInfo.getRoleName());
		qroleInfo.setGameRoleID(roleInfo.getRoleID());
		qroleInfo.setGameUserLevel(String.valueOf(roleInfo.getRoleLevel()));
		qroleInfo.setVipLevel(String.valueOf(roleInfo.getVipLevel()));
		qroleInfo.setGameBalance(roleInfo.getCoinNum());
		qroleInfo.setRoleCreateTime("" + roleInfo.getCreateRoleTime());

		// Only an exact empty string is swapped for "无"; any other family name is passed through.
		if ("".equals(roleInfo.getFamilyName())) {
			qroleInfo.setPartyName("无");
		} else {
			qroleInfo.setPartyName(roleInfo.getFamilyName());
		}

		JyLog.i("qroleInfo.getPartyName = " + qroleInfo.getPartyName());

		OrderInfo order_info = new OrderInfo();
		// The fusion bill number is the cp order ID, which the PayNotifier's cancel and failure
		// callbacks hand back.
		order_info.setCpOrderID(orderInfo.getFsBillNo());
		// 商品名去掉数字
		String goodsName = orderInfo.getGoodsName().replaceAll("\\d+", "");
		// Count is the amount times the gold exchange rate, truncated to int: 6.0 at rate 10 gives
		// 60.
		int count = (int) (orderInfo.getPayMoney() * orderInfo.getExchangeGoldRate());
		// The cast truncates, so any pay amount from 18 up to just under 19 takes this branch and
		// replaces both the stripped name and the computed count.
		if ((int) (orderInfo.getPayMoney()) == 18) {
			goodsName = "至尊成长礼包";
			count = 1;
		}
		order_info.setGoodsName(goodsName);
		order_info.setQuantifier("");
		order_info.setGoodsDesc(orderInfo.getGoodsDesc());
		order_info.setCount(count);
		// Unit price is the total divided by the goods count, e.g. 6.0 over 1 gives 6.0, while
		// amount stays the full total.
		order_info.setPrice(orderInfo.getPayMoney() / orderInfo.getGoodsCount());
		order_info.setAmount(orderInfo.getPayMoney());
		order_info.setGoodsID(orderInfo.getGoodsId());
		order_info.setCallbackUrl(orderInfo.getFsNotifyUrl());
		order_info.setExtrasParams(orderInfo.getCpExt());
		JyLog.i("count = " + orderInfo.getGoodsCount() + ", Price = " + orderInfo.getPayMoney() / orderInfo.getGoodsCount()
				+ ", Amount = " + orderInfo.getPayMoney());
		Payment.getInstance().pay(activity, order_info, qroleInfo);
	}

	/**
	 * 退出游戏
	 */
	@Override
	public void exit(Activity activity) {
		// The channel's result comes back through the ExitNotifier: success calls afterExitSDK,
		// failure keeps the game running.
		Sdk.getInstance().exit(activity);
	}

	@Override
	public void login(Activity activity, String platformName) {
		mPlatformName = platformName;
		mIsInTheGame = false;
		User.getInstance().login(activity);
	}

	@Override
	public void submitGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo) {
		super.submitGameRoleInfo(activity, gameRoleInfo);

		// Maps the fusion role onto the channel's role object, with fixed values where the fusion
		// entity has no field (party ID "0").
		com.xunhanwlvivo.entity.GameRoleInfo info = new com.xunhanwlvivo.entity.GameRoleInfo();
		info.setServerID(String.valueOf(gameRoleInfo.getServerID())); // 服id
		info.setServerName(gameRoleInfo.getServerName());
		info.setGameRoleName(gameRoleInfo.getRoleName()); // 角色名, 必填
		info.setGameRoleID(gameRoleInfo.getRoleID()); // 角色id,必填
		info.setGameBalance(gameRoleInfo.getCoinNum());
		info.setVipLevel(String.valueOf(gameRoleInfo.getVipLevel()));
		info.setGameUserLevel(String.valueOf(gameRoleInfo.getRoleLevel())); // 角色等级
		info.setPartyName("".equals(gameRoleInfo.getFamilyName()) ? "无" : gameRoleInfo.getFamilyName()); // 帮派名, 为空时用"无"
		info.setRoleCreateTime("" + gameRoleInfo.getCreateRoleTime()); // 角色创建时间
		info.setProfession(gameRoleInfo.getRoleCategory()); // 角色职业
		info.setPartyId("0"); // 帮派id

		info.setGameRoleGender(gameRoleInfo.getRoleGender()); // 角色性别
		info.setGameRolePower(gameRoleInfo.getRolePower()); // 角色战力
		info.setPartyRoleId(gameRoleInfo.getFamilyRoleId()); // 角色所在帮会的Id
		info.setPartyRoleName(gameRoleInfo.getFamilyRoleName()); // 角色在帮会中的名称
		info.setProfessionId(gameRoleInfo.getRoleCategoryId()); // 角色职业id
        info.setProfession(gameRoleInfo.getRoleCategory()); // 角色职业名称

		// Each friend role ID becomes an object with roleid plus fixed intimacy "0", nexusid "6"
		// and nexusname "好友"; the array is sent as a JSON string. A null or empty list sends "无".
		if(gameRoleInfo.getFriendList() != null && gameRoleInfo.getFriendList().length() > 0) {
			JSONArray jsonArr = new JSONArray();
			for (int i = 0; i < gameRoleInfo.getFriendList().length(); i++) {
				JSONObject jFriend = new JSONObject();
				try {
					jFriend.put("roleid", gameRoleInfo.getFriendList().get(i));
					jFriend.put("intimacy", "0");
					jFriend.put("nexusid", "6");
					jFriend.put("nexusname", "好友");
					jsonArr.put(i, jFriend);

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			info.setFriendlist(jsonArr.toString());
			JyLog.i("gameRoleInfo.getDataType() = " + gameRoleInfo.getDataType() + ", jsonFriendList = " + jsonArr.toString());
		} else {
			JyLog.i("gameRoleInfo.getFriendList() = null");
			info.setFriendlist("无");
		}

		// 1: 创建角色; 2/3: 进入游戏或角色更新
        switch (gameRoleInfo.getDataType()) {
            case 1:
                User.getInstance().setGameRoleInfo(activity, info, true);
                break;
            case 2:
				mIsInTheGame = true;
                User.getInstance().setGameRoleInfo(activity, info, false);
                break;
            case 3:
				mIsInTheGame = true;
                User.getInstance().setGameRoleInfo(activity, info, false);
                break;
        }
	}

	// ------------------ 生命周期事件
	@Override
	public void onStart(Activity activity) {
		super.onStart(activity);
		Sdk.getInstance().onStart(activity);
	}

	@Override
	public void onRestart(Activity activity) {
		super.onRestart(activity);
		Sdk.getInstance().onRestart(activity);
	}

	@Override
	public void onPause(Activity activity) {
		super.onPause(activity);
		Sdk.getInstance().onPause(activity);
	}

	@Override
	public void onResume(Activity activity) {
		super.onResume(activity);
		Sdk.getInstance().onResume(activity);
	}

	@Override
	public void onStop(Activity activity) {
		super.onStop(activity);
		Sdk.getInstance().onStop(activity);
	}

	@Override
	public void onDestroy(Activity activity) {
		super.onDestroy(activity);
		Sdk.getInstance().onDestroy(activity);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Sdk.getInstance().onNewIntent(intent);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		super.onActivityResult(activity, requestCode, resultCode, data);
		Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
	}

	// 切换账号: 渠道支持时调用扩展功能, 否则直接调用登录
	@Override
	public void switchLogin(Activity activity, String platformName) {
		if (Extend.getInstance().isFunctionSupported(107)) {
			Extend.getInstance().callFunction(activity, 107);
		} else {
			User.getInstance().login(activity);
		}
	}

	// 显示(103)或隐藏(104)悬浮窗
	@Override
	public void showFloatView(Activity activity, boolean showFloatView) {
		if (showFloatView) {
			if (Extend.getInstance().isFunctionSupported(103)) {
				Extend.getInstance().callFunction(activity, 103);
			}
		} else {
			if (Extend.getInstance().isFunctionSupported(104)) {
				Extend.getInstance().callFunction(activity, 104);
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public boolean isShowExitDialog() {
		// Whether the game should show its own exit dialog is decided by the channel's Platform.
		return Platform.getInstance().isShowExitDialog();
	}
}
