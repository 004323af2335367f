package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network ad service: the error an ad load answers with.
 */
public class h {
    /** Code of the service's "no fill" error. */
    public static final int NO_FILL = 1001;

    private final int code;
    private final String message;

    public h(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }
}
