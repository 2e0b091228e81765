/*
 * Plain order record that the game fills in and passes to BaseAdapter.pay. Its fields are public
 * and mutable, and the getters only read them. Nothing checks that payMoney, exchangeGoldRate or
 * goodsCount are positive.
 */
package com.oblelio.fusionsdk.entity;

/**
 * 游戏交给 pay 的订单
 */
public class FsOrderInfo {
	public String fsBillNo, goodsName, goodsDesc, goodsId, fsNotifyUrl, cpExt;
	public double payMoney;
	public int exchangeGoldRate, goodsCount;

	public String getFsBillNo() { return fsBillNo; }
	public String getGoodsName() { return goodsName; }
	public double getPayMoney() { return payMoney; }
	public int getExchangeGoldRate() { return exchangeGoldRate; }
	public String getGoodsDesc() { return goodsDesc; }
	public int getGoodsCount() { return goodsCount; }
	public String getGoodsId() { return goodsId; }
	public String getFsNotifyUrl() { return fsNotifyUrl; }
	public String getCpExt() { return cpExt; }
}
