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
import android.view.ViewGroup;
import androidx.fragment.app.FragmentActivity;

import app.auth.ui.*;
import app.net.AppComponent;

import java.util.*;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Device login through LoginClient, its results and error paths, PKCE request state and the token parcel. */
@RunWith(RobolectricTestRunner.class)
public class DeviceLoginTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final LoginClient client = new LoginClient(activity);

    private LoginFragment startDeviceLogin() {
        client.authorize("app1", new HashSet<>(List.of("email")));
        return (LoginFragment) activity.getSupportFragmentManager().findFragmentByTag("login_with_facebook");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private AlertDialog approveAndAwaitConfirm(LoginFragment fragment) throws InterruptedException {
        DeviceAuthLogin.instance.approve(fragment.deviceCode, "u1", "Ann", "tok1", "email,profile", true);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void deviceLoginShowsCodeAndConfirmCompletesWithToken() throws Exception {
        LoginFragment fragment = startDeviceLogin();
        assertEquals(fragment.deviceCode, fragment.codeText.getText().toString());
        assertTrue(fragment.dialog.isShowing());
        AlertDialog confirm = approveAndAwaitConfirm(fragment);
        assertEquals("Continue as Ann", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tok1", client.token.token);
        assertEquals("u1", client.token.userId);
        assertEquals(List.of("email", "profile"), client.token.permissions);
        assertTrue(client.token.expires.after(new Date()));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("tok1", shadowOf(activity).getResultIntent().getStringExtra("access_token"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("login_with_facebook"));
        // The token is kept: the next login reuses it without a device code.
        LoginClient next = new LoginClient(activity);
        next.authorize("app1", Set.of());
        waitFor(() -> next.token != null);
        assertEquals("tok1", next.token.token);
    }

    @Test
    public void retryGivesNewCodeThenCancelButtonAndBackCancel() throws Exception {
        LoginFragment fragment = startDeviceLogin();
        String first = fragment.deviceCode;
        approveAndAwaitConfirm(fragment).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(first, fragment.deviceCode);
        assertEquals(fragment.deviceCode, fragment.codeText.getText().toString());
        ((ViewGroup) fragment.codeText.getParent()).getChildAt(3).performClick();
        assertNull(client.token);
        assertNull(client.error);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("login_with_facebook"));

        LoginClient second = new LoginClient(activity);
        second.authorize("app1", Set.of());
        LoginFragment again = (LoginFragment) activity.getSupportFragmentManager().findFragmentByTag("login_with_facebook");
        assertNotNull(second.pendingRequest);
        again.dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(second.pendingRequest);
        assertNull(second.token);
    }

    @Test
    public void nothingShownForFinishingActivity() {
        activity.finish();
        assertEquals(1, new DeviceAuthLogin(client).startLogin(new LoginRequest(client, "app1", Set.of())));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("login_with_facebook"));
    }

    @Test
    public void serviceErrorReportsCodeAndMessageOtherErrorsOnlyMessage() {
        LoginFragment fragment = startDeviceLogin();
        Bundle expired = new Bundle();
        expired.putInt("error_code", 1349152);
        expired.putString("error_type", "OAuthException");
        expired.putString("error_message", "The device code has expired");
        new DispatchTask(fragment, new AuthToken("app1"), expired, 1).run();
        assertEquals("1349152 The device code has expired", client.error.getMessage());

        LoginClient other = new LoginClient(activity);
        other.authorize("app1", Set.of());
        LoginFragment next = (LoginFragment) activity.getSupportFragmentManager().findFragmentByTag("login_with_facebook");
        new DispatchTask(next, new AuthToken("app1"), new Bundle(), 1).run();
        assertEquals("Authorization response has no access token", other.error.getMessage());
        assertNull(other.token);
    }

    @Test
    public void expiredKeptTokenIsDroppedAndDeviceLoginStarts() throws Exception {
        activity.getSharedPreferences("login_client_token", 0).edit().putString("access_token", "old")
                .putLong("expires_at", System.currentTimeMillis() - 1000).commit();
        client.authorize("app1", Set.of());
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("login_with_facebook") != null);
        assertNull(activity.getSharedPreferences("login_client_token", 0).getString("access_token", null));
    }

    @Test
    public void pkceStateKeepsOpenidAndMakesVerifier() {
        AppComponent state = new AppComponent(List.of("email"));
        Set<?> scopes = (Set<?>) state.primary;
        assertEquals(Set.of("email", "openid"), scopes);
        assertThrows(UnsupportedOperationException.class, () -> ((Set) scopes).add("x"));
        UUID.fromString((String) state.secondary);
        assertNotEquals(state.secondary, new AppComponent((Collection) null).secondary);
        assertTrue((String) state.tertiary, ((String) state.tertiary).matches("[A-Za-z0-9._~-]{43,128}"));
    }

    @Test
    public void shareButtonOpensShareSheetUntilTheGuardBlocksIt() {
        List<String> clicks = new ArrayList<>();
        ShareButtonBase share = new ShareButtonBase(activity, null);
        share.setOnClickListener(v -> clicks.add("app"));
        share.setShareContent("https://learning.example/c/1");
        share.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://learning.example/c/1", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        share.setShareContent(null);
        share.performClick();
        share.setShareContent("https://learning.example/c/1");
        share.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(List.of("app", "app"), clicks);
    }

    @Test
    public void sessionHolderBuildsItsSessionOnFirstUse() {
        Object session = SessionHolder.factory.getValue();
        assertTrue(session instanceof SessionHolder);
        assertSame(session, SessionHolder.factory.getValue());
    }

    @Test
    public void parcelsReadBackWhatTheyWrite() {
        TokenParcel token = new TokenParcel();
        token.firstText = "a";
        token.secondText = "b";
        token.thirdText = "c";
        token.firstNumber = 7;
        token.secondNumber = 9;
        Parcel parcel = Parcel.obtain();
        token.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        TokenParcel back = TokenParcel.CREATOR.createFromParcel(parcel);
        assertEquals(List.of("a", "b", "c", 7L, 9L), List.of(back.firstText, back.secondText, back.thirdText, back.firstNumber, back.secondNumber));
        assertEquals(TokenParcel[].class, TokenParcel.CREATOR.newArray(2).getClass());

        AuthToken auth = new AuthToken("app1");
        auth.token = "t";
        auth.permissions.add("email");
        auth.expires = new Date(5000);
        parcel = Parcel.obtain();
        auth.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        AuthToken authBack = AuthToken.CREATOR.createFromParcel(parcel);
        assertEquals(List.of("t", "app1", List.of("email"), new Date(5000)), List.of(authBack.token, authBack.applicationId, authBack.permissions, authBack.expires));
        assertEquals(DeviceAuthLogin[].class, DeviceAuthLogin.CREATOR.newArray(1).getClass());
    }
}
