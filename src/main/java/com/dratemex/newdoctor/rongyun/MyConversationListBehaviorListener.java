/*
 * Handles taps in the IM kit's conversation list and decides, for each tap, whether to open a chat
 * screen, an in-app web page or the signing screen, or just to show a toast. Group taps open a
 * chat at once. Private taps, and taps on the media or draft summaries, first clear the unread
 * count and then ask the server for the consultation relation, whose state chooses the chat mode
 * passed to startChat. System-message taps read a JSON extra and branch on its INFO_TYPE. Before
 * any chat opens, setChatExtensionModule swaps the kit's default input extension for one chosen by
 * chat type, and consultation details parsed on either path are saved through
 * ConfigUtil.putCurrentChatInfo before navigation.
 */
package com.dratemex.newdoctor.rongyun;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.api.ApiRetrofit;
import com.dratemex.newdoctor.api.HttpResultFunc;
import com.dratemex.newdoctor.api.RxUtil;
import com.dratemex.newdoctor.entity.ConsultRelationEntity;
import com.dratemex.newdoctor.entity.DoctorSignEntity;
import com.dratemex.newdoctor.rongyun.extension.ExtensionModuleForDoctor;
import com.dratemex.newdoctor.rongyun.extension.ExtensionModuleForGroup;
import com.dratemex.newdoctor.rongyun.extension.ExtensionModuleForPatient;
import com.dratemex.newdoctor.ui.activity.H5Activity;
import com.dratemex.newdoctor.ui.activity.SignActivity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no per-click state of its own; each callback works only from the UIConversation or
 * arguments it receives, plus the shared ConfigUtil and the kit singletons.
 */
public class MyConversationListBehaviorListener implements RongIM.ConversationListBehaviorListener {
    public static String PATIENT_NAME = "";


    /**
     * The branch order matters: group type is checked first, then exact matches of the
     * last-message summary against four fixed placeholder texts, then any summary containing the
     * draft marker, then system type, then private type. A system conversation whose summary is
     * exactly "[图片]" therefore takes the relation lookup and never reaches the system handling.
     * Every return in this method gives true, so the tap is consumed even when nothing is opened.
     */
    @Override
    public boolean onConversationClick(Context context, View v, UIConversation ui) {
        LogUtil.error(ui.getConversationContent().toString() + "------" + ui.getConversationType().getName() + "------------" + ui.getConversationTargetId());

        if (ui.getConversationType() == Conversation.ConversationType.GROUP) {
            startChat(ui, ChatType.GROUP);
        } else if ("[图片]".equals(ui.getConversationContent().toString())) {
            // The unread count is cleared before the server lookup, so the badge resets even if
            // the lookup fails or the returned state opens no chat; the null callback means the
            // result of the clear is not observed.
            RongIM.getInstance().clearMessagesUnreadStatus(ui.getConversationType(), ui.getConversationTargetId(), null);
            getConsultRelation(ui);
        } else if ("[语音]".equals(ui.getConversationContent().toString())) {
            RongIM.getInstance().clearMessagesUnreadStatus(ui.getConversationType(), ui.getConversationTargetId(), null);
            getConsultRelation(ui);
        } else if ("[语音聊天]".equals(ui.getConversationContent().toString())) {
            RongIM.getInstance().clearMessagesUnreadStatus(ui.getConversationType(), ui.getConversationTargetId(), null);
            getConsultRelation(ui);
        } else if ("[视频聊天]".equals(ui.getConversationContent().toString())) {
            RongIM.getInstance().clearMessagesUnreadStatus(ui.getConversationType(), ui.getConversationTargetId(), null);
            getConsultRelation(ui);
        } else if (ui.getConversationContent().toString().contains("[草稿]")) {
            RongIM.getInstance().clearMessagesUnreadStatus(ui.getConversationType(), ui.getConversationTargetId(), null);
            getConsultRelation(ui);
        } else if (ui.getConversationType() == Conversation.ConversationType.SYSTEM) {
            /**
             * 系统消息点击事件
             */
            //设置消息的未读消息数为0
            RongIM.getInstance().clearMessagesUnreadStatus(ui.getConversationType(), ui.getConversationTargetId(), null);
            // The latest content of a system conversation is cast to TextMessage, and its extra
            // string carries the routing JSON; when the extra is null the method skips to the
            // final return and opens nothing.
            TextMessage mTextMessage = (TextMessage) ui.getMessageContent();
            if (mTextMessage.getExtra() != null) {
                LogUtil.error(mTextMessage.getExtra());
                try {
                    JSONObject jsonObject = new JSONObject(mTextMessage.getExtra());

                    // getString throws JSONException when INFO_TYPE is missing, which lands in the
                    // outer catch, so the tap is consumed with nothing opened.
                    String msg = jsonObject.getString("INFO_TYPE");
                    ConsultRelationEntity consultRelation = new ConsultRelationEntity();
                    // For INFO_TYPE "52" a ConsultRelationEntity is filled from the upper-case
                    // keys, and each field is set only when its key is present.
                    if (msg.equals("52")) { //咨询状态变更
                        try {
                            if (jsonObject.has("STRUTS")) {
                                consultRelation.setConsultState(jsonObject.getString("STRUTS"));
                            }
                            if (jsonObject.has("ZXTYPE")) {
                                consultRelation.setConsultType(jsonObject.getString("ZXTYPE"));
                            }
                            if (jsonObject.has("ZXID")) {
                                consultRelation.setId(jsonObject.getString("ZXID"));
                            }
                            if (jsonObject.has("PATIENT_CARD")) {
                                consultRelation.setPatientCard(jsonObject.getString("PATIENT_CARD"));
                            }
                            if (jsonObject.has("USER_PATIENT_ID")) {
                                consultRelation.setUserPatientId(jsonObject.getString("USER_PATIENT_ID"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Stored even when the state switch below matches no case and control
                        // falls through to the INFO_TYPE switch.
                        ConfigUtil.getInstance().putCurrentChatInfo(consultRelation);
                        // State "1" opens JUMP_URL, "2" and "3" toast the summary and clear unread
                        // again, "4" only toasts, and "6" opens the chat in END mode. Any other
                        // state breaks out into the INFO_TYPE switch below, where "52" reaches
                        // default: with STRUTS "5", for example, JUMP_URL is opened with
                        // BaseConstant.BaseUrl as prefix rather than BaseConstant.imessageUrl.
                        switch (consultRelation.getConsultState()) {
                            case "1":
                                String strUrl = "";
                                try {
                                    // getString throws when JUMP_URL is absent; the catch leaves
                                    // strUrl as "", so nothing is opened but the tap is still
                                    // consumed.
                                    strUrl = jsonObject.getString("JUMP_URL");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (strUrl != null && !strUrl.equals("")) {
                                    //当接收到的JUMP_URL对应的value中包含http说明其他的地址不是本项目的（是其他项目的）
                                    Intent intent = new Intent(BaseApp.mApp, H5Activity.class);
                                    // A URL containing "http" anywhere is passed as is; anything
                                    // else is treated as relative, so "a/b.html" becomes
                                    // BaseConstant.imessageUrl + "a/b.html".
                                    if (strUrl.contains("http")) {
                                        intent.putExtra("url", strUrl);
                                    } else {
                                        intent.putExtra("url", BaseConstant.imessageUrl + strUrl);
                                    }
                                    // The activity is started from the application context rather
                                    // than an Activity, and Android requires
                                    // FLAG_ACTIVITY_NEW_TASK in that case or the start fails.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    BaseApp.mApp.startActivity(intent);
                                }
                                return true;
                            case "2":
                                Toast.makeText(BaseApp.mApp, ui.getConversationContent(), Toast.LENGTH_SHORT).show();
                                RongIM.getInstance().clearMessagesUnreadStatus(ui.getConversationType(), ui.getConversationTargetId(), null);
                                return true;
                            case "3":
                                Toast.makeText(BaseApp.mApp, ui.getConversationContent(), Toast.LENGTH_SHORT).show();
                                RongIM.getInstance().clearMessagesUnreadStatus(ui.getConversationType(), ui.getConversationTargetId(), null);
                                return true;
                            case "4":
                                Toast.makeText(BaseApp.mApp, ui.getConversationContent(), Toast.LENGTH_SHORT).show();
                                return true;
                            case "6":
                                startChat(ui, ChatType.END);
                                return true;
                            default:
                                break;
                        }

                    }
                    // Reached for every INFO_TYPE except "52", and for "52" whenever its state
                    // switch did not return.
                    switch (msg) {
                        // These types are consumed with no action at all.
                        case "7":
                        case "8":
                        case "20":
                        case "21":
                        case "27":
                        case "24":
                        case "23":
                            return true;
                        case "30": {
                            // optString returns "" for a missing key, so the empty check skips
                            // navigation; relative values here are prefixed with
                            // BaseConstant.BaseUrl, e.g. "p.html" becomes BaseUrl + "p.html".
                            String strUrl = jsonObject.optString("jumpToGAEntryPageUrl");
                            if (strUrl != null && !strUrl.equals("")) {
                                //当接收到的url对应的value中包含http说明其他的地址不是本项目的（是其他项目的）
                                Intent intent = new Intent(BaseApp.mApp, H5Activity.class);
                                if (strUrl.contains("http")) {
                                    intent.putExtra("url", strUrl);
                                } else {
                                    intent.putExtra("url", BaseConstant.BaseUrl + strUrl);
                                }
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                BaseApp.mApp.startActivity(intent);
                            }
                            return true;
                        }
                        // Same handling as "30", but wrapped in a try that logs any exception
                        // before the tap is consumed.
                        case "101":
                        case "40":
                        case "42":
                        case "45":
                            try {
                                String strUrl = jsonObject.optString("jumpToGAEntryPageUrl");
                                if (strUrl != null && !strUrl.equals("")) {
                                    //当接收到的url对应的value中包含http说明其他的地址不是本项目的（是其他项目的）
                                    Intent intent = new Intent(BaseApp.mApp, H5Activity.class);
                                    if (strUrl.contains("http")) {
                                        intent.putExtra("url", strUrl);
                                    } else {
                                        intent.putExtra("url", BaseConstant.BaseUrl + strUrl);
                                    }
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    BaseApp.mApp.startActivity(intent);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return true;
                        // Same handling as "30" with no inner try, so any exception is caught by
                        // the outer catch and the method ends at its final return.
                        case "41":
                            String H5Url = jsonObject.optString("jumpToGAEntryPageUrl");
                            if (H5Url != null && !H5Url.equals("")) {
                                //当接收到的url对应的value中包含http说明其他的地址不是本项目的（是其他项目的）
                                Intent intent = new Intent(BaseApp.mApp, H5Activity.class);
                                if (H5Url.contains("http")) {
                                    intent.putExtra("url", H5Url);
                                } else {
                                    intent.putExtra("url", BaseConstant.BaseUrl + H5Url);
                                }
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                BaseApp.mApp.startActivity(intent);
                            }
                            return true;

                        case "103": //点击协议跳转
                            try {
                                // Here jumpToGAEntryPageUrl holds JSON object text that Gson
                                // parses into DoctorSignEntity. Flag "0" shows a long toast
                                // through the caller's context, "1" opens SignActivity, and any
                                // other flag opens the web page at the entity's own URL. A value
                                // that cannot be parsed, or that yields no flag, ends in the catch
                                // and is only logged.
                                String strUrl = jsonObject.optString("jumpToGAEntryPageUrl");
                                Gson gson = new Gson();
                                DoctorSignEntity doctorSign = gson.fromJson(strUrl, DoctorSignEntity.class);
                                if (doctorSign.getFlag().equals("0")) {
                                    Toast.makeText(context, "您已签约成功", Toast.LENGTH_LONG).show();
                                } else if (doctorSign.getFlag().equals("1")) {
                                    Intent intent = new Intent(BaseApp.mApp, SignActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    BaseApp.mApp.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(BaseApp.mApp, H5Activity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("url", doctorSign.getUrl());
                                    BaseApp.mApp.startActivity(intent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return true;

                        case "163": {
                            // Built without the "http" check: OtherUrl + doctorId +
                            // "&busType=3&url=" + JUMP_URL + doctorId. For doctorId "d1" and
                            // JUMP_URL "p?id=" this gives OtherUrl + "d1&busType=3&url=p?id=d1".
                            String strUrl = jsonObject.optString("JUMP_URL");
                            String doctorId = ConfigUtil.getInstance().getDoctorId();
                            if (strUrl != null && !strUrl.equals("")) {
                                Intent intent = new Intent(BaseApp.mApp, H5Activity.class);
                                intent.putExtra("url", BaseConstant.OtherUrl + doctorId + "&busType=3&url=" + strUrl + doctorId);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                BaseApp.mApp.startActivity(intent);
                            }
                            return true;
                        }

                        // Any other type, including "52" with an unmatched state, opens JUMP_URL
                        // with BaseConstant.BaseUrl as prefix for relative values.
                        default:
                            try {
                                String strUrl = jsonObject.optString("JUMP_URL");
                                if (strUrl != null && !strUrl.equals("")) {
                                    //当接收到的JUMP_URL对应的value中包含http说明其他的地址不是本项目的（是其他项目的）
                                    Intent intent = new Intent(BaseApp.mApp, H5Activity.class);
                                    if (strUrl.contains("http")) {
                                        intent.putExtra("url", strUrl);
                                    } else {
                                        intent.putExtra("url", BaseConstant.BaseUrl + strUrl);
                                    }
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    BaseApp.mApp.startActivity(intent);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return true;

                    }
                } catch (Exception e) {
                    // Any parse or cast failure in the system branch is only logged; control
                    // continues to the return below.
                    e.printStackTrace();
                }
            }
            // Reached when the extra is null or an exception was caught; the tap is consumed
            // either way.
            return true;
        } else if (ui.getConversationType() == Conversation.ConversationType.GROUP) {
            startChat(ui, ChatType.GROUP);
        } else if (ui.getConversationType() == Conversation.ConversationType.PRIVATE) {
            // Private chats that matched none of the summary checks above also clear unread and go
            // through the relation lookup.
            RongIM.getInstance().clearMessagesUnreadStatus(ui.getConversationType(), ui.getConversationTargetId(), null);
            getConsultRelation(ui);
        }

        // Reached after the group and private branches, and for conversation types that match no
        // branch, which open nothing but are still consumed.
        return true;
    }

    @Override
    public boolean onConversationLongClick(Context context, View v, UIConversation ui) {
        // Returns false, so long presses are not consumed here.
        return false;
    }

    @Override
    public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
        // Portrait taps are consumed with no action.
        return true;
    }

    @Override
    public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
        return false;
    }

    /**
     * 开始进入聊天界面
     *
     * @param ui
     * @param chatType
     */
    public void startChat(UIConversation ui, ChatType chatType) {
        switch (chatType) {
            case PATIENT:
                setChatExtensionModule(ChatType.PATIENT);
                if ((ui != null) && !TextUtils.isEmpty(ui.getConversationTargetId()) && (ui.getConversationType() != null)) {
                    Uri uri = Uri.parse("rong://" + BaseApp.mApp.getApplicationInfo().processName).buildUpon()
                            .appendPath("conversation").appendPath(ui.getConversationType().getName().toLowerCase())
                            .appendQueryParameter("targetId", ui.getConversationTargetId()).appendQueryParameter("title", ui.getUIConversationTitle()).build();
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    intent.putExtra("jump", "isList");
                    intent.putExtra("userId", ui.getConversationTargetId());
                    intent.putExtra("PATIENT_NAME", ui.getUIConversationTitle());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseApp.mApp.startActivity(intent);
                } else {
                    throw new IllegalArgumentException();
                }
                break;
            case GROUP:
            // GROUP and DOCTOR pass their own type to the module choice, so each gets its matching
            // extension.
            case DOCTOR:
                setChatExtensionModule(chatType);
                if ((ui != null) && !TextUtils.isEmpty(ui.getConversationTargetId()) && (ui.getConversationType() != null)) {
                    Uri uri = Uri.parse("rong://" + BaseApp.mApp.getApplicationInfo().processName).buildUpon()
                            .appendPath("conversation").appendPath(ui.getConversationType().getName().toLowerCase())
                            .appendQueryParameter("targetId", ui.getConversationTargetId()).appendQueryParameter("title", ui.getUIConversationTitle()).build();
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    intent.putExtra("jump", "isList");
                    intent.putExtra("userId", ui.getConversationTargetId());
                    intent.putExtra("PATIENT_NAME", ui.getUIConversationTitle());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseApp.mApp.startActivity(intent);
                } else {
                    throw new IllegalArgumentException();
                }
                break;
            case END:
                // END uses the patient extension module and differs from PATIENT only by the extra
                // struts "4".
                setChatExtensionModule(ChatType.PATIENT);
                if ((ui != null) && !TextUtils.isEmpty(ui.getConversationTargetId()) && (ui.getConversationType() != null)) {
                    Uri uri = Uri.parse("rong://" + BaseApp.mApp.getApplicationInfo().processName).buildUpon()
                            .appendPath("conversation").appendPath(ui.getConversationType().getName().toLowerCase())
                            .appendQueryParameter("targetId", ui.getConversationTargetId()).appendQueryParameter("title", ui.getUIConversationTitle()).build();
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    intent.putExtra("jump", "isList");
                    intent.putExtra("struts", "4");
                    intent.putExtra("userId", ui.getConversationTargetId());
                    intent.putExtra("PATIENT_NAME", ui.getUIConversationTitle());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseApp.mApp.startActivity(intent);
                } else {
                    throw new IllegalArgumentException();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 开始进入聊天界面
     *
     * @param context
     * @param conversationType
     * @param targetId
     * @param title
     */
    public void startConversation_tuwen(Context context, String
            patientName, Conversation.ConversationType conversationType, String targetId, String title) {
        // Works like startChat's PATIENT branch but takes explicit values and starts from the
        // caller's context: title goes into the URI query while patientName goes separately into
        // the PATIENT_NAME extra. It throws IllegalArgumentException when context is null,
        // targetId is empty or conversationType is null, again after the module swap.
        setChatExtensionModule(ChatType.PATIENT);
        if ((context != null) && !TextUtils.isEmpty(targetId) && (conversationType != null)) {
            Uri uri = Uri.parse("rong://" + context.getApplicationInfo().processName).buildUpon()
                    .appendPath("conversation").appendPath(conversationType.getName().toLowerCase())
                    .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.putExtra("jump", "isList");
            intent.putExtra("userId", targetId);
            intent.putExtra("PATIENT_NAME", patientName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            throw new IllegalArgumentException();
        }
    }


    /**
     * 获取咨询关系
     *
     * @param ui
     */
    private void getConsultRelation(UIConversation ui) {
        // The doctor id is read from ConfigUtil under "dratemex_doctorId" with "" as default, and
        // the conversation's target id is sent as the second argument. The observer captures ui
        // and uses it only when the response arrives, so every navigation decision here happens
        // asynchronously after the click has returned.
        ApiRetrofit.getInstance().getApiService().getConsultRelation((String) ConfigUtil.getInstance().get("dratemex_doctorId", ""), ui.getConversationTargetId())
                .map(new HttpResultFunc<String>())
                .compose(RxUtil.<String>normalSchedulers())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String data) {
                        // A null response does nothing: no entity is stored and no chat opens.
                        if (data != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                ConsultRelationEntity consultRelationEntity = new ConsultRelationEntity();
                                // The user id comes from the conversation's target id, not from
                                // the response; the other fields are set only when their keys are
                                // present.
                                consultRelationEntity.setUserId(ui.getConversationTargetId());
                                if (jsonObject.has("id")) {
                                    consultRelationEntity.setId(jsonObject.getString("id"));
                                }
                                if (jsonObject.has("consultState")) {
                                    consultRelationEntity.setConsultState(jsonObject.getString("consultState"));
                                }
                                if (jsonObject.has("consultWay")) {
                                    consultRelationEntity.setConsultWay(jsonObject.getString("consultWay"));
                                }
                                if (jsonObject.has("consultType")) {
                                    consultRelationEntity.setConsultType(jsonObject.getString("consultType"));
                                }
                                if (jsonObject.has("userPatientId")) {
                                    consultRelationEntity.setUserPatientId(jsonObject.getString("userPatientId"));
                                }
                                if (jsonObject.has("patientName")) {
                                    consultRelationEntity.setPatientName(jsonObject.getString("patientName"));
                                }
                                if (jsonObject.has("patientCard")) {
                                    consultRelationEntity.setPatientCard(jsonObject.getString("patientCard"));
                                }
                                if (jsonObject.has("patientSex")) {
                                    consultRelationEntity.setPatientSex(jsonObject.getString("patientSex"));
                                }
                                if (jsonObject.has("patientAge")) {
                                    consultRelationEntity.setPatientAge(jsonObject.getString("patientAge"));
                                }
                                // Stored before the state switch, so the entity is saved whichever
                                // case follows, including the toast-only ones.
                                ConfigUtil.getInstance().putCurrentChatInfo(consultRelationEntity);
                                // States "1", "5" and "6" open the chat in END mode; "2", "9" and
                                // "99" open it in PATIENT mode; "3" only clears unread; "4" and
                                // any unlisted state, e.g. "7", toast the conversation summary
                                // instead of opening a chat.
                                switch (consultRelationEntity.getConsultState()) {
                                    case "1":
                                        startChat(ui, ChatType.END);
                                        break;
                                    case "2":
                                        startChat(ui, ChatType.PATIENT);

                                        break;
                                    case "3":
                                        RongIM.getInstance().clearMessagesUnreadStatus(ui.getConversationType(), ui.getConversationTargetId(), null);
                                        break;
                                    case "4":
                                        Toast.makeText(BaseApp.mApp, ui.getConversationContent(), Toast.LENGTH_SHORT).show();
                                        break;
                                    case "5":
                                        startChat(ui, ChatType.END);
                                        break;
                                    case "6":
                                        startChat(ui, ChatType.END);
                                        break;
                                    case "99":
                                    case "9":
                                        startChat(ui, ChatType.PATIENT);
                                        break;
                                    default:
                                        Toast.makeText(BaseApp.mApp, ui.getConversationContent(), Toast.LENGTH_SHORT).show();
                                        break;

                                }
                            } catch (Exception e) {
                                // A response that is not valid JSON ends here and is only logged,
                                // leaving the user on the list.
                                LogUtil.error(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request failures are logged only; nothing is shown to the user.
                        LogUtil.error(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the target id to the server and routes on the raw response text with contains,
     * checking "1" before "2": "12" opens PATIENT mode, "2" opens DOCTOR mode, text with neither
     * opens nothing. Request errors are ignored silently.
     */
    public void judgeId(final UIConversation ui) {
        ApiRetrofit.getInstance().getApiService().judgeId(ui.getConversationTargetId())
                .map(new HttpResultFunc<String>())
                .compose(RxUtil.<String>normalSchedulers())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        LogUtil.error(s);
                        if (s.contains("1")) {
                            startChat(ui, ChatType.PATIENT);
                        } else if (s.contains("2")) {
                            startChat(ui, ChatType.DOCTOR);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Finds the first registered module that is a DefaultExtensionModule, unregisters it and
     * registers the module for the given type. If the kit returns no list, or no such instance is
     * registered, nothing changes and the type's module is not added. Every caller in this class
     * passes PATIENT, DOCTOR or GROUP, so the default case is not reached from here.
     */
    private void setChatExtensionModule(ChatType chatType) {
        IExtensionModule defaultModule = null;
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    // Stops at the first match, so only one default module is removed per call.
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                switch (chatType) {
                    case PATIENT:
                        RongExtensionManager.getInstance().registerExtensionModule(new ExtensionModuleForPatient());
                        break;
                    case DOCTOR:
                        RongExtensionManager.getInstance().registerExtensionModule(new ExtensionModuleForDoctor());
                        break;
                    case GROUP:
                        RongExtensionManager.getInstance().registerExtensionModule(new ExtensionModuleForGroup());
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
