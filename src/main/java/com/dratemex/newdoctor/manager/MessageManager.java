/*
 * Reads and writes the local chat-history table through a SQLiteTemplate on TaiXin.db, held by a
 * lazily created singleton that dispose() drops. Messages are inserted one at a time, counted and
 * paged per contact, and deleted per contact. A recent-contacts list is grouped from history and
 * joined with unread counts from the notice table. Each list query builds the whole list inside
 * one RowMapper call that walks the cursor itself, and a null result becomes an empty list.
 */
package com.dratemex.newdoctor.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dratemex.newdoctor.db.DBManager;
import com.dratemex.newdoctor.db.SQLiteTemplate;
import com.dratemex.newdoctor.model.ChartHisBean;
import com.dratemex.newdoctor.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天记录，保存在本地数据库的 im_msg_his 表
 * msg_from 存聊天对象的jid，msg_type 0：收到的消息 1：发出的消息
 */
public class MessageManager {

    private static MessageManager messageManager;
    private SQLiteTemplate sqLiteTemplate;

    private MessageManager(Context context) {
        sqLiteTemplate = SQLiteTemplate.getInstance(
                DBManager.getInstance(context, "TaiXin.db"), false);
    }

    /**
     * synchronized so two threads cannot each create an instance.
     */
    public static synchronized MessageManager getInstance(Context context) {
        if (messageManager == null) {
            messageManager = new MessageManager(context);
        }
        return messageManager;
    }

    /**
     * 退出登录时释放
     */
    public static synchronized void dispose() {
        // After this the next getInstance call builds a new manager.
        messageManager = null;
    }

    /**
     * 保存一条消息
     */
    public void saveIMMessage(IMMessage msg) {
        ContentValues values = new ContentValues();
        values.put("content", msg.getContent());
        values.put("msg_from", msg.getFromSubJid());
        values.put("msg_time", msg.getTime());
        values.put("msg_type", msg.getMsgType());
        sqLiteTemplate.insert("im_msg_his", values);
    }

    /**
     * 与某人的聊天记录条数
     */
    public int getChatCountWithSb(String fromUser) {
        // A null result is reported as 0.
        Integer count = sqLiteTemplate.queryForObject(countMapper,
                "select count(*) from im_msg_his where msg_from=?", new String[]{fromUser});
        return count == null ? 0 : count;
    }

    /**
     * 分页获取与某人的聊天记录，按时间倒序，pageNum从1开始
     */
    public List<IMMessage> getMessageListByFrom(String fromUser, int pageNum, int pageSize) {
        // pageNum starts at 1; page 3 with pageSize 20 skips (3-1)*20 = 40 rows.
        int from = (pageNum - 1) * pageSize;
        List<IMMessage> list = sqLiteTemplate.queryForObject(
                new SQLiteTemplate.RowMapper<List<IMMessage>>() {
                    @Override
                    public List<IMMessage> mapRow(Cursor cursor, int rowNum) {
                        List<IMMessage> messages = new ArrayList<>();
                        // do/while reads the current row before moving on, so the mapper expects
                        // the cursor to already be on the first row.
                        do {
                            IMMessage msg = new IMMessage();
                            msg.setContent(cursor.getString(cursor.getColumnIndex("content")));
                            msg.setFromSubJid(cursor.getString(cursor.getColumnIndex("msg_from")));
                            msg.setTime(cursor.getString(cursor.getColumnIndex("msg_time")));
                            msg.setMsgType(cursor.getInt(cursor.getColumnIndex("msg_type")));
                            messages.add(msg);
                        } while (cursor.moveToNext());
                        return messages;
                    }
                },
                "select content,msg_from,msg_time,msg_type from im_msg_his where msg_from=? order by msg_time desc limit " + pageSize + " offset " + from,
                new String[]{fromUser});
        return list == null ? new ArrayList<IMMessage>() : list;
    }

    /**
     * 最近联系人（按最后一条消息的时间倒序）及各自的未读通知数
     */
    public List<ChartHisBean> getRecentContactsWithLastMsg() {
        List<ChartHisBean> list = sqLiteTemplate.queryForObject(
                new SQLiteTemplate.RowMapper<List<ChartHisBean>>() {
                    @Override
                    public List<ChartHisBean> mapRow(Cursor cursor, int rowNum) {
                        List<ChartHisBean> contacts = new ArrayList<>();
                        do {
                            ChartHisBean bean = new ChartHisBean();
                            bean.setFrom(cursor.getString(cursor.getColumnIndex("msg_from")));
                            bean.setNoticeSum(cursor.getInt(cursor.getColumnIndex("notice_sum")));
                            contacts.add(bean);
                        } while (cursor.moveToNext());
                        return contacts;
                    }
                },
                "select m.msg_from, max(m.msg_time) as last_time, "
                        + "(select count(*) from im_notice n where n.notice_from=m.msg_from and n.status=?) as notice_sum "
                        + "from im_msg_his m group by m.msg_from order by last_time desc",
                new String[]{String.valueOf(NoticeManager.UNREAD)});
        return list == null ? new ArrayList<ChartHisBean>() : list;
    }

    /**
     * 删除与某人的聊天记录
     */
    public void delChatHisWithSb(String fromUser) {
        // Only history rows are removed; notices from the same contact stay in im_notice.
        sqLiteTemplate.deleteByCondition("im_msg_his", "msg_from=?", new String[]{fromUser});
    }

    /**
     * Shared mapper that reads the single count column.
     */
    private SQLiteTemplate.RowMapper<Integer> countMapper = new SQLiteTemplate.RowMapper<Integer>() {
        @Override
        public Integer mapRow(Cursor cursor, int rowNum) {
            return cursor.getInt(0);
        }
    };
}
