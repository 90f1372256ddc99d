/*
 * Lists follow-up patients with name, age, last and planned visit times and sex icons,
 * substituting placeholder text for empty fields. It also routes the start of a follow-up:
 * getConfigName fetches the institution ids that use fingerprint checks and posts a message to
 * blueHandler, which calls jumpSuiFangOrCollection. That method needs version 18 or later; when
 * zuzhiID is listed it asks the server through isGet whether the patient has fingerprints and
 * opens fingerprint collection or the Bluetooth screen, otherwise it opens photo authentication.
 * Every jump reads hsfp, the patient most recently bound by getView, and resets arrayList to hold
 * just that patient's id.
 */
package com.dratemex.newdoctor.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvevio.bluetoothreader.Biaoshi;
import com.dalvevio.bluetoothreader.BiaoshiList;
import com.dalvevio.bluetoothreader.BlueIdList;
import com.dalvevio.bluetoothreader.BluetoothActivity;
import com.dalvevio.bluetoothreader.CollectionActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.model.HbpCustomerDetail;
import com.dratemex.newdoctor.model.HbpSuiFangPatient;
import com.dratemex.newdoctor.ui.activity.PhotoauthenticationActivity;
import com.dratemex.newdoctor.util.net.AsyncTaskInterface;
import com.dratemex.newdoctor.util.net.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SuifangPatientAdapter extends BaseAdapter {
    /**
     * getCount and getView read this list directly, so it has to be non-null whenever the list
     * view asks for rows.
     */
    private List<HbpSuiFangPatient> listDate;
    // 标志，true是全部随访，false是近期
    private boolean mIsAll = false;
    private Context context;
//蓝牙适配
    HbpSuiFangPatient hsfp;
    /**
     * The jump methods clear this list and leave one entry holding only the current patient's
     * customer_main_id before starting the next activity.
     */
    private ArrayList<HbpSuiFangPatient> arrayList = BlueIdList.run();
    ArrayList<Biaoshi> BiaoshiArrayList = BiaoshiList.run();
    /**
     * Set by getConfigName and read by jumpSuiFangOrCollection to choose between the fingerprint
     * path and photo authentication.
     */
    private boolean isTrue = false;//判断机构id
    private String zuzhiID = null;
    /**
     * Created with no Looper argument, the handler runs on the thread that built the adapter, so
     * the message posted from a network callback makes jumpSuiFangOrCollection run there.
     */
    private Handler blueHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 0, the message getConfigName posts after an OK response, triggers routing;
            // other messages are ignored.
            if (msg.what == 0) {
                jumpSuiFangOrCollection();
            }
        }
    };

    public List<HbpSuiFangPatient> getListDate() {
        return listDate;
    }

    /**
     * Replaces the data without notifyDataSetChanged; refreshData also redraws the list.
     */
    public void setListDate(List<HbpSuiFangPatient> listDate) {
        this.listDate = listDate;
    }

    public SuifangPatientAdapter(Context context, List<HbpSuiFangPatient> listDate, boolean isAll) {
        this.context = context;
        this.listDate = listDate;
        this.mIsAll = isAll;

    }

    @Override
    public int getCount() {
        return listDate.size();
    }

    @Override
    public Object getItem(int position) {
        return listDate.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // hsfp is overwritten for every row bound, so after scrolling it points at the last row
        // drawn, which the jump methods then use.
        hsfp = (HbpSuiFangPatient) listDate.get(position);
        // A new row stores its views in a ViewHolder tag; a recycled row reuses them.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.list_item_suifangpatient, null);

            holder.sf_paitentName = (TextView) convertView
                    .findViewById(R.id.sf_paitentName);
            holder.sf_lasttime = (TextView) convertView
                    .findViewById(R.id.sf_lasttime);
            holder.sf_thisplan = (TextView) convertView
                    .findViewById(R.id.sf_thisplan);

            holder.sf_patientAge = (TextView) convertView
                    .findViewById(R.id.sf_patientAge);

            holder.sf_icon = (ImageView) convertView
                    .findViewById(R.id.sf_icon);
            holder.sf_sex = (ImageView) convertView
                    .findViewById(R.id.sf_sex);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // ----------------------------------数据----------------------------
        String customer_name = hsfp.getCustomer_name();
        String sex = hsfp.getSex();
        String age = hsfp.getAge();
        String last_start_time = hsfp.getBefore_start_time();
        String plan_start_time = hsfp.getStart_time();
        // Null or empty fields fall back to placeholders: no name shows "暂无", no age shows "0岁",
        // and missing times show "无".
        if (customer_name != null && !customer_name.equals("")) {
            holder.sf_paitentName.setText(customer_name);
        } else {
            holder.sf_paitentName.setText("暂无");
        }
        if (age != null && !age.equals("")) {
            holder.sf_patientAge.setText(age + "岁");
        } else {
            holder.sf_patientAge.setText("0岁");
        }
        if (last_start_time != null && !last_start_time.equals("")) {
            holder.sf_lasttime.setText(last_start_time);
        } else {
            holder.sf_lasttime.setText("无");
        }
        if (plan_start_time != null && !plan_start_time.equals("")) {
            holder.sf_thisplan.setText(plan_start_time);
        } else {
            holder.sf_thisplan.setText("无");
        }
        // Sex "1" picks the male icons and "2" the female ones; any other value sets neither
        // image, so the row keeps the icons from its layout or its previous binding.
        if (sex != null && !sex.equals("")) {
            if (sex.equals("1")) {
                holder.sf_icon.setImageResource(R.drawable.man_icon);
                holder.sf_sex.setImageResource(R.drawable.man_sex);
            } else if (sex.equals("2")) {
                holder.sf_icon.setImageResource(R.drawable.woman_icon);
                holder.sf_sex.setImageResource(R.drawable.woman_sex);
            }
        }

        return convertView;
    }

    /**
     * A null list keeps the current data, but the flag is still updated and the view still
     * refreshed.
     */
    public void refreshData(List<HbpSuiFangPatient> listDate, boolean isAll) {
        if (listDate != null) {
            this.listDate = listDate;
        }
        this.mIsAll = isAll;
        this.notifyDataSetChanged();
    }


    //---------------指纹采集适配&&蓝牙适配---------------

    public void jumpToFuZaSuiFang() {
        // Opens photo authentication for hsfp with the same extras as the other two jumps plus
        // isjumpToSuifang "1"; task_id and planOrTaskId both carry the task id.
        Intent intent1 = new Intent();
        intent1.setClass(context, PhotoauthenticationActivity.class);
        intent1.putExtra("task_id", hsfp.getId());
        intent1.putExtra("flag", "1");
        intent1.putExtra("type", hsfp.getType());
        intent1.putExtra("hbpRecordId", hsfp.getHbp_record_id());
        intent1.putExtra("patientName", hsfp.getCustomer_name());
        intent1.putExtra("customer_main_id", hsfp.getCustomer_main_id());
        arrayList.clear();//将集合清空
        HbpSuiFangPatient Person = new HbpSuiFangPatient();
        Person.setCustomer_main_id(hsfp.getCustomer_main_id());//将集合的用户ID手动添加
        arrayList.add(Person);//将用户添加到集合

        intent1.putExtra("client_id", hsfp.getClient_id());
        intent1.putExtra("plan_item_id", hsfp.getPlan_item_id());
        intent1.putExtra("customDetailId", hsfp.getCustomer_detail_id());
        intent1.putExtra("suiFangItemName", hsfp.getItem_name());
        intent1.putExtra("startTime", hsfp.getStart_time());
        intent1.putExtra("planOrTaskId", hsfp.getId());
        intent1.putExtra("isjumpToSuifang", "1");

        context.startActivity(intent1);
    }

    /**
     * Opens fingerprint collection for hsfp; isGet calls it when the server holds none of the
     * three fingerprints.
     */
    public void jumpToCollection() {
        Intent intent2 = new Intent();
        intent2.setClass(context, CollectionActivity.class);
        intent2.putExtra("task_id", hsfp.getId());
        intent2.putExtra("flag", "1");
        intent2.putExtra("type", hsfp.getType());
        intent2.putExtra("hbpRecordId", hsfp.getHbp_record_id());
        intent2.putExtra("patientName", hsfp.getCustomer_name());
        intent2.putExtra("customer_main_id", hsfp.getCustomer_main_id());

        arrayList.clear();//将集合清空
        HbpSuiFangPatient Person = new HbpSuiFangPatient();
        Person.setCustomer_main_id(hsfp.getCustomer_main_id());//将集合的用户ID手动添加
        arrayList.add(Person);//将用户添加到集合

        intent2.putExtra("client_id", hsfp.getClient_id());
        intent2.putExtra("plan_item_id", hsfp.getPlan_item_id());
        intent2.putExtra("customDetailId", hsfp.getCustomer_detail_id());
        intent2.putExtra("suiFangItemName", hsfp.getItem_name());
        intent2.putExtra("startTime", hsfp.getStart_time());
        intent2.putExtra("planOrTaskId", hsfp.getId());

        context.startActivity(intent2);
    }

    /**
     * Opens the Bluetooth screen for hsfp; isGet calls it when at least one fingerprint is on
     * record.
     */
    public void jumpToBlue() {

        Intent intent3 = new Intent();
        intent3.setClass(context, BluetoothActivity.class);
        intent3.putExtra("task_id", hsfp.getId());
        intent3.putExtra("flag", "1");
        intent3.putExtra("type", hsfp.getType());
        intent3.putExtra("hbpRecordId", hsfp.getHbp_record_id());
        intent3.putExtra("patientName", hsfp.getCustomer_name());
        intent3.putExtra("customer_main_id", hsfp.getCustomer_main_id());

        arrayList.clear();//将集合清空
        HbpSuiFangPatient Person = new HbpSuiFangPatient();
        Person.setCustomer_main_id(hsfp.getCustomer_main_id());//将集合的用户ID手动添加

        arrayList.add(Person);//将用户添加到集合

        intent3.putExtra("client_id", hsfp.getClient_id());
        intent3.putExtra("plan_item_id", hsfp.getPlan_item_id());
        intent3.putExtra("customDetailId", hsfp.getCustomer_detail_id());
        intent3.putExtra("suiFangItemName", hsfp.getItem_name());
        intent3.putExtra("startTime", hsfp.getStart_time());
        intent3.putExtra("planOrTaskId", hsfp.getId());
        context.startActivity(intent3);

    }

    /**
     * 执行判断是否有指纹
     */

    public void isGet() {
        Random random = new Random();
        BlueIdList.run();
        // The random sdf parameter makes each request URL differ from the previous one. Failure
        // and cancellation do nothing, so no screen opens in those cases.
        Utils.get(context, BaseConstant.BaseUrl + "HbpPatient/getHbpCustomerDetailFingerPrint.html?hbpCustomerMainId=" + hsfp.getCustomer_main_id() + "&sdf=" + random.nextInt(), new AsyncTaskInterface.OnHttpCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long count, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(String t, Boolean isOk, String message) {
                if (isOk) {
                    // A response that is not OK or has an empty body leads nowhere; otherwise the
                    // body is parsed as HbpCustomerDetail, and any one stored fingerprint is
                    // enough to go to Bluetooth.
                    if (!TextUtils.isEmpty(t)) {
                        HbpCustomerDetail hbpCustomerDetail = new Gson().fromJson(t, new TypeToken<HbpCustomerDetail>() {
                        }.getType());
                        //判断返回的数据是否有指纹信息，没有则先采集指纹
                        if (hbpCustomerDetail.getFingerprintfir() == null && hbpCustomerDetail.getFingerprintsecond() == null && hbpCustomerDetail.getFingerprintthird() == null) {
                            Toast.makeText(context, "请先采集指纹", Toast.LENGTH_LONG).show();
                            jumpToCollection();
                        } else {
                            jumpToBlue();
                        }

                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
            }

            @Override
            public void onCancelled() {
            }
        });
    }

    //获取配置项名称
    public void getConfigName() {
        // The body is read as a comma-separated list of institution ids; only an OK response posts
        // the routing message, so a failed request opens nothing.
        Utils.get(context, BaseConstant.BaseUrl + "sysConfig/getSysConfigDetailById.html?ConfigName=fingerprintauthority&hospitalCode=1", new AsyncTaskInterface.OnHttpCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long count, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(String t, Boolean isOk, String message) {
                if (isOk) {
                    // Wrapping both sides in commas matches whole entries only: for "12,34", id
                    // "34" matches because ",34," is present, while id "3" does not because ",3,"
                    // is absent.
                    t = "," + t + ",";
                    String zuZhi = "," + zuzhiID + ",";
                    isTrue = t.contains(zuZhi);
                    Message msg = new Message();
                    msg.what = 0;
                    blueHandler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }

            @Override
            public void onCancelled() {

            }
        });
    }

    /**
     * 跳转蓝牙或者指纹采集
     */
    public void jumpSuiFangOrCollection() {
        // Below version 18 every path, photo authentication included, is blocked with a toast; at
        // 18 or above isTrue picks the fingerprint check or photo authentication.
        if (Utils.getAndroidOSVersion() >= 18) {
            if (isTrue == true) {
                isGet();

            } else if (isTrue == false) {
                jumpToFuZaSuiFang();

            }
        } else {
            Toast.makeText(context, "手机系统版本过低，无法打开蓝牙!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Caches the row's views so getView skips repeated findViewById lookups on recycled rows.
     */
    static final class ViewHolder {
        TextView sf_paitentName;
        ImageView sf_icon;
        ImageView sf_sex;
        TextView sf_patientAge;
        TextView sf_lasttime;
        TextView sf_thisplan;
    }
}
