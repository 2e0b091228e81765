// Channel SDK stand-in; see README.
package com.xunhanwlvivo.notifier;

public interface InitNotifier {
	void onSuccess();

	void onFailed(String message, String extra);
}
