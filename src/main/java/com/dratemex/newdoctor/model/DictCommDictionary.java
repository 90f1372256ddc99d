/*
 * Row holder for a dictionary entry that pairs a dict_code category with a data_code value and its
 * display name. It also carries input and full lookup codes, an edit state, an invalid flag, a
 * remark and an ordering number. Every field is a String with a matching getter and setter, and no
 * field is derived from another.
 */
package com.dratemex.newdoctor.model;

public class DictCommDictionary {
    private String id;
    /**
     * data_code and dict_code are independent fields. A lookup that needs one entry within a
     * category has to match both, since neither setter fills or checks the other.
     */
    private String data_code;
    private String dict_code;
    private String name;
    private String input_code;
    private String full_code;
    private String edit_state;

    /**
     * The invalid flag is text, so filtering out invalid entries means comparing string values,
     * and null is kept as is.
     */
    private String flag_invalid;
    private String remark;
    /**
     * order_no is a String, so sorting on it is lexical: "10" sorts before "9" unless the value is
     * parsed to a number first.
     */
    private String order_no;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFlag_invalid() {
        return flag_invalid;
    }

    public void setFlag_invalid(String flag_invalid) {
        this.flag_invalid = flag_invalid;
    }

    public String getEdit_state() {
        return edit_state;
    }

    public void setEdit_state(String edit_state) {
        this.edit_state = edit_state;
    }

    public String getFull_code() {
        return full_code;
    }

    public void setFull_code(String full_code) {
        this.full_code = full_code;
    }

    public String getInput_code() {
        return input_code;
    }

    public void setInput_code(String input_code) {
        this.input_code = input_code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getData_code() {
        return data_code;
    }

    public void setData_code(String data_code) {
        this.data_code = data_code;
    }

    public String getDict_code() {
        return dict_code;
    }

    public void setDict_code(String dict_code) {
        this.dict_code = dict_code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
