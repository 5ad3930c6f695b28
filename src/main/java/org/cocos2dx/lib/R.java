package org.cocos2dx.lib;

public final class R {
    private R() {}

    public static final class string {
        /**
        * This is the done key
         */
        public static final int done = 0x7f0d0035;
        /**
        * This is the go key
         */
        public static final int go = 0x7f0d003c;
        /**
        * This is for the next key
         */
        public static final int next = 0x7f0d004c;
        /**
        * This is the search key
         */
        public static final int search = 0x7f0d0068;
        /**
        * This is for the (phone) send key
         */
        public static final int send = 0x7f0d006b;

        private string() {}
    }
}
