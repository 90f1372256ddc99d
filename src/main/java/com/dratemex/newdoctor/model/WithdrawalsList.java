/*
 * One static list shared process-wide; run returns that same list, not a copy.
 */
package com.dratemex.newdoctor.model;

import java.util.ArrayList;

public class WithdrawalsList extends  Withdrawals {
    public static ArrayList<Withdrawals> arraylist=new ArrayList<Withdrawals>();
    public static ArrayList<Withdrawals> run(){
        return arraylist;
    }
}
