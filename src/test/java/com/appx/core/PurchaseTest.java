package com.appx.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.fetch.StateDispatcher;
import app.notification.marketing.LeaderboardBinding;
import com.google.gson.Gson;
import java.util.*;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.FrameLayout;
import com.appx.core.adapter.*;
import com.appx.core.fragment.CourseFragment;
import com.appx.core.fragment.CourseListFragment;
import com.appx.core.model.*;
import app.contacts.ContactUploadHandler;
import com.appx.core.activity.*;
import paid.PaidItemType;
import app.net.MultiPurposeHolder;
import navigation.FragmentNavigator;
import com.appx.core.fragment.FragmentLiveClassYoutubeUnpaid;
import com.appx.core.fragment.PlanSelectionFragment;
import com.appx.core.utils.AppUtils;
import com.appx.core.utils.UserSession;
import com.razorpay.Checkout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Buying a live class through checkout, picking a plan, and the billing product checks. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private final FragmentActivity activity = Robolectric.buildActivity(CustomAppCompatActivity.class).setup().get();

    private <F extends Fragment> F show(F fragment, String... keysAndJson) {
        return show(activity, fragment, keysAndJson);
    }

    private static <F extends Fragment> F show(FragmentActivity activity, F fragment, String... keysAndJson) {
        Bundle args = new Bundle();
        for (int i = 0; i < keysAndJson.length; i += 2) args.putString(keysAndJson[i], keysAndJson[i + 1]);
        fragment.setArguments(args);
        FragmentNavigator.open(activity, 0, fragment, "f");
        return fragment;
    }

    private void clickBuy(String price) {
        FragmentLiveClassYoutubeUnpaid screen = show(new FragmentLiveClassYoutubeUnpaid(), "course",
                "{\"id\":\"42\",\"course_name\":\"algebra live\",\"price\":\"" + price + "\"}");
        ((ViewGroup) screen.getView()).getChildAt(1).performClick();
    }

    @Test
    public void anUnpaidCourseInACourseDetailOpensItsLiveClassOnSale() throws Exception {
        backend.Backend.start();
        FolderNewCourseDetailActivity detail = Robolectric.buildActivity(FolderNewCourseDetailActivity.class, new Intent().putExtra("id", "4")).setup().get();
        CourseListFragment list = (CourseListFragment) detail.getSupportFragmentManager().findFragmentByTag("courses");
        ContentScreensTest.await(() -> list.binding.recyclerView.getChildCount() == 1);
        list.binding.recyclerView.getChildAt(0).performClick();
        View live = detail.getSupportFragmentManager().findFragmentByTag("live_class").getView();
        assertEquals("Quantitative Aptitude - \u20b9499\nBuy now\n", ContentScreensTest.text(live));
    }

    @Test
    public void buyNowOpensCheckoutWithPriceInPaiseInOptionsAndNotes() throws Exception {
        Checkout.lastOptions = null;
        clickBuy("499");
        JSONObject options = Checkout.lastOptions;
        assertEquals(49900, options.getInt("amount"));
        assertEquals("INR", options.getString("currency"));
        assertEquals("Buying a Course : " + AppUtils.formatName("algebra live"), options.getString("description"));
        JSONObject notes = options.getJSONObject("notes");
        assertEquals(49900, notes.getInt("amount"));
        assertEquals(42, notes.getInt("item_id"));
        assertEquals(1, notes.getInt("item_type"));
        assertEquals(UserSession.getInstance().getUserId(), notes.getString("user_id"));
    }

    @Test
    public void blankOrDecimalPriceFailsBeforeCheckout() {
        Checkout.lastOptions = null;
        assertThrows(NumberFormatException.class, () -> clickBuy("4.99"));
        assertThrows(NumberFormatException.class, () -> clickBuy(""));
        assertNull(Checkout.lastOptions);
    }

    @Test
    public void pickedPlanClosesDialogIsStoredAndOpensTheCourse() {
        PlanSelectionFragment plans = show(new PlanSelectionFragment(), "course", "{\"id\":\"12\"}", "plans", "[{\"id\":\"p1\"},{\"id\":\"p2\",\"price\":\"299\"}]");
        assertTrue(plans.dialog.isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertSame(plans.dialog, dialog);
        assertEquals("p1, p2 - \u20b9299", String.join(", ", shadowOf(dialog).getItems()));
        shadowOf(dialog).clickOnItem(1);
        assertFalse(dialog.isShowing());
        assertEquals("{\"id\":\"p2\",\"price\":\"299\"}", AppUtils.getAppPreferences(activity).getString("COURSE_SELECTED_SUBSCRIPTION_MODEL", null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12", next.getStringExtra("courseid"));
    }

    @Test
    public void courseScreensTakeThePickedPlanThemselves() {
        List<Class<? extends FragmentActivity>> screens = List.of(CategorizedCourseActivity.class, CourseActivity.class, ExampurStyleCourseActivity.class, MainActivity.class);
        for (int i = 0; i < 4; i++) {
            FragmentActivity screen = Robolectric.buildActivity(screens.get(i)).setup().get();
            show(screen, new PlanSelectionFragment(), "course", "{\"id\":\"12\"}", "plans", "[{\"id\":\"0\"},{\"id\":\"1\"},{\"id\":\"2\"},{\"id\":\"3\"}]");
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
            assertEquals("{\"id\":\"" + i + "\"}", AppUtils.getAppPreferences(screen).getString("COURSE_SELECTED_SUBSCRIPTION_MODEL", null));
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(FolderNewCourseDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("12", next.getStringExtra("id"));
        }
    }

    @Test
    public void billingProductChecksComeInOrderAndResultIsChecked() {
        assertEquals("Serialized doc id must be provided for first party products.", buildError("first_party", null));
        assertEquals("Product id must be provided.", buildError(null, null));
        assertEquals("Product type must be provided.", buildError(null, "sku1"));
        MultiPurposeHolder ok = new MultiPurposeHolder(0, false);
        ok.target = "inapp";
        ok.source = "sku1";
        com.android.billingclient.api.i product = ok.build();
        assertEquals("sku1", product.productId);
        assertEquals("inapp", product.productType);
        assertThrows(NullPointerException.class, () -> StateDispatcher.logBillingResult(null, ""));
    }

    @Test
    public void paidCheckoutMarksTheCourseOverItsOldStatus() {
        LeaderboardBinding paid = new LeaderboardBinding(activity);
        paid.savePaidStatus("0", PaidItemType.COURSE, "42");
        paid.savePaidStatus("1", PaidItemType.COURSE, "8");
        clickBuy("499");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Payment cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals(Map.of("42", "0", "8", "1"), paidCourses());
        Checkout.approveNextPayment("pay_1");
        clickBuy("499");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Map.of("42", "1", "8", "1"), paidCourses());
        assertNull(AppUtils.getPreferences(activity).getString("PAID_STATUS_TEST_SERIES", null));
    }

    private Map<?, ?> paidCourses() {
        return new Gson().fromJson(AppUtils.getPreferences(activity).getString("PAID_STATUS_COURSE", null), Map.class);
    }

    @Test
    public void listRowsAskThenOpenTheirItemAndUploadWhenAsked() throws Exception {
        backend.Backend server = backend.Backend.start();
        int posted = server.requests("post/contacts").size();
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        CourseFragment screen = (CourseFragment) Robolectric.buildActivity(ExampurStyleCourseActivity.class).setup().get().getSupportFragmentManager().findFragmentByTag("courses");
        ContentScreensTest.await(() -> screen.binding.recyclerView.getAdapter() != null);
        List<String> uploads = new ArrayList<>();
        ContactUploadHandler host = () -> uploads.add("up");
        String json = "{\"id\":\"11\",\"course_name\":\"Quantitative Aptitude\",\"title\":\"Quantitative Aptitude\",\"course_thumbnail\":\"\"}";
        List<CourseModel> courses = List.of(new Gson().fromJson(json, CourseModel.class));
        List<StudyModel> study = List.of(new Gson().fromJson(json, StudyModel.class));
        RowAdapter<?>[] lists = {(RowAdapter<?>) screen.binding.recyclerView.getAdapter(), new CourseAdapter(activity, courses, host),
                new CourseGridAdapter(activity, courses, host), new CourseItemAdapter(activity, courses, host),
                new OfflineCenterCourseAdapter(activity, List.of(new Gson().fromJson(json, OfflineCenterCourseModel.class)), host),
                new StudyAdapter(activity, study, host, true), new StudyAdapter(activity, study, host, false),
                new ProductAdapter(activity, List.of(new Gson().fromJson(json, ProductDataItem.class)), host),
                new TestSeriesAdapter(activity, List.of(new Gson().fromJson(json, TestSeriesModel.class)), host)};
        Class<?> course = FolderNewCourseDetailActivity.class, notes = PDFNotesDynamicActivity.class;
        Class<?>[] opens = {course, course, course, course, course, notes, notes, StoreActivity.class, TestSeriesActivity.class};
        for (int i = 0; i < lists.length; i++) {
            RowHolder row = lists[i].onCreateViewHolder(new FrameLayout(activity), 0);
            lists[i].onBindViewHolder(row, 0);
            for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
                row.button.performClick();
                AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
                ask.getButton(button).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertFalse(ask.isShowing());
                Intent open = shadowOf(activity).getNextStartedActivity();
                assertEquals(opens[i].getName(), open.getComponent().getClassName());
                assertEquals("11", open.getStringExtra("id"));
                assertEquals("Quantitative Aptitude", open.getStringExtra("title"));
            }
            assertEquals(i, uploads.size());
        }
        ContentScreensTest.await(() -> server.requests("post/contacts").size() == posted + 1);
    }

    private static String buildError(String type, String id) {
        MultiPurposeHolder holder = new MultiPurposeHolder(0, false);
        holder.target = type;
        holder.source = id;
        return assertThrows(IllegalArgumentException.class, holder::build).getMessage();
    }
}
