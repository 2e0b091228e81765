// Channel SDK stand-in; see README.
package com.xunhanwlvivo;

import com.xunhanwlvivo.notifier.ExitNotifier;
import com.xunhanwlvivo.notifier.InitNotifier;
import com.xunhanwlvivo.notifier.LoginNotifier;
import com.xunhanwlvivo.notifier.LogoutNotifier;
import com.xunhanwlvivo.notifier.PayNotifier;
import com.xunhanwlvivo.notifier.SwitchAccountNotifier;

public class Platform {
	private static final Platform INSTANCE = new Platform();
	public boolean landScape;
	public InitNotifier initNotifier;
	public LoginNotifier loginNotifier;
	public LogoutNotifier logoutNotifier;
	public SwitchAccountNotifier switchAccountNotifier;
	public PayNotifier payNotifier;
	public ExitNotifier exitNotifier;

	public static Platform getInstance() {
		return INSTANCE;
	}

	public void setIsLandScape(boolean landScape) { this.landScape = landScape; }
	public void setInitNotifier(InitNotifier notifier) { initNotifier = notifier; }
	public void setLoginNotifier(LoginNotifier notifier) { loginNotifier = notifier; }
	public void setLogoutNotifier(LogoutNotifier notifier) { logoutNotifier = notifier; }
	public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) { switchAccountNotifier = notifier; }
	public void setPayNotifier(PayNotifier notifier) { payNotifier = notifier; }
	public void setExitNotifier(ExitNotifier notifier) { exitNotifier = notifier; }

	public boolean isShowExitDialog() {
		return Boolean.getBoolean("quicksdk.exitDialog");
	}
}
