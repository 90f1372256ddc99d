package com.dratemex.newdoctor.rongyun;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.LoggedIn;
import com.dratemex.newdoctor.ui.activity.ConversationActivity;
import com.dratemex.newdoctor.ui.activity.MainActivity;
import com.dratemex.newdoctor.util.ConfigUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.rong.imkit.RongIM;

import static backend.SampleBackend.DOCTOR_ID;
import static com.dratemex.newdoctor.ui.LoggedIn.await;
import static org.junit.Assert.assertEquals;

/** 首页的会话列表：患者发来的咨询列出来，点开进入该患者的图文咨询。 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ConversationListTest {

    @Test
    public void aPatientsConsultationIsListedAndOpensItsConversation() throws Exception {
        MainActivity main = Consultations.signIn();
        // Stores a consult between the sample doctor and patient 10001 with id 501; the last
        // asserts expect this id to become the current chat once the row is clicked.
        Consultations.backend().store.consults.consult(DOCTOR_ID, "10001", "501", "2");

        RongIM.getInstance().deliver(Consultations.fromPatient("10001", "李秀英", "医生您好，最近血压偏高"));
        ListView list = main.findViewById(R.id.mContainerLayout).findViewById(R.id.rc_list);
        await(() -> list.getCount() > 0);
        View row = list.getAdapter().getView(0, null, list);
        // One delivered message gives the name followed by "(1)"; only the row's first TextView is
        // read.
        assertEquals("李秀英 (1)", LoggedIn.find(row, TextView.class).getText().toString());
        ListView residents = main.findViewById(R.id.mContainer1Layout).findViewById(R.id.rc_list);
        assertEquals("李秀英 (1)", LoggedIn.find(residents.getAdapter().getView(0, null, residents), TextView.class)
                .getText().toString());

        list.performItemClick(row, 0, 0);
        final Intent[] opened = new Intent[1];
        await(() -> (opened[0] = Consultations.next(main)) != null);
        Uri uri = opened[0].getData();
        assertEquals("rong://com.dratemex.newdoctor/conversation/private?targetId=10001&title=%E6%9D%8E%E7%A7%80%E8%8B%B1",
                uri.toString());
        // The started intent carries only a URI, so the package manager's resolution shows which
        // screen would open it.
        assertEquals(ConversationActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(opened[0], 0).activityInfo.name);
        assertEquals("501", ConfigUtil.getInstance().getCurrentChatInfo().getId());
        assertEquals("李秀英", ConfigUtil.getInstance().getCurrentChatInfo().getPatientName());
    }
}
