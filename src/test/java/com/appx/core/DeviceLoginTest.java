/*
 * Runs the device-code login from a button on the change-password screen. The click opens a login
 * fragment that holds a request, its client and a device code; the test approves the code through
 * DeviceAuthLogin.instance; then a confirm dialog decides whether the token is stored, a new code
 * is issued or the login is cancelled. Results are read from the LoginClient captured when the
 * fragment opens, from the activity's result and from UserSession. Further tests cover error
 * dispatch, an expired stored token, the PKCE state object, the share button, lazy session
 * creation and Parcel round trips.
 */
package com.appx.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import com.facebook.share.widget.ShareButtonBase;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentActivity;

import app.auth.ui.*;
import com.appx.core.activity.MainActivity;
import com.appx.core.fragment.ChangePasswordFragment;
import com.appx.core.utils.UserSession;
import app.net.AppComponent;
import navigation.FragmentNavigator;

import java.util.*;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Device login from the sign-in screen through LoginClient, its results and error paths, PKCE request state and the token parcel. */
@RunWith(RobolectricTestRunner.class)
public class DeviceLoginTest {
    /**
     * Field initializers run in order for each test instance: the activity first, then openSignIn,
     * which needs it.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final View loginButton = openSignIn();
    private LoginClient client;

    private View openSignIn() {
        ChangePasswordFragment screen = new ChangePasswordFragment();
        FragmentNavigator.open(activity, R.id.frame_layout, screen, "screen");
        // Child 2 of the screen's root view is used as the login button.
        return ((ViewGroup) screen.getView()).getChildAt(2);
    }

    private LoginFragment startDeviceLogin() {
        loginButton.performClick();
        // The fragment is found by its tag after the click. client is kept here so tests can still
        // check its token or error after the fragment is gone.
        LoginFragment fragment = (LoginFragment) activity.getSupportFragmentManager().findFragmentByTag("login_with_facebook");
        client = fragment.currentRequest.client;
        return fragment;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 100 passes of a 50 ms sleep and then a looper idle, about five seconds.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private AlertDialog approveAndAwaitConfirm(LoginFragment fragment) throws InterruptedException {
        // Approves the shown code with the scopes "email,profile" and true as the last argument; a
        // confirm dialog is then expected to appear.
        DeviceAuthLogin.instance.approve(fragment.deviceCode, "u1", "Ann", "tok1", "email,profile", true);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void deviceLoginShowsCodeAndConfirmCompletesWithToken() throws Exception {
        LoginFragment fragment = startDeviceLogin();
        // openid is expected in the requested permissions alongside email.
        assertEquals(Set.of("email", "openid"), fragment.currentRequest.permissions);
        assertEquals(fragment.deviceCode, fragment.codeText.getText().toString());
        assertTrue(fragment.dialog.isShowing());
        AlertDialog confirm = approveAndAwaitConfirm(fragment);
        assertEquals("Continue as Ann", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tok1", client.token.token);
        assertEquals("u1", client.token.userId);
        // The comma-separated scope string comes back split into a list, in order.
        assertEquals(List.of("email", "profile"), client.token.permissions);
        assertTrue(client.token.expires.after(new Date()));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("tok1", shadowOf(activity).getResultIntent().getStringExtra("access_token"));
        // The user id and token are also expected in UserSession.
        assertEquals("u1 tok1", UserSession.getInstance().getUserId() + " " + UserSession.getInstance().getToken());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("login_with_facebook"));
        // The token is kept: the next login reuses it without a device code.
        activity.setResult(Activity.RESULT_CANCELED);
        // The result was set to cancelled just before, so the wait can only succeed if this click
        // sets OK again from the kept token.
        loginButton.performClick();
        waitFor(() -> shadowOf(activity).getResultCode() == Activity.RESULT_OK);
        assertEquals("tok1", shadowOf(activity).getResultIntent().getStringExtra("access_token"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("login_with_facebook"));
    }

    @Test
    public void retryGivesNewCodeThenCancelButtonAndBackCancel() throws Exception {
        LoginFragment fragment = startDeviceLogin();
        String first = fragment.deviceCode;
        // The negative button on the confirm dialog asks for a new code rather than cancelling, so
        // the same fragment stays and shows the new code.
        approveAndAwaitConfirm(fragment).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(first, fragment.deviceCode);
        assertEquals(fragment.deviceCode, fragment.codeText.getText().toString());
        ((ViewGroup) fragment.codeText.getParent()).getChildAt(3).performClick();
        // The button at child 3 next to the code text cancels: no token and no error on the
        // client, RESULT_CANCELED, and the fragment removed.
        assertNull(client.token);
        assertNull(client.error);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("login_with_facebook"));

        LoginFragment again = startDeviceLogin();
        LoginClient second = client;
        // pendingRequest is set while a login runs; pressing back on the dialog must clear it
        // without giving a token.
        assertNotNull(second.pendingRequest);
        again.dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(second.pendingRequest);
        assertNull(second.token);
    }

    @Test
    public void nothingShownForFinishingActivity() {
        activity.finish();
        client = new LoginClient(activity);
        // With a finishing activity, startLogin returns 1 and no login fragment is added.
        assertEquals(1, new DeviceAuthLogin(client).startLogin(new LoginRequest(client, "app1", Set.of())));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("login_with_facebook"));
    }

    @Test
    public void serviceErrorReportsCodeAndMessageOtherErrorsOnlyMessage() {
        LoginFragment fragment = startDeviceLogin();
        Bundle expired = new Bundle();
        // With error_code, error_type and error_message all set, the client's error message is the
        // code, a space, then the message.
        expired.putInt("error_code", 1349152);
        expired.putString("error_type", "OAuthException");
        expired.putString("error_message", "The device code has expired");
        new DispatchTask(fragment, new AuthToken("app1"), expired, 1).run();
        assertEquals("1349152 The device code has expired", client.error.getMessage());

        // An empty bundle has neither a token nor error fields, so only the fixed message is
        // reported and no token is set.
        new DispatchTask(startDeviceLogin(), new AuthToken("app1"), new Bundle(), 1).run();
        assertEquals("Authorization response has no access token", client.error.getMessage());
        assertNull(client.token);
    }

    @Test
    public void expiredKeptTokenIsDroppedAndDeviceLoginStarts() throws Exception {
        // expires_at is one second in the past, and commit writes it synchronously, so it is
        // stored before the click.
        activity.getSharedPreferences("login_client_token", 0).edit().putString("access_token", "old")
                .putLong("expires_at", System.currentTimeMillis() - 1000).commit();
        loginButton.performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("login_with_facebook") != null);
        // The stale token is removed from preferences, and the device flow starts instead of using
        // it.
        assertNull(activity.getSharedPreferences("login_client_token", 0).getString("access_token", null));
    }

    @Test
    public void pkceStateKeepsOpenidAndMakesVerifier() {
        // By the assertions, primary is the scope set, secondary a UUID string, and tertiary a
        // code verifier.
        AppComponent state = new AppComponent(List.of("email"));
        Set<?> scopes = (Set<?>) state.primary;
        assertEquals(Set.of("email", "openid"), scopes);
        // The cast to a raw Set lets the test try an add; the scope set must be unmodifiable.
        assertThrows(UnsupportedOperationException.class, () -> ((Set) scopes).add("x"));
        UUID.fromString((String) state.secondary);
        // A null scope list is accepted, and each instance gets a different state string.
        assertNotEquals(state.secondary, new AppComponent((Collection) null).secondary);
        // The verifier must be 43 to 128 characters long, using only letters, digits, period,
        // underscore, tilde and hyphen, the PKCE verifier range.
        assertTrue((String) state.tertiary, ((String) state.tertiary).matches("[A-Za-z0-9._~-]{43,128}"));
    }

    @Test
    public void shareButtonSendsTheCallParametersUntilTheGuardBlocksIt() {
        List<String> clicks = new ArrayList<>();
        ShareButtonBase share = new ShareButtonBase(activity, null);
        share.setOnClickListener(v -> clicks.add("app"));
        share.setShareContent("https://learning.example/c/1");
        share.performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // The click starts a chooser for a result with request code 0xface, and the send intent is
        // carried in its EXTRA_INTENT extra.
        assertEquals(0xface, chooser.requestCode);
        Intent send = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        UUID.fromString(send.getStringExtra("call_id"));
        // The content URL goes into both EXTRA_TEXT and content_url. data_failures_fatal is read
        // with a default of true, so getting false proves it was set.
        assertEquals(List.of("https://learning.example/c/1", "https://learning.example/c/1", false),
                List.of(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra("content_url"), send.getBooleanExtra("data_failures_fatal", true)));
        share.setShareContent(null);
        share.performClick();
        share.setShareContent("https://learning.example/c/1");
        share.performClick();
        // Three clicks record only two app listener calls, and no second chooser starts after the
        // content was cleared and set again.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(List.of("app", "app"), clicks);
    }

    @Test
    public void sessionHolderBuildsItsSessionOnFirstUse() {
        // factory is lazy: the first getValue builds a SessionHolder, and later calls return that
        // same instance.
        Object session = SessionHolder.factory.getValue();
        assertTrue(session instanceof SessionHolder);
        assertSame(session, SessionHolder.factory.getValue());
    }

    @Test
    public void parcelsReadBackWhatTheyWrite() throws Exception {
        TokenParcel token = new TokenParcel();
        token.firstText = "a";
        token.secondText = "b";
        token.thirdText = "c";
        token.firstNumber = 7;
        token.secondNumber = 9;
        Parcel parcel = Parcel.obtain();
        token.writeToParcel(parcel, 0);
        // Rewinds the parcel so the CREATOR reads from the start instead of from the end of the
        // written data.
        parcel.setDataPosition(0);
        TokenParcel back = TokenParcel.CREATOR.createFromParcel(parcel);
        // The numbers come back as Long, so the expected list uses 7L and 9L; an Integer would not
        // be equal to a Long.
        assertEquals(List.of("a", "b", "c", 7L, 9L), List.of(back.firstText, back.secondText, back.thirdText, back.firstNumber, back.secondNumber));

        AuthToken auth = new AuthToken("app1");
        auth.token = "t";
        auth.permissions.add("email");
        auth.expires = new Date(5000);
        parcel = Parcel.obtain();
        auth.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        AuthToken authBack = AuthToken.CREATOR.createFromParcel(parcel);
        assertEquals(List.of("t", "app1", List.of("email"), new Date(5000)), List.of(authBack.token, authBack.applicationId, authBack.permissions, authBack.expires));

        // MediaGroup has no writer: written here in the order kind 6 reads it.
        MediaItemData item = new MediaItemData();
        item.uri = "v.mp4";
        parcel = Parcel.obtain();
        parcel.writeParcelableArray(new MediaItemData[]{item}, 0);
        // The order that kind 6 reads: the item array, the current index 3, the AuthToken
        // parcelable, an extras count of 1 with one key and value, then -1, which reads back as a
        // null extraData.
        parcel.writeInt(3);
        parcel.writeParcelable(auth, 0);
        parcel.writeInt(1);
        parcel.writeString("k");
        parcel.writeString("v");
        parcel.writeInt(-1);
        parcel.setDataPosition(0);
        MediaGroup group = (MediaGroup) new ParcelCreator<>(6).createFromParcel(parcel);
        assertEquals(List.of("v.mp4", 3, "t", Map.of("k", "v")), List.of(group.items[0].uri, group.currentIndex, group.authToken.token, group.extras));
        // Reading sets each item's owner to the group that holds it.
        assertSame(group, group.items[0].owner);
        assertNull(group.extraData);

        Class<?>[] types = {LoginHandler.class, TokenParcel.class, DeviceAuthLogin.class, ParcelableModelV.class, ParcelableModelW.class,
                ParcelableModelX.class, MediaGroup.class, AuthToken.class, ParcelableModelB.class, ParcelableModelU.class};
        // The kind picks the type: for each kind from 0 to 9, newArray(1) must give an array of
        // types[kind].
        for (int kind = 0; kind < types.length; kind++) {
            assertEquals(types[kind], new ParcelCreator<>(kind).newArray(1).getClass().getComponentType());
        }
        // Kinds 3, 4, 5, 8 and 9 each read one string into a public field named value, which is
        // checked by reflection.
        for (int kind : new int[]{3, 4, 5, 8, 9}) {
            parcel = Parcel.obtain();
            parcel.writeString("m" + kind);
            parcel.setDataPosition(0);
            Object model = new ParcelCreator<>(kind).createFromParcel(parcel);
            assertEquals("m" + kind, model.getClass().getField("value").get(model));
        }
    }
}
