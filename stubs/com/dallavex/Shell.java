// Stands in for the Bluetooth ID-card reader's SDK shell. No reader is attached here: the cards laid on the reader
// are what a test's own call puts there (putCard); the reader hands each one over once, as the real one does when a
// card is swiped. The card text is decoded by the ID card's public 256-byte layout (UCS-2LE fields).
package com.dallavex;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.LinkedList;

public class Shell {
    private static final long SEARCH_WAIT_MS = 500;//寻卡等待时间
    private static final LinkedList<Card> cards = new LinkedList<>();

    private final BluetoothDevice device;
    private boolean connected;
    private Card current;

    private static class Card {
        final byte[] info;
        final byte[] finger;
        final byte[] photo;

        Card(byte[] info, byte[] finger, byte[] photo) {
            this.info = info;
            this.finger = finger;
            this.photo = photo;
        }
    }

    /**
     * The test's way in: a card laid on the reader. info is the card's 256-byte text, finger its fingerprint data
     * (or null), photo the card photo already decoded to a 102x126 BMP (or null).
     */
    public static void putCard(byte[] info, byte[] finger, byte[] photo) {
        synchronized (cards) {
            cards.add(new Card(info, finger, photo));
            cards.notifyAll();
        }
    }

    public Shell(Context context, BluetoothDevice device) throws IOException {
        if (device == null) {
            throw new IOException("no reader");
        }
        this.device = device;
    }

    /**
     * 注册读卡器
     */
    public boolean Register() {
        // Only checks that a device was given; nothing is registered with a reader here.
        return device != null;
    }

    /**
     * 建立通讯
     */
    public globalEnum Init() {
        // In this stub Init only sets a flag and always reports INITIAL_SUCCESS; no link to a
        // reader is opened, so it cannot fail.
        connected = true;
        return globalEnum.INITIAL_SUCCESS;
    }

    public void EndCommunication() {
        connected = false;
    }

    public void Destroy() throws IOException {
        connected = false;
        current = null;
    }

    /**
     * 寻卡：读卡器上有卡返回 true
     */
    public boolean SearchCard() throws IOException {
        if (!connected) {
            throw new IOException("reader not connected");
        }
        synchronized (cards) {
            if (cards.isEmpty()) {
                try {
                    cards.wait(SEARCH_WAIT_MS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            return !cards.isEmpty();
        }
    }

    public boolean SelectCard() throws IOException {
        synchronized (cards) {
            return connected && !cards.isEmpty();
        }
    }

    /**
     * 读卡：0 读卡失败，1 读到不含指纹的卡，2 读到含指纹的卡
     */
    public int ReadCardWithFinger() throws IOException {
        synchronized (cards) {
            current = cards.poll();
        }
        if (current == null) {
            return 0;
        }
        return current.finger != null ? 2 : 1;
    }

    public boolean GetFingerData(byte[] buffer) {
        if (current == null || current.finger == null) {
            return false;
        }
        System.arraycopy(current.finger, 0, buffer, 0, Math.min(buffer.length, current.finger.length));
        return true;
    }

    public byte[] GetCardInfoBytes() {
        byte[] info = new byte[256];
        if (current != null) {
            System.arraycopy(current.info, 0, info, 0, Math.min(256, current.info.length));
        }
        return info;
    }

    /**
     * 证件类型：0 居民身份证，1 外国人永久居留证，2 港澳台居民居住证
     */
    public int GetCardTypeFlag(byte[] cardInfo) {
        char type = (char) ((cardInfo[248] & 0xFF) | ((cardInfo[249] & 0xFF) << 8));
        if (type == 'I') {
            return 1;
        } else if (type == 'J') {
            return 2;
        }
        return 0;
    }

    public String GetName(byte[] cardInfo) {
        return field(cardInfo, 0, 30);
    }

    public String GetGender(byte[] cardInfo) {
        String code = field(cardInfo, 30, 2);
        if ("1".equals(code)) {
            return "男";
        } else if ("2".equals(code)) {
            return "女";
        }
        return "未知";
    }

    public String GetNational(byte[] cardInfo) {
        String code = field(cardInfo, 32, 4);
        try {
            int n = Integer.parseInt(code);
            if (n >= 1 && n <= NATIONS.length) {
                return NATIONS[n - 1];
            } else if (n == 97) {
                return "其他";
            } else if (n == 98) {
                return "外国血统中国籍人士";
            }
        } catch (NumberFormatException e) {
            // 非数字编码原样返回
        }
        return code;
    }

    public String GetBirthday(byte[] cardInfo) {
        return date(field(cardInfo, 36, 16));
    }

    public String GetAddress(byte[] cardInfo) {
        return field(cardInfo, 52, 70);
    }

    public String GetIndentityCard(byte[] cardInfo) {
        return field(cardInfo, 122, 36);
    }

    public String GetIssued(byte[] cardInfo) {
        return field(cardInfo, 158, 30);
    }

    public String GetStartDate(byte[] cardInfo) {
        return date(field(cardInfo, 188, 16));
    }

    public String GetEndDate(byte[] cardInfo) {
        return date(field(cardInfo, 204, 16));
    }

    /**
     * 照片数据
     */
    public boolean GetWltData(byte[] wlt) {
        if (current == null || current.photo == null) {
            return false;
        }
        System.arraycopy(current.photo, 0, wlt, 0, Math.min(wlt.length, current.photo.length));
        return true;
    }

    /**
     * 照片解码为 BMP：成功返回 1
     */
    public int GetPicByBuff(String packageName, byte[] wlt, byte[] bmp) {
        // Unlike the SDK's decoder, this stub ignores packageName and wlt and copies the photo
        // given to putCard, which must already be a BMP.
        if (current == null || current.photo == null) {
            return 0;
        }
        System.arraycopy(current.photo, 0, bmp, 0, Math.min(bmp.length, current.photo.length));
        return 1;
    }

    private static String field(byte[] cardInfo, int offset, int length) {
        try {
            return new String(cardInfo, offset, length, "UTF-16LE").trim();
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * yyyyMMdd 转 yyyy-MM-dd，其他（如“长期”）原样返回
     */
    private static String date(String value) {
        if (value.length() == 8 && value.matches("\\d{8}")) {
            return value.substring(0, 4) + "-" + value.substring(4, 6) + "-" + value.substring(6, 8);
        }
        return value;
    }

    private static final String[] NATIONS = {"汉", "蒙古", "回", "藏", "维吾尔", "苗", "彝", "壮", "布依", "朝鲜",
            "满", "侗", "瑶", "白", "土家", "哈尼", "哈萨克", "傣", "黎", "傈僳",
            "佤", "畲", "高山", "拉祜", "水", "东乡", "纳西", "景颇", "柯尔克孜", "土",
            "达斡尔", "仫佬", "羌", "布朗", "撒拉", "毛南", "仡佬", "锡伯", "阿昌", "普米",
            "塔吉克", "怒", "乌孜别克", "俄罗斯", "鄂温克", "德昂", "保安", "裕固", "京", "塔塔尔",
            "独龙", "鄂伦春", "赫哲", "门巴", "珞巴", "基诺"};
}
