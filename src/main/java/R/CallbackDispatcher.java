/*
 * Routes callbacks from several unrelated listener interfaces into one class, where the int kind
 * chosen at construction decides what the stored target is and how each callback treats it.
 * Constructors and the two factories pair a kind with a target: accessibility collection info, a
 * main-looper Handler, content URI data, a data-producing function, or a screen fragment passed in
 * directly. The two network callbacks, onFailure and onResponse, cast the target by kind and
 * update that fragment's views, lists and stored preferences; on most screens a 401 value in d of
 * response.a leads to logout. The remaining methods serve menu hover, drawer closing, refresh
 * actions, voice recording in a chat screen and a few lookups. Methods that read the target rely
 * on kind and target having been paired correctly, and a mismatch surfaces as a ClassCastException
 * at the first cast.
 */
package R;

import B5.G;

import X.C_2;

import accountbinding.FragmentAccountBinding;

import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Toast;

import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.datastore.preferences.protobuf.Y;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.w_2;
import androidx.recyclerview.widget.l0_2;
import androidx.recyclerview.widget.m0_2;

import com.appx.core.activity.PreferenceWriter;
import com.appx.core.adapter.MaterialAdapter;
import com.appx.core.fragment.AccountFragment;
import com.appx.core.fragment.ComboFragment;
import com.appx.core.fragment.ContentFragment;
import com.appx.core.fragment.DailyCaFragment;
import com.appx.core.fragment.EpSpecialFragment;
import com.appx.core.fragment.FeedFragment;
import com.appx.core.fragment.MaterialFragment;
import com.appx.core.fragment.MonthlyCaFragment;
import com.appx.core.fragment.MyPurchasesFragment;
import com.appx.core.fragment.ProfileFragment;
import com.appx.core.fragment.ProfileStatusFragment;
import com.appx.core.fragment.TeacherCoursesFragment;
import com.appx.core.fragment.YoutubePlayerFragment;
import com.appx.core.fragment.YoutubeVideosFragment;
import com.appx.core.fragment.CaFragment;
import com.appx.core.model.CaModel;
import com.appx.core.model.CaResponse;
import com.appx.core.model.EPSpecialResponse;
import com.appx.core.model.GeneralModel;
import com.appx.core.model.GeneralResponse;
import com.appx.core.model.MaterialResponse;
import com.appx.core.model.MyPurchaseModel;
import com.appx.core.model.MyPurchaseResponse;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import x6.Q_2;

/**
 * Implements all these interfaces so the same class can be handed to any of them; which methods
 * make sense for a given instance depends on its target, since each method casts target to the one
 * type it expects.
 */
public class CallbackDispatcher implements X.f_2, MenuItemHoverListener, Q.d_2, t_2, p.a_2, com.devlomi.record_view.f_2, x6.f_2, androidx.swiperefreshlayout.widget.i, p1.h_2 {
    // The object the callbacks act on; its type depends on kind.
    public final Object target;
    // Selects which target type and behaviour each callback uses.
    public final int kind;

    /**
     * Factory for kind 0: wraps a non-hierarchical CollectionInfo with the given row and column
     * counts and selection mode as the target; for example, 3 rows by 2 columns in
     * single-selection mode.
     */
    public static CallbackDispatcher createCollectionInfo(int rowCount, int columnCount, int selectionMode) {
        return new CallbackDispatcher(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode), 0);
    }

    /**
     * Factory for kind 1: wraps a CollectionItemInfo describing one cell's position and spans,
     * plus whether it is a heading and whether it is selected.
     */
    public static CallbackDispatcher createCollectionItemInfo(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean heading, boolean selected) {
        return new CallbackDispatcher(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected), 1);
    }

    /**
     * Builds the target itself instead of taking one. Kind 3 yields a Handler bound to the main
     * looper; every other kind falls into default and gets an SDK-dependent helper built around
     * this instance.
     */
    public CallbackDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // On API 28 and later the Handler comes from F.c_2.a, so the reflective path below
                // is only taken on older releases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    handler = F.c_2.a(mainLooper);
                } else {
                    // Creates an async Handler through the hidden constructor on older releases.
                    try {
                        // The three-argument constructor takes a Looper, a Callback and a boolean;
                        // a null callback and TRUE are passed.
                        handler = (Handler) Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE}).newInstance(new Object[]{mainLooper, null, Boolean.TRUE});
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        } else if (cause instanceof Error) {
                            throw (Error) cause;
                        } else {
                            throw new RuntimeException(cause);
                        }
                    }
                }
                this.target = handler;
                return;
            default:
                // The helper receives this while the constructor is still running; on API 26 and
                // later it is a k_2, below that a j_2.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this.target = new k_2(this);
                    return;
                } else {
                    this.target = new j_2(this);
                    return;
                }
        }
    }

    /**
     * General constructor used when the caller already holds the target, such as a fragment,
     * drawer or menu popup; nothing here checks that kind matches the target's type.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Delays the hover action: pending actions are dropped, the hovered menu is looked up in
     * popup.i by identity, and a new g_2 action is posted 200 ms ahead together with the next
     * entry, or null when the hovered menu is last. Example: with three entries and the hover on
     * the second, index is 1 and nextInfo is the third; hovering the third gives nextInfo null. If
     * the menu is not in the list, nothing is posted.
     */
    @Override // androidx.appcompat.widget.MenuItemHoverListener
    public void onItemHoverEnter(androidx.appcompat.view.menu.o_2 menu, MenuItem item) {
        int index;
        androidx.appcompat.view.menu.i popup = (androidx.appcompat.view.menu.i) this.target;
        // Passing null clears all pending callbacks and messages on g, not just those for this
        // menu, so an earlier hover's action cannot fire after this one.
        popup.g.removeCallbacksAndMessages(null);
        List list = popup.i;
        int size = list.size();
        int position = 0;
        while (true) {
            if (position >= size) {
                index = -1;
                break;
            } else if (menu == ((androidx.appcompat.view.menu.h_2) list.get(position)).b) {
                index = position;
                break;
            } else {
                position++;
            }
        }
        if (index != -1) {
            int nextIndex = index + 1;
            androidx.appcompat.view.menu.h_2 nextInfo = nextIndex < list.size() ? (androidx.appcompat.view.menu.h_2) list.get(nextIndex) : null;
            androidx.appcompat.view.menu.g_2 hoverAction = new androidx.appcompat.view.menu.g_2(this, nextInfo, item, menu);
            // The menu itself is the token, so onItemHoverExit can cancel exactly this posted
            // action.
            popup.g.postAtTime(hoverAction, menu, SystemClock.uptimeMillis() + 200);
        }
    }

    /**
     * Cancels only the delayed action tokened by this menu; actions posted for other menus stay
     * queued.
     */
    @Override // androidx.appcompat.widget.MenuItemHoverListener
    public void onItemHoverExit(androidx.appcompat.view.menu.o_2 menu, MenuItem item) {
        ((androidx.appcompat.view.menu.i) this.target).g.removeCallbacksAndMessages(menu);
    }

    /**
     * Kind 4: keeps a content URI, its clip description and a link URI in an SDK-specific holder,
     * S.f_2 from API 25 upward and t1.e_2, with an extra argument of 8, below that.
     */
    public CallbackDispatcher(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        this.kind = 4;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.target = new S.f_2(uri, clipDescription, linkUri);
        } else {
            this.target = new t1.e_2(uri, clipDescription, linkUri, 8);
        }
    }

    /**
     * Kind 5: keeps a data-producing function as the target. The null check throws before anything
     * is stored, and the cast requires the function object to be a Kotlin Lambda subclass, else it
     * throws ClassCastException.
     */
    public CallbackDispatcher(Function1 produceNewData) {
        this.kind = 5;
        Intrinsics.checkNotNullParameter(produceNewData, "produceNewData");
        this.target = (Lambda) produceNewData;
    }

    /**
     * Runs when a request fails without a response; each case clears the loading state of the
     * fragment tied to kind and, on most screens, shows a message in place of the list.
     */
    @Override // x6.f_2
    public void onFailure(x6.c_2 call, Throwable th) {
        switch (this.kind) {
            // Ca screen: stops the refresh spinner and swaps the list for the failure text; caList
            // and the adapter are left as they are.
            case 15:
                CaFragment caFragment = (CaFragment) this.target;
                caFragment.binding.swipeRefreshLayout.setRefreshing(false);
                caFragment.binding.noDataText.setText(caFragment.activity.getString(2132018566));
                caFragment.binding.noDataText.setVisibility(View.VISIBLE);
                caFragment.binding.secondaryText.setVisibility(View.GONE);
                caFragment.binding.recyclerView.setVisibility(View.GONE);
                return;
            case 17:
                MaterialFragment materialFragment = (MaterialFragment) this.target;
                materialFragment.swipeRefreshLayout.setRefreshing(false);
                // The message is only set when both noDataText and E() are non-null; the spinner
                // is cleared either way.
                if (!(materialFragment.noDataText == null || materialFragment.E() == null)) {
                    materialFragment.noDataText.setText(materialFragment.E().getResources().getString(2132018566));
                    materialFragment.noDataText.setVisibility(View.VISIBLE);
                    materialFragment.loadingView.setVisibility(View.GONE);
                    materialFragment.recyclerView.setVisibility(View.GONE);
                    return;
                }
                return;
            case 18:
                EpSpecialFragment epFragment = (EpSpecialFragment) this.target;
                epFragment.binding.progressBar.setVisibility(View.GONE);
                // The toast is skipped when s() is null, but the progress bar has already been
                // hidden regardless.
                if (epFragment.s() != null) {
                    Toast.makeText(epFragment.X0(), epFragment.s().getResources().getString(2132018606), Toast.LENGTH_SHORT).show();
                }
                D6.a_2.c();
                return;
            case 19:
                DailyCaFragment dailyFragment = (DailyCaFragment) this.target;
                dailyFragment.swipeRefreshLayout.setRefreshing(false);
                dailyFragment.noDataText.setText(dailyFragment.activity.getString(2132018566));
                dailyFragment.noDataText.setVisibility(View.VISIBLE);
                dailyFragment.loadingView.setVisibility(View.GONE);
                dailyFragment.recyclerView.setVisibility(View.GONE);
                return;
            // Kinds 21 and 24 do nothing on failure, so a failed request leaves the stored active
            // key and quota state untouched.
            case 21:
                break;
            // Profile screen: hides content and loading views and shows the error layout, the same
            // error view onResponse uses for an unsuccessful non-401 reply.
            case 23:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                profileFragment.binding.swipeRefreshLayout.setRefreshing(false);
                profileFragment.binding.contentLayout.setVisibility(View.GONE);
                profileFragment.binding.errorLayout.setVisibility(View.VISIBLE);
                profileFragment.binding.loadingView.setVisibility(View.GONE);
                break;
            case 24:
                return;
            case 26:
                MonthlyCaFragment monthlyFragment = (MonthlyCaFragment) this.target;
                monthlyFragment.swipeRefreshLayout.setRefreshing(false);
                monthlyFragment.noDataText.setText(monthlyFragment.context.getString(2132018566));
                monthlyFragment.noDataText.setVisibility(View.VISIBLE);
                monthlyFragment.loadingView.setVisibility(View.GONE);
                monthlyFragment.recyclerView.setVisibility(View.GONE);
                return;
            // Purchases screen: no view changes, so whatever noDataLayout and recyclerView showed
            // before the failure remains.
            case 27:
                th.toString();
                D6.a_2.b();
                return;
            // Any kind not listed, including kinds 0 through 5, lands here and is cast to
            // ProfileStatusFragment. The wait dialog is closed, isProfileBlank is reset to false
            // and the incomplete-profile layout is shown anyway.
            default:
                ProfileStatusFragment statusFragment = (ProfileStatusFragment) this.target;
                statusFragment.dismissPleaseWaitDialog();
                statusFragment.isProfileBlank = false;
                statusFragment.binding.profileIncompleteLayout.setVisibility(View.VISIBLE);
                return;
        }
    }

    /**
     * Handles a delivered response for the fragment tied to kind. Most cases share one shape: if
     * c() on response.a is true, the body in response.b is cast to that screen's response type and
     * shown; if d is 401 the user is logged out; otherwise an error message is shown. Where a
     * screen has a swipe refresh spinner, it is cleared after every branch.
     */
    @Override // x6.f_2
    public void onResponse(x6.c_2 call, Q_2 response) {
        Object obj = this.target;
        switch (this.kind) {
            case 15:
                // Ca screen: a successful reply with null or empty data shows the empty-data text;
                // otherwise the entries are shown.
                G caRaw = response.a;
                boolean caSuccess = caRaw.c();
                CaFragment caFragment = (CaFragment) obj;
                if (caSuccess) {
                    CaResponse caResponse = (CaResponse) response.b;
                    if (caResponse.getData() == null || caResponse.getData().isEmpty()) {
                        caFragment.binding.noDataText.setText(caFragment.activity.getString(2132018175));
                        caFragment.binding.noDataText.setVisibility(View.VISIBLE);
                        caFragment.binding.secondaryText.setVisibility(View.GONE);
                        caFragment.binding.recyclerView.setVisibility(View.GONE);
                    } else {
                        Objects.toString(caResponse.getData());
                        D6.a_2.b();
                        // Entries are appended to caList rather than replacing it, so items from
                        // an earlier response stay unless the fragment clears the list before the
                        // next request.
                        for (CaModel caModel : caResponse.getData()) {
                            caFragment.caList.add(caModel);
                        }
                        // The adapter is reattached and e() called before the list is made visible
                        // and the text views hidden.
                        caFragment.binding.recyclerView.setAdapter(caFragment.adapter);
                        caFragment.adapter.e();
                        caFragment.binding.noDataText.setVisibility(View.GONE);
                        caFragment.binding.secondaryText.setVisibility(View.GONE);
                        caFragment.binding.recyclerView.setVisibility(View.VISIBLE);
                    }
                } else if (401 == caRaw.d) {
                    Context context = caFragment.context;
                    Toast.makeText(context, context.getResources().getString(2132018568), Toast.LENGTH_SHORT).show();
                    caFragment.logout();
                } else {
                    caFragment.binding.noDataText.setText(caFragment.activity.getString(2132018203));
                    caFragment.binding.noDataText.setVisibility(View.VISIBLE);
                    caFragment.binding.secondaryText.setVisibility(View.GONE);
                    caFragment.binding.recyclerView.setVisibility(View.GONE);
                }
                caFragment.binding.swipeRefreshLayout.setRefreshing(false);
                return;
            // Material screen: unlike the Ca screen, materialList is replaced by the response data
            // and a fresh MaterialAdapter is built around it, with this fragment passed as its
            // last argument.
            case 17:
                G materialRaw = response.a;
                boolean materialSuccess = materialRaw.c();
                MaterialFragment materialFragment = (MaterialFragment) obj;
                if (materialSuccess) {
                    MaterialResponse materialResponse = (MaterialResponse) response.b;
                    if (materialResponse.getData() != null) {
                        materialFragment.materialList = materialResponse.getData();
                        MaterialAdapter materialAdapter = new MaterialAdapter(materialFragment.s(), materialFragment.materialList, false, null, materialFragment);
                        materialFragment.adapter = materialAdapter;
                        materialFragment.recyclerView.setAdapter(materialAdapter);
                        materialFragment.adapter.e();
                        materialFragment.noDataText.setVisibility(View.GONE);
                        materialFragment.loadingView.setVisibility(View.GONE);
                        materialFragment.recyclerView.setVisibility(View.VISIBLE);
                        // An empty but non-null list still makes the recycler visible and also
                        // shows emptyView; only a null list takes the no-data branch.
                        if (materialFragment.materialList.isEmpty()) {
                            materialFragment.emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        materialFragment.noDataText.setText(materialFragment.E().getResources().getString(2132018175));
                        materialFragment.noDataText.setVisibility(View.VISIBLE);
                        materialFragment.loadingView.setVisibility(View.GONE);
                        materialFragment.recyclerView.setVisibility(View.GONE);
                    }
                } else if (401 == materialRaw.d) {
                    materialFragment.logout();
                } else {
                    materialFragment.noDataText.setText(materialFragment.E().getResources().getString(2132018203));
                    materialFragment.noDataText.setVisibility(View.VISIBLE);
                    materialFragment.loadingView.setVisibility(View.GONE);
                    materialFragment.recyclerView.setVisibility(View.GONE);
                }
                materialFragment.swipeRefreshLayout.setRefreshing(false);
                return;
            // EP special screen: checks the body for null rather than calling c(), and the 401
            // check at the end runs after whichever branch was taken, so a 401 with a null body
            // first toasts c of response.a, then the 401 text, then logs out.
            case 18:
                G epRaw = response.a;
                EpSpecialFragment epFragment = (EpSpecialFragment) obj;
                epFragment.binding.progressBar.setVisibility(View.GONE);
                if (response.b != null) {
                    EPSpecialResponse ePSpecialResponse = (EPSpecialResponse) response.b;
                    // Only a status of 200 inside the body counts as success; any other status
                    // toasts the body's message and leaves adapter.loading unchanged.
                    if (ePSpecialResponse.getStatus() == 200) {
                        // getTotal() must hold a decimal integer string such as "42"; anything
                        // else makes parseInt throw NumberFormatException before the list is
                        // touched.
                        epFragment.total = Integer.parseInt(ePSpecialResponse.getTotal());
                        epFragment.pageData = ePSpecialResponse.getData();
                        if (epFragment.pageData.size() > 0) {
                            // allItems is static, so it is shared by all instances of the
                            // fragment; clearing and refilling it makes it hold exactly this
                            // page's data.
                            ArrayList allItems = EpSpecialFragment.allItems;
                            allItems.clear();
                            allItems.addAll(epFragment.pageData);
                            // pageData was non-empty and was just copied in, so this passes false
                            // and the empty state is turned off.
                            epFragment.setEmptyState(allItems.size() <= 0);
                            // Empties every scrap heap of the recycled view pool.
                            m0_2 recycledViewPool = epFragment.binding.recyclerView.getRecycledViewPool();
                            int poolIndex = 0;
                            while (true) {
                                SparseArray scrap = recycledViewPool.a;
                                if (poolIndex >= scrap.size()) {
                                    break;
                                }
                                ((l0_2) scrap.valueAt(poolIndex)).a.clear();
                                poolIndex++;
                            }
                            // The adapter's items are appended to, not replaced, so each
                            // successful page adds to what the adapter already holds.
                            epFragment.adapter.items.addAll(allItems);
                            epFragment.adapter.e();
                        } else {
                            epFragment.setEmptyState(true);
                        }
                        // Resetting loading after either branch lets the adapter ask for another
                        // page whether or not this page had items.
                        epFragment.adapter.loading = false;
                    } else {
                        Toast.makeText(epFragment.X0(), ePSpecialResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(epFragment.X0(), epRaw.c, Toast.LENGTH_SHORT).show();
                }
                // Checked outside the body branch, so it runs even after a status-200 page has
                // been shown.
                if (401 == epRaw.d) {
                    Toast.makeText(epFragment.hostActivity, com.appx.core.utils.AppUtils.getString(2132018568), Toast.LENGTH_SHORT).show();
                    epFragment.logout();
                    return;
                }
                return;
            // Daily screen: keeps only entries whose type parses to 1; a type such as "2" is
            // skipped, while a non-numeric type makes parseInt throw. Example: types "1", "2", "1"
            // add two entries. The monthly case runs the same steps with type 2.
            case 19:
                G dailyRaw = response.a;
                boolean dailySuccess = dailyRaw.c();
                DailyCaFragment dailyFragment = (DailyCaFragment) obj;
                if (dailySuccess) {
                    CaResponse dailyResponse = (CaResponse) response.b;
                    if (dailyResponse.getData() != null) {
                        for (CaModel dailyModel : dailyResponse.getData()) {
                            if (Integer.parseInt(dailyModel.getType()) == 1) {
                                dailyFragment.caList.add(dailyModel);
                            }
                        }
                        // The check is on the whole caList, so earlier entries can keep the list
                        // shown even when this response added none; the click listener is attached
                        // only after the new adapter is set.
                        if (!com.appx.core.utils.AppUtils.isListEmpty(dailyFragment.caList)) {
                            com.appx.core.adapter.CaAdapter dailyAdapter = new com.appx.core.adapter.CaAdapter(dailyFragment.context, dailyFragment.caList, "Daily", dailyFragment.s());
                            dailyFragment.adapter = dailyAdapter;
                            dailyFragment.recyclerView.setAdapter(dailyAdapter);
                            dailyFragment.adapter.e();
                            dailyFragment.noDataText.setVisibility(View.GONE);
                            dailyFragment.loadingView.setVisibility(View.GONE);
                            dailyFragment.recyclerView.setVisibility(View.VISIBLE);
                            dailyFragment.adapter.clickListener = dailyFragment.clickListener;
                        } else {
                            // A successful reply with no matching entries, or with null data, goes
                            // through the fragment's showNoData helper rather than the inline
                            // views used for errors.
                            DailyCaFragment.showNoData(dailyFragment);
                        }
                    } else {
                        DailyCaFragment.showNoData(dailyFragment);
                    }
                } else if (401 == dailyRaw.d) {
                    Context context = dailyFragment.context;
                    Toast.makeText(context, context.getResources().getString(2132018568), Toast.LENGTH_SHORT).show();
                    dailyFragment.logout();
                } else {
                    dailyFragment.noDataText.setText(dailyFragment.activity.getString(2132018203));
                    dailyFragment.noDataText.setVisibility(View.VISIBLE);
                    dailyFragment.loadingView.setVisibility(View.GONE);
                    dailyFragment.recyclerView.setVisibility(View.GONE);
                }
                dailyFragment.swipeRefreshLayout.setRefreshing(false);
                return;
            // Videos screen: a successful reply records this fragment's apiKey as the shared
            // active key. Any d of 400 or more, for example 403, reports the key with "0" through
            // postYoutubeQuota and calls onQuotaExhausted; an unsuccessful d below 400 does
            // nothing. The player case below follows the same rules.
            case 21:
                G videosRaw = response.a;
                String videosRequestUrl = ((B5.t_2) videosRaw.a.d).j;
                boolean videosSuccess = videosRaw.c();
                YoutubeVideosFragment videosFragment = (YoutubeVideosFragment) obj;
                if (videosSuccess) {
                    youtube.YoutubeKeyStore.activeKey = videosFragment.apiKey;
                    return;
                } else if (videosRaw.d >= 400) {
                    D6.a_2.b();
                    videosFragment.viewModel.postYoutubeQuota(videosFragment.apiKey, "0");
                    videosFragment.onQuotaExhausted();
                    return;
                } else {
                    return;
                }
            // Profile screen: on success with data, only the first profile in the list is used, so
            // an empty list throws IndexOutOfBoundsException at the first get(0).
            case 23:
                G profileRaw = response.a;
                boolean profileSuccess = profileRaw.c();
                ProfileFragment profileFragment = (ProfileFragment) obj;
                if (profileSuccess) {
                    GeneralResponse generalResponse = (GeneralResponse) response.b;
                    if (generalResponse.getData() != null) {
                        List<GeneralModel> profiles = generalResponse.getData();
                        // The whole first profile is stored as JSON under USER_DETAILS before any
                        // view is filled, so the stored copy is updated even if a later step
                        // throws.
                        profileFragment.sharedPreferences.edit().putString("USER_DETAILS", new Gson().toJson(profiles.get(0))).apply();
                        profileFragment.binding.nameText.setText(profiles.get(0).getName());
                        profileFragment.binding.phoneText.setText(profiles.get(0).getPhone());
                        profileFragment.binding.emailText.setText(profiles.get(0).getEmail());
                        profileFragment.binding.usernameText.setText(profiles.get(0).getUsername());
                        profileFragment.binding.passwordText.setText(profiles.get(0).getPassword());
                        // Optional fields are written only when non-empty; an empty value leaves
                        // both the view and the stored preference with what they held before.
                        if (!com.appx.core.utils.AppUtils.isStringEmpty(profiles.get(0).getDistrict())) {
                            profileFragment.binding.districtText.setText(profiles.get(0).getDistrict());
                            PreferenceWriter.putString(profileFragment.userSession.editor, "district", profiles.get(0).getDistrict());
                        }
                        if (!com.appx.core.utils.AppUtils.isStringEmpty(profiles.get(0).getInfoOne())) {
                            profileFragment.userSession.setInfoOne(profiles.get(0).getInfoOne());
                            profileFragment.binding.infoOneText.setText(profiles.get(0).getInfoOne());
                        }
                        if (!com.appx.core.utils.AppUtils.isStringEmpty(profiles.get(0).getInfoTwo())) {
                            PreferenceWriter.putString(profileFragment.userSession.editor, "info_2", profiles.get(0).getInfoTwo());
                            profileFragment.binding.infoTwoText.setText(profiles.get(0).getInfoTwo());
                        }
                        if (!com.appx.core.utils.AppUtils.isStringEmpty(profiles.get(0).getInfoThree())) {
                            PreferenceWriter.putString(profileFragment.userSession.editor, "country", profiles.get(0).getInfoThree());
                        }
                        if (!com.appx.core.utils.AppUtils.isStringEmpty(profiles.get(0).getInfofour())) {
                            PreferenceWriter.putString(profileFragment.userSession.editor, "collegename", profiles.get(0).getInfofour());
                        }
                        if (!com.appx.core.utils.AppUtils.isStringEmpty(profiles.get(0).getInfoThree())) {
                            PreferenceWriter.putString(profileFragment.userSession.editor, "country", profiles.get(0).getInfoThree());
                        }
                        if (!com.appx.core.utils.AppUtils.isStringEmpty(profiles.get(0).getInfofive())) {
                            PreferenceWriter.putString(profileFragment.userSession.editor, "batch", profiles.get(0).getInfofive());
                        }
                        if (!com.appx.core.utils.AppUtils.isStringEmpty(profiles.get(0).getState())) {
                            profileFragment.userSession.setState(profiles.get(0).getState());
                        }
                        // The password row is hidden for an empty password and shown otherwise;
                        // its text was already set above either way.
                        if (profiles.get(0).getPassword().isEmpty()) {
                            profileFragment.binding.passwordLayout.setVisibility(View.GONE);
                        } else {
                            profileFragment.binding.passwordLayout.setVisibility(View.VISIBLE);
                        }
                        // userId comes from the same first profile and is set before the content
                        // layout is revealed.
                        profileFragment.userId = profiles.get(0).getId();
                        profileFragment.binding.contentLayout.setVisibility(View.VISIBLE);
                        profileFragment.binding.errorLayout.setVisibility(View.GONE);
                        // The Aadhaar section appears only when the fragment enables it and both
                        // image and status are non-null; otherwise it is hidden outright.
                        if (!profileFragment.aadhaarEnabled || profiles.get(0).getAadharImage() == null || profiles.get(0).getAadharStatus() == null) {
                            profileFragment.binding.aadhaarLayout.setVisibility(View.GONE);
                        } else {
                            profileFragment.binding.aadhaarLayout.setVisibility(View.VISIBLE);
                            // Upload is offered for an empty image with status 0. Every other
                            // pairing shows the status text, which gets new wording only for a
                            // present image with status 0 or 1; for example, an empty image with
                            // status 1 keeps whatever text the view already had.
                            if (com.appx.core.utils.AppUtils.isStringEmpty(profiles.get(0).getAadharImage()) && profiles.get(0).getAadharStatus().intValue() == 0) {
                                profileFragment.binding.aadhaarUploadLayout.setVisibility(View.VISIBLE);
                                profileFragment.binding.aadhaarStatusText.setVisibility(View.GONE);
                            } else {
                                profileFragment.binding.aadhaarUploadLayout.setVisibility(View.GONE);
                                profileFragment.binding.aadhaarStatusText.setVisibility(View.VISIBLE);
                                if (!com.appx.core.utils.AppUtils.isStringEmpty(profiles.get(0).getAadharImage()) && profiles.get(0).getAadharStatus().intValue() == 0) {
                                    profileFragment.binding.aadhaarStatusText.setText("Aadhaar Verification is in Progress");
                                    profileFragment.binding.aadhaarStatusText.setTextColor(F.e_2.getColor(profileFragment.hostActivity, 2131101043));
                                }
                                if (!com.appx.core.utils.AppUtils.isStringEmpty(profiles.get(0).getAadharImage()) && profiles.get(0).getAadharStatus().intValue() == 1) {
                                    profileFragment.binding.aadhaarStatusText.setText("Aadhaar Approved");
                                    profileFragment.binding.aadhaarStatusText.setTextColor(F.e_2.getColor(profileFragment.hostActivity, 2131100079));
                                }
                            }
                        }
                        // Refreshes the header of the open account screen, if any.
                        CallbackDispatcher accountCallback = AccountFragment.activeCallback;
                        // activeCallback is static, so this reaches whichever account screen last
                        // set it; when it is null the header is left alone.
                        if (accountCallback != null) {
                            AccountFragment accountFragment = (AccountFragment) accountCallback.target;
                            String displayValue;
                            // Picks the display value: the preferred value when the fragment asks
                            // for it and it is non-empty, else a non-empty fallback, else null,
                            // which selects the plain title.
                            if (accountFragment.usePreferredValue && !com.appx.core.utils.AppUtils.isStringEmpty(accountFragment.userSession.getPreferredValue())) {
                                displayValue = accountFragment.userSession.getPreferredValue();
                            } else if (!com.appx.core.utils.AppUtils.isStringEmpty(accountFragment.userSession.getFallbackValue())) {
                                displayValue = accountFragment.userSession.getFallbackValue();
                            } else {
                                displayValue = null;
                            }
                            if (displayValue != null) {
                                FragmentAccountBinding accountBinding = accountFragment.binding;
                                if (accountBinding != null) {
                                    String template = com.appx.core.utils.AppUtils.getString(2132018835);
                                    Intrinsics.checkNotNullExpressionValue(template, "getString(...)");
                                    // The template is filled with exactly two arguments, a fixed
                                    // string resource and the display value as returned by
                                    // formatForDisplay.
                                    accountBinding.titleText.setText(String.format(template, Arrays.copyOf(new Object[]{com.appx.core.utils.AppUtils.getString(2132017802), com.appx.core.utils.AppUtils.formatForDisplay(displayValue)}, 2)));
                                } else {
                                    // A missing binding throws
                                    // UninitializedPropertyAccessException; that call always
                                    // throws, so the throw null after it is never reached.
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                FragmentAccountBinding accountBinding = accountFragment.binding;
                                if (accountBinding != null) {
                                    accountBinding.titleText.setText(com.appx.core.utils.AppUtils.getString(2132017803));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        }
                    }
                } else if (401 == profileRaw.d) {
                    Context context = profileFragment.context;
                    Toast.makeText(context, context.getResources().getString(2132018568), Toast.LENGTH_SHORT).show();
                    profileFragment.logout();
                } else {
                    profileFragment.binding.contentLayout.setVisibility(View.GONE);
                    profileFragment.binding.errorLayout.setVisibility(View.VISIBLE);
                }
                // Runs for success, 401 and error alike, including a success whose data was null,
                // which changes nothing else on screen.
                profileFragment.binding.swipeRefreshLayout.setRefreshing(false);
                return;
            case 24:
                G playerRaw = response.a;
                String playerRequestUrl = ((B5.t_2) playerRaw.a.d).j;
                boolean playerSuccess = playerRaw.c();
                YoutubePlayerFragment playerFragment = (YoutubePlayerFragment) obj;
                if (playerSuccess) {
                    youtube.YoutubeKeyStore.activeKey = playerFragment.apiKey;
                    return;
                } else if (playerRaw.d >= 400) {
                    D6.a_2.b();
                    playerFragment.viewModel.postYoutubeQuota(playerFragment.apiKey, "0");
                    playerFragment.onQuotaExhausted();
                    return;
                } else {
                    return;
                }
            // Monthly screen: mirrors the daily case but keeps type 2, passes the activity for
            // both context arguments of the adapter and labels it "Monthly".
            case 26:
                G monthlyRaw = response.a;
                boolean monthlySuccess = monthlyRaw.c();
                MonthlyCaFragment monthlyFragment = (MonthlyCaFragment) obj;
                if (monthlySuccess) {
                    CaResponse monthlyResponse = (CaResponse) response.b;
                    if (monthlyResponse.getData() != null) {
                        for (CaModel monthlyModel : monthlyResponse.getData()) {
                            if (Integer.parseInt(monthlyModel.getType()) == 2) {
                                monthlyFragment.caList.add(monthlyModel);
                            }
                        }
                        if (!com.appx.core.utils.AppUtils.isListEmpty(monthlyFragment.caList)) {
                            com.appx.core.adapter.CaAdapter monthlyAdapter = new com.appx.core.adapter.CaAdapter(monthlyFragment.activity, monthlyFragment.caList, "Monthly", monthlyFragment.activity);
                            monthlyFragment.adapter = monthlyAdapter;
                            monthlyFragment.recyclerView.setAdapter(monthlyAdapter);
                            monthlyFragment.adapter.e();
                            monthlyFragment.noDataText.setVisibility(View.GONE);
                            monthlyFragment.loadingView.setVisibility(View.GONE);
                            monthlyFragment.recyclerView.setVisibility(View.VISIBLE);
                            monthlyFragment.adapter.clickListener = monthlyFragment.clickListener;
                        } else {
                            MonthlyCaFragment.showNoData(monthlyFragment);
                        }
                    } else {
                        MonthlyCaFragment.showNoData(monthlyFragment);
                    }
                } else if (401 == monthlyRaw.d) {
                    Context context = monthlyFragment.activity;
                    Toast.makeText(context, context.getResources().getString(2132018568), Toast.LENGTH_SHORT).show();
                    monthlyFragment.logout();
                } else {
                    monthlyFragment.noDataText.setText(monthlyFragment.context.getString(2132018203));
                    monthlyFragment.noDataText.setVisibility(View.VISIBLE);
                    monthlyFragment.loadingView.setVisibility(View.GONE);
                    monthlyFragment.recyclerView.setVisibility(View.GONE);
                }
                monthlyFragment.swipeRefreshLayout.setRefreshing(false);
                return;
            // Purchases screen: a failed reply, a null body or an empty data list all take the
            // first branch, where 401 logs out and any other value shows noDataLayout.
            case 27:
                G purchasesRaw = response.a;
                boolean purchasesSuccess = purchasesRaw.c();
                MyPurchasesFragment purchasesFragment = (MyPurchasesFragment) obj;
                if (!purchasesSuccess || response.b == null || ((MyPurchaseResponse) response.b).getData().size() <= 0) {
                    if (401 == purchasesRaw.d) {
                        Context context = purchasesFragment.context;
                        Toast.makeText(context, context.getResources().getString(2132018568), Toast.LENGTH_SHORT).show();
                        purchasesFragment.logout();
                    } else {
                        purchasesFragment.binding.noDataLayout.setVisibility(View.VISIBLE);
                        purchasesFragment.binding.recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    List<MyPurchaseModel> purchases = ((MyPurchaseResponse) response.b).getData();
                    purchases.size();
                    D6.a_2.b();
                    purchasesFragment.binding.noDataLayout.setVisibility(View.GONE);
                    purchasesFragment.binding.recyclerView.setVisibility(View.VISIBLE);
                    // mergedPurchases is built fresh on each reply and ends up with every purchase
                    // in the original order; the merge only changes an earlier entry, never drops
                    // one.
                    ArrayList mergedPurchases = new ArrayList();
                    purchases.size();
                    D6.a_2.b();
                    // A course bought again marks the earlier entry's extended validity price with "-1".
                    for (int purchaseIndex = 0; purchaseIndex < purchases.size(); purchaseIndex++) {
                        MyPurchaseModel myPurchaseModel = purchases.get(purchaseIndex);
                        boolean found = false;
                        int matchIndex = -1;
                        // The inner loop keeps scanning after a match, so matchIndex ends on the
                        // last earlier entry with the same itemid and itemtypeid. Example: three
                        // purchases of the same item with type "1" give matchIndex 0 for the
                        // second and 1 for the third, so the first two each get "-1".
                        for (int earlierIndex = 0; earlierIndex < mergedPurchases.size(); earlierIndex++) {
                            if (((MyPurchaseModel) mergedPurchases.get(earlierIndex)).getItemid().equals(myPurchaseModel.getItemid()) && ((MyPurchaseModel) mergedPurchases.get(earlierIndex)).getItemtypeid().equals(myPurchaseModel.getItemtypeid())) {
                                found = true;
                                matchIndex = earlierIndex;
                            }
                        }
                        // Only item type "1" is marked, and only when the earlier entry has at
                        // least one course; the newer purchase itself is left unmarked.
                        if (found && "1".equals(myPurchaseModel.getItemtypeid()) && ((MyPurchaseModel) mergedPurchases.get(matchIndex)).getCourse().size() > 0) {
                            ((MyPurchaseModel) mergedPurchases.get(matchIndex)).getCourse().get(0).setExtendedValidityPrice("-1");
                        }
                        mergedPurchases.add(myPurchaseModel);
                    }
                    // The fragment and the adapter receive the same list object, so later changes
                    // through either are seen by both.
                    purchasesFragment.purchaseList = mergedPurchases;
                    purchasesFragment.adapter.items = mergedPurchases;
                    purchasesFragment.binding.recyclerView.setAdapter(purchasesFragment.adapter);
                    purchasesFragment.adapter.e();
                    return;
                }
                return;
            // The default branch casts to ProfileStatusFragment, so any unlisted kind must carry
            // one. The wait dialog closes first on every response; an unsuccessful reply changes
            // nothing else, unlike onFailure, which shows the incomplete layout.
            default:
                ProfileStatusFragment statusFragment = (ProfileStatusFragment) obj;
                statusFragment.dismissPleaseWaitDialog();
                if (response.a.c()) {
                    GeneralResponse statusResponse = (GeneralResponse) response.b;
                    if (statusResponse.getData() != null) {
                        List<GeneralModel> statusProfiles = statusResponse.getData();
                        statusFragment.sharedPreferences.edit().putString("USER_DETAILS", new Gson().toJson(statusProfiles.get(0))).apply();
                        // isBlank of the first profile sets both the stored flag and the layout,
                        // so a non-blank profile hides the incomplete-profile layout.
                        boolean isBlank = statusProfiles.get(0).isBlank();
                        statusFragment.isProfileBlank = isBlank;
                        statusFragment.binding.profileIncompleteLayout.setVisibility(isBlank ? View.VISIBLE : View.GONE);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Casts the target to ContentFragment and reloads it, whatever the kind.
     */
    @Override
    public void refresh() {
        ((ContentFragment) this.target).reload();
    }

    /**
     * Picks the reload work by kind: 16 refetches combos with the fragment's own listener, 20
     * reloads the feed, and any other kind is treated as a TeacherCoursesFragment and fetches
     * courses for its teacherId.
     */
    @Override
    public void d() {
        switch (this.kind) {
            case 16:
                ComboFragment comboFragment = (ComboFragment) this.target;
                comboFragment.viewModel.fetchCombos(comboFragment.comboListener);
                return;
            case 20:
                ((FeedFragment) this.target).reload();
                return;
            default:
                TeacherCoursesFragment teacherFragment = (TeacherCoursesFragment) this.target;
                teacherFragment.viewModel.fetchAllCoursesByTeacherId(teacherFragment.teacherId, teacherFragment.courseListener);
                return;
        }
    }

    /**
     * Returns whether it closed the drawer: false when the drawer holding view is already closed
     * or is locked open, leaving it unchanged, and true only after closeDrawer has been called.
     */
    @Override // Q.d_2
    public boolean closeDrawer(View view) {
        DrawerLayout drawerLayout = (DrawerLayout) this.target;
        if (!drawerLayout.isDrawerOpen(view) || drawerLayout.getDrawerLockMode(view) == DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
            return false;
        }
        drawerLayout.closeDrawer(view);
        return true;
    }

    /**
     * Puts the chat input back into its idle layout: the input state is updated with true, the
     * message field shown, the recording image hidden and the record button given its idle
     * background and image. j() does the same with false, and k() repeats this method exactly.
     */
    @Override // com.devlomi.record_view.f_2
    public void e() {
        com.appx.core.fragment.ChatFragment chatFragment = (com.appx.core.fragment.ChatFragment) this.target;
        com.appx.core.fragment.ChatFragment.updateInputState(chatFragment, true);
        chatbinding.FragmentChatBinding inputBinding = chatFragment.binding;
        // Each read of binding is checked on its own and throws
        // UninitializedPropertyAccessException when binding is unset, so the steps before it have
        // already run.
        if (inputBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        inputBinding.messageInput.setVisibility(View.VISIBLE);
        chatbinding.FragmentChatBinding gifBinding = chatFragment.binding;
        if (gifBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        gifBinding.recordingGif.setVisibility(View.GONE);
        chatbinding.FragmentChatBinding buttonBinding = chatFragment.binding;
        if (buttonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        buttonBinding.recordButton.setBackground(F.e_2.getDrawable(chatFragment.X0(), 2131231071));
        // The request is built from E() and the fragment, then loaded into the record button after
        // binding is checked once more.
        com.bumptech.glide.l_2 request = com.bumptech.glide.b_2.d(chatFragment.E()).g(chatFragment).load(Integer.valueOf(2131231448));
        chatbinding.FragmentChatBinding targetBinding = chatFragment.binding;
        if (targetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        request.into(targetBinding.recordButton);
    }

    /**
     * Same idle reset as e(), except updateInputState receives false.
     */
    @Override // com.devlomi.record_view.f_2
    public void j() {
        com.appx.core.fragment.ChatFragment chatFragment = (com.appx.core.fragment.ChatFragment) this.target;
        com.appx.core.fragment.ChatFragment.updateInputState(chatFragment, false);
        chatbinding.FragmentChatBinding inputBinding = chatFragment.binding;
        if (inputBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        inputBinding.messageInput.setVisibility(View.VISIBLE);
        chatbinding.FragmentChatBinding gifBinding = chatFragment.binding;
        if (gifBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        gifBinding.recordingGif.setVisibility(View.GONE);
        chatbinding.FragmentChatBinding buttonBinding = chatFragment.binding;
        if (buttonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        buttonBinding.recordButton.setBackground(F.e_2.getDrawable(chatFragment.X0(), 2131231071));
        com.bumptech.glide.l_2 request = com.bumptech.glide.b_2.d(chatFragment.E()).g(chatFragment).load(Integer.valueOf(2131231448));
        chatbinding.FragmentChatBinding targetBinding = chatFragment.binding;
        if (targetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        request.into(targetBinding.recordButton);
    }

    /**
     * Identical to e(), including the true flag passed to updateInputState.
     */
    @Override // com.devlomi.record_view.f_2
    public void k() {
        com.appx.core.fragment.ChatFragment chatFragment = (com.appx.core.fragment.ChatFragment) this.target;
        com.appx.core.fragment.ChatFragment.updateInputState(chatFragment, true);
        chatbinding.FragmentChatBinding inputBinding = chatFragment.binding;
        if (inputBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        inputBinding.messageInput.setVisibility(View.VISIBLE);
        chatbinding.FragmentChatBinding gifBinding = chatFragment.binding;
        if (gifBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        gifBinding.recordingGif.setVisibility(View.GONE);
        chatbinding.FragmentChatBinding buttonBinding = chatFragment.binding;
        if (buttonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        buttonBinding.recordButton.setBackground(F.e_2.getDrawable(chatFragment.X0(), 2131231071));
        com.bumptech.glide.l_2 request = com.bumptech.glide.b_2.d(chatFragment.E()).g(chatFragment).load(Integer.valueOf(2131231448));
        chatbinding.FragmentChatBinding targetBinding = chatFragment.binding;
        if (targetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        request.into(targetBinding.recordButton);
    }

    /**
     * Reads field c of the target, which must be a C_2; any other target throws
     * ClassCastException.
     */
    @Override // X.f_2
    public u5.g_2 getData() {
        return ((C_2) this.target).c;
    }

    public boolean handleResult(int action, int extra, Bundle bundle) {
        return false;
    }

    /**
     * Switches the chat input to recording: the message field becomes INVISIBLE, so it keeps its
     * space in the layout, the recording image is shown and the button gets its recording look.
     * Only after all views are set is a file created in the files directory, named by Y.i from the
     * current time in milliseconds and ".mp3", and stored in recordFile before recording starts.
     */
    @Override // com.devlomi.record_view.f_2
    public void onStart() {
        com.appx.core.fragment.ChatFragment chatFragment = (com.appx.core.fragment.ChatFragment) this.target;
        chatbinding.FragmentChatBinding inputBinding = chatFragment.binding;
        if (inputBinding != null) {
            inputBinding.messageInput.setVisibility(View.INVISIBLE);
            chatbinding.FragmentChatBinding gifBinding = chatFragment.binding;
            if (gifBinding != null) {
                gifBinding.recordingGif.setVisibility(View.VISIBLE);
                chatbinding.FragmentChatBinding buttonBinding = chatFragment.binding;
                if (buttonBinding != null) {
                    buttonBinding.recordButton.setBackground(F.e_2.getDrawable(chatFragment.X0(), 2131230865));
                    com.bumptech.glide.l_2 request = com.bumptech.glide.b_2.d(chatFragment.E()).g(chatFragment).load(Integer.valueOf(2131231276));
                    chatbinding.FragmentChatBinding targetBinding = chatFragment.binding;
                    if (targetBinding != null) {
                        request.into(targetBinding.recordButton);
                        File file = new File(chatFragment.X0().getFilesDir(), Y.i(System.currentTimeMillis(), ".mp3"));
                        chatFragment.recordFile = file;
                        // The recorder start sits inside the try, so the
                        // UninitializedPropertyAccessException raised for an unset recorderHelper
                        // is caught too and ends in the same toast as a recorder failure;
                        // recordFile keeps the new path either way.
                        try {
                            p1.f_2 recorderHelper = chatFragment.recorderHelper;
                            if (recorderHelper != null) {
                                recorderHelper.b(file.getPath());
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("recorderHelper");
                                throw null;
                            }
                        } catch (Exception e) {
                            D6.a_2.d();
                            Toast.makeText(chatFragment.X0(), "Error while recording", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public i getItem(int id) {
        return null;
    }

    public i findItem(int id) {
        return null;
    }

    /**
     * Passes transform, wrapped in a0.c_2 with a null second argument, to b on the target together
     * with the continuation, and returns whatever b returns, as suspending Kotlin calls do.
     */
    @Override // X.f_2
    public Object collectUpdates(Function2 transform, Continuation continuation) {
        return ((C_2) this.target).b(new a0.c_2(transform, null), continuation);
    }

    /**
     * The argument is ignored. The registry comes from F_3 when it is set and otherwise from the
     * object returned by V0().
     */
    @Override // p.a_2
    public Object apply(Object obj) {
        w_2 fragment = (w_2) this.target;
        f.i host = fragment.F_3;
        if (host != null) {
            return host.getActivityResultRegistry();
        }
        return fragment.V0().getActivityResultRegistry();
    }
}
