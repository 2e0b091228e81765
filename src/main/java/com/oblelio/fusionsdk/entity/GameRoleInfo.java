/*
 * Plain record of the game role, which the game passes to submitGameRoleInfo and to pay. Its
 * fields are public and unchecked, and each getter just returns its field. dataType tells the
 * adapter which event the record reports.
 */
package com.oblelio.fusionsdk.entity;

import org.json.JSONArray;

/**
 * 游戏角色信息. dataType: 1 创建角色; 2 进入游戏; 3 角色更新
 */
public class GameRoleInfo {
	/**
	 * The default dataType of 0 matches none of the values 1 to 3; AdapterTest submits 4 and
	 * expects the role to be ignored.
	 */
	public int serverID, roleLevel, vipLevel, dataType;
	public long createRoleTime;
	public String serverName, roleName, roleID, coinNum, familyName, roleCategory, roleCategoryId, roleGender,
			rolePower, familyRoleId, familyRoleName;
	/**
	 * May be null; the tests pass null, an empty array and a one-element array.
	 */
	public JSONArray friendList;

	public int getServerID() { return serverID; }
	public String getServerName() { return serverName; }
	public String getRoleName() { return roleName; }
	public String getRoleID() { return roleID; }
	public int getRoleLevel() { return roleLevel; }
	public int getVipLevel() { return vipLevel; }
	public String getCoinNum() { return coinNum; }
	public long getCreateRoleTime() { return createRoleTime; }
	public String getFamilyName() { return familyName; }
	public String getRoleCategory() { return roleCategory; }
	public String getRoleCategoryId() { return roleCategoryId; }
	public String getRoleGender() { return roleGender; }
	public String getRolePower() { return rolePower; }
	public String getFamilyRoleId() { return familyRoleId; }
	public String getFamilyRoleName() { return familyRoleName; }
	public JSONArray getFriendList() { return friendList; }
	public int getDataType() { return dataType; }
}
