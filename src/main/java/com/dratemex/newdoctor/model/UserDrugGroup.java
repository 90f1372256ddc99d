/*
 * Serializable group of drug items that share one usage, frequency, day count and remark. toString
 * lists every item's own text first, then the usage line and the remark line, and UserDrug places
 * these blocks between its separators.
 */
package com.dratemex.newdoctor.model;

import java.io.Serializable;
import java.util.List;

/**
 * 处方药品分组实体类。用药建议相关。
 *
 */
public class UserDrugGroup implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * toString calls size on this list, so it must be set before printing; an empty list prints
     * only the usage and remark lines.
     */
    private List<UserDrugItem> userDrugItemList;
    private String userGroupId;
    /**
     * Holds the owning prescription's id as text; nothing here checks it against a UserDrug.
     */
    private String userDrugId;
    private String usage; // 用法
    private String usageRate; // 频率
    private String usageDay; // 天数
    private String comments; // 备注

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < userDrugItemList.size(); i++) {
            UserDrugItem tempItem = userDrugItemList.get(i);
            sb.append(tempItem.toString());
        }
        sb.append("用法：" + usage);
        sb.append("\t\t" + usageRate);
        // The day count gets 天 and a newline, so usageDay "7" prints as 7天, and a null value
        // prints as null天.
        sb.append("\t\t" + usageDay + "天\n");
        sb.append("备注：" + comments + "\n");

        return sb.toString();
    }

	public String getUserGroupId() {
		return userGroupId;
	}

	public void setUserGroupId(String userGroupId) {
		this.userGroupId = userGroupId;
	}

	public String getUserDrugId() {
		return userDrugId;
	}

	public void setUserDrugId(String userDrugId) {
		this.userDrugId = userDrugId;
	}

	public String getUsage() {
		return usage;
	}

	public void setUsage(String usage) {
		this.usage = usage;
	}

	public String getUsageRate() {
		return usageRate;
	}

	public void setUsageRate(String usageRate) {
		this.usageRate = usageRate;
	}

	public String getUsageDay() {
		return usageDay;
	}

	public void setUsageDay(String usageDay) {
		this.usageDay = usageDay;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public List<UserDrugItem> getUserDrugItemList() {
		return userDrugItemList;
	}

	public void setUserDrugItemList(List<UserDrugItem> userDrugItemList) {
		this.userDrugItemList = userDrugItemList;
	}


}
