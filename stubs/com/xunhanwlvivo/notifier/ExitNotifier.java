// Channel SDK stand-in; see README.
package com.xunhanwlvivo.notifier;

public interface ExitNotifier {
	void onSuccess();

	void onFailed(String message, String extra);
}
