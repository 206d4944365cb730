package com.appx.core;

import static com.appx.core.ContentScreensTest.*;
import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.view.View;

import com.appx.core.fragment.*;
import com.appx.core.utils.AppUtils;
import com.appx.core.utils.UserSession;
import com.google.gson.Gson;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 5: profile, profile status, purchases and the YouTube key quota, each from its screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {
    static final String PROFILE = "get/profile", PURCHASES = "get/my_purchases", VIDEOS = "get/youtube_videos";
    SharedPreferences prefs;
    SharedPreferences session;

    @Before
    public void setUp() throws Exception {
        open();
        prefs = AppUtils.getAppPreferences(activity);
        session = UserSession.getInstance().preferences;
    }

    @After
    public void tearDown() {
        restore();
    }

    static String profile(String name, String password, String aadhaarImage, int aadhaarStatus) {
        return "{\"status\":200,\"data\":[{\"id\":\"7\",\"name\":\"" + name + "\",\"phone\":\"1\",\"email\":\"e@x\",\"password\":\"" + password
                + "\",\"aadhar_image\":\"" + aadhaarImage + "\",\"aadhar_status\":" + aadhaarStatus + "}]}";
    }

    @Test
    public void profileIsShownSavedAndRefreshesTheOpenAccountTitle() throws Exception {
        AccountFragment account = show(new AccountFragment());
        UserSession.getInstance().editor.putString("name", "Asha Rao").commit();
        ProfileFragment p = show(new ProfileFragment());
        await(() -> "Asha Rao".contentEquals(p.binding.nameText.getText()) && !p.binding.swipeRefreshLayout.isRefreshing());
        assertEquals("9000000001 asha@example.com asha set Mysuru Science", p.binding.phoneText.getText() + " " + p.binding.emailText.getText() + " "
                + p.binding.usernameText.getText() + " " + p.binding.passwordText.getText() + " " + p.binding.districtText.getText() + " " + p.binding.infoOneText.getText());
        assertTrue(prefs.getString("USER_DETAILS", "").contains("Asha Rao"));
        assertEquals("Mysuru India City College 2026 Karnataka", session.getString("district", "") + " " + session.getString("country", "") + " "
                + session.getString("collegename", "") + " " + session.getString("batch", "") + " " + session.getString("state", ""));
        assertEquals("101", p.userId);
        assertEquals(View.VISIBLE, p.binding.passwordLayout.getVisibility());
        assertEquals(View.GONE, p.binding.aadhaarLayout.getVisibility());
        assertTrue(account.binding.titleText.getText().toString().contains("Asha Rao"));
    }

    @Test
    public void profileRowsFollowTheDataAndErrorsShowTheErrorLayout() throws Exception {
        prefs.edit().putBoolean("AADHAAR_ENABLED", true).commit();
        ProfileFragment p = show(new ProfileFragment());
        ProfileFragment.ProfileBinding b = p.binding;
        await(() -> b.aadhaarLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, b.aadhaarUploadLayout.getVisibility());
        assertEquals(View.GONE, b.aadhaarStatusText.getVisibility());
        expect(b.swipeRefreshLayout, PROFILE, 200, profile("A", "", "a.jpg", 0), () -> "Aadhaar Verification is in Progress".contentEquals(b.aadhaarStatusText.getText()));
        assertEquals(View.GONE, b.passwordLayout.getVisibility());
        assertEquals(View.GONE, b.aadhaarUploadLayout.getVisibility());
        expect(b.swipeRefreshLayout, PROFILE, 200, profile("A", "p", "a.jpg", 1), () -> "Aadhaar Approved".contentEquals(b.aadhaarStatusText.getText()));
        expect(b.swipeRefreshLayout, PROFILE, 500, "{}", () -> b.errorLayout.getVisibility() == View.VISIBLE && b.contentLayout.getVisibility() == View.GONE);
        expect(b.swipeRefreshLayout, PROFILE, 200, profile("A", "p", "a.jpg", 1), () -> b.errorLayout.getVisibility() == View.GONE);
        expect(b.swipeRefreshLayout, PROFILE, 200, "not json", () -> b.errorLayout.getVisibility() == View.VISIBLE && !b.swipeRefreshLayout.isRefreshing());
        expect(b.swipeRefreshLayout, PROFILE, 401, "{}", ContentScreensTest::loggedOut);
        assertEquals(activity.getString(2132018568), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profileStatusSavesTheProfileAndShowsTheBannerWhenBlank() throws Exception {
        ProfileStatusFragment complete = show(new ProfileStatusFragment());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(prefs.getString("USER_DETAILS", "").contains("Asha Rao"));
        assertEquals(View.GONE, complete.binding.profileIncompleteLayout.getVisibility());
        backend.answer(PROFILE, 200, profile("", "p", "", 0));
        ProfileStatusFragment blank = show(new ProfileStatusFragment());
        await(() -> blank.isProfileBlank);
        assertEquals(View.VISIBLE, blank.binding.profileIncompleteLayout.getVisibility());
        backend.answer(PROFILE, 200, "not json");
        ProfileStatusFragment failed = show(new ProfileStatusFragment());
        await(() -> failed.binding.profileIncompleteLayout.getVisibility() == View.VISIBLE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void purchasesListMarksAnEarlierPurchaseOfTheSameCourse() throws Exception {
        String course = "{\"itemid\":\"11\",\"itemtypeid\":\"1\",\"course\":[{\"extended_validity_price\":\"199\"}]}";
        backend.answer(PURCHASES, 200, "{\"status\":200,\"data\":[" + course + "," + course + "]}");
        MyPurchasesFragment p = show(new MyPurchasesFragment());
        await(() -> p.adapter.getItemCount() == 2);
        assertEquals(View.VISIBLE, p.binding.recyclerView.getVisibility());
        assertEquals(2, p.binding.recyclerView.getChildCount());
        String shown = new Gson().toJson(p.purchaseList);
        assertTrue(shown, shown.indexOf("\"-1\"") < shown.indexOf("\"199\"") && shown.indexOf("\"199\"") == shown.lastIndexOf("\"199\""));
        expect(p.binding.swipeRefreshLayout, PURCHASES, 200, "{\"status\":200,\"data\":[]}", () -> p.binding.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, p.binding.recyclerView.getVisibility());
        expect(p.binding.swipeRefreshLayout, PURCHASES, 401, "{}", ContentScreensTest::loggedOut);
    }

    @Test
    public void youtubeScreensKeepAWorkingKeyAndReportExhaustedOnes() throws Exception {
        for (YoutubeKeyFragment f : new YoutubeKeyFragment[]{new YoutubeVideosFragment(), new YoutubePlayerFragment()}) {
            String k = f.getClass().getSimpleName();
            prefs.edit().putString("YOUTUBE_API_KEYS", k + "1," + k + "2").commit();
            backend.answer(VIDEOS, 403, "{}");
            show(f);
            await(() -> backend.requests("post/youtube_quota").stream().anyMatch(r -> r.body.equals("key=" + k + "2&quota=0")) && f.apiKey == null);
            assertTrue(backend.requests("post/youtube_quota").stream().anyMatch(r -> r.body.equals("key=" + k + "1&quota=0")));
            backend.answer(VIDEOS, 200, "{}");
            prefs.edit().putString("YOUTUBE_API_KEYS", k + "3").commit();
            YoutubeKeyFragment next = show(f.getClass().newInstance());
            await(() -> (k + "3").equals(youtube.YoutubeKeyStore.activeKey));
            assertEquals(k + "3", next.apiKey);
        }
    }

    @Test
    public void editProfileReplacesTheProfileAndBackReturnsToIt() throws Exception {
        ProfileFragment p = show(new ProfileFragment());
        await(() -> p.userId != null);
        View content = activity.findViewById(R.id.frame_layout);
        p.binding.editButton.performClick();
        assertFalse(p.isAdded());
        assertTrue(text(content).contains(activity.getString(R.string.screens_save)));
        activity.onBackPressed();
        assertTrue(p.isAdded());
        assertEquals(content, p.getView().getParent());
        assertFalse(text(content).contains(activity.getString(R.string.screens_save)));
    }
}
