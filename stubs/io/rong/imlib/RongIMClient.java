// Stand-in for RongCloud IM's io.rong.imlib.RongIMClient: the listener and callback types the app uses
// (the in-process service itself is io.rong.imkit.RongIM).
package io.rong.imlib;

import io.rong.imlib.model.Message;

public class RongIMClient {

    /** Error codes of the service; the in-process stand-in has no network and reports none. */
    public enum ErrorCode {
    }

    public interface OnReceiveMessageListener {
        /** @param left how many received messages are still to come */
        boolean onReceived(Message message, int left);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }
}
