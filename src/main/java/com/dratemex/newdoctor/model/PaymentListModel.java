/*
 * Serializable charge line for a payment list: type, id, name, unit price, quantity, spec, unit,
 * billing department and doctor, creation time, prescription code, plus the actual and discount
 * amounts. Every value is a string and every method is a plain getter or setter, so no total or
 * discount is worked out here.
 */
package com.dratemex.newdoctor.model;

import java.io.Serializable;

public class PaymentListModel implements Serializable{
	
	private  static  final long serialVersionUID =1L;
	
	/**
	 * Fields start with capital letters, while the accessors use normal bean names such as
	 * getAutoId, so the bean properties are lower camel case.
	 */
	private  String  AutoId;     //自增ID	无
	private  String  ChargeType; // 费用类型	无
	private  String  ChargeId;   // 费用ID  	无
	private  String  ChargeName; // 费用名称	无
	private  String  Price;      // 单价		无
	private  String  Quantity;   // 数量		无
	private  String  Specs;		 //规格		无
	private  String  Unit;		 //单位 	无
	private  String  BillDept;   // 开单科室 	无 （若是处方药 就放处方编号）
    private  String  BillDoc;    // 开单医生 	无
	private  String  CreatTime;  // 创建时间	无
	private  String  PresCode;   // 处方编号	无 
	private  String  Amount;     // 实际金额	有
	/**
	 * Sits among the field declarations but is an ordinary getter like the rest.
	 */
	public  String getAmount() {
		return Amount;
	}
	public void setAmount(String amount) {
		// Works without "this." only because the parameter is lower case; a parameter named Amount
		// would make this assign the value to itself.
		Amount = amount;
	}
	// 有（支付之后返回的金额）
	private  String  PreferentialAmount;// 优惠金额	有 
	
	public String getAutoId() {
		return AutoId;
	}
	public void setAutoId(String autoId) {
		AutoId = autoId;
	}
	public String getPresCode() {
		return PresCode;
	}
	public void setPresCode(String presCode) {
		PresCode = presCode;
	}
	public String getChargeType() {
		return ChargeType;
	}
	public void setChargeType(String chargeType) {
		ChargeType = chargeType;
	}
	public String getChargeId() {
		return ChargeId;
	}
	public void setChargeId(String chargeId) {
		ChargeId = chargeId;
	}
	public String getChargeName() {
		return ChargeName;
	}
	public void setChargeName(String chargeName) {
		ChargeName = chargeName;
	}
	public String getPrice() {
		return Price;
	}
	public void setPrice(String price) {
		Price = price;
	}
	public String getQuantity() {
		return Quantity;
	}
	public void setQuantity(String quantity) {
		Quantity = quantity;
	}
	public String getUnit() {
		return Unit;
	}
	public void setUnit(String unit) {
		Unit = unit;
	}
	public String getSpecs() {
		return Specs;
	}
	public void setSpecs(String specs) {
		Specs = specs;
	}
	public String getBillDept() {
		return BillDept;
	}
	public void setBillDept(String billDept) {
		BillDept = billDept;
	}
	public String getBillDoc() {
		return BillDoc;
	}
	public void setBillDoc(String billDoc) {
		BillDoc = billDoc;
	}
	public String getCreatTime() {
		return CreatTime;
	}
	public void setCreatTime(String creatTime) {
		CreatTime = creatTime;
	}
	public String getPreferentialAmount() {
		return PreferentialAmount;
	}
	public void setPreferentialAmount(String preferentialAmount) {
		PreferentialAmount = preferentialAmount;
	}
	
	
	
	
	
	

}
