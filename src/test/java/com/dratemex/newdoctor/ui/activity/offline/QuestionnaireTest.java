/*
 * Checks the two questionnaires of a health check: the TCM constitution questionnaire and the
 * elderly self-care questionnaire. It covers how their answers turn into constitution states and a
 * self-care level. The first test answers both from an offline health check form and checks the
 * adapter selection and the stored HealthOfflineCheckEntity after saving. The other two build each
 * questionnaire on its own and read its result intent, the "entity" parcelable for TCM and the
 * "score" int for self-care. The choices helper builds the full 33-answer array the TCM screen
 * needs, because a partial answer set is refused.
 */
package com.dratemex.newdoctor.ui.activity.offline;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.db.HealthOfflineCheckEntity;
import com.dratemex.newdoctor.entity.db.TCMEntity;
import com.dratemex.newdoctor.ui.LoggedIn;
import com.dratemex.newdoctor.ui.activity.offline.questionnaire.OldManSelfCareQuestionnaireActivity;
import com.dratemex.newdoctor.ui.activity.offline.questionnaire.TCMQuestionnaireActivity;
import com.dratemex.newdoctor.ui.adapter.HealthCheckSelectAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 中医体质辨识 and 老年人生活自理能力评估 of a health check: the answers give the scores and results the questionnaires
 * compute (the TCM constitutions: 11 and more 是, 9-10 基本是; 平和质 17 and more with the others at most 8 / 10; the
 * self-care score: 0-3 可自理, 4-8 轻度依赖, 9-18 中度依赖, 19 and more 不能自理), kept with the health check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class QuestionnaireTest {

    /** Each of the 33 questions answered 没有 (option 0), but those given as {question (1-based), option}. */
    private static int[] choices(int[]... answers) {
        // Starts every question at option 0, so only the listed answers differ from the default.
        int[] choices = new int[33];
        for (int[] answer : answers) {
            // Converts the 1-based question number to an index, so {14, 3} sets choices[13] to 3.
            // A question outside 1-33 throws ArrayIndexOutOfBoundsException, and a repeated
            // question keeps the last option given.
            choices[answer[0] - 1] = answer[1];
        }
        return choices;
    }

    @After
    public void tearDown() {
        OfflineKit.stop();
    }

    @Test
    public void questionnairesOfAnOldResidentAreKeptWithHisHealthCheck() throws Exception {
        OfflineKit.start();
        OffLineMainActivity offline = OfflineKit.openFromHome();
        OfflineKit.updateOfflineData(offline);
        HealthOffLineCheckActivity form = OfflineKit.openProject(offline, 2, HealthOffLineCheckActivity.class);
        OfflineKit.chooseResident(form, "李秀英");
        // The five trailing ints are the self-care options in question order. By the score table
        // in selfCareScoreGivesTheLevel this answer set falls in the DM100-03_2 band checked
        // below.
        OfflineKit.answerQuestionnaire(form, form.findViewById(R.id.mOldManAbilityAssessmentIV),
                OldManSelfCareQuestionnaireActivity.class, 1, 1, 0, 1, 0);
        // Raises only questions 2, 3, 4 and 14 to option 3, which is enough to make 气虚质 是 while
        // every other question stays at option 0.
        OfflineKit.answerQuestionnaire(form, form.findViewById(R.id.mTCMConstitutionIV), TCMQuestionnaireActivity.class,
                choices(new int[]{2, 3}, new int[]{3, 3}, new int[]{4, 3}, new int[]{14, 3}));
        RecyclerView qixu = form.findViewById(R.id.mQideficiencyRV);
        // The form's 气虚 selector is set from the questionnaire result as soon as it returns,
        // before the form is saved.
        assertEquals("DM100-24_1", ((HealthCheckSelectAdapter) qixu.getAdapter()).getCheck());
        OfflineKit.fillHealthCheck(form);
        OfflineKit.titleAction(form);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        HealthOfflineCheckEntity saved = BaseApp.mApp.getDaoSession().getHealthOfflineCheckEntityDao().loadAll().get(0);
        assertEquals("DM100-03_2", saved.getAbilityAssessment());
        // Each self-care field is kept as a string item score, not the option index: option 1 of
        // the first question is stored as "3".
        assertEquals("3", saved.getSelfCareEntity().getMeal());
        assertEquals("1", saved.getSelfCareEntity().getCleanUp());
        assertEquals("1", saved.getSelfCareEntity().getToilet());
        TCMEntity tcm = saved.getTcmEntity();
        assertEquals("是", tcm.getQixuState());
        // 平和质 is 否 here because another constitution, 气虚质, came out 是.
        assertEquals("否", tcm.getPingheState());
        assertEquals("否", tcm.getYangxuState());
        assertEquals("4", tcm.getPhysicalPower());
        assertEquals("1", tcm.getEnergy());
    }

    @Test
    public void tcmScoresGiveTheConstitutions() throws Exception {
        OfflineKit.start();
        // Questions 1, 2, 4, 5 and 13 get mild options, so no single constitution reaches 基本是 and
        // 平和质 is 是.
        TCMEntity mild = tcm(new int[]{1, 4}, new int[]{2, 2}, new int[]{4, 2}, new int[]{5, 4}, new int[]{13, 4});
        assertEquals("是", mild.getPingheState());
        assertEquals("否", mild.getQixuState());
        assertEquals("否", mild.getQiyuState());
        assertEquals("否", mild.getYangxuState());

        // The same questions with raised options bring 平和 and 气虚 each into the 基本是 band at once.
        TCMEntity almost = tcm(new int[]{1, 4}, new int[]{2, 3}, new int[]{4, 3}, new int[]{5, 2}, new int[]{13, 2});
        assertEquals("基本是", almost.getPingheState());
        assertEquals("基本是", almost.getQixuState());

        // Four questions at option 2 give 阴虚 是. Questions 15, 17, 18 and 20 are spread thinly and
        // 19 is set high, so 特禀 reaches only 基本是 and 血瘀 stays 否.
        TCMEntity mixed = tcm(new int[]{10, 2}, new int[]{21, 2}, new int[]{26, 2}, new int[]{31, 2},
                new int[]{15, 2}, new int[]{17, 1}, new int[]{18, 1}, new int[]{20, 1},
                new int[]{19, 4});
        assertEquals("是", mixed.getYinxuState());
        assertEquals("基本是", mixed.getTebingState());
        assertEquals("否", mixed.getXueyuState());
        assertEquals("否", mixed.getPingheState());

        // Built without answering anything, so pressing confirm must be refused, unlike the tcm
        // helper, which always fills all 33 answers.
        TCMQuestionnaireActivity unfinished = Robolectric.buildActivity(TCMQuestionnaireActivity.class,
                new Intent(BaseApp.mApp, TCMQuestionnaireActivity.class)).setup().get();
        unfinished.findViewById(R.id.mSureTV).performClick();
        assertEquals("还有未填内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selfCareScoreGivesTheLevel() throws Exception {
        OfflineKit.start();
        // The rows and their scores sit on each side of the band edges 3/4, 8/9 and 18/19.
        // Comparing rows shows option 1 of question 4 adds 1, option 2 of question 3 adds 5 and
        // option 1 of question 5 adds 1.
        int[][] answers = {{1, 0, 0, 0, 0}, {1, 0, 0, 1, 0}, {1, 0, 2, 0, 0}, {1, 0, 2, 1, 0}, {2, 3, 2, 1, 0}, {2, 3, 2, 1, 1}};
        int[] scores = {3, 4, 8, 9, 18, 19};
        String[] levels = {"DM100-03_1", "DM100-03_2", "DM100-03_2", "DM100-03_3", "DM100-03_3", "DM100-03_4"};
        for (int i = 0; i < answers.length; i++) {
            // A fresh form is opened each time through LoggedIn.open, without the offline home
            // flow, so the levels of earlier rows cannot carry over.
            HealthOffLineCheckActivity form = LoggedIn.open(HealthOffLineCheckActivity.class,
                    new Intent(BaseApp.mApp, HealthOffLineCheckActivity.class));
            form.findViewById(R.id.mOldManAbilityAssessmentIV).performClick();
            OldManSelfCareQuestionnaireActivity questionnaire = OfflineKit.openForResult(form, OldManSelfCareQuestionnaireActivity.class);
            OfflineKit.answer(questionnaire, answers[i]);
            questionnaire.findViewById(R.id.mSureTV).performClick();
            // The default -1 makes a result intent without a "score" extra fail the comparison
            // instead of matching by accident.
            assertEquals(scores[i], shadowOf(questionnaire).getResultIntent().getIntExtra("score", -1));
            OfflineKit.returnResult(form, questionnaire);
            RecyclerView level = form.findViewById(R.id.mOldManAbilityAssessmentRV);
            assertEquals(levels[i], ((HealthCheckSelectAdapter) level.getAdapter()).getCheck());
        }
    }

    /** The constitutions the TCM questionnaire gives for the answers (see tcm(int[]...)). */
    private static TCMEntity tcm(int[]... answers) {
        // Uses a new activity each call, so the answers of one call cannot leak into the next.
        TCMQuestionnaireActivity questionnaire = Robolectric.buildActivity(TCMQuestionnaireActivity.class,
                new Intent(BaseApp.mApp, TCMQuestionnaireActivity.class)).setup().get();
        OfflineKit.answer(questionnaire, choices(answers));
        questionnaire.findViewById(R.id.mSureTV).performClick();
        // Returns null if the result intent carries no "entity" extra, and the caller's getter
        // would then throw.
        return shadowOf(questionnaire).getResultIntent().getParcelableExtra("entity");
    }
}
