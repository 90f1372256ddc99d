/*
 * Counts unread notices in the local notice table through a lazily created singleton. Both public
 * counters pass their SQL and arguments to count(), which reads the single result column and turns
 * a null result into 0.
 */
package com.dratemex.newdoctor.manager;

import android.content.Context;
import android.database.Cursor;

import com.dratemex.newdoctor.db.DBManager;
import com.dratemex.newdoctor.db.SQLiteTemplate;

/**
 * 通知，保存在本地数据库的 im_notice 表
 */
public class NoticeManager {

    //通知状态：未读
    static final int UNREAD = 1;
    private static NoticeManager noticeManager;
    private SQLiteTemplate sqLiteTemplate;

    /**
     * Uses the same TaiXin.db as MessageManager, whose recent-contacts query reads this table.
     */
    private NoticeManager(Context context) {
        sqLiteTemplate = SQLiteTemplate.getInstance(
                DBManager.getInstance(context, "TaiXin.db"), false);
    }

    public static synchronized NoticeManager getInstance(Context context) {
        if (noticeManager == null) {
            noticeManager = new NoticeManager(context);
        }
        return noticeManager;
    }

    /**
     * 某类未读通知的条数
     */
    public int getUnReadNoticeCountByType(int type) {
        // UNREAD is bound as a string, like every argument here.
        return count("select count(*) from im_notice where type=? and status=?",
                new String[]{String.valueOf(type), String.valueOf(UNREAD)});
    }

    /**
     * 某人发来的某类未读通知的条数
     */
    public int getUnReadNoticeCountByTypeAndFrom(int type, String from) {
        // The same count, limited to one sender.
        return count("select count(*) from im_notice where type=? and notice_from=? and status=?",
                new String[]{String.valueOf(type), from, String.valueOf(UNREAD)});
    }

    private int count(String sql, String[] args) {
        Integer count = sqLiteTemplate.queryForObject(new SQLiteTemplate.RowMapper<Integer>() {
            @Override
            public Integer mapRow(Cursor cursor, int rowNum) {
                return cursor.getInt(0);
            }
        }, sql, args);
        return count == null ? 0 : count;
    }
}
