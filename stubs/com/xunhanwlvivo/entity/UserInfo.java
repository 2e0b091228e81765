// Channel SDK stand-in; see README.
package com.xunhanwlvivo.entity;

// The signed-in account.
public class UserInfo {
	private String uid, platformUid, userName, token, channelToken;

	// null without quicksdk.uid
	public static UserInfo fromSettings() {
		UserInfo info = new UserInfo();
		info.uid = System.getProperty("quicksdk.uid");
		info.platformUid = System.getProperty("quicksdk.platformUid");
		info.userName = System.getProperty("quicksdk.userName");
		info.token = System.getProperty("quicksdk.token");
		info.channelToken = System.getProperty("quicksdk.channelToken");
		return info.uid == null ? null : info;
	}

	public String getUID() { return uid; }
	public String getPlatformUid() { return platformUid; }
	public String getUserName() { return userName; }
	public String getToken() { return token; }
	public String getChannelToken() { return channelToken; }
}
