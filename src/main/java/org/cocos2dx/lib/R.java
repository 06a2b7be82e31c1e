package org.cocos2dx.lib;

public final class R {
    public static final class string {
        public static int done = 2131886318;
        public static int go = 2131886345;
        public static int next = 2131886510;
        public static int search = 2131886672;
        public static int send = 2131886677;
        private string() {
        }
    }
    private R() {
    }
}
