// Stand-in for RongCloud IM's io.rong.imlib.model.Conversation: only the conversation types the app names.
package io.rong.imlib.model;

import java.util.Locale;

public class Conversation {

    public enum ConversationType {
        PRIVATE, DISCUSSION, GROUP, SYSTEM, PUBLIC_SERVICE, APP_PUBLIC_SERVICE;

        /** The type's name as it appears in rong:// addresses, e.g. "private". */
        public String getName() {
            return name().toLowerCase(Locale.US);
        }
    }
}
