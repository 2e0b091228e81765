/*
 * Runs the integration in the order a game would, as one Robolectric test with no assertions. It
 * starts the splash from the launch intent and advances the main looper so the splash opens the
 * game activity. It then takes an adapter on a new Activity through onCreate, initSDK, login, a
 * role entering the game, a payment, the float view, logout and exit. Each Listener callback
 * prints one line, so the output shows what reaches the game. With no quicksdk.* properties set,
 * login is expected to cancel and pay to fail.
 */
package com.oblelio.fusionsdk.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The start (README): the splash, then the game's part, printing what reaches the game.
@RunWith(RobolectricTestRunner.class)
public class GameExample implements BaseAdapter.Listener {

	public void onSuccess(String action, Object result) {
		// The cast holds because only login passes a non-null result.
		System.out.println(action + " success " + (result == null ? "" : ((ApiLoginAccount) result).uid));
	}

	public void onFailed(String action, int code, String message) {
		System.out.println(action + " failed " + code + " " + message);
	}

	@Test
	public void run() {
		Application app = RuntimeEnvironment.getApplication();
		Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
		// Two seconds passes the splash's 1500 ms delay, so the next activity has been started
		// before it is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		System.out.println("splash started " + shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SDKquicksdkAdapter adapter = new SDKquicksdkAdapter();
		adapter.setListener(this);
		// onCreate must come before initSDK so the adapter has its Activity.
		adapter.onCreate(activity);
		adapter.initSDK(activity);
		adapter.login(activity, "example");
		GameRoleInfo role = new GameRoleInfo();
		// dataType 2 reports entering the game; AdapterTest shows that this puts the adapter in
		// its in-game state before pay and logout.
		role.dataType = 2;
		adapter.submitGameRoleInfo(activity, role);
		FsOrderInfo order = new FsOrderInfo();
		order.fsBillNo = "order-1";
		order.goodsName = "60元宝";
		// 6 at rate 10 for one item, the same shape as the order in payHandsTheOrderToTheSdk.
		order.payMoney = 6;
		order.exchangeGoldRate = 10;
		order.goodsCount = 1;
		adapter.pay(activity, order, role, null);
		adapter.showFloatView(activity, true);
		adapter.logout(activity);
		adapter.exit(activity);
	}
}
