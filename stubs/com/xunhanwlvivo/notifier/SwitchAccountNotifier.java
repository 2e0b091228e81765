// Channel SDK stand-in; see README.
package com.xunhanwlvivo.notifier;

import com.xunhanwlvivo.entity.UserInfo;

public interface SwitchAccountNotifier {
	void onSuccess(UserInfo userInfo);

	void onCancel();

	void onFailed(String message, String extra);
}
