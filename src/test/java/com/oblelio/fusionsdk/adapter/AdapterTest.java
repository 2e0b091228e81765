/*
 * Robolectric tests that drive SDKquicksdkAdapter through its public methods. They fake the
 * channel through quicksdk.* system properties, which the com.xunhanwlvivo classes read. Each test
 * checks two things: the text this class collects as the adapter's Listener, and the state left in
 * the User, Payment and Extend singletons. reset runs before each test and is also called mid-test
 * to start over on a fresh Activity. start sets the channel and uid, then calls onCreate and
 * initSDK in that order. Those singletons and the system properties outlive a single test, so
 * reset must clear them or results leak between tests.
 */
package com.oblelio.fusionsdk.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;
import com.xunhanwlvivo.Extend;
import com.xunhanwlvivo.Payment;
import com.xunhanwlvivo.Platform;
import com.xunhanwlvivo.User;
import com.xunhanwlvivo.entity.OrderInfo;

import java.time.Duration;
import java.util.TreeMap;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest implements BaseAdapter.Listener {
	/**
	 * Each callback appends one entry ending in '|': 'action|' for a success and 'action code
	 * message|' for a failure, so a whole run can be compared with one string.
	 */
	private String heard = "";
	/**
	 * Holds the last non-null success result; only login passes one, so the cast in onSuccess
	 * holds.
	 */
	private ApiLoginAccount account;
	private Activity activity;
	/**
	 * JUnit creates a new instance for each test, so each test gets its own adapter; reset still
	 * sets the listener again after a mid-test restart.
	 */
	private SDKquicksdkAdapter adapter = new SDKquicksdkAdapter();
	private Application app;

	public void onSuccess(String action, Object result) {
		heard += action + "|";
		if (result != null) account = (ApiLoginAccount) result;
	}

	public void onFailed(String action, int code, String message) {
		heard += action + " " + code + " " + message + "|";
	}

	@Before
	public void reset() {
		// Removes every quicksdk.* property, so each test starts with no uid, no token, channel 0,
		// no supported functions and no exit dialog.
		System.getProperties().keySet().removeIf(key -> key.toString().startsWith("quicksdk."));
		// The User singleton keeps its account and role across tests; clearing them keeps the
		// logout and roleInfo checks independent.
		User.getInstance().account = null;
		User.getInstance().roleInfo = null;
		app = RuntimeEnvironment.getApplication();
		// A fresh Activity also has no last-requested-permission record, which
		// permissionsByChannel relies on after each reset.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		adapter.setListener(this);
	}

	private void start(String channel, String uid) {
		System.setProperty("quicksdk.channel", channel);
		// Without a uid, UserInfo.fromSettings gives null, and User.login then reports a cancel.
		if (uid != null) System.setProperty("quicksdk.uid", uid);
		// onCreate comes before initSDK because onCreate gives the adapter its Activity.
		adapter.onCreate(activity);
		adapter.initSDK(activity);
	}

	/**
	 * familyName is left empty on purpose; the tests expect an empty family name to reach the
	 * channel as party name '无'.
	 */
	private GameRoleInfo role(int dataType, JSONArray friends) {
		GameRoleInfo role = new GameRoleInfo();
		role.dataType = dataType;
		role.familyName = "";
		role.friendList = friends;
		return role;
	}

	/**
	 * Clears the installed application's meta-data in Robolectric's package manager, so
	 * getSdkParam then finds a null bundle and returns null for every key.
	 */
	private void dropMetaData() {
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = null;
	}

	@Test
	public void appStart() {
		// The manifest's application class must be QuicksdkApplication, and the first ChannelSdk
		// log line shows that GameApplication.onCreate ran when the app started.
		assertTrue(app instanceof QuicksdkApplication);
		assertEquals("GameApplication.onCreate", ShadowLog.getLogsForTag("ChannelSdk").get(0).msg);
	}

	@Test
	public void splashStartsTheFallbackGameActivity() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		// Two seconds of main-looper time passes the 1500 ms delay that GameSplashActivity posts,
		// so onSplashStop has already run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent game = shadowOf(app).getNextStartedActivity();
		assertEquals("org.cocos2dx.lua.AppActivity", game.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, game.getFlags());
		assertTrue(splash.isFinishing());
		// With the meta-data gone, the test expects a second onSplashStop to start the same
		// activity as before.
		dropMetaData();
		splash.onSplashStop();
		assertEquals(game.getComponent(), shadowOf(app).getNextStartedActivity().getComponent());
	}

	@Test
	public void permissionsByChannel() {
		// channel 0 asks for both; only what is not yet granted is requested
		start("0", null);
		// Channel 0 with nothing granted: two permissions are requested.
		assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
		// grantPermissions acts on the application, so after reset the new Activity already holds
		// READ_PHONE_STATE and only the storage permission is requested.
		shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
		reset();
		start("0", null);
		assertArrayEquals(new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" },
				shadowOf(activity).getLastRequestedPermission().requestedPermissions);
		// The test expects isCheckPermission to follow the current channel property without a
		// restart; channel 1778 also requires the check.
		System.setProperty("quicksdk.channel", "1778");
		assertTrue(adapter.isCheckPermission());
		reset();
		start("5", null);
		assertFalse(adapter.isCheckPermission());
		// Channel 5 needs no check, so onCreate makes no request at all.
		assertNull(shadowOf(activity).getLastRequestedPermission());
	}

	@Test
	public void initFailsWithoutProductCode() {
		start("5", null);
		dropMetaData();
		adapter.initSDK(activity);
		// With the meta-data dropped, initSDK reads a null product code and key, so Sdk.init
		// fails; after the earlier successful init, the listener gets code -1 with the channel's
		// message.
		assertEquals("init|init -1 product_code or product_key is empty|", heard);
	}

	@Test
	public void loginByChannelCancelAndFailure() {
		System.setProperty("quicksdk.token", "t");
		start("5", "abc");
		adapter.login(activity, "qq");
		// On channel 5 the expected uid is the channel id, an underscore and the channel uid,
		// '5_abc'. TreeMap sorts the extras into a stable string: channel id, token, userName and
		// channelToken.
		assertEquals("5_abc {channelToken=null, quick_channel_id=5, token=t, userName=null}",
				account.uid + " " + new TreeMap<String, Object>(account.extras));
		System.setProperty("quicksdk.channel", "9");
		// On channel 9 the uid is expected to pass through unchanged as 'abc'.
		adapter.login(activity, "qq");
		assertEquals("abc", account.uid);
		System.clearProperty("quicksdk.uid");
		// Without a uid the channel's login cancels, which the listener is expected to hear as
		// code -1 'cancel'.
		adapter.login(activity, "qq");
		// Calling the registered LoginNotifier directly simulates a channel failure; message and
		// extra are expected joined as 'down:503' with code -2.
		Platform.getInstance().loginNotifier.onFailed("down", "503");
		assertEquals("init|login|login|login -1 cancel|login -2 down:503|", heard);
	}

	@Test
	public void logoutBeforeAndInTheGame() {
		start("5", "abc");
		adapter.login(activity, "qq");
		// The test expects a logout before any role is submitted to produce another login success
		// rather than a logout. After the role is submitted, the next logout succeeds, and a
		// second one fails because no account remains.
		adapter.logout(activity);
		adapter.submitGameRoleInfo(activity, role(3, null));
		adapter.logout(activity);
		adapter.logout(activity);
		assertEquals("init|login|login|logout|logout -1 no account is signed in|", heard);
	}

	@Test
	public void switchLoginUsesFunction107WhereSupported() {
		start("5", "abc");
		// Without function 107, switchLogin is expected to end in a login success. With 107
		// supported, Extend.callFunction switches the account, and the listener hears logout.
		adapter.switchLogin(activity, "qq");
		System.setProperty("quicksdk.functions", "107");
		adapter.switchLogin(activity, "qq");
		assertEquals("init|login|logout|", heard);
	}

	@Test
	public void payHandsTheOrderToTheSdk() {
		start("5", "abc");
		FsOrderInfo order = new FsOrderInfo();
		order.fsBillNo = "B1";
		order.goodsName = "60元宝";
		order.payMoney = 6.5;
		order.exchangeGoldRate = 10;
		order.goodsCount = 2;
		// 6.5 at rate 10 for count 2: the test expects channel count 65 (6.5 × 10), price 3.25
		// (6.5 / 2), amount 6.5, and the name '60元宝' with its leading '60' dropped, giving '元宝'.
		adapter.pay(activity, order, role(2, null), null);
		OrderInfo sent = Payment.getInstance().order;
		assertEquals("B1 元宝 65 3.25 6.5 无", sent.cpOrderID + " " + sent.goodsName + " " + sent.count + " " + sent.price
				+ " " + sent.amount + " " + Payment.getInstance().roleInfo.partyName);
		order.payMoney = 18.99;
		// At 18.99 the same order is expected to go out as the single item '至尊成长礼包' with count 1,
		// whatever the game's goods name.
		adapter.pay(activity, order, role(2, null), null);
		sent = Payment.getInstance().order;
		assertEquals("至尊成长礼包 1", sent.goodsName + " " + sent.count);
		// cancel and success come only from the channel
		Platform.getInstance().payNotifier.onCancel("B1");
		Platform.getInstance().payNotifier.onSuccess("B1", "Q1", "");
		assertTrue(heard.endsWith("|pay -1 billing is not available|pay -1 B1|pay|"));
	}

	@Test
	public void roleInfoByDataType() {
		start("5", "abc");
		User user = User.getInstance();
		// dataType 4 is expected to be ignored, so no role reaches User.
		adapter.submitGameRoleInfo(activity, role(4, null));
		assertNull(user.roleInfo);
		// dataType 1 should mark the role as created but not in the game. Each friend id should
		// become an object with intimacy 0 and nexus 6 '好友'. The empty family name should give
		// party name '无' and party id '0'.
		adapter.submitGameRoleInfo(activity, role(1, new JSONArray().put("r2")));
		assertTrue(user.roleCreated && !adapter.mIsInTheGame);
		assertEquals("[{\"roleid\":\"r2\",\"intimacy\":\"0\",\"nexusid\":\"6\",\"nexusname\":\"好友\"}] 无 0",
				user.roleInfo.friendlist + " " + user.roleInfo.partyName + " " + user.roleInfo.partyId);
		// dataType 2 should set the in-game flag and clear the created flag, and an empty friend
		// list is expected as '无'.
		adapter.submitGameRoleInfo(activity, role(2, new JSONArray()));
		assertTrue(!user.roleCreated && adapter.mIsInTheGame);
		assertEquals("无", user.roleInfo.friendlist);
	}

	@Test
	public void exitAndExitDialog() {
		start("5", null);
		// Sdk.exit reports success through the ExitNotifier, which the listener hears as 'exit|'.
		adapter.exit(activity);
		assertEquals("init|exit|", heard);
		assertFalse(adapter.isShowExitDialog());
		System.setProperty("quicksdk.exitDialog", "true");
		assertTrue(adapter.isShowExitDialog());
	}

	@Test
	public void floatViewOnlyWhereSupported() {
		start("5", null);
		// Only 104 is listed, so the adapter must not call 103 and the float view stays hidden.
		System.setProperty("quicksdk.functions", "104");
		adapter.showFloatView(activity, true);
		assertFalse(Extend.getInstance().floatViewShown);
		System.setProperty("quicksdk.functions", "103,104");
		adapter.showFloatView(activity, true);
		assertTrue(Extend.getInstance().floatViewShown);
		adapter.showFloatView(activity, false);
		assertFalse(Extend.getInstance().floatViewShown);
	}

	@Test
	public void lifecycleReachesTheSdk() {
		start("5", null);
		adapter.onStart(activity);
		adapter.onRestart(activity);
		adapter.onPause(activity);
		adapter.onResume(activity);
		adapter.onStop(activity);
		adapter.onDestroy(activity);
		// null is passed for the Intents, since the channel's Sdk only records these calls.
		adapter.onNewIntent(null);
		adapter.onActivityResult(activity, 1, 0, null);
		// the application's onCreate, then onCreate and onStart, then one a call
		assertEquals(11, ShadowLog.getLogsForTag("ChannelSdk").size());
	}
}
