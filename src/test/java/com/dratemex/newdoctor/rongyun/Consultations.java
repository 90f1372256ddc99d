package com.dratemex.newdoctor.rongyun;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dratemex.newdoctor.ui.LoggedIn;
import com.dratemex.newdoctor.ui.activity.ConversationActivity;
import com.dratemex.newdoctor.ui.activity.H5Activity;
import com.dratemex.newdoctor.ui.activity.MainActivity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.webview.JScriptInterface;

import backend.Backend;
import backend.SampleBackend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import static com.dratemex.newdoctor.ui.LoggedIn.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The doctor signed in from the login page, and what the consultation tests share. */
public class Consultations {

    /** The bridge of the login page; the conversation screen opened last. */
    public static JScriptInterface page;
    public static ActivityController<ConversationActivity> chat;

    /** Starts the backend with the sample doctor, signs him in as the login page does and opens the main screen
     *  (it fetches his information). */
    public static MainActivity signIn() throws Exception {
        if (chat != null) {
            chat.pause().stop().destroy();
            chat = null;
        }
        SampleBackend.start();
        ConfigUtil.getInstance().clearAll();
        H5Activity login = Robolectric.buildActivity(H5Activity.class, new Intent(RuntimeEnvironment.getApplication(),
                H5Activity.class).putExtra("url", "http://127.0.0.1/page")).setup().get();
        page = LoggedIn.bridge(login);
        page.login(SampleBackend.PHONE, "0", SampleBackend.DOCTOR_ID);
        final List<Intent> started = new ArrayList<>();
        await(() -> {
            Intent next = shadowOf(login).getNextStartedActivity();
            if (next != null) {
                started.add(next);
            }
            return !started.isEmpty();
        });
        assertEquals(MainActivity.class.getName(), started.get(0).getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started.get(0)).setup().get();
        await(() -> ConfigUtil.getInstance().getPersonalInfo() != null);
        return main;
    }

    public static Backend backend() {
        return Backend.start();
    }

    /** A text message from a patient's app, carrying his user info as the patients' app sends it. */
    public static Message fromPatient(String userId, String name, String text) {
        TextMessage content = TextMessage.obtain(text);
        content.setUserInfo(new UserInfo(userId, name, null));
        return Message.obtain(userId, Conversation.ConversationType.PRIVATE, content);
    }

    /** The items of a list (its adapter's, shown or scrolled away), as text. */
    public static List<String> items(android.widget.ListView list) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return items;
    }

    /** The texts shown under root, in order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root instanceof android.widget.TextView && root.getVisibility() == View.VISIBLE) {
            texts.add(((android.widget.TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The next activity the app started (from the application or from activity), or null. */
    public static Intent next(Activity activity) {
        Intent intent = activity == null ? null : shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public interface PageCall {
        void call(JScriptInterface page) throws Exception;
    }

    /** Opens a web page of the app, makes the page's bridge call and opens the conversation it starts. */
    public static ConversationActivity open(PageCall call) throws Exception {
        H5Activity page = Robolectric.buildActivity(H5Activity.class, new Intent(RuntimeEnvironment.getApplication(),
                H5Activity.class).putExtra("url", "http://127.0.0.1/page")).setup().get();
        if (chat != null) {
            chat.pause().stop().destroy();
        }
        call.call(LoggedIn.bridge(page));
        final Intent[] opened = new Intent[1];
        await(() -> (opened[0] = next(page)) != null);
        Intent intent = new Intent(opened[0]).setClass(RuntimeEnvironment.getApplication(), ConversationActivity.class);
        chat = Robolectric.buildActivity(ConversationActivity.class, intent).setup();
        return chat.get();
    }
}
