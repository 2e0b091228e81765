// Channel SDK stand-in; see README.
package com.xunhanwlvivo.notifier;

public interface PayNotifier {
	void onSuccess(String cpOrderID, String quickOrderId, String extra);

	void onCancel(String cpOrderID);

	void onFailed(String cpOrderID, String message, String extra);
}
