/*
 * Part of the backend stand-in (see StubServer): a business error, sent as HTTP 200 with
 * succeed=false, its errCode, message and (rarely) data.
 */
package com.beldetec.goldbird.server;

final class ApiError extends Exception {
    private static final long serialVersionUID = 1L;

    /** errCode of an ordinary refusal; the client shows the message. */
    static final int FAILED = 1;

    final int code;
    final transient Object data;

    ApiError(String message) {
        this(FAILED, message, null);
    }

    ApiError(int code, String message) {
        this(code, message, null);
    }

    ApiError(int code, String message, Object data) {
        super(message);
        this.code = code;
        this.data = data;
    }
}
