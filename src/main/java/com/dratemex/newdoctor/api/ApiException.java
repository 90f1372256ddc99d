/*
 * Unchecked exception that carries either a server message or a fallback text; the int constructor
 * maps every result code to the same default message, because its switch has only a default
 * branch.
 */
package com.dratemex.newdoctor.api;

public class ApiException extends RuntimeException {

    public ApiException(int resultCode) {
        this(getApiExceptionMessage(resultCode));
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    private static String getApiExceptionMessage(int resultCode){
        String message;
        switch (resultCode) {
            default:
                message = "未知错误";
                break;
        }
        return message;
    }
}
