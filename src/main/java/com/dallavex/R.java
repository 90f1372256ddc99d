package com.dallavex;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class id {
        public static final int btnGetData=0x7f050002;
        public static final int btnInit=0x7f050001;
        public static final int btnRegist=0x7f050000;
        public static final int lvInfoview=0x7f050003;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int tv_infoview=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int getdata=0x7f040003;
        public static final int hello=0x7f040000;
        public static final int init=0x7f040002;
        public static final int regist=0x7f040004;
    }
}
